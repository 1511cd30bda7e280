/*
 * Wraps one block state as an item with subtypes and no durability, resolving every index through
 * a separate fallback block state.
 */
package CysaRen;

import com.google.common.base.Function;

public class BaseScaler extends NodeWrapper {
	protected final BlockState fallback;
	protected final Function nameFunction;

	public BaseScaler(BlockState block, BlockState fallback, Function nameFunction) {
		super(block);
		this.fallback = fallback;
		this.nameFunction = nameFunction;
		setMaxDamage(0);
		setHasSubtypes(true);
	}

	public BaseScaler(BlockState block, BlockState fallback, String[] maps) {
		this(block, fallback, new IndexedStringFunction(maps));
	}

	@Override
	public ScreenMetrics resolveTarget(int index) {
		// The wrapped block is not consulted here; the fallback resolves each index with
		// Facing.DEFAULT.
		return this.fallback.resolve(Facing.DEFAULT, index);
	}

	@Override
	public int toChildIndex(int index) {
		return index;
	}

	@Override
	public String getName(ItemStack stack) {
		// A label "tile" and a suffix "red" from the function give "tile.red"; a non-String result
		// fails the cast.
		return super.getLabel() + "." + ((String) this.nameFunction.apply(stack));
	}
}
