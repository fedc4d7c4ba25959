package com.zalralix.util.debug;

import com.zalralix.util.debug.McDebugFormattingUtil.McDebugStringWriter;
import com.zalralix.util.debug.McDebugFormattingUtil.MiDebugStringWriter;

import java.util.Map;
import java.util.TreeMap;

/**
 * The environment the process runs in: versions, system properties and the process environment
 * variables, sorted by name.
 */
public final class McDebugEnvironmentDump {

	private McDebugEnvironmentDump() {
	}

	/**
	 * False where a security manager refuses to let the process environment be read.
	 */
	public static boolean hasDebugEnvironmentDump() {
		try {
			System.getenv();
			return true;
		} catch (SecurityException e) {
			return false;
		}
	}

	public static String getEnvironment(String indentation, String indentationDelta, int indentationLevel) {
		final McDebugStringWriter dsw = new McDebugStringWriter(indentation, indentationDelta, indentationLevel);
		dsw.appendLine("Environment variables:");
		dsw.appendLine("----------------------");
		final MiDebugStringWriter rows = dsw.indent();
		for (Map.Entry<String, String> variable: new TreeMap<String, String>(System.getenv()).entrySet()) {
			rows.appendLine(variable.getKey() + " = " + McDebugFormattingUtil.oneLine(variable.getValue()));
		}
		return McDebugVersionInformationDump.getVersionInformation(indentation, indentationDelta, indentationLevel) + McDebugFormattingUtil.ls()
				+ McDebugSystemPropertiesDump.getSystemProperties(indentation, indentationDelta, indentationLevel) + McDebugFormattingUtil.ls()
				+ dsw.toString();
	}
}
