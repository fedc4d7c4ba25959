package com.zalralix.ui.style;

import com.zalralix.util.MiOpt;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public interface MiWidgetStyle {

	/** COLORS + IMAGES **/

	MiOpt<McColor> getForegroundColor();

	/**
	 * Each isStandard method pairs with the optional getter just above it.
	 */
	boolean isStandardForegroundColor();

	MiOpt<McColor> getLinkForegroundColor();

	boolean isStandardLinkForegroundColor();

	MiOpt<McColor> getLinkHoverForegroundColor();

	boolean isStandardLinkHoverForegroundColor();

	MiOpt<McColor> getLinkDisabledForegroundColor();

	boolean isStandardLinkDisabledForegroundColor();

	MiOpt<McColor> getBackgroundColor();

	/**
	 * The background image has no standard flag of its own; only isStandardBackgroundColor follows
	 * it.
	 */
	MiOpt<Image> getBackgroundImage();

	boolean isStandardBackgroundColor();

	/** TEXT ATTRIBUTES **/

	MiOpt<String> getFontName();

	boolean isStandardFontName();

	MiOpt<Integer> getFontHeight();

	boolean isStandardFontHeight();

	/**
	 * The boolean text attributes are optional, so unset can be told apart from false.
	 */
	MiOpt<Boolean> isBold();

	boolean isStandardBold();

	MiOpt<Boolean> isItalic();

	boolean isStandardItalic();

	MiOpt<Boolean> isUnderline();

	boolean isStandardUnderline();

	MiOpt<Boolean> isLinkUnderline();

	boolean isStandardLinkUnderline();

	MiOpt<Boolean> isLinkHoverUnderline();

	boolean isStandardLinkHoverUnderline();

	MiOpt<MiSpellingStyle> getSpelling();

	boolean isStandardSpelling();

	/** Might want to create a simple style for these (that is only a justify attribute) **/

	MiOpt<MeTextJustification> getJustify();

	boolean isStandardJustify();

	/**
	 * A Byte, matching setDecimalCount(byte).
	 */
	MiOpt<Byte> getDecimalCount();

	boolean isStandardDecimalCount();

	/**
	 * Get the zeroSuppression attribute of the widget
	 * @return MiOpt<Boolean> - if set : true or false,
	 * if not set => null
	 */
	MiOpt<Boolean> isZeroSuppression();

	boolean isStandardZeroSuppression();

	MiOpt<MeNegativeNumberFormat> getNegativeNumberFormat();

	boolean isStandardNegativeNumberFormat();

	MiOpt<Integer> getMultilineRowHeight();

	boolean isStandardMultilineRowHeight();

	/**
	 * Its counterpart setter, setPalette, has no matching setStandardPalette.
	 */
	MiOpt<MiWidgetStylePalette> getPalette();

	boolean isStandardPalette();

	/**
	 * Override this to provide special chart styling capabilities
	 * @return the chart style to use
	 */
	MiChartStyle getChartStyle();

	/** misc **/

	boolean isMultiline();

	/**
	 * Override this to affect whether the composite UI should have a border or not (i.e. a single line border around its outer border)
	 * @return true if the composite UI should have border - if undefined the widget manager should decide whether the component (e.g. a multi line group) should have a border or not
	 */
	MiOpt<Boolean> hasBorder();

	boolean isStandardBorder();

	/**
	 * <ul>
	 * <li>undefined = let the widget manager decide between {@link MiDesignToolkit#INITIAL_LAYOUT_MARGIN} or 0
	 * </ul>
	 */
	MiOpt<Boolean> hasMargins();

	boolean isStandardMargins();

	/**
	 * The font depends on the Font passed in, so a style need not hold one fixed font.
	 */
	Font getFont(Font defaultFont);

	/**
	 * hasBackground, isReadOnly and canBeShortened have no isStandard counterpart.
	 */
	MiOpt<Boolean> hasBackground();

	/**
	 * @return true if input controls should not be enabled
	 */
	MiOpt<Boolean> isReadOnly();

	/**
	 * Applicable when {@link #isMultiline()} is true
	 *
	 * @return true if input fields can be shortened
	 */
	MiOpt<Boolean> canBeShortened();

}
