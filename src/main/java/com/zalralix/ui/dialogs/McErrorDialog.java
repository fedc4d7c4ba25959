package com.zalralix.ui.dialogs;

import com.zalralix.ui.contexts.McContextService;
import com.zalralix.ui.debug.McDebugUserInterfacePropertiesDump;
import com.zalralix.ui.messages.McUITexts;
import com.zalralix.util.McOpt;
import com.zalralix.util.McText;
import com.zalralix.util.MiId;
import com.zalralix.util.MiOpt;
import com.zalralix.util.MiText;
import com.zalralix.util.configuration.McSystemProperty;
import com.zalralix.util.debug.McDebugDNSPropertiesDump;
import com.zalralix.util.debug.McDebugEnvironmentDump;
import com.zalralix.util.debug.McDebugFormattingUtil;
import com.zalralix.util.debug.McDebugJVMPropertiesDump;
import com.zalralix.util.debug.McDebugNetworkPropertiesDump;
import com.zalralix.util.debug.McDebugStacktraceDump;
import com.zalralix.util.debug.McDebugSummaryDump;
import com.zalralix.util.debug.McDebugSystemPropertiesDump;
import com.zalralix.util.debug.McDebugThreadDump;
import com.zalralix.util.debug.McDebugVersionInformationDump;
import com.zalralix.util.debug.McForeignDebugDumps;
import com.zalralix.util.debug.MiDebugDump;
import com.zalralix.util.errorhandling.McErrorUtil;
import com.zalralix.util.errorhandling.MiErrorInformation;
import com.zalralix.util.messages.McUtilText;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;

/**
 * Error dialog whose details area holds the status tree, the exception summary and environment
 * dumps. It can also copy the details and offer a restart.
 */
public final class McErrorDialog extends IconAndMessageDialog {

	private static int RESTART_BUTTON = IDialogConstants.CLIENT_ID; // == 1024
	private static int COPY_TO_CLIPBOARDBUTTON = IDialogConstants.CLIENT_ID + 1; // == 1025

	/**
	 * Read once at class load; a later change to the property has no effect.
	 */
	private static final boolean IS_DEVELOPER = Boolean.parseBoolean(System.getProperty(McSystemProperty.IS_DEVELOPER));
	private static boolean AUTOMATED_MODE = false;
	private static final String NESTING_INDENT = "  "; // Two space characters

	private Button detailsButton;
	private Button copyToClipboardButton;
	private McCopyToClipboardButtonListener copyToClipboardButtonListener;

	private int detailsHeight = 0;
	private boolean detailsHeightDefined = false;
	private boolean detailsShown = false;
	private final MiText title;
	private Text messageText;
	private String stackTraceMessage;
	private Text text;
	private boolean listCreated = false;
	/**
	 * 0xFFFF lets every severity pass until the constructor sets the mask.
	 */
	private int displayMask = 0xFFFF;
	private final MiOpt<MiRestartCallback> restartCallback;
	private IStatus status;
	private Clipboard clipboard;
	private boolean shouldIncludeTopLevelErrorInDetails = false;
	private boolean stringToPopulateWithBuilt = false;
	/**
	 * Filled once by populateList and guarded by stringToPopulateWithBuilt.
	 */
	private final StringBuilder stringToPopulateWith = new StringBuilder();
	private boolean wasErrorDialogOpened = false;
	private static final int MAX_NO_OF_RECURSIVE_OPENERROR_CALLS = 2;

	private class McCopyToClipboardButtonListener implements DisposeListener, Listener {

		private final Button copyToClipboardButton;
		private final Display copyToClipboardButtonDisplay;

		private boolean copyStacktraceToClipboard = false;

		public McCopyToClipboardButtonListener(final Button copyToClipboardButton, final Display copyToClipboardButtonDisplay) {
			this.copyToClipboardButton = copyToClipboardButton;
			this.copyToClipboardButtonDisplay = copyToClipboardButtonDisplay;

			if (copyToClipboardButton != null) {
				copyToClipboardButton.addDisposeListener(this);
			}
			if (copyToClipboardButtonDisplay != null) {
				// These filters are display-wide and would outlive the dialog. widgetDisposed
				// removes them when the button goes away.
				copyToClipboardButtonDisplay.addFilter(SWT.KeyDown, this);
				copyToClipboardButtonDisplay.addFilter(SWT.KeyUp, this);
			}
		}

		private boolean isKeyboardEvent(final Event event) {
			if ((event.type != SWT.KeyDown) && (event.type != SWT.KeyUp)) {
				return false;
			}
			return true;
		}

		private boolean isCopyStacktraceToClipboardEvent(final Event event) {
			// Pressing Alt on its own, with no other modifier held, switches the copy button to
			// copying only the stack trace.
			if ((event.type == SWT.KeyDown) && (event.character == 0) && (event.keyCode == SWT.ALT) && (event.stateMask == 0)) {
				return true;
			}
			return false;
		}

