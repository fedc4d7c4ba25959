/*
 * Keeps one shared record of the workbench contexts activated through it, storing each
 * IContextActivation by id so it can be deactivated later. Contexts can also be suppressed:
 * suppressing deactivates an active context and remembers it, activation requests made while
 * suppressed are only recorded, and unsuppressing activates whatever was remembered. isActive,
 * suppressContext, unsuppressContext and activateContext do nothing unless the workbench is
 * running and the id is non-null. The modal-dialog helpers suppress and unsuppress a fixed group
 * of five contexts.
 */
package com.zalralix.ui.contexts;

import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiMap;
import com.zalralix.util.typesafe.MiSet;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

public final class McContextService {

	private static McContextService instance;
	/**
	 * Maps each context id activated here to the handle returned by IContextService; a key's
	 * presence is exactly what isActive reports.
	 */
	private final MiMap<String, IContextActivation> activeContexts = McTypeSafe.createHashMap();
	/**
	 * Ids currently suppressed; while an id is here, activateContext and deactivateContext only
	 * update supressedActiveContexts.
	 */
	private final MiSet<String> supressedContexts = McTypeSafe.createHashSet();
	/**
	 * Suppressed ids to be activated again on unsuppress; ids are only added while they are also
	 * in supressedContexts.
	 */
	private final MiSet<String> supressedActiveContexts = McTypeSafe.createHashSet();

	public static final String InZalralixWorkspace = "com.zalralix.ui.contexts.InZalralixWorkspace";
	public static final String InPopup = "com.zalralix.ui.contexts.InPopup";
	public static final String InZalralixMenu = "com.zalralix.ui.contexts.InZalralixMenu";
	public static final String InWizard = "com.zalralix.ui.contexts.InWizard";
	public static final String InWizardCalendarGrid = "com.zalralix.ui.contexts.InWizardCalendarGrid";
	public static final String InCalendarGrid = "com.zalralix.ui.contexts.InCalendarGrid";
	public static final String InBrowser = "com.zalralix.ui.contexts.InBrowser";
	public static final String InAdvSearchDialog = "com.zalralix.ui.contexts.InAdvSearchDialog";
	public static final String InErrorDialog = "com.zalralix.ui.contexts.InErrorDialog";
	public static final String InMsgDialog = "com.zalralix.ui.contexts.InMsgDialog";
	public static final String InFilter = "com.zalralix.ui.contexts.InFilter";
	public static final String InFilterSearch = "com.zalralix.ui.contexts.InFilterSearch";
	public static final String InDynamicHelp = "com.zalralix.ui.contexts.InDynamicHelp";
	public static final String InWorkspaceNavigation = "com.zalralix.ui.contexts.InWorkspaceNavigation";
	public static final String InPaneControlsNavigation = "com.zalralix.ui.contexts.InPaneControlsNavigation";
	public static final String InLink = "com.zalralix.ui.contexts.InLink";
	public static final String InNotification = "com.zalralix.ui.contexts.InNotification";

	private McContextService() {
	}

	public static McContextService getInstance() {
		if (McContextService.instance == null) {
			McContextService.instance = new McContextService();
		}
		return McContextService.instance;
	}

	public boolean isActive(String contextId) {
		if (!PlatformUI.isWorkbenchRunning() || contextId == null) {
			return false;
		}
		if (this.activeContexts.containsKeyTS(contextId)) {
			return true;
		}
		return false;
	}

	public void suppressContext(String contextId) {
		if (PlatformUI.isWorkbenchRunning() && contextId != null && !this.supressedContexts.containsTS(contextId)) {
			// Captured before deactivateContext removes the id from activeContexts, so the context
			// can be restored on unsuppress.
			boolean wasActiveContext = this.activeContexts.containsKeyTS(contextId);
			// Must run before the id joins supressedContexts; otherwise deactivateContext would
			// take its suppressed branch and leave the real activation in place.
			deactivateContext(contextId);
			if (wasActiveContext) {
				this.supressedActiveContexts.add(contextId);
			}
			this.supressedContexts.add(contextId);
		}
	}

	public void unsuppressContext(String contextId) {
		if (PlatformUI.isWorkbenchRunning() && contextId != null && this.supressedContexts.containsTS(contextId)) {
			// Removed first so that activateContext below takes its normal branch instead of just
			// re-recording the id.
			this.supressedContexts.removeTS(contextId);
			if (this.supressedActiveContexts.containsTS(contextId)) {
				this.supressedActiveContexts.removeTS(contextId);
				activateContext(contextId);
			}
		}
	}

	public void activateContext(String contextId) {
		if (PlatformUI.isWorkbenchRunning() && contextId != null && !this.activeContexts.containsKeyTS(contextId)) {
			// While suppressed, the request is remembered rather than performed, so
			// unsuppressContext will activate it later.
			if (this.supressedContexts.containsTS(contextId)) {
				this.supressedActiveContexts.add(contextId);
			} else {
				IContextService ctxSrv = (IContextService) PlatformUI.getWorkbench().getService(IContextService.class);
				this.activeContexts.put(contextId, ctxSrv.activateContext(contextId));
			}
		}
	}

	public void deactivateContext(String contextId) {
		if (contextId != null) {
			if (this.supressedContexts.containsTS(contextId)) {
				// For a suppressed id only the pending re-activation is dropped; the id stays
				// suppressed.
				this.supressedActiveContexts.removeTS(contextId);
			} else {
				if (this.activeContexts.containsKeyTS(contextId)) {
					// Active contexts whose parent is the given id are deactivated together with
					// it in one call, e.g. deactivating A while A and B (parent A) are active
					// removes both entries.
					List<IContextActivation> activations = new ArrayList<IContextActivation>();
					IContextActivation contextActivation = this.activeContexts.getTS(contextId);
					IContextService ctxSrv = contextActivation.getContextService();
					activations.add(contextActivation);
					List<String> idsToRemove = new ArrayList<String>();
					idsToRemove.add(contextId);
					for (String id: this.activeContexts.keySet()) {
						try {
							String parentId = ctxSrv.getContext(id).getParentId();
							if (parentId != null && contextId.equals(parentId)) {
								activations.add(this.activeContexts.getTS(id));
								idsToRemove.add(id);
							}
						} catch (NotDefinedException e) {
							// The context is not defined; skip it.
						}
					}
					ctxSrv.deactivateContexts(activations);
					// Removal waits until after the loop over keySet so the map is not modified
					// while being iterated.
					for (String key: idsToRemove) {
						this.activeContexts.removeTS(key);
					}
				}
			}
		}
	}

	public void setContextOnApplyFocus(boolean parentHasFocus, String context) {
		if (parentHasFocus) {
			activateContext(context);
		} else {
			deactivateContext(context);
		}
	}

	public void setContextOnRetrieveFocus(String context) {
		deactivateContext(context);
	}

	public void suppressContextsForModalDialog() {
		suppressContext(InWorkspaceNavigation);
		suppressContext(InFilterSearch);
		suppressContext(InFilter);
		suppressContext(InAdvSearchDialog);
		suppressContext(InWizard);
	}

	/**
	 * Unsuppresses the same five contexts in reverse order of suppressContextsForModalDialog.
	 */
	public void unsuppressContextsForModalDialog() {
		unsuppressContext(InWizard);
		unsuppressContext(InAdvSearchDialog);
		unsuppressContext(InFilter);
		unsuppressContext(InFilterSearch);
		unsuppressContext(InWorkspaceNavigation);
	}
}
