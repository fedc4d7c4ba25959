/*
 * Immutable RGB color value whose channels are checked to 0..255, plus helpers that turn names,
 * strings and HSL triples into colors and back. A static table, filled once from the MeColorName
 * constants, maps each constant's name key to one shared instance. namedColor and color read from
 * this table, and getColorName searches it by value. parseRgbColor reads the "rgb=#RRGGBB" and
 * "rgb=r,g,b" forms, while rgbToHsl and hslToRgb convert between SWT RGB values and
 * hue/saturation/lightness using the private chroma helper. Equality and hashing use the three
 * channels only, and the lookup by value depends on that.
 */
package com.zalralix.ui.style;

import com.zalralix.util.McKey;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;
import com.zalralix.util.errorhandling.McError;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiMap;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;

final public class McColor {
	/**
	 * Fixed palette of named colors; each constant builds a fresh McColor, and the static block
	 * below calls getColor once per constant to fill the lookup table.
	 */
	public static enum MeColorName {
		AQUA {
			@Override
			public McColor getColor() {
				return new McColor(0, 255, 255);
			}
		},
		BLACK {
			@Override
			public McColor getColor() {
				return new McColor(0, 0, 0);
			}
		},
		BLUE {
			@Override
			public McColor getColor() {
				return new McColor(0, 0, 255);
			}
		},
		FUCHSIA {
			@Override
			public McColor getColor() {
				return new McColor(255, 0, 255);
			}
		},
		GRAY {
			@Override
			public McColor getColor() {
				return new McColor(128, 128, 128);
			}
		},
		GREEN {
			@Override
			public McColor getColor() {
				return new McColor(0, 128, 0);
			}
		},
		LIME {
			@Override
			public McColor getColor() {
				return new McColor(0, 255, 0);
			}
		},
		MAROON {
			@Override
			public McColor getColor() {
				return new McColor(128, 0, 0);
			}
		},
		NAVY {
			@Override
			public McColor getColor() {
				return new McColor(0, 0, 128);
			}
		},
		OLIVE {
			@Override
			public McColor getColor() {
				return new McColor(128, 128, 0);
			}
		},
		ORANGE {
			@Override
			public McColor getColor() {
				return new McColor(255, 165, 0);
			}
		},
		PURPLE {
			@Override
			public McColor getColor() {
				return new McColor(128, 0, 128);
			}
		},
		RED {
			@Override
			public McColor getColor() {
				return new McColor(255, 0, 0);
			}
		},
		SILVER {
			@Override
			public McColor getColor() {
				return new McColor(192, 192, 192);
			}
		},
		TEAL {
			@Override
			public McColor getColor() {
				return new McColor(0, 128, 128);
			}
		},
		WHITE {
			@Override
			public McColor getColor() {
				return new McColor(255, 255, 255);
			}
		},
		YELLOW {
			@Override
			public McColor getColor() {
				return new McColor(255, 255, 0);
			}
		};

		/**
		 * McColor's static initializer calls this once per constant; McColor.color hands out the
		 * instance stored in the table rather than a new one.
		 */
		abstract protected McColor getColor();
	}

	private final int red;
	private final int green;
	private final int blue;
	/**
	 * Keyed by McKey.key of the enum constant's name; the 17 palette values are all distinct, so
	 * getColorName maps each of them back to exactly one key.
	 */
	static private final MiMap<MiKey, McColor> namedColors = McTypeSafe.createHashMap();
	static {
		for(MeColorName colorName : MeColorName.values()) {
			namedColors.put(McKey.key(colorName.toString()), colorName.getColor());
		}
	}

