/*
 * Stand-in for the Eclipse 3.x workbench (org.eclipse.ui), the host program that cannot run here.
 * Only the members that com.zalralix.ui calls, plus the way to start it.
 */
package org.eclipse.ui;

public interface IWorkbench {

	/**
	 * The service of the given type, or null.
	 */
	Object getService(Class<?> api);
}
