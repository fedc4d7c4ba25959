/*
 * Keeps a static registry of named themes, into which each new theme registers itself. Every theme
 * with a defined name gets the default theme as a parent. contains matches a theme name against a
 * theme and, recursively, all of its ancestors.
 */
package com.zalralix.ui.resources;

import com.zalralix.util.McKey;
import com.zalralix.util.MiKey;
import com.zalralix.util.errorhandling.McError;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiMap;

public final class McTheme {
	private static final MiMap<MiKey, McTheme> themes = McTypeSafe.createHashMap();
	/**
	 * This must stay below the themes map: the constructor calls addTheme, which uses the map, and
	 * static fields initialise in textual order.
	 */
	private static final McTheme DEFAULT_THEME = new McTheme(McKey.key(""));

	private static void addTheme(McTheme theme) {
		MiKey name = theme.getName();
		if (name.isDefined()) {
			theme.addParent(DEFAULT_THEME);
		}
		// The first theme registered under a name is kept. A later create with the same name
		// returns a new instance that getTheme never returns.
		if (!themes.containsKeyTS(name)) {
			themes.put(name, theme);
		}
	}

	private MiMap<MiKey, McTheme> parentThemes = McTypeSafe.createHashMap();
	private MiKey name;

	private McTheme(MiKey name) {
		this.name = name;
		addTheme(this);
	}

	public static McTheme create(MiKey name) {
		return new McTheme(name);
	}

	public static McTheme create(String name) {
		return create(McKey.key(name));
	}

	public static McTheme getTheme(MiKey name) {
		if (!themes.containsKeyTS(name)) {
			throw McError.create("Undefined theme: " + name.asString());
		}
		return themes.getTS(name);
	}

	public static McTheme getTheme(String name) {
		return getTheme(McKey.key(name));
	}

	public static McTheme getDefaultTheme() {
		return DEFAULT_THEME;
	}

	public void addParent(McTheme parentTheme) {
		parentThemes.put(parentTheme.getName(), parentTheme);
	}

	public MiKey getName() {
		return name;
	}

	/**
	 * The search is depth-first: the theme's own name first, then each parent and that parent's
	 * ancestors in turn.
	 */
	public boolean contains(String themeName) {
		if (name.isLike(themeName)) {
			return true;
		}
		for (McTheme parentTheme : parentThemes.values()) {
			if (parentTheme.contains(themeName)) {
				return true;
			}
		}
		return false;
	}
}
