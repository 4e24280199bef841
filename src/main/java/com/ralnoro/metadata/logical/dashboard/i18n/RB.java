package com.ralnoro.metadata.logical.dashboard.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The dashboard plug-in's strings, from the Messages bundle of this package.
 */
public class RB {

	private static final String BUNDLE = "com.ralnoro.metadata.logical.dashboard.i18n.Messages";

	/**
	 * @return the string of the key in the default locale
	 */
	public static String getString(String key) {
		return getStringResource(key, Locale.getDefault());
	}

	/**
	 * @return the string of the key in the default locale
	 */
	public static String getStringResource(String key) {
		return getStringResource(key, Locale.getDefault());
	}

	/**
	 * @return the string of the key in the locale
	 */
	public static String getStringResource(String key, Locale locale) {
		// An unknown key throws MissingResourceException. A locale without its own bundle falls
		// back as ResourceBundle does.
		return ResourceBundle.getBundle(BUNDLE, locale).getString(key);
	}

	/**
	 * @return the pattern of the key filled with the one argument
	 */
	public static String getStringResource(String key, Object arg) {
		// arg has the static type Object, so even an array fills only {0}.
		return formatString(key, arg);
	}

	/**
	 * @return the pattern of the key filled with the arguments
	 */
	public static String formatString(String key, Object... args) {
		// MessageFormat rules apply: {0} is the first argument, and a single quote in the pattern
		// quotes text.
		return MessageFormat.format(getStringResource(key), args);
	}
}
