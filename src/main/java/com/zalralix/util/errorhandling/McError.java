/*
 * Factories for the exceptions thrown on internal faults: McError, which is a RuntimeException
 * with a message, and plain NullPointerException and UnsupportedOperationException. Each factory
 * returns a new exception, and the caller throws it.
 */
package com.zalralix.util.errorhandling;

/**
 * An internal error. The factories give the exception to throw.
 */
public class McError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private McError(String message) {
		super(message);
	}

	public static McError create(String message) {
		return new McError(message);
	}

	public static NullPointerException createNullPointerException(String message) {
		return new NullPointerException(message);
	}

	public static UnsupportedOperationException createNotSupported(String message) {
		return new UnsupportedOperationException(message);
	}

	public static UnsupportedOperationException createNotYetImplemented() {
		return new UnsupportedOperationException("Not yet implemented");
	}
}
