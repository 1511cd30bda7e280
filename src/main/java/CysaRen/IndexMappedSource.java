/*
 * Wraps a child block state as an item with subtypes, taking each index's icon from the source
 * block's upward face.
 */
package CysaRen;

public class IndexMappedSource extends NodeWrapper {
	private BlockState source;

	public IndexMappedSource(BlockState child, BlockState source) {
		super(child);
		this.source = source;
		setMaxDamage(0);
		setHasSubtypes(true);
	}

	@Override
	public ScreenMetrics resolveTarget(int index) {
		return this.source.getIcon(Facing.UP, index);
	}

	@Override
	public int mapIndex(int index) {
		return index;
	}
}
