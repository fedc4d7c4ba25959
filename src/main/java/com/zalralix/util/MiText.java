package com.zalralix.util;

/**
 * A text to show to the user; an undefined text shows as the empty string.
 */
public interface MiText extends MiOptional {

	String asString();

}
