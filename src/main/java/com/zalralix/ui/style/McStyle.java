/*
 * Models a widget style as an immutable value plus a builder that fills it in. Four layout
 * settings (anchoring strategy, named size hint, table row height and its mode) each pair an
 * optional value with a "standard" flag. The builder keeps at most one of each pair set. All other
 * widget-level settings pass straight through to a nested McWidgetStyle builder. Switch styles sit
 * in an enum-keyed map with one entry per type. Callers start from newInstance() or of(style),
 * call setters or apply(style) to overlay other styles, and then call build(). build() returns the
 * shared empty style when nothing was set.
 */
package com.zalralix.ui.style;

import com.zalralix.ui.attributes.MeAnchoringStrategy;
import com.zalralix.ui.attributes.MeSizeHint;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiBuilder;
import com.zalralix.util.MiOpt;
import com.zalralix.util.MiOptional;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiMap;

import org.eclipse.swt.graphics.Image;

/**
 * The fields are final and set only in the private constructor, so instances come either from
 * McBuilder.build() or from the shared empty instance.
 */
final public class McStyle implements MiStyle {


	/**
	 * The builder is mutable and not synchronized, and each setter returns the builder for
	 * chaining. For the four layout settings, setting a value clears its standard flag and setting
	 * the flag clears the value. So no shown method leaves both a defined value and its flag set
	 * at once.
	 */
	public static final class McBuilder implements  MiBuilder<MiStyle>, MiStyleModifier<McBuilder>, MiOptional{

		/**
		 * This field and the three value fields below stay none until a value is given. They are
		 * reset to none whenever the matching standard flag is set.
		 */
		private MiOpt<MeAnchoringStrategy> anchoringStrategy = McOpt.none();
		/**
		 * A true flag asks for the standard anchoring. Even though anchoringStrategy is then none,
		 * isDefined() still counts the builder as set.
		 */
		private boolean anchoringIsStandard = false;
		private MiOpt<MeSizeHint> sizeHint = McOpt.none();
		private boolean sizeIsStandard = false;
		private MiOpt<Integer> tableRowHeight = McOpt.none();
		private boolean tableRowHeightIsStandard = false;
		private MiOpt<MeTableRowHeightMode> tableRowHeightMode = McOpt.none();
		private boolean tableRowHeightModeIsStandard = false;
		/**
		 * This field is not final, because setWidgetStyle swaps in a new nested builder when an
		 * existing style is copied.
		 */
		private McWidgetStyle.McBuilder widgetStyleBuilder = McWidgetStyle.McBuilder.newInstance();
		/**
		 * The map is keyed by the switch style's own type, so it holds at most one switch style
		 * for each MeSwitchStyle value.
		 */
		private final MiMap<MeSwitchStyle, MiSwitchStyle> switchStyles = McTypeSafe.createEnumMap(MeSwitchStyle.class);


		private McBuilder() {}

		public static McBuilder newInstance() {
			return new McBuilder();
		}

		/**
		 * The current nested builder is replaced rather than merged into, so any widget-level
		 * settings made on this builder before the call are discarded. Only of() calls this, right
		 * after newInstance(), so nothing is lost there.
		 */
		private void setWidgetStyle(final MiWidgetStyle widgetStyle) {
			this.widgetStyleBuilder = McWidgetStyle.McBuilder.of(widgetStyle);
		}

