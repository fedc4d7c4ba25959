package com.zalralix.util;

/**
 * An optional value: defined with exactly one value, or none. Iterating gives that value or
 * nothing.
 */
public interface MiOpt<T> extends MiOptional, Iterable<T> {

	/**
	 * Throws when there is no value.
	 */
	T get();

	T getElse(T defaultValue);

	boolean isNone();

	boolean equalsTS(MiOpt<T> that);

}