		private boolean isCopyToClipboardEvent(final Event event) {
			// Releasing Alt, which is still in the state mask on KeyUp, switches the button back
			// to copying the full details.
			if ((event.type == SWT.KeyUp) && (event.character == 0) && (event.keyCode == SWT.ALT) && ((event.stateMask & SWT.ALT) != 0)) {
				return true;
			}
			return false;
		}

		private void copyToClipboardChanged() {
			copyToClipboardButton.setText(this.copyStacktraceToClipboard
				? McUITexts.errorDialogCopyStacktraceToClipboardButtonLabel().asString()
				: McUITexts.errorDialogCopyToClipboardButtonLabel().asString());

			// While the details are hidden the button keeps its zero size.
			if (McErrorDialog.this.detailsShown) {
				McErrorDialog.this.setButtonLayoutData(this.copyToClipboardButton);
			}

			final Composite copyToClipboardButtonShell = this.copyToClipboardButton.getParent();
			if (copyToClipboardButtonShell != null) {
				copyToClipboardButtonShell.layout();
			}
		}

		public boolean isCopyStacktraceToClipboard() {
			return this.copyStacktraceToClipboard;
		}

		@Override
		public void handleEvent(final Event event) {
			if (!this.copyToClipboardButton.isDisposed() && isKeyboardEvent(event)) {
				if (isCopyStacktraceToClipboardEvent(event)) {
					this.copyStacktraceToClipboard = true;
					copyToClipboardChanged();
				} else if (isCopyToClipboardEvent(event)) {
					this.copyStacktraceToClipboard = false;
					copyToClipboardChanged();
				}
			}
		}

		@Override
		public void widgetDisposed(final DisposeEvent e) {
			if (this.copyToClipboardButtonDisplay != null) {
				this.copyToClipboardButtonDisplay.removeFilter(SWT.KeyUp, this);
				this.copyToClipboardButtonDisplay.removeFilter(SWT.KeyDown, this);
			}
		}
	}

	public interface MiRestartCallback {
		public void restart();
	}

	protected void createCopyToClipboardButton(final Composite parent) {
		if (shouldShowDetailsButton()) {
			this.copyToClipboardButton = createButton(parent, COPY_TO_CLIPBOARDBUTTON,
				McUITexts.errorDialogCopyToClipboardButtonLabel().asString(), false);

			this.copyToClipboardButtonListener = new McCopyToClipboardButtonListener(this.copyToClipboardButton, parent.getDisplay());

			// The button is kept but hidden, with a zero size hint so it takes no space until
			// details are shown. toggleDetailsArea reverses this.
			this.copyToClipboardButton.setEnabled(false);
			this.copyToClipboardButton.setVisible(false);

			final GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			data.widthHint = 0;
			data.heightHint = 0;
			this.copyToClipboardButton.setLayoutData(data);

			this.copyToClipboardButton.setToolTipText(McUITexts.errorDialogCopyToClipboardButtonTooltip().asString());
		}
	}

	/**
	 * The composite takes one column of the parent button bar and holds the optional restart
	 * button plus a grabbing filler, so the remaining buttons are pushed to the right.
	 * createButton adds a column to the layout it is given. After the restart button is added, the
	 * composite is decremented back to two columns, and the parent is incremented for the
	 * composite itself.
	 */
	protected void createRestartButton(final Composite parent) {
		if (shouldShowDetailsButton()) {

			// The outer container that will fill the diagonal button bar area
			// (we need this as a container since we need multiple changes to the GridLayout of the diagonal button bar area)
			// We fill the whole row, and the fill component is grabbed
			final Composite restartButtonComposite = new Composite(parent, SWT.NO_FOCUS);
			restartButtonComposite.setLayoutData(new GridData(SWT.FILL, SWT.END, true, false));
			restartButtonComposite.setBackground(parent.getBackground());

			// The container for the restart button has two columns:
			// The 1st is for the restart button (may not be shown at all)
			// The 2nd is for the fill component
			// There are no spacing between the two columns or margins
			final GridLayout restartButtonCompositeGridLayout = new GridLayout(2, false);
			restartButtonCompositeGridLayout.horizontalSpacing = 0;
			restartButtonCompositeGridLayout.verticalSpacing = 0;
			restartButtonCompositeGridLayout.marginHeight = 0;
			restartButtonCompositeGridLayout.marginWidth = 0;
			restartButtonComposite.setLayout(restartButtonCompositeGridLayout);

			// Add restart button (if should be added)
			if (shouldCreateAndShowRestartButton()) {

				// Create restart button
				final Button restartButton = createButton(restartButtonComposite, RESTART_BUTTON,
					McUITexts.errorDialogRestartButtonLabel().asString(), false);

				// I want the restart button to occupy the minimum possible space,
				// so I say I dont want to grab the horizontal available fill space
				restartButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
			}

			// Add the fill component
			final Composite whitespaceComposite = new Composite(restartButtonComposite, SWT.NO_FOCUS);
			whitespaceComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			whitespaceComposite.setLayout(new FillLayout());
			whitespaceComposite.setBackground(restartButtonComposite.getBackground());

			// If the restart button was added, decrement the number of columns by one
			if (shouldCreateAndShowRestartButton()) {
				((GridLayout) restartButtonComposite.getLayout()).numColumns--;
			}

			// Finally increment that parent layout by one
			// since it now has to have one extra column for the restart button composite
			((GridLayout) parent.getLayout()).numColumns++;
		}
	}

