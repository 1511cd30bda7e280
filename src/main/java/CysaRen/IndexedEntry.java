/*
 * Holds a RenderContext and an index belonging to a GridPanel, optionally with the grid cell it
 * came from.
 */
package CysaRen;

class IndexedEntry {
	public RenderContext value;
	public int index;
	public int x = -1;
	public int y = -1;
	final GridPanel outer;

	public IndexedEntry(GridPanel outer, RenderContext value, int index) {
		this.outer = outer;
		this.value = value;
		this.index = index;
	}

	/**
	 * Reads the value from the panel's grid at (x, y); the other constructor leaves x and y at -1.
	 */
	public IndexedEntry(GridPanel outer, int index, int x, int y) {
		this.outer = outer;
		this.value = GridPanel.getGrid(this.outer).getAt(x, y);
		this.index = index;
		this.x = x;
		this.y = y;
	}
}
