/*
 * Table row height modes, with ALL_MULTILINE and a row height value of 3 as the standard defaults.
 */
package com.zalralix.ui.style;

public enum MeTableRowHeightMode {
	SINGLE_LINE,
	FIT_TO_CONTENTS,
	ALL_MULTILINE,
	SELECTED_MULTILINE;

	public static final MeTableRowHeightMode STANDARD_TABLE_ROW_HEIGHT_MODE = MeTableRowHeightMode.ALL_MULTILINE;
	public static final int STANDARD_TABLE_ROW_HEIGHT = 3;
}
