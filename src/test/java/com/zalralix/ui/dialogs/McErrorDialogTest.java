/*
 * Drives McErrorDialog inside a running workbench. Actions scheduled with timerExec find a
 * dialog's shell by title, press its buttons and read the clipboard while the opening call is
 * still blocked. Each observation is added to seen in a fixed order, and the assertions after the
 * workbench ends read it by index, so the order of additions defines each index.
 */
package com.zalralix.ui.dialogs;

import static com.zalralix.ui.contexts.McContextService.InErrorDialog;
import static com.zalralix.ui.contexts.McContextService.InWizard;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.ui.contexts.McContextService;
import com.zalralix.util.McOpt;
import com.zalralix.util.McText;
import com.zalralix.util.MiId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;

/**
 * Drives the dialog as a user would, inside the running workbench. Checks made while a dialog is
 * open are recorded and asserted once it is gone, because JFace's event loop swallows errors.
 */
class McErrorDialogTest {

	private static final String LS = System.lineSeparator();
	/**
	 * press looks for a button whose data equals one of these ids: the first client id restarts
	 * and the next copies the details.
	 */
	private static final int RESTART = IDialogConstants.CLIENT_ID;
	private static final int COPY = IDialogConstants.CLIENT_ID + 1;

	private final Display display = Display.getDefault();
	private final McContextService contexts = McContextService.getInstance();
	private final List<Object> seen = new ArrayList<Object>();

	@Test
	void showsDetailsCopiesThemAndRestartsAfterClosing() {
		final Throwable cause = new CoreException(new Status(IStatus.ERROR, "test", "Disk is full",
				new IllegalStateException("write failed", new IOException("no space"))));
		final Shell[] dialog = new Shell[1];
		runWorkbench(() -> {
			contexts.activateContext(InWizard);
			final Shell wizard = new Shell(display, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
			wizard.open();
			// Runs once the dialog is visible and openBlockingError below is blocked. It records
			// index 0 for the contexts and indexes 1 to 3 for the clipboard after each copy; the
			// open call's result is index 4.
			whenShown("Saving failed", shell -> {
				dialog[0] = shell;
				seen.add(contexts.isActive(InErrorDialog) && !contexts.isActive(InWizard));
				press(shell, IDialogConstants.DETAILS_ID);
				press(shell, COPY);
				seen.add(clipboard());
				// Alt down with no Alt yet in the state mask: the next copy gives only the stack
				// trace, seen as index 2, and Alt up restores the full details.
				key(shell, SWT.KeyDown, 0);
				press(shell, COPY);
				seen.add(clipboard());
				key(shell, SWT.KeyUp, SWT.ALT);
				press(shell, COPY);
				seen.add(clipboard());
				// Restart closes the dialog. The restart runnable is the seventh entry, and by the
				// time it runs both shells are disposed; spinUntil waits for that entry for at
				// most ten seconds.
				press(shell, RESTART);
			});
			seen.add(McErrorDialog.openBlockingError(null, McText.text("Saving failed"), cause, true,
					McOpt.opt(() -> seen.add("restart, dialog and wizard disposed: " + dialog[0].isDisposed() + ", " + wizard.isDisposed()))));
			seen.add(contexts.isActive(InErrorDialog) || !contexts.isActive(InWizard));
			spinUntil(() -> seen.size() == 7);
			wizard.dispose();
			contexts.deactivateContext(InWizard);
		});

		assertEquals(true, seen.get(0), "InErrorDialog active and modal contexts suppressed while open");
		final String details = (String) seen.get(1);
		// The details start with the status message, then the summary of the status's exception
		// and its cause; the CoreException itself is not listed.
		assertTrue(details.startsWith(LS + "Disk is full" + LS + "Exception summary:" + LS + "------------------" + LS
				+ "  java.lang.IllegalStateException: write failed" + LS + "  Caused by: java.io.IOException: no space" + LS), details);
		for (String section: new String[] { "Threads:", "Version information:", "System properties:", "Environment variables:",
				"JVM properties:", "User interface properties:", "Network properties:", "DNS properties:" }) {
			// Each section title is underlined by as many dashes as it has characters, such as
			// eight for "Threads:".
			assertTrue(details.contains(LS + section + LS + "-".repeat(section.length()) + LS), section);
		}
		final String stackTrace = (String) seen.get(2);
		// The copied stack trace has no title and starts at the IllegalStateException, whose first
		// frame is in this test class, where the exception was created.
		assertTrue(stackTrace.startsWith(LS + "java.lang.IllegalStateException: write failed" + LS + "  at " + getClass().getName()), stackTrace);
		assertTrue(stackTrace.contains(LS + "Caused by: java.io.IOException: no space" + LS + "  at "));
		assertFalse(stackTrace.contains("Threads:"));
		assertEquals(details, seen.get(3), "Alt released: the whole details again");
		assertEquals(Window.OK, seen.get(4));
		assertEquals(false, seen.get(5), "contexts restored after closing");
		assertEquals("restart, dialog and wizard disposed: true, true", seen.get(6));
	}

	@Test
	void defaultTitleErrorIdNonBlockingAndNestingLimit() {
		final Throwable cause = new IllegalStateException("broken");
		runWorkbench(() -> {
			// The non-blocking call returns at once, so the shell titled "Error" can be looked up
			// right away without a timer.
			seen.add(McErrorDialog.openNonBlockingError(null, McText.undefined(), cause));
			final Shell nonBlocking = shell("Error");
			seen.add(messageOf(nonBlocking));
			nonBlocking.close();

			// Nested dialogs: "Saving failed" opens "Nested", which tries to open "Third". Index 2
			// is the first message and index 3 the result of the third open call. Index 4 is a
			// lookup 100 ms later that finds no "Third" shell; after it, "Nested" and then "Saving
			// failed" are closed with OK.
			whenShown("Saving failed", first -> {
				seen.add(messageOf(first));
				whenShown("Nested", second -> {
					// looks for the third dialog while it would be open, and closes it if it is
					display.timerExec(100, () -> {
						final Shell third = shell("Third");
						seen.add(third);
						if (third != null) {
							third.close();
						}
						press(second, IDialogConstants.OK_ID);
					});
					seen.add(McErrorDialog.openBlockingError(null, McText.text("Third"), McText.text("again"), cause, McOpt.none()));
				});
				McErrorDialog.openBlockingError(null, McText.text("Nested"), McText.text("again"), cause, McOpt.none());
				press(first, IDialogConstants.OK_ID);
			});
			McErrorDialog.openBlockingError(null, McText.text("Saving failed"), McText.text("Could not save"),
					McOpt.<MiId> opt(() -> "E-42"), cause, McOpt.none());
		});

		assertEquals(Window.OK, seen.get(0), "returned while the dialog stays open");
		assertEquals("broken", seen.get(1), "message from the cause under the default title");
		assertEquals("Could not save\n\n(Error id: E-42)", seen.get(2));
		assertEquals(Window.OK, seen.get(3));
		assertNull(seen.get(4), "the third nested dialog is not shown");
	}

	@Test
	void detailsShowEachStatusOfATreeOnItsOwnLineAndTheEnvironmentOnce() {
		final MultiStatus rows = new MultiStatus("test", 0, "Import of 3 rows failed", null);
		rows.add(new Status(IStatus.ERROR, "test", "row 3: bad date", new IllegalArgumentException("31.02.")));
		rows.add(new Status(IStatus.ERROR, "test", "row 7: bad amount"));
		runWorkbench(() -> {
			whenShown("Import", shell -> {
				press(shell, IDialogConstants.DETAILS_ID);
				press(shell, COPY);
				seen.add(clipboard());
				press(shell, IDialogConstants.OK_ID);
			});
			McErrorDialog.openBlockingError(null, McText.text("Import"), McText.text("Could not import"), new CoreException(rows), McOpt.none());
		});

		final String details = (String) seen.get(0);
		assertTrue(details.startsWith(LS + "Import of 3 rows failed" + LS + "  row 3: bad date" + LS + "  Exception summary:" + LS
				+ "  ------------------" + LS + "    java.lang.IllegalArgumentException: 31.02." + LS + "  row 7: bad amount" + LS + "Threads:" + LS), details);
		// A split with limit -1 keeps trailing empty parts, so one "Threads:" yields exactly two
		// parts.
		assertEquals(2, details.split("Threads:", -1).length, "the environment once, after the status tree");
	}

	/**
	 * Runs the workbench, with every shell disposed after a minute should a dialog be left open.
	 */
	private void runWorkbench(Runnable runnable) {
		final Runnable rescue = () -> {
			for (Shell shell: display.getShells()) {
				shell.dispose();
			}
		};
		display.timerExec(60000, rescue);
		PlatformUI.createAndRunWorkbench(display, runnable);
		// A negative delay cancels the pending rescue, so it cannot dispose shells in a later
		// test.
		display.timerExec(-1, rescue);
	}

	private void whenShown(String title, Consumer<Shell> action) {
		display.timerExec(50, () -> {
			final Shell shell = shell(title);
			if (shell == null) {
				// Polls every 50 ms by rescheduling itself until a visible shell with the title
				// exists; it has no limit of its own.
				whenShown(title, action);
			} else {
				action.accept(shell);
			}
		});
	}

	private void spinUntil(BooleanSupplier done) {
		final long end = System.currentTimeMillis() + 10000;
		// readAndDispatch keeps processing UI events, so timers and the restart can run during the
		// wait.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			display.readAndDispatch();
		}
	}

