package com.zalralix.util.debug;

/**
 * Writers and texts shared by the debug dumps. A dump is lines of text, each line starting with a
 * line separator and its writer's indentation.
 */
public final class McDebugFormattingUtil {

	private McDebugFormattingUtil() {
	}

	public static String ls() {
		return System.lineSeparator();
	}

	/**
	 * Shown in place of a section that cannot be read here.
	 */
	public static String NotApplicable() {
		return "Not applicable";
	}

	/**
	 * A value on one line: line breaks are written as \r and \n.
	 */
	static String oneLine(String value) {
		return value.replace("\r", "\\r").replace("\n", "\\n");
	}

	public interface MiDebugStringWriter {

		/**
		 * Starts a new line, at this writer's indentation, with the given text.
		 */
		MiDebugStringWriter appendLine(String line);

		/**
		 * Ends the current line; a following appendLine leaves an empty line between.
		 */
		MiDebugStringWriter appendLine();

		/**
		 * Continues the current line with the given text.
		 */
		MiDebugStringWriter append(String text);

		/**
		 * A writer into the same text, one indentation step deeper.
		 */
		MiDebugStringWriter indent();

		/**
		 * The text of this writer and all writers indented from it.
		 */
		String toString();

		void close();
	}

	public static class McDebugStringWriter implements MiDebugStringWriter {

		private final StringBuilder text;
		private final String indentation;
		private final String indentationDelta;
		private final int indentationLevel;

		public McDebugStringWriter(String indentation, String indentationDelta, int indentationLevel) {
			this(new StringBuilder(), indentation, indentationDelta, indentationLevel);
		}

		private McDebugStringWriter(StringBuilder text, String indentation, String indentationDelta, int indentationLevel) {
			this.text = text;
			this.indentation = indentation;
			this.indentationDelta = indentationDelta;
			this.indentationLevel = indentationLevel;
		}

		@Override
		public MiDebugStringWriter appendLine(String line) {
			text.append(ls()).append(indentation).append(indentationDelta.repeat(indentationLevel)).append(line);
			return this;
		}

		@Override
		public MiDebugStringWriter appendLine() {
			text.append(ls());
			return this;
		}

		@Override
		public MiDebugStringWriter append(String line) {
			text.append(line);
			return this;
		}

		@Override
		public MiDebugStringWriter indent() {
			return new McDebugStringWriter(text, indentation, indentationDelta, indentationLevel + 1);
		}

		@Override
		public String toString() {
			return text.toString();
		}

		/**
		 * The text is held in memory only, so there is nothing to release.
		 */
		@Override
		public void close() {
		}
	}

	public interface MiDebugStringRowWriter {

		void appendCell(String cell);
	}

	/**
	 * Lays cells out in rows of cellsPerRow columns, each column cellWidth wide with leftPadding
	 * spaces before and rightPadding spaces after its cell. Each cell is written as it comes: the
	 * first cell of a row starts a new line, the others continue it.
	 */
	public static class McDebugStringRowWriter implements MiDebugStringRowWriter {

		private final MiDebugStringWriter writer;
		private final int cellsPerRow;
		private final int cellWidth;
		private final int leftPadding;
		private final int rightPadding;
		private int cellsInRow = 0;
		private int lastCellLength = 0;

		public McDebugStringRowWriter(MiDebugStringWriter writer, int cellsPerRow, int cellWidth, int leftPadding, int rightPadding) {
			this.writer = writer;
			this.cellsPerRow = cellsPerRow;
			this.cellWidth = cellWidth;
			this.leftPadding = leftPadding;
			this.rightPadding = rightPadding;
		}

		@Override
		public void appendCell(String cell) {
			if (cellsInRow == 0 || cellsInRow == cellsPerRow) {
				writer.appendLine(" ".repeat(leftPadding) + cell);
				cellsInRow = 0;
			} else {
				// The previous cell is padded to its width only now, so no row ends in spaces.
				writer.append(" ".repeat(Math.max(0, cellWidth - lastCellLength) + rightPadding + leftPadding) + cell);
			}
			cellsInRow++;
			lastCellLength = cell.length();
		}
	}
}
