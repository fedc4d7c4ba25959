/*
 * Layout-level style built on a widget style. Each optional setting is paired with an isStandard
 * query, and switch styles are held in a map keyed by their MeSwitchStyle type.
 */
package com.zalralix.ui.style;

import com.zalralix.ui.attributes.MeAnchoringStrategy;
import com.zalralix.ui.attributes.MeSizeHint;
import com.zalralix.util.MiOpt;
import com.zalralix.util.typesafe.MiMap;

public interface MiStyle {

	MiWidgetStyle getWidgetStyle();

	MiOpt<MeAnchoringStrategy> getAnchoringStrategy();

	boolean isStandardAnchoringStrategy();

	MiOpt<MeSizeHint> getNamedSizeHint();

	boolean isStandardSizeHint();

	MiOpt<Integer> getTableRowHeight();

	boolean isStandardTableRowHeight();

	MiOpt<MeTableRowHeightMode> getTableRowHeightMode();

	boolean isStandardTableRowHeightMode();

	MiMap<MeSwitchStyle, MiSwitchStyle> getSwitchStyles();

}
