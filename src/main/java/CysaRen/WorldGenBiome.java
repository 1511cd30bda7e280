/*
 * Wood-rendered building block whose top and bottom faces take another block's icon while the
 * other sides use the default. getRolls returns 3, the dropped item is Items.item, and the id is
 * 43.
 */
package CysaRen;

import java.util.Random;

public class WorldGenBiome extends BlockState {
	public WorldGenBiome() {
		super(RenderStateBuilder.wood);
		this.setCategory(Category.BUILDING_BLOCKS);
	}

	@Override
	public ScreenMetrics createFeature(Facing side, int data) {
		return side != Facing.UP && side != Facing.DOWN ? super.createFeature(side, data) : Blocks.block.getIcon(side);
	}

	@Override
	public int getRolls(Random random) {
		return 3;
	}

	@Override
	public ItemType getItemDropped(int slot, Random random, int fortune) {
		return Items.item;
	}

	@Override
	public int getId() {
		return 43;
	}
}
