package com.zalralix.util.icons;

import com.zalralix.util.McKey;
import com.zalralix.util.MiKey;

/**
 * Keys of the client's general icons; each key names the icon's file in an icon-set.
 */
public enum MeGeneralIconsProvider {
	SYSTEM_CLIENT_16,
	SYSTEM_CLIENT_32,
	SYSTEM_CLIENT_48,
	SYSTEM_CLIENT_64,
	SYSTEM_CLIENT_128,
	SYSTEM_CLIENT_256,
	SYSTEM_CLIENT_512,
	SYSTEM_CLIENT_16_MAC,
	SYSTEM_CLIENT_32_MAC,
	SYSTEM_CLIENT_48_MAC,
	SYSTEM_CLIENT_64_MAC,
	SYSTEM_CLIENT_128_MAC,
	SYSTEM_CLIENT_256_MAC,
	SYSTEM_CLIENT_512_MAC;

	public MiKey get() {
		return McKey.key(name());
	}
}
