/*
 * Stand-in for the Eclipse 3.x workbench (org.eclipse.ui), the host program that cannot run here.
 * Only the members that com.zalralix.ui calls, plus the way to start it.
 */
package org.eclipse.ui.internal;

import org.eclipse.ui.IWorkbenchPartReference;

public class PartPane {

	private final IWorkbenchPartReference partReference;

	public PartPane(IWorkbenchPartReference partReference) {
		this.partReference = partReference;
	}

	public IWorkbenchPartReference getPartReference() {
		return partReference;
	}
}
