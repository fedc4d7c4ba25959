package com.zalralix.util;

/**
 * An id, such as an error id, given by the caller.
 */
public interface MiId {

	String asString();

}
