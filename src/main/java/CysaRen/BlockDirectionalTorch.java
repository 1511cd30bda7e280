/*
 * Implements a directional torch block that owns an inventory block entity. Placement sets the
 * facing from the placer's yaw in setFacingFromYaw and, on the server, from neighbouring solid
 * blocks in updatePower. That metadata then decides which face shows the output tile and where
 * animateTick puts particles. toggleState swaps between the lit and unlit blocks and keeps the
 * metadata and block entity. During the swap it raises the static suppressUpdates flag, so
 * onUpdate does not spill the inventory; at any other time onUpdate drops the stored stacks as
 * item entities and notifies neighbours.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class BlockDirectionalTorch extends AbstractStateEntity {
	private static final List dropList;
	/**
	 * Separate from the tick Random passed to animateTick; used only for spill positions, chunk
	 * sizes and motion in onUpdate.
	 */
	private final Random particleRandom = new Random();
	/**
	 * Chooses the output texture in loadState and whether animateTick spawns any particles.
	 */
	private final boolean emitsParticles;
	/**
	 * Static, so it is shared by every instance: toggleState sets it around its block swaps and
	 * onUpdate reads it.
	 */
	private static boolean suppressUpdates;
	private ScreenMetrics topIcon;
	private ScreenMetrics sideIcon;
	private ScreenMetrics outputTile;

	protected BlockDirectionalTorch(boolean emits) {
		super(RenderStateBuilder.DEFAULT);
		emitsParticles = emits;
	}

	@Override public ItemType getStateForPlacement(int meta, Random random, int side) {
		return ItemType.fromBlock(Blocks.DIRECTIONAL_TORCH);
	}

	@Override public void onPlaced(World world, BlockPos pos) {
		super.onPlaced(world, pos);
		updatePower(world, pos);
	}

	/**
	 * Runs only on the server. The checks run in sequence, so a later match overrides an earlier
	 * one and the west/east pair wins over the north/south pair. Example: north solid and south
	 * open gives 3, but if west is also solid and east open the result is 5. With no match the
	 * facing stays 3.
	 */
	private void updatePower(World world, BlockPos pos) {
		if (world.isRemote) {
			return;
		}
		BlockState below = world.getBlockState(pos.stepNorth());
		BlockState above = world.getBlockState(pos.stepSouth());
		BlockState west = world.getBlockState(pos.stepWest());
		BlockState east = world.getBlockState(pos.stepEast());
		int facing = 3;
		if (below.isSolid() && !above.isSolid()) {
			facing = 3;
		}
		if (above.isSolid() && !below.isSolid()) {
			facing = 2;
		}
		if (west.isSolid() && !east.isSolid()) {
			facing = 5;
		}
		if (east.isSolid() && !west.isSolid()) {
			facing = 4;
		}
		world.setBlockMetadata(pos, facing, 2);
	}

	/**
	 * The top and bottom both use topIcon. The side whose index equals the metadata gets
	 * outputTile, and every other side gets sideIcon.
	 */
	@Override public ScreenMetrics getTileByMode(Facing side, int meta) {
		if (side == Facing.UP) {
			return topIcon;
		}
		if (side == Facing.DOWN) {
			return topIcon;
		}
		if (side != Facing.fromIndex(meta)) {
			return sideIcon;
		}
		return outputTile;
	}

	@Override public List getDrops() {
		return dropList;
	}

	@Override public void loadState(Lookup n) {
		sideIcon = n.load(lookupStrings[2]);
		outputTile = n.load(emitsParticles ? lookupStrings[5] : lookupStrings[3]);
		topIcon = n.load(lookupStrings[4]);
	}

	@Override
	public void animateTick(World world, BlockPos pos, Random random) {
		int flag = Config.controlFlag;
		if (!emitsParticles) {
			return;
		}
		int meta = world.getBlockMetadata(pos);
		// y lies within the lowest 6/16 of the block. jitter falls in [-0.3, 0.3) along the face.
		// The 0.52 offset puts particles just outside the face the metadata points at; for
		// example, meta 4 uses x - 0.52.
		float x = pos.getX() + 0.5F;
		float y = pos.getY() + 0.0F + random.nextFloat() * 6.0F / 16.0F;
		float z = pos.getZ() + 0.5F;
		float offset = 0.52F;
		float jitter = random.nextFloat() * 0.6F - 0.3F;
		// meta holds a single value, so at most one of the four branches spawns particles.
		if (meta == 4) {
			world.spawnParticle(lookupStrings[1], x - offset, y, z + jitter, 0.0D, 0.0D, 0.0D);
			world.spawnParticle(lookupStrings[0], x - offset, y, z + jitter, 0.0D, 0.0D, 0.0D);
			if (flag == 0) return;
		}
		if (meta == 5) {
			world.spawnParticle(lookupStrings[1], x + offset, y, z + jitter, 0.0D, 0.0D, 0.0D);
			world.spawnParticle(lookupStrings[0], x + offset, y, z + jitter, 0.0D, 0.0D, 0.0D);
			if (flag == 0) return;
		}
		if (meta == 2) {
			world.spawnParticle(lookupStrings[1], x + jitter, y, z - offset, 0.0D, 0.0D, 0.0D);
			world.spawnParticle(lookupStrings[0], x + jitter, y, z - offset, 0.0D, 0.0D, 0.0D);
			if (flag == 0) return;
		}
		if (meta == 3) {
			world.spawnParticle(lookupStrings[1], x + jitter, y, z + offset, 0.0D, 0.0D, 0.0D);
			world.spawnParticle(lookupStrings[0], x + jitter, y, z + offset, 0.0D, 0.0D, 0.0D);
		}
	}

	@Override
	public boolean collectTileEntity(World world, BlockPos pos, Player player, Facing side, float hitX, float hitY, float hitZ) {
		// The client returns true without acting; the server opens the container only if a block
		// entity exists.
		if (world.isRemote) {
			return true;
		}
		TileEntityRedstone redstone = (TileEntityRedstone) world.getBlockEntity(pos);
		if (redstone != null) {
			player.openContainer((SlotContainer) redstone);
		}
		return true;
	}

	/**
	 * The metadata and block entity are captured first, because setBlock replaces the block, and
	 * both are written back after the swap.
	 */
	public static void toggleState(boolean lit, World world, BlockPos pos) {
		int i = world.getBlockMetadata(pos);
		BlockEntity tileentity = world.getBlockEntity(pos);
		suppressUpdates = true;
		if (lit) {
			world.setBlock(pos, Blocks.LIT_DIRECTIONAL_TORCH);
			if (Config.controlFlag != 0) {
				world.setBlock(pos, Blocks.DIRECTIONAL_TORCH);
			}
		} else {
			world.setBlock(pos, Blocks.DIRECTIONAL_TORCH);
		}
		suppressUpdates = false;
		// Restored only after suppressUpdates is cleared.
		world.setBlockMetadata(pos, i, 2);
		if (tileentity != null) {
			// validate is called before the captured entity is re-attached at the same position.
			tileentity.validate();
			world.setBlockEntity(pos, tileentity);
		}
	}

	@Override public BlockEntity create(World world, int meta) {
		return new TileEntityRedstone();
	}

	@Override
	public void setFacingFromYaw(World world, BlockPos pos, LivingEntity config, ItemStack stack) {
		// Maps yaw to a quarter turn. For example, yaw 90 gives floor(1.5) = 1, which is EAST; yaw
		// -90 gives floor(-0.5) = -1, and -1 & 3 = 3, which is WEST.
		int rotation = MathHelper.floor(config.rotationYaw * 4.0F / 360.0F + 0.5D) & 3;

		if (rotation == 0) {
			world.setBlockMetadata(pos, Facing.NORTH.getIndex(), 2);
		}

		if (rotation == 1) {
			world.setBlockMetadata(pos, Facing.EAST.getIndex(), 2);
		}

		if (rotation == 2) {
			world.setBlockMetadata(pos, Facing.SOUTH.getIndex(), 2);
		}

		if (rotation == 3) {
			world.setBlockMetadata(pos, Facing.WEST.getIndex(), 2);
		}

		// The cast assumes the block entity is a TileEntityRedstone.
		if (stack.hasDisplayName()) {
			((TileEntityRedstone) world.getBlockEntity(pos)).setCustomName(stack.getDisplayName());
		}
	}

	@Override
	public void onUpdate(World world, BlockPos pos, BlockState state, int data) {
		int flag = Config.controlFlag;
		// Skipped while toggleState is swapping blocks, so the inventory is not dropped during the
		// swap.
		if (!suppressUpdates) {
			SlotContainer dispensertileentity = (TileEntityRedstone) world.getBlockEntity(pos);
			if (dispensertileentity != null) {
				for (int j = 0; j < dispensertileentity.size(); ++j) {
					ItemStack itemstack = dispensertileentity.getStack(j);
					if (itemstack != null) {
						// Each stack spills at a random point within 0.1 to 0.9 of the block on
						// each axis.
						float f = particleRandom.nextFloat() * 0.8F + 0.1F;
						float f1 = particleRandom.nextFloat() * 0.8F + 0.1F;
						float f2 = particleRandom.nextFloat() * 0.8F + 0.1F;
						while (itemstack.stackSize > 0) {
							// Chunks hold 10 to 30 items, capped at what remains. The source stack
							// is drained in place until its size reaches zero. A nonzero
							// Config.controlFlag stops after the first chunk and the first slot.
							int k = particleRandom.nextInt(21) + 10;
							if (k > itemstack.stackSize) {
								k = itemstack.stackSize;
							}
							itemstack.stackSize -= k;
							ItemEntity entityitem = new ItemEntity(world,
									pos.getX() + f,
									pos.getY() + f1,
									pos.getZ() + f2,
									new ItemStack(itemstack.getItem(), k, itemstack.getDamage()));
							if (itemstack.hasTagCompound()) {
								// The tag is copied, so the spawned stack does not share it with
								// the source stack.
								entityitem.getStack().setTagCompound((NbtCompound) itemstack.getTagCompound().copy());
							}
							float f3 = 0.05F;
							entityitem.motionX = this.particleRandom.nextGaussian() * f3;
							// Gaussian spread of 0.05 on each axis, plus an upward push of about
							// 0.2.
							entityitem.motionY = this.particleRandom.nextGaussian() * f3 + 0.20000000298023224;
							entityitem.motionZ = this.particleRandom.nextGaussian() * f3;
							world.spawnEntity(entityitem);
							if (flag != 0) break;
						}
					}
					if (flag != 0) break;
				}
				world.notifyNeighbors(pos, state);
			}
		}
		super.onUpdate(world, pos, state, data);
	}

	@Override
	public boolean isPowerSource() {
		return true;
	}

	@Override
	public int getSignalStrength(World world, BlockPos pos, int side) {
		// The comparator-style output is computed from the inventory; the cast assumes a
		// SlotContainer block entity.
		return PlayerEntity.getComparatorOutput((SlotContainer) world.getBlockEntity(pos));
	}

	/**
	 * Both the lit and unlit variants report the unlit block's item.
	 */
	@Override public ItemType getStateAt(World world, BlockPos pos) {
		return ItemType.fromBlock(Blocks.DIRECTIONAL_TORCH);
	}

	private static final String[] lookupStrings;

	@Override public int getPower() { return 43; }
	@Override public int getItemMeta(int meta) { return Facing.SOUTH.getIndex(); }

	static {
		lookupStrings = new String[] {
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode("")
		};
		dropList = Lists.newArrayList(new String[] {
				decode(""),
				decode(""),
				decode(""),
				decode("")
		});
	}

	// Strings are stored XOR-encoded with a repeating five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with the character index; for example, index 7 uses case 2. Applying
			// the same XOR again restores the input.
			switch (i % 5) {
			case 0:
				key = 72;
				break;
			case 1:
				key = 69;
				break;
			case 2:
				key = 81;
				break;
			case 3:
				key = 34;
				break;
			default:
				key = 56;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interned, so equal decoded strings share one instance.
		return new String(chars).intern();
	}
}
