/*
 * Checks the client-formats manager's life cycle: it starts with no formats, holds only the last
 * formats it is given, and disposes those once on its own dispose. Afterwards it holds none again,
 * and setting null leaves it with none.
 */
package com.zalralix.ui.formats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.junit.jupiter.api.Test;

class McClientFormatsManagerTest {

	/**
	 * A formats stub whose only behaviour is counting dispose calls; its listener methods do
	 * nothing.
	 */
	private static class McCountingFormats implements MiClientFormats {
		int disposed;

		@Override
		public void addPropertyChangeListener(IPropertyChangeListener listener) {
		}

		@Override
		public void removePropertyChangeListener(IPropertyChangeListener listener) {
		}

		@Override
		public void dispose() {
			disposed++;
		}
	}

	@Test
	void holdsReplacesAndDisposesTheClientFormats() {
		McClientFormatsManager manager = new McClientFormatsManager();
		assertTrue(manager.getClientFormats().isNone());
		McCountingFormats first = new McCountingFormats();
		McCountingFormats second = new McCountingFormats();
		manager.setClientFormats(first);
		// Replacing the first formats must not dispose them; their count is checked to stay 0.
		manager.setClientFormats(second);
		assertSame(second, manager.getClientFormats().get());
		assertEquals(0, first.disposed);
		manager.dispose();
		// A second dispose must not dispose the held formats again, so their count stays 1.
		manager.dispose();
		assertEquals(1, second.disposed);
		assertTrue(manager.getClientFormats().isNone());
		manager.setClientFormats(null);
		assertTrue(manager.getClientFormats().isNone());
	}
}
