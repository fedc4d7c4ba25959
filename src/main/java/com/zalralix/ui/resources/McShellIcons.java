/*
 * Builds and caches the application window icons for the current operating system: seven sizes
 * from 16 to 512 pixels. Windows and macOS each have their own icon keys, and any other system
 * throws. Each image is resolved through the resource factory and the icon's get, so a missing key
 * yields the placeholder image rather than null. The static array is reused by later calls, and
 * dispose releases the images.
 */
package com.zalralix.ui.resources;

import com.zalralix.os.McOSToolbox;
import com.zalralix.util.errorhandling.McError;
import com.zalralix.util.icons.MeGeneralIconsProvider;

import org.eclipse.swt.graphics.Image;

public class McShellIcons {
	/**
	 * Stays null until a getIcons call succeeds. After that, every call returns the same array.
	 */
	private static Image[] windowIcons = null;

	public static Image[] getIcons() {
		if (windowIcons != null) {
			return windowIcons;
		}

		MiResourceFactory resourceFactory = McResourceFactory.getInstance();
		switch (McOSToolbox.getOS()) {
		case WINDOWS:
			windowIcons = new Image[7];
			// Indices run from smallest to largest size, in the same order for both systems.
			windowIcons[0] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_16.get()).get();
			windowIcons[1] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_32.get()).get();
			windowIcons[2] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_48.get()).get();
			windowIcons[3] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_64.get()).get();
			windowIcons[4] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_128.get()).get();
			windowIcons[5] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_256.get()).get();
			windowIcons[6] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_512.get()).get();
			return windowIcons;
		case MACOS:
			windowIcons = new Image[7];
			windowIcons[0] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_16_MAC.get()).get();
			windowIcons[1] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_32_MAC.get()).get();
			windowIcons[2] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_48_MAC.get()).get();
			windowIcons[3] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_64_MAC.get()).get();
			windowIcons[4] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_128_MAC.get()).get();
			windowIcons[5] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_256_MAC.get()).get();
			windowIcons[6] = resourceFactory.createIcon(MeGeneralIconsProvider.SYSTEM_CLIENT_512_MAC.get()).get();
			return windowIcons;
		default:
			// The field is still null on this path, so a later call tries again and throws again.
			throw McError.createNotSupported("OS not supported: " + McOSToolbox.getOS());
		}
	}

	/**
	 * These images come from the resource manager's per-descriptor cache. That cache creates a
	 * disposed entry again the next time it is requested.
	 */
	public static void dispose() {
		if (windowIcons == null) {
			return;
		} else {
			for (Image img : windowIcons) {
				if (!img.isDisposed()) {
					img.dispose();
				}
			}
		}

	}
}
