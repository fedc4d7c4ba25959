/*
 * Operations a control exposes so callers can check whether cut, copy and paste are allowed or
 * enabled, and run them.
 */
package com.zalralix.ui.selection;

public interface MiSelectableControl {

	boolean isCopyAllowed();

	boolean isCutAllowed();

	boolean isPasteAllowed();

	boolean isCutEnabled();

	boolean isCopyEnabled();

	boolean isPasteEnabled();

	void cut();

	void copy();

	void paste();

}
