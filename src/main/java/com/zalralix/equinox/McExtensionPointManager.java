package com.zalralix.equinox;

import com.zalralix.equinox.MiResourceExtension.MiResourceHandler;
import com.zalralix.equinox.MiResourceExtension.MiResourceHandler.MeStatus;
import com.zalralix.util.eclipse.McPluginId;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public final class McExtensionPointManager {

	private McExtensionPointManager() {
	}

	/**
	 * The elements named elementName that are contributed to the extension point with the given
	 * full id. They are read from the platform's extension registry on each search.
	 */
	public static <H extends MiResourceHandler> MiResourceExtension<H> createResourceExtensionPoint(McPluginId extensionPointId, String elementName) {
		return new McResourceExtension<H>(extensionPointId, elementName);
	}

	/**
	 * One configuration element contributed to an extension point.
	 */
	public static final class McExtensionContribution {
		private final IConfigurationElement element;

		public McExtensionContribution(IConfigurationElement element) {
			this.element = element;
		}

		public IConfigurationElement getConfigurationElement() {
			return element;
		}
	}

	private static final class McResourceExtension<H extends MiResourceHandler> implements MiResourceExtension<H> {
		private final McPluginId extensionPointId;
		private final String elementName;

		McResourceExtension(McPluginId extensionPointId, String elementName) {
			this.extensionPointId = extensionPointId;
			this.elementName = elementName;
		}

		/**
		 * Without a registry nothing is contributed, and the handler gets no element.
		 */
		@Override
		public H findResourceElements(H handler) {
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			if (registry == null) {
				return handler;
			}
			for (IConfigurationElement element : registry.getConfigurationElementsFor(extensionPointId.toString())) {
				if (elementName.equals(element.getName()) && handler.addConfigurationElement(element) == MeStatus.STOP) {
					break;
				}
			}
			return handler;
		}
	}
}
