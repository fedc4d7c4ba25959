/*
 * Describes a banded gradient by its colours, band percentages and direction, and paints it into a
 * GC rectangle.
 */
package com.zalralix.ui.gradient;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

public interface MiGradientSpecification {

	Color[] getGradientColors();

	int[] getGradientPercentages();

	boolean isVerticalGradient();

	void draw(GC gc, Rectangle rect);

}
