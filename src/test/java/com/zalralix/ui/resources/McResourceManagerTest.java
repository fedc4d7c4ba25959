/*
 * Checks McResourceManager's caching: colours, images and fonts are shared per key, and a colour
 * disposed from outside is made anew on the next request. Dispose frees what the manager made but
 * not the display's own font. It also checks that asking for the manager with another display
 * drops the earlier resources, and that font-size changes stop at 1.
 */
package com.zalralix.ui.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.zalralix.ui.attributes.McFontDescriptor;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class McResourceManagerTest {

	@Test
	void sharesOneResourcePerKeyAndMakesADisposedOneAnew() {
		McResourceManager manager = McResourceManager.getInstance(Display.getDefault());
		// Components 0x12, 0x34, 0x56, an RGB of the same values, and the packed int 0x123456 all
		// name one key, so all three return the same Color.
		Color color = manager.getColor(0x12, 0x34, 0x56);
		assertSame(color, manager.getColor(new RGB(0x12, 0x34, 0x56)));
		assertSame(color, manager.getColor(0x123456));
		// Disposing the shared colour directly must not leave a dead colour in the cache; the next
		// request builds a new one with the same RGB.
		color.dispose();
		Color again = manager.getColor(0x123456);
		assertNotSame(color, again);
		assertEquals(new RGB(0x12, 0x34, 0x56), again.getRGB());

		ImageDescriptor descriptor = ImageDescriptor.getMissingImageDescriptor();
		Image image = manager.getImage(descriptor);
		assertSame(image, manager.getImage(descriptor));
		assertThrows(NullPointerException.class, () -> manager.getImage(null));

		Font font = manager.getFont(new McFontDescriptor("Sans", 11, SWT.BOLD));
		// A descriptor's getFont returns the manager's cached font for the same name, height and
		// style.
		assertSame(font, new McFontDescriptor("Sans", 11, SWT.BOLD).getFont());

		manager.dispose();
		assertTrue(again.isDisposed() && image.isDisposed() && font.isDisposed());
		assertFalse(Display.getDefault().getSystemFont().isDisposed(), "the display's own font");
		// After dispose the manager still answers requests by building fresh resources.
		assertNotSame(again, manager.getColor(0x123456));
	}

	@Test
	void aDisplaySwitchDropsAllResources() {
		Display display = Display.getDefault();
		Color color = McResourceManager.getInstance(display).getColor(1, 2, 3);
		// SWT for GTK runs one display at a time, so the other display is a mock with a font of its own.
		Display other = mock(Display.class);
		// The mock's system font is created on the real display and disposed by the test itself in
		// finally.
		Font otherSystemFont = new Font(display, "Sans", 9, SWT.ITALIC);
		when(other.getSystemFont()).thenReturn(otherSystemFont);
		try {
			McResourceManager manager = McResourceManager.getInstance(other);
			// Asking for the manager with the other display disposes the colour made for the first
			// one.
			assertTrue(color.isDisposed());
			assertFalse(display.getSystemFont().isDisposed(), "the display's own font");
			// The other display's system font is registered with the manager, so a descriptor of
			// it gives back that very font.
			assertSame(otherSystemFont, manager.getFont(new McFontDescriptor(otherSystemFont)), "the other display's font registered");
			assertNotSame(color, McResourceManager.getInstance(display).getColor(1, 2, 3));
			// Switching back to the default display must not dispose the other display's system
			// font, which the test created.
			assertFalse(otherSystemFont.isDisposed());
		} finally {
			otherSystemFont.dispose();
		}
	}

	@Test
	void createAndIncreaseFontSizeNeverGoesBelowOne() {
		// Binds the manager to the default display again, since another test may have left it on a
		// mock display.
		McResourceManager.getInstance(Display.getDefault());
		Font base = new Font(Display.getDefault(), "Sans", 3, SWT.NORMAL);
		try {
			// A height of 3 plus 2 gives 5; 3 minus 5 would be -2, which is raised to 1.
			assertEquals(5, new McFontDescriptor(McFontDescriptor.createAndIncreaseFontSize(base, 2)).getHeight());
			assertEquals(1, new McFontDescriptor(McFontDescriptor.createAndIncreaseFontSize(base, -5)).getHeight());
		} finally {
			base.dispose();
		}
	}
}
