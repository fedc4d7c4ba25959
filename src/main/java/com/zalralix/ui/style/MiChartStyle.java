/*
 * Chart settings, each returned as an MiOpt: orientation, text orientation, labels, legend, grid
 * lines and grid line color.
 */
package com.zalralix.ui.style;

import com.zalralix.util.MiOpt;

/**
 * Chart related style properties
 */

public interface MiChartStyle {

	MiOpt<MeOrientation> getChartOrientation();

	MiOpt<Double> getTextOrientation();

	MiOpt<Boolean> getShowLabels();

	MiOpt<Boolean> getShowLegend();

	MiOpt<Boolean> getShowGridLines();

	MiOpt<McColor> getGridLinesColor();

}
