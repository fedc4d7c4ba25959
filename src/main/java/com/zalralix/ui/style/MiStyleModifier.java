/*
 * Fluent setter counterpart of MiStyle that extends the widget style modifier with anchoring, size
 * hint, table row height and row height mode settings plus switch styles. Each setting has a
 * matching setStandard reset.
 */
package com.zalralix.ui.style;

import com.zalralix.ui.attributes.MeAnchoringStrategy;
import com.zalralix.ui.attributes.MeSizeHint;

public interface MiStyleModifier<MODIFIER extends MiStyleModifier<?>> extends MiWidgetStyleModifier<MODIFIER> {
	MiStyleModifier anchoringStrategy(MeAnchoringStrategy strategy);

	MiStyleModifier setStandardAnchoring();

	MiStyleModifier sizeHint(MeSizeHint sizeHint);

	MiStyleModifier setStandardSizeHint();

	/**
	 * @param height can be null (for resetting to standard)
	 */
	MiStyleModifier tableRowHeight(Integer height);

	MiStyleModifier setStandardTableRowHeight();

	MiStyleModifier tableRowHeightMode(MeTableRowHeightMode mode);

	MiStyleModifier setStandardTableRowHeightMode();

	MiStyleModifier addSwitchStyle(MiSwitchStyle switchStyle);
}
