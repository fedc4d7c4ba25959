/*
 * Stand-in for the Eclipse 3.x workbench (org.eclipse.ui), the host program that cannot run here.
 * Only the members that com.zalralix.ui calls, plus the way to start it.
 */
package org.eclipse.ui;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.internal.contexts.ContextService;

public final class PlatformUI {

	private static IWorkbench workbench;

	private PlatformUI() {
	}

	public static boolean isWorkbenchRunning() {
		return workbench != null;
	}

	/**
	 * Throws IllegalStateException while no workbench runs.
	 */
	public static IWorkbench getWorkbench() {
		if (workbench == null) {
			throw new IllegalStateException("Workbench has not been created yet.");
		}
		return workbench;
	}

	/**
	 * In place of the advisor-based start: the workbench runs while the runnable runs and then
	 * while the display has open shells, then stops.
	 */
	public static void createAndRunWorkbench(Display display, Runnable runnable) {
		final ContextService contextService = new ContextService();
		workbench = new IWorkbench() {
			@Override
			public Object getService(Class<?> api) {
				return api == IContextService.class ? contextService : null;
			}
		};
		try {
			runnable.run();
			while (hasOpenShells(display)) {
				if (!display.readAndDispatch()) {
					display.sleep();
				}
			}
		} finally {
			workbench = null;
		}
	}

	private static boolean hasOpenShells(Display display) {
		for (Shell shell : display.getShells()) {
			if (!shell.isDisposed() && shell.isVisible()) {
				return true;
			}
		}
		return false;
	}
}
