package com.zalralix.ui.example;

import com.zalralix.ui.icons.MiIconSet;
import com.zalralix.util.McKey;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;

/**
 * The example's icon-set: it knows one icon, "example.logo", a 32 by 32 orange square with a navy
 * frame, drawn from image data.
 */
public class McExampleIconSet implements MiIconSet {

	@Override
	public MiOpt<ImageDescriptor> getImageDescriptor(MiKey imageKey) {
		if (!imageKey.equalsTS(McKey.key("example.logo"))) {
			return McOpt.none();
		}
		ImageData data = new ImageData(32, 32, 1, new PaletteData(new RGB(255, 128, 0), new RGB(0, 0, 128)));
		for (int i = 0; i < 32; i++) {
			for (int edge : new int[] { 0, 1, 30, 31 }) {
				data.setPixel(i, edge, 1);
				data.setPixel(edge, i, 1);
			}
		}
		return McOpt.opt(ImageDescriptor.createFromImageDataProvider(zoom -> zoom == 100 ? data : null));
	}
}
