package com.zalralix.util.configuration;

/**
 * Names of the system properties that configure the client.
 */
public final class McSystemProperty {

	/**
	 * "true" turns developer mode on.
	 */
	public static final String IS_DEVELOPER = "com.zalralix.developer";

	private McSystemProperty() {
	}
}
