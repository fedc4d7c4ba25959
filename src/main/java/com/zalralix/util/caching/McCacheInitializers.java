package com.zalralix.util.caching;

import com.zalralix.util.MiReference;

import java.lang.ref.SoftReference;

public final class McCacheInitializers {

	private McCacheInitializers() {
	}

	/**
	 * Makes references that hold the initializer's value softly: the collector may drop it when
	 * memory runs short.
	 */
	public static <V> MiReference.MiInitializer<MiReference<V>> softCache(final MiReference.MiInitializer<V> initializer) {
		return new MiReference.MiInitializer<MiReference<V>>() {
			@Override
			public MiReference<V> initialize() {
				final SoftReference<V> reference = new SoftReference<V>(initializer.initialize());
				return new MiReference<V>() {
					@Override
					public V get() {
						return reference.get();
					}
				};
			}
		};
	}
}
