/*
 * An item whose damage value selects an entity id, and which spawns that entity either beside a
 * clicked block face or inside a targeted ContainerBlock. Its name and colors come from the
 * entity's entry in EntityLoader.entityPositions, keyed by that same damage value. Both spawning
 * paths go through spawnMobAt, which returns null for unknown ids. A placement copies a custom
 * stack name onto living spawns and uses up one item unless the player is in creative mode.
 * registerIcons must run before getBlockEntity is asked for a render pass above zero, since it
 * fills the cached overlay.
 */
package CysaRen;

import java.util.Collection;
import java.util.List;

public class CreatureSpawnerBlock extends ItemType {
	/**
	 * Overlay used for render passes above zero; it stays null until registerIcons loads it.
	 */
	private ScreenMetrics cachedBlockEntity;

	public CreatureSpawnerBlock() {
		this.setHasSubtypes(true);
		this.setCategory(Category.MISC);
	}

	@Override
	public String getDisplayName(ItemStack stack) {
		// The base name is the translated unlocalized name plus a suffix; the entity part is added
		// only when the damage value maps to a known entity name.
		String name = ("" + I18n.translate(this.getUnlocalizedName() + CreatureSpawnerBlock.lookupStrings[1])).trim();
		String entityName = EntityLoader.getEntityName(stack.getDamage());
		if (entityName != null) {
			// The appended part is translated from a key built from a prefix, the entity name and
			// the same suffix, joined to the base by one space.
			name = name + " " + I18n.translate(CreatureSpawnerBlock.lookupStrings[2] + entityName + CreatureSpawnerBlock.lookupStrings[1]);
		}

		return name;
	}

	@Override
	public int getColor(ItemStack stack, int renderPass) {
		ChunkPos info = (ChunkPos) EntityLoader.entityPositions.get(stack.getDamage());
		// Unknown ids get 16777215 (0xFFFFFF, white). For known ids, pass 0 takes coordY from the
		// entry and every later pass takes coordZ.
		return info == null ? 16777215 : (renderPass == 0 ? info.coordY : info.coordZ);
	}

	@Override
	public boolean isFullCube() {
		return true;
	}

	@Override
	public ScreenMetrics getBlockEntity(int damage, int renderPass) {
		// Pass 0 uses the superclass result for this damage value; all higher passes share the
		// single cached overlay.
		return renderPass > 0 ? this.cachedBlockEntity : super.getBlockEntity(damage, renderPass);
	}

	@Override
	public boolean onEntityCollide(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ) {
		// The remote world only reports success; spawning and the stack change happen only when
		// isRemote is false.
		if (world.isRemote) {
			return true;
		} else {
			BlockState block = world.getBlockAt(pos);
			// The mob is placed in the block next to the clicked face, centered on X and Z.
			BlockPos spawnPos = pos.offsetByDirectionOne(side);
			double yOffset = 0.0D;

			// Clicking the WEST face of a fence raises the spawn by half a block above the
			// neighbour's base.
			if (side == Facing.WEST && block == Blocks.FENCE) {
				yOffset = 0.5D;
			}

			Entity entity = spawnMobAt(world, stack.getDamage(), spawnPos.getX() + 0.5D, spawnPos.getY() + yOffset, spawnPos.getZ() + 0.5D);

			if (entity != null) {
				if (entity instanceof LivingEntity && stack.hasCustomName()) {
					((Attachable) entity).setCustomName(stack.getCustomName());
				}

				// The count drops only when an entity was actually created, and never for creative
				// players.
				if (!player.abilities.creativeMode) {
					stack.stackSize--;
				}
			}

			// Returns true even when nothing spawned, for example for an id missing from
			// entityPositions.
			return true;
		}
	}

	@Override
	public ItemStack tickTarget(ItemStack stack, World world, Player player) {
		if (world.isRemote) {
			return stack;
		} else {
			ExecutionContext context = this
					.getContext(world, player, true);

			// With no target, the stack comes back unchanged.
			if (context == null) {
				return stack;
			} else {
				if (context.hitType == HitType.BLOCK) {
					BlockPos pos = context.getBlockPos();

					// Both permission checks must pass before anything spawns; failing either one
					// returns the stack as it is.
					if (!world.canInteract(player, pos)) {
						return stack;
					}

					if (!player.canEdit(pos, context.sideHit, stack)) {
						return stack;
					}

					BlockState block = world.getBlockAt(pos);
					// On this path only container blocks accept a spawn, and the mob is placed at
					// the block's center rather than beside it.
					if (block instanceof ContainerBlock) {
						Entity entity = spawnMobAt(world, stack.getDamage(), pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);

						if (entity != null) {
							if (entity instanceof LivingEntity && stack.hasCustomName()) {
								((Attachable) entity).setCustomName(stack.getCustomName());
							}

							if (!player.abilities.creativeMode) {
								stack.stackSize--;
							}

							// A stat indexed by this item's id is credited only after a successful
							// spawn.
							player.addStat(ActionTypes.secondaryItems[getId(this)]);
						}
					}
				}

				return stack;
			}
		}
	}

