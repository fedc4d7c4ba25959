package com.zalralix.util.text;

import com.zalralix.util.McText;
import com.zalralix.util.MiText;
import com.zalralix.util.text.internal.MiPropertyText;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public final class McTextFactory {

	private McTextFactory() {
	}

	/**
	 * Texts from the property bundle of the given base name, loaded by the owner's class loader
	 * for the default locale. A key the bundle lacks throws a MissingResourceException.
	 */
	public static MiTextFactory.MiLocalize property(final MiPropertyText owner, final String bundleName) {
		final ClassLoader classLoader = owner.getClass().getClassLoader();
		return new MiTextFactory.MiLocalize() {

			@Override
			public MiText term(final String key, final String... args) {
				final String pattern = ResourceBundle.getBundle(bundleName, Locale.getDefault(), classLoader).getString(key);
				return McText.text(MessageFormat.format(pattern, (Object[]) args));
			}
		};
	}
}
