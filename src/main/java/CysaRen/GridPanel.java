package CysaRen;

/**
 * An animation whose frames ({@link IndexedEntry}) are cells of one sprite grid: a frame given by cell takes its
 * image from the grid.
 */
class GridPanel {
	private final SpriteGrid grid;

	GridPanel(SpriteGrid grid) {
		this.grid = grid;
	}

	static SpriteGrid getGrid(GridPanel panel) {
		return panel.grid;
	}
}
