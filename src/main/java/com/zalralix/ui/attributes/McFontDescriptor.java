/*
 * Describes an SWT font by name, height and style so that McResourceManager can return a Font for
 * it. Instances act as value keys: equals and hashCode compare height, name, style and the float
 * height captured at construction. A descriptor can be built from raw values, from a font
 * identifier's name, or from an existing Font. createAndIncreaseFontSize builds one from a font,
 * shifts its height and resolves it again.
 */
package com.zalralix.ui.attributes;

import com.zalralix.ui.resources.McResourceManager;
import com.zalralix.util.fonts.MiFontIdentifier;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;

public final class McFontDescriptor {
	private final String name;
	private int height;		// not final, adjusted by createAndIncreaseFontSize
	private final int style;
	/**
	 * Set once at construction and never touched by createAndIncreaseFontSize, so after an
	 * increment it still holds the source height while height holds the new one; both take part in
	 * equals and hashCode.
	 */
	private final float floatHeight;

	public McFontDescriptor(String name, int height, int style) {
		this.name = name;
		this.height = height;
		this.style = style;
		this.floatHeight = height;
	}

	public McFontDescriptor(MiFontIdentifier fontIdentifier, int height, int style) {
		this.name = fontIdentifier.getName();
		this.height = height;
		this.style = style;
		this.floatHeight = this.height;
	}

	public McFontDescriptor(Font font) {
		// Only the first FontData entry is read; any further entries of the font are ignored.
		FontData fontData = font.getFontData()[0];
		this.name = fontData.getName();
		this.height = fontData.getHeight();
		this.style = fontData.getStyle();
		this.floatHeight = fontData.height;
	}

	public Font getFont() {
		return McResourceManager.getInstance().getFont(this);
	}

	/**
	 * Creates a new font with the specified font size delta from the given font
	 *
	 * @param font
	 *            the font to use to create the font descriptor
	 * @param increment
	 *            the change in size points to increase by (its negated to decrease)
	 */
	public static Font createAndIncreaseFontSize(Font font, int increment) {
		McFontDescriptor fontDescriptor = new McFontDescriptor(font);
		// Clamped to at least 1, e.g. height 8 with increment -10 gives max(-2, 1) = 1.
		fontDescriptor.height = Math.max(fontDescriptor.height + increment, 1);
		return fontDescriptor.getFont();
	}

	public String getName() {
		return this.name;
	}

	public int getHeight() {
		return this.height;
	}

	public int getStyle() {
		return this.style;
	}

	@Override
	public int hashCode() {
		final int prime = 487;
		int result = 1;
		result = prime * result + getHeight();
		result = prime * result + (getName() == null ? 0 : getName().hashCode());
		result = prime * result + getStyle();
		// Scaled by 10 before truncation so the first decimal of the float height still changes
		// the hash, e.g. 9.5 contributes 95.
		result = prime * result + (int) (10 * this.floatHeight);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		McFontDescriptor other = (McFontDescriptor) obj;
		if (getHeight() != other.getHeight()) {
			return false;
		}
		if (this.floatHeight != other.floatHeight) {
			return false;
		}
		if (getName() == null) {
			if (other.getName() != null) {
				return false;
			}
		} else if (!getName().equals(other.getName())) {
			return false;
		}
		if (getStyle() != other.getStyle()) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "McFontDescriptor [name=" + this.name + ", height=" + this.height + ", style=" + this.style + "]";
	}

}
