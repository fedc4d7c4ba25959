/*
 * Lists four anchoring values and parses one from text by case-insensitive match on each
 * constant's name, throwing IllegalArgumentException when none matches.
 */
package com.zalralix.ui.attributes;

public enum MeAnchoringStrategy {
	LEFT, CENTER, RIGHT, FILL;

	public static MeAnchoringStrategy fromString(String s) {
		for (MeAnchoringStrategy value: values()) {
			if (s.equalsIgnoreCase(value.toString())) {
				return value;
			}
		}
		throw new IllegalArgumentException("No anchoring value: " + s);
	}
}
