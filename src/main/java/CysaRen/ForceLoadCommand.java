/*
 * Places a block at a parsed position as a permission-level-2 command taking x y z, a block name,
 * optional metadata, an optional mode word and optional NBT text. execute refuses unloaded
 * positions, handles the mode word (destroy the current block, or refuse unless the spot is air),
 * empties and removes any existing block entity, sets the new block, and, when a compound tag was
 * parsed, loads it into the new block entity. Messages, usage and mode words come from the STRINGS
 * table filled in the static initializer, and tabComplete offers block names and the three mode
 * words.
 */
package CysaRen;

import java.util.List;

public class ForceLoadCommand extends ServerCommand {
   private static final String[] STRINGS;

   @Override
   public String getName() {
      return STRINGS[9];
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 2;
   }

   @Override
   public String getUsage(CommandSender sender) {
      return STRINGS[3];
   }

   @Override
   public void execute(CommandSender commandSender, String[] args) {
      // Fewer than four arguments means no block name, which ends in the usage error at the
      // bottom.
      if (args.length >= 4) {
         BlockPos pos = parseBlockPos(commandSender, args, 0, false);
         BlockState state = getBlockByText(commandSender, args[3]);
         int metadata = 0;
         if (args.length >= 5) {
            // Metadata is bounded to 0..15 by parseIntBounded; without a fifth argument it stays
            // 0.
            metadata = parseIntBounded(args[4], 0, 15);
         }

         World world = commandSender.getSenderWorld();
         // An unloaded position is refused before any block in the world is changed.
         if (!world.isBlockLoaded(pos)) {
            throw new CommandError(STRINGS[4]);
         } else {
            NbtCompound tag = new NbtCompound();
            // Set only after a compound tag is parsed; it decides whether the new block entity
            // receives that tag.
            boolean requireNBT = false;
            // NBT text is used only with at least seven arguments and a block that has a block
            // entity; otherwise this branch places the block without a tag.
            if (args.length < 7 || !state.hasBlockEntity()) {
               if (args.length >= 6) {
                  if (args[5].equals(STRINGS[0])) {
                     // The first mode word destroys the current block; if the requested block is
                     // air, that destruction is the whole effect, so success is reported and
                     // nothing more is set.
                     world.destroyBlock(pos, true);
                     if (state == Blocks.AIR) {
                        notifyOperators(commandSender, this, STRINGS[5]);
                        return;
                     }
                  } else if (args[5].equals(STRINGS[2])) {
                     // The second mode word proceeds only when the spot is already air; any other
                     // sixth word falls through to normal replacement.
                     if (!world.isAirBlock(pos)) {
                        throw new CommandError(STRINGS[8]);
                     }
                  }
               }

               BlockEntity tile = world.getBlockEntity(pos);
               if (tile != null) {
                  // An existing block entity's slots are emptied and its block replaced by air
                  // before the new block is set; the last argument is 2 when air is requested and
                  // 4 otherwise.
                  if (tile instanceof SlotContainer) {
                     ((SlotContainer)tile).clear();
                  }

                  world.setBlock(pos, Blocks.AIR, 0, state == Blocks.AIR ? 2 : 4);
               }

               // A false result from setBlock becomes an error, so no success message is sent.
               if (!world.setBlock(pos, state, metadata, 3)) {
                  throw new CommandError(STRINGS[8]);
               } else {
                  if (requireNBT) {
                     BlockEntity data = world.getBlockEntity(pos);
                     if (data != null) {
                        tag.setInteger("", pos.getX());
                        tag.setInteger("", pos.getY());
                        tag.setInteger("", pos.getZ());
                        data.readFromTag(tag);
                     }
                  }

                  notifyOperators(commandSender, this, STRINGS[5]);
               }
            } else {
               // Everything from the seventh argument on is joined into one text and parsed as
               // NBT; a parse failure is rethrown as a command error carrying the parser's
               // message.
               String nbtText = getChatComponentFromArgs(commandSender, args, 6).getPlainText();
               Tag nbt;

               try {
                  nbt = NbtParser.parse(nbtText);
               } catch (ValidationException e) {
                  throw new CommandError(STRINGS[7], e.getMessage());
               }

               // Only a compound tag is accepted; a list or single value is refused with the same
               // error.
               if (!(nbt instanceof NbtCompound)) {
                  throw new CommandError(STRINGS[7], STRINGS[6]);
               } else {
                  tag = (NbtCompound)nbt;
                  requireNBT = true;
                  // a non-zero mode rejects the parsed tag
                  if (Config.mode != 0) {
                     throw new CommandError(STRINGS[7], STRINGS[6]);
                  }

                  // The mode word handling matches the plain branch but runs after the tag is
                  // parsed, so invalid NBT is rejected before the world changes.
                  if (args[5].equals(STRINGS[0])) {
                     world.destroyBlock(pos, true);
                     if (state == Blocks.AIR) {
                        notifyOperators(commandSender, this, STRINGS[5]);
                        return;
                     }
                  } else if (args[5].equals(STRINGS[2])) {
                     if (!world.isAirBlock(pos)) {
                        throw new CommandError(STRINGS[8]);
                     }
                  }
               }

               BlockEntity tile = world.getBlockEntity(pos);
               if (tile != null) {
                  if (tile instanceof SlotContainer) {
                     ((SlotContainer)tile).clear();
                  }

                  world.setBlock(pos, Blocks.AIR, 0, state == Blocks.AIR ? 2 : 4);
               }

               if (!world.setBlock(pos, state, metadata, 3)) {
                  throw new CommandError(STRINGS[8]);
               } else {
                  if (requireNBT) {
                     // Loads the parsed tag, with this block's coordinates added, into the block
                     // entity created by the setBlock call above.
                     BlockEntity data = world.getBlockEntity(pos);
                     if (data != null) {
                        tag.setInteger("", pos.getX());
                        tag.setInteger("", pos.getY());
                        tag.setInteger("", pos.getZ());
                        data.readFromTag(tag);
                     }
                  }

                  notifyOperators(commandSender, this, STRINGS[5]);
               }
            }
         }
      } else {
         throw new FormattedException(STRINGS[3]);
      }
   }

   @Override
   public List tabComplete(CommandSender commandSender, String[] args) {
      // Block names are offered at the fourth argument, the three mode words at the sixth, and
      // nothing elsewhere.
      if (args.length == 4) {
         return getListOfStringsMatchingLastWord(args, BlockState.REGISTRY.keySet());
      } else {
         return args.length == 6 ? getListOfStringsMatchingLastWord(args, STRINGS[1], STRINGS[0], STRINGS[2]) : null;
      }
   }

   static {
      // Fills STRINGS once when the class loads; the indices are fixed by the uses above, for
      // example 3 is the usage text and 9 the command name.
      String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", ""};
      String[] decoded = new String[10];

      for (int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         int position = 0;

         // each character is XOR-decoded with a mask that repeats every five positions
         while (position < chars.length) {
            int mask;
            switch (position % 5) {
               case 0:
                  mask = 111;
                  break;
               case 1:
                  mask = 112;
                  break;
               case 2:
                  mask = 70;
                  break;
               case 3:
                  mask = 1;
                  break;
               default:
                  mask = 41;
                  break;
            }

            chars[position] = (char) (chars[position] ^ mask);
            position++;
         }

         decoded[index] = new String(chars).intern();
      }

      STRINGS = decoded;
   }
}
