package com.zalralix.ui.style;

/**
 * Support for the orientation interface of widgets.
 * This handles the selection of the orientation of the layout
 */
public enum MeOrientation {

	/** <code>VERTICAL</code> orientation for the layout algorithm */
	VERTICAL,

	/** <code>HORIZONTAL</code> orientation for the layout algorithm */
	HORIZONTAL

}
