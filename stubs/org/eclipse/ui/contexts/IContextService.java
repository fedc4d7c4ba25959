/*
 * Stand-in for the Eclipse 3.x workbench (org.eclipse.ui), the host program that cannot run here.
 * Only the members that com.zalralix.ui calls, plus the way to start it.
 */
package org.eclipse.ui.contexts;

import java.util.Collection;

import org.eclipse.core.commands.contexts.Context;

public interface IContextService {

	IContextActivation activateContext(String contextId);

	void deactivateContexts(Collection<IContextActivation> activations);

	/**
	 * The context with the given id; an undefined one where none was defined.
	 */
	Context getContext(String contextId);
}
