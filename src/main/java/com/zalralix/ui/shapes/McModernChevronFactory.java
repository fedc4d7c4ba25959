package com.zalralix.ui.shapes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Draws a thin, open chevron: two one-pixel strokes meeting at the tip, pointing in one of four
 * directions.
 */
public final class McModernChevronFactory implements MiShapeRenderer {

	/**
	 * Opposite directions mirror each other; north and south span 9 by 5 pixels, east and west 5 by 9.
	 */
	public static enum McChevron implements MiChevron {
		NORTH(new int[][] { { 0, 4 }, { 4, 0 }, { 8, 4 } }),
		EAST(new int[][] { { 0, 0 }, { 4, 4 }, { 0, 8 } }),
		SOUTH(new int[][] { { 0, 0 }, { 4, 4 }, { 8, 0 } }),
		WEST(new int[][] { { 4, 0 }, { 0, 4 }, { 4, 8 } });

		private final int[][] offsets;

		McChevron(int[][] offsets) {
			this.offsets = offsets;
		}

		@Override
		public int[][] getOffsets() {
			return this.offsets;
		}
	}

	private final int[][] offsets;
	private final Point size = new Point(0, 0);

	private McModernChevronFactory(McChevron chevron) {
		this.offsets = chevron.getOffsets();
		// A stroke covers the pixel of its end point, so the box reaches one past the largest offset.
		for (int[] offset : offsets) {
			size.x = Math.max(size.x, offset[0] + 1);
			size.y = Math.max(size.y, offset[1] + 1);
		}
	}

	public static MiShapeRenderer create(McChevron chevron) {
		return new McModernChevronFactory(chevron);
	}

	@Override
	public void paint(GC gc, int x, int y, Color color) {
		// drawPolyline strokes with the foreground colour, which is restored at the end.
		Color foregroundColor = gc.getForeground();
		gc.setForeground(color);
		// Without antialiasing a one-pixel stroke stays sharp and inside the reported box.
		gc.setAntialias(SWT.OFF);
		int[] points = new int[offsets.length * 2];
		for (int i = 0; i < offsets.length; i++) {
			points[i * 2] = x + offsets[i][0];
			points[i * 2 + 1] = y + offsets[i][1];
		}
		gc.drawPolyline(points);
		// A stroke may leave out a pixel at either end, depending on its direction; setting both ends
		// as points keeps opposite directions mirrored.
		gc.drawPoint(points[0], points[1]);
		gc.drawPoint(points[points.length - 2], points[points.length - 1]);
		gc.setForeground(foregroundColor);
	}

	@Override
	public Point getSize() {
		return size;
	}

}
