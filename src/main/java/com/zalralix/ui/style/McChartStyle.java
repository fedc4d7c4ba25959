/*
 * Holds an immutable set of optional chart display settings: orientation, text angle, labels,
 * legend, grid lines and grid-line colour. A mutable nested builder collects the settings, either
 * from scratch or copied from an existing style. When none are set, build returns one shared empty
 * instance. Equality, hashing and text output are based on all six optional values.
 */
package com.zalralix.ui.style;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiBuilder;
import com.zalralix.util.MiOpt;
import com.zalralix.util.MiOptional;

final class McChartStyle implements MiChartStyle {

	/**
	 * Each setter replaces one optional value, and a later call overwrites an earlier one;
	 * isDefined lets callers tell whether anything was set.
	 */
	static class McBuilder implements MiBuilder<MiChartStyle>, MiOptional {

		/**
		 * Every setting starts as none, meaning not specified, so a new builder is undefined until
		 * a setter runs.
		 */
		private MiOpt<MeOrientation> chartOrientationPtr = McOpt.none();
		private MiOpt<Double> textOrientationPtr = McOpt.none();
		private MiOpt<Boolean> showLabelsPtr = McOpt.none();
		private MiOpt<Boolean> showLegendPtr = McOpt.none();
		private MiOpt<Boolean> showGridLinesPtr = McOpt.none();
		private MiOpt<McColor> gridLinesColorPtr = McOpt.none();

		public McBuilder() {
		}

		/**
		 * Copies the six optional values from another style, so build gives an equal style unless
		 * setters change it.
		 */
		public McBuilder(MiChartStyle chartStyle) {
			chartOrientationPtr = chartStyle.getChartOrientation();
			textOrientationPtr = chartStyle.getTextOrientation();
			showLabelsPtr = chartStyle.getShowLabels();
			showLegendPtr = chartStyle.getShowLegend();
			showGridLinesPtr = chartStyle.getShowGridLines();
			gridLinesColorPtr = chartStyle.getGridLinesColor();
		}

		public void chartOrientation(MeOrientation chartOrientation) {
			chartOrientationPtr = McOpt.opt(chartOrientation);
		}

		public void textOrientation(Double textOrientation) {
			textOrientationPtr = McOpt.opt(textOrientation);
		}

		/**
		 * The primitive is boxed before being wrapped, so passing false still counts as defined.
		 */
		public void showLabels(boolean showLabels) {
			showLabelsPtr = McOpt.opt(Boolean.valueOf(showLabels));
		}

		public void showLegend(boolean showLegend) {
			showLegendPtr = McOpt.opt(Boolean.valueOf(showLegend));
		}

		public void showGridLines(boolean showGridLines) {
			showGridLinesPtr = McOpt.opt(Boolean.valueOf(showGridLines));
		}

		public void gridLinesColor(McColor gridLinesColor) {
			gridLinesColorPtr = McOpt.opt(gridLinesColor);
		}

		/**
		 * Resets the colour to none, the same state as a fresh builder, so this alone can make
		 * isDefined false again.
		 */
		public void setStandardGridLinesColor() {
			gridLinesColorPtr = McOpt.none();
		}

		@Override
		public boolean isDefined() {

			// True as soon as any one of the six values is defined. A builder with only
			// showLabels(false) set still counts as defined.
			if (chartOrientationPtr.isDefined() || textOrientationPtr.isDefined() || showLabelsPtr.isDefined()
					|| showLegendPtr.isDefined() || showGridLinesPtr.isDefined() || gridLinesColorPtr.isDefined()) {
				return true;
			}
			return false;
		}

		@Override
		public MiChartStyle build() {
			// Only a builder with at least one value set creates a new style object.
			if (isDefined()) {
				return new McChartStyle(
						chartOrientationPtr,
						textOrientationPtr,
						showLabelsPtr,
						showLegendPtr,
						showGridLinesPtr,
						gridLinesColorPtr);
			} else {
				// Every empty build returns this same shared instance, which is also what
				// emptyChartStyle returns.
				return NULL;
			}
		}

	}

	// ------------------------------------------------
	// Constants
	// ------------------------------------------------

	private static final MiChartStyle NULL = new McChartStyle(McOpt.<MeOrientation> none(), McOpt.<Double> none(),
			McOpt.<Boolean> none(), McOpt.<Boolean> none(), McOpt.<Boolean> none(), McOpt.<McColor> none());

	// ------------------------------------------------
	// Instance variables
	// ------------------------------------------------

	private final MiOpt<MeOrientation> chartOrientationPtr;
	/**
	 * Values stay as given by the builder; a none means the style leaves that setting unspecified.
	 */
	private final MiOpt<Double> textOrientationPtr;
	private final MiOpt<Boolean> showLabelsPtr;
	private final MiOpt<Boolean> showLegendPtr;
	private final MiOpt<Boolean> showGridLinesPtr;
	private final MiOpt<McColor> gridLinesColorPtr;

