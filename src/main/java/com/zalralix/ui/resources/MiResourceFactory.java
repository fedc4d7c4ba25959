/*
 * Turns an icon key into an icon object that may be empty.
 */
package com.zalralix.ui.resources;

import com.zalralix.util.MiKey;

public interface MiResourceFactory {
	MiIcon createIcon(MiKey icon);
}
