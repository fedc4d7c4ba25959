/*
 * A user-facing text where null means undefined; undefined reads as the empty string.
 */
package com.zalralix.util;

import java.util.Objects;

public final class McText implements MiText {

	private static final McText UNDEFINED = new McText(null);

	private final String text;

	private McText(String text) {
		this.text = text;
	}

	/**
	 * A null text gives the undefined text.
	 */
	public static McText text(String text) {
		return text == null ? UNDEFINED : new McText(text);
	}

	public static McText undefined() {
		return UNDEFINED;
	}

	@Override
	public boolean isDefined() {
		return text != null;
	}

	@Override
	public String asString() {
		return text == null ? "" : text;
	}

	@Override
	public boolean equals(Object obj) {
		// Compares the held strings, so undefined (null) is not equal to text("") even though both
		// read as "".
		return obj instanceof McText && Objects.equals(text, ((McText) obj).text);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(text);
	}

	@Override
	public String toString() {
		return asString();
	}
}
