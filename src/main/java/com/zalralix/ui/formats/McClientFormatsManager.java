/*
 * Keeps one replaceable MiClientFormats for the whole process behind a lazily created singleton,
 * and hands it out wrapped in an MiOpt. setClientFormats, getClientFormats and dispose all lock
 * selfLock, so a read never overlaps a swap or a dispose.
 */
package com.zalralix.ui.formats;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class McClientFormatsManager {
	private static final Logger log = LoggerFactory.getLogger(McClientFormatsManager.class);

	/**
	 * Holder idiom: the JVM builds INSTANCE on the first getInstance call, and class
	 * initialisation is thread-safe, so getInstance needs no lock of its own.
	 */
	private static class McInstanceHolder {
		private static final McClientFormatsManager INSTANCE = new McClientFormatsManager();
	}

	public static McClientFormatsManager getInstance() {
		return McInstanceHolder.INSTANCE;
	}

	private MiOpt<MiClientFormats> clientFormats = McOpt.none();
	private final Object selfLock = new Object();

	public McClientFormatsManager() {
		if(log.isDebugEnabled()) {
			log.debug("Client formats manager created...");
		}
	}

	/**
	 * Replacing the value does not dispose the old formats; only dispose does that.
	 */
	public void setClientFormats(final MiClientFormats clientFormats) {
		synchronized(selfLock) {
			this.clientFormats = McOpt.opt(clientFormats);
		}
	}

	public MiOpt<MiClientFormats> getClientFormats() {
		synchronized(selfLock) {
			return this.clientFormats;
		}
	}

	public void dispose() {
		synchronized(selfLock) {
			// A second dispose call finds the slot reset and only logs.
			if(this.clientFormats.isDefined()) {
				this.clientFormats.get().dispose();
				this.clientFormats = McOpt.none();
			}
			if(log.isDebugEnabled()) {
				log.debug("Client formats manager disposed...");
			}
		}
	}

}
