/*
 * Creates the MiMap, MiSet and MiList implementations, which add look-ups typed by key or element.
 * Every map is an McMap that forwards each call to the backing map it wraps and keeps no state of
 * its own. The set and the list are plain HashSet and ArrayList subclasses.
 */
package com.zalralix.util.typesafe;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Creates the type-safe collections.
 */
public final class McTypeSafe {

	private McTypeSafe() {
	}

	public static <K, V> MiMap<K, V> createHashMap() {
		return new McMap<K, V>(new HashMap<K, V>());
	}

	public static <K extends Enum<K>, V> MiMap<K, V> createEnumMap(Class<K> keyType) {
		return new McMap<K, V>(new EnumMap<K, V>(keyType));
	}

	/**
	 * An empty map that cannot be changed.
	 */
	public static <K, V> MiMap<K, V> emptyMap() {
		// Calling put on the result throws UnsupportedOperationException, because
		// Collections.emptyMap rejects it.
		return new McMap<K, V>(Collections.<K, V> emptyMap());
	}

	/**
	 * A view of the given map: changes go through to it.
	 */
	public static <K, V> MiMap<K, V> convertMap(Map<K, V> map) {
		return new McMap<K, V>(map);
	}

	public static <E> MiSet<E> createHashSet() {
		return new McHashSet<E>();
	}

	public static <E> MiList<E> createArrayList() {
		return new McArrayList<E>();
	}

	/**
	 * Extends AbstractMap so that the other Map methods, such as size, keySet and values, work
	 * through entrySet, which is the backing map's own. get, put, containsKey and remove are
	 * overridden to reach the backing map directly instead of scanning its entries.
	 */
	private static final class McMap<K, V> extends AbstractMap<K, V> implements MiMap<K, V> {
		private final Map<K, V> map;

		McMap(Map<K, V> map) {
			this.map = map;
		}

		@Override
		public boolean containsKeyTS(K key) {
			return map.containsKey(key);
		}

		@Override
		public V getTS(K key) {
			return map.get(key);
		}

		@Override
		public V removeTS(K key) {
			return map.remove(key);
		}

		@Override
		public MiOpt<V> getOptTS(K key) {
			return McOpt.opt(map.get(key));
		}

		@Override
		public Set<Map.Entry<K, V>> entrySetTS() {
			return map.entrySet();
		}

		@Override
		public boolean equalsTS(MiMap<K, V> that) {
			// equals comes from AbstractMap and compares mappings, so the result matches any Map
			// with the same entries, not only an McMap.
			return equals(that);
		}

		@Override
		public Set<Map.Entry<K, V>> entrySet() {
			return map.entrySet();
		}

		@Override
		public V put(K key, V value) {
			return map.put(key, value);
		}

		@Override
		public V get(Object key) {
			return map.get(key);
		}

		@Override
		public boolean containsKey(Object key) {
			return map.containsKey(key);
		}

		@Override
		public V remove(Object key) {
			return map.remove(key);
		}
	}

	private static final class McHashSet<E> extends HashSet<E> implements MiSet<E> {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean containsTS(E element) {
			return contains(element);
		}

		@Override
		public boolean removeTS(E element) {
			return remove(element);
		}
	}

	private static final class McArrayList<E> extends ArrayList<E> implements MiList<E> {
		private static final long serialVersionUID = 1L;
	}
}
