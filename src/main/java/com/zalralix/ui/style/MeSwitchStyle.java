/*
 * Kinds of switch style, each overriding getData; CALENDAR's getData throws a not-yet-implemented
 * McError.
 */
package com.zalralix.ui.style;

import com.zalralix.util.MiOpt;
import com.zalralix.util.errorhandling.McError;

public enum MeSwitchStyle {

	CALENDAR {
		@Override
		public MiOpt<String> getData() {
			throw McError.createNotYetImplemented();
		}
	},
	;

	public abstract MiOpt<?> getData();
}
