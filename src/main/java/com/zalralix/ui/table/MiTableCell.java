/*
 * Exposes a cell's row and column identifiers and whether it lies in a search row.
 */
package com.zalralix.ui.table;

import com.zalralix.util.MiIdentifier;
import com.zalralix.util.MiOptional;

public interface MiTableCell extends MiOptional {

	public abstract MiIdentifier getRow();

	public abstract MiIdentifier getColumn();

	public abstract boolean isSearchRow();

}
