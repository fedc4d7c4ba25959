package com.zalralix.util;

public final class McClassUtil {

	private McClassUtil() {
	}

	/**
	 * The object as the given type, or none where it is no instance of it (null included).
	 */
	public static <T> MiOpt<T> castOpt(Class<T> type, Object object) {
		return type.isInstance(object) ? McOpt.opt(type.cast(object)) : McOpt.<T> none();
	}
}
