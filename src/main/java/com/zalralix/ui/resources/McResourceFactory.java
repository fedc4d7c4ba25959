/*
 * Works as a process-wide singleton that turns icon keys into icons. When it is built, it scans
 * two extension groups of the same plugin: theme declarations first, then resource declarations.
 * The resource declarations are filtered by the default theme that the theme scan produced.
 * Lookups go through a cache map whose initializer asks the resource handler to resolve keys that
 * are not yet cached.
 */
package com.zalralix.ui.resources;

import com.zalralix.equinox.McExtensionPointManager;
import com.zalralix.equinox.MiResourceExtension;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiReference;
import com.zalralix.util.caching.McCacheInitializers;
import com.zalralix.util.caching.McCacheMap;
import com.zalralix.util.caching.MiCacheMap;
import com.zalralix.util.eclipse.McPluginId;

public final class McResourceFactory implements MiResourceFactory {
	/**
	 * Built when the class loads, so the extension scans in the field initializers below run at
	 * that moment.
	 */
	private static final McResourceFactory INSTANCE = new McResourceFactory();

	private final MiResourceExtension<McThemeHandler> themeExtensions = McExtensionPointManager.createResourceExtensionPoint(McPluginId.create("com.zalralix.ui.themes"), "theme");
	private final MiResourceExtension<McResourceHandler> resourceExtensions = McExtensionPointManager.createResourceExtensionPoint(McPluginId.create("com.zalralix.ui.themes"), "resources");

	private final MiCacheMap<MiKey, MiIcon> icons = McCacheMap.create();
	private final McThemeHandler themeHandler = themeExtensions.findResourceElements(new McThemeHandler());
	/**
	 * Field order matters: themeHandler is initialised above, so its default theme is available
	 * when this handler filters resource elements.
	 */
	private final McResourceHandler resourceHandler = resourceExtensions.findResourceElements(new McResourceHandler(themeHandler.getDefaultTheme()));

	private McResourceFactory() {
		// private constructor
	}

	public static McResourceFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public MiIcon createIcon(MiKey icon) {
		// On a miss the cache calls the initializer, which resolves the key against
		// resourceHandler. A key that is not found still yields an empty McIcon, never null.
		return icons.get(icon, McCacheInitializers.softCache(new McIconInitializer(icon)));
	}

	private final class McIconInitializer implements MiReference.MiInitializer<MiIcon> {
		private final MiKey iconName;

		public McIconInitializer(MiKey iconName) {
			this.iconName = iconName;
		}

		@Override
		public MiIcon initialize() {
			return resourceHandler.findIconInRegistry(iconName);
		}
	}

}
