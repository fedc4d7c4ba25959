/*
 * Writes three indented rows under a dashed title: the Java version with its vendor, the VM name
 * and version, and the OS name, version and architecture, all read from the standard system
 * properties.
 */
package com.zalralix.util.debug;

import com.zalralix.util.debug.McDebugFormattingUtil.McDebugStringWriter;
import com.zalralix.util.debug.McDebugFormattingUtil.MiDebugStringWriter;

/**
 * The versions of Java, its virtual machine and the operating system.
 */
public final class McDebugVersionInformationDump {

	private McDebugVersionInformationDump() {
	}

	public static String getVersionInformation(String indentation, String indentationDelta, int indentationLevel) {
		final McDebugStringWriter dsw = new McDebugStringWriter(indentation, indentationDelta, indentationLevel);
		dsw.appendLine("Version information:");
		dsw.appendLine("--------------------");
		final MiDebugStringWriter rows = dsw.indent();
		// An unset property prints as the word "null", because string concatenation turns null
		// into that word.
		rows.appendLine("Java = " + System.getProperty("java.version") + " (" + System.getProperty("java.vendor") + ")");
		rows.appendLine("Java VM = " + System.getProperty("java.vm.name") + " " + System.getProperty("java.vm.version"));
		rows.appendLine("Operating system = " + System.getProperty("os.name") + " " + System.getProperty("os.version") + " " + System.getProperty("os.arch"));
		return dsw.toString();
	}
}