	// ------------------------------------------------
	// Static methods
	// ------------------------------------------------

	static MiChartStyle emptyChartStyle() {
		// Returns the shared empty style, whose six values are all none.
		return NULL;
	}

	// ------------------------------------------------
	// Constructors
	// ------------------------------------------------

	private McChartStyle(MiOpt<MeOrientation> chartOrientationPtr,
			MiOpt<Double> textOrientationPtr,
			MiOpt<Boolean> showLabelsPtr,
			MiOpt<Boolean> showLegendPtr,
			MiOpt<Boolean> showGridLinesPtr,
			MiOpt<McColor> gridLinesColorPtr) {
		// Fields are assigned as passed; only the builder and the NULL constant call this private
		// constructor.
		this.chartOrientationPtr = chartOrientationPtr;
		this.textOrientationPtr = textOrientationPtr;
		this.showLabelsPtr = showLabelsPtr;
		this.showLegendPtr = showLegendPtr;
		this.showGridLinesPtr = showGridLinesPtr;
		this.gridLinesColorPtr = gridLinesColorPtr;
	}

	// ------------------------------------------------
	// API methods
	// ------------------------------------------------

	@Override
	public MiOpt<MeOrientation> getChartOrientation() {
		// The stored optional is returned as is, so callers check isDefined before reading a
		// value.
		return chartOrientationPtr;
	}

	@Override
	public MiOpt<Double> getTextOrientation() {
		return textOrientationPtr;
	}

	@Override
	public MiOpt<Boolean> getShowLabels() {
		return showLabelsPtr;
	}

	@Override
	public MiOpt<Boolean> getShowLegend() {
		return showLegendPtr;
	}

	@Override
	public MiOpt<Boolean> getShowGridLines() {
		return showGridLinesPtr;
	}

	@Override
	public MiOpt<McColor> getGridLinesColor() {
		return gridLinesColorPtr;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Standard 31-based combination with a null field counting as 0. It reads the same fields
		// as equals, so equal styles give equal hashes.
		result = prime * result + ((chartOrientationPtr == null) ? 0 : chartOrientationPtr.hashCode());
		result = prime * result + ((showLabelsPtr == null) ? 0 : showLabelsPtr.hashCode());
		result = prime * result + ((showLegendPtr == null) ? 0 : showLegendPtr.hashCode());
		result = prime * result + ((textOrientationPtr == null) ? 0 : textOrientationPtr.hashCode());
		result = prime * result + (showGridLinesPtr == null ? 0 : showGridLinesPtr.hashCode());
		result = prime * result + (gridLinesColorPtr == null ? 0 : gridLinesColorPtr.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match, so only McChartStyle instances can be equal to each other.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final McChartStyle other = (McChartStyle)obj;
		// Each field pair must both be null or be equal by MiOpt.equals; the first mismatch
		// returns false.
		if (chartOrientationPtr == null) {
			if (other.chartOrientationPtr != null) {
				return false;
			}
		} else if (!chartOrientationPtr.equals(other.chartOrientationPtr)) {
			return false;
		}
		if (showLabelsPtr == null) {
			if (other.showLabelsPtr != null) {
				return false;
			}
		} else if (!showLabelsPtr.equals(other.showLabelsPtr)) {
			return false;
		}
		if (showLegendPtr == null) {
			if (other.showLegendPtr != null) {
				return false;
			}
		} else if (!showLegendPtr.equals(other.showLegendPtr)) {
			return false;
		}
		if (textOrientationPtr == null) {
			if (other.textOrientationPtr != null) {
				return false;
			}
		} else if (!textOrientationPtr.equals(other.textOrientationPtr)) {
			return false;
		}
		if (showGridLinesPtr == null) {
			if (other.showGridLinesPtr != null) {
				return false;
			}
		} else if (!showGridLinesPtr.equals(other.showGridLinesPtr)) {
			return false;
		}
		if (gridLinesColorPtr == null) {
			if (other.gridLinesColorPtr != null) {
				return false;
			}
		} else if (!gridLinesColorPtr.equals(other.gridLinesColorPtr)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Lists the fields in declaration order, each printed through its optional's toString,
		// starting with a leading space.
		sb.append(" chartOrientation=").append(chartOrientationPtr)
				.append(", textOrientation=").append(textOrientationPtr)
				.append(", showLabels=").append(showLabelsPtr)
				.append(", showLegend=").append(showLegendPtr)
				.append(", showGridLines=").append(showGridLinesPtr)
				.append(", gridLinesColor=").append(gridLinesColorPtr);
		return sb.toString();
	}

}
