/*
 * Checks that MePresentationPart.identify maps the ids of four known parts to their constants. It
 * must give none for an unknown id, for a presentable part that is not a PresentablePart, and for
 * a PresentablePart with a null pane or with a pane built from null.
 */
package com.zalralix.ui.presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.util.McOpt;

import org.eclipse.ui.internal.PartPane;
import org.eclipse.ui.internal.presentations.PresentablePart;
import org.eclipse.ui.presentations.IPresentablePart;
import org.junit.jupiter.api.Test;

class MePresentationPartTest {

	/**
	 * Builds a presentable part whose pane is made from a lambda that returns the given id.
	 */
	private static PresentablePart part(String id) {
		return new PresentablePart(new PartPane(() -> id));
	}

	@Test
	void identifiesTheKnownPartsAndNoOther() {
		assertEquals(McOpt.opt(MePresentationPart.MENU_VIEW), MePresentationPart.identify(part("com.zalralix.client.view.menu.pshelf")));
		assertEquals(McOpt.opt(MePresentationPart.NOTIFICATIONS_VIEW), MePresentationPart.identify(part("com.zalralix.client.view")));
		assertEquals(McOpt.opt(MePresentationPart.HELP_VIEW), MePresentationPart.identify(part("org.eclipse.help.ui.HelpView")));
		assertEquals(McOpt.opt(MePresentationPart.WORKSPACE_EDITOR), MePresentationPart.identify(part("com.zalralix.client.workspace.editor")));
		assertTrue(MePresentationPart.identify(part("org.example.view")).isNone());
		// An anonymous IPresentablePart with no overrides stands for a part that is not a
		// PresentablePart.
		assertTrue(MePresentationPart.identify(new IPresentablePart() {
		}).isNone());
		assertTrue(MePresentationPart.identify(new PresentablePart(null)).isNone());
		assertTrue(MePresentationPart.identify(new PresentablePart(new PartPane(null))).isNone());
	}
}
