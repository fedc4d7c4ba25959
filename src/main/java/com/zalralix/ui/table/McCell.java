/*
 * Identifies a table cell by row and column identifiers, stored both in the pair and in its own
 * fields. One shared undefined instance stands for no cell.
 */
package com.zalralix.ui.table;

import com.zalralix.util.McIdentifier;
import com.zalralix.util.MiIdentifier;
import com.zalralix.util.tuples.McPair;

public class McCell extends McPair<MiIdentifier, MiIdentifier> implements MiTableCell {

	private static final long serialVersionUID = 1L;

	private static final McCell UNDEFINED = new McCell(McIdentifier.undefined(), McIdentifier.undefined());

	public static McCell undefined() {
		return UNDEFINED;
	}

	private final MiIdentifier row;
	private final MiIdentifier column;

	public McCell(final MiIdentifier row, final MiIdentifier column) {
		super(row, column);
		this.row = row;
		this.column = column;
	}
	
	@Override
	public MiIdentifier getRow() {
		return row;
	}

	@Override
	public MiIdentifier getColumn() {
		return column;
	}

	public boolean isDefined() {
		if (row.isDefined() && column.isDefined()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isSearchRow() {
		// A search-row cell has an undefined row but a defined column, so the shared undefined
		// cell is neither defined nor a search row.
		if (!row.isDefined() && column.isDefined()) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return new StringBuilder("Cell [").append(row).append(", ").append(column).append("]").toString();
	}

}
