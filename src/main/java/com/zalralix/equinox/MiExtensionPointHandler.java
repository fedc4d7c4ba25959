package com.zalralix.equinox;

import com.zalralix.util.MiOpt;

/**
 * Turns one contribution to an extension point into a value, or none.
 */
public interface MiExtensionPointHandler<T> {

	MiOpt<T> handleExtensionContribution(McExtensionPointManager.McExtensionContribution contribution);

}
