/*
 * Checks McCell's rules: a cell is defined only with both identifiers, a cell with an undefined
 * row and a defined column is the search row, and equality depends on argument order. SWT events
 * are then built field by field and mapped to selection modes and traversal directions. These
 * cases include modifier combinations that must yield NONE.
 */
package com.zalralix.ui.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.util.McIdentifier;
import com.zalralix.util.MiIdentifier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

class McCellTest {

	/**
	 * Two distinct lambdas for MiIdentifier's single method, each returning true; being separate
	 * objects, they make a swap of row and column visible to equals.
	 */
	private static final MiIdentifier ROW = () -> true;
	private static final MiIdentifier COLUMN = () -> true;

	@Test
	void cellsAreDefinedSearchRowsOrUndefined() {
		McCell cell = new McCell(ROW, COLUMN);
		assertTrue(cell.isDefined());
		assertFalse(cell.isSearchRow());
		assertEquals(cell, new McCell(ROW, COLUMN));
		assertNotEquals(cell, new McCell(COLUMN, ROW));

		McCell searchRow = new McCell(McIdentifier.undefined(), COLUMN);
		assertTrue(searchRow.isSearchRow());
		assertFalse(searchRow.isDefined());

		assertFalse(McCell.undefined().isDefined());
		assertFalse(McCell.undefined().isSearchRow());
		assertFalse(new McCell(ROW, McIdentifier.undefined()).isSearchRow());
	}

	/**
	 * Sets only the four fields the tests vary; every other field keeps Event's zero or null
	 * default.
	 */
	private static Event event(int keyCode, int stateMask, int button, int detail) {
		Event event = new Event();
		event.keyCode = keyCode;
		event.stateMask = stateMask;
		event.button = button;
		event.detail = detail;
		return event;
	}

	@Test
	void selectionModeFromMouseAndShiftControlArrows() {
		assertEquals(MeSelectionMode.MOUSE_MOVE, MeSelectionMode.lookup(event(0, 0, 0, 0)));
		// Button 1 with detail 3 counts as a press, while detail 4 gives ALL only with MOD1 held
		// and NONE without it.
		assertEquals(MeSelectionMode.MOUSE_PRESS, MeSelectionMode.lookup(event(0, 0, 1, 3)));
		assertEquals(MeSelectionMode.ALL, MeSelectionMode.lookup(event(0, SWT.MOD1, 1, 4)));
		assertEquals(MeSelectionMode.NONE, MeSelectionMode.lookup(event(0, 0, 1, 4)));
		// Arrows select only with MOD1 and MOD2 together, and MOD3 on top gives the edge variant;
		// MOD1 alone gives NONE.
		assertEquals(MeSelectionMode.LEFT, MeSelectionMode.lookup(event(SWT.ARROW_LEFT, SWT.MOD1 | SWT.MOD2, 0, 0)));
		assertEquals(MeSelectionMode.DOWN_EDGE, MeSelectionMode.lookup(event(SWT.ARROW_DOWN, SWT.MOD1 | SWT.MOD2 | SWT.MOD3, 0, 0)));
		assertEquals(MeSelectionMode.NONE, MeSelectionMode.lookup(event(SWT.ARROW_LEFT, SWT.MOD1, 0, 0)));
	}

	/**
	 * Gives the event a widget before wrapping it in a KeyEvent; the shell is disposed at once so
	 * no window stays open.
	 */
	private static MeTraverseDirection traverse(int keyCode, int stateMask) {
		Event event = event(keyCode, stateMask, 0, 0);
		event.widget = new Shell(Display.getDefault());
		event.widget.dispose();
		return MeTraverseDirection.lookup(new KeyEvent(event));
	}

	@Test
	void traverseDirectionFromKeys() {
		assertEquals(MeTraverseDirection.LEFT, traverse(SWT.ARROW_LEFT, 0));
		assertEquals(MeTraverseDirection.PG_DOWN, traverse(SWT.PAGE_DOWN, 0));
		assertEquals(MeTraverseDirection.UP, traverse(SWT.ARROW_UP, 0));
		assertEquals(MeTraverseDirection.NONE, traverse(SWT.ARROW_UP, SWT.MOD2));
		// TAB moves right and Shift (MOD2) with TAB moves left, whereas MOD2 on an arrow key
		// yields NONE.
		assertEquals(MeTraverseDirection.RIGHT, traverse(SWT.TAB, 0));
		assertEquals(MeTraverseDirection.LEFT, traverse(SWT.TAB, SWT.MOD2));
		assertEquals(MeTraverseDirection.NONE, traverse(SWT.ARROW_LEFT, SWT.MOD1 | SWT.MOD2));
	}
}
