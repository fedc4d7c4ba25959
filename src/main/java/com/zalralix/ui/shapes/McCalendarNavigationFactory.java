/*
 * Draws the four calendar navigation buttons as single or doubled arrows. Previous-year and
 * previous-month buttons use a NORMAL west arrow. Next-month and next-year buttons use a NORMAL
 * east arrow. The arrow renderer is chosen once in the constructor and shared by paint and
 * getSize.
 */
package com.zalralix.ui.shapes;

import com.zalralix.util.errorhandling.McError;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

public final class McCalendarNavigationFactory implements MiShapeRenderer {
	public static enum MeCalendarNavigation {
		PREVYEAR,
		PREVMONTH,
		NEXTMONTH,
		NEXTYEAR;
	}

	private final MeCalendarNavigation navigation;
	/**
	 * Arrow drawn once or twice by paint; both year buttons reuse this single instance at two
	 * offsets.
	 */
	private MiShapeRenderer shape;

	private McCalendarNavigationFactory(MeCalendarNavigation navigation) {
		this.navigation = navigation;
		switch (navigation) {
		case PREVYEAR:
		case PREVMONTH:
			shape = McArrowFactory.create(McArrowFactory.MeArrowType.NORMAL, McArrowFactory.MeArrowOrientation.WEST);
			break;
		case NEXTMONTH:
		case NEXTYEAR:
			shape = McArrowFactory.create(McArrowFactory.MeArrowType.NORMAL, McArrowFactory.MeArrowOrientation.EAST);
			break;
		default:
			throw McError.create("Invalid calendar navigation shape: " + navigation);
		}
	}

	public static MiShapeRenderer create(MeCalendarNavigation navigation) {
		return new McCalendarNavigationFactory(navigation);
	}

	@Override
	public void paint(GC gc, int x, int y, Color color) {
		gc.setBackground(color);
		switch (navigation) {
		// The two west arrows are each 5 wide, so the arrows at x-3 and x+2 touch and span x-3 to
		// x+7.
		case PREVYEAR:
			shape.paint(gc, x + 2, y, color);
			shape.paint(gc, x - 3, y, color);
			break;
		case PREVMONTH:
			shape.paint(gc, x, y, color);
			break;
		// Single arrows are nudged by one pixel here, so month and year buttons line up on the
		// same x.
		case NEXTMONTH:
			shape.paint(gc, x + 1, y, color);
			break;
		case NEXTYEAR:
			// The east arrows at x-1 and x+4 cover x-1 to x+9 side by side.
			shape.paint(gc, x - 1, y, color);
			shape.paint(gc, x + 4, y, color);
			break;
		default:
			throw McError.create("Invalid calendar navigation shape: " + navigation);
		}
	}

	@Override
	public Point getSize() {
		// Reports one arrow's box (5 wide, 8 high) even for the doubled year buttons.
		return shape.getSize();
	}

}
