/*
 * Builds themes from theme configuration elements in the order they arrive. It links each theme to
 * the parents named in its extends children. The last theme added becomes the default, or the
 * global default theme when there is none.
 */
package com.zalralix.ui.resources;

import com.zalralix.equinox.MiResourceExtension;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiList;

import org.eclipse.core.runtime.IConfigurationElement;

public class McThemeHandler implements MiResourceExtension.MiResourceHandler {

	private final MiList<McTheme> themes = McTypeSafe.createArrayList();

	public McTheme getDefaultTheme() {
		if (!themes.isEmpty()) {
			return themes.get(themes.size() - 1);
		}
		return McTheme.getDefaultTheme();
	}

	@Override
	public MeStatus addConfigurationElement(IConfigurationElement element) {
		String themeName = element.getAttribute("name");
		if (themeName != null) {
			McTheme theme = McTheme.create(themeName);
			for (IConfigurationElement ce : element.getChildren("extends")) {
				// getTheme throws for an unknown name, so a parent theme must already have been
				// created by an earlier element.
				theme.addParent(McTheme.getTheme(ce.getAttribute("theme")));
			}
			themes.add(theme);
		}
		return MeStatus.CONTINUE;
	}

}
