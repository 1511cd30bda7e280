/*
 * Implements a two-block bed whose metadata packs a head bit (8), an occupied bit (4) and low bits
 * that fromFlags turns into a facing. Activating either half works on the head, which sits one
 * step along the facing from the foot. Where a spawn point may be set and the biome is not HELL,
 * it checks occupancy against sleeping players and then tries to sleep; elsewhere it removes both
 * halves and explodes. Neighbor updates clear a half whose partner is gone, and only the foot
 * drops the bed item. findRespawnPosition scans around a bed for a standing spot.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class BedBlock extends AbstractItemContainerCommand {
   /**
    * Returned as-is by getSubItems and filled in the static initializer.
    */
   private static final List subItems;
   /**
    * In sideIcons and footIcons, index 1 is the head half and 0 the foot; headIcons uses 0 for the
    * side opposite the facing and 1 for the facing side.
    */
   private ScreenMetrics[] headIcons = new ScreenMetrics[2];
   private ScreenMetrics[] footIcons = new ScreenMetrics[2];
   private ScreenMetrics[] sideIcons = new ScreenMetrics[2];
   private static final String[] messages;

   public BedBlock() {
      super(RenderStateBuilder.hiddenPlainState);
      this.setDefaultBounds();
   }

   @Override
   public boolean onActivated(World world, BlockPos pos, Player player, Facing side, float hitX, float hitY, float hitZ) {
      int guard = Config.guardFlag;
      // Client-side calls report success and change nothing; the server does the work.
      if (world.isRemote) {
         return true;
      } else {
         int meta = world.getMetadata(pos);
         // A foot block steps once along its facing to reach the head and gives up if no bed is
         // there.
         if (!isHead(meta)) {
            pos = pos.offsetByDirectionOne(fromFlags(meta));
            if (world.getBlock(pos) != this) {
               return true;
            }

            // Meta is re-read from the head, so the occupancy and facing checks below use the
            // head's bits.
            meta = world.getMetadata(pos);
         }

         if (world.dimension.canSetSpawn() && world.getBiome(pos) != Biome.HELL) {
            if (isOccupied(meta)) {
               Player sleeper = null;
               // The bed counts as truly taken only if a sleeping player's playerLocation equals
               // the head position.
               for (Player other : (List<Player>) world.playerEntities) {
                  if (other.isPlayerSleeping() && other.playerLocation.equals(pos)) {
                     sleeper = other;
                     break;
                  }
               }

               // a bed marked occupied without anyone in it is freed again
               if (sleeper == null) {
                  setOccupied(world, pos, false);
               }

               if (sleeper != null || guard != 0) {
                  ((CommandSender) player).sendMessage(new ChatComponentText(messages[6]));
                  return true;
               }
            }

            // Only an OK result sets the occupied bit; the other results only pick a chat message
            // from messages[7] or messages[8].
            SleepResult result = player.sleepInBed(pos);
            if (result == SleepResult.OK) {
               setOccupied(world, pos, true);
               return true;
            } else {
               if (result == SleepResult.NOT_POSSIBLE_HERE) {
                  ((CommandSender) player).sendMessage(new ChatComponentText(messages[8]));
                  if (guard == 0) {
                     return true;
                  }
               }

               if (result == SleepResult.NOT_SAFE) {
                  ((CommandSender) player).sendMessage(new ChatComponentText(messages[7]));
               }

               return true;
            }
         } else {
            // Here pos is the head, so stepping against the facing reaches the foot and both
            // halves are removed before a power 5 explosion at the head block's center.
            world.setAir(pos);
            BlockPos otherPart = pos.offsetByDirectionOne(fromFlags(meta).getOpposite());
            if (world.getBlock(otherPart) == this) {
               world.setAir(otherPart);
            }

            world.explode(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 5.0F, true, true);
            return true;
         }
      }
   }

   @Override
   public ScreenMetrics getIcon(Facing side, int meta) {
      if (side == Facing.DOWN) {
         return Blocks.planks.getIcon(side);
      } else {
         Facing facing = fromFlags(meta);
         // For example, head meta 9 gives part 1, so an UP side shows sideIcons[1].
         int part = isHead(meta) ? 1 : 0;
         if (side == Facing.UP) {
            return this.sideIcons[part];
         } else {
            // With facing NORTH, side SOUTH shows headIcons[0], side NORTH headIcons[1], and EAST
            // or WEST footIcons[part].
            return side == facing.getOpposite() ? this.headIcons[0] : (side == facing ? this.headIcons[1] : this.footIcons[part]);
         }
      }
   }

   @Override
   public int getRenderType() {
      return 43;
   }

   @Override
   public void onBlockAdded(DataAccessor access, BlockPos pos) {
      this.setDefaultBounds();
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   @Override
   public List getSubItems() {
      return subItems;
   }

   @Override
   public boolean canProvidePower() {
      return false;
   }

   @Override
   public void registerIcons(Lookup lookup) {
      String baseName = this.getBaseName();
      // Each icon name is the block's base name plus a suffix taken from messages[0] through
      // messages[5].
      this.sideIcons[1] = lookup.load(baseName + messages[1]);
      this.sideIcons[0] = lookup.load(baseName + messages[2]);
      this.footIcons[1] = lookup.load(baseName + messages[3]);
      this.footIcons[0] = lookup.load(baseName + messages[0]);
      this.headIcons[1] = lookup.load(baseName + messages[5]);
      this.headIcons[0] = lookup.load(baseName + messages[4]);
   }

   @Override
   public void onNeighborChanged(World world, BlockPos pos, BlockState state) {
      int meta = world.getMetadata(pos);
      Facing facing = fromFlags(meta);
      // A head whose foot (one step against the facing) is missing turns to air without dropping;
      // a head with its foot present needs nothing.
      if (isHead(meta)) {
         if (world.getBlock(pos.offsetByDirectionOne(facing.getOpposite())) != this) {
            world.setAir(pos);
            if (Config.guardFlag == 0) {
               return;
            }
         } else {
            return;
         }
      }

      // A foot whose head is missing turns to air and, on the server only, drops the bed item.
      if (world.getBlock(pos.offsetByDirectionOne(facing)) != this) {
         world.setAir(pos);
         if (!world.isRemote) {
            this.dropBlockAsItem(world, pos, meta, 0);
         }
      }
   }

   @Override
   public ItemType getItemDropped(int meta, Random random, int fortune) {
      // Only the foot yields Items.bed, so breaking a whole bed gives one item.
      return isHead(meta) ? ItemType.create(0) : Items.bed;
   }

   public void setDefaultBounds() {
      // The collision box is a full block wide and 0.5625 (9/16) high.
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5625F, 1.0F);
   }

   public static boolean isHead(int meta) {
      // Meta 13 is 8 + 4 + 1, so it is a head, occupied, with low bits 1 for fromFlags.
      return (meta & 8) != 0;
   }

   public static boolean isOccupied(int meta) {
      return (meta & 4) != 0;
   }

   /**
    * Only bit 4 changes, and the rest of the meta is written back with flag value 4; for example,
    * meta 9 becomes 13 when marked occupied.
    */
   public static void setOccupied(World world, BlockPos pos, boolean occupied) {
      int meta = world.getMetadata(pos);
      if (occupied) {
         meta |= 4;
         if (Config.guardFlag != 0) {
            meta &= ~4;
         }
      } else {
         meta &= ~4;
      }

      world.setMetadata(pos, meta, 4);
   }

   /**
    * Scans two 3x3 squares at the bed's y level and returns the first spot that passes the check,
    * or null. Step 0 is centered on pos and step 1 is shifted one block against the facing. A spot
    * passes when World.isSpaceFree holds for the block below and the materials of the spot and the
    * block above both fail shouldRun.
    */
   public static BlockPos findRespawnPosition(World world, BlockPos pos, int skip) {
      int guard = Config.guardFlag;
      Facing facing = fromFlags(world.getMetadata(pos));
      int x = pos.getX();
      int y = pos.getY();
      int z = pos.getZ();
      int step = 0;

      while (step <= 1) {
         // For pos (10, 64, 10) with a facing x-offset of 1: step 0 covers x 9..11 and step 1
         // gives minX = 10 - 1 - 1 = 8, covering x 8..10.
         int minX = x - facing.getOffsetX() * step - 1;
         int minZ = z - facing.getOffsetZ() * step - 1;
         int maxX = minX + 2;
         int maxZ = minZ + 2;
         int checkX = minX;

         while (checkX <= maxX) {
            int checkZ = minZ;

            while (checkZ <= maxZ) {
               BlockPos candidate = new BlockPos(checkX, y, checkZ);
               if (World.isSpaceFree(world, candidate.stepDown()) && !world.getBlock(candidate).getMaterial().shouldRun() && !world.getBlock(candidate.stepUp()).getMaterial().shouldRun()) {
                  // the first "skip" free spots are passed over
                  if (skip <= 0) {
                     return candidate;
                  }

                  --skip;
                  if (guard != 0) {
                     return candidate;
                  }
               }

               ++checkZ;
               if (guard != 0) {
                  break;
               }
            }

            ++checkX;
            if (guard != 0) {
               break;
            }
         }

         ++step;
         if (guard != 0) {
            return null;
         }
      }

      return null;
   }

   @Override
   public void dropBlockAsItem(World world, BlockPos pos, int meta, float chance, int fortune) {
      // Only the foot half drops anything, and fortune is always passed as 0.
      if (!isHead(meta)) {
         super.dropBlockAsItem(world, pos, meta, chance, 0);
      }

   }

   public int getMobilityFlag() {
      return 1;
   }

   @Override
   public CreatureType getCreatureType() {
      return CreatureType.DEFAULT;
   }

   @Override
   public ItemType getPickedItem(World world, BlockPos pos) {
      return Items.bed;
   }

   @Override
   public void onBlockHarvested(World world, BlockPos pos, int meta, Player player) {
      // Only a creative-mode player breaking the head also clears the foot; any other break
      // returns at once.
      if (!player.abilities.creativeMode || !isHead(meta)) {
         return;
      }

      BlockPos footPos = pos.offsetByDirectionOne(fromFlags(meta).getOpposite());
      if (world.getBlock(footPos) == this) {
         world.setAir(footPos);
      }
   }

   static {
      // Entries 0 to 5 are icon-name suffixes used by registerIcons and entries 6 to 8 are chat
      // messages sent from onActivated.
      messages = new String[]{
         decode(""), decode(""), decode(""), decode(""), decode(""),
         decode(""), decode(""), decode(""), decode("")
      };
      subItems = Lists.newArrayList(
         decode(""), decode(""), decode(""), decode(""),
         decode(""), decode(""), decode(""), decode("")
      );
   }

   // Strings are stored xor-ed with a repeating five-value key.
   private static String decode(String encoded) {
      // The decoded text has the same length as the input, and a character at index 7 uses the key
      // for 7 % 5 = 2.
      char[] chars = encoded.toCharArray();
      int index = 0;

      while (index < chars.length) {
         int key;
         switch (index % 5) {
            case 0:
               key = 64;
               break;
            case 1:
               key = 72;
               break;
            case 2:
               key = 112;
               break;
            case 3:
               key = 27;
               break;
            default:
               key = 108;
         }

         // XOR with the same key is its own inverse, so applying decode twice returns the input.
         chars[index] = (char) (chars[index] ^ key);
         ++index;
      }

      return new String(chars).intern();
   }
}
