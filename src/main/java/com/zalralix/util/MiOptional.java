package com.zalralix.util;

/**
 * Something that may or may not hold a value.
 */
public interface MiOptional {

	boolean isDefined();

}
