/*
 * Combines a widget style and a tooltip with switch styles looked up by switch type.
 */
package com.zalralix.ui.style;

import com.zalralix.util.MiOpt;
import com.zalralix.util.MiText;

public interface MiComplexWidgetStyle {

	MiWidgetStyle getWidgetStyle();

	MiText getToolTip();

	MiOpt<MiSwitchStyle> getSwitchStyle(final MeSwitchStyle switchType);
}
