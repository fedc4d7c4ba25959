/*
 * Builds an extension registry from two plugin.xml files, makes it the default, and hands run to
 * PlatformUI.createAndRunWorkbench with the display. run shows a shell with a label styled through
 * a widget style, the resource manager and an icon, then catches a NumberFormatException and opens
 * the blocking error dialog. A timer queued before the dialog finds its Restart button by label
 * and fires it, and the restart action disposes the shell.
 */
package com.zalralix.ui.example;

import com.zalralix.ui.dialogs.McErrorDialog;
import com.zalralix.ui.messages.McUITexts;
import com.zalralix.ui.resources.McResourceFactory;
import com.zalralix.ui.resources.McResourceManager;
import com.zalralix.ui.resources.MiIcon;
import com.zalralix.ui.style.McColor;
import com.zalralix.ui.style.McWidgetStyle;
import com.zalralix.ui.style.MiWidgetStyle;
import com.zalralix.util.McKey;
import com.zalralix.util.McOpt;
import com.zalralix.util.McText;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * The library's one short example. It does the Eclipse host's part (a Display, the extension
 * registry with the library's plugin.xml and example/plugin.xml, the stand-in workbench), then
 * shows a label styled by a widget style with an icon from the resource factory, and opens the
 * error dialog for an exception it catches.
 */
public final class McExample {

	private McExample() {
	}

	public static void main(String[] args) throws Exception {
		Display display = Display.getDefault();
		// One object serves as both master and user token; each addContribution below passes it,
		// and the registry checks it against these.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The library's plugin.xml is read from the class path, the example's from a path relative
		// to the working directory; a missing example file throws out of main before any window
		// opens.
		try (InputStream library = McExample.class.getResourceAsStream("/plugin.xml"); InputStream example = new FileInputStream("example/plugin.xml")) {
			registry.addContribution(library, ContributorFactorySimple.createContributor("com.zalralix.ui"), false, "com.zalralix.ui", null, token);
			registry.addContribution(example, ContributorFactorySimple.createContributor("com.zalralix.ui.example"), false, "com.zalralix.ui.example", null, token);
		}
		// Made the default provider so that RegistryFactory.getRegistry hands out this registry
		// with both contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		PlatformUI.createAndRunWorkbench(display, () -> run(display));
		display.dispose();
	}

	private static void run(Display display) {
		Shell shell = new Shell(display);
		shell.setText("com.zalralix.ui example");
		shell.setLayout(new FillLayout());
		MiWidgetStyle style = McWidgetStyle.McBuilder.newInstance().setBold(true).fontHeight(16)
			.foregroundColor(McColor.color(McColor.MeColorName.NAVY)).backgroundColor(McColor.rgb(255, 250, 220)).build();
		McResourceManager resources = McResourceManager.getInstance(display);
		MiIcon icon = McResourceFactory.getInstance().createIcon(McKey.key("example.logo"));
		CLabel label = new CLabel(shell, SWT.NONE);
		label.setText("Styled by McWidgetStyle");
		label.setFont(style.getFont(label.getFont()));
		// get() throws on an unset colour; the builder above sets both colours, so both calls find
		// a value.
		label.setForeground(resources.getColor(style.getForegroundColor().get().asRGB()));
		label.setBackground(resources.getColor(style.getBackgroundColor().get().asRGB()));
		label.setImage(icon.get());
		shell.setSize(360, 120);
		shell.open();
		System.out.println("Label styled by " + style + "; icon example.logo found: " + icon.isDefined());

		try {
			// The text has no digits, so parsing always throws and the catch branch always runs.
			Integer.parseInt("forty-two");
		} catch (NumberFormatException e) {
			// No user presses Restart under xvfb-run: the example does so after two seconds.
			display.timerExec(2000, () -> pressRestart(display));
			// The dialog blocks until it is closed, so the timer has to be queued before this
			// call; the opt holds the action run on Restart.
			McErrorDialog.openBlockingError(shell, McText.text("Example error"), McText.text("The example could not read a number."), e,
				McOpt.opt(() -> {
					System.out.println("Restart requested: the error dialog is closed, the example ends.");
					shell.dispose();
				}));
		}
	}

	private static void pressRestart(Display display) {
		// Buttons are matched by this exact text, so it must equal the label the dialog gives its
		// Restart button.
		String restart = McUITexts.errorDialogRestartButtonLabel().asString();
		for (Shell shell : display.getShells()) {
			for (Button button : buttons(shell)) {
				if (restart.equals(button.getText())) {
					// Sends a selection as a press would; the first match ends the search, and
					// where no button matches nothing happens.
					button.notifyListeners(SWT.Selection, new Event());
					return;
				}
			}
		}
	}

	/**
	 * Collects Buttons depth first in child order, descending into every Composite child.
	 */
	private static List<Button> buttons(Composite composite) {
		List<Button> buttons = new ArrayList<>();
		for (Control child : composite.getChildren()) {
			if (child instanceof Button) {
				buttons.add((Button) child);
			} else if (child instanceof Composite) {
				buttons.addAll(buttons((Composite) child));
			}
		}
		return buttons;
	}
}
