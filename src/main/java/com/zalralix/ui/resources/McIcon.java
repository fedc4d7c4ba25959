/*
 * Acts as an optional image that is present exactly when it was built with a non-null
 * ImageDescriptor. Images are loaded through the shared resource manager, which keeps one image
 * per descriptor. An empty icon still yields the missing-image placeholder from get.
 */
package com.zalralix.ui.resources;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

import java.util.Iterator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Image;

public class McIcon implements MiIcon {

	private final ImageDescriptor imageDescriptor;

	public McIcon() {
		this.imageDescriptor = null;
	}

	public McIcon(ImageDescriptor imageDescriptor) {
		this.imageDescriptor = imageDescriptor;
	}

	@Override
	public boolean equalsTS(MiOpt<Image> that) {
		// McIcon does not override equals, so this holds only when that is this same instance.
		return this.equals(that);
	}

	@Override
	public Image get() {
		// get never depends on isDefined: an empty icon loads the missing-image descriptor, so
		// callers receive a placeholder image instead of null.
		try {
			return getImage(getImageDescriptor());
		} catch (SWTException e) {
			// The fallback image comes through the resource manager too, so it is made once.
			return getImage(ImageDescriptor.getMissingImageDescriptor());
		}
	}

	@Override
	public Image getElse(Image defaultVal) {
		if (isDefined()) {
			return get();
		}
		return defaultVal;
	}

	@Override
	public Iterator<Image> iterator() {
		return McOpt.iteratorOf(this);
	}

	public static Image getImage(ImageDescriptor descriptor) {
		// A cached image that has been disposed is created again by the manager on the next call
		// for the same descriptor.
		return McResourceManager.getInstance().getImage(descriptor);
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		if (imageDescriptor != null) {
			return imageDescriptor;
		}
		return ImageDescriptor.getMissingImageDescriptor();
	}

	@Override
	public boolean isDefined() {
		if (imageDescriptor != null) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isNone() {
		return !isDefined();
	}
}