	/**
	 * Returns null for ids missing from entityPositions, or when createEntity yields null. A
	 * non-living entity is returned without being positioned or added to the world.
	 */
	public static Entity spawnMobAt(World world, int entityId, double x, double y, double z) {
		if (!EntityLoader.entityPositions.containsKey(entityId)) {
			return null;
		} else {
			Entity entity = null;

			for (int attempt = 0; attempt < 1; ++attempt) {
				entity = EntityLoader.createEntity(entityId, world);
				if (entity != null && entity instanceof LivingEntity) {
					Attachable living = (Attachable) entity;
					// Gives a random yaw wrapped by wrapDegrees and a pitch of zero; the previous
					// yaw and body yaw are then set to the same value.
					entity.setLocationAndAngles(x, y, z, MathHelper.wrapDegrees(world.random.nextFloat() * 360.0F), 0.0F);
					living.prevRotationYaw = living.rotationYaw;
					living.bodyYaw = living.rotationYaw;
					// Initial setup receives the region info at the entity's block and a null
					// second argument. The entity is then added to the world, and postSpawn runs
					// only after that.
					living.onInitialSpawn(world.getRegionInfo(new BlockPos(living)), null);
					world.spawnEntity(entity);
					living.postSpawn();
				}
			}

			return entity;
		}
	}

	@Override
	public void getSubBlocks(ItemType itemType, Category category, List list) {
		// Adds one stack per entry, using coordX as the damage value; when Config.ENABLED_FLAG is
		// nonzero, the loop stops after the first entry.
		int flag = Config.ENABLED_FLAG;
		for (ChunkPos info : (Collection<ChunkPos>) EntityLoader.entityPositions.values()) {
			list.add(new ItemStack(itemType, 1, info.coordX));
			if (flag != 0) {
				break;
			}
		}
	}

	@Override
	public void registerIcons(Lookup lookup) {
		super.registerIcons(lookup);
		// The overlay's name is the item's icon string plus a fixed suffix.
		this.cachedBlockEntity = lookup.load(this.getIconString() + CreatureSpawnerBlock.lookupStrings[0]);
	}

	/**
	 * Judging by the uses above, index 0 is the icon suffix, index 1 the translation-key suffix
	 * and index 2 the entity-key prefix.
	 */
	private static final String[] lookupStrings;
	// Decodes the XOR-encoded lookup strings.
	static {
		String[] result;
		result = new String[3];
		String[] target = result;
		int index = 0;
		String encoded = "";
		int step = -1;
		// Each pass decodes the current text and stores it by step: step -1 fills index 0, step 0
		// fills index 1, and step 1 fills index 2 and ends the loop.
		loop: while (true) {
			int currentStep = step;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char[] buffer = chars;
			boolean decoded;
			// an empty text has nothing to decode
			if (length == 1) {
				decoded = false;
			} else {
				decoded = true;
			}
			while (true) {
				while (true) {
					if (!decoded) {
						char[] work = buffer;
						int workPos = pos;
						while (true) {
							char c = work[workPos];
							int key = -1;
							// The key cycles with the character position modulo five.
							switch (pos % 5) {
							case 0:
								key = 26;
								break;
							case 1:
								key = 70;
								break;
							case 2:
								key = 69;
								break;
							case 3:
								key = 11;
								break;
							default:
								key = 80;
							}
							work[workPos] = (char) (c ^ key);
							++pos;
							if ((end = end) != 0) {
								break;
							}
							work = buffer;
							workPos = end;
						}
						decoded = true;
						continue;
					}
					if ((end = end) <= pos) {
						break;
					}
					decoded = false;
				}
				// Interning makes equal texts share one String instance.
				String value = new String(
						buffer).intern();
				int remaining = end;
				switch (currentStep) {
				default:
					target[index] = value;
					target = result;
					index = 1;
					encoded = "";
					step = 0;
					continue loop;
				case 0:
					target[index] = value;
					target = result;
					index = 2;
					encoded = "";
					step = 1;
					continue loop;
				case 1:
					target[index] = value;
					break loop;
				}
			}
		}
		lookupStrings = result;
	}
}
