package com.zalralix.equinox;

import com.zalralix.util.McClassUtil;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates the class that a contributed element names in one of its attributes.
 */
public final class McClassExtensionHandler<T> implements MiExtensionPointHandler<T> {
	private static final Logger logger = LoggerFactory.getLogger(McClassExtensionHandler.class);

	private final Class<T> type;
	private final MiKey attribute;

	private McClassExtensionHandler(Class<T> type, MiKey attribute) {
		this.type = type;
		this.attribute = attribute;
	}

	public static <T> MiExtensionPointHandler<T> create(Class<T> type, MiKey attribute) {
		return new McClassExtensionHandler<T>(type, attribute);
	}

	/**
	 * None where the element has no such attribute, or where its class is no T. A class that
	 * cannot be created is logged and gives none too.
	 */
	@Override
	public MiOpt<T> handleExtensionContribution(McExtensionPointManager.McExtensionContribution contribution) {
		IConfigurationElement element = contribution.getConfigurationElement();
		String attributeName = attribute.asString();
		String className = element.getAttribute(attributeName);
		if (className == null) {
			return McOpt.none();
		}
		try {
			return McClassUtil.castOpt(type, element.createExecutableExtension(attributeName));
		} catch (CoreException e) {
			if (logger.isErrorEnabled()) {
				logger.error("cannot create class '{}' of '{}'", className, element.getContributor().getName(), e);
			}
			return McOpt.none();
		}
	}
}