	private Shell shell(String title) {
		for (Shell shell: display.getShells()) {
			// Only visible shells count, so a dialog that has been created but not yet opened is
			// not found.
			if (shell.isVisible() && title.equals(shell.getText())) {
				return shell;
			}
		}
		return null;
	}

	private static <T extends Control> T find(Composite parent, Class<T> type, Object data) {
		for (Control child: parent.getChildren()) {
			// Searches depth first in child order and returns the first match. Null data matches
			// any control of the type, which is how messageOf takes the first Text.
			if (type.isInstance(child) && (data == null || data.equals(child.getData()))) {
				return type.cast(child);
			}
			final T found = child instanceof Composite ? find((Composite) child, type, data) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String messageOf(Shell shell) {
		return find(shell, Text.class, null).getText();
	}

	private static void press(Shell shell, int buttonId) {
		find(shell, Button.class, buttonId).notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Alt pressed (state mask without Alt yet) or released (with Alt).
	 */
	private static void key(Shell shell, int type, int stateMask) {
		final Event event = new Event();
		event.keyCode = SWT.ALT;
		event.stateMask = stateMask;
		shell.notifyListeners(type, event);
	}

	private String clipboard() {
		final Clipboard clipboard = new Clipboard(display);
		try {
			// Each call creates its own Clipboard, and the finally block disposes it; clipboard
			// contents with no text give null.
			return (String) clipboard.getContents(TextTransfer.getInstance());
		} finally {
			clipboard.dispose();
		}
	}
}
