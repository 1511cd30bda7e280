/*
 * A plant block that stands only on four ground-like block states. On a server-side tick, if the
 * player holds bone meal, it records a stat and drops a flower stack, then may skip the normal
 * plant tick.
 */
package CysaRen;

import java.util.Random;

public class FlowerBlock extends PlantBlock {
	protected FlowerBlock() {
		super(Material.plants);
		final float extend = 0.4F;
		// With extend 0.4 the box spans 0.1 to 0.9 on both horizontal axes and 0 to 0.8 in height.
		setShape(0.5F - extend, 0F, 0.5F - extend, 0.5F + extend, 0.8F, 0.5F + extend);
	}

	@Override
	protected boolean isSupportedBlock(final BlockState id) {
		return id == Blocks.GROUND || id == Blocks.SOIL || id == Blocks.EARTH || id == Blocks.SUBSTRATE;
	}

	@Override
	public ItemType createTileEntity(final int id, final Random random, final int data) {
		return null;
	}

	@Override
	public void updateTick(final World world, final Player player, final BlockPos position, final int random) {
		if (!world.isClientSide) {
			if (player.inventory.getCurrentItem() != null && player.inventory.getCurrentItem().getItem() == Items.BONE_MEAL) {
				player.addStat(StatList.MINE_BLOCK_STATS[BlockState.getId(this)]);
				dropStack(world, position, new ItemStack(Blocks.FLOWER, 1, random));
				// A value of 0 ends the tick here, so the superclass tick runs only when this
				// setting is nonzero or no drop happened.
				if (Config.STOP_AFTER_DROP == 0)
					return;
			}
		}
		super.updateTick(world, player, position, random);
	}
}
