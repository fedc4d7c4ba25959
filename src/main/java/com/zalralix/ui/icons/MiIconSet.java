/*
 * Maps an MiKey to a JFace ImageDescriptor returned inside an MiOpt.
 */
package com.zalralix.ui.icons;

import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;

import org.eclipse.jface.resource.ImageDescriptor;

public interface MiIconSet {

	MiOpt<ImageDescriptor> getImageDescriptor(MiKey imageKey);

}
