package com.zalralix.util;

/**
 * A name that compares by its canonical form. The empty name is the undefined key.
 */
public interface MiKey extends MiOptional {

	/**
	 * The name as it was given.
	 */
	String asString();

	/**
	 * The trimmed, lower-case form that keys are equal by.
	 */
	String asCanonical();

	/**
	 * The name of the file that holds the keyed resource.
	 */
	String asFilename();

	/**
	 * Whether the given name stands for this key.
	 */
	boolean isLike(String name);

	boolean equalsTS(MiKey that);

}