		/**
		 * Builds a new builder from an existing style. For each layout setting, the standard flag
		 * is checked before the value. A style that reports neither leaves that setting at its
		 * default: none, with the flag false.
		 */
		public static McBuilder of(final MiStyle style) {
			final McBuilder builder = McBuilder.newInstance();

			// Because the flag is checked first, a standard setting is carried over as standard
			// even if the style also held a value. The McStyle constructor, however, never keeps
			// both.
			if(style.isStandardAnchoringStrategy()) {
				builder.setStandardAnchoring();
			}else if(style.getAnchoringStrategy().isDefined())  {
				builder.anchoringStrategy(style.getAnchoringStrategy().get());
			}
			if(style.isStandardSizeHint()) {
				builder.setStandardSizeHint();
			}else if(style.getNamedSizeHint().isDefined()) {
				builder.sizeHint(style.getNamedSizeHint().get());
			}
			if(style.isStandardTableRowHeight()) {
				builder.setStandardTableRowHeight();
			}else if(style.getTableRowHeight().isDefined()) {
				builder.tableRowHeight(style.getTableRowHeight().get());
			}
			if(style.isStandardTableRowHeightMode()) {
				builder.setStandardTableRowHeightMode();
			}else if(style.getTableRowHeightMode().isDefined()) {
				builder.tableRowHeightMode(style.getTableRowHeightMode().get());
			}
			// The widget style is copied through McWidgetStyle.McBuilder.of, so later widget
			// setters on this builder work on that copy.
			builder.setWidgetStyle(style.getWidgetStyle());
			// The builder's map is fresh and empty here, so putAll simply takes over every switch
			// style of the source.
			builder.switchStyles.putAll(style.getSwitchStyles());



			return builder;
		}

		@Override
		public McBuilder anchoringStrategy(final MeAnchoringStrategy strategy) {
			// The standard flag is cleared in the same step, so the explicit value wins over any
			// earlier setStandardAnchoring().
			this.anchoringStrategy = McOpt.opt(strategy);
			this.anchoringIsStandard = false;
			return this;
		}

		@Override
		public MiStyleModifier<McBuilder> setStandardAnchoring() {
			// The value is dropped so that a later build() cannot hold both a strategy and the
			// standard flag.
			this.anchoringStrategy = McOpt.none();
			this.anchoringIsStandard = true;
			return this;
		}

		@Override
		public McBuilder sizeHint(final MeSizeHint hint) {
			this.sizeHint = McOpt.opt(hint);
			this.sizeIsStandard = false;
			return this;
		}

		@Override
		public MiStyleModifier<McBuilder> setStandardSizeHint() {
			this.sizeIsStandard = true;
			this.sizeHint = McOpt.none();
			return this;
		}

		/**
		 * tableRowHeight and tableRowHeightMode, together with their setStandard counterparts
		 * below, follow the same value-or-flag pairing as anchoring and size hint. Unlike those
		 * two, they return the raw MiStyleModifier type instead of McBuilder.
		 */
		@Override
		public MiStyleModifier tableRowHeight(final Integer _tableRowHeight) {
			this.tableRowHeight = McOpt.opt(_tableRowHeight);
			this.tableRowHeightIsStandard = false;
			return this;
		}

		@Override
		public MiStyleModifier setStandardTableRowHeight() {
			this.tableRowHeightIsStandard = true;
			this.tableRowHeight = McOpt.none();
			return this;
		}

		@Override
		public MiStyleModifier tableRowHeightMode(final MeTableRowHeightMode _tableRowHeightMode) {
			this.tableRowHeightMode = McOpt.opt(_tableRowHeightMode);
			this.tableRowHeightModeIsStandard = false;
			return this;
		}

		@Override
		public MiStyleModifier setStandardTableRowHeightMode() {
			this.tableRowHeightModeIsStandard = true;
			this.tableRowHeightMode = McOpt.none();
			return this;
		}

		/**
		 * From here to setCanBeShortened, each setter only forwards to widgetStyleBuilder and
		 * returns this builder. The values live in the nested builder until build() calls
		 * widgetStyleBuilder.build().
		 */
		@Override
		public McBuilder foregroundColor(final McColor color) {
			this.widgetStyleBuilder.foregroundColor(color);
			return this;
		}

		@Override
		public McBuilder setStandardForegroundColor() {
			this.widgetStyleBuilder.setStandardForegroundColor();
			return this;
		}

		@Override
		public McBuilder linkForegroundColor(final McColor color) {
			this.widgetStyleBuilder.linkForegroundColor(color);
			return this;
		}

		@Override
		public McBuilder setStandardLinkForegroundColor() {
			this.widgetStyleBuilder.setStandardLinkForegroundColor();
			return this;
		}

		@Override
		public McBuilder linkHoverForegroundColor(final McColor color) {
			this.widgetStyleBuilder.linkHoverForegroundColor(color);
			return this;
		}