	/**
	 * Private, so every instance passes the per-channel range check; e.g. rgb(0, 256, 0) fails on
	 * green and throws the McError that names that channel.
	 */
	private McColor(int red, int green, int blue) {
		if((red < 0) || (red > 255)) {
			throw McError.create("Illegal value of red in rgb color: '" + red + "'");
		}
		if((green < 0) || (green > 255)) {
			throw McError.create("Illegal value of green in rgb color: '" + green + "'");
		}
		if((blue < 0) || (blue > 255)) {
			throw McError.create("Illegal value of blue in rgb color: '" + blue + "'");
		}
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	static public McColor rgb(int red, int green, int blue) {
		return new McColor(red, green, blue);
	}

	/**
	 * An unknown key throws rather than returning empty; the instance returned is the one stored
	 * when the class loaded, shared by all callers.
	 */
	static public McColor namedColor(MiKey colorName) {
		if(namedColors.containsKeyTS(colorName)) {
			return namedColors.getTS(colorName);
		} else {
			throw McError.create("Unknown named color: " + colorName.asString());
		}
	}

	/**
	 * Goes through the table with the constant's name, so it returns the same shared instance that
	 * namedColor returns for that name.
	 */
	static public McColor color(MeColorName color) {
		return namedColor(McKey.key(color.toString()));
	}

	public RGB asRGB() {
		return new RGB(red, green, blue);
	}

	/**
	 * Returns none only when the canonical text lacks the "rgb=" prefix; a spec that has the
	 * prefix but is malformed throws. "rgb=#ff8000" is 11 characters (5 of prefix plus 6 hex
	 * digits) and yields r=255, g=128, b=0. "rgb=255, 128, 0" is split on commas, each part is
	 * trimmed, and the parts are parsed as decimals. Non-numeric parts make Integer.parseInt
	 * throw, and the constructor rejects values outside 0..255.
	 */
	static public MiOpt<McColor> parseRgbColor(MiKey colorString) {
		String colSpec = colorString.asCanonical();
		if(colSpec.startsWith("rgb=")) {
			if(colSpec.startsWith("rgb=#")) {
				if(colSpec.length() != 11) {
					throw McError.create("Illegal rgb color format: '" + colSpec + "'");
				}
				int r = Integer.parseInt(colSpec.substring(5, 7), 16);
				int g = Integer.parseInt(colSpec.substring(7, 9), 16);
				int b = Integer.parseInt(colSpec.substring(9, 11), 16);
				return McOpt.opt(new McColor(r, g, b));
			} else {
				// StringUtils.split treats adjacent separators as one, so "rgb=1,,2,3" still
				// yields three parts.
				String[] colSpecs = StringUtils.split(colSpec.substring(4), ",");
				if(colSpecs.length != 3) {
					throw McError.create("Illegal rgb color format: '" + colSpec + "'");
				}
				int r = Integer.parseInt(colSpecs[0].trim(), 10);
				int g = Integer.parseInt(colSpecs[1].trim(), 10);
				int b = Integer.parseInt(colSpecs[2].trim(), 10);
				return McOpt.opt(new McColor(r, g, b));
			}
		} else {
			return McOpt.none();
		}
	}

	/**
	 * HSL chroma (1 - |2L - 1|) * S written as two branches; e.g. S=1, L=0.25 gives 0.5, and both
	 * branches give S at L=0.5.
	 */
	private static float chroma(float saturation, float lightness) {
		if(lightness <= 0.5f) {
			return (2.0f * lightness) * saturation;
		} else {
			return (2.0f - (2.0f * lightness)) * saturation;
		}
	}

	/**
	 * Lightness is the midpoint of the largest and smallest channel scaled to 0..1, while C stays
	 * on the 0..255 scale, so saturation is divided by 255 only at the end. Example red (255,0,0):
	 * lightness 0.5, C 255, saturation 255/1/255 = 1. Hue is SWT's HSB hue, which HSL shares, so
	 * the result is {0, 1, 0.5}.
	 */
	public static float[] rgbToHsl(RGB rgb) {
		int M = Math.max(rgb.red, Math.max(rgb.green, rgb.blue));
		int m = Math.min(rgb.red, Math.min(rgb.green, rgb.blue));
		float lightness = (0.5f * M + 0.5f * m) / 255.0f;
		float C = M - m;
		float saturation;
		// A grey has no spread between channels; this branch also covers lightness 0 and 1, where
		// the formulas below would divide by zero.
		if(M == m) {
			saturation = 0;
		} else if(lightness <= 0.5f) {
			saturation = C / (2 * lightness);
		} else {
			saturation = C / (2 - 2 * lightness);
		}
		float hue = rgb.getHSB()[0];
		return new float[] {hue, saturation / 255.0f, lightness};
	}

	/**
	 * Returns an RGB color from the given float hue, saturation and lightness.
	 * <br> The hue is in the range [0,360], saturation and lightness in the range [0,1].
	 *
	 * <p>The RGB color values returned can be used to create
	 * a color using the SWT <code>new Color (Device device, RGB rgb)</code> constructor.</p>
	 *
	 * @param hue the color's hue value in the range 0..360
	 * @param saturation a float in the range 0..1 indicating the saturation
	 * @param lightness a float in the range 0..1 indicating the lightness
	 *
	 * @return an RGB value with the desired color components
	 *
	 * @exception IllegalArgumentException <ul>
	 *   <li>ERROR_INVALID_ARGUMENT - if any of hue ([0, 360]), saturation ([0, 1]), or lightness ([0, 1]) are out of range</li>
	 *   </ul>
	 */
	public static RGB hslToRgb(float hue, float saturation, float lightness) {
		// hue: 0..360 saturation/lightness: 0..1
		if(hue < 0 || hue > 360 || saturation < 0 || saturation > 1 || lightness < 0 || lightness > 1) {
			SWT.error(SWT.ERROR_INVALID_ARGUMENT);
		}

		//NB: note that these are returned in r,g,b order but are in the range [0,255] (integers)
		final float huef = hue / 60;
		// Example hue 120, S 1, L 0.25: huef 2, chroma 0.5, ichroma (int)127.5 = 127, x =
		// 0.5*(1-|0-1|) = 0, so the sector 2..3 branch gives base (0,127,0), and m = 0.25-0.25 = 0
		// gives (0,127,0).
		final float chroma = chroma(saturation, lightness);
		final int ichroma = (int)(chroma * 255);
		final float x = chroma * (1 - Math.abs((huef % 2) - 1));
		final int ix = (int)(x * 255);
		RGB baseRgb;
		// huef selects the 60-degree hue sector, which decides which channel gets the chroma and
		// which gets x. Hue 360 is hue 0 and falls into the last sector, where x is 0.
		if(0 <= huef && huef < 1) {
			baseRgb = new RGB(ichroma, ix, 0);
		} else if(1 <= huef && huef < 2) {
			baseRgb = new RGB(ix, ichroma, 0);
		} else if(2 <= huef && huef < 3) {
			baseRgb = new RGB(0, ichroma, ix);
		} else if(3 <= huef && huef < 4) {
			baseRgb = new RGB(0, ix, ichroma);
		} else if(4 <= huef && huef < 5) {
			baseRgb = new RGB(ix, 0, ichroma);
		} else if(5 <= huef && huef <= 6) {
			baseRgb = new RGB(ichroma, 0, ix);
		} else {
			baseRgb = new RGB(0, 0, 0);
		}
		// m raises all three channels by the same amount so that the average of the largest and
		// smallest channel matches the requested lightness; it is truncated to an int once and
		// added to each channel.
		final float m = lightness - (0.5f * chroma);
		int im = (int)(m * 255);

		return new RGB(baseRgb.red + im, baseRgb.green + im, baseRgb.blue + im);
	}

	/**
	 * Linear scan of the table using equals, so any rgb(...) instance whose channels match a
	 * palette value is found; a color outside the palette gives McKey.undefined().
	 */
	public static MiKey getColorName(McColor color) {
		for(Map.Entry<MiKey, McColor> namedColor: namedColors.entrySetTS()) {
			if(namedColor.getValue().equals(color)) {
				return namedColor.getKey();
			}
		}
		return McKey.undefined();
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("McColor: ").append("rgb(").append(red).append(",").append(green).append(",").append(blue).append(")");
		return sb.toString();
	}

	/**
	 * Combines only the three channels, matching equals, so equal colors from rgb() and from the
	 * palette hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + blue;
		result = prime * result + green;
		result = prime * result + red;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		if(getClass() != obj.getClass()) {
			return false;
		}
		McColor other = (McColor)obj;
		if(blue != other.blue) {
			return false;
		}
		if(green != other.green) {
			return false;
		}
		if(red != other.red) {
			return false;
		}
		return true;
	}

}
