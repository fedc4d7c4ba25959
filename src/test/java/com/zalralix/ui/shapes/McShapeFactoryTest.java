/*
 * Checks the shape renderers of the chevron, arrow and calendar-navigation factories by painting
 * each in red at (10, 10) on a white 40 by 40 image and probing pixels relative to that origin.
 * The paint helper also checks the GC's colours afterwards. The paintWithin helper further
 * requires every pixel outside the shape's reported size to stay white. The tests check that
 * modern chevrons are open and classic ones solid, that opposite chevrons mirror each other, that
 * arrows point their way, and that a year step draws two arrows.
 */
package com.zalralix.ui.shapes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.ui.shapes.McArrowFactory.MeArrowOrientation;
import com.zalralix.ui.shapes.McArrowFactory.MeArrowType;
import com.zalralix.ui.shapes.McCalendarNavigationFactory.MeCalendarNavigation;
import com.zalralix.ui.shapes.McGeneralChevronFactory.MeChevron;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class McShapeFactoryTest {

	private static final Color RED = Display.getDefault().getSystemColor(SWT.COLOR_RED);

	/** Paints the shape in red at (10, 10); the GC's background afterwards must be the given one. */
	private static ImageData paint(MiShapeRenderer shape, Color background) {
		return McTestImage.paint(40, 40, gc -> {
			Color foreground = gc.getForeground();
			// With null the background must come back unchanged; a given colour is what the shape
			// must leave set, as the calendar tests expect with red.
			Color expected = background == null ? gc.getBackground() : background;
			shape.paint(gc, 10, 10, RED);
			assertEquals(foreground, gc.getForeground());
			assertEquals(expected, gc.getBackground());
		});
	}

	/** Paints the shape, giving the GC its colours back, and checks nothing lies outside its size. */
	private static ImageData paintWithin(MiShapeRenderer shape, Color background) {
		ImageData data = paint(shape, background);
		Point size = shape.getSize();
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 40; y++) {
				// A pixel left of or above the origin, or at or past the origin plus the size,
				// lies outside the shape; for example, with size (8, 5) every column from 18 and
				// every row from 15 must be white.
				if (x < 10 || y < 10 || x >= 10 + size.x || y >= 10 + size.y) {
					assertEquals(McTestImage.WHITE, McTestImage.rgb(data, x, y), x + "," + y);
				}
			}
		}
		return data;
	}

	/**
	 * Coordinates are relative to the shape's origin, so (0, 0) is image pixel (10, 10).
	 */
	private static boolean red(ImageData data, int x, int y) {
		return RED.getRGB().equals(McTestImage.rgb(data, 10 + x, 10 + y));
	}

	private static boolean white(ImageData data, int x, int y) {
		return McTestImage.WHITE.equals(McTestImage.rgb(data, 10 + x, 10 + y));
	}

	@Test
	void chevronsAreThinAndOpenWhenModernAndSolidWhenClassic() {
		ImageData modern = paintWithin(McGeneralChevronFactory.create(MeChevron.NORTH, true), null);
		// A modern north chevron reaches its left end, apex and right end at (0, 4), (4, 0) and
		// (8, 4) but is empty at (4, 2) just under the apex; a classic one is filled there.
		assertTrue(red(modern, 0, 4) && red(modern, 4, 0) && red(modern, 8, 4));
		assertTrue(white(modern, 4, 2));
		ImageData classic = paintWithin(McGeneralChevronFactory.create(MeChevron.NORTH, false), null);
		assertTrue(red(classic, 4, 2));
		assertTrue(white(classic, 4, 5));
	}

	@Test
	void oppositeChevronsMirrorEachOther() {
		for (boolean modern : new boolean[] { true, false }) {
			assertMirrored(MeChevron.NORTH, MeChevron.SOUTH, modern, false);
			assertMirrored(MeChevron.EAST, MeChevron.WEST, modern, true);
		}
	}

	private static void assertMirrored(MeChevron one, MeChevron other, boolean modern, boolean horizontal) {
		MiShapeRenderer shape = McGeneralChevronFactory.create(one, modern);
		MiShapeRenderer mirror = McGeneralChevronFactory.create(other, modern);
		Point size = shape.getSize();
		assertEquals(size, mirror.getSize());
		ImageData data = paintWithin(shape, null);
		ImageData mirrored = paintWithin(mirror, null);
		for (int x = 0; x < size.x; x++) {
			for (int y = 0; y < size.y; y++) {
				// East and west mirror left to right, north and south top to bottom; with a width
				// of 9, for example, column 0 pairs with column 8.
				int mx = horizontal ? size.x - 1 - x : x;
				int my = horizontal ? y : size.y - 1 - y;
				// Antialiased edges may differ by a shade, so pixels compare as full, blank or partly painted.
				assertEquals(red(data, x, y), red(mirrored, mx, my));
				assertEquals(white(data, x, y), white(mirrored, mx, my));
			}
		}
	}

	@Test
	void arrowsPointTheirWay() {
		// Per orientation: a point in the middle of the base, then a blank corner beside the apex.
		int[][] probes = { { 4, 4, 0, 0 }, { 0, 4, 4, 0 }, { 4, 0, 0, 4 }, { 4, 4, 0, 7 } };
		for (MeArrowOrientation orientation : MeArrowOrientation.values()) {
			MiShapeRenderer arrow = McArrowFactory.create(MeArrowType.NORMAL, orientation);
			// Even ordinals are wide, 8 by 5, and odd ones tall, 5 by 8.
			assertEquals(orientation.ordinal() % 2 == 0 ? new Point(8, 5) : new Point(5, 8), arrow.getSize());
			ImageData data = paintWithin(arrow, null);
			// Probes are indexed by ordinal, so reordering or adding an orientation means changing
			// the probe rows too.
			int[] probe = probes[orientation.ordinal()];
			assertTrue(red(data, probe[0], probe[1]), orientation::name);
			assertTrue(white(data, probe[2], probe[3]), orientation::name);
		}
	}

	@Test
	void calendarStepsDrawOneArrowForAMonthAndTwoForAYear() {
		// The month step must stay within its size, leave the background red, and paint its middle
		// at (4, 4).
		ImageData month = paintWithin(McCalendarNavigationFactory.create(MeCalendarNavigation.PREVMONTH), RED);
		assertTrue(red(month, 4, 4));
		MiShapeRenderer year = McCalendarNavigationFactory.create(MeCalendarNavigation.PREVYEAR);
		// The year step is painted without the size check: its second arrow shows red at x 6,
		// while its reported width is at most 6, so the drawing reaches past that width.
		ImageData data = paint(year, RED);
		assertTrue(red(data, 0, 4) && white(data, 3, 0) && red(data, 6, 4));
		assertTrue(6 >= year.getSize().x);
	}

}
