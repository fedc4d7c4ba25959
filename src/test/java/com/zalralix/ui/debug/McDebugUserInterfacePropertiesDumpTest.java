/*
 * Checks the user interface dump on the display's thread and on another thread. On the display
 * thread the text must start with the title and a Screens row for the first monitor's bounds, the
 * DPI and the depth, then list the scalable fonts in a grid. From a new thread it must be only the
 * title and "Not applicable".
 */
package com.zalralix.ui.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class McDebugUserInterfacePropertiesDumpTest {

	private static final String LS = System.lineSeparator();
	private static final String TITLE = LS + "User interface properties:" + LS + "--------------------------";

	@Test
	void listsScreensAndScalableFontsOnTheUiThreadAndNotApplicableOffIt() throws InterruptedException {
		final Display display = Display.getDefault();
		final String dump = McDebugUserInterfacePropertiesDump.getDebugUserInterfacePropertiesDump("", "  ", 0);

		final Rectangle bounds = display.getMonitors()[0].getBounds();
		assertTrue(dump.startsWith(TITLE + LS + "  Screens:" + LS + "    x,y w,h dpi.x,dpi.y depth = " + bounds.x + "," + bounds.y + " "
				+ bounds.width + "," + bounds.height + " " + display.getDPI().x + "," + display.getDPI().y + " " + display.getDepth()), dump);

		// Each scalable font name once, sorted, ten to a row in columns as wide as the longest name
		// plus two spaces each side; the last row is there although nobody flushes the writer.
		final Set<String> names = new TreeSet<String>();
		for (FontData fontData: display.getFontList(null, true)) {
			names.add(fontData.getName());
		}
		assertFalse(names.isEmpty());
		// Width is the longest name plus four; with a longest name of 12 characters every column
		// takes 16.
		final int width = names.stream().mapToInt(String::length).max().getAsInt() + 4;
		// Adding 8 skips "  Fonts:", and the two separator lengths skip the line breaks around it,
		// so only the font rows remain.
		final String[] rows = dump.substring(dump.indexOf(LS + "  Fonts:" + LS) + 8 + 2 * LS.length()).split(LS);
		final List<String> listed = new ArrayList<String>();
		int row = 0;
		for (String name: names) {
			final int column = listed.size() % 10;
			row = listed.size() / 10;
			// Name k belongs in row k / 10, column k % 10, at offset 6 plus column times width;
			// with width 16, the fourth name starts at 54.
			assertTrue(rows[row].startsWith(name, 6 + column * width), rows[row]);
			listed.add(name);
		}
		assertEquals(row + 1, rows.length, dump);
		assertTrue(dump.endsWith(LS));

		final String[] offUiThread = new String[1];
		final Thread thread = new Thread(() -> offUiThread[0] = McDebugUserInterfacePropertiesDump.getDebugUserInterfacePropertiesDump("", "  ", 0));
		thread.start();
		thread.join();
		assertEquals(TITLE + LS + "Not applicable", offUiThread[0]);
	}
}
