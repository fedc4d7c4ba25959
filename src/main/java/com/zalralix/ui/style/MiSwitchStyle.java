/*
 * Switch style contract: its type, input field key and last resolved input, plus widget style and
 * tooltip lookup by key.
 */
package com.zalralix.ui.style;

import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;
import com.zalralix.util.MiText;

public interface MiSwitchStyle {

	MeSwitchStyle getType();

	MiKey getInputField();

	MiOpt<?> getLastResolvedInput();

	MiWidgetStyle resolveWidgetStyle(final MiKey key);

	MiText resolveToolTip(final MiKey key);
}
