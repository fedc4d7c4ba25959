/*
 * Checks McStyle and McWidgetStyle as built through their builders. It covers equality and hash
 * codes of alike styles and copies, and how apply merges another style in. It checks that build
 * keeps a lone standard flag or image and is not changed by later builder calls. It checks how
 * getFont combines style attributes with a base font through the resource manager. It checks how a
 * switch style resolves widget styles and tool tips per key, with a fallback.
 */
package com.zalralix.ui.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.ui.attributes.MeAnchoringStrategy;
import com.zalralix.ui.attributes.McFontDescriptor;
import com.zalralix.ui.attributes.MeSizeHint;
import com.zalralix.ui.resources.McResourceManager;
import com.zalralix.util.McKey;
import com.zalralix.util.McText;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiText;
import com.zalralix.util.McOpt;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class McStyleTest {

	/**
	 * Sets layout, widget and chart values together; each call builds a new style equal to the
	 * others.
	 */
	private static MiStyle sample() {
		return McStyle.McBuilder.newInstance().anchoringStrategy(MeAnchoringStrategy.FILL).sizeHint(MeSizeHint.LARGE)
			.foregroundColor(McColor.rgb(1, 2, 3)).setBold(true).setStandardFontHeight().setChartOrientation(MeOrientation.VERTICAL)
			.setShowLegend(true).build();
	}

	@Test
	void stylesBuiltAlikeAreEqualAndCopiesTooButNotOthers() {
		MiStyle style = sample();
		assertEquals(sample(), style);
		assertEquals(sample().hashCode(), style.hashCode());
		// McBuilder.of copies a style into a new builder, so building it unchanged gives an equal
		// style.
		assertEquals(style, McStyle.McBuilder.of(style).build());
		assertEquals(style.getWidgetStyle(), McWidgetStyle.McBuilder.of(style.getWidgetStyle()).build());
		assertNotEquals(style, McStyle.McBuilder.of(style).sizeHint(MeSizeHint.SMALL).build());
		assertNotEquals(style, McStyle.McBuilder.of(style).setShowLegend(false).build());
		// A builder with nothing set builds the shared empty style itself, not an equal copy.
		assertSame(McStyle.emptyStyle(), McStyle.McBuilder.newInstance().build());
		// A widget-style builder with nothing set reports itself as not defined.
		assertFalse(McWidgetStyle.McBuilder.newInstance().isDefined());
	}

	@Test
	void applyTakesDefinedValuesAndStandardFlagsAndKeepsWhatTheSourceLeavesOut() {
		MiWidgetStyle source = McWidgetStyle.McBuilder.newInstance().setItalic(true).setStandardForegroundColor()
			.backgroundColor(McColor.rgb(9, 9, 9)).build();
		MiWidgetStyle result = McWidgetStyle.McBuilder.newInstance().foregroundColor(McColor.rgb(1, 1, 1)).setBold(true)
			.fontHeight(12).apply(source).build();
		// The standard-foreground flag wins over the explicit colour set earlier, which is
		// dropped.
		assertTrue(result.isStandardForegroundColor());
		assertTrue(result.getForegroundColor().isNone());
		assertEquals(McOpt.opt(true), result.isItalic());
		assertEquals(McOpt.opt(true), result.isBold());
		assertEquals(McOpt.opt(12), result.getFontHeight());
		assertEquals(McOpt.opt(true), result.hasBackground());

		McStyle.McBuilder layoutBuilder = McStyle.McBuilder.newInstance();
		// The layout to merge sets only the standard size-hint flag and underline.
		layoutBuilder.setStandardSizeHint();
		layoutBuilder.setUnderline(true);
		MiStyle layout = layoutBuilder.build();
		MiStyle applied = McStyle.McBuilder.of(sample()).apply(layout).build();
		// The standard flag replaces the sample's LARGE size hint, while its FILL anchoring and
		// bold, which the layout leaves out, stay.
		assertTrue(applied.isStandardSizeHint());
		assertTrue(applied.getNamedSizeHint().isNone());
		assertEquals(McOpt.opt(MeAnchoringStrategy.FILL), applied.getAnchoringStrategy());
		assertEquals(McOpt.opt(true), applied.getWidgetStyle().isBold());
		assertEquals(McOpt.opt(true), applied.getWidgetStyle().isUnderline());
	}

	@Test
	void buildKeepsAStandardFlagOrAnImageAloneAndLeavesABuiltStyleUnchanged() {
		McStyle.McBuilder standardOnly = McStyle.McBuilder.newInstance();
		// A style whose only content is a standard flag must still keep that flag when built.
		standardOnly.setStandardAnchoring();
		assertTrue(standardOnly.build().isStandardAnchoringStrategy());

		Image image = new Image(Display.getDefault(), 2, 2);
		try {
			// An image as the only value also survives build.
			assertEquals(McOpt.opt(image), McWidgetStyle.McBuilder.newInstance().backgroundImage(image).build().getBackgroundImage());
		} finally {
			image.dispose();
		}

		McStyle.McBuilder builder = McStyle.McBuilder.newInstance().setBold(true);
		MiStyle built = builder.build();
		// Adding a switch style after build must not reach the style already built.
		builder.addSwitchStyle(new McSwitchStyle(MeSwitchStyle.CALENDAR, McKey.key("due"), McOpt.none(), McTypeSafe.<MiKey, MiText> createHashMap(),
			McTypeSafe.<MiKey, MiWidgetStyle> createHashMap()));
		assertTrue(built.getSwitchStyles().isEmpty());
	}

	@Test
	void getFontTakesStyleAttributesAndTheRestFromTheGivenFont() {
		Display display = Display.getDefault();
		Font base = new Font(display, "Sans", 10, SWT.ITALIC);
		try {
			// Bold true, italic false and height 14 replace the base's italic 10-point style,
			// while the name comes from the base font.
			Font font = McWidgetStyle.McBuilder.newInstance().setBold(true).setItalic(false).fontHeight(14).build().getFont(base);
			McFontDescriptor descriptor = new McFontDescriptor(font);
			assertEquals(new McFontDescriptor(base).getName(), descriptor.getName());
			assertEquals(14, descriptor.getHeight());
			assertEquals(SWT.BOLD, descriptor.getStyle());
			// The font comes from the resource manager's cache, so an equal descriptor gives the
			// same Font object.
			assertSame(McResourceManager.getInstance().getFont(new McFontDescriptor(descriptor.getName(), 14, SWT.BOLD)), font, "the manager's font");
			// An empty widget style keeps the base font's attributes, such as italic.
			Font unchanged = McWidgetStyle.emptyWidgetStyle().getFont(base);
			assertEquals(SWT.ITALIC, new McFontDescriptor(unchanged).getStyle());
		} finally {
			base.dispose();
		}
	}

	@Test
	void switchStylesResolvePerKeyWithTheUndefinedKeyAsFallback() {
		MiWidgetStyle red = McWidgetStyle.McBuilder.newInstance().foregroundColor(McColor.rgb(255, 0, 0)).build();
		MiWidgetStyle plain = McWidgetStyle.McBuilder.newInstance().setBold(false).build();
		MiMap<MiKey, MiText> tooltips = McTypeSafe.createHashMap();
		tooltips.put(McKey.key("late"), McText.text("Late"));
		// The tooltip fallback is stored under McKey.undefined() and the style fallback under an
		// empty key, and a key with no entry of its own resolves to either one.
		tooltips.put(McKey.undefined(), McText.text("On time"));
		MiMap<MiKey, MiWidgetStyle> styles = McTypeSafe.createHashMap();
		styles.put(McKey.key("late"), red);
		styles.put(McKey.key(""), plain);
		McSwitchStyle switchStyle = new McSwitchStyle(MeSwitchStyle.CALENDAR, McKey.key("due"), McOpt.none(), tooltips, styles);
		// Looking up LATE finds the entry stored as late, so here keys match regardless of case.
		assertSame(red, switchStyle.resolveWidgetStyle(McKey.key("LATE")));
		assertSame(plain, switchStyle.resolveWidgetStyle(McKey.key("early")));
		assertEquals(McText.text("On time"), switchStyle.resolveToolTip(McKey.key("early")));
		// Equality ignores the fourth argument: opt(1) and none give equal switch styles.
		assertEquals(switchStyle, new McSwitchStyle(MeSwitchStyle.CALENDAR, McKey.key("due"), McOpt.opt(1), tooltips, styles));

		MiStyle style = McStyle.McBuilder.newInstance().setBold(true).addSwitchStyle(switchStyle).build();
		MiComplexWidgetStyle complex = McComplexWidgetStyle.create(McText.text("Tip"), style);
		assertEquals("Tip", complex.getToolTip().asString());
		// The complex style takes its widget style and switch styles from the given style and its
		// tooltip from the given text.
		assertEquals(style.getWidgetStyle(), complex.getWidgetStyle());
		assertEquals(McOpt.opt(switchStyle), complex.getSwitchStyle(MeSwitchStyle.CALENDAR));
		MiComplexWidgetStyle bare = McComplexWidgetStyle.create(red);
		// Created from a widget style alone, it has no tooltip and no switch styles.
		assertFalse(bare.getToolTip().isDefined());
		assertTrue(bare.getSwitchStyle(MeSwitchStyle.CALENDAR).isNone());
	}
}
