package com.zalralix.ui.resources;

import com.zalralix.ui.attributes.McFontDescriptor;
import com.zalralix.util.errorhandling.McError;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Resource;
import org.eclipse.swt.widgets.Display;

/**
 * A class that manages and reuses color, images, and fonts.
 */
public final class McResourceManager {

	/**
	 * Holds a single shared instance. Creation and display switching are serialised by the
	 * synchronized accessors.
	 */
	private static McResourceManager instance;

	/**
	 * Returns a resource manager.
	 *
	 * @return Resources manager
	 */
	public static synchronized McResourceManager getInstance() {
		if (instance == null) {
			instance = new McResourceManager();
		}
		return instance;
	}

	/**
	 * Returns a resource manager
	 * .
	 * @param display
	 * @return Resources manager
	 */
	public static synchronized McResourceManager getInstance(Display display) {
		// Switching to a different display disposes every cached resource, so later requests
		// recreate them on the new display.
		if (instance == null) {
			instance = new McResourceManager(display);
		} else if (instance.display != display) {
			instance.dispose();
			instance.display = display;
			instance.registerSystemFont();
		}
		return instance;
	}

	//List of all the managed resources
	private final Map<Object, Resource> resources;

	private Display display;

	// The display's own font, registered under its descriptor; the display disposes it, not this.
	private Font systemFont;

	private McResourceManager() {
		this(Display.getDefault());
	}

	private McResourceManager(Display display) {
		this.resources = new HashMap<>();
		this.display = display;
		registerSystemFont();
	}

	private void registerSystemFont() {
		systemFont = display.getSystemFont();
		McFontDescriptor originalFontDescriptor = new McFontDescriptor(systemFont);

		//Register the system font under a descriptor rebuilt from its name, height and style
		McFontDescriptor fontDescriptor = new McFontDescriptor(originalFontDescriptor.getName(), originalFontDescriptor.getHeight(), originalFontDescriptor.getStyle());

		resources.put(fontDescriptor, systemFont);
	}

	/**
	 * Retrieves a color given the internal RGB color values.
	 *
	 * @param red Red (0-255)
	 * @param green Green (0-255)
	 * @param blue Blue (0-255)
	 * @return Color
	 */
	public final Color getColor(int red, int green, int blue) {
		// The key packs red into the low byte, then green, then blue. For example, (0x12, 0x34,
		// 0x56) gives key 0x563412. Masking keeps the key within 24 bits.
		Integer resourceKey = (red & 0xFF) | ((green & 0xFF) << 8) | ((blue & 0xFF) << 16);
		Color resource = (Color)resources.get(resourceKey);
		// Disposed entries are ignored and replaced by a newly created resource under the same
		// key.
		if (resource != null && !resource.isDisposed()) {
			return resource;
		}
		resource = new Color(display, red, green, blue);
		resources.put(resourceKey, resource);
		return resource;
	}

	/**
	 * Retrieves a color given the internal RGB color values.
	 *
	 * @param rgb RGB
	 * @return Color
	 */
	public final Color getColor(RGB rgb) {
		return getColor(rgb.red, rgb.green, rgb.blue);
	}

	/**
	 * Retrieves a color given the internal RGB color values.
	 *
	 * @param color Color
	 * @return Color
	 */
	public final Color getColor(int color) {
		// Reads the int as 0xRRGGBB, so 0x123456 gives red 0x12, green 0x34, blue 0x56. The top
		// byte is ignored.
		return getColor((color & 0x00FF0000) >> 16, (color & 0x0000FF00) >> 8, color & 0x000000FF);
	}

	/**
	 * Retrieves a system color defined by the SWT library
	 *
	 * @param id System color ID
	 * @return System color
	 */
	public final Color getSystemColor(int id) {
		return getColor(display.getSystemColor(id).getRGB());
	}

	/**
	 * Retrieves a image given a image descriptor
	 *
	 * @param imageDescriptor Image descriptor
	 * @return Image
	 */
	public final Image getImage(ImageDescriptor imageDescriptor) {
		if (imageDescriptor == null) {
			throw McError.createNullPointerException("Image descriptor can't be null");
		}
		// Images are keyed by the descriptor object, so equal descriptors share one image.
		Image resource = (Image)resources.get(imageDescriptor);
		if (resource != null && !resource.isDisposed()) {
			return resource;
		}
		resource = imageDescriptor.createImage();
		resources.put(imageDescriptor, resource);
		return resource;
	}

	/**
	 *
	 * @param fontDescriptor
	 * @return font
	 */
	public final Font getFont(McFontDescriptor fontDescriptor) {
		Font resource = (Font)resources.get(fontDescriptor);
		if (resource != null && !resource.isDisposed()) {
			return resource;
		}

		resource = new Font(display, fontDescriptor.getName(), fontDescriptor.getHeight(), fontDescriptor.getStyle());
		resources.put(fontDescriptor, resource);
		return resource;
	}

	/**
	 * Dispose all the allocated SWT resources
	 */
	public void dispose() {
		for (Resource resource : resources.values()) {
			if (resource != null && !resource.isDisposed() && resource != systemFont) {
				resource.dispose();
			}
		}
		resources.clear();
	}
}
