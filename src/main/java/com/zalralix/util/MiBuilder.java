/*
 * One method, build(), that makes the T an implementation is set up for.
 */
package com.zalralix.util;

public interface MiBuilder<T> {

	T build();

}
