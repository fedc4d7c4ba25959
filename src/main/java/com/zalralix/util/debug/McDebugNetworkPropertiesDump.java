/*
 * Builds a text section listing each network interface by name, display name and up or down state,
 * with the host address of each of its addresses one indent deeper. Both indented writers come
 * from the outer writer, whose text the method returns.
 */
package com.zalralix.util.debug;

import com.zalralix.util.debug.McDebugFormattingUtil.McDebugStringWriter;
import com.zalralix.util.debug.McDebugFormattingUtil.MiDebugStringWriter;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The machine's network interfaces, each with its addresses.
 */
public final class McDebugNetworkPropertiesDump {

	private McDebugNetworkPropertiesDump() {
	}

	public static String getDebugNetworkPropertiesDump(String indentation, String indentationDelta, int indentationLevel) {
		final McDebugStringWriter dsw = new McDebugStringWriter(indentation, indentationDelta, indentationLevel);
		dsw.appendLine("Network properties:");
		dsw.appendLine("-------------------");
		final MiDebugStringWriter interfaceWriter = dsw.indent();
		final MiDebugStringWriter addressWriter = interfaceWriter.indent();
		try {
			// A SocketException while listing interfaces or reading their state ends the listing
			// and is written at interface depth, after any rows already written.
			for (NetworkInterface networkInterface: Collections.list(NetworkInterface.getNetworkInterfaces())) {
				interfaceWriter.appendLine(networkInterface.getName() + " (" + networkInterface.getDisplayName() + ")" + (networkInterface.isUp() ? " up" : " down"));
				for (InetAddress address: Collections.list(networkInterface.getInetAddresses())) {
					addressWriter.appendLine(address.getHostAddress());
				}
			}
		} catch (SocketException e) {
			interfaceWriter.appendLine(e.toString());
		}
		return dsw.toString();
	}
}
