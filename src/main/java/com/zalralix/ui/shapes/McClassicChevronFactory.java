package com.zalralix.ui.shapes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Fills a solid chevron, a bent bar three pixels thick, pointing in one of four directions.
 */
public final class McClassicChevronFactory implements MiShapeRenderer {

	/**
	 * Opposite directions mirror each other; north and south cover 8 by 7 pixels, east and west 7 by 8.
	 */
	public static enum MeChevron implements MiChevron {
		NORTH(new int[][] { { 0, 4 }, { 4, 0 }, { 8, 4 }, { 8, 7 }, { 4, 3 }, { 0, 7 } }),
		EAST(new int[][] { { 3, 0 }, { 7, 4 }, { 3, 8 }, { 0, 8 }, { 4, 4 }, { 0, 0 } }),
		SOUTH(new int[][] { { 0, 3 }, { 4, 7 }, { 8, 3 }, { 8, 0 }, { 4, 4 }, { 0, 0 } }),
		WEST(new int[][] { { 4, 0 }, { 0, 4 }, { 4, 8 }, { 7, 8 }, { 3, 4 }, { 7, 0 } });

		private final int[][] offsets;

		MeChevron(int[][] offsets) {
			this.offsets = offsets;
		}

		@Override
		public int[][] getOffsets() {
			return this.offsets;
		}
	}

	private final int[][] offsets;
	private final Point size = new Point(0, 0);

	private McClassicChevronFactory(MeChevron chevron) {
		this.offsets = chevron.getOffsets();
		// As with a filled arrow, the box ends at the largest offset.
		for (int[] offset : offsets) {
			size.x = Math.max(size.x, offset[0]);
			size.y = Math.max(size.y, offset[1]);
		}
	}

	public static MiShapeRenderer create(MeChevron chevron) {
		return new McClassicChevronFactory(chevron);
	}

	@Override
	public void paint(GC gc, int x, int y, Color color) {
		// fillPolygon paints with the background colour, which is restored at the end.
		Color backgroundColor = gc.getBackground();
		gc.setBackground(color);
		gc.setAntialias(SWT.ON);
		int[] points = new int[offsets.length * 2];
		for (int i = 0; i < offsets.length; i++) {
			points[i * 2] = x + offsets[i][0];
			points[i * 2 + 1] = y + offsets[i][1];
		}
		gc.fillPolygon(points);
		gc.setBackground(backgroundColor);
	}

	@Override
	public Point getSize() {
		return size;
	}

}
