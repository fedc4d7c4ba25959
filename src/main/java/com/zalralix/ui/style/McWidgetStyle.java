/*
 * Holds a widget's visual and number-format settings as an immutable value in which every property
 * is in one of three states: unset, set to the platform's standard, or set to an explicit value.
 * The nested builder collects these states through fluent setters or by overlaying an existing
 * style with apply, and build turns them into a style, handing back one shared empty instance when
 * nothing is set. Chart settings are kept apart in a chart-style builder and stored in the style
 * as a finished chart style. Getters expose each property as an optional plus a separate standard
 * flag, equality and hashing tell all three states apart, and getFont merges the font settings
 * onto a font the caller supplies.
 */
package com.zalralix.ui.style;

import com.zalralix.ui.attributes.McFontDescriptor;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiBuilder;
import com.zalralix.util.MiOpt;
import com.zalralix.util.MiOptional;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Instances come only from build() or the shared empty style, because the constructor is private.
 * All fields are final and each holder is immutable, so a built style does not change when its
 * builder is changed later: the builder swaps whole holders rather than altering them.
 */
public final class McWidgetStyle implements MiWidgetStyle {

	/**
	 * Starts with every property unset. Each setter replaces exactly one holder and returns this
	 * for chaining. A later call for the same property overwrites an earlier one, whether the
	 * earlier call stored a value or the standard marker.
	 */
	public static final class McBuilder implements MiBuilder<MiWidgetStyle>, MiWidgetStyleModifier<McBuilder>, MiOptional {

		/**
		 * Each property starts as the shared unset holder. standard() and value() later replace
		 * it, which is how isDefined tells a touched property from an untouched one.
		 */
		private McStdValue<McColor> foregroundColor = McStdValue.undefined();
		private McStdValue<McColor> linkForegroundColor = McStdValue.undefined();
		private McStdValue<McColor> linkForegroundColorOnHover = McStdValue.undefined();
		private McStdValue<McColor> linkDisabledForegroundColor = McStdValue.undefined();
		private McStdValue<McColor> backgroundColor = McStdValue.undefined();
		private McStdValue<Image> backgroundImage = McStdValue.undefined();
		private McStdValue<String> fontName = McStdValue.undefined();
		private McStdValue<Integer> fontHeight = McStdValue.undefined();
		private McStdValue<Boolean> bold = McStdValue.undefined();
		private McStdValue<Boolean> italic = McStdValue.undefined();
		private McStdValue<Boolean> underline = McStdValue.undefined();
		private McStdValue<Boolean> linkUnderline = McStdValue.undefined();
		private McStdValue<Boolean> linkUnderlineOnHover = McStdValue.undefined();

		private McStdValue<MiSpellingStyle> spelling = McStdValue.undefined();

		private McStdValue<MeTextJustification> justify = McStdValue.undefined();
		private McStdValue<Byte> decimalCount = McStdValue.undefined();
		private McStdValue<Boolean> zeroSuppression = McStdValue.undefined();
		private McStdValue<MeNegativeNumberFormat> negativeNumberFormat = McStdValue.undefined();
		private McStdValue<Integer> multilineRowHeight = McStdValue.undefined();
		private McStdValue<MiWidgetStylePalette> palette = McStdValue.undefined();
		private McStdValue<Boolean> border = McStdValue.undefined();
		private McStdValue<Boolean> margins = McStdValue.undefined();
		private McStdValue<Boolean> hasBackground = McStdValue.undefined();
		private McStdValue<Boolean> readOnly = McStdValue.undefined();
		private McStdValue<Boolean> canBeShortened = McStdValue.undefined();

		/**
		 * Chart settings live here rather than in holders of their own. The chart setters forward
		 * to this builder in place, and apply replaces it outright.
		 */
		private McChartStyle.McBuilder chartBuilder = new McChartStyle.McBuilder();

		public static McBuilder newInstance() {
			return new McBuilder();
		}

		/**
		 * Copies the source's states into a fresh builder. See apply for which states carry over
		 * and which are left as unset.
		 */
		public static McBuilder of(MiWidgetStyle widgetStyle) {
			McBuilder builder = newInstance();
			builder.apply(widgetStyle);
			return builder;
		}

		@Override
		public McBuilder foregroundColor(McColor color) {
			// Passing null stores a holder that counts as defined for isDefined but whose get() is
			// empty. So build() still returns a real style, while the getter on that style reports
			// no color.
			foregroundColor = McStdValue.value(color);
			return this;
		}

