/*
 * Describes a multi-band gradient that can report its settings and paint itself onto a GC.
 */
package com.zalralix.ui.theme;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

public interface MiGradientSpecification {

	Color[] getGradientColors();

	int[] getGradientPercentages();

	boolean isVerticalGradient();

	void draw(GC gc, Rectangle rect);
}
