/*
 * Writes a titled DNS section with one row per local host address, indented one level below the
 * title.
 */
package com.zalralix.util.debug;

import com.zalralix.util.debug.McDebugFormattingUtil.McDebugStringWriter;
import com.zalralix.util.debug.McDebugFormattingUtil.MiDebugStringWriter;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The local host's name and the addresses that name resolves to. No other host is looked up.
 */
public final class McDebugDNSPropertiesDump {

	private McDebugDNSPropertiesDump() {
	}

	public static String getDebugDNSPropertiesDump(String indentation, String indentationDelta, int indentationLevel) {
		final McDebugStringWriter dsw = new McDebugStringWriter(indentation, indentationDelta, indentationLevel);
		dsw.appendLine("DNS properties:");
		dsw.appendLine("---------------");
		final MiDebugStringWriter rows = dsw.indent();
		try {
			// Where the name cannot be resolved, the UnknownHostException stops the rows and its
			// text is written as one row instead.
			final String hostName = InetAddress.getLocalHost().getHostName();
			rows.appendLine("Local host name = " + hostName);
			// One row per address the name resolves to, in the order the lookup gives.
			for (InetAddress address: InetAddress.getAllByName(hostName)) {
				rows.appendLine("Local host address = " + address.getHostAddress());
			}
		} catch (UnknownHostException e) {
			rows.appendLine(e.toString());
		}
		// The rows writer shares the builder, so this text holds the title and all rows.
		return dsw.toString();
	}
}
