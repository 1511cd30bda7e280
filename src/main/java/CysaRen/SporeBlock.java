/*
 * A narrow block that drops while the cell below is spreadable and jumps to a random nearby spot
 * when activated or harvested. Clicks and neighbor changes schedule an update five ticks later.
 * updateTick then checks the cell below with PopulateFlag.isSpreadable. It either spawns an
 * EntityFallingBlock or, during population or when the area within 32 blocks is not loaded, moves
 * the block straight down at once. spawnParticles tries up to 1000 random offsets for a cell whose
 * material is cutoutState, moves the block there when not remote, and draws particles between the
 * two positions when remote.
 */
package CysaRen;

import java.util.Random;

public class SporeBlock extends BlockState {
	public SporeBlock() {
		super(RenderStateBuilder.layerStateC);
		// Inset 1/16 on x and z at full height, consistent with isOpaqueCube and isFullCube
		// returning false.
		setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 1.0F, 0.9375F);
	}

	@Override
	public void onBlockClicked(World world, BlockPos pos) {
		world.scheduleUpdate(pos, this, getTickRate(world));
	}

	@Override
	public void onNeighborChanged(World world, BlockPos pos, BlockState block) {
		world.scheduleUpdate(pos, this, getTickRate(world));
	}

	@Override
	public void updateTick(World world, BlockPos pos, Random random) {
		spreadOutward(world, pos);
	}

	private void spreadOutward(World world, BlockPos pos) {
		int flag = LivingEntity.branchFlag;

		if (!PopulateFlag.isSpreadable(world, pos.stepDown())) {
			return;
		}

		if (pos.getY() < 0) {
			return;
		}

		int radius = 32;
		// Outside a loaded area the block is moved directly instead of spawning an entity
		if ((PopulateFlag.populating) || (!world.isAreaLoaded(pos.offset(-radius, -radius, -radius),
				pos.offset(radius, radius, radius)))) {
			BlockPos current = pos;

			world.clearBlock(pos);

			// The loop stops at the first cell that fails isSpreadable or at y 0, and the block is
			// placed there only if y is above 0.
			while ((PopulateFlag.isSpreadable(world, current)) && (current.getY() > 0)) {
				current = current.stepDown();
				if (flag != 0) {
					break;
				}

			}

			if (current.getY() > 0) {
				world.setBlockState(current, this, 0, 2);
			}

			if (flag == 0) {
				return;
			}
		}

		// The falling entity is centered on the block in x and z by the 0.5 offsets.
		world.spawnEntity(
				new EntityFallingBlock(world, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, this));
	}

	@Override
	public boolean onBlockActivated(World world, BlockPos pos, Player player, Facing face,
			float offsetX, float offsetY, float offsetZ) {
		spawnParticles(world, pos);
		return true;
	}

	@Override
	public void onBlockHarvested(World world, BlockPos pos, Player player) {
		spawnParticles(world, pos);
	}

	private void spawnParticles(World world, BlockPos pos) {
		int flag = LivingEntity.branchFlag;

		// Acts only if this block is still at pos, so a call after it has moved does nothing.
		if (world.getBlockState(pos) != this) {
			return;
		}

		int i = 0;

		while (i < 1000) {
			// Each axis is the difference of two uniform draws, so x and z range over -15..15 and
			// y over -7..7, weighted toward 0.
			BlockPos offset = pos.offset(world.random.nextInt(16) - world.random.nextInt(16),
					world.random.nextInt(8) - world.random.nextInt(8),
					world.random.nextInt(16) - world.random.nextInt(16));

			if (world.getBlockState(offset).material == RenderStateBuilder.cutoutState) {
				if (!world.isRemote) {
					// Metadata is read from pos before pos is cleared, so the moved block keeps
					// it.
					world.setBlockState(offset, this, world.getMetadata(pos), 2);
					world.clearBlock(pos);
					if (flag == 0)
						return;

				}

				for (int l = 0; l < 128; l++) {
					double factor = world.random.nextDouble();
					float velX = (world.random.nextFloat() - 0.5F) * 0.2F;
					float velY = (world.random.nextFloat() - 0.5F) * 0.2F;
					float velZ = (world.random.nextFloat() - 0.5F) * 0.2F;
					// factor runs from 0 at offset to 1 at pos; x and z add jitter of -0.5..0.5
					// plus 0.5 to center in the block, while y adds only jitter of -0.5..0.5. Each
					// velocity lies in -0.1..0.1.
					double px = offset.getX() + (pos.getX() - offset.getX()) * factor
							+ (world.random.nextDouble() - 0.5D) * 1.0D + 0.5D;
					double py = offset.getY() + (pos.getY() - offset.getY()) * factor
							+ world.random.nextDouble() * 1.0D - 0.5D;
					double pz = offset.getZ() + (pos.getZ() - offset.getZ()) * factor
							+ (world.random.nextDouble() - 0.5D) * 1.0D + 0.5D;

					world.spawnParticle(particleName, px, py, pz, velX, velY, velZ);

					if (flag != 0) {
						break;
					}

				}

				return;
			}
			i++;

			if (flag != 0) {
				break;
			}
		}

	}

	@Override
	public int getTickRate(World world) {
		return 5;
	}

	@Override
	public boolean isOpaqueCube() {
		return false;
	}

	@Override
	public boolean isFullCube() {
		return false;
	}

	@Override
	public boolean shouldRenderFace(IBlockAccess world, BlockPos pos, Facing face) {
		return true;
	}

	@Override
	public int getRenderType() {
		return 43;
	}

	@Override
	public ItemType getPickBlock(World world, BlockPos pos) {
		return ItemType.create(0);
	}

	// Each embedded string is XOR-ed with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 32;
				break;
			case 1:
				key = 11;
				break;
			case 2:
				key = 89;
				break;
			case 3:
				key = 50;
				break;
			default:
				key = 15;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Built once at class load and used for every particle spawnParticles emits.
	 */
	private static final String particleName = decode("");
}