		@Override
		public McBuilder setStandardLinkHoverForegroundColor() {
			this.widgetStyleBuilder.setStandardLinkHoverForegroundColor();
			return this;
		}

		@Override
		public McBuilder linkDisabledForegroundColor(final McColor color) {
			this.widgetStyleBuilder.linkDisabledForegroundColor(color);
			return this;
		}

		@Override
		public McBuilder setStandardLinkDisabledForegroundColor() {
			this.widgetStyleBuilder.setStandardLinkDisabledForegroundColor();
			return this;
		}

		@Override
		public McBuilder backgroundColor(final McColor color) {
			this.widgetStyleBuilder.backgroundColor(color);
			return this;
		}

		@Override
		public McBuilder setStandardBackgroundColor() {
			this.widgetStyleBuilder.setStandardBackgroundColor();
			return this;
		}

		/**
		 * This setter and several below (palette, orientations, labels, legend, grid lines,
		 * background, read-only, shortening) have no setStandard partner in this builder.
		 */
		@Override
		public McBuilder backgroundImage(final Image image) {
			this.widgetStyleBuilder.backgroundImage(image);
			return this;
		}

		@Override
		public McBuilder fontName(final String fontName) {
			this.widgetStyleBuilder.fontName(fontName);
			return this;
		}

		@Override
		public McBuilder setStandardFontName() {
			this.widgetStyleBuilder.setStandardFontName();
			return this;
		}

		@Override
		public McBuilder fontHeight(final Integer fontHeightValue) {
			this.widgetStyleBuilder.fontHeight(fontHeightValue);
			return this;
		}

		@Override
		public McBuilder setStandardFontHeight() {
			this.widgetStyleBuilder.setStandardFontHeight();
			return this;
		}

		@Override
		public McBuilder setBold(final boolean boldValue) {
			this.widgetStyleBuilder.setBold(boldValue);
			return this;
		}

		@Override
		public McBuilder setStandardBold() {
			this.widgetStyleBuilder.setStandardBold();
			return this;
		}

		@Override
		public McBuilder setItalic(final boolean italicValue) {
			this.widgetStyleBuilder.setItalic(italicValue);
			return this;
		}

		@Override
		public McBuilder setStandardItalic() {
			this.widgetStyleBuilder.setStandardItalic();
			return this;
		}

		@Override
		public McBuilder setUnderline(final boolean underlineValue) {
			this.widgetStyleBuilder.setUnderline(underlineValue);
			return this;
		}

		@Override
		public McBuilder setStandardUnderline() {
			this.widgetStyleBuilder.setStandardUnderline();
			return this;
		}

		@Override
		public McBuilder setLinkUnderline(final boolean linkUnderlineValue) {
			this.widgetStyleBuilder.setLinkUnderline(linkUnderlineValue);
			return this;
		}

		@Override
		public McBuilder setStandardLinkUnderline() {
			this.widgetStyleBuilder.setStandardLinkUnderline();
			return this;
		}

		@Override
		public McBuilder setLinkHoverUnderline(final boolean linkUnderlineOnHoverValue) {
			this.widgetStyleBuilder.setLinkHoverUnderline(linkUnderlineOnHoverValue);
			return this;
		}

		@Override
		public McBuilder setStandardLinkHoverUnderline() {
			this.widgetStyleBuilder.setStandardLinkHoverUnderline();
			return this;
		}

		@Override
		public McBuilder setSpelling(final MiSpellingStyle spellingStyle) {
			this.widgetStyleBuilder.setSpelling(spellingStyle);
			return this;
		}

		@Override
		public McBuilder setStandardSpelling() {
			this.widgetStyleBuilder.setStandardSpelling();
			return this;
		}

		@Override
		public McBuilder setJustify(final MeTextJustification justificationValue) {
			this.widgetStyleBuilder.setJustify(justificationValue);
			return this;
		}

		@Override
		public McBuilder setStandardJustify() {
			this.widgetStyleBuilder.setStandardJustify();
			return this;
		}

		@Override
		public McBuilder setDecimalCount(final byte decimalCountValue) {
			this.widgetStyleBuilder.setDecimalCount(decimalCountValue);
			return this;
		}

