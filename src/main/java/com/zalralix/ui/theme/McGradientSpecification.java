/*
 * Holds the colors, percentages and direction of a banded gradient, and paints it as bands stacked
 * down a rectangle. Each percentage is turned into a fraction of the rectangle's height when the
 * object is built, and draw consumes those fractions in order. Band i fades between colors 2i and
 * 2i+1, so the color array needs at least twice as many entries as there are percentages.
 */
package com.zalralix.ui.theme;

import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiList;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

public class McGradientSpecification implements MiGradientSpecification {

	private final Color[]          colors;
	private final int[]            percentages;
	private final MiList<Double>   factors = McTypeSafe.createArrayList();
	private final boolean          vertical;

	/**
	 * Both arrays are cloned, so later changes to the caller's arrays do not alter this gradient;
	 * 50 becomes the factor 0.5.
	 */
	public McGradientSpecification(final Color[] colors, final int[] percentages, final boolean vertical) {
		this.colors = colors.clone();
		this.percentages = percentages.clone();
		this.vertical = vertical;
		for (final int percentage : percentages) {
			this.factors.add(percentage / 100.0d);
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
		// The GC's current colors are saved and put back at the end, so callers' drawing state
		// survives.
		final Color foreground = gc.getForeground();
		final Color background = gc.getBackground();
		int y = rect.y;
		for (int i = 0; i < this.factors.size(); i++) {
			gc.setForeground(this.colors[i * 2]);
			gc.setBackground(this.colors[i * 2 + 1]);
			// Heights are truncated: with a height of 25 and factors {0.5, 0.5}, each band is 12
			// rows and y moves 12 then 24, so the bands can cover less than the full height.
			final Double height = rect.height * this.factors.get(i);
			gc.fillGradientRectangle(rect.x, y, rect.width, height.intValue(), isVerticalGradient());
			y += height.intValue();
		}
		gc.setForeground(foreground);
		gc.setBackground(background);
	}
}