		@Override
		public McBuilder setStandardForegroundColor() {
			// The standard marker is one shared object with no value. Unlike unset, it makes
			// isDefined true, and it makes isStandardForegroundColor true on the built style.
			foregroundColor = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder linkForegroundColor(McColor color) {
			linkForegroundColor = McStdValue.value(color);
			return this;
		}

		@Override
		public McBuilder setStandardLinkForegroundColor() {
			linkForegroundColor = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder linkHoverForegroundColor(McColor color) {
			linkForegroundColorOnHover = McStdValue.value(color);
			return this;
		}

		@Override
		public McBuilder setStandardLinkHoverForegroundColor() {
			linkForegroundColorOnHover = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder linkDisabledForegroundColor(McColor color) {
			linkDisabledForegroundColor = McStdValue.value(color);
			return this;
		}

		@Override
		public McBuilder setStandardLinkDisabledForegroundColor() {
			linkDisabledForegroundColor = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder backgroundColor(McColor color) {
			backgroundColor = McStdValue.value(color);
			return this;
		}

		@Override
		public McBuilder backgroundImage(Image image) {
			// The image has no standard setter in this builder. apply turns hasBackground on when
			// it copies an image, but this setter leaves hasBackground as it is.
			backgroundImage = McStdValue.value(image);
			return this;
		}

		@Override
		public McBuilder setStandardBackgroundColor() {
			backgroundColor = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder fontName(String fontNameValue) {
			fontName = McStdValue.value(fontNameValue);
			return this;
		}

		@Override
		public McBuilder setStandardFontName() {
			fontName = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder fontHeight(Integer fontHeightValue) {
			fontHeight = McStdValue.value(fontHeightValue);
			return this;
		}

		@Override
		public McBuilder setStandardFontHeight() {
			fontHeight = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setBold(boolean boldValue) {
			// The primitive is boxed into a Boolean holder. getFont reads it and falls back to the
			// default font's bold bit only when this property stays unset or standard.
			bold = McStdValue.value(boldValue);
			return this;
		}

		@Override
		public McBuilder setStandardBold() {
			bold = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setItalic(boolean italicValue) {
			italic = McStdValue.value(italicValue);
			return this;
		}

		@Override
		public McBuilder setStandardItalic() {
			italic = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setUnderline(boolean underlineValue) {
			underline = McStdValue.value(underlineValue);
			return this;
		}

		@Override
		public McBuilder setStandardUnderline() {
			underline = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setLinkUnderline(boolean underlineValue) {
			linkUnderline = McStdValue.value(underlineValue);
			return this;
		}

		@Override
		public McBuilder setStandardLinkUnderline() {
			linkUnderline = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setLinkHoverUnderline(boolean underlineValue) {
			linkUnderlineOnHover = McStdValue.value(underlineValue);
			return this;
		}

		@Override
		public McBuilder setStandardLinkHoverUnderline() {
			linkUnderlineOnHover = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setSpelling(MiSpellingStyle spellingStyle) {
			spelling = McStdValue.value(spellingStyle);
			return this;
		}

		@Override
		public McBuilder setStandardSpelling() {
			spelling = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setJustify(MeTextJustification justificationValue) {
			justify = McStdValue.value(justificationValue);
			return this;
		}

		/**
		 * Maps an SWT alignment constant to a justification by exact equality. SWT.CENTER gives
		 * CENTER and SWT.RIGHT gives RIGHT. Every other int falls through to LEFT, including
		 * SWT.LEFT, zero, and a value carrying extra style bits such as SWT.CENTER | SWT.WRAP.
		 */
		public McBuilder setJustify(int swtAlignment) {
			MeTextJustification justificationValue = MeTextJustification.LEFT;
			if (swtAlignment == SWT.CENTER) {
				justificationValue = MeTextJustification.CENTER;
			} else if (swtAlignment == SWT.RIGHT) {
				justificationValue = MeTextJustification.RIGHT;
			}
			// Delegates to the enum overload, so the holder is stored exactly as for a direct call
			// with the enum.
			return setJustify(justificationValue);
		}

		@Override
		public McBuilder setStandardJustify() {
			justify = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setDecimalCount(byte decimalCountValue) {
			// Stored as a Byte, so the count can range from -128 to 127. No range check is made
			// here.
			decimalCount = McStdValue.value(decimalCountValue);
			return this;
		}

		@Override
		public McBuilder setStandardDecimalCount() {
			decimalCount = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setStandardZeroSuppression() {
			zeroSuppression = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setZeroSuppression(boolean zeroSuppressionValue) {
			zeroSuppression = McStdValue.value(zeroSuppressionValue);
			return this;
		}

		@Override
		public McBuilder setStandardNegativeNumberFormat() {
			negativeNumberFormat = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setNegativeNumberFormat(MeNegativeNumberFormat negativeNumberFormatValue) {
			negativeNumberFormat = McStdValue.value(negativeNumberFormatValue);
			return this;
		}

		@Override
		public McBuilder setMultilineRowHeight(Integer rowHeight) {
			// On the built style, isMultiline treats only a height above 1 as multiline. A null
			// here gives a defined holder with an empty getter, and that reads as 1 there.
			multilineRowHeight = McStdValue.value(rowHeight);
			return this;
		}

		@Override
		public McBuilder setStandardMultilineRowHeight() {
			multilineRowHeight = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setPalette(MiWidgetStylePalette stylePalette) {
			// The builder has no standard setter for the palette. apply can still copy a standard
			// palette from a source style.
			palette = McStdValue.value(stylePalette);
			return this;
		}

		@Override
		public McBuilder setChartOrientation(MeOrientation chartOrientation) {
			// Chart setters change chartBuilder in place. apply replaces that builder, so any
			// chart setting made before apply is lost. To keep such settings, call apply first and
			// the chart setters afterwards.
			chartBuilder.chartOrientation(chartOrientation);
			return this;
		}

		@Override
		public McBuilder setTextOrientation(Double textOrientation) {
			chartBuilder.textOrientation(textOrientation);
			return this;
		}

		@Override
		public McBuilder setShowLabels(boolean showLabels) {
			chartBuilder.showLabels(showLabels);
			return this;
		}

		@Override
		public McBuilder setShowLegend(boolean showLegend) {
			chartBuilder.showLegend(showLegend);
			return this;
		}

		@Override
		public McBuilder setShowGridLines(boolean showGridLines) {
			chartBuilder.showGridLines(showGridLines);
			return this;
		}

		@Override
		public McBuilder setGridLinesColor(McColor color) {
			chartBuilder.gridLinesColor(color);
			return this;
		}

		@Override
		public McBuilder setStandardGridLinesColor() {
			chartBuilder.setStandardGridLinesColor();
			return this;
		}

		@Override
		public McBuilder setHasBorder(boolean showBorder) {
			border = McStdValue.value(showBorder);
			return this;
		}

		@Override
		public McBuilder setStandardBorder() {
			border = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setHasMargins(boolean takeMargins) {
			margins = McStdValue.value(takeMargins);
			return this;
		}

		@Override
		public McBuilder setStandardMargins() {
			margins = McStdValue.standard();
			return this;
		}

		@Override
		public McBuilder setHasBackground(boolean showBackground) {
			// apply also writes this flag as a side effect of copying a background color or image.
			// An explicit call made after apply is what decides the final value.
			hasBackground = McStdValue.value(showBackground);
			return this;
		}

		@Override
		public McBuilder setReadOnly(boolean isReadOnly) {
			readOnly = McStdValue.value(isReadOnly);
			return this;
		}

		@Override
		public McBuilder setCanBeShortened(boolean contentCanBeShortened) {
			canBeShortened = McStdValue.value(contentCanBeShortened);
			return this;
		}

		@Override
		public MiWidgetStyle build() {
			// If every holder is unset and the chart builder reports nothing defined, the result
			// is the single shared empty style rather than a new object. Setting any one property
			// to standard is enough to get a fresh instance. The holders are passed into the style
			// as they are, and the chart builder's current settings are built into a chart style
			// at this moment.
			if (isDefined()) {
				return new McWidgetStyle(
						foregroundColor,
						linkForegroundColor,
						linkForegroundColorOnHover,
						linkDisabledForegroundColor,
						backgroundColor,
						backgroundImage,
						fontName,
						fontHeight,
						bold,
						italic,
						underline,
						linkUnderline,
						linkUnderlineOnHover,
						spelling,
						justify,
						decimalCount,
						zeroSuppression,
						negativeNumberFormat,
						multilineRowHeight,
						palette,
						border,
						margins,
						hasBackground,
						readOnly,
						canBeShortened,
						chartBuilder.build());
			} else {
				// Every empty result is this same object, so empty styles also compare equal by
				// identity.
				return NULL;
			}
		}

		/**
		 * Overlays the source onto this builder one property at a time. A property the source
		 * marks as standard becomes standard here, and a property with a value takes that value. A
		 * property that is unset in the source, or that holds a null value, leaves this builder's
		 * current state untouched. The standard check must come first, because the source's getter
		 * returns an empty optional for both standard and unset properties.
		 */
		public McBuilder apply(MiWidgetStyle widgetStyle) {
			// background (color or image)
			if (widgetStyle.isStandardBackgroundColor()) {
				// A standard background color also sets hasBackground to false. For example, if
				// the source has a standard background, hasBackground becomes false even when this
				// builder had it true.
				backgroundColor = McStdValue.standard();
				hasBackground = McStdValue.value(false);
			} else if (widgetStyle.getBackgroundColor().isDefined()) {
				// Copying an explicit color turns hasBackground on.
				backgroundColor = McStdValue.value(widgetStyle.getBackgroundColor().get());
				hasBackground = McStdValue.value(true);
			}
			// The image is checked after the color and also turns hasBackground on. So a source
			// with a standard color and an image ends with hasBackground true. The image has no
			// standard state to copy.
			if (widgetStyle.getBackgroundImage().isDefined()) {
				backgroundImage = McStdValue.value(widgetStyle.getBackgroundImage().get());
				hasBackground = McStdValue.value(true);
			}
			// foreground
			if (widgetStyle.isStandardForegroundColor()) {
				foregroundColor = McStdValue.standard();
			} else if (widgetStyle.getForegroundColor().isDefined()) {
				foregroundColor = McStdValue.value(widgetStyle.getForegroundColor().get());
			}
			// other font styles
			if (widgetStyle.isStandardFontName()) {
				fontName = McStdValue.standard();
			} else if (widgetStyle.getFontName().isDefined()) {
				fontName = McStdValue.value(widgetStyle.getFontName().get());
			}
			if (widgetStyle.isStandardFontHeight()) {
				fontHeight = McStdValue.standard();
			} else if (widgetStyle.getFontHeight().isDefined()) {
				fontHeight = McStdValue.value(widgetStyle.getFontHeight().get());
			}
			if (widgetStyle.isStandardBold()) {
				bold = McStdValue.standard();
			} else if (widgetStyle.isBold().isDefined()) {
				bold = McStdValue.value(widgetStyle.isBold().get());
			}
			if (widgetStyle.isStandardItalic()) {
				italic = McStdValue.standard();
			} else if (widgetStyle.isItalic().isDefined()) {
				italic = McStdValue.value(widgetStyle.isItalic().get());
			}
			if (widgetStyle.isStandardUnderline()) {
				underline = McStdValue.standard();
			} else if (widgetStyle.isUnderline().isDefined()) {
				underline = McStdValue.value(widgetStyle.isUnderline().get());
			}
			if (widgetStyle.isStandardJustify()) {
				setStandardJustify();
			} else if (widgetStyle.getJustify().isDefined()) {
				justify = McStdValue.value(widgetStyle.getJustify().get());
			}
			if (widgetStyle.isStandardDecimalCount()) {
				setStandardDecimalCount();
			} else if (widgetStyle.getDecimalCount().isDefined()) {
				decimalCount = McStdValue.value(widgetStyle.getDecimalCount().get());
			}
			if (widgetStyle.isStandardZeroSuppression()) {
				zeroSuppression = McStdValue.standard();
			} else if (widgetStyle.isZeroSuppression().isDefined()) {
				zeroSuppression = McStdValue.value(widgetStyle.isZeroSuppression().get());
			}
			if (widgetStyle.isStandardNegativeNumberFormat()) {
				negativeNumberFormat = McStdValue.standard();
			} else if (widgetStyle.getNegativeNumberFormat().isDefined()) {
				negativeNumberFormat = McStdValue.value(widgetStyle.getNegativeNumberFormat().get());
			}
			if (widgetStyle.isStandardMultilineRowHeight()) {
				multilineRowHeight = McStdValue.standard();
			} else if (widgetStyle.getMultilineRowHeight().isDefined()) {
				multilineRowHeight = McStdValue.value(widgetStyle.getMultilineRowHeight().get());
			}
			if (widgetStyle.isStandardLinkForegroundColor()) {
				linkForegroundColor = McStdValue.standard();
			} else if (widgetStyle.getLinkForegroundColor().isDefined()) {
				linkForegroundColor = McStdValue.value(widgetStyle.getLinkForegroundColor().get());
			}

			if (widgetStyle.isStandardLinkUnderline()) {
				linkUnderline = McStdValue.standard();
			} else if (widgetStyle.isLinkUnderline().isDefined()) {
				linkUnderline = McStdValue.value(widgetStyle.isLinkUnderline().get());
			}

			if (widgetStyle.isStandardSpelling()) {
				spelling = McStdValue.standard();
			} else if (widgetStyle.getSpelling().isDefined()) {
				spelling = McStdValue.value(widgetStyle.getSpelling().get());
			}

			if (widgetStyle.isStandardLinkHoverForegroundColor()) {
				linkForegroundColorOnHover = McStdValue.standard();
			} else if (widgetStyle.getLinkHoverForegroundColor().isDefined()) {
				linkForegroundColorOnHover = McStdValue.value(widgetStyle.getLinkHoverForegroundColor().get());
			}

			if (widgetStyle.isStandardLinkHoverUnderline()) {
				linkUnderlineOnHover = McStdValue.standard();
			} else if (widgetStyle.isLinkHoverUnderline().isDefined()) {
				linkUnderlineOnHover = McStdValue.value(widgetStyle.isLinkHoverUnderline().get());
			}

			if (widgetStyle.isStandardLinkDisabledForegroundColor()) {
				linkDisabledForegroundColor = McStdValue.standard();
			} else {
				// Reads the optional once into a local variable. The overlay rule is the same as
				// for the other properties.
				MiOpt<McColor> linkDisabledForegroundColorPtr = widgetStyle.getLinkDisabledForegroundColor();
				if (linkDisabledForegroundColorPtr.isDefined()) {
					linkDisabledForegroundColor = McStdValue.value(linkDisabledForegroundColorPtr.get());
				}
			}
			if (widgetStyle.isStandardPalette()) {
				palette = McStdValue.standard();
			} else if (widgetStyle.getPalette().isDefined()) {
				palette = McStdValue.value(widgetStyle.getPalette().get());
			}
			if (widgetStyle.isStandardBorder()) {
				border = McStdValue.standard();
			} else if (widgetStyle.hasBorder().isDefined()) {
				border = McStdValue.value(widgetStyle.hasBorder().get());
			}
			if (widgetStyle.isStandardMargins()) {
				margins = McStdValue.standard();
			} else if (widgetStyle.hasMargins().isDefined()) {
				margins = McStdValue.value(widgetStyle.hasMargins().get());
			}
			// The source's own hasBackground, when set, is applied last and overrides what the
			// color and image steps above derived. For example, a source with a red background and
			// hasBackground false ends with false here.
			if (widgetStyle.hasBackground().isDefined()) {
				hasBackground = McStdValue.value(widgetStyle.hasBackground().get());
			}
			// readOnly and canBeShortened, like hasBackground, have no standard query on the
			// style, so only explicit values are copied.
			if (widgetStyle.isReadOnly().isDefined()) {
				readOnly = McStdValue.value(widgetStyle.isReadOnly().get());
			}
			if (widgetStyle.canBeShortened().isDefined()) {
				canBeShortened = McStdValue.value(widgetStyle.canBeShortened().get());
			}
			// chart style settings
			chartBuilder = new McChartStyle.McBuilder(widgetStyle.getChartStyle());
			return this;
		}

		/**
		 * Returns false only when every holder is the unset marker and the chart builder reports
		 * nothing defined. A standard holder counts as defined, and so does a value holder made
		 * from null, because both use the base isDefined, which returns true.
		 */
		public boolean isDefined() {
			if (!foregroundColor.isDefined() && !linkForegroundColor.isDefined() && !linkForegroundColorOnHover.isDefined() && !linkDisabledForegroundColor
					.isDefined() && !backgroundColor.isDefined() && !backgroundImage.isDefined() && !fontName.isDefined() && !fontHeight.isDefined() && !bold.isDefined() && !italic.isDefined() && !underline
							.isDefined() && !linkUnderline.isDefined() && !linkUnderlineOnHover.isDefined() && !justify.isDefined() && !decimalCount.isDefined() && !zeroSuppression
									.isDefined() && !negativeNumberFormat.isDefined() && !multilineRowHeight.isDefined() && !palette.isDefined() && !border.isDefined() && !margins
											.isDefined() && !hasBackground.isDefined() && !readOnly.isDefined() && !canBeShortened.isDefined() && !chartBuilder.isDefined() && !spelling
													.isDefined()) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Shared empty style, returned by build() for an untouched builder and by emptyWidgetStyle().
	 * Every property is unset and the chart style is the empty chart style. It is created during
	 * class initialization, before the system font constants further down.
	 */
	private static final MiWidgetStyle NULL = new McWidgetStyle(
			McStdValue.<McColor> undefined(),
			McStdValue.<McColor> undefined(),
			McStdValue.<McColor> undefined(),
			McStdValue.<McColor> undefined(),
			McStdValue.<McColor> undefined(),
			McStdValue.<Image> undefined(),
			McStdValue.<String> undefined(),
			McStdValue.<Integer> undefined(),
			McStdValue.<Boolean> undefined(),
			McStdValue.<Boolean> undefined(),
			McStdValue.<Boolean> undefined(),
			McStdValue.<Boolean> undefined(),
			McStdValue.<Boolean> undefined(),
			McStdValue.<MiSpellingStyle> undefined(),
			McStdValue.<MeTextJustification> undefined(),
			McStdValue.<Byte> undefined(),
			McStdValue.<Boolean> undefined(),
			McStdValue.<MeNegativeNumberFormat> undefined(),
			McStdValue.<Integer> undefined(),
			McStdValue.<MiWidgetStylePalette> undefined(),
			McStdValue.<Boolean> undefined(),
			McStdValue.<Boolean> undefined(),
			McStdValue.<Boolean> undefined(),
			McStdValue.<Boolean> undefined(),
			McStdValue.<Boolean> undefined(),
			McChartStyle.emptyChartStyle());

	/**
	 * Returns the same instance on every call, so callers may compare against it by identity.
	 */
	public final static MiWidgetStyle emptyWidgetStyle() {
		return NULL;
	}

	/**
	 * Each holder is in one of three states. The getters below turn it into an optional plus a
	 * standard flag.
	 */
	private final McStdValue<McColor> foregroundColor;
	private final McStdValue<McColor> linkForegroundColor;
	private final McStdValue<McColor> linkForegroundColorOnHover;
	private final McStdValue<McColor> linkDisabledForegroundColor;
	private final McStdValue<McColor> backgroundColor;
	private final McStdValue<Image> backgroundImage;
	private final McStdValue<String> fontName;
	private final McStdValue<Integer> fontHeight;
	private final McStdValue<Boolean> bold;
	private final McStdValue<Boolean> italic;
	private final McStdValue<Boolean> underline;
	private final McStdValue<Boolean> linkUnderline;
	private final McStdValue<Boolean> linkUnderlineOnHover;
	private final McStdValue<MiSpellingStyle> spelling;

	private final McStdValue<MeTextJustification> justify;
	private final McStdValue<Byte> decimalCount;
	private final McStdValue<Boolean> zeroSuppression;
	private final McStdValue<MeNegativeNumberFormat> negativeNumberFormat;
	private final McStdValue<Integer> multilineRowHeight;
	private final McStdValue<MiWidgetStylePalette> palette;
	/**
	 * Chart settings are held as a finished chart style rather than as a holder, so at this level
	 * they have no standard or unset state of their own.
	 */
	private final MiChartStyle chartStyle;
	private final McStdValue<Boolean> margins;
	private final McStdValue<Boolean> border;
	private final McStdValue<Boolean> hasBackground;
	private final McStdValue<Boolean> readOnly;
	private final McStdValue<Boolean> canBeShortened;

	/**
	 * Tri-state holder. Unset is the UNDEFINED singleton, standard is the STANDARD singleton, and
	 * an explicit value is a new instance with isStandard false. Both fields are final, so a
	 * holder never changes after creation and can be shared between a builder and the styles it
	 * builds.
	 */
	private static class McStdValue<VALUE> implements MiOptional {

		private final VALUE value;
		private final boolean isStandard;

		/**
		 * An anonymous subclass, so that only this instance answers false to isDefined. Its
		 * runtime class differs from McStdValue, so equals never matches it with any other holder,
		 * not even a value holder made from null.
		 */
		private static final McStdValue<Object> UNDEFINED = new McStdValue<Object>(null, false) {
			@Override
			public boolean isDefined() {
				return false;
			}
		};

		/**
		 * Carries no value, so get() on it is empty. Only isStandard tells it apart from unset.
		 */
		private final static McStdValue<Object> STANDARD = new McStdValue<Object>(null, true);

		/**
		 * The unchecked cast is sound because the shared instances hold null, so get() on them can
		 * never hand out a value of the wrong type.
		 */
		@SuppressWarnings("unchecked")
		private static <VALUE> McStdValue<VALUE> undefined() {
			return (McStdValue<VALUE>) UNDEFINED;
		}

		@SuppressWarnings("unchecked")
		private static <VALUE> McStdValue<VALUE> standard() {
			return (McStdValue<VALUE>) STANDARD;
		}

		/**
		 * Makes a fresh holder on every call. null is accepted and gives a defined holder whose
		 * get() is empty.
		 */
		private static <VALUE> McStdValue<VALUE> value(VALUE value) {
			return new McStdValue<>(value, false);
		}

		private McStdValue(VALUE value, boolean isStandard) {
			this.value = value;
			this.isStandard = isStandard;
		}

		/**
		 * Maps a null value to none. This covers unset, standard and value(null) alike, so callers
		 * that need to tell standard apart must ask isStandard.
		 */
		private MiOpt<VALUE> get() {
			if (value == null) {
				return McOpt.none();
			} else {
				return McOpt.opt(value);
			}
		}

		private boolean isStandard() {
			return isStandard;
		}

		/**
		 * Standard prints (std). Unset and a null value both print (undefined). Any other holder
		 * prints its value's own text.
		 */
		@Override
		public String toString() {
			if (isStandard) {
				return "(std)";
			} else if (get().isNone()) {
				return "(undefined)";
			} else {
				return value.toString();
			}
		}

		/**
		 * Mixes in the standard flag with the same constants Boolean.hashCode uses for true and
		 * false. For example, standard gives 31 * (31 + 1231) + 0 = 39122, and unset gives 31 *
		 * (31 + 1237) = 39308.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + (isStandard ? 1231 : 1237);
			result = prime * result + (value == null ? 0 : value.hashCode());
			return result;
		}

		/**
		 * Two holders match when both the flag and the value match. The class check keeps
		 * UNDEFINED apart from everything else, and the flag check keeps STANDARD apart from
		 * value(null).
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			@SuppressWarnings("rawtypes")
			McStdValue other = (McStdValue) obj;
			if (isStandard != other.isStandard) {
				return false;
			}
			if (value == null) {
				if (other.value != null) {
					return false;
				}
			} else if (!value.equals(other.value)) {
				return false;
			}
			return true;
		}

		/**
		 * Overridden only by UNDEFINED. Standard holders and every value holder report true.
		 */
		public boolean isDefined() {
			return true;
		}

	}

	// constants from Display
	public static final String SYSTEM_FONT_NAME = Display.getDefault().getSystemFont().getFontData()[0].getName();
	/**
	 * Both font constants are read from the default Display's system font during class
	 * initialization, using the first FontData entry. So the first use of McWidgetStyle may create
	 * SWT's default Display if none exists, and SWT only allows getSystemFont on that Display's
	 * thread.
	 */
	public static final int SYSTEM_FONT_HEIGHT = Display.getDefault().getSystemFont().getFontData()[0].getHeight();
	public static final int SYSTEM_FONT_STYLE = SWT.NORMAL;

	/**
	 * Folds in all 26 fields, the same set that equals compares, so styles that are equal by
	 * equals get the same hash. Holders hash their flag, so a standard property and an unset
	 * property contribute different values.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
		result = prime * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
		result = prime * result + (bold == null ? 0 : bold.hashCode());
		result = prime * result + (chartStyle == null ? 0 : chartStyle.hashCode());
		result = prime * result + (decimalCount == null ? 0 : decimalCount.hashCode());
		result = prime * result + (fontHeight == null ? 0 : fontHeight.hashCode());
		result = prime * result + (fontName == null ? 0 : fontName.hashCode());
		result = prime * result + (foregroundColor == null ? 0 : foregroundColor.hashCode());
		result = prime * result + (italic == null ? 0 : italic.hashCode());
		result = prime * result + (justify == null ? 0 : justify.hashCode());
		result = prime * result + (linkDisabledForegroundColor == null ? 0 : linkDisabledForegroundColor.hashCode());
		result = prime * result + (linkForegroundColor == null ? 0 : linkForegroundColor.hashCode());
		result = prime * result + (linkForegroundColorOnHover == null ? 0 : linkForegroundColorOnHover.hashCode());
		result = prime * result + (linkUnderline == null ? 0 : linkUnderline.hashCode());
		result = prime * result + (linkUnderlineOnHover == null ? 0 : linkUnderlineOnHover.hashCode());
		result = prime * result + (multilineRowHeight == null ? 0 : multilineRowHeight.hashCode());
		result = prime * result + (negativeNumberFormat == null ? 0 : negativeNumberFormat.hashCode());
		result = prime * result + (palette == null ? 0 : palette.hashCode());
		result = prime * result + (underline == null ? 0 : underline.hashCode());
		result = prime * result + (zeroSuppression == null ? 0 : zeroSuppression.hashCode());
		result = prime * result + (border == null ? 0 : border.hashCode());
		result = prime * result + (margins == null ? 0 : margins.hashCode());
		result = prime * result + (hasBackground == null ? 0 : hasBackground.hashCode());
		result = prime * result + (readOnly == null ? 0 : readOnly.hashCode());
		result = prime * result + (canBeShortened == null ? 0 : canBeShortened.hashCode());
		result = prime * result + (spelling == null ? 0 : spelling.hashCode());
		return result;
	}

	/**
	 * Compares the same 26 fields pairwise through the holders' equals. So a property that is
	 * standard in one style and unset in the other makes the two styles unequal, even though both
	 * getters return an empty optional.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// The class is final, so this check accepts only other McWidgetStyle instances.
		if (getClass() != obj.getClass()) {
			return false;
		}
		McWidgetStyle other = (McWidgetStyle) obj;
		if (backgroundColor == null) {
			if (other.backgroundColor != null) {
				return false;
			}
		} else if (!backgroundColor.equals(other.backgroundColor)) {
			return false;
		}
		if (backgroundImage == null) {
			if (other.backgroundImage != null) {
				return false;
			}
		} else if (!backgroundImage.equals(other.backgroundImage)) {
			return false;
		}
		if (bold == null) {
			if (other.bold != null) {
				return false;
			}
		} else if (!bold.equals(other.bold)) {
			return false;
		}
		if (chartStyle == null) {
			if (other.chartStyle != null) {
				return false;
			}
		} else if (!chartStyle.equals(other.chartStyle)) {
			return false;
		}
		if (decimalCount == null) {
			if (other.decimalCount != null) {
				return false;
			}
		} else if (!decimalCount.equals(other.decimalCount)) {
			return false;
		}
		if (fontHeight == null) {
			if (other.fontHeight != null) {
				return false;
			}
		} else if (!fontHeight.equals(other.fontHeight)) {
			return false;
		}
		if (fontName == null) {
			if (other.fontName != null) {
				return false;
			}
		} else if (!fontName.equals(other.fontName)) {
			return false;
		}
		if (foregroundColor == null) {
			if (other.foregroundColor != null) {
				return false;
			}
		} else if (!foregroundColor.equals(other.foregroundColor)) {
			return false;
		}
		if (italic == null) {
			if (other.italic != null) {
				return false;
			}
		} else if (!italic.equals(other.italic)) {
			return false;
		}
		if (justify == null) {
			if (other.justify != null) {
				return false;
			}
		} else if (!justify.equals(other.justify)) {
			return false;
		}
		if (linkDisabledForegroundColor == null) {
			if (other.linkDisabledForegroundColor != null) {
				return false;
			}
		} else if (!linkDisabledForegroundColor.equals(other.linkDisabledForegroundColor)) {
			return false;
		}
		if (linkForegroundColor == null) {
			if (other.linkForegroundColor != null) {
				return false;
			}
		} else if (!linkForegroundColor.equals(other.linkForegroundColor)) {
			return false;
		}
		if (linkForegroundColorOnHover == null) {
			if (other.linkForegroundColorOnHover != null) {
				return false;
			}
		} else if (!linkForegroundColorOnHover.equals(other.linkForegroundColorOnHover)) {
			return false;
		}
		if (linkUnderline == null) {
			if (other.linkUnderline != null) {
				return false;
			}
		} else if (!linkUnderline.equals(other.linkUnderline)) {
			return false;
		}
		if (linkUnderlineOnHover == null) {
			if (other.linkUnderlineOnHover != null) {
				return false;
			}
		} else if (!linkUnderlineOnHover.equals(other.linkUnderlineOnHover)) {
			return false;
		}
		if (multilineRowHeight == null) {
			if (other.multilineRowHeight != null) {
				return false;
			}
		} else if (!multilineRowHeight.equals(other.multilineRowHeight)) {
			return false;
		}
		if (negativeNumberFormat == null) {
			if (other.negativeNumberFormat != null) {
				return false;
			}
		} else if (!negativeNumberFormat.equals(other.negativeNumberFormat)) {
			return false;
		}
		if (palette == null) {
			if (other.palette != null) {
				return false;
			}
		} else if (!palette.equals(other.palette)) {
			return false;
		}
		if (underline == null) {
			if (other.underline != null) {
				return false;
			}
		} else if (!underline.equals(other.underline)) {
			return false;
		}
		if (zeroSuppression == null) {
			if (other.zeroSuppression != null) {
				return false;
			}
		} else if (!zeroSuppression.equals(other.zeroSuppression)) {
			return false;
		}
		if (border == null) {
			if (other.border != null) {
				return false;
			}
		} else if (!border.equals(other.border)) {
			return false;
		}
		if (margins == null) {
			if (other.margins != null) {
				return false;
			}
		} else if (!margins.equals(other.margins)) {
			return false;
		}
		if (hasBackground == null) {
			if (other.hasBackground != null) {
				return false;
			}
		} else if (!hasBackground.equals(other.hasBackground)) {
			return false;
		}
		if (readOnly == null) {
			if (other.readOnly != null) {
				return false;
			}
		} else if (!readOnly.equals(other.readOnly)) {
			return false;
		}
		if (canBeShortened == null) {
			if (other.canBeShortened != null) {
				return false;
			}
		} else if (!canBeShortened.equals(other.canBeShortened)) {
			return false;
		}
		if (spelling == null) {
			if (other.spelling != null) {
				return false;
			}
		} else if (!spelling.equals(other.spelling)) {
			return false;
		}
		return true;
	}

	/**
	 * Private, so styles come only from build() and the shared empty instance. Arguments are
	 * stored as given, with no copies and no null checks. The builder's holders are immutable, so
	 * sharing them is enough.
	 */
	private McWidgetStyle(
			McStdValue<McColor> foregroundColor,
			McStdValue<McColor> linkForegroundColor,
			McStdValue<McColor> linkForegroundColorOnHover,
			McStdValue<McColor> linkDisabledForegroundColor,
			McStdValue<McColor> backgroundColor,
			McStdValue<Image> backgroundImage,
			McStdValue<String> fontName,
			McStdValue<Integer> fontHeight,
			McStdValue<Boolean> bold,
			McStdValue<Boolean> italic,
			McStdValue<Boolean> underline,
			McStdValue<Boolean> linkUnderline,
			McStdValue<Boolean> linkUnderlineOnHover,
			McStdValue<MiSpellingStyle> spelling,
			McStdValue<MeTextJustification> justify,
			McStdValue<Byte> decimalCount,
			McStdValue<Boolean> zeroSuppression,
			McStdValue<MeNegativeNumberFormat> negativeNumberFormat,
			McStdValue<Integer> multilineRowHeight,
			McStdValue<MiWidgetStylePalette> palette,
			McStdValue<Boolean> border,
			McStdValue<Boolean> margins,
			McStdValue<Boolean> hasBackground,
			McStdValue<Boolean> readOnly,
			McStdValue<Boolean> canBeShortened,
			MiChartStyle chartStyle) {

		this.foregroundColor = foregroundColor;
		this.linkForegroundColor = linkForegroundColor;
		this.linkForegroundColorOnHover = linkForegroundColorOnHover;
		this.linkDisabledForegroundColor = linkDisabledForegroundColor;
		this.backgroundColor = backgroundColor;
		this.backgroundImage = backgroundImage;
		this.fontName = fontName;
		this.fontHeight = fontHeight;
		this.bold = bold;
		this.italic = italic;
		this.underline = underline;
		this.linkUnderline = linkUnderline;
		this.linkUnderlineOnHover = linkUnderlineOnHover;
		this.spelling = spelling;
		this.justify = justify;
		this.decimalCount = decimalCount;
		this.zeroSuppression = zeroSuppression;
		this.negativeNumberFormat = negativeNumberFormat;
		this.multilineRowHeight = multilineRowHeight;
		this.palette = palette;
		this.border = border;
		this.margins = margins;
		this.hasBackground = hasBackground;
		this.readOnly = readOnly;
		this.canBeShortened = canBeShortened;
		this.chartStyle = chartStyle;
	}

	/**
	 * Each property is exposed as a pair. The getter yields the value or none, and the matching
	 * isStandard method tells whether a none means standard rather than unset.
	 */
	@Override
	public MiOpt<McColor> getForegroundColor() {
		return foregroundColor.get();
	}

	@Override
	public boolean isStandardForegroundColor() {
		return foregroundColor.isStandard();
	}

	@Override
	public MiOpt<McColor> getLinkForegroundColor() {
		return linkForegroundColor.get();
	}

	@Override
	public boolean isStandardLinkForegroundColor() {
		return linkForegroundColor.isStandard();
	}

	@Override
	public MiOpt<McColor> getLinkHoverForegroundColor() {
		return linkForegroundColorOnHover.get();
	}

	@Override
	public boolean isStandardLinkHoverForegroundColor() {
		return linkForegroundColorOnHover.isStandard();
	}

	@Override
	public MiOpt<McColor> getLinkDisabledForegroundColor() {
		return linkDisabledForegroundColor.get();
	}

	@Override
	public boolean isStandardLinkDisabledForegroundColor() {
		return linkDisabledForegroundColor.isStandard();
	}

	@Override
	public MiOpt<McColor> getBackgroundColor() {
		return backgroundColor.get();
	}

	@Override
	public boolean isStandardBackgroundColor() {
		return backgroundColor.isStandard();
	}

	/**
	 * There is no standard query for the image. A none here means the image is unset or was set to
	 * null.
	 */
	@Override
	public MiOpt<Image> getBackgroundImage() {
		return backgroundImage.get();
	}

	@Override
	public MiOpt<String> getFontName() {
		return fontName.get();
	}

	@Override
	public boolean isStandardFontName() {
		return fontName.isStandard();
	}

	@Override
	public MiOpt<Integer> getFontHeight() {
		return fontHeight.get();
	}

	@Override
	public boolean isStandardFontHeight() {
		return fontHeight.isStandard();
	}

	@Override
	public MiOpt<Boolean> isBold() {
		return bold.get();
	}

	@Override
	public boolean isStandardBold() {
		// Reads the holder's flag field directly, which gives the same result as isStandard().
		return bold.isStandard == true;
	}

	@Override
	public MiOpt<Boolean> isItalic() {
		return italic.get();
	}

	@Override
	public boolean isStandardItalic() {
		return italic.isStandard == true;
	}

	@Override
	public MiOpt<Boolean> isUnderline() {
		return underline.get();
	}

	@Override
	public boolean isStandardUnderline() {
		return underline.isStandard == true;
	}

	@Override
	public MiOpt<Boolean> isLinkUnderline() {
		return linkUnderline.get();
	}

	@Override
	public boolean isStandardLinkUnderline() {
		return linkUnderline.isStandard == true;
	}

	@Override
	public MiOpt<Boolean> isLinkHoverUnderline() {
		return linkUnderlineOnHover.get();

	}

	@Override
	public boolean isStandardSpelling() {
		return spelling.isStandard == true;
	}

	@Override
	public MiOpt<MiSpellingStyle> getSpelling() {
		return spelling.get();
	}

	@Override
	public boolean isStandardLinkHoverUnderline() {
		return linkUnderlineOnHover.isStandard == true;
	}

	@Override
	public MiOpt<MeTextJustification> getJustify() {
		return justify.get();
	}

	@Override
	public boolean isStandardJustify() {
		return justify.isStandard == true;
	}

	@Override
	public MiOpt<Byte> getDecimalCount() {
		return decimalCount.get();
	}

	@Override
	public boolean isStandardDecimalCount() {
		return decimalCount.isStandard == true;
	}

	@Override
	public MiOpt<MeNegativeNumberFormat> getNegativeNumberFormat() {
		return negativeNumberFormat.get();
	}

	@Override
	public boolean isStandardNegativeNumberFormat() {
		return negativeNumberFormat.isStandard();
	}

	@Override
	public MiOpt<Boolean> isZeroSuppression() {
		return zeroSuppression.get();
	}

	@Override
	public boolean isStandardZeroSuppression() {
		return zeroSuppression.isStandard == true;
	}

	@Override
	public MiOpt<Integer> getMultilineRowHeight() {
		return multilineRowHeight.get();
	}

	@Override
	public boolean isStandardMultilineRowHeight() {
		return multilineRowHeight.isStandard == true;
	}

	/**
	 * An unset, standard or null height reads as 1. So only an explicit height of 2 or more counts
	 * as multiline, and heights of 0 or below also give false.
	 */
	@Override
	public boolean isMultiline() {
		if (multilineRowHeight.get().getElse(1) > 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public MiOpt<MiWidgetStylePalette> getPalette() {
		return palette.get();
	}

	@Override
	public boolean isStandardPalette() {
		return palette.isStandard == true;
	}

	@Override
	public MiOpt<Boolean> hasBorder() {
		return border.get();
	}

	@Override
	public boolean isStandardBorder() {
		return border.isStandard == true;
	}

	@Override
	public MiOpt<Boolean> hasMargins() {
		return margins.get();
	}

	@Override
	public boolean isStandardMargins() {
		return margins.isStandard == true;
	}

	@Override
	public MiOpt<Boolean> hasBackground() {
		return hasBackground.get();
	}

	@Override
	public MiOpt<Boolean> isReadOnly() {
		return readOnly.get();
	}

	@Override
	public MiOpt<Boolean> canBeShortened() {
		return canBeShortened.get();
	}

	@Override
	public MiChartStyle getChartStyle() {
		// Returns the stored chart style object itself. For the empty style, this is the empty
		// chart style.
		return chartStyle;
	}

	@Override
	public Font getFont(Font defaultFont) {
		// Each font attribute falls back to the given default font whenever this style's value is
		// unset or standard, because get() is empty in both cases.
		McFontDescriptor defaultDescriptor = new McFontDescriptor(defaultFont);
		String name = getFontName().getElse(defaultDescriptor.getName());
		int height = getFontHeight().getElse(defaultDescriptor.getHeight());
		// Only the bold and italic bits of the default style are consulted. Any other style bits
		// are not carried into the new style.
		int style = defaultDescriptor.getStyle();
		boolean isBold = isBold().getElse((style & SWT.BOLD) != 0);
		boolean isItalic = isItalic().getElse((style & SWT.ITALIC) != 0);
		// Worked example: the default style is SWT.BOLD, and this style has italic true and bold
		// unset. isBold comes from the default as true and isItalic is true, so newStyle is
		// SWT.BOLD | SWT.ITALIC. This style's underline setting is not part of the font.
		int newStyle = (isBold ? SWT.BOLD : 0) | (isItalic ? SWT.ITALIC : 0);
		return new McFontDescriptor(name, height, newStyle).getFont();
	}

	@Override
	public String toString() {
		// One-line summary of the holders, using their (std) and (undefined) markers. Not every
		// property appears, and the chart style is printed through its own toString.
		StringBuilder sb = new StringBuilder();
		sb.append("FgCol=")
				.append(foregroundColor.toString())
				.append(", BgCol=")
				.append(backgroundColor.toString())
				.append(", Font=")
				.append(fontName.toString())
				.append(", height=")
				.append(fontHeight.toString())
				.append(", bf=")
				.append(bold.toString())
				.append(", it=")
				.append(italic.toString())
				.append(", ul=")
				.append(underline.toString())
				.append(", jf=")
				.append(justify.toString())
				.append(", dec=")
				.append(decimalCount.toString())
				.append(", negForm=")
				.append(negativeNumberFormat.toString())
				.append(", zeroSupp=")
				.append(zeroSuppression.toString())
				.append(", multilineRows=")
				.append(multilineRowHeight.toString())
				.append(", linkFgCol=")
				.append(linkForegroundColor.toString())
				.append(", linkFgColOnHover=")
				.append(linkForegroundColorOnHover.toString())
				.append(", linkUl=")
				.append(linkUnderline.toString())
				.append(", linkUlOnHOver=")
				.append(linkUnderlineOnHover.toString())
				.append(", border=")
				.append(border.toString())
				.append(", margins=")
				.append(margins.toString())
				.append(", hasBgCol=")
				.append(hasBackground.toString())
				.append(", readOnly=").append(readOnly.toString())
				.append(", canBeShortened=").append(canBeShortened.toString())
				.append(", chartStyle=").append(chartStyle.toString())
				.append(", spelling=").append(spelling.toString());
		return sb.toString();
	}

}