	protected Control createDialogArea(final Composite parent) {
		createMessageArea(parent);

		final Composite composite = new Composite(parent, SWT.NULL);
		final GridLayout layout = new GridLayout();
		layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		layout.numColumns = 2;
		composite.setLayout(layout);
		final GridData childData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		childData.horizontalSpan = 2;
		composite.setLayoutData(childData);
		composite.setFont(parent.getFont());

		return composite;
	}

	protected Control createMessageArea(final Composite composite) {
		// create image
		final Image image = getImage();

		if (image != null) {
			this.imageLabel = new Label(composite, SWT.NULL);
			image.setBackground(this.imageLabel.getBackground());
			this.imageLabel.setImage(image);
			GridDataFactory.fillDefaults().align(SWT.CENTER, SWT.BEGINNING).applyTo(this.imageLabel);
		}

		if (this.message != null) {
			this.messageText = new Text(composite, getMessageLabelStyle() | SWT.READ_ONLY);
			this.messageText.setBackground(composite.getBackground());
			this.messageText.setText(this.message);
			GridDataFactory.fillDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false)
				.hint(convertHorizontalDLUsToPixels(IDialogConstants.MINIMUM_MESSAGE_AREA_WIDTH), SWT.DEFAULT)
				.applyTo(this.messageText);
			// The message is a read-only Text so it can be selected and copied. Focus selects all
			// of it, and losing focus clears the selection.
			this.messageText.addFocusListener(new FocusListener() {

				@Override
				public void focusLost(final FocusEvent e) {
					selectionEnabled(e, false);
				}

				@Override
				public void focusGained(final FocusEvent e) {
					selectionEnabled(e, true);
				}

				private void selectionEnabled(final FocusEvent e, final boolean select) {
					if (e.getSource() instanceof Text) {
						final Text textSrc = (Text) e.getSource();
						if (select) {
							textSrc.selectAll();
						} else {
							textSrc.setSelection(0, 0);
						}
					}
				}
			});
		}
		return composite;
	}

	@Override
	protected void createDialogAndButtonArea(final Composite parent) {
		super.createDialogAndButtonArea(parent);
		final Button okButton = getButton(IDialogConstants.OK_ID);
		// OK gets focus so that Enter confirms the dialog.
		if ((okButton != null) && !okButton.isDisposed()) {
			okButton.setFocus();
		}

		if (this.dialogArea instanceof Composite) {
			final Composite dialogComposite = (Composite) this.dialogArea;
			if (dialogComposite.getChildren().length == 0) {
				new Label(dialogComposite, SWT.NONE);
			}
		}
	}

	@Override
	protected void buttonPressed(final int id) {
		if (id == IDialogConstants.DETAILS_ID) {
			toggleDetailsArea();
		} else {
			super.buttonPressed(id);
		}
		// The restart runs only after every error dialog and closable modal shell has been closed,
		// so it never starts underneath an open modal.
		if (id == RESTART_BUTTON && this.restartCallback.isDefined()) {
			closeErrorDialogsAndDo(McOpt.opt(new Runnable() {

				@Override
				public void run() {
					McErrorDialog.this.restartCallback.get().restart();
				}
			}));
		}
		if (id == COPY_TO_CLIPBOARDBUTTON) {
			copyToClipboard();
		}
	}

	@Override
	protected Image getImage() {
		// Severities other than warning and info, including a null status, show the error icon.
		if (this.status != null) {
			if (this.status.getSeverity() == IStatus.WARNING) {
				return this.getWarningImage();
			}
			if (this.status.getSeverity() == IStatus.INFO) {
				return this.getInfoImage();
			}
		}
		return this.getErrorImage();
	}

	/**
	 * Opens the error dialog with the given parent shell.
	 * If the given {@code title} is not defined, a default title is used instead.
	 * If the development system property is {@code true} and a {@code cause} exception is given,
	 * the messages of the cause chain are used as the error message.
	 * Otherwise the defined {@code message} is used, with the {@code id} appended if it is defined.
	 * If no {@code message} is defined, the message is computed from the {@code cause} exception.
	 *
	 * @param parentShell the parent shell of the dialog, or
	 *            {@code null} if none
	 * @param title the title for the error dialog.
	 * @param message the message.
	 * @param id the error id.
	 * @param cause the exception that causes the error dialog to be shown.
	 * @param blockOnOpen is {@code true} if the method will block until the error dialog is closed.
	 * @return the return code defined in {@link Window}
	 */
	private static int openErrorDialog(final Shell parentShell, final MiText title, final MiText message, final MiOpt<MiId> id, final Throwable cause, final boolean blockOnOpen,
		final MiOpt<MiRestartCallback> restartCallback) {
		try {
			// Only blocking calls with a cause count against the limit. The counter starts at 2:
			// the first call takes it to 1 and a nested call to 0. A third nested call finds 0 and
			// returns OK without showing anything.
			if ((cause != null) && blockOnOpen) {
				// Under limited circumstances, we allow a recursive call to open an error dialog.
				// The recursion is terminated after allowing MAX_NO_OF_RECURSIVE_OPENERROR_CALLS number of errors.
				if (openErrorCallCountRemaininng.getAndDecrement() <= 0) {
					return Window.OK; // this might actually be a syntactical lie.. but in reality it is not, since clicking "OK" is just the same as closing the dialog...
				}
			}
			final String msg;
			if (IS_DEVELOPER && (cause != null)) {
				// We are developers and we have a cause - lets try to extract all information we have
				// about the causes of the cause, and put this into the message.....
				final StringBuilder debugMsg = new StringBuilder();
				for (Throwable nextCause = cause; nextCause != null; nextCause = nextCause.getCause()) {
					String nextMessage = nextCause.getMessage();
					if (nextMessage != null) {
						// A long message keeps its first 195 characters plus "(...)", which gives
						// 200 characters in all.
						if (nextMessage.length() > 200) {
							nextMessage = nextMessage.substring(0, 195) + "(...)";
						}

						// Wrapping exceptions often repeat their cause's message, so text already
						// collected is not added again. The result begins with a newline.
						if (!debugMsg.toString().contains(nextMessage)) {
							debugMsg.append("\n").append(nextMessage);
						}
					}
				}
				msg = McUtilText.internalErrorArg(debugMsg.toString()).asString();
			} else if (message.isDefined()) {
				// Show the error id in the UI, if one is given
				final String msgString = message.asString();
				msg = id.isDefined() ? McUtilText.appendErrorId(msgString, id.get().asString()).asString() : msgString;
			} else {
				msg = McErrorUtil.getMessageFrom(cause).asString();
			}
			final IStatus status = new Status(IStatus.ERROR, "com.zalralix.client", msg, cause);
			// The mask is IStatus.ERROR, so the details show only error-severity statuses.
			final McErrorDialog dialog = new McErrorDialog(parentShell, title, status, IStatus.ERROR, restartCallback);
			dialog.setBlockOnOpen(blockOnOpen);
			// The stack records every dialog currently inside open(), so closeErrorDialogsAndDo
			// can close them from the top. The pop in finally keeps it balanced even when open()
			// throws.
			errorDialogs.push(dialog);
			try {
				return dialog.open();
			} catch (final Throwable t) {
				// A blocking open that fails leaves no visible dialog behind; the error is then
				// rethrown unchanged.
				if (blockOnOpen) {
					final Shell shell = dialog.getShell();
					if ((shell != null) && !shell.isDisposed() && shell.isVisible()) {
						dialog.close();
					}
				}
				throw t;
			} finally {
				errorDialogs.pop();
			}
		} finally {
			// This restores the counter on every path, including the early OK return above,
			// because that path has already decremented it. The counter then reflects only the
			// dialogs currently nested.
			if ((cause != null) && blockOnOpen) {
				openErrorCallCountRemaininng.incrementAndGet();
			}
		}

	}

	public static int openError(final Shell parentShell, final MiText title, final MiText message, final MiOpt<MiId> id, final Throwable cause, final boolean blockOnOpen,
		final boolean inErrorDialogContext, final MiOpt<MiRestartCallback> restartCallback) {
		try {
			if (inErrorDialogContext && blockOnOpen) {
				// Nested blocking dialogs share one context activation. Only the first one
				// activates it.
				if (errorDialogContextCount.getAndIncrement() == 0) {
					McContextService.getInstance().activateContext(McContextService.InErrorDialog);
				}
			}
			return openErrorDialog(parentShell, title, message, id, cause, blockOnOpen, restartCallback);
		} finally {
			if (inErrorDialogContext && blockOnOpen) {
				// The context is deactivated only when the outermost such dialog returns.
				if (errorDialogContextCount.decrementAndGet() == 0) {
					McContextService.getInstance().deactivateContext(McContextService.InErrorDialog);
				}
			}
		}
	}

	public static int openBlockingError(final Shell parentShell, final MiText title, final MiText message, final Throwable cause, final MiOpt<MiRestartCallback> restartCallback) {
		return openError(parentShell, title, message, McOpt.<MiId> none(), cause, true, false, restartCallback);
	}

	public static int openBlockingError(final Shell parentShell, final MiText title, final MiText message, final MiOpt<MiId> id, final Throwable cause,
		final MiOpt<MiRestartCallback> restartCallback) {
		return openError(parentShell, title, message, id, cause, true, false, restartCallback);
	}

	public static int openBlockingError(final Shell parentShell, final MiText title, final Throwable cause,
		final boolean inErrorDialogContext, final MiOpt<MiRestartCallback> restartCallback) {
		return openError(parentShell, title, getMessageFromCause(cause, title), McOpt.<MiId> none(), cause, true, inErrorDialogContext, restartCallback);
	}

	private static MiText getMessageFromCause(final Throwable cause, final MiText title) {
		// If the cause carries no display message, the title is used as the message.
		return cause instanceof MiErrorInformation ? ((MiErrorInformation) cause).getDisplayMessage() : title;
	}

	public static int openNonBlockingError(final Shell parentShell, final MiText title, final Throwable cause) {
		return openError(parentShell, title, getMessageFromCause(cause, title), McOpt.<MiId> none(), cause, false, false, McOpt.<MiRestartCallback> none());
	}

	private static final AtomicInteger openErrorCallCountRemaininng = new AtomicInteger(MAX_NO_OF_RECURSIVE_OPENERROR_CALLS);
	private static final AtomicInteger errorDialogContextCount = new AtomicInteger(0);
	private static final Stack<McErrorDialog> errorDialogs = new Stack<McErrorDialog>();

	/**
	 * Creates a {@code McErrorDialog} without a cancel button.
	 *
	 * @param parentShell the parent shell
	 * @param dialogTitle the dialog's title; a default title is used if it is not defined
	 * @param status the {@code IStatus} to display
	 * @param displayMask the mask to use to filter the displaying of children, as
	 *            per {@code IStatus.matches(int)}.
	 */
	private McErrorDialog(final Shell parentShell, final MiText dialogTitle, final IStatus status, final int displayMask, final MiOpt<MiRestartCallback> restartCallback) {
		super(parentShell);
		// An undefined title falls back to the default error title.
		this.title = (!dialogTitle.isDefined()) ? McText.text(McUITexts.errorDialogDefaultTitle().asString()) : dialogTitle;
		this.message = status.getMessage();
		this.status = status;
		this.displayMask = displayMask;
		this.restartCallback = restartCallback;
		this.setShellStyle(this.getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText(this.title.asString());
		shell.addListener(SWT.Traverse, new Listener() {

			@Override
			public void handleEvent(final Event event) {
				// Escape closes the shell directly. The event is consumed so no other traversal
				// handling runs.
				switch (event.detail) {
				case SWT.TRAVERSE_ESCAPE:
					shell.close();
					event.detail = SWT.TRAVERSE_NONE;
					event.doit = false;
					break;
				default:
					break;
				}
			}
		});
	}

	private boolean shouldCreateAndShowRestartButton() {
		// The restart button is offered only if closeModalDialogsAndDo can close every visible
		// modal shell, meaning each has a close trim.
		if (shouldShowDetailsButton() && this.restartCallback.isDefined() && isAllModalDialogsClosable() && PlatformUI.isWorkbenchRunning()) {
			return true;
		}
		return false;
	}

	@Override
	protected Control createButtonBar(final Composite parent) {
		if (shouldShowDetailsButton() || shouldCreateAndShowRestartButton()) {
			final Composite composite = new Composite(parent, SWT.NONE);

			// Columns start at 0 because each createButton call adds one.
			final GridLayoutFactory layoutFactory = GridLayoutFactory.fillDefaults().numColumns(0).spacing(0, 0);

			layoutFactory.applyTo(composite);

			// Spans both columns of the dialog's image and message layout.
			GridDataFactory.fillDefaults().align(SWT.FILL, SWT.END).span(2, 1).applyTo(composite);
			composite.setFont(parent.getFont());
			// Add the buttons to the button bar.
			createButtonsForButtonBar(composite);
			return composite;
		} else {
			// use the default button bar when there is neither a details button nor a restart button
			return super.createButtonBar(parent);
		}
	}

	/**
	 * Creation order is left-to-right order in the bar: restart and filler, OK, copy, details.
	 */
	protected void createButtonsForButtonBar(final Composite parent) {
		createRestartButton(parent);
		createButton(parent, IDialogConstants.OK_ID, McUITexts.dialogOkButtonLabel().asString(), true);
		createCopyToClipboardButton(parent);
		createDetailsButton(parent);
	}

	/**
	 * Creates a details button if details should be shown. Using the presence of the button to explicitly disable details.
	 */
	protected void createDetailsButton(final Composite parent) {
		if (shouldShowDetailsButton()) {
			this.detailsButton = createButton(parent, IDialogConstants.DETAILS_ID, McUITexts.errorDialogShowDetailsButtonLabel().asString(), false);
		}
	}

	protected Text createDropDownList(final Composite parent) {
		// Height hint in pixels for the details text.
		final int detailAreaHeight = 250;
		this.text = new Text(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER);
		populateList(this.text);
		final GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		data.heightHint = detailAreaHeight;
		this.text.setLayoutData(data);
		@SuppressWarnings("deprecation")
		final Font courier = JFaceResources.getTextFont();
		this.text.setFont(courier);
		this.text.setSelection(0, 0);

		final ScrollBar verticalScrollbar = this.text.getVerticalBar();
		final ScrollBar horizontalScrollbar = this.text.getHorizontalBar();

		if ((verticalScrollbar != null) && (horizontalScrollbar != null)) {
			// Appending the details leaves the caret and scroll at the end. After layout, the view
			// is moved back to the top-left.
			getShell().getDisplay().asyncExec(new Runnable() {

				private boolean isWidgetUsable(final Widget widget) {
					if ((widget != null) && !widget.isDisposed()) {
						return true;
					}
					return false;
				}

				private boolean isControlUsable(final Control control) {
					if (isWidgetUsable(control) && control.isEnabled() && control.isVisible()) {
						return true;
					}
					return false;
				}

				@Override
				public void run() {
					// The runnable runs later, by which time the details may already be hidden and
					// disposed.
					if (isControlUsable(McErrorDialog.this.text) && isWidgetUsable(verticalScrollbar) && isWidgetUsable(horizontalScrollbar)) {
						McErrorDialog.this.text.setSelection(0, 0);
						verticalScrollbar.setSelection(0);
						horizontalScrollbar.setSelection(0);
					}
				}
			});
		}

		final Menu copyMenu = new Menu(this.text);
		final MenuItem copyItem = new MenuItem(copyMenu, SWT.NONE);
		copyItem.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				copyToClipboard();

			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
				copyToClipboard();

			}
		});
		copyItem.setText(McUITexts.errorDialogCopyMenuItemLabel().asString());
		this.text.setMenu(copyMenu);
		this.listCreated = true;
		return this.text;
	}

	@Override
	public int open() {
		// When AUTOMATED_MODE is set, or no status passes the mask, nothing is shown and OK is
		// returned.
		if (!AUTOMATED_MODE && shouldDisplay(this.status, this.displayMask)) {
			McContextService.getInstance().suppressContextsForModalDialog();
			// The flag ensures that close() unsuppresses contexts only when open() has suppressed
			// them.
			this.wasErrorDialogOpened = true;
			return super.open();
		} else {
			setReturnCode(OK);
			return OK;
		}
	}

	@Override
	protected void constrainShellSize() {
		super.constrainShellSize();
		getShell().setMinimumSize(getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT)); // Let us never be any smaller than this, otherwise buttons might be lost....
	}

	private static final int MODAL_MASKS = SWT.PRIMARY_MODAL | SWT.APPLICATION_MODAL | SWT.SYSTEM_MODAL;

	private static boolean isAllModalDialogsClosable() {
		final Shell[] shells = Display.getDefault().getShells();
		if (shells != null && shells.length > 0) {
			for (final Shell shell : shells) {
				if (shell != null && !shell.isDisposed() && shell.isVisible() && (shell.getStyle() & MODAL_MASKS) != 0 && (shell.getStyle() & SWT.CLOSE) == 0) {
					return false;
				}
			}
			return true;
		} else {
			return true;
		}
	}

	/**
	 * Closes visible modal shells from the innermost outward, one level per event-loop turn, then
	 * restarts the whole check. The runnable runs once no visible modal shell remains, or once none
	 * that remains can be closed here.
	 */
	private static void closeModalDialogsAndDo(final MiOpt<Runnable> runnable) {
		final Shell[] shells = Display.getDefault().getShells();
		if (shells != null && shells.length > 0) {
			final List<Shell> modalShells = new ArrayList<Shell>();
			for (final Shell shell : shells) {
				if (shell != null && !shell.isDisposed() && shell.isVisible() && (shell.getStyle() & MODAL_MASKS) != 0) {
					modalShells.add(shell);
				}
			}

			if (modalShells.isEmpty()) {
				if (runnable.isDefined()) {
					runnable.get().run();
				}
			} else {
				final List<Shell> childClosableModalShells = new ArrayList<Shell>();
				for (final Shell modalShell : modalShells) {
					final Shell[] modalShellShells = modalShell.getShells();
					// Only leaf modal shells with a close trim are closed in this pass. Their
					// parents are closed on a later pass, once they have no child shells left.
					if ((modalShellShells == null || modalShellShells.length == 0) && (modalShell.getStyle() & SWT.CLOSE) != 0) {
						childClosableModalShells.add(modalShell);
					}
				}
				if (!childClosableModalShells.isEmpty()) {
					for (final Shell childModalshell : childClosableModalShells) {
						childModalshell.close();
					}
					Display.getDefault().asyncExec(new Runnable() {

						@Override
						public void run() {
							closeErrorDialogsAndDo(runnable);
						}
					});
				} else if (runnable.isDefined()) {
					runnable.get().run();
				}
			}
		} else {
			if (runnable.isDefined()) {
				runnable.get().run();
			}
		}
	}

	/**
	 * Closes error dialogs from the top of the stack one per event-loop turn, then hands over to
	 * closeModalDialogsAndDo. The runnable runs only after both have found nothing left to close.
	 */
	private static void closeErrorDialogsAndDo(final MiOpt<Runnable> runnable) {
		if (errorDialogs.isEmpty()) {
			closeModalDialogsAndDo(runnable);
		} else {
			final McErrorDialog dialog = errorDialogs.peek();
			if (dialog != null) {
				final Shell shell = dialog.getShell();
				if ((shell != null) && !shell.isDisposed() && shell.isVisible()) {
					dialog.close();
				}
			}
			// The next check runs on a later turn, which gives the closed dialog's open() time to
			// return and pop itself off the stack. The top entry is closed again only while its
			// shell is still visible.
			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {
					closeErrorDialogsAndDo(runnable);
				}
			});
		}
	}

	/**
	 * When children exist, the top status's own severity is ignored and any matching child is
	 * enough. A status without children must match itself.
	 */
	protected static boolean shouldDisplay(final IStatus status, final int mask) {
		final IStatus[] children = status.getChildren();
		if ((children == null) || (children.length == 0)) {
			return status.matches(mask);
		}
		for (final IStatus element : children) {
			if (element.matches(mask)) {
				return true;
			}
		}
		return false;
	}

	private void populateList(final Text listToPopulate) {
		// The top status is left out at first because its message is already shown above.
		// setStatus turns it on.
		populateList(listToPopulate, this.status, 0, this.shouldIncludeTopLevelErrorInDetails);

		// The environment dump follows the status tree. It is built once per dialog and reused on
		// later calls and after setStatus.
		if (!this.stringToPopulateWithBuilt) {
			final String indentation = "";
			final String indentationDelta = NESTING_INDENT;
			final int nesting = 0;
			this.stringToPopulateWith.append(McDebugThreadDump.getThreadDump(indentation, indentationDelta, nesting));
			this.stringToPopulateWith.append(McDebugFormattingUtil.ls());
			if (McDebugEnvironmentDump.hasDebugEnvironmentDump()) {
				this.stringToPopulateWith.append(McDebugEnvironmentDump.getEnvironment(indentation, indentationDelta, nesting));
				this.stringToPopulateWith.append(McDebugFormattingUtil.ls());
			} else {
				this.stringToPopulateWith.append(McDebugVersionInformationDump.getVersionInformation(indentation, indentationDelta, nesting));
				this.stringToPopulateWith.append(McDebugFormattingUtil.ls());
				this.stringToPopulateWith.append(McDebugSystemPropertiesDump.getSystemProperties(indentation, indentationDelta, nesting));
				this.stringToPopulateWith.append(McDebugFormattingUtil.ls());
			}
			this.stringToPopulateWith.append(McDebugJVMPropertiesDump.getJVMProperties(indentation, indentationDelta, nesting));
			this.stringToPopulateWith.append(McDebugFormattingUtil.ls());
			this.stringToPopulateWith.append(McDebugUserInterfacePropertiesDump.getDebugUserInterfacePropertiesDump(indentation, indentationDelta, nesting));
			this.stringToPopulateWith.append(McDebugFormattingUtil.ls());
			if (McForeignDebugDumps.getThemeDebugDump().isDefined()) {
				this.stringToPopulateWith.append(McForeignDebugDumps.getThemeDebugDump().get().getDebugDump(indentation, indentationDelta, nesting));
				this.stringToPopulateWith.append(McDebugFormattingUtil.ls());
			}
			this.stringToPopulateWith.append(McDebugNetworkPropertiesDump.getDebugNetworkPropertiesDump(indentation, indentationDelta, nesting));
			this.stringToPopulateWith.append(McDebugFormattingUtil.ls());
			this.stringToPopulateWith.append(McDebugDNSPropertiesDump.getDebugDNSPropertiesDump(indentation, indentationDelta, nesting));
			this.stringToPopulateWith.append(McDebugFormattingUtil.ls());

			this.stringToPopulateWithBuilt = true;
		}

		listToPopulate.append(this.stringToPopulateWith.toString());
	}

	/**
	 * Statuses that fail the mask are skipped along with everything beneath them. The exception
	 * summary and children are indented one step deeper than this status, or only when there is a
	 * status line or a summary.
	 */
	private void populateList(final Text listToPopulate, final IStatus buildingStatus, final int startNesting, final boolean includeStatus) {
		final String indentation = "";
		final String indentationDelta = NESTING_INDENT;
		int nesting = startNesting;

		if (!buildingStatus.matches(this.displayMask)) {
			return;
		}
		final Throwable t = buildingStatus.getException();
		final boolean isCoreException = t instanceof CoreException;
		boolean incrementNesting = false;
		if (includeStatus) {
			final StringBuffer sb = new StringBuffer();
			// Each status starts on a line of its own, as the dumps' lines do.
			sb.append(McDebugFormattingUtil.ls());
			for (int i = 0; i < nesting; i++) {
				sb.append(NESTING_INDENT);
			}
			sb.append(buildingStatus.getMessage());
			listToPopulate.append(sb.toString());
			incrementNesting = true;
		}
		if (!isCoreException && t != null) {
			listToPopulate.append(McDebugSummaryDump.getSummaryDump(indentation, indentationDelta, nesting, t));

			// Purposely not using the nesting here, since this would make the indentation too deep, and would make it harder to supply all information easily....
			// It might be best to dump the StackTrace in a separate section after all the status messages.....
			this.stackTraceMessage = McDebugStacktraceDump.getStacktrace(t, indentation, indentationDelta, 0, false);
			incrementNesting = true;
		} else {
			// Every visited status overwrites stackTraceMessage. The value left is from the last
			// status visited in depth-first order, or null if that status had a CoreException or
			// no exception.
			this.stackTraceMessage = null;
		}
		if (incrementNesting) {
			nesting++;
		}
		if (isCoreException) {
			final CoreException ce = (CoreException) t;
			if (ce != null) {
				final IStatus eStatus = ce.getStatus();
				// The nested CoreException status is skipped when its message already appears in
				// the dialog message, so it is not shown twice.
				if ((this.message == null) || (this.message.indexOf(eStatus.getMessage()) == -1)) {
					populateList(listToPopulate, eStatus, nesting, true);
				}
			}
		}
		final IStatus[] children = buildingStatus.getChildren();
		for (final IStatus element : children) {
			populateList(listToPopulate, element, nesting, true);
		}
	}

	/**
	 * Details are disposed and recreated on each toggle, not just hidden.
	 */
	private void toggleDetailsArea() {
		final Point windowSize = getShell().getSize();
		if (this.listCreated) {
			this.text.dispose();
			this.listCreated = false;
			this.detailsButton.setText(McUITexts.errorDialogShowDetailsButtonLabel().asString());
			if (this.detailsShown) {
				// The height the user had with details open is kept and restored the next time
				// details are shown.
				this.detailsHeight = windowSize.y;
				this.detailsHeightDefined = true;
			}
			this.detailsShown = false;
		} else {
			this.text = createDropDownList((Composite) getContents());
			this.detailsButton.setText(McUITexts.errorDialogHideDetailsButtonLabel().asString());
			this.detailsShown = true;
		}
		this.copyToClipboardButton.setVisible(this.detailsShown);
		this.copyToClipboardButton.setEnabled(this.detailsShown);

		if (this.detailsShown) {
			setButtonLayoutData(this.copyToClipboardButton);
		} else {
			final GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			data.widthHint = 0;
			data.heightHint = 0;
			this.copyToClipboardButton.setLayoutData(data);
		}

		if (this.buttonBar instanceof Composite) {
			((Composite) this.buttonBar).layout(true, true);
		}

		final Point newSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT);

		final Point minimumSize = getShell().getMinimumSize();
		// The minimum height follows the new preferred height so the shell can shrink when details
		// are hidden. The minimum width is kept.
		getShell().setMinimumSize(minimumSize.x, newSize.y);

		getShell().setSize(new Point(windowSize.x, this.detailsShown && this.detailsHeightDefined ? this.detailsHeight : newSize.y));
	}

	private void populateCopyBuffer(final IStatus buildingStatus, final StringBuffer buffer, final int nesting) {
		if (!buildingStatus.matches(this.displayMask)) {
			return;
		}

		for (int i = 0; i < nesting; i++) {
			buffer.append(NESTING_INDENT);
		}

		buffer.append(buildingStatus.getMessage());
		buffer.append("\n");

		final Throwable t = buildingStatus.getException();
		if (t instanceof CoreException) {
			final CoreException ce = (CoreException) t;
			populateCopyBuffer(ce.getStatus(), buffer, nesting + 1);
		}

		final IStatus[] children = buildingStatus.getChildren();
		for (final IStatus element : children) {
			populateCopyBuffer(element, buffer, nesting + 1);
		}
	}

	private void copyToClipboard() {
		if (this.clipboard != null) {
			this.clipboard.dispose();
		}
		this.clipboard = new Clipboard(this.text.getDisplay());
		// With Alt held and a stack trace available, only the trace is copied; otherwise the whole
		// details text is copied.
		this.clipboard.setContents(
			new Object[] { this.copyToClipboardButtonListener.isCopyStacktraceToClipboard() && (this.stackTraceMessage != null) ? this.stackTraceMessage : this.text.getText() },
			new Transfer[] { TextTransfer.getInstance() });
	}

	@Override
	public boolean close() {
		// The clipboard is disposed here because the dialog owns it.
		if (this.clipboard != null) {
			this.clipboard.dispose();
		}
		if (this.wasErrorDialogOpened) {
			McContextService.getInstance().unsuppressContextsForModalDialog();
			this.wasErrorDialogOpened = false;
		}
		return super.close();
	}



	/**
	 * Reveal this dialog's details area if the dialog provides the ability
	 * to hide and reveal any additional information. A details button is provided for this purpose.
	 * Do nothing if the details area is already visible.
	 */
	protected final void showDetailsArea() {
		if (!this.listCreated) {
			final Control control = getContents();
			if ((control != null) && !control.isDisposed()) {
				toggleDetailsArea();
			}
		}
	}

	/**
	 * Return whether a details button should be part of the dialog.
	 */
	protected boolean shouldShowDetailsButton() {
		// This also decides whether the copy button, the restart button and the custom button bar
		// exist.
		if (this.status.isMultiStatus() || IS_DEVELOPER || McErrorUtil.showStackTraceFor(this.status.getException())) {
			return true;
		}

		return false;
	}


	/**
	 * Updates this dialog with the given status.
	 */
	protected final void setStatus(final IStatus status) {
		if (this.status != status) {
			this.status = status;
		}
		// Once a status is set here, its top-level message is included in the details.
		this.shouldIncludeTopLevelErrorInDetails = true;
		if (this.listCreated) {
			repopulateList();
		}
	}

	/**
	 * Update the contents of the list based upon the contents of status and the filter value.
	 */
	private void repopulateList() {
		if ((this.text != null) && !this.text.isDisposed()) {
			this.text.setText("");
			populateList(this.text);
		}
	}

}