		@Override
		public McBuilder setStandardDecimalCount() {
			this.widgetStyleBuilder.setStandardDecimalCount();
			return this;
		}

		@Override
		public McBuilder setStandardNegativeNumberFormat() {
			this.widgetStyleBuilder.setStandardNegativeNumberFormat();
			return this;
		}

		@Override
		public McBuilder setStandardZeroSuppression() {
			this.widgetStyleBuilder.setStandardZeroSuppression();
			return this;
		}

		@Override
		public McBuilder setNegativeNumberFormat(final MeNegativeNumberFormat negativeNumberFormatValue) {
			this.widgetStyleBuilder.setNegativeNumberFormat(negativeNumberFormatValue);
			return this;
		}

		@Override
		public McBuilder setZeroSuppression(final boolean zeroSuppressionValue) {
			this.widgetStyleBuilder.setZeroSuppression(zeroSuppressionValue);
			return this;
		}

		@Override
		public McBuilder setMultilineRowHeight(final Integer rowHeight) {
			this.widgetStyleBuilder.setMultilineRowHeight(rowHeight);
			return this;
		}

		@Override
		public McBuilder setStandardMultilineRowHeight() {
			this.widgetStyleBuilder.setStandardMultilineRowHeight();
			return this;
		}

		@Override
		public McBuilder setPalette(final MiWidgetStylePalette palette) {
			this.widgetStyleBuilder.setPalette(palette);
			return this;
		}

		@Override
		public McBuilder setChartOrientation(final MeOrientation chartOrientation) {
			this.widgetStyleBuilder.setChartOrientation(chartOrientation);
			return this;
		}

		@Override
		public McBuilder setTextOrientation(final Double textOrientation) {
			this.widgetStyleBuilder.setTextOrientation(textOrientation);
			return this;
		}

		@Override
		public McBuilder setShowLabels(final boolean showLabels) {
			this.widgetStyleBuilder.setShowLabels(showLabels);
			return this;
		}

		@Override
		public McBuilder setShowLegend(final boolean showLegend) {
			this.widgetStyleBuilder.setShowLegend(showLegend);
			return this;
		}

		@Override
		public McBuilder setShowGridLines(final boolean showGridLines) {
			this.widgetStyleBuilder.setShowGridLines(showGridLines);
			return this;
		}

		@Override
		public McBuilder setGridLinesColor(final McColor color) {
			this.widgetStyleBuilder.setGridLinesColor(color);
			return this;
		}

		@Override
		public McBuilder setStandardGridLinesColor() {
			this.widgetStyleBuilder.setStandardGridLinesColor();
			return this;
		}

		/**
		 * A later switch style of the same type replaces the earlier one, because put is keyed by
		 * switchStyle.getType().
		 */
		@Override
		public McBuilder addSwitchStyle(final MiSwitchStyle switchStyle) {
			this.switchStyles.put(switchStyle.getType(), switchStyle);
			return this;
		}

		@Override
		public McBuilder setHasBorder(final boolean showBorder) {
			this.widgetStyleBuilder.setHasBorder(showBorder);
			return this;
		}

		@Override
		public McBuilder setStandardBorder() {
			this.widgetStyleBuilder.setStandardBorder();
			return this;
		}

		@Override
		public McBuilder setHasMargins(final boolean takeMargins) {
			this.widgetStyleBuilder.setHasMargins(takeMargins);
			return this;
		}

		@Override
		public McBuilder setStandardMargins() {
			this.widgetStyleBuilder.setStandardMargins();
			return this;
		}

		@Override
		public McBuilder setHasBackground(final boolean showBackground) {
			this.widgetStyleBuilder.setHasBackground(showBackground);
			return this;
		}

		@Override
		public McBuilder setReadOnly(final boolean readOnly) {
			this.widgetStyleBuilder.setReadOnly(readOnly);
			return this;
		}

		@Override
		public McBuilder setCanBeShortened(final boolean canBeShortened) {
			this.widgetStyleBuilder.setCanBeShortened(canBeShortened);
			return this;
		}

