package com.zalralix.equinox;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The elements of one name that bundles contribute to an extension point.
 */
public interface MiResourceExtension<H extends MiResourceExtension.MiResourceHandler> {

	/**
	 * Hands each contributed element to the handler, in registry order, until the handler says
	 * STOP. Returns the handler.
	 */
	H findResourceElements(H handler);

	/**
	 * Takes the contributed elements one at a time.
	 */
	interface MiResourceHandler {

		enum MeStatus {
			/** Go on with the next element. */
			CONTINUE,
			/** Hand over no further elements. */
			STOP
		}

		MeStatus addConfigurationElement(IConfigurationElement element);
	}
}
