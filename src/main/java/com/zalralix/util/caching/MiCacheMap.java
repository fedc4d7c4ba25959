package com.zalralix.util.caching;

import com.zalralix.util.MiReference;

/**
 * Holds a value per key through a reference that the initializer makes.
 */
public interface MiCacheMap<K, V> {

	/**
	 * The held value for the key; where there is none, or its reference was dropped, a new
	 * reference is made by the initializer and held.
	 */
	V get(K key, MiReference.MiInitializer<? extends MiReference<V>> referenceInitializer);

}
