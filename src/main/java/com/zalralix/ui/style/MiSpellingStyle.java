package com.zalralix.ui.style;

import com.zalralix.util.MiOpt;

import java.util.Locale;

/**
 * <p>
 * Standard values:
 * <ul>
 * <li>locale = undefined
 * <li>enabled = true
 * </ul>
 * </p>
 */
public interface MiSpellingStyle {

	/**
	 * @return {@link MiOpt} with {@link Locale} of this style
	 */
	MiOpt<Locale> getLocale();

	/**
	 * @return true if spell checking is enabled (i.e. spell check markers and "spell check"-menu location should be shown)
	 */
	boolean isEnabled();

}
