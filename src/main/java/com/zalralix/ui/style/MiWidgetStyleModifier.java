/*
 * Fluent setters for widget style properties. The self-referential MODIFIER parameter makes each
 * call return the implementing modifier, so calls can be chained. Most properties come as a pair:
 * a value setter and a setStandard method that restores the standard state reported by the
 * matching isStandard query on MiWidgetStyle. The chart setters cover the settings read through
 * MiChartStyle.
 */
package com.zalralix.ui.style;

import org.eclipse.swt.graphics.Image;

/**
 * This interface plays the same role for {@link MiWidgetStyle} as {@link MiTableAttrModifier} does for {@link MiTableAttributes}
 */
public interface MiWidgetStyleModifier<MODIFIER extends MiWidgetStyleModifier> {
	MODIFIER foregroundColor(McColor color);

	MODIFIER setStandardForegroundColor();

	MODIFIER linkForegroundColor(McColor color);

	MODIFIER setStandardLinkForegroundColor();

	MODIFIER linkHoverForegroundColor(McColor color);

	MODIFIER setStandardLinkHoverForegroundColor();

	MODIFIER linkDisabledForegroundColor(McColor color);

	MODIFIER setStandardLinkDisabledForegroundColor();

	MODIFIER backgroundColor(McColor color);

	MODIFIER backgroundImage(Image image);

	MODIFIER setStandardBackgroundColor();

	MODIFIER fontName(String name);

	MODIFIER setStandardFontName();

	/**
	 * @param height - can be null (for resetting to standard)
	 */
	MODIFIER fontHeight(Integer height);

	MODIFIER setStandardFontHeight();

	/**
	 * A primitive boolean cannot carry null, so unlike fontHeight, resetting these properties goes
	 * through the setStandard methods.
	 */
	MODIFIER setBold(boolean isBold);

	MODIFIER setStandardBold();

	MODIFIER setItalic(boolean isItalic);

	MODIFIER setStandardItalic();

	MODIFIER setUnderline(boolean isUnderline);

	MODIFIER setStandardUnderline();

	MODIFIER setLinkUnderline(boolean isUnderline);

	MODIFIER setStandardLinkUnderline();

	MODIFIER setLinkHoverUnderline(boolean isUnderline);

	MODIFIER setStandardLinkHoverUnderline();

	MODIFIER setStandardSpelling();

	MODIFIER setSpelling(MiSpellingStyle spelling);

	MODIFIER setJustify(MeTextJustification justfy);

	MODIFIER setStandardJustify();

	/**
	 * Takes a byte, matching the MiOpt<Byte> returned by getDecimalCount.
	 */
	MODIFIER setDecimalCount(byte decimalCount);

	MODIFIER setStandardDecimalCount();

	MODIFIER setStandardZeroSuppression();

	MODIFIER setZeroSuppression(boolean zeroSuppression);

	MODIFIER setStandardNegativeNumberFormat();

	MODIFIER setNegativeNumberFormat(MeNegativeNumberFormat format);

	MODIFIER setMultilineRowHeight(Integer multilineRowHeight);

	MODIFIER setStandardMultilineRowHeight();

	MODIFIER setPalette(MiWidgetStylePalette palette);

	/**
	 * Of the chart settings, only the grid line color has a reset method here.
	 */
	MODIFIER setChartOrientation(MeOrientation chartOrientation);

	MODIFIER setTextOrientation(Double textOrientation);

	MODIFIER setShowLabels(boolean show);

	MODIFIER setShowLegend(boolean show);

	MODIFIER setShowGridLines(boolean show);

	MODIFIER setGridLinesColor(McColor gridLinesColor);

	MODIFIER setStandardGridLinesColor();

	MODIFIER setHasBorder(boolean hasBorder);

	MODIFIER setStandardBorder();

	MODIFIER setHasMargins(boolean hasMargins);

	MODIFIER setStandardMargins();

	/**
	 * These last three setters have no matching setStandard reset in this interface.
	 */
	MODIFIER setHasBackground(boolean hasBackground);

	MODIFIER setReadOnly(boolean readOnly);

	MODIFIER setCanBeShortened(boolean canBeShortened);
}
