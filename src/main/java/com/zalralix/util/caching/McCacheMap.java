/*
 * Keeps one reference per key in a HashMap; get is synchronized on the map object.
 */
package com.zalralix.util.caching;

import com.zalralix.util.MiReference;

import java.util.HashMap;
import java.util.Map;

public final class McCacheMap<K, V> implements MiCacheMap<K, V> {

	private final Map<K, MiReference<V>> references = new HashMap<K, MiReference<V>>();

	private McCacheMap() {
	}

	public static <K, V> MiCacheMap<K, V> create() {
		return new McCacheMap<K, V>();
	}

	@Override
	public synchronized V get(K key, MiReference.MiInitializer<? extends MiReference<V>> referenceInitializer) {
		MiReference<V> reference = references.get(key);
		V value = reference == null ? null : reference.get();
		// A missing entry and a dropped reference are both replaced by a fresh one from the
		// initializer, whose value the local then holds until returned.
		if (value == null) {
			reference = referenceInitializer.initialize();
			value = reference.get();
			references.put(key, reference);
		}
		return value;
	}
}
