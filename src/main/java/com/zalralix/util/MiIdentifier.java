package com.zalralix.util;

/**
 * Identifies a row, a column or another item; undefined where there is none.
 */
public interface MiIdentifier extends MiOptional {
}
