package com.zalralix.ui.style;

/**
 * Specifies how negative numbers will be rendered<br>
 * <ul>
 * <li>{@link #PRE}: Negative numbers will be rendered with a leading - (minus) sign
 * <li>{@link #PAR}: Negative numbers will be enclosed in parentheses (like in accounting)
 * <li>{@link #POST}: Negative numbers will be rendered with a trailing - (minus) sign
 * </ul>
 */
public enum MeNegativeNumberFormat {
	/**
	 * Declaration order fixes ordinal() and values() order for these constants.
	 */
	PRE,
	PAR,
	POST;
}
