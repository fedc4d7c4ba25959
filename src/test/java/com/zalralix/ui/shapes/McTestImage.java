/*
 * Gives tests a white canvas. The paint method makes an image of the given size, fills it white,
 * runs the painter on its GC and returns the pixels. The rgb method reads one pixel's colour
 * through the image's palette.
 */
package com.zalralix.ui.shapes;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Paints into a white image and reads its pixels back.
 */
public final class McTestImage {

	public static final RGB WHITE = new RGB(255, 255, 255);

	private McTestImage() {
	}

	public static ImageData paint(int width, int height, Consumer<GC> painter) {
		Display display = Display.getDefault();
		Image image = new Image(display, width, height);
		// The image is disposed even when the painter's assertion fails; the returned ImageData is
		// a copy that outlives it.
		try {
			GC gc = new GC(image);
			gc.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
			gc.fillRectangle(0, 0, width, height);
			painter.accept(gc);
			gc.dispose();
			return image.getImageData();
		} finally {
			image.dispose();
		}
	}

	public static RGB rgb(ImageData data, int x, int y) {
		// getPixel returns a palette value, which can be an index or packed bits depending on
		// depth, and the palette turns either kind into an RGB.
		return data.palette.getRGB(data.getPixel(x, y));
	}

}
