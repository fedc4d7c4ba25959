/*
 * Holds a tooltip, a widget style and a map of switch styles keyed by MeSwitchStyle in final
 * fields, and is built only through the static factories. The factories that take an MiStyle copy
 * the widget style and the switch-style map reference from that style. The factory that takes an
 * MiWidgetStyle, and empty(), start with an undefined tooltip and an empty EnumMap-backed switch
 * map.
 */
package com.zalralix.ui.style;

import com.zalralix.util.McText;
import com.zalralix.util.MiOpt;
import com.zalralix.util.MiText;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiMap;

import java.util.EnumMap;

final public class McComplexWidgetStyle implements MiComplexWidgetStyle {

	private final MiText tooltip;
	private final MiWidgetStyle widgetStyle;
	private final MiMap<MeSwitchStyle, MiSwitchStyle> switchStyles;

	private McComplexWidgetStyle(MiText tooltip, MiStyle style) {
		this.tooltip = tooltip;
		this.widgetStyle = style.getWidgetStyle();
		this.switchStyles = style.getSwitchStyles();
	}

	private McComplexWidgetStyle(MiWidgetStyle widgetStyle) {
		this.tooltip = McText.undefined();
		this.widgetStyle = widgetStyle;
		this.switchStyles = McTypeSafe.convertMap(new EnumMap<MeSwitchStyle, MiSwitchStyle>(MeSwitchStyle.class));
	}

	static public MiComplexWidgetStyle create(MiText tooltip, MiStyle style) {
		return new McComplexWidgetStyle(tooltip, style);
	}

	static public MiComplexWidgetStyle create(MiStyle style) {
		return new McComplexWidgetStyle(McText.undefined(), style);
	}

	static public MiComplexWidgetStyle create(MiWidgetStyle widgetStyle) {
		return new McComplexWidgetStyle(widgetStyle);
	}

	static public MiComplexWidgetStyle empty() {
		return new McComplexWidgetStyle(McWidgetStyle.emptyWidgetStyle());
	}

	@Override
	public MiText getToolTip() {
		return tooltip;
	}

	@Override
	public MiWidgetStyle getWidgetStyle() {
		return widgetStyle;
	}

	@Override
	public MiOpt<MiSwitchStyle> getSwitchStyle(MeSwitchStyle switchType) {
		// Looks the switch type up in the map the constructor stored; with the widget-style-only
		// constructor that map is empty, so no type has an entry.
		return switchStyles.getOptTS(switchType);
	}

}
