/*
 * Stand-in for the Eclipse 3.x workbench (org.eclipse.ui), the host program that cannot run here.
 * Only the members that com.zalralix.ui calls, plus the way to start it.
 */
package org.eclipse.ui.internal.contexts;

import java.util.Collection;

import org.eclipse.core.commands.contexts.Context;
import org.eclipse.core.commands.contexts.ContextManager;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 * The workbench's context service, over the commands framework's ContextManager.
 */
public final class ContextService implements IContextService {

	private final ContextManager contextManager = new ContextManager();

	private final class ContextActivation implements IContextActivation {
		private final String contextId;

		ContextActivation(String contextId) {
			this.contextId = contextId;
		}

		@Override
		public IContextService getContextService() {
			return ContextService.this;
		}
	}

	@Override
	public IContextActivation activateContext(String contextId) {
		contextManager.addActiveContext(contextId);
		return new ContextActivation(contextId);
	}

	@Override
	public void deactivateContexts(Collection<IContextActivation> activations) {
		for (IContextActivation activation : activations) {
			contextManager.removeActiveContext(((ContextActivation) activation).contextId);
		}
	}

	@Override
	public Context getContext(String contextId) {
		return contextManager.getContext(contextId);
	}
}
