/*
 * Lists every system property as an indented "name = value" row under a dashed title, with each
 * value passed through McDebugFormattingUtil.oneLine before it is written.
 */
package com.zalralix.util.debug;

import com.zalralix.util.debug.McDebugFormattingUtil.McDebugStringWriter;
import com.zalralix.util.debug.McDebugFormattingUtil.MiDebugStringWriter;

import java.util.TreeSet;

/**
 * The system properties, sorted by name.
 */
public final class McDebugSystemPropertiesDump {

	private McDebugSystemPropertiesDump() {
	}

	public static String getSystemProperties(String indentation, String indentationDelta, int indentationLevel) {
		final McDebugStringWriter dsw = new McDebugStringWriter(indentation, indentationDelta, indentationLevel);
		dsw.appendLine("System properties:");
		dsw.appendLine("------------------");
		final MiDebugStringWriter rows = dsw.indent();
		// Copying the names into a TreeSet sorts them in natural String order, so "java.version"
		// comes before "os.name".
		for (String name: new TreeSet<String>(System.getProperties().stringPropertyNames())) {
			// A property removed meanwhile reads as null and prints so.
			rows.appendLine(name + " = " + McDebugFormattingUtil.oneLine(String.valueOf(System.getProperty(name))));
		}
		return dsw.toString();
	}
}
