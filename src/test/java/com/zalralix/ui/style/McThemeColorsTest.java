/*
 * Checks that the default highlight color follows the os.name system property: the list selection
 * color on Windows, the title background color on Mac OS X, and an McError for any other name.
 */
package com.zalralix.ui.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalralix.ui.resources.McResourceManager;
import com.zalralix.util.errorhandling.McError;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

class McThemeColorsTest {

	@Test
	void getDefaultHighLightColorOnWindowsAndMacOnly() {
		McResourceManager manager = McResourceManager.getInstance();
		// Saved so the finally block can put back the real value for later code in the same JVM.
		String osName = System.getProperty("os.name");
		try {
			System.setProperty("os.name", "Windows 10");
			assertEquals(manager.getSystemColor(SWT.COLOR_LIST_SELECTION).getRGB(), McThemeColors.getDefaultHighLightColor());
			System.setProperty("os.name", "Mac OS X");
			assertEquals(manager.getSystemColor(SWT.COLOR_TITLE_BACKGROUND).getRGB(), McThemeColors.getDefaultHighLightColor());
			System.setProperty("os.name", "Linux");
			// Linux matches neither case, so the lookup must fail rather than fall back to a
			// color.
			assertThrows(McError.class, McThemeColors::getDefaultHighLightColor);
		} finally {
			System.setProperty("os.name", osName);
		}
	}
}
