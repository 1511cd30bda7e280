package CysaRen;

/**
 * An image cut into cells of one size, counted in cells from its top left corner.
 */
class SpriteGrid {
	private final RenderContext image;
	private final int cellWidth;
	private final int cellHeight;

	SpriteGrid(RenderContext image, int cellWidth, int cellHeight) {
		this.image = image;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
	}

	/** The image of the cell in column x, row y (sharing the grid's texture). */
	RenderContext getAt(int x, int y) {
		return this.image.getRegion(x * this.cellWidth, y * this.cellHeight, this.cellWidth, this.cellHeight);
	}
}
