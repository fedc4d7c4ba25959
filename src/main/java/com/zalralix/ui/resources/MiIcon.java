/*
 * An optional image that also exposes the descriptor it is built from.
 */
package com.zalralix.ui.resources;

import com.zalralix.util.MiOpt;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public interface MiIcon extends MiOpt<Image> {

	@Override
	Image get();
	ImageDescriptor getImageDescriptor();
}
