package com.zalralix.util.text;

import com.zalralix.util.MiText;

/**
 * Gives texts to show to the user.
 */
public interface MiTextFactory {

	/**
	 * Gives the text of a key in the default locale.
	 */
	interface MiLocalize {

		/**
		 * The text of the key, with the arguments put in for {0}, {1}, ... (java.util.MessageFormat).
		 */
		MiText term(String key, String... args);
	}
}
