/*
 * Implements a box-fill server command. It reads two corner positions, a block, optional metadata,
 * a mode and an optional data tag from args. It then checks the size (at most 4096 blocks), the
 * height range and that the area is loaded, and places the block at each position the mode allows.
 * A first pass places blocks and counts successes, a second pass sends change notifications for
 * boundary positions only, and a count of zero is an error. When the flowFlag read from Config is
 * nonzero, every loop stops after its first pass.
 */
package CysaRen;

import java.util.List;

public class FillCommand extends ServerCommand {

	private static final String[] messages;
	
	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "" };
		messages = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] ^= switch (i % 5) {
					case 0 -> 85;
					case 1 -> 112;
					case 2 -> 113;
					case 3 -> 111;
					default -> 51;
				};
			}
			messages[index] = new String(chars).intern();
		}
	}
	
	@Override
	public String getName() {
		return messages[12];
	}

	@Override
	public int getRequiredPermissionLevel() {
		// Callers need permission level 2 or higher.
		return 2;
	}
	
	@Override
	public String getUsage(CommandSender sender) {
		return messages[0];
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		try {
			int flowFlag = Config.flowFlag;
			// Seven arguments are the minimum: two x y z triples and a block name.
			if (args.length < 7)
				throw new FormattedException(messages[0]);
			
			BlockPos first = parseBlockPos(sender, args, 0, false);
			BlockPos second = parseBlockPos(sender, args, 3, false);
			BlockState block = getBlockByText(sender, args[6]);
			int metadata = 0;
			// Optional metadata in args[7] must lie in 0 to 15; it defaults to 0.
			if (args.length >= 8)
				metadata = parseIntBounded(args[7], 0, 15);
			
			// Normalises the corners; for example, (5,70,2) and (1,64,8) give min (1,64,2) and max
			// (5,70,8).
			BlockPos min = new BlockPos(Math.min(first.getX(), second.getX()), Math.min(first.getY(), second.getY()), Math.min(first.getZ(), second.getZ()));
			BlockPos max = new BlockPos(Math.max(first.getX(), second.getX()), Math.max(first.getY(), second.getY()), Math.max(first.getZ(), second.getZ()));
			
			// Both ends are inclusive; for that example the volume is 5*7*7 = 245, well under the
			// 4096 limit.
			int volume = (max.getX() - min.getX() + 1) * (max.getY() - min.getY() + 1) * (max.getZ() - min.getZ() + 1);
			if (volume > 4096)
				throw new CommandError(messages[10], volume, 4096);
			
			if (min.getY() < 0 || max.getY() >= 256)
				throw new CommandError(messages[4]);
			
			World world = sender.getSenderWorld();
			// Samples x and z every 16 blocks from min while below max+16; for example, x from 1
			// to 20 checks 1, 17 and 33, and each check uses the height span as y.
			for (int chunkZ = min.getZ(); chunkZ < max.getZ() + 16; chunkZ += 16) {
				for (int chunkX = min.getX(); chunkX < max.getX() + 16; chunkX += 16) {
					if (!world.isLoaded(new BlockPos(chunkX, max.getY() - min.getY(), chunkZ))) {
						throw new CommandError(messages[4]);
					}
					if (flowFlag != 0) {
						break;
					}
				}
				if (flowFlag != 0) {
					break;
				}
			}
			
			NbtCompound tag = new NbtCompound();		
			boolean hasTag = false;
			
			// A tag is parsed only with ten or more arguments and a block that has a tile entity;
			// everything from args[9] on is joined into one text.
			if (args.length >= 10 && block.hasTileEntity()) {
				String tagText = getChatComponentFromArgs(sender, args, 9).getPlainText();

				try {
					Tag parsed = NbtParser.parse(tagText);
					// Any parse result other than a compound is rejected.
					if (!(parsed instanceof NbtCompound)) {
						throw new CommandError(messages[2], messages[1]);
					}

					tag = (NbtCompound) parsed;
					hasTag = true;
				} catch (ValidationException e) {
					throw new CommandError(messages[2], e.getMessage());
				}
			}

			// Counts only positions where setBlock reported success.
			int placed = 0;
			for (int z = min.getZ(); z <= max.getZ(); ++z) {
				for (int y = min.getY(); y <= max.getY(); ++y) {
					for (int x = min.getX(); x <= max.getX(); ++x) {
						BlockPos pos = new BlockPos(x, y, z);
						// args[8] picks the mode. messages[3] and messages[5] skip interior
						// positions, and messages[5] also clears them. messages[6] destroys the
						// existing block first. messages[8] fills only air. messages[11] filters
						// by the existing block.
						if (args.length >= 9) {
							if (!args[8].equals(messages[3]) && !args[8].equals(messages[5])) {
								if (!args[8].equals(messages[6])) {
									if (!args[8].equals(messages[8])) {
										// The filter reads args[9] and args[10] only when the
										// block has no tile entity, so it never clashes with tag
										// parsing, which needs a tile entity.
										if (args[8].equals(messages[11]) && !block.hasTileEntity()) {
											if (args.length > 9) {
												BlockState filterBlock = getBlockByText(sender, args[9]);
												if (world.getBlock(pos) != filterBlock) {
													continue;
												}
											}

											if (args.length > 10) {
												int filterMetadata = parseInt(args[10]);
												if (world.getMetadata(pos) != filterMetadata) {
													continue;
												}
											}
										}
									} else if (!world.isAir(pos)) {
										continue;
									}
								} else {
									world.destroyBlock(pos, true);
								}
							} else if (x != min.getX() && x != max.getX() && y != min.getY() && y != max.getY() && z != min.getZ() && z != max.getZ()) {
								// inner positions are never filled in these two modes; one of them clears them
								if (args[8].equals(messages[5])) {
									world.setBlock(pos, Blocks.air, 0, 2);
								}
								continue;
							}
						}

						// An existing tile entity is emptied if it holds slots and is first
						// replaced by the placeholder block; the flag passed is 2 when the fill
						// block is the placeholder, otherwise 4.
						BlockEntity tileEntity = world.getTileEntity(pos);
						if (tileEntity != null) {
							if (tileEntity instanceof SlotContainer) {
								((SlotContainer) tileEntity).clear();
							}
							world.setBlock(pos, Blocks.placeholder, 0, block == Blocks.placeholder ? 2 : 4);
						}

						// A failed placement is skipped and not counted, and it gets no tag.
						if (!world.setBlock(pos, block, metadata, 2))
							continue;

						++placed;
						if (hasTag) {
							BlockEntity placedTileEntity = world.getTileEntity(pos);
							if (placedTileEntity != null) {
								// The same tag object is reused, so its position is overwritten
								// for each placed block before readFromNbt.
								tag.setInt("", pos.getX());
								tag.setInt("", pos.getY());
								tag.setInt("", pos.getZ());
								placedTileEntity.readFromNbt(tag);
							}
						}
						if (flowFlag != 0) {
							break;
						}
					}
					if (flowFlag != 0) {
						break;
					}
				}
				if (flowFlag != 0) {
					break;
				}
			}

			// Second pass: only positions on one of the six faces get a change notification.
			for (int z = min.getZ(); z <= max.getZ(); ++z) {
				for (int y = min.getY(); y <= max.getY(); ++y) {
					for (int x = min.getX(); x <= max.getX(); ++x) {
						if (x == min.getX() || x == max.getX() || y == min.getY() || y == max.getY() || z == min.getZ() || z == max.getZ()) {
							BlockPos pos = new BlockPos(x, y, z);
							world.notifyBlockChange(pos, world.getBlock(pos));
						}
						if (flowFlag != 0) {
							break;
						}
					}
					if (flowFlag != 0) {
						break;
					}
				}
				if (flowFlag != 0) {
					break;
				}
			}

			// Placing nothing at all is reported as an error rather than success.
			if (placed <= 0)
				throw new CommandError(messages[9]);

			notifyOperators(sender, this, messages[7], placed);
		} catch (Throwable thrown) {
			// rethrow passes any throwable on unchanged, so checked ones escape without being
			// wrapped.
			throw rethrow(thrown);
		}
	}

	@Override
	public List tabComplete(CommandSender sender, String[] args) {
		// Seven arguments complete block names, nine complete the five mode words, and any other
		// count gives null.
		if (args.length == 7)
			return getListOfStringsMatchingLastWord(args, BlockState.REGISTRY.keySet());
		if (args.length == 9)
			return getListOfStringsMatchingLastWord(args, messages[11], messages[6], messages[8], messages[5], messages[3]);
		return null;
	}

	// passes any throwable on unchanged, checked or not
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
