/*
 * Paints filled triangular arrows in three fixed sizes, pointing in any of four directions. The
 * static create method builds an instance that fixes the arrow's type and orientation. The
 * constructor derives the painted bounding box from those two values, and paint and getSize both
 * read that box.
 */
package com.zalralix.ui.shapes;

import com.zalralix.util.errorhandling.McError;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

public final class McArrowFactory implements MiShapeRenderer {

	/**
	 * Each size is stored as (base width, height) for a vertical arrow; the constructor swaps the
	 * two for horizontal ones.
	 */
	public static enum MeArrowType {
		SMALL(6, 4),
		NORMAL(8, 5),
		LARGE(10, 8);

		private final Point size;

		MeArrowType(int x, int y) {
			this.size = new Point(x, y);
		}

		protected Point getSize() {
			return this.size;
		}

	}

	public static enum MeArrowOrientation {
		NORTH,
		EAST,
		SOUTH,
		WEST;
	}

	private final MeArrowType type;
	private final MeArrowOrientation orientation;
	/**
	 * Bounding box actually painted, already rotated for the orientation, so getSize reports the
	 * drawn extent.
	 */
	private final Point size;

	private McArrowFactory(MeArrowType type, MeArrowOrientation orientation) {
		this.type = type;
		this.orientation = orientation;
		// NORTH and SOUTH keep the type's (x, y) size, while EAST and WEST swap it. For example,
		// NORMAL (8, 5) becomes 5 wide and 8 high when pointing EAST.
		switch (this.orientation) {
		case NORTH:
		case SOUTH:
			size = new Point(this.type.getSize().x, this.type.getSize().y);
			break;
		case EAST:
		case WEST:
			size = new Point(this.type.getSize().y, this.type.getSize().x);
			break;
		default:
			throw McError.create("Invalid arrow orientation: " + this.orientation);
		}
	}

	public static MiShapeRenderer create(MeArrowType type, MeArrowOrientation orientation) {
		return new McArrowFactory(type, orientation);
	}

	@Override
	public void paint(GC gc, int x, int y, Color color) {
		// fillPolygon fills with the background colour, so the caller's background is saved,
		// replaced by the arrow colour, and restored at the end.
		Color backgroundColor = gc.getBackground();
		gc.setBackground(color);
		gc.setAntialias(SWT.ON);
		gc.setTextAntialias(SWT.ON);
		// Each case lists three vertices inside the box at (x, y). NORMAL NORTH gives (x+4, y),
		// (x+8, y+5), (x, y+5): the apex is centred on top and the base lies along the bottom
		// edge.
		switch (orientation) {
		case NORTH:
			gc.fillPolygon(new int[] {
				x + size.x / 2, y,
				x + size.x, y + size.y,
				x, y + size.y
			});
			break;
		case EAST:
			gc.fillPolygon(new int[] {
				x, y,
				x + size.x, y + size.y / 2,
				x, y + size.y
			});
			break;
		case SOUTH:
			gc.fillPolygon(new int[] {
				x, y,
				x + size.x / 2, y + size.y,
				x + size.x, y
			});
			break;
		case WEST:
			gc.fillPolygon(new int[] {
				x + size.x, y,
				x + size.x, y + size.y,
				x, y + size.y / 2
			});
			break;
		default:
			throw McError.create("Invalid arrow orientation: " + orientation);
		}
		gc.setBackground(backgroundColor);
	}

	@Override
	public Point getSize() {
		return size;
	}

}
