/*
 * Checks that the gradient of this package and the one of the theme package draw two bands stacked
 * down a rectangle, each blending from one colour of its pair to the next. Both must leave the
 * GC's foreground and background as they found them. Both run through one shared check, which
 * paints into a white 20 by 43 image and samples the edge columns.
 */
package com.zalralix.ui.gradient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.ui.shapes.McTestImage;

import java.util.function.BiConsumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class McGradientSpecificationTest {

	/**
	 * Four colours for two bands: band 0 runs from the first to the second, band 1 from the third
	 * to the fourth.
	 */
	private static final Color[] COLORS = { color(SWT.COLOR_RED), color(SWT.COLOR_BLUE), color(SWT.COLOR_GREEN), color(SWT.COLOR_BLACK) };

	@Test
	void drawsItsBandsTopDownAndRestoresTheColours() {
		assertDrawsBands(new McGradientSpecification(COLORS, new int[] { 50, 50 }, true)::draw);
	}

	@Test
	void themeGradientDrawsItsBandsTopDownAndRestoresTheColours() {
		assertDrawsBands(new com.zalralix.ui.theme.McGradientSpecification(COLORS, new int[] { 50, 50 }, true)::draw);
	}

	private static void assertDrawsBands(BiConsumer<GC, Rectangle> gradient) {
		// Half of 41 rows truncates to 20, so the bands cover rows 1 to 40 and row 41 stays blank.
		ImageData data = McTestImage.paint(20, 43, gc -> {
			Color foreground = gc.getForeground();
			Color background = gc.getBackground();
			gradient.accept(gc, new Rectangle(0, 1, 20, 41));
			assertEquals(foreground, gc.getForeground());
			assertEquals(background, gc.getBackground());
		});
		// Only the two edge columns are sampled, and row 0, above the rectangle, must stay white.
		for (int x: new int[] { 0, 19 }) {
			assertEquals(McTestImage.WHITE, McTestImage.rgb(data, x, 0));
			assertEquals(McTestImage.WHITE, McTestImage.rgb(data, x, 41));
			// each band runs from its first colour at the top to its second at the bottom, on
			// both sides alike
			for (int band = 0; band < 2; band++) {
				// Band b starts at row 1 + 20b and ends at row 20 + 20b, so band 0 spans rows 1 to
				// 20 and band 1 rows 21 to 40.
				assertNear(COLORS[band * 2].getRGB(), McTestImage.rgb(data, x, 1 + band * 20), "top of band " + band + " at " + x);
				assertNear(COLORS[band * 2 + 1].getRGB(), McTestImage.rgb(data, x, 20 + band * 20), "bottom of band " + band + " at " + x);
			}
		}
	}

	/**
	 * Accepts a pixel whose red, green and blue differences add up to less than 48; for example,
	 * (250, 3, 0) against pure red differs by 5 + 3 = 8 and passes.
	 */
	private static void assertNear(RGB expected, RGB actual, String where) {
		assertTrue(Math.abs(expected.red - actual.red) + Math.abs(expected.green - actual.green) + Math.abs(expected.blue - actual.blue) < 48,
				where + ": " + actual);
	}

	private static Color color(int id) {
		return Display.getDefault().getSystemColor(id);
	}
}
