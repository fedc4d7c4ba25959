/*
 * Contract for drawing a shape in a colour at a position, and reporting the size it occupies.
 */
package com.zalralix.ui.shapes;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

public interface MiShapeRenderer {
	void paint(GC gc, int x, int y, Color color);

	Point getSize();
}
