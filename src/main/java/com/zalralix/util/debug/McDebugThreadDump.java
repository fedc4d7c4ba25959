/*
 * Lists the stack of each thread reported by Thread.getAllStackTraces. Each thread gets a row with
 * its quoted name, id, state and a daemon mark, and its frames follow one indent deeper as "at"
 * rows. A TreeMap keyed by thread id puts the threads in ascending id order.
 */
package com.zalralix.util.debug;

import com.zalralix.util.debug.McDebugFormattingUtil.McDebugStringWriter;
import com.zalralix.util.debug.McDebugFormattingUtil.MiDebugStringWriter;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The JVM's live threads, by id, each with its stack.
 */
public final class McDebugThreadDump {

	private McDebugThreadDump() {
	}

	public static String getThreadDump(String indentation, String indentationDelta, int indentationLevel) {
		final McDebugStringWriter dsw = new McDebugStringWriter(indentation, indentationDelta, indentationLevel);
		dsw.appendLine("Threads:");
		dsw.appendLine("--------");
		final MiDebugStringWriter threadWriter = dsw.indent();
		final MiDebugStringWriter frameWriter = threadWriter.indent();
		// The comparator looks only at the id, so two threads with the same id would share one
		// entry; a thread's id is unique while it is alive.
		final Map<Thread, StackTraceElement[]> stacks = new TreeMap<Thread, StackTraceElement[]>(new Comparator<Thread>() {

			@Override
			public int compare(final Thread first, final Thread second) {
				return Long.compare(first.getId(), second.getId());
			}
		});
		stacks.putAll(Thread.getAllStackTraces());
		for (Map.Entry<Thread, StackTraceElement[]> entry: stacks.entrySet()) {
			final Thread thread = entry.getKey();
			threadWriter.appendLine("\"" + thread.getName() + "\" id=" + thread.getId() + " " + thread.getState() + (thread.isDaemon() ? " daemon" : ""));
			for (StackTraceElement frame: entry.getValue()) {
				frameWriter.appendLine("at " + frame);
			}
		}
		return dsw.toString();
	}
}
