/*
 * Writes a titled section of JVM figures from Runtime and the runtime MXBean, with rows one level
 * below the title and arguments one level deeper.
 */
package com.zalralix.util.debug;

import com.zalralix.util.debug.McDebugFormattingUtil.McDebugStringWriter;
import com.zalralix.util.debug.McDebugFormattingUtil.MiDebugStringWriter;

import java.lang.management.ManagementFactory;

/**
 * The JVM's memory in bytes, the processors available to it and its arguments.
 */
public final class McDebugJVMPropertiesDump {

	private McDebugJVMPropertiesDump() {
	}

	public static String getJVMProperties(String indentation, String indentationDelta, int indentationLevel) {
		final McDebugStringWriter dsw = new McDebugStringWriter(indentation, indentationDelta, indentationLevel);
		dsw.appendLine("JVM properties:");
		dsw.appendLine("---------------");
		final MiDebugStringWriter rows = dsw.indent();
		final Runtime runtime = Runtime.getRuntime();
		// maxMemory gives Long.MAX_VALUE where the JVM has no limit.
		rows.appendLine("Max memory = " + runtime.maxMemory());
		rows.appendLine("Total memory = " + runtime.totalMemory());
		rows.appendLine("Free memory = " + runtime.freeMemory());
		rows.appendLine("Available processors = " + runtime.availableProcessors());
		rows.appendLine("JVM arguments:");
		// Arguments sit one step below the "JVM arguments:" row, two below the title.
		final MiDebugStringWriter argumentWriter = rows.indent();
		// These are the JVM's own input arguments, without the main class or its program
		// arguments.
		for (String argument: ManagementFactory.getRuntimeMXBean().getInputArguments()) {
			argumentWriter.appendLine(argument);
		}
		// Each line starts with a line separator, so the returned text begins with one.
		return dsw.toString();
	}
}
