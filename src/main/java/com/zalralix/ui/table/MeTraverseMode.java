package com.zalralix.ui.table;

/**
 * Decides what happens when row traversal passes the last or first row.
 */
public enum MeTraverseMode {
	WALL, // With this, traversal (changing row) from last row will stop at last row - and vice versa
	CONTINUOUS // With this, traversal (changing row) from last row will jump to first row - and vice versa continuous cycle.
}
