package com.zalralix.util.typesafe;

import com.zalralix.util.MiOpt;

import java.util.Map;
import java.util.Set;

/**
 * A map whose look-ups take the key type, not Object.
 */
public interface MiMap<K, V> extends Map<K, V> {

	boolean containsKeyTS(K key);

	V getTS(K key);

	V removeTS(K key);

	/**
	 * The value for the key, or none where there is no entry.
	 */
	MiOpt<V> getOptTS(K key);

	Set<Map.Entry<K, V>> entrySetTS();

	boolean equalsTS(MiMap<K, V> that);

}
