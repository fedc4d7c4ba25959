/*
 * Maps an Eclipse presentable part to one of four labels by reading the id of the workbench part
 * reference behind it. identify walks from the part to its pane and part reference and returns
 * none if any step is missing. doIdentify then matches that id exactly.
 */
package com.zalralix.ui.presentation;

import com.zalralix.util.McClassUtil;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.internal.PartPane;
import org.eclipse.ui.internal.presentations.PresentablePart;
import org.eclipse.ui.presentations.IPresentablePart;

/**
 * Labels the UI views and editors, to which various presentation styles apply.
 * Compare {@link org.eclipse.ui.presentations.IPresentablePart}.
 */
public enum MePresentationPart {

	MENU_VIEW,
	NOTIFICATIONS_VIEW,
	HELP_VIEW,
	WORKSPACE_EDITOR;

	public static MiOpt<MePresentationPart> identify(IPresentablePart part) {
		// Parts are identified only through the internal PresentablePart type, because its pane is
		// what links back to the workbench part reference.
		MiOpt<PresentablePart> presentationPart = McClassUtil.castOpt(PresentablePart.class, part);
		if (presentationPart.isDefined()) {
			PartPane pane = presentationPart.get().getPane();
			if (pane != null) {
				IWorkbenchPartReference partReference = pane.getPartReference();
				if (partReference != null) {
					return doIdentify(partReference.getId());
				}
			}
		}
		return McOpt.none();
	}

	private static MiOpt<MePresentationPart> doIdentify(String partReferenceId) {
		// The id must be non-null, because switching on a null String throws NullPointerException.
		// Any id not listed, even one differing only in case, gives none.
		switch (partReferenceId) {
		case "com.zalralix.client.view.menu.pshelf":
			return McOpt.opt(MENU_VIEW);
		case "com.zalralix.client.view":
			return McOpt.opt(NOTIFICATIONS_VIEW);
		case "org.eclipse.help.ui.HelpView":
			return McOpt.opt(HELP_VIEW);
		case "com.zalralix.client.workspace.editor":
			return McOpt.opt(WORKSPACE_EDITOR);
		default:
			return McOpt.none();
		}
	}
}
