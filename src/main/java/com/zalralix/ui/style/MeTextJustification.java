/*
 * Maps LEFT, CENTER and RIGHT to the matching SWT alignment constants, with SWT.LEFT as the
 * fallback.
 */
package com.zalralix.ui.style;

import org.eclipse.swt.SWT;

public enum MeTextJustification {
	LEFT,
	CENTER,
	RIGHT;

	public int convertToSwtAlignment() {
		switch (this) {
		case LEFT:
			return SWT.LEFT;
		case CENTER:
			return SWT.CENTER;
		case RIGHT:
			return SWT.RIGHT;
		default:
			return SWT.LEFT;
		}
	}
}