		/**
		 * Overlays another style on this builder in place. If a setting is standard in the source,
		 * it becomes standard here. If the source defines a value, that value overwrites the
		 * current one. Widget settings and switch styles are merged by key. Example: a builder
		 * with anchoring A applied to a style with anchoring B ends with B. Applied to a style
		 * with no anchoring and no flag, it keeps A.
		 */
		public McBuilder apply(final MiStyle style) {
			if(style.isStandardAnchoringStrategy()) {
				this.anchoringIsStandard = true;
				this.anchoringStrategy = McOpt.none();
			}else {
				if(style.getAnchoringStrategy().isDefined()) {
					// The source's MiOpt object is stored directly, without copying, unlike of(),
					// which unwraps the value and passes it through the setter.
					this.anchoringStrategy = style.getAnchoringStrategy();
				}
				// The flag is cleared even when the source defines no value. A builder with only
				// setStandardAnchoring(), applied to a style that is neither standard nor defined
				// for anchoring, ends with none and the flag false, so that setting no longer
				// counts in isDefined().
				this.anchoringIsStandard = false;
			}
			if(style.isStandardSizeHint()) {
				this.sizeIsStandard = true;
				this.sizeHint = McOpt.none();
			}else {
				if(style.getNamedSizeHint().isDefined()) {
					this.sizeHint = style.getNamedSizeHint();
				}
				this.sizeIsStandard = false;
			}
			if(style.isStandardTableRowHeight()) {
				this.tableRowHeightIsStandard = true;
				this.tableRowHeight = McOpt.none();
			}else {
				if(style.getTableRowHeight().isDefined()) {
					this.tableRowHeight = style.getTableRowHeight();
				}
				this.tableRowHeightIsStandard = false;
			}
			if(style.isStandardTableRowHeightMode()) {
				this.tableRowHeightModeIsStandard = true;
				this.tableRowHeightMode = McOpt.none();
			}else {
				if(style.getTableRowHeightMode().isDefined()) {
					this.tableRowHeightMode = style.getTableRowHeightMode();
				}
				this.tableRowHeightModeIsStandard = false;
			}
			// Widget-level settings are merged by the nested builder's own apply rules, rather
			// than being replaced as of() does through setWidgetStyle.
			this.widgetStyleBuilder.apply(style.getWidgetStyle());
			// Entries from the source replace those of the same type here, and types the source
			// lacks keep their current switch style.
			this.switchStyles.putAll(style.getSwitchStyles());

			return this;
		}

		/**
		 * Standard flags count here, so a builder whose only setting is a standard flag reports
		 * defined.
		 */
		public boolean isDefined() {
			// Any single one of these checks is enough to return true. Widget-level settings count
			// only through the nested builder's own isDefined().
			if(this.anchoringStrategy.isDefined() || this.anchoringIsStandard
					|| this.sizeHint.isDefined() || this.sizeIsStandard
					|| this.tableRowHeight.isDefined() || this.tableRowHeightIsStandard
					|| this.tableRowHeightMode.isDefined() || this.tableRowHeightModeIsStandard
					|| this.widgetStyleBuilder.isDefined()
					|| !this.switchStyles.isEmpty()
					) {
				return true;
			}
			return false;
		}

		@Override
		public MiStyle build() {
			// When nothing is defined, the shared empty instance is returned instead of a new
			// style, so callers may receive the same object from different builders.
			if(this.isDefined()) {
				// The style gets a copy of the switch styles, so later changes to this builder
				// leave it as built.
				final MiMap<MeSwitchStyle, MiSwitchStyle> builtSwitchStyles = McTypeSafe.createEnumMap(MeSwitchStyle.class);
				builtSwitchStyles.putAll(this.switchStyles);
				// A new widget style is built from the nested builder on every call, so repeated
				// build() calls on one builder return distinct McStyle objects that are equal by
				// equals().
				return new McStyle(this.anchoringStrategy, this.anchoringIsStandard, this.sizeHint, this.sizeIsStandard, this.tableRowHeight, this.tableRowHeightIsStandard, this.tableRowHeightMode, this.tableRowHeightModeIsStandard, this.widgetStyleBuilder.build(), builtSwitchStyles);
			}
			// All four layout settings are unset and unflagged, the nested builder is undefined
			// and no switch styles are present, so the shared empty style stands for the result.
			return NULL;
		}

	}

