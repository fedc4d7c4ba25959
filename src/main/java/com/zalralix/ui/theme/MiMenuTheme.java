/*
 * Declares the menu theme contract: string ids for normal, hover and selected menu colors (top,
 * bottom and gradient ends, in light and dark sets) plus a contrast toggle, setters by id, a
 * getter per color, and change listeners. Both enums keep a static map from id to constant, so a
 * string key resolves back to its constant.
 */
package com.zalralix.ui.theme;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.graphics.RGB;

/**
 * Extending IPropertyChangeListener makes every theme a JFace property change listener as well.
 */
public interface MiMenuTheme extends IPropertyChangeListener {

	/**
	 * Each constant carries the string id that MeColor.get resolves back to it.
	 */
	public enum MeColor {
		MENU_NORMAL_TOP("menuNormalTop"),
		MENU_NORMAL_BOTTOM("menuNormalBottom"),
		MENU_HOVER_TOP("menuHoverTop"),
		MENU_HOVER_BOTTOM("menuHoverBottom"),
		MENU_SELECTED_TOP("menuSelectedTop"),
		MENU_SELECTED_BOTTOM("menuSelectedBottom"),

		MENU_DARK_NORMAL_TOP("menuDarkNormalTop"),
		MENU_DARK_NORMAL_BOTTOM("menuDarkNormalBottom"),
		MENU_DARK_HOVER_TOP("menuDarkHoverTop"),
		MENU_DARK_HOVER_BOTTOM("menuDarkHoverBottom"),
		MENU_DARK_SELECTED_TOP("menuDarkSelectedTop"),
		MENU_DARK_SELECTED_BOTTOM("menuDarkSelectedBottom"),

		MENU_NORMAL_GRADIENT_START("menuNormalGradientStart"),
		MENU_NORMAL_GRADIENT_END("menuNormalGradientEnd"),
		MENU_SELECTED_GRADIENT_START("menuSelectedGradientStart"),
		MENU_SELECTED_GRADIENT_END("menuSelectedGradientEnd"),
		MENU_HOVER_GRADIENT_START("menuHoverGradienStart"),
		MENU_HOVER_GRADIENT_END("menuHoverGradientEnd"),

		MENU_DARK_NORMAL_GRADIENT_START("menuDarkNormalGradientStart"),
		MENU_DARK_NORMAL_GRADIENT_END("menuDarkNormalGradientEnd"),
		MENU_DARK_SELECTED_GRADIENT_START("menuDarkSelectedGradientStart"),
		MENU_DARK_SELECTED_GRADIENT_END("menuDarkSelectedGradientEnd"),
		MENU_DARK_HOVER_GRADIENT_START("menuDarkHoverGradienStart"),
		MENU_DARK_HOVER_GRADIENT_END("menuDarkHoverGradientEnd");

		private final String id;
		/**
		 * The map is filled by the static block below, because an enum constructor may not touch
		 * the enum's static fields; get returns null for any id not listed here.
		 */
		private static final Map<String, MeColor> lookup = new HashMap<String, MeColor>();

		MeColor(final String id) {
			this.id = id;
		}

		public String getId() {
			return this.id;
		}

		public static MeColor get(final String id) {
			return MeColor.lookup.get(id);
		}

		static {
			// Runs after all constants are built, so every constant's id is present; a duplicate
			// id would leave only the later constant in the map.
			for (final MeColor c : EnumSet.allOf(MeColor.class)) {
				MeColor.lookup.put(c.getId(), c);
			}
		}
	}

	/**
	 * Follows the same id and lookup pattern as MeColor, with a single toggle constant.
	 */
	public enum MeToggle {
		MENU_MORE_MENU_CONTRAST("moreMenuContrast");

		private final String id;
		private static final Map<String, MeToggle> lookup = new HashMap<String, MeToggle>();

		MeToggle(final String id) {
			this.id = id;
		}

		public String getId() {
			return this.id;
		}

		public static MeToggle get(final String id) {
			return MeToggle.lookup.get(id);
		}

		static {
			for (final MeToggle c : EnumSet.allOf(MeToggle.class)) {
				MeToggle.lookup.put(c.getId(), c);
			}
		}
	}

	/**
	 * No-argument callback; it carries no details of what changed.
	 */
	public interface MiChangeListener {
		public void changed();
	}

	public void setColor(String id, RGB color);

	public void setValue(String id, Object value);

	public boolean isMoreContrast();

	public RGB getNormalTop();

	public RGB getNormalBottom();

	public RGB getSelectedTop();

	public RGB getSelectedBottom();

	public RGB getHoverTop();

	public RGB getHoverBottom();

	public RGB getNormalGradientStart();

	public RGB getNormalGradientEnd();

	public RGB getSelectedGradientStart();

	public RGB getSelectedGradientEnd();

	public RGB getHoverGradientEnd();

	public RGB getHoverGradientStart();

	/**
	 * The dark getters mirror the light ones above, one per dark MeColor entry.
	 */
	public RGB getDarkNormalTop();

	public RGB getDarkNormalBottom();

	public RGB getDarkSelectedTop();

	public RGB getDarkSelectedBottom();

	public RGB getDarkHoverTop();

	public RGB getDarkHoverBottom();

	public RGB getDarkNormalGradientStart();

	public RGB getDarkNormalGradientEnd();

	public RGB getDarkSelectedGradientStart();

	public RGB getDarkSelectedGradientEnd();

	public RGB getDarkHoverGradientStart();

	public RGB getDarkHoverGradientEnd();

	public void addChangeListener(MiChangeListener listener);

	public void removeChangeListener(MiChangeListener listener);

	public void setPluginId(String pluginId);

	public void setThemeId(String themeId);
}
