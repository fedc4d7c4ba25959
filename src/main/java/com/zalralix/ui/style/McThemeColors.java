/*
 * Blends two SWT RGB colors by a linear weight and caches each result in a static three-level map
 * keyed by first color, then second color, then ratio. A repeated request for the same triple
 * returns the same cached RGB instance. Entries are never removed, so the cache grows by one for
 * each distinct triple. The class also picks a system highlight color that depends on the
 * operating system.
 */
package com.zalralix.ui.style;

import com.zalralix.os.McOSToolbox;
import com.zalralix.ui.resources.McResourceManager;
import com.zalralix.util.errorhandling.McError;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;

public final class McThemeColors {

	private static final Map<RGB, Map<RGB, Map<Double, RGB>>> blendFunctionMap = new HashMap<>();

	/**
	 * On a full cache hit the stored color is returned; otherwise the missing inner map levels are
	 * created, the blend is computed and stored.
	 */
	public static RGB blend(final RGB color1, final RGB color2, final double ratio2) {
		final Map<RGB, Map<Double, RGB>> mapLevel2 = blendFunctionMap.get(color1);
		if (mapLevel2 != null) {
			final Map<Double, RGB> mapLevel3 = mapLevel2.get(color2);
			if (mapLevel3 != null) {
				// Ratios are keyed by Double equality, so 0.1 + 0.2 and 0.3 land in separate
				// entries.
				final Double ratio = Double.valueOf(ratio2);
				final RGB result = mapLevel3.get(ratio);
				if (result != null) {
					return result;
				} else {
					final RGB theResult = internalCalculateBlend(color1, color2, ratio2);
					mapLevel3.put(ratio, theResult);
					return theResult;
				}
			} else {
				final RGB result = internalCalculateBlend(color1, color2, ratio2);
				final Map<Double, RGB> mLevel3 = new HashMap<>();
				mLevel3.put(Double.valueOf(ratio2), result);
				mapLevel2.put(color2, mLevel3);
				return result;
			}
		} else {
			final RGB result = internalCalculateBlend(color1, color2, ratio2);
			final Map<Double, RGB> mLevel3 = new HashMap<>();
			mLevel3.put(Double.valueOf(ratio2), result);
			final Map<RGB, Map<Double, RGB>> mLevel2 = new HashMap<>();
			mLevel2.put(color2, mLevel3);
			blendFunctionMap.put(color1, mLevel2);
			return result;
		}
	}

	private static RGB internalCalculateBlend(final RGB color1, final RGB color2, final double ratio2) {
		assert ratio2 >= 0.0 && ratio2 <= 1.0 : "The ratio must be >= 0 and <=1";

		// ratio2 weights color2 and ratio1 weights color1, so ratio2 = 0.25 gives 75% of color1.
		final double ratio1 = 1 - ratio2;

		// blend red, green and blue
		final int red = blend(color1.red, color2.red, ratio1, ratio2);
		final int green = blend(color1.green, color2.green, ratio1, ratio2);
		final int blue = blend(color1.blue, color2.blue, ratio1, ratio2);

		// make new color
		return new RGB(red, green, blue);
	}

	private static int blend(final int c1, final int c2, final double ratio1, final double ratio2) {
		// Each part is rounded on its own before summing, so 255 and 255 at 0.5 give 128 + 128 =
		// 256, which the clamp brings to 255.
		final int component1 = (int) Math.round(c1 * ratio1);
		final int component2 = (int) Math.round(c2 * ratio2);
		return Math.max(Math.min(component1 + component2, 255), 0);
	}

	public static RGB getDefaultHighLightColor() {
		// Only Windows and macOS are handled; any other OS throws McError.
		switch (McOSToolbox.getOS()) {
		case WINDOWS:
			return McResourceManager.getInstance().getSystemColor(SWT.COLOR_LIST_SELECTION).getRGB();
		case MACOS:
			return McResourceManager.getInstance().getSystemColor(SWT.COLOR_TITLE_BACKGROUND).getRGB();
		default:
			throw McError.create("OS not supported");
		}
	}

}
