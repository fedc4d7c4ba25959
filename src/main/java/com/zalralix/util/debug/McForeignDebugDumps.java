package com.zalralix.util.debug;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

/**
 * Dumps that other bundles register, since this package cannot see their code.
 */
public final class McForeignDebugDumps {

	private static volatile MiOpt<MiDebugDump> themeDebugDump = McOpt.none();

	private McForeignDebugDumps() {
	}

	/**
	 * The theme dump registered last; none while none is.
	 */
	public static MiOpt<MiDebugDump> getThemeDebugDump() {
		return themeDebugDump;
	}

	/**
	 * Registers the bundle's theme dump in place of any earlier one; none removes it.
	 */
	public static void setThemeDebugDump(MiOpt<MiDebugDump> dump) {
		themeDebugDump = dump;
	}
}
