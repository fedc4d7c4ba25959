/*
 * A palette is a list of widget styles, assigned through the modifier's setPalette.
 */
package com.zalralix.ui.style;

import com.zalralix.util.typesafe.MiList;

public interface MiWidgetStylePalette {

	MiList<MiWidgetStyle> getStyles();
}
