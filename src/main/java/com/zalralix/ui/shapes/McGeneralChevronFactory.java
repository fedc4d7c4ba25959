/*
 * Paints a chevron pointing in one of four directions in either the modern or the classic style.
 * Each direction constant maps itself to the matching modern or classic chevron renderer. The
 * wrapper resolves that renderer once at construction, then forwards every paint and getSize call
 * to it. Callers can therefore switch styles with a flag instead of naming a concrete factory.
 */
package com.zalralix.ui.shapes;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

public final class McGeneralChevronFactory implements MiShapeRenderer {
	/**
	 * Each constant overrides getRenderer, so choosing a style for a direction needs no switch
	 * statement and every direction must supply both styles.
	 */
	public static enum MeChevron {

		NORTH {
			@Override
			public MiShapeRenderer getRenderer(boolean isModern) {
				return isModern ? McModernChevronFactory.create(McModernChevronFactory.McChevron.NORTH)
						: McClassicChevronFactory.create(McClassicChevronFactory.MeChevron.NORTH);
			}
		},
		EAST {
			@Override
			public MiShapeRenderer getRenderer(boolean isModern) {
				return isModern ? McModernChevronFactory.create(McModernChevronFactory.McChevron.EAST)
						: McClassicChevronFactory.create(McClassicChevronFactory.MeChevron.EAST);
			}
		},
		SOUTH {
			@Override
			public MiShapeRenderer getRenderer(boolean isModern) {
				return isModern ? McModernChevronFactory.create(McModernChevronFactory.McChevron.SOUTH)
						: McClassicChevronFactory.create(McClassicChevronFactory.MeChevron.SOUTH);
			}
		},
		WEST {
			@Override
			public MiShapeRenderer getRenderer(boolean isModern) {
				return isModern ? McModernChevronFactory.create(McModernChevronFactory.McChevron.WEST)
						: McClassicChevronFactory.create(McClassicChevronFactory.MeChevron.WEST);
			}
		};

		/**
		 * Returns a renderer from the modern chevron factory when isModern is true, and otherwise
		 * one from the classic factory.
		 */
		public abstract MiShapeRenderer getRenderer(boolean isModern);

	}

	private final MiShapeRenderer renderer;

	private McGeneralChevronFactory(MeChevron orientation, boolean isModern) {
		// The renderer is fixed here, so changing the style later needs a new instance from
		// create.
		renderer = orientation.getRenderer(isModern);
	}

	public static MiShapeRenderer create(MeChevron orientation, boolean isModern) {
		return new McGeneralChevronFactory(orientation, isModern);
	}

	@Override
	public void paint(GC gc, int x, int y, Color color) {
		renderer.paint(gc, x, y, color);
	}

	@Override
	public Point getSize() {
		return renderer.getSize();
	}

}
