package com.zalralix.ui.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalralix.ui.shapes.McTestImage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class McGradientSpecificationTest {

	@Test
	void drawsItsBandsTopDownAndRestoresTheColours() {
		Display display = Display.getDefault();
		Color red = display.getSystemColor(SWT.COLOR_RED);
		Color blue = display.getSystemColor(SWT.COLOR_BLUE);
		MiGradientSpecification gradient = new McGradientSpecification(new Color[] { red, red, blue, blue },
				new int[] { 50, 50 }, true);
		// Half of 21 rows truncates to 10, so the bands cover rows 1 to 20 and row 21 stays blank.
		ImageData data = McTestImage.paint(4, 23, gc -> {
			Color foreground = gc.getForeground();
			Color background = gc.getBackground();
			gradient.draw(gc, new Rectangle(0, 1, 4, 21));
			assertEquals(foreground, gc.getForeground());
			assertEquals(background, gc.getBackground());
		});
		for (int y = 0; y < 23; y++) {
			RGB expected = y == 0 || y > 20 ? McTestImage.WHITE : y <= 10 ? red.getRGB() : blue.getRGB();
			assertEquals(expected, McTestImage.rgb(data, 2, y), "row " + y);
		}
	}

}