	/**
	 * The shared empty style holds four none values, four false flags, the empty widget style and
	 * an empty switch-style map. build() and emptyStyle() both hand out this one object.
	 */
	private final static MiStyle NULL = new McStyle(McOpt.<MeAnchoringStrategy>none(), false, McOpt.<MeSizeHint>none(), false,  McOpt.<Integer>none(), false, McOpt.<MeTableRowHeightMode>none(), false,McWidgetStyle.emptyWidgetStyle(), McTypeSafe.<MeSwitchStyle,MiSwitchStyle>emptyMap());

	/**
	 * Every call returns the same instance, so callers can compare a style against emptyStyle() to
	 * detect an empty result, and equals() also matches it by value.
	 */
	public static MiStyle emptyStyle() {
		return NULL;
	}

	private final MiOpt<MeAnchoringStrategy> anchoringStrategy;
	private final boolean isStandardAnchoring;
	private final MiOpt<MeSizeHint> sizeHint;
	private final boolean isStandardSizeHint;
	private final MiOpt<Integer> tableRowHeight;
	private final boolean isStandardTableRowHeight;
	private final MiOpt<MeTableRowHeightMode> tableRowHeightMode;
	private final boolean isStandardTableRowHeightMode;
	private final MiWidgetStyle widgetStyle;
	private final MiMap<MeSwitchStyle, MiSwitchStyle> switchStyles;

	/**
	 * The constructor enforces the value-or-flag rule on its own. When a standard flag is true,
	 * the matching value passed in is ignored and stored as none. For example, (some anchoring,
	 * true) is stored as (none, true).
	 */
	private McStyle(final MiOpt<MeAnchoringStrategy> anchoringStrategy, final boolean isStandardAnchoring, final MiOpt<MeSizeHint> sizeHint, final boolean isStandardSizeHint, final MiOpt<Integer> tableRowHeight, final boolean isStandardTableRowHeight, final MiOpt<MeTableRowHeightMode> tableRowHeightMode, final boolean isStandardTableRowHeightMode, final MiWidgetStyle widgetStyle, final MiMap<MeSwitchStyle, MiSwitchStyle> switchStyles) {
		this.isStandardAnchoring = isStandardAnchoring;
		if(this.isStandardAnchoring) {
			this.anchoringStrategy = McOpt.none();
		}else {
			this.anchoringStrategy = anchoringStrategy;
		}
		this.isStandardSizeHint = isStandardSizeHint;
		if(this.isStandardSizeHint) {
			this.sizeHint = McOpt.none();
		}else {
			this.sizeHint = sizeHint;
		}
		this.isStandardTableRowHeight = isStandardTableRowHeight;
		if(this.isStandardTableRowHeight) {
			this.tableRowHeight = McOpt.none();
		}else {
			this.tableRowHeight = tableRowHeight;
		}
		this.isStandardTableRowHeightMode = isStandardTableRowHeightMode;
		if(this.isStandardTableRowHeightMode) {
			this.tableRowHeightMode = McOpt.none();
		}else {
			this.tableRowHeightMode = tableRowHeightMode;
		}
		this.widgetStyle = widgetStyle;
		this.switchStyles = switchStyles;
	}

	// DEFS | Layouters
	@Override
	public MiOpt<MeAnchoringStrategy> getAnchoringStrategy() {
		// This is none whenever isStandardAnchoringStrategy() is true, because the constructor
		// drops the value in that case. The same holds for the other three layout getters below.
		return this.anchoringStrategy;
	}

	@Override
	public boolean isStandardAnchoringStrategy() {
		return this.isStandardAnchoring;
	}

	@Override
	public MiOpt<MeSizeHint> getNamedSizeHint() {
		return this.sizeHint;
	}

	@Override
	public boolean isStandardSizeHint() {
		return this.isStandardSizeHint;
	}
	@Override
	public MiOpt<Integer> getTableRowHeight() {
		return this.tableRowHeight;
	}

