/*
 * Classifies an SWT event as a selection gesture. These gestures are plain mouse moves and
 * presses, a modifier click meaning ALL, and arrow keys held with MOD1 and MOD2 that move one step
 * or, with MOD3 also held, to an edge. Each constant carries flags giving callers its axis,
 * whether it jumps to an edge, and whether it heads to the next or previous cell.
 */
package com.zalralix.ui.table;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;

public enum MeSelectionMode {

	/**
	 * Flags are horizontal, vertical, edge, next, previous. LEFT and UP go to the previous cell,
	 * RIGHT and DOWN to the next, and edge modes set neither direction.
	 */
	NONE(false, false, false, false, false), MOUSE_PRESS(false, false, false, false, false), MOUSE_MOVE(false, false, false, false, false), LEFT(true, false, false, false, true), RIGHT(
		true, false, false, true, false), UP(false, true, false, false, true), DOWN(false, true, false, true, false), LEFT_EDGE(true, false, true, false, false), RIGHT_EDGE(true,
			false, true, false, false), UP_EDGE(false, true, true, false, false), DOWN_EDGE(false, true, true, false, false), ALL(false, false, false, false, false);

	boolean horizontal = false;
	boolean vertical = false;
	boolean edge = false;
	boolean next = false;
	boolean previous = false;

	private MeSelectionMode(final boolean isHorizontal, final boolean isVertical, final boolean isEdge, final boolean isNext, final boolean isPrevious) {
		this.horizontal = isHorizontal;
		this.vertical = isVertical;
		this.edge = isEdge;
		this.next = isNext;
		this.previous = isPrevious;
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public boolean isVertical() {
		return vertical;
	}

	public boolean isEdge() {
		return edge;
	}

	public boolean isNext() {
		return next;
	}

	public boolean isPrevious() {
		return previous;
	}

	public static MeSelectionMode lookup(final Event e) {
		// An event matching no branch stays NONE, such as an arrow key without both MOD1 and MOD2.
		MeSelectionMode dir = NONE;
		if (e.keyCode == 0x0) {
			if (e.button == 0x0) { // Mouse Move
				dir = MOUSE_MOVE;
			} else if (e.button == 0x1) {
				if (e.detail == 0x4 && (e.stateMask & SWT.MOD1) != 0x0) { // Mouse press 1 && CTRL
					dir = ALL;
				} else if (e.detail == 0x3) { // Mouse press 1
					dir = MOUSE_PRESS;
				}
			}
		} else if ((e.stateMask & SWT.MOD1) != 0x0 && (e.stateMask & SWT.MOD2) != 0x0 && e.button == 0x0) { // && CTRL && SHIFT
			if ((e.stateMask & SWT.MOD3) != 0x0) { // Alt
				if (e.keyCode == SWT.ARROW_LEFT) { // Left
					dir = LEFT_EDGE;
				} else if (e.keyCode == SWT.ARROW_RIGHT) { // Right
					dir = RIGHT_EDGE;
				} else if (e.keyCode == SWT.ARROW_UP) { // Up
					dir = UP_EDGE;
				} else if (e.keyCode == SWT.ARROW_DOWN) { // Down
					dir = DOWN_EDGE;
				}
			} else if (e.keyCode == SWT.ARROW_LEFT) { // Left
				dir = LEFT;
			} else if (e.keyCode == SWT.ARROW_RIGHT) { // Right
				dir = RIGHT;
			} else if (e.keyCode == SWT.ARROW_UP) { // Up
				dir = UP;
			} else if (e.keyCode == SWT.ARROW_DOWN) { // Down
				dir = DOWN;
			}
		}
		return dir;
	}
}
