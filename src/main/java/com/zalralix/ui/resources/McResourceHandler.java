/*
 * Collects icon sets from resource configuration elements and resolves icon keys against them.
 * Only elements whose theme attribute is matched by this handler's theme (or one of its parents)
 * contribute. Each icon-set child may add folder-based sets and one class-based set. Each new set
 * is inserted at the front, so later contributions are searched first. A lookup returns the first
 * descriptor found, or logs a warning and returns an empty McIcon.
 */
package com.zalralix.ui.resources;

import com.zalralix.equinox.McClassExtensionHandler;
import com.zalralix.equinox.McExtensionPointManager;
import com.zalralix.equinox.MiExtensionPointHandler;
import com.zalralix.equinox.MiResourceExtension;
import com.zalralix.ui.icons.MiIconSet;
import com.zalralix.util.McKey;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiList;

import java.net.URL;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class McResourceHandler implements MiResourceExtension.MiResourceHandler {
	private static final Logger logger = LoggerFactory.getLogger(McResourceHandler.class);

	/**
	 * Looks icons up as files under one folder inside the bundle that contributed the path
	 * element.
	 */
	private static class McBundleIconSet implements MiIconSet {

		private final Bundle bundle;
		private final IPath path;

		McBundleIconSet(String bundleName, String path) {
			this.bundle = Platform.getBundle(bundleName);
			this.path = new Path(path);
		}

		@Override
		public MiOpt<ImageDescriptor> getImageDescriptor(MiKey iconName) {
			// The key's filename form is appended to the configured folder. FileLocator.find
			// returns null when no such entry exists in the bundle.
			IPath filePath = path.append(iconName.asFilename());
			URL imageUrl = FileLocator.find(bundle, filePath, null);
			if (imageUrl == null) {
				return McOpt.none();
			}
			return McOpt.opt(ImageDescriptor.createFromURL(imageUrl));
		}

	}

	private final MiList<MiIconSet> iconSets = McTypeSafe.createArrayList();
	private final McTheme theme;

	public McResourceHandler(McTheme theme) {
		this.theme = theme;
	}

	public final MiIcon findIconInRegistry(MiKey iconName) {
		// Sets form the outer loop, so a newer set wins even if an older one holds the exact name.
		// Within one set, the leading module key is tried before the full key.
		for (MiIconSet iconSet : iconSets) {
			for (MiKey searchName : getSearchKeys(iconName)) {
				MiOpt<ImageDescriptor> imageDescriptor = iconSet.getImageDescriptor(searchName);
				if (imageDescriptor.isDefined()) {
					return new McIcon(imageDescriptor.get());
				}
			}
		}
		if (logger.isWarnEnabled()) {
			logger.warn("icon '{}' not found", iconName);
		}
		return new McIcon();
	}

	private Iterable<MiKey> getSearchKeys(MiKey iconName) {
		// we need a list of keys that we should search in
		MiList<MiKey> searchKeys = McTypeSafe.createArrayList();

		// and we always search in the module part of the key
		if (iconName.isDefined()) {
			// The dot is quoted so it splits literally rather than as the regex any-character. For
			// a canonical form of ".", split drops the trailing empty strings and yields no parts,
			// so only the full key is searched. For a form without a dot, the same name is
			// searched twice.
			String[] parts = iconName.asCanonical().split(Pattern.quote("."));
			if (parts.length > 0) {
				searchKeys.add(McKey.key(parts[0]));
			}
		}

		// and of course in the name itself
		searchKeys.add(iconName);

		return searchKeys;
	}

	@Override
	public MeStatus addConfigurationElement(IConfigurationElement element) {
		// Elements for themes that do not match are skipped, yet the handler still answers
		// CONTINUE so the scan goes on.
		if (theme.contains(element.getAttribute("theme"))) {
			for (IConfigurationElement ce : element.getChildren("icon-set")) {
				addPathContributions(ce);
				addClassContributions(ce);
			}
		}
		return MeStatus.CONTINUE;
	}

	private void addPathContributions(IConfigurationElement ce) {
		for (IConfigurationElement pathElement : ce.getChildren("path")) {
			String path = pathElement.getAttribute("path");
			String bundleName = pathElement.getContributor().getName();
			// Inserting at index 0 gives this path precedence over every set added earlier.
			iconSets.add(0, new McBundleIconSet(bundleName, path));
		}
	}

	private void addClassContributions(IConfigurationElement ce) {
		// A handler is created on each call and reads the element's class attribute. When it
		// yields none, the list stays unchanged.
		MiExtensionPointHandler<MiIconSet> extensionPointHandler = McClassExtensionHandler.create(MiIconSet.class, McKey.key("class"));
		MiOpt<MiIconSet> extensionContribution = extensionPointHandler.handleExtensionContribution(new McExtensionPointManager.McExtensionContribution(ce));
		if (extensionContribution.isDefined()) {
			iconSets.add(0, extensionContribution.get());
		}
	}

}
