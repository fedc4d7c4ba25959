package com.zalralix.ui.shapes;

/**
 * A chevron shape whose outline is given as a path of offsets.
 */
public interface MiChevron {

	/**
	 * Offsets of the chevron's path, each an (x, y) pair.
	 *
	 * @return an S x 2 array where S is the number of offsets
	 */
	int[][] getOffsets();

}
