/*
 * Checks that McShellIcons gives shell icons only when os.name names Windows, and throws on Linux.
 * On Windows it returns seven images in size order, the same ones the resource factory gives for
 * the SYSTEM_CLIENT keys. It keeps the array and disposes the images on dispose. The real os.name
 * is restored afterwards.
 */
package com.zalralix.ui.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.util.McKey;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class McShellIconsTest {

	@BeforeAll
	static void setUpHost() throws Exception {
		// SWT loads its libraries by the real os.name, before the test sets another
		Display.getDefault();
		// The host platform must be set up before the resource factory first reads the registry.
		McTestPlatform.start();
	}

	@Test
	void getIconsGivesTheSevenContributedSizesOnWindowsOnly() {
		String osName = System.getProperty("os.name");
		try {
			System.setProperty("os.name", "Linux");
			assertThrows(UnsupportedOperationException.class, McShellIcons::getIcons);
			System.setProperty("os.name", "Windows 11");
			Image[] icons = McShellIcons.getIcons();
			int[] sizes = { 16, 32, 48, 64, 128, 256, 512 };
			assertEquals(sizes.length, icons.length);
			for (int i = 0; i < sizes.length; i++) {
				// the test bundle's icons/system_client_<size>.png
				assertSame(McResourceFactory.getInstance().createIcon(McKey.key("SYSTEM_CLIENT_" + sizes[i])).get(), icons[i]);
				assertEquals(sizes[i], icons[i].getBounds().width);
			}
			// A second call returns the same array rather than loading the icons again.
			assertSame(icons, McShellIcons.getIcons());
			McShellIcons.dispose();
			// The shell icons are the factory's own images, so disposing them disposes those
			// images too.
			assertTrue(icons[6].isDisposed());
		} finally {
			System.setProperty("os.name", osName);
		}
	}
}
