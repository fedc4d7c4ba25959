package com.zalralix.util.debug;

import com.zalralix.util.debug.McDebugFormattingUtil.McDebugStringWriter;
import com.zalralix.util.debug.McDebugFormattingUtil.MiDebugStringWriter;

/**
 * An exception and each cause, each with the frames of its stack.
 */
public final class McDebugStacktraceDump {

	private McDebugStacktraceDump() {
	}

	/**
	 * Without a title the text is the bare stack trace.
	 */
	public static String getStacktrace(Throwable throwable, String indentation, String indentationDelta, int indentationLevel, boolean withTitle) {
		final McDebugStringWriter dsw = new McDebugStringWriter(indentation, indentationDelta, indentationLevel);
		MiDebugStringWriter traceWriter = dsw;
		if (withTitle) {
			dsw.appendLine("Stack trace:");
			dsw.appendLine("------------");
			traceWriter = dsw.indent();
		}
		final MiDebugStringWriter frameWriter = traceWriter.indent();
		for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
			traceWriter.appendLine((cause == throwable ? "" : "Caused by: ") + cause);
			for (StackTraceElement frame: cause.getStackTrace()) {
				frameWriter.appendLine("at " + frame);
			}
		}
		return dsw.toString();
	}
}
