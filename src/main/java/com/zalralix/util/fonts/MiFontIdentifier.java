package com.zalralix.util.fonts;

/**
 * Names a font family.
 */
public interface MiFontIdentifier {

	String getName();

}
