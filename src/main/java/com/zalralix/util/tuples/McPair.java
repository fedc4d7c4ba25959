/*
 * Holds two values fixed at construction and serializable. Equality and hash come from both values
 * through Objects.equals and Objects.hash, so either value may be null.
 */
package com.zalralix.util.tuples;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values, equal to another pair with equal values in the same places.
 */
public class McPair<A, B> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final A first;
	private final B second;

	public McPair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Because of the getClass comparison, an instance of a subclass never equals a plain
		// McPair with the same values.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		McPair<?, ?> other = (McPair<?, ?>) obj;
		return Objects.equals(first, other.first) && Objects.equals(second, other.second);
	}

	@Override
	public int hashCode() {
		return Objects.hash(first, second);
	}

	@Override
	public String toString() {
		return "(" + first + ", " + second + ")";
	}
}