	@Override
	public boolean isStandardTableRowHeight() {
		return this.isStandardTableRowHeight;
	}

	@Override
	public MiOpt<MeTableRowHeightMode> getTableRowHeightMode() {
		return this.tableRowHeightMode;
	}

	@Override
	public boolean isStandardTableRowHeightMode() {
		return this.isStandardTableRowHeightMode;
	}

 	// DEFS | Style
	@Override
	public MiWidgetStyle getWidgetStyle() {
		return this.widgetStyle;
	}

	@Override
	public MiMap<MeSwitchStyle, MiSwitchStyle> getSwitchStyles() {
		// The stored map is returned itself, not a copy. For styles from build() this is the copy
		// made there, so it is not shared with the builder that produced it.
		return this.switchStyles;
	}

	@Override
	public int hashCode() {
		// The fields are combined with the usual multiply-by-31 scheme, and booleans map to 1231
		// or 1237 as Boolean.hashCode does. Null fields add 0. Every field that equals() compares
		// takes part.
		final int prime = 31;
		int result = 1;
		result = prime * result + (this.anchoringStrategy == null ? 0 : this.anchoringStrategy.hashCode());
		result = prime * result + (this.isStandardAnchoring ? 1231 : 1237);
		result = prime * result + (this.isStandardSizeHint ? 1231 : 1237);
		result = prime * result + (this.isStandardTableRowHeight ? 1231 : 1237);
		result = prime * result + (this.isStandardTableRowHeightMode ? 1231 : 1237);
		result = prime * result + (this.sizeHint == null ? 0 : this.sizeHint.hashCode());
		result = prime * result + (this.switchStyles == null ? 0 : this.switchStyles.hashCode());
		result = prime * result + (this.tableRowHeight == null ? 0 : this.tableRowHeight.hashCode());
		result = prime * result + (this.tableRowHeightMode == null ? 0 : this.tableRowHeightMode.hashCode());
		result = prime * result + (this.widgetStyle == null ? 0 : this.widgetStyle.hashCode());


		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if(this == obj) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		// The classes must match exactly, so any other MiStyle implementation never equals an
		// McStyle, even with the same settings.
		if(this.getClass() != obj.getClass()) {
			return false;
		}
		final McStyle other = (McStyle)obj;
		if(this.anchoringStrategy == null) {
			if(other.anchoringStrategy != null) {
				return false;
			}
		} else if(!this.anchoringStrategy.equals(other.anchoringStrategy)) {
			return false;
		}
		if(this.isStandardAnchoring != other.isStandardAnchoring) {
			return false;
		}
		if(this.isStandardSizeHint != other.isStandardSizeHint) {
			return false;
		}
		if(this.isStandardTableRowHeight != other.isStandardTableRowHeight) {
			return false;
		}
		if(this.isStandardTableRowHeightMode != other.isStandardTableRowHeightMode) {
			return false;
		}
		if(this.sizeHint == null) {
			if(other.sizeHint != null) {
				return false;
			}
		} else if(!this.sizeHint.equals(other.sizeHint)) {
			return false;
		}
		if(this.switchStyles == null) {
			if(other.switchStyles != null) {
				return false;
			}
		} else if(!this.switchStyles.equalsTS(other.switchStyles)) {
			return false;
		}
		if(this.tableRowHeight == null) {
			if(other.tableRowHeight != null) {
				return false;
			}
		} else if(!this.tableRowHeight.equals(other.tableRowHeight)) {
			return false;
		}
		if(this.tableRowHeightMode == null) {
			if(other.tableRowHeightMode != null){
				return false;
			}
		}else if(!this.tableRowHeightMode.equals(other.tableRowHeightMode)) {
			return false;
		}
		if(this.widgetStyle == null) {
			if(other.widgetStyle != null) {
				return false;
			}
		} else if(!this.widgetStyle.equals(other.widgetStyle)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Only anchoring, size hint and the widget style's own text appear. Table row height, its
		// mode, the standard flags and the switch styles are left out of this string.
		sb.append("McStyle: ").append(this.anchoringStrategy).append(", ").append(this.sizeHint).append(", ").append(this.widgetStyle.toString());
		return sb.toString();
	}



}
