package com.zalralix.util.typesafe;

import java.util.Set;

/**
 * A set whose look-ups take the element type, not Object.
 */
public interface MiSet<E> extends Set<E> {

	boolean containsTS(E element);

	boolean removeTS(E element);

}
