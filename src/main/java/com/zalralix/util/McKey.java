/*
 * A key keeps its given name for display and compares, hashes and names files by a trimmed,
 * lower-case canonical form.
 */
package com.zalralix.util;

import java.util.Locale;

public final class McKey implements MiKey {

	private static final McKey UNDEFINED = new McKey("");

	private final String name;
	private final String canonical;

	private McKey(String name) {
		this.name = name;
		// For example, "  Example.Logo " keeps that name but has canonical "example.logo".
		this.canonical = name.trim().toLowerCase(Locale.ROOT);
	}

	/**
	 * A null or blank name gives the undefined key.
	 */
	public static McKey key(String name) {
		// A blank name makes a new key whose canonical is empty, so it is undefined and equals
		// UNDEFINED.
		return name == null ? UNDEFINED : new McKey(name);
	}

	public static McKey undefined() {
		return UNDEFINED;
	}

	@Override
	public boolean isDefined() {
		return !canonical.isEmpty();
	}

	@Override
	public String asString() {
		return name;
	}

	@Override
	public String asCanonical() {
		return canonical;
	}

	@Override
	public String asFilename() {
		// "example.logo" gives "example.logo.png".
		return canonical + ".png";
	}

	@Override
	public boolean isLike(String otherName) {
		return equalsTS(key(otherName));
	}

	@Override
	public boolean equalsTS(MiKey that) {
		return that != null && canonical.equals(that.asCanonical());
	}

	@Override
	public boolean equals(Object obj) {
		// Equal to any MiKey with the same canonical; hashCode uses canonical too, so both agree.
		return obj instanceof MiKey && equalsTS((MiKey) obj);
	}

	@Override
	public int hashCode() {
		return canonical.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
