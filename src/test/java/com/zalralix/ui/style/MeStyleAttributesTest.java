/*
 * Checks the conversions of the style enums: parsing an anchoring strategy from a mixed-case name,
 * looking up an expand level by number, mapping justification to and from SWT alignment constants,
 * and the key of a size hint.
 */
package com.zalralix.ui.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalralix.ui.attributes.MeAnchoringStrategy;
import com.zalralix.ui.attributes.MeSizeHint;
import com.zalralix.util.McKey;
import com.zalralix.util.McOpt;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

class MeStyleAttributesTest {

	@Test
	void styleAttributeEnumsConvert() {
		assertEquals(MeAnchoringStrategy.CENTER, MeAnchoringStrategy.fromString("Center"));
		// A name that matches no constant must throw instead of mapping to a default.
		assertThrows(IllegalArgumentException.class, () -> MeAnchoringStrategy.fromString("middle"));

		assertEquals(MeTreeTableExpandLevel.TREE_LEVELS, MeTreeTableExpandLevel.byNumber(3));

		assertEquals(SWT.RIGHT, MeTextJustification.RIGHT.convertToSwtAlignment());
		assertEquals(McOpt.opt(MeTextJustification.CENTER), McWidgetStyle.McBuilder.newInstance().setJustify(SWT.CENTER).build().getJustify());
		// SWT.TOP is not a horizontal alignment, and the builder is expected to turn it into LEFT.
		assertEquals(McOpt.opt(MeTextJustification.LEFT), McWidgetStyle.McBuilder.newInstance().setJustify(SWT.TOP).build().getJustify());

		assertEquals(McKey.key("vast"), MeSizeHint.VAST.getSizeName());
	}
}
