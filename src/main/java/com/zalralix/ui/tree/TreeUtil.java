/*
 * Sets a Tree's item height by reflectively calling its declared setItemHeight(int) with access
 * checks turned off. Any reflection failure, or exception thrown by that method, is only logged,
 * so callers get no sign that the height stayed unchanged.
 */
package com.zalralix.ui.tree;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.swt.widgets.Tree;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TreeUtil {

	private static final Logger logger = LoggerFactory.getLogger(TreeUtil.class);

	public static void setTreeItemHeight(Tree tree, int itemHeight) {
		try {
			Method setter = Tree.class.getDeclaredMethod("setItemHeight", int.class);
			setter.setAccessible(true);
			setter.invoke(tree, itemHeight);
		} catch(NoSuchMethodException e) {
			logger.error("Unable to set tree item height", e);
		} catch(IllegalArgumentException e) {
			logger.error("Unable to set tree item height", e);
		} catch(IllegalAccessException e) {
			logger.error("Unable to set tree item height", e);
		} catch(InvocationTargetException e) {
			logger.error("Unable to set tree item height", e);
		}
	}

}
