package com.zalralix.ui.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.graphics.Image;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class McShellIconsTest {

	@BeforeAll
	static void setUpHost() throws Exception {
		McTestPlatform.start();
	}

	@Test
	void getIconsGivesSevenImagesOnWindowsOnly() {
		String osName = System.getProperty("os.name");
		try {
			System.setProperty("os.name", "Linux");
			assertThrows(UnsupportedOperationException.class, McShellIcons::getIcons);
			System.setProperty("os.name", "Windows 11");
			Image[] icons = McShellIcons.getIcons();
			assertEquals(7, icons.length);
			for (Image icon : icons) {
				assertNotNull(icon);
			}
			assertSame(icons, McShellIcons.getIcons());
			McShellIcons.dispose();
			assertTrue(icons[6].isDisposed());
		} finally {
			System.setProperty("os.name", osName);
		}
	}
}
