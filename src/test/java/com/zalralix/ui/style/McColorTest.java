/*
 * Checks McColor's named colours and their reverse lookup, the parsing of rgb= colour keys in hex
 * and decimal forms, the RGB to HSL conversion and back, and McThemeColors.blend's mixing and
 * caching. Bad input, such as an unknown name, a component above 255 or a malformed rgb= key, must
 * throw McError, except a part that is not a number, which throws NumberFormatException.
 */
package com.zalralix.ui.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.util.McKey;
import com.zalralix.util.McOpt;
import com.zalralix.util.errorhandling.McError;

import org.eclipse.swt.graphics.RGB;
import org.junit.jupiter.api.Test;

class McColorTest {

	@Test
	void namedColorsAndTheirNames() {
		assertEquals(McColor.rgb(0, 0, 255), McColor.namedColor(McKey.key("blue")));
		// The reverse lookup gives AQUA for 0, 255, 255, and a colour with no name gives an
		// undefined key.
		assertEquals(McKey.key("AQUA"), McColor.getColorName(McColor.rgb(0, 255, 255)));
		assertFalse(McColor.getColorName(McColor.rgb(1, 2, 3)).isDefined());
		assertThrows(McError.class, () -> McColor.namedColor(McKey.key("no such colour")));
		assertThrows(McError.class, () -> McColor.rgb(0, 256, 0));
	}

	@Test
	void parseRgbColorReadsHexAndDecimalFormsOnlyBehindThePrefix() {
		assertEquals(McOpt.opt(McColor.rgb(255, 128, 0)), McColor.parseRgbColor(McKey.key("rgb=#FF8000")));
		// Leading spaces are allowed, and the decimal form takes commas followed by spaces;
		// without the rgb= prefix nothing is parsed and none is returned.
		assertEquals(McOpt.opt(McColor.rgb(255, 128, 0)), McColor.parseRgbColor(McKey.key(" rgb=255, 128, 0")));
		assertTrue(McColor.parseRgbColor(McKey.key("#ff8000")).isNone());
		// Hex needs six digits, so four, as in ff80, are an error, as are two decimal parts or a
		// part above 255.
		assertThrows(McError.class, () -> McColor.parseRgbColor(McKey.key("rgb=#ff80")));
		assertThrows(McError.class, () -> McColor.parseRgbColor(McKey.key("rgb=1,2")));
		assertThrows(NumberFormatException.class, () -> McColor.parseRgbColor(McKey.key("rgb=1,x,3")));
		assertThrows(McError.class, () -> McColor.parseRgbColor(McKey.key("rgb=300,0,0")));
	}

	@Test
	void hslConversionRoundTrips() {
		float[] hsl = McColor.rgbToHsl(new RGB(255, 0, 0));
		// Pure red has hue 0, full saturation and lightness 0.5.
		assertEquals(0f, hsl[0], 0.01f);
		assertEquals(1f, hsl[1], 0.01f);
		assertEquals(0.5f, hsl[2], 0.01f);
		for (RGB rgb : new RGB[] { new RGB(255, 0, 0), new RGB(30, 144, 255), new RGB(90, 90, 90) }) {
			float[] values = McColor.rgbToHsl(rgb);
			RGB back = McColor.hslToRgb(values[0], values[1], values[2]);
			// Converting back may round each channel, so up to 2 off per channel is allowed.
			assertEquals(rgb.red, back.red, 2, rgb.toString());
			assertEquals(rgb.green, back.green, 2, rgb.toString());
			assertEquals(rgb.blue, back.blue, 2, rgb.toString());
		}
		// Hue 360 wraps to 0; full saturation at lightness 0.25 gives half of 255 in red, and
		// 127.5 comes out as 127.
		assertEquals(new RGB(127, 0, 0), McColor.hslToRgb(360, 1, 0.25f), "hue 360 is hue 0");
		assertThrows(IllegalArgumentException.class, () -> McColor.hslToRgb(0, 1.5f, 0.5f));
	}

	@Test
	void blendMixesByRatioClampsAndCachesTheResult() {
		RGB blend = McThemeColors.blend(new RGB(0, 100, 200), new RGB(100, 200, 0), 0.25);
		// Ratio 0.25 moves a quarter of the way from the first colour to the second: 0 + 25 = 25,
		// 100 + 25 = 125, 200 - 50 = 150.
		assertEquals(new RGB(25, 125, 150), blend);
		// A repeat blend of equal inputs returns the very same cached RGB object.
		assertSame(blend, McThemeColors.blend(new RGB(0, 100, 200), new RGB(100, 200, 0), 0.25));
		assertEquals(new RGB(75, 175, 50), McThemeColors.blend(new RGB(0, 100, 200), new RGB(100, 200, 0), 0.75));
		// White mixed with white stays at 255 on each channel, the top of the range.
		assertEquals(new RGB(255, 255, 255), McThemeColors.blend(new RGB(255, 255, 255), new RGB(255, 255, 255), 0.5));
	}
}
