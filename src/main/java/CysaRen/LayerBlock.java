/*
 * Defines a block whose metadata counts down from 7 on random ticks and which turns back into
 * Blocks.LAYER once the count and the support above run out. updateTick resets the count when it
 * finds water-material blocks nearby or a solid top above. onEntityCollide and onNeighborChange
 * can revert the block early, and getActualState picks one of two top textures from the metadata.
 * loadStates must run before getActualState is asked for the top face. Both it and the gamerule
 * check read names that the static initializer builds.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class LayerBlock extends BlockState {

	/**
	 * Shared list built by the static initializer from its last eight decoded strings; getDrops
	 * hands out this same instance, so a change made by one caller is seen by every caller.
	 */
	private static final List drops;

	/**
	 * Top-face texture used while the metadata is above zero; it stays null until loadStates runs.
	 */
	private ScreenMetrics upperState;

	/**
	 * Top-face texture used when the metadata is zero; it stays null until loadStates runs.
	 */
	private ScreenMetrics lowerState;

	/**
	 * Three names from the static initializer: index 0 is read as a gamerule key, and 1 and 2 are
	 * texture-name suffixes.
	 */
	private static final String[] lookupNames;

	/**
	 * Random ticks drive updateTick; the bounds make the block 0.9375 high, one sixteenth short of
	 * a full cube.
	 */
	protected LayerBlock() {
		super(RenderStateBuilder.alphaState);
		setTickRandomly(true);
		setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.9375f, 1.0f);
		setLightOpacity(255);
	}

	@Override
	public BoundingBox getOutlineShape(World world, BlockPos pos) {
		return new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
	}

	@Override
	public boolean isFullBlock() {
		return false;
	}

	@Override
	public boolean isSolidRender() {
		return false;
	}

	@Override
	public int getRenderType() {
		return 43;
	}

	@Override
	public ScreenMetrics getActualState(Facing facing, int meta) {
		try {
			if (facing == Facing.UP) {
				if (meta > 0) {
					return upperState;
				}
				return lowerState;
			}
		} catch (FormattedArgumentException ex) {
			throw ex;
		}
		return Blocks.LAYER.getIcon(facing);
	}

	@Override
	public List getDrops() {
		return drops;
	}

	@Override
	public void updateTick(World world, BlockPos pos, Random random) {
		final int showAliases = Config.FLAG;
		try {
			// Water-material nearby or a solid top directly above sets the metadata to 7, the
			// value the countdown starts from.
			if (hasNearbyMaterial(world, pos) || World.hasSolidTop(world, pos.stepUp())) {
				world.setMetadata(pos, 7, 2);
				if (showAliases == 0) {
					return;
				}
			}
		} catch (FormattedArgumentException ex) {
			throw ex;
		}
		// With no source, the count drops by one per random tick, so it takes seven ticks to fall
		// from 7 to 0.
		final int moisture = world.getMetadata(pos);
		if (moisture > 0) {
			world.setMetadata(pos, moisture - 1, 2);
			if (showAliases == 0) {
				return;
			}
		}
		// At 0 the block reverts only when no support block sits above it.
		if (!hasNearbySupport(world, pos)) {
			world.setBlockState(pos, Blocks.LAYER);
		}
	}

	@Override
	public void onEntityCollide(World world, BlockPos pos, Entity mob, float fallDistance) {
		try {
			if (!(mob instanceof LivingEntity)) {
				return;
			}
		} catch (FormattedArgumentException ex) {
			throw ex;
		}
		try {
			if (!world.isRemote) {
				try {
					// The chance grows with fall distance: 1.0 gives a 50% chance, 1.5 or more
					// always passes, and 0.5 or less never does.
					if (world.random.nextFloat() < fallDistance - 0.5f) {
						try {
							// Non-player entities revert the block only when the gamerule named by
							// lookupNames[0] is true; this return also skips the super call.
							if (!(mob instanceof Player) && !world.getGameRules().getBoolean(LayerBlock.lookupNames[0])) {
								return;
							}
						} catch (FormattedArgumentException ex) {
							throw ex;
						}
						world.setBlockState(pos, Blocks.LAYER);
					}
				} catch (FormattedArgumentException ex) {
					throw ex;
				}
			}
		} catch (FormattedArgumentException ex) {
			throw ex;
		}
		// Reached on remote worlds, on missed rolls and after a revert, but not after the early
		// returns above.
		super.onEntityCollide(world, pos, mob, fallDistance);
	}

	private boolean hasNearbySupport(World world, BlockPos pos) {
		final int showAliases = Config.FLAG;
		// A radius of 0 makes each loop run once, so only the block at offset (0, 1, 0), directly
		// above, is compared with the five support blocks.
		final int radius = 0;
		int i = -radius;
		while (i <= radius) {
			int j = -radius;
			while (j <= radius) {
				final BlockState block = world.getBlockState(pos.offset(i, 1, j));
				try {
					if (block == Blocks.SUPPORT_1 || block == Blocks.SUPPORT_2 || block == Blocks.SUPPORT_3 || block == Blocks.SUPPORT_4 || block == Blocks.SUPPORT_5) {
						return true;
					}
				} catch (FormattedArgumentException ex) {
					throw ex;
				}
				++j;
				if (showAliases != 0) {
					break;
				}
			}
			++i;
			if (showAliases != 0) {
				break;
			}
		}
		return false;
	}

	private boolean hasNearbyMaterial(World world, BlockPos pos) {
		final int showAliases = Config.FLAG;
		// Searches x and z from -4 to 4 and y from 0 to 1 relative to pos, and returns on the
		// first water-material block it finds.
		int i = -4;
		while (i <= 4) {
			int j = 0;
			while (j <= 1) {
				int k = -4;
				while (k <= 4) {
					try {
						if (world.getBlockState(pos.offset(i, j, k)).getMaterial() == RenderStateBuilder.water) {
							return true;
						}
					} catch (FormattedArgumentException ex) {
						throw ex;
					}
					++k;
					if (showAliases != 0) {
						break;
					}
				}
				++j;
				if (showAliases != 0) {
					break;
				}
			}
			++i;
			if (showAliases != 0) {
				break;
			}
		}
		return false;
	}

	@Override
	public void onNeighborChange(World world, BlockPos pos, BlockState block) {
		super.onNeighborChange(world, pos, block);
		// Any neighbour change reverts the block when the block above has a material whose
		// isRelevant is true.
		final RenderStateBuilder material = world.getBlockState(pos.stepUp()).getMaterial();
		try {
			if (material.isRelevant()) {
				world.setBlockState(pos, Blocks.LAYER);
			}
		} catch (FormattedArgumentException ex) {
			throw ex;
		}
	}

	@Override
	public ItemType getItemDrop(int meta, Random random, int fortune) {
		// Drops whatever Blocks.LAYER drops for metadata 0, whatever this block's own metadata is.
		return Blocks.LAYER.getItemDrop(0, random, fortune);
	}

	@Override
	public ItemType getSilkTouchDrop(World world, BlockPos pos) {
		return ItemType.fromBlock(Blocks.LAYER);
	}

	@Override
	public void loadStates(Lookup lookup) {
		// Each texture name is the base texture name plus a decoded suffix; suffix 2 goes to the
		// state shown when the metadata is above zero.
		upperState = lookup.load(getTextureName() + LayerBlock.lookupNames[2]);
		lowerState = lookup.load(getTextureName() + LayerBlock.lookupNames[1]);
	}

	// Decodes the XOR-encoded string tables one character at a time.
	static {
		String[] decodedNames = null;
		List decodedDrops = null;
		// The first three decoded strings fill this table, which becomes lookupNames; a fresh
		// eight-slot table then takes the rest and becomes drops.
		String[] table = new String[3];
		String[] current = table;
		int slot = 0;
		String encoded = "";
		int next = -1;
	decode:
		while (true) {
			// state tells which string is being decoded: -1, 0 and 1 fill slots 0 to 2 of the
			// first table, and 2 to 9 fill slots 0 to 7 of the second.
			final int state = next;
			final char[] chars = encoded.toCharArray();
			final int length = chars.length;
			int pos = 0;
			int end = length;
			final char[] buffer = chars;
			int phase;
			if (length == 1) {
				phase = 0;
			}
			else {
				phase = 1;
			}
			while (true) {
				if (phase == 0) {
					char[] work = buffer;
					int index = pos;
					while (true) {
						final char c = work[index];
						int key;
						// Each character is XORed with one of five keys chosen by its position
						// modulo 5, so positions 0 and 5 share a key.
						switch (pos % 5) {
							case 0:
								key = 57;
								break;
							case 1:
								key = 121;
								break;
							case 2:
								key = 31;
								break;
							case 3:
								key = 4;
								break;
							default:
								key = 19;
								break;
						}
						work[index] = (char)(c ^ key);
						++pos;
						// A non-empty string decodes one character per pass and goes back to the
						// end check after each one.
						if (end != 0) {
							break;
						}
						work = buffer;
						index = end;
					}
					phase = 1;
					continue;
				}
				// Once every character is done, the string is interned and stored, and its state
				// sets up the next slot and string.
				if (end <= pos) {
					final String decoded = new String(buffer).intern();
					switch (state) {
						case 0: {
							current[slot] = decoded;
							current = table;
							slot = 2;
							encoded = "";
							next = 1;
							continue decode;
						}
						case 1: {
							current[slot] = decoded;
							decodedNames = table;
							table = new String[8];
							current = table;
							slot = 0;
							encoded = "";
							next = 2;
							continue decode;
						}
						case 2: {
							current[slot] = decoded;
							current = table;
							slot = 1;
							encoded = "";
							next = 3;
							continue decode;
						}
						case 3: {
							current[slot] = decoded;
							current = table;
							slot = 2;
							encoded = "";
							next = 4;
							continue decode;
						}
						case 4: {
							current[slot] = decoded;
							current = table;
							slot = 3;
							encoded = "";
							next = 5;
							continue decode;
						}
						case 5: {
							current[slot] = decoded;
							current = table;
							slot = 4;
							encoded = "";
							next = 6;
							continue decode;
						}
						case 6: {
							current[slot] = decoded;
							current = table;
							slot = 5;
							encoded = "";
							next = 7;
							continue decode;
						}
						case 7: {
							current[slot] = decoded;
							current = table;
							slot = 6;
							encoded = "";
							next = 8;
							continue decode;
						}
						case 8: {
							current[slot] = decoded;
							current = table;
							slot = 7;
							encoded = "";
							next = 9;
							continue decode;
						}
						case 9: {
							current[slot] = decoded;
							// After the last string, the second table is copied into a new list
							// and decoding stops.
							decodedDrops = Lists.newArrayList(table);
							break decode;
						}
						default: {
							current[slot] = decoded;
							current = table;
							slot = 1;
							encoded = "";
							next = 0;
							continue decode;
						}
					}
				}
				phase = 0;
			}
		}
		// The static finals are assigned only after the loop, once both tables are complete.
		lookupNames = decodedNames;
		drops = decodedDrops;
	}
}
