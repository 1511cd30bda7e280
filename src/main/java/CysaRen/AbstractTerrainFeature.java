/*
 * A decoration tile of wood material whose state list is its parent's states plus one extra entry
 * fixed at class load, and for which createFeature returns an item type for the tile itself.
 * generate sets bit 8 in the metadata of leaves blocks in a cube of radius 4 around the position,
 * but only when the surrounding area is loaded. Shapes come from two arrays, indexed by metadata
 * modulo their length.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public abstract class AbstractTerrainFeature extends AbstractTile {
   /**
    * Not assigned here. createShape takes meta modulo its length, so the array must be non-empty
    * before any shape lookup, or the modulo throws ArithmeticException.
    */
   protected ScreenMetrics[] primaryTiles;
   /**
    * Same contract as primaryTiles, but read by getDefaultShape.
    */
   protected ScreenMetrics[] secondaryTiles;
   /**
    * Holds the parent's states with extraEntry appended. getStates returns this list directly, so
    * callers share it.
    */
   private List entries;
   /**
    * Assigned once, by the static block below.
    */
   private static final String extraEntry;

   static {
      // XOR-decodes the literal with a rolling five-value key
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int end = length;
      char[] buffer = chars;
      int mode;
      if (length == 1) {
         mode = 0;
      } else {
         mode = 1;
      }
      while (true) {
         if (mode == 0) {
            char[] target = buffer;
            int position = index;
            while (true) {
               char c = target[position];
               int key;
               switch (index % 5) {
                  case 0:
                     key = 63;
                     break;
                  case 1:
                     key = 40;
                     break;
                  case 2:
                     key = 72;
                     break;
                  case 3:
                     key = 38;
                     break;
                  default:
                     key = 120;
                     break;
               }
               target[position] = (char) (c ^ key);
               index++;
               if (end != 0) {
                  break;
               }
               target = buffer;
               position = end;
            }
            mode = 1;
            continue;
         }
         // The loop ends once index reaches the array length. The processed characters then become
         // the interned constant.
         if (end <= index) {
            String decoded = new String(buffer).intern();
            extraEntry = decoded;
            break;
         }
         mode = 0;
      }
   }

   public AbstractTerrainFeature() {
      super(Material.wood);
      this.setCategory(Category.DECORATIONS);
      this.setStrength(2.0F);
      this.setSound(soundTypeStone);
      // Calls super.getStates() because the override below returns entries, which is still null
      // here. The copy keeps the parent's list unchanged when extraEntry is added.
      this.entries = Lists.newArrayList(super.getStates());
      this.entries.add(extraEntry);
   }

   /**
    * Keeps the low two bits, mapping any int into 0..3. For example, 5 gives 1 and -1 gives 3.
    */
   public static int wrapDirection(int cycle) {
      return cycle & 3;
   }

   @Override
   public int getWeight(Random random) {
      return 1;
   }

   @Override
   public ItemType createFeature(int meta, Random random, int fortune) {
      return ItemType.of(this);
   }

   @Override
   public void generate(World world, BlockPos pos, BlockState state, int rand) {
      int flag = Config.branchFlag;
      int r = 4;
      int margin = r + 1;
      // Checks a cube of half-width 5, one wider than the scan radius of 4, so every position read
      // below lies in a loaded area. If it is not loaded, nothing changes.
      if(world.isAreaLoaded(pos.offset(-margin, -margin, -margin), pos.offset(margin, margin, margin))) {
         // set metadata bit 8 on every matching block within the radius
         int x = -r;
         while(x <= r) {
            int y = -r;
            while(y <= r) {
               int z = -r;
               while(z <= r) {
                  BlockPos blockpos1 = pos.offset(x, y, z);
                  if(world.getBlockState(blockpos1).getMaterial() == Material.leaves) {
                     int i2 = world.getMetadata(blockpos1);
                     try {
                        // Skips the write when bit 8 is already set.
                        if((i2 & 8) == 0) {
                           world.setMetadata(blockpos1, i2 | 8, 4);
                        }
                     } catch (FormattedArgumentException e) {
                        throw e;
                     }
                  }
                  ++z;
                  // When Config.branchFlag is nonzero, each of the three loops exits after its
                  // first pass, so only offset (-4, -4, -4) is examined.
                  if(flag != 0) {
                     break;
                  }
               }
               ++y;
               if(flag != 0) {
                  break;
               }
            }
            ++x;
            if(flag != 0) {
               return;
            }
         }
      }

   }

   @Override
   public int getTier() {
      return 43;
   }

   @Override
   public List getStates() {
      return this.entries;
   }

   @Override
   protected ScreenMetrics createShape(int meta) {
      // For example, with three tiles, meta 7 picks index 1.
      return this.primaryTiles[meta % this.primaryTiles.length];
   }

   @Override
   protected ScreenMetrics getDefaultShape(int meta) {
      return this.secondaryTiles[meta % this.secondaryTiles.length];
   }
}
