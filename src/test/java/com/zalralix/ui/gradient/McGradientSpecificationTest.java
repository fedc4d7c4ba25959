package com.zalralix.ui.gradient;

import static org.junit.jupiter.api.Assertions.assertEquals;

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

	private static final Color RED = Display.getDefault().getSystemColor(SWT.COLOR_RED);
	private static final Color BLUE = Display.getDefault().getSystemColor(SWT.COLOR_BLUE);
	private static final Color[] COLORS = { RED, RED, BLUE, BLUE };

	@Test
	void drawsItsBandsTopDownAndRestoresTheColours() {
		assertDrawsBands(new McGradientSpecification(COLORS, new int[] { 50, 50 }, true)::draw);
	}

	@Test
	void themeGradientDrawsItsBandsTopDownAndRestoresTheColours() {
		assertDrawsBands(new com.zalralix.ui.theme.McGradientSpecification(COLORS, new int[] { 50, 50 }, true)::draw);
	}

	private static void assertDrawsBands(BiConsumer<GC, Rectangle> gradient) {
		// Half of 21 rows truncates to 10, so the bands cover rows 1 to 20 and row 21 stays blank.
		ImageData data = McTestImage.paint(4, 23, gc -> {
			Color foreground = gc.getForeground();
			Color background = gc.getBackground();
			gradient.accept(gc, new Rectangle(0, 1, 4, 21));
			assertEquals(foreground, gc.getForeground());
			assertEquals(background, gc.getBackground());
		});
		for (int y = 0; y < 23; y++) {
			RGB expected = y == 0 || y > 20 ? McTestImage.WHITE : y <= 10 ? RED.getRGB() : BLUE.getRGB();
			assertEquals(expected, McTestImage.rgb(data, 2, y), "row " + y);
		}
	}

}
