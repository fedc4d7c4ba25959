/*
 * Tests McContextService. The first test checks that calls made before a workbench runs have no
 * effect. The second, inside a running workbench, goes through activation, deactivation with a
 * child context, suppression with replay of held requests, the modal-dialog pair and the focus
 * setters. Both tests use the singleton from getInstance, and each deactivates at the end what it
 * left active.
 */
package com.zalralix.ui.contexts;

import static com.zalralix.ui.contexts.McContextService.InFilter;
import static com.zalralix.ui.contexts.McContextService.InFilterSearch;
import static com.zalralix.ui.contexts.McContextService.InLink;
import static com.zalralix.ui.contexts.McContextService.InPopup;
import static com.zalralix.ui.contexts.McContextService.InWizard;
import static com.zalralix.ui.contexts.McContextService.InWorkspaceNavigation;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;
import org.junit.jupiter.api.Test;

class McContextServiceTest {

	private final McContextService service = McContextService.getInstance();

	@Test
	void inertWhileNoWorkbenchRuns() {
		service.activateContext(InPopup);
		service.suppressContext(InPopup);
		assertFalse(service.isActive(InPopup));
		PlatformUI.createAndRunWorkbench(Display.getDefault(), () -> {
			// InPopup is inactive here and becomes active on the next activation, so neither the
			// earlier activation nor the earlier suppression carried over.
			assertFalse(service.isActive(InPopup));
			service.activateContext(InPopup);
			assertTrue(service.isActive(InPopup));
			service.deactivateContext(InPopup);
		});
	}

	@Test
	void activatesDeactivatesWithChildrenAndReplaysSuppressedRequests() {
		PlatformUI.createAndRunWorkbench(Display.getDefault(), () -> {
			IContextService contexts = (IContextService) PlatformUI.getWorkbench().getService(IContextService.class);
			// Defining InFilterSearch with InFilter as its parent is what makes deactivating
			// InFilter also end InFilterSearch.
			contexts.getContext(InFilterSearch).define("Filter search", null, InFilter);
			service.activateContext(InFilter);
			service.activateContext(InFilterSearch);
			service.activateContext(InLink);
			assertTrue(service.isActive(InFilter) && service.isActive(InFilterSearch) && service.isActive(InLink));
			service.deactivateContext(InFilter);
			assertFalse(service.isActive(InFilter) || service.isActive(InFilterSearch));
			assertTrue(service.isActive(InLink));

			service.suppressContext(InLink);
			assertFalse(service.isActive(InLink));
			service.unsuppressContext(InLink);
			assertTrue(service.isActive(InLink));

			// An activation requested while the context is suppressed is held and takes effect
			// when the suppression is lifted.
			service.suppressContext(InWizard);
			service.activateContext(InWizard);
			assertFalse(service.isActive(InWizard));
			service.unsuppressContext(InWizard);
			assertTrue(service.isActive(InWizard));

			// Here the held request is withdrawn while still suppressed, so unsuppressing has
			// nothing to replay.
			service.suppressContext(InPopup);
			service.activateContext(InPopup);
			service.deactivateContext(InPopup);
			service.unsuppressContext(InPopup);
			assertFalse(service.isActive(InPopup));

			service.activateContext(InWorkspaceNavigation);
			// The pair hides InWorkspaceNavigation and InWizard and holds InFilter, activated in
			// between; on unsuppress all three are active.
			service.suppressContextsForModalDialog();
			assertFalse(service.isActive(InWorkspaceNavigation) || service.isActive(InWizard));
			service.activateContext(InFilter);
			assertFalse(service.isActive(InFilter));
			service.unsuppressContextsForModalDialog();
			assertTrue(service.isActive(InWorkspaceNavigation) && service.isActive(InWizard) && service.isActive(InFilter));

			// false takes InLink down and true brings it back; setContextOnRetrieveFocus then
			// leaves it inactive.
			service.setContextOnApplyFocus(false, InLink);
			assertFalse(service.isActive(InLink));
			service.setContextOnApplyFocus(true, InLink);
			assertTrue(service.isActive(InLink));
			service.setContextOnRetrieveFocus(InLink);
			assertFalse(service.isActive(InLink));

			for (String id : new String[] { InWorkspaceNavigation, InWizard, InFilter }) {
				service.deactivateContext(id);
			}
		});
	}
}
