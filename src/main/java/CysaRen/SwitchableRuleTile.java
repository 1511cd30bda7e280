/*
 * A block that swaps itself for one of two other blocks depending on redstone power, acting only
 * on the server side. An enabled instance that finds itself unpowered turns into ACTIVE_SWITCH, at
 * once when placed and after a scheduled update when a neighbor changes. A disabled instance that
 * finds itself powered turns into INACTIVE_SWITCH at once. All three item-producing methods return
 * ACTIVE_SWITCH whatever their arguments.
 */
package CysaRen;

import java.util.Random;

public class SwitchableRuleTile extends BlockState {
	/**
	 * Fixed at construction; decides which of the two swap rules the instance follows, and only
	 * enabled instances get hardness 1.0.
	 */
	private final boolean enabled;

	public SwitchableRuleTile(boolean enabled) {
		super(RenderStateBuilder.deferredPlainState);
		this.enabled = enabled;
		if (enabled) {
			this.setHardness(1.0F);
		}

	}

	@Override
	public void onBlockAdded(World world, BlockPos pos) {
		try {
			if (world.isClientSide) {
				return;
			}

			try {
				if (this.enabled) {
					try {
						if (!world.isBlockPowered(pos)) {
							world.setBlock(pos, Blocks.ACTIVE_SWITCH, 0, 2);
							if (Config.FLAG == 0) {
								return;
							}
						}
					} catch (FormattedArgumentException e) {
						throw e;
					}
				}

				try {
					if (!this.enabled) {
						try {
							if (world.isBlockPowered(pos)) {
								world.setBlock(pos, Blocks.INACTIVE_SWITCH, 0, 2);
							}
						} catch (FormattedArgumentException e) {
							throw e;
						}
					}
				} catch (FormattedArgumentException e) {
					throw e;
				}
			} catch (FormattedArgumentException e) {
				throw e;
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	@Override
	public void onNeighborChanged(World world, BlockPos pos, BlockState neighbor) {
		try {
			if (world.isClientSide) {
				return;
			}

			try {
				if (this.enabled) {
					try {
						if (!world.isBlockPowered(pos)) {
							// Defers the swap by a delay of 4 so updateTick checks the power
							// again; if power returns before then, the block stays.
							world.scheduleUpdate(pos, this, 4);
							if (Config.FLAG == 0) {
								return;
							}
						}
					} catch (FormattedArgumentException e) {
						throw e;
					}
				}

				try {
					if (!this.enabled) {
						try {
							if (world.isBlockPowered(pos)) {
								world.setBlock(pos, Blocks.INACTIVE_SWITCH, 0, 2);
							}
						} catch (FormattedArgumentException e) {
							throw e;
						}
					}
				} catch (FormattedArgumentException e) {
					throw e;
				}
			} catch (FormattedArgumentException e) {
				throw e;
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	@Override
	public void updateTick(World world, BlockPos pos, Random random) {
		try {
			if (world.isClientSide) {
				return;
			}

			try {
				if (this.enabled) {
					try {
						if (!world.isBlockPowered(pos)) {
							world.setBlock(pos, Blocks.ACTIVE_SWITCH, 0, 2);
						}
					} catch (FormattedArgumentException e) {
						throw e;
					}
				}
			} catch (FormattedArgumentException e) {
				throw e;
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	@Override
	public ItemType createState(int meta, Random random, int fortune) {
		return ItemType.fromBlock(Blocks.ACTIVE_SWITCH);
	}

	@Override
	public ItemType getState(World world, BlockPos pos) {
		return ItemType.fromBlock(Blocks.ACTIVE_SWITCH);
	}

	@Override
	protected ItemStack createEntity(int meta) {
		return new ItemStack(Blocks.ACTIVE_SWITCH);
	}

	@Override
	public int getTileId() {
		return 43;
	}
}
