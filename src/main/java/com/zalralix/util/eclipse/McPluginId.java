package com.zalralix.util.eclipse;

/**
 * The full id of a plug-in's contribution, such as an extension point.
 */
public final class McPluginId {

	private final String id;

	private McPluginId(String id) {
		this.id = id;
	}

	public static McPluginId create(String id) {
		return new McPluginId(id);
	}

	@Override
	public String toString() {
		return id;
	}
}
