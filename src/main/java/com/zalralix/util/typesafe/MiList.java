/*
 * A java.util.List under the typesafe type; it adds no methods.
 */
package com.zalralix.util.typesafe;

import java.util.List;

public interface MiList<E> extends List<E> {
}
