package com.zalralix.os;

import java.util.Locale;

public final class McOSToolbox {

	public enum MeOS {
		WINDOWS,
		MACOS,
		LINUX,
		OTHER
	}

	private McOSToolbox() {
	}

	/**
	 * The system named by the "os.name" property, read on each call.
	 */
	public static MeOS getOS() {
		String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
		if (name.startsWith("windows")) {
			return MeOS.WINDOWS;
		}
		if (name.startsWith("mac")) {
			return MeOS.MACOS;
		}
		if (name.startsWith("linux")) {
			return MeOS.LINUX;
		}
		return MeOS.OTHER;
	}
}
