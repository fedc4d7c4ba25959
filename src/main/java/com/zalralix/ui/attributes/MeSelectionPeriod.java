/*
 * Enumerates three selection periods: DAY, SPLIT_WEEK and FULL_WEEK.
 */
package com.zalralix.ui.attributes;

public enum MeSelectionPeriod {
	DAY, SPLIT_WEEK, FULL_WEEK;
}
