package CysaRen;

/**
 * A copy of the vertices buffered in a tessellator and of how they are laid out, to be put back later.
 */
public class LayoutInfo {
	private final int[] sizes;
	private final int width;
	private final int height;
	private final boolean solid;
	private final boolean hidden;
	private final boolean locked;
	private final boolean dirty;
	private final CommandList owner;

	/**
	 * @param sizes the raw vertex data
	 * @param width how many ints of it are used
	 * @param height the vertex count
	 * @param solid whether vertices have texture coordinates
	 * @param hidden whether vertices have a second texture's coordinates
	 * @param locked whether vertices have normals
	 * @param dirty whether vertices have colours
	 * @param owner the vertex layout
	 */
	public LayoutInfo(int[] sizes, int width, int height, boolean solid, boolean hidden, boolean locked, boolean dirty, CommandList owner) {
		this.sizes = sizes;
		this.width = width;
		this.height = height;
		this.solid = solid;
		this.hidden = hidden;
		this.locked = locked;
		this.dirty = dirty;
		this.owner = owner;
	}

	public int[] getSizes() {
		return sizes;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isSolid() {
		return solid;
	}

	public boolean isHidden() {
		return hidden;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isDirty() {
		return dirty;
	}

	public CommandList getOwner() {
		return owner;
	}
}
