package com.zalralix.util.debug;

/**
 * A section of debug text, in the shape of the other dumps: a title line, dashes and indented rows.
 */
public interface MiDebugDump {

	String getDebugDump(String indentation, String indentationDelta, int indentationLevel);
}
