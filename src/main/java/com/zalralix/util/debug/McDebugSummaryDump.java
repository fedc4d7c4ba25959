/*
 * Writes a dashed title, then one indented row with the exception's toString and one "Caused by:"
 * row per cause, outermost first.
 */
package com.zalralix.util.debug;

import com.zalralix.util.debug.McDebugFormattingUtil.McDebugStringWriter;
import com.zalralix.util.debug.McDebugFormattingUtil.MiDebugStringWriter;

/**
 * An exception's class and message, then those of each cause.
 */
public final class McDebugSummaryDump {

	private McDebugSummaryDump() {
	}

	public static String getSummaryDump(String indentation, String indentationDelta, int indentationLevel, Throwable throwable) {
		final McDebugStringWriter dsw = new McDebugStringWriter(indentation, indentationDelta, indentationLevel);
		dsw.appendLine("Exception summary:");
		dsw.appendLine("------------------");
		final MiDebugStringWriter rows = dsw.indent();
		// A null exception throws a NullPointerException here; a normal one gives rows like
		// "java.io.IOException: no space".
		rows.appendLine(throwable.toString());
		for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
			rows.appendLine("Caused by: " + cause);
		}
		return dsw.toString();
	}
}
