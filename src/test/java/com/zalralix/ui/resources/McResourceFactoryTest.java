package com.zalralix.ui.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zalralix.ui.icons.MiIconSet;
import com.zalralix.util.McKey;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The test bundle's plugin.xml declares themes "base" and "dark" (extends base, active as the last
 * one), a class icon-set of this class for "base", then a path icon-set (icons/icon.png, 1 pixel)
 * for the default theme, and a class icon-set for theme "light", which is not taken.
 */
class McResourceFactoryTest {

	/**
	 * Gives a 3-pixel icon for "drawn" only, and notes each key it is asked for.
	 */
	public static class McTestIconSet implements MiIconSet {
		static final List<String> asked = new ArrayList<>();

		@Override
		public MiOpt<ImageDescriptor> getImageDescriptor(MiKey imageKey) {
			asked.add(imageKey.asString());
			if (!imageKey.isLike("drawn")) {
				return McOpt.none();
			}
			return McOpt.opt(ImageDescriptor.createFromImageData(new ImageData(3, 3, 1, new PaletteData(new RGB(0, 0, 0), new RGB(255, 255, 255)))));
		}
	}

	@BeforeAll
	static void setUpHost() throws Exception {
		McTestPlatform.start();
	}

	@Test
	void createIconFindsIconsByPathAndByClass() {
		McResourceFactory factory = McResourceFactory.getInstance();
		// the path icon-set of the default theme, contributed later, is searched first
		McTestIconSet.asked.clear();
		assertEquals(1, factory.createIcon(McKey.key("icon")).get().getBounds().width);
		assertEquals(List.of(), McTestIconSet.asked);
		// the class icon-set of "base", which "dark" extends; the module key is tried first
		assertEquals(3, factory.createIcon(McKey.key("drawn.other")).get().getBounds().width);
		assertEquals(List.of("drawn"), McTestIconSet.asked);
	}

	@Test
	void unknownKeyGivesUndefinedIconLookedUpOnce() {
		McResourceFactory factory = McResourceFactory.getInstance();
		McTestIconSet.asked.clear();
		MiIcon icon = factory.createIcon(McKey.key("nothing.here"));
		assertFalse(icon.isDefined());
		assertSame(McIcon.getImage(ImageDescriptor.getMissingImageDescriptor()), icon.get());
		assertSame(icon, factory.createIcon(McKey.key("nothing.here")));
		// one class icon-set only (not that of "light"), and asked once while cached
		assertEquals(List.of("nothing", "nothing.here"), McTestIconSet.asked);
	}
}
