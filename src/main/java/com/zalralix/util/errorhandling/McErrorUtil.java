package com.zalralix.util.errorhandling;

import com.zalralix.util.McText;
import com.zalralix.util.MiText;

public final class McErrorUtil {

	private McErrorUtil() {
	}

	/**
	 * The user's message of an MiErrorInformation, else the exception's message, else its class
	 * name; undefined for no exception.
	 */
	public static MiText getMessageFrom(Throwable cause) {
		if (cause == null) {
			return McText.undefined();
		}
		if (cause instanceof MiErrorInformation) {
			return ((MiErrorInformation) cause).getDisplayMessage();
		}
		return McText.text(cause.getMessage() != null ? cause.getMessage() : cause.getClass().getName());
	}

	/**
	 * Details are worth showing for an unexpected exception, not for one that carries its own
	 * message for the user, nor for none.
	 */
	public static boolean showStackTraceFor(Throwable cause) {
		return cause != null && !(cause instanceof MiErrorInformation);
	}
}
