/*
 * Maps key events to cell navigation, giving each direction an axis and a step where 0 means a
 * full page.
 */
package com.zalralix.ui.table;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

public enum MeTraverseDirection {

	NONE(false, 0), LEFT(false, 1), RIGHT(false, 1), UP(true, 1), PG_UP(true, 0), DOWN(true, 1), PG_DOWN(true, 0);

	private boolean vertical = false;
	private int step = 0; // 0 == full page

	private MeTraverseDirection(final boolean isVertical, final int step) {
		this.vertical = isVertical;
		this.step = step;
	}

	public boolean isVertical() {
		return vertical;
	}

	public int getStep() {
		return step;
	}

	/**
	 * Enum constants are single shared instances, so a changed step holds for every later user of
	 * that constant.
	 */
	public void setStep(final int step) {
		this.step = step;
	}

	public static MeTraverseDirection lookup(final KeyEvent e) {
		// Only modifier bits count. Exactly MOD1+MOD2, with or without MOD3, is what
		// MeSelectionMode reads as selection, so it yields NONE here.
		int stateMask = e.stateMask & SWT.MODIFIER_MASK;
		int selectionMask = SWT.MOD1 | SWT.MOD2;
		// skip if any selection keys are used
		if (stateMask == selectionMask || stateMask == (selectionMask | SWT.MOD3)) {
			return NONE;
		}
		if (e.keyCode == SWT.ARROW_LEFT) {
			return LEFT;
		} else if (e.keyCode == SWT.ARROW_RIGHT) {
			return RIGHT;
		} else if (e.keyCode == SWT.PAGE_DOWN) {
			return PG_DOWN;
		} else if (e.keyCode == SWT.PAGE_UP) {
			return PG_UP;
		} else if (e.keyCode == SWT.ARROW_UP && stateMask == 0) {
			return UP;
		} else if (e.keyCode == SWT.ARROW_DOWN && stateMask == 0) {
			return DOWN;
		} else if (e.keyCode == SWT.TAB) {
			// Tab with MOD2 held, e.g. Shift+Tab, goes left; plain Tab goes right.
			return (e.stateMask & SWT.MOD2) == SWT.MOD2 ? LEFT : RIGHT;
		}
		return NONE;
	}

}
