/*
 * Contract for client formats that report changes to JFace property listeners and must be released
 * with dispose, which McClientFormatsManager calls.
 */
package com.zalralix.ui.formats;

import org.eclipse.jface.util.IPropertyChangeListener;

public interface MiClientFormats {

	void addPropertyChangeListener(IPropertyChangeListener listener);

	void removePropertyChangeListener(IPropertyChangeListener listener);

	void dispose();

}
