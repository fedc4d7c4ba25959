/*
 * Checks McUITexts by reflection: it calls each public static method that returns MiText with
 * made-up arguments. Each resulting text must be non-blank, hold no brace or doubled quote, and
 * contain every argument. The number of such terms is fixed at 99. A few texts are compared word
 * for word, including the product-name fallback when no Eclipse product runs.
 */
package com.zalralix.ui.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.zalralix.util.MiText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.MissingResourceException;

import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;

class McUITextsTest {

	/**
	 * Every term has a text in the bundle (a missing key throws MissingResourceException), with
	 * each argument put in, no placeholder left and a doubled quote made single.
	 */
	@Test
	void everyTermHasItsText() throws Exception {
		int terms = 0;
		for (final Method method : McUITexts.class.getDeclaredMethods()) {
			// Only public static methods returning MiText count as terms; anything else is skipped
			// and left out of the total.
			if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers()) || method.getReturnType() != MiText.class) {
				continue;
			}
			final Class<?>[] types = method.getParameterTypes();
			final Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				// Ints start at 9001 and strings are arg0, arg1 and so on, so each argument is
				// distinct and can be found in the text by the contains check.
				args[i] = types[i] == int.class ? (Object) (9001 + i) : "arg" + i;
			}
			final String text;
			try {
				text = ((MiText) method.invoke(null, args)).asString();
			} catch (final InvocationTargetException e) {
				// A missing key becomes a test failure naming that key; any other exception thrown
				// inside the term is rethrown unchanged.
				if (e.getCause() instanceof MissingResourceException) {
					fail(method.getName() + ": no text for key " + ((MissingResourceException) e.getCause()).getKey(), e.getCause());
				}
				throw e;
			}
			assertFalse(text.isBlank(), method.getName());
			// A leftover brace means a placeholder was not filled, and two quotes in a row mean an
			// escaped quote was not made single.
			assertFalse(text.contains("{") || text.contains("''"), method.getName() + ": " + text);
			for (final Object arg : args) {
				assertTrue(text.contains(String.valueOf(arg)), method.getName() + " lacks " + arg + ": " + text);
			}
			terms++;
		}
		// Adding or removing a term means changing this count.
		assertEquals(99, terms);
		assertEquals("The system has run out of handles. Close some windows of the workspace 'ws' and restart.",
			McUITexts.noMoreHandlesErrorMessage("ws").asString());
	}

	@Test
	void argumentsLandInTheirPlaces() {
		assertEquals("Last updated 2024-01-31 at 12:30", McUITexts.getLastUpdated("2024-01-31", "12:30").asString());
		assertEquals("1 - 25 of 300", McUITexts.filterPagingRangeLabel(1, 25, 300).asString());
		assertEquals("Disk full\n\nFree some space.", McUITexts.errorDialogCompoundMessage("Disk full", "Free some space.").asString());
	}

	@Test
	void productNameFallsBackToZalralix() {
		// The test runs with no Eclipse product, so the title uses the name Zalralix.
		assertNull(Platform.getProduct());
		assertEquals("Zalralix Updated", McUITexts.clientUpdatedTitle().asString());
	}
}
