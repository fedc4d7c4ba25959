/*
 * Expand depths for tree tables: the seven numbered constants carry levels 1 to 7 as an optional
 * value, while ALL_LEVELS and NOT_SELECTED carry none.
 */
package com.zalralix.ui.style;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

public enum MeTreeTableExpandLevel {
	ONE_LEVEL(1),
	TWO_LEVELS(2),
	TREE_LEVELS(3),
	FOUR_LEVELS(4),
	FIVE_LEVELS(5),
	SIX_LEVELS(6),
	SEVEN_LEVELS(7),
	ALL_LEVELS,
	NOT_SELECTED,
	;

	private final MiOpt<Integer> level;

	private MeTreeTableExpandLevel(final int level) {
		this.level = McOpt.opt(Integer.valueOf(level));
	}

	private MeTreeTableExpandLevel() {
		this.level = McOpt.none();
	}

	public int getLevel() {
		// Check isNumber first, because ALL_LEVELS and NOT_SELECTED hold no level to get.
		return this.level.get();
	}

	public boolean isNumber() {
		return this.level.isDefined();
	}

	public static MeTreeTableExpandLevel byNumber(final int levelNumber) {
		assert levelNumber > 0;
		assert levelNumber <= 7;
		// Relies on declaration order, where index n-1 has level n; for example, 3 gives
		// values()[2], which is TREE_LEVELS.
		return MeTreeTableExpandLevel.values()[levelNumber - 1];
	}
}
