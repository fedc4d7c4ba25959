/*
 * Null stands for none throughout, and every none is one shared instance.
 */
package com.zalralix.util;

import com.zalralix.util.errorhandling.McError;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

/**
 * The plain MiOpt. A null value gives none; equality and hash go by the value.
 */
public final class McOpt<T> implements MiOpt<T> {

	private static final McOpt<?> NONE = new McOpt<Object>(null);

	private final T value;

	private McOpt(T value) {
		this.value = value;
	}

	@SuppressWarnings("unchecked")
	public static <T> McOpt<T> none() {
		return (McOpt<T>) NONE;
	}

	public static <T> McOpt<T> opt(T value) {
		// Null maps to the shared NONE, so opt(null) and none() are the same object.
		return value == null ? McOpt.<T> none() : new McOpt<T>(value);
	}

	/**
	 * Iterates over the one value of a defined opt, or over nothing.
	 */
	public static <T> Iterator<T> iteratorOf(MiOpt<T> opt) {
		// Works for any MiOpt, not only McOpt, through isDefined and get.
		return opt.isDefined() ? Collections.singleton(opt.get()).iterator() : Collections.<T> emptyIterator();
	}

	@Override
	public boolean isDefined() {
		return value != null;
	}

	@Override
	public boolean isNone() {
		return value == null;
	}

	@Override
	public T get() {
		if (value == null) {
			// Throws rather than return null, so callers check isDefined or use getElse.
			throw McError.create("get() on an undefined optional value");
		}
		return value;
	}

	@Override
	public T getElse(T defaultValue) {
		return value == null ? defaultValue : value;
	}

	@Override
	public boolean equalsTS(MiOpt<T> that) {
		return equals(that);
	}

	@Override
	public Iterator<T> iterator() {
		return iteratorOf(this);
	}

	@Override
	public boolean equals(Object obj) {
		// Only McOpt instances are compared; two nones are equal because both values are null.
		return this == obj || obj instanceof McOpt && Objects.equals(value, ((McOpt<?>) obj).value);
	}

	@Override
	public int hashCode() {
		// Gives 0 for none, matching equals.
		return Objects.hashCode(value);
	}

	@Override
	public String toString() {
		return value == null ? "none" : "opt(" + value + ")";
	}
}
