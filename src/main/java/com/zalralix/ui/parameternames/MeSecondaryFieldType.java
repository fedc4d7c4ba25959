/*
 * Five constants naming kinds of secondary field, with no behaviour of their own.
 */
package com.zalralix.ui.parameternames;

public enum MeSecondaryFieldType {
	TABLE_COLUMN_HEADER,
	BOOLEAN_FIELD,
	COMBO_BLOCK,
	SELECTION_SOURCE,
	TITLE_PROVIDER_FIELD;
}
