/*
 * Stand-in for the Eclipse 3.x workbench (org.eclipse.ui), the host program that cannot run here.
 * Only the members that com.zalralix.ui calls, plus the way to start it.
 */
package org.eclipse.ui.internal.presentations;

import org.eclipse.ui.internal.PartPane;
import org.eclipse.ui.presentations.IPresentablePart;

public class PresentablePart implements IPresentablePart {

	private final PartPane pane;

	public PresentablePart(PartPane pane) {
		this.pane = pane;
	}

	public PartPane getPane() {
		return pane;
	}
}
