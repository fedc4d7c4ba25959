/*
 * Builds a multi-line text report of the current display's monitors and scalable fonts, using the
 * McDebugStringWriter family for indentation and column layout. The caller supplies the starting
 * indentation, and each section heading nests one level deeper. When the calling thread has no
 * current Display, the report holds only the header and a not-applicable marker. The writer is
 * closed in a finally block after its text has been taken.
 */
package com.zalralix.ui.debug;

import com.zalralix.util.debug.McDebugFormattingUtil;
import com.zalralix.util.debug.McDebugFormattingUtil.McDebugStringRowWriter;
import com.zalralix.util.debug.McDebugFormattingUtil.McDebugStringWriter;
import com.zalralix.util.debug.McDebugFormattingUtil.MiDebugStringRowWriter;
import com.zalralix.util.debug.McDebugFormattingUtil.MiDebugStringWriter;

import java.util.Set;
import java.util.TreeSet;

import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Monitor;

public class McDebugUserInterfacePropertiesDump {

	public static String getDebugUserInterfacePropertiesDump(String indentation, String indentationDelta, int indentationLevel) {

		// Open writer
		final McDebugStringWriter dsw = new McDebugStringWriter(indentation, indentationDelta, indentationLevel);
		dsw.appendLine("User interface properties:");
		dsw.appendLine("--------------------------");

		try {

			// Display.getCurrent returns null on a thread that is not the UI thread, so such
			// callers get the not-applicable branch.
			final Display display = Display.getCurrent();
			if (display != null) {

				// Monitors
				final Monitor[] monitors = display.getMonitors();
				if (monitors != null && monitors.length > 0) {
					final MiDebugStringWriter sectionWriter = dsw.indent();
					sectionWriter.appendLine("Screens:");
					final MiDebugStringWriter subWriter = sectionWriter.indent();
					for (Monitor monitor: monitors) {
						if (monitor != null) {
							final Rectangle bounds = monitor.getBounds();
							if (bounds != null) {
								// DPI and depth are read from the display rather than the monitor,
								// so every monitor row repeats the same values for them.
								subWriter.appendLine("x,y w,h dpi.x,dpi.y depth = "
										+ bounds.x + ","
										+ bounds.y + " "
										+ bounds.width + ","
										+ bounds.height + " "
										+ display.getDPI().x + ","
										+ display.getDPI().y + " "
										+ display.getDepth());
							}
						}
					}
				}

				// Fonts
				final FontData[] fonts = display.getFontList(null, true);
				if (fonts != null && fonts.length > 0) {

					// Find unique names and compute length of longest name
					final Set<String> fontNames = new TreeSet<String>();
					for (FontData fontData: fonts) {
						fontNames.add(fontData.getName());
					}
					int maxFontNameLength = 0;
					for (String fontName: fontNames) {
						if (fontName.length() > maxFontNameLength) {
							maxFontNameLength = fontName.length();
						}
					}

					// Print
					dsw.appendLine();
					final MiDebugStringWriter sectionWriter = dsw.indent();
					sectionWriter.appendLine("Fonts:");
					final MiDebugStringWriter subWriter = sectionWriter.indent();
					// Cell width is the longest font name so every name fits its column.
					final MiDebugStringRowWriter rowWriter = new McDebugStringRowWriter(subWriter, 10, maxFontNameLength, 2, 2);
					for (String fontName: fontNames) {
						rowWriter.appendCell(fontName);
					}
				}
				dsw.appendLine();
				// The text is taken here, before the finally block closes the writer.
				return dsw.toString();
			} else {
				return dsw.appendLine(McDebugFormattingUtil.NotApplicable()).toString();
			}

		} finally {
			dsw.close();
		}
	}

}
