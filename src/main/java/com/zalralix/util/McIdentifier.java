/*
 * The one undefined identifier: never defined, printed as "undefined".
 */
package com.zalralix.util;

import java.io.Serializable;

public final class McIdentifier implements MiIdentifier, Serializable {

	private static final long serialVersionUID = 1L;
	private static final McIdentifier UNDEFINED = new McIdentifier();

	private McIdentifier() {
	}

	public static MiIdentifier undefined() {
		return UNDEFINED;
	}

	@Override
	public boolean isDefined() {
		return false;
	}

	@Override
	public String toString() {
		return "undefined";
	}

	/**
	 * Deserializing yields the shared instance, so no second undefined copy exists.
	 */
	private Object readResolve() {
		return UNDEFINED;
	}
}
