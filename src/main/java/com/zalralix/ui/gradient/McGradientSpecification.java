/*
 * Paints a rectangle as a downward stack of two-colour gradient bands. There is one band per
 * percentage, filled from colors[2i] to colors[2i+1], with a height equal to that share of the
 * rectangle. Arrays are cloned on the way in and on the way out, so callers cannot change the
 * stored specification through them. The cloned arrays still share the Color objects.
 */
package com.zalralix.ui.gradient;

import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiList;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

public class McGradientSpecification implements MiGradientSpecification {

	private final Color[] colors;
	private final int[] percentages;
	/**
	 * Percentages are divided by 100 once at construction, so 25 becomes 0.25.
	 */
	private final MiList<Double> factors = McTypeSafe.createArrayList();
	private final boolean vertical;

	public McGradientSpecification(final Color[] colors, final int[] percentages, final boolean vertical) {
		this.colors = colors.clone();
		this.percentages = percentages.clone();
		this.vertical = vertical;
		for(final int percentage : percentages) {
			this.factors.add((double)percentage / 100);
		}
	}

	@Override
	public Color[] getGradientColors() {
		return this.colors.clone();
	}

	@Override
	public int[] getGradientPercentages() {
		return this.percentages.clone();
	}

	@Override
	public boolean isVerticalGradient() {
		return this.vertical;
	}

	@Override
	public void draw(final GC gc, final Rectangle rect) {
		// Saved here and restored after the loop, so the caller's GC colours come back unchanged.
		final Color foreground = gc.getForeground();
		final Color background = gc.getBackground();
		int y = rect.y;
		// Needs colors.length of at least 2 * percentages.length, or the array index throws.
		// Percentages are not normalised: if they total more than 100, the later bands run below
		// rect.
		for(int i = 0; i < this.factors.size(); i++) {
			gc.setForeground(this.colors[i * 2]);
			gc.setBackground(this.colors[i * 2 + 1]);
			// Truncated to int. With a height of 101 and a 50% band, 50.5 is drawn as 50, so the
			// bands can total a little less than rect.height.
			final Double height = rect.height * this.factors.get(i);
			// The flag only sets the gradient direction inside each band; the bands themselves
			// always stack down along y.
			gc.fillGradientRectangle(rect.x, y, rect.width, height.intValue(), this.isVerticalGradient());
			y += height.intValue();
		}
		gc.setForeground(foreground);
		gc.setBackground(background);
	}

}
