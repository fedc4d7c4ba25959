package com.zalralix.util;

/**
 * A reference to a value that may be dropped; get() then gives null.
 */
public interface MiReference<T> {

	T get();

	/**
	 * Makes a value on demand.
	 */
	interface MiInitializer<T> {

		T initialize();

	}
}
