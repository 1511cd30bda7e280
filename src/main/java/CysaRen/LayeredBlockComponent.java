/*
 * Runs a dispensing block that keeps items in its own block entity. On each update tick it takes a
 * filled slot and tries to push one item into a container in front of the block, or else hands the
 * stack to one shared blend strategy. The block's metadata gives the facing, InventoryTransfer
 * finds the target container, and whatever is left goes back into the same slot. A static
 * initializer fills KEYS, which load uses, and ENTRIES, which getEntries returns.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class LayeredBlockComponent
   extends ActionUtil {
   
   /**
    * One strategy instance, returned by getStrategy for every item and also used directly by
    * updateTick when no container accepts the item.
    */
   private final BlendFunction defaultStrategy = new EffectBehavior();

   /** The dropper keeps its items in a block entity of its own. */
   public LayeredBlockComponent() {
      this.isBlockContainer = true;
   }

   @Override
   public void load(Lookup configuration) {
      // Two values are read under plain keys, and two under getPrefix() followed by a key, with
      // the prefixed pair using KEYS[2] and KEYS[1] in that crossed order.
      this.entry = configuration.load(KEYS[0]);
      this.secondEntry = configuration.load(KEYS[3]);
      this.prefixedEntry = configuration.load(this.getPrefix() + KEYS[2]);
      this.secondPrefixedEntry = configuration.load(this.getPrefix() + KEYS[1]);
   }

   @Override
   protected BlendFunction getStrategy(ItemStack item) {
      return this.defaultStrategy;
   }

   @Override
   public BlockEntity createBlockEntity(World world, int meta) {
      return new TypeNameProvider();
   }

   @Override
   protected void updateTick(World world, BlockPos vector) {
      int mode = Config.mode;
      WorldPosition dispenserPosition = new WorldPosition(world, vector);
      ItemHolder dispenserBlockEntity = (ItemHolder) dispenserPosition.getOwner();
      if (dispenserBlockEntity == null) {
         return;
      }
      // A negative slot means nothing is left to dispense, so event 1001 is played; the tick stops
      // here only when Config.mode is 0.
      int furnishedSlot = dispenserBlockEntity.findFilledSlot();
      if (furnishedSlot < 0) {
         world.playEvent(1001, vector, 0);
         if (mode == 0) {
            return;
         }
      }
      ItemStack stack = dispenserBlockEntity.getStackInSlot(furnishedSlot);
      // The low three bits of the metadata select the facing, so the index passed in ranges from 0
      // to 7.
      Facing direction = Facing.fromIndex(world.getMetadata(vector) & 7);
      BlockPos blockVector = vector.offsetByDirectionOne(direction);
      SlotContainer blockEntity = InventoryTransfer.getContainerAt(world, blockVector.getX(), blockVector.getY(), blockVector.getZ());
      ItemStack stack2;
      if (blockEntity != null) {
         // One item is split off a copy and offered to the neighbour through its opposite side; a
         // null result means it was fully accepted, so a count of 5 becomes 4 and a count of 1
         // clears the slot.
         if (InventoryTransfer.insertStack(blockEntity, stack.copy().split(1), direction.getOppositeIndex()) == null) {
            stack2 = stack.copy();
            stack2.count--;
            if (stack2.count == 0) {
               stack2 = null;
            }
            dispenserBlockEntity.setStackInSlot(furnishedSlot, stack2);
            return;
         }
         // Insertion was refused, so the unchanged copy is written back; in mode 0 the tick ends
         // there, otherwise the stack falls through to the blend strategy.
         stack2 = stack.copy();
         if (mode == 0) {
            dispenserBlockEntity.setStackInSlot(furnishedSlot, stack2);
            return;
         }
      }
      stack2 = this.defaultStrategy.blend(dispenserPosition, stack);
      // A result with a count of zero is stored as null, so the slot reads as empty.
      if (stack2 != null && stack2.count == 0) {
         stack2 = null;
      }
      dispenserBlockEntity.setStackInSlot(furnishedSlot, stack2);
   }

   @Override
   public int getTypeId() {
      return 43;
   }

   public int getDefaultFacing(int meta) {
      return Facing.DEFAULT.getIndex();
   }

   /**
    * Returns the list built in the static initializer itself, so any change a caller makes is seen
    * by every instance.
    */
   public List getEntries() {
      return ENTRIES;
   }

   
   private static final String[] KEYS;

   // decodes the XOR-encoded keys and entry names
   static {
      // The loop makes ten passes: passes 0 to 3 fill a four-element array that becomes KEYS, then
      // passes 4 to 9 fill a fresh six-element array that becomes ENTRIES.
      String[] values = new String[4];
      String[] keys = null;
      String value = "";
      int counter = -1;
      while (true) {
         counter++;
         char[] chars = value.toCharArray();
         for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
               key = 6;
               break;
            case 1:
               key = 47;
               break;
            case 2:
               key = 97;
               break;
            case 3:
               key = 65;
               break;
            default:
               key = 116;
            }
            chars[i] = (char) (chars[i] ^ key);
         }
         String result = new String(chars).intern();
         switch (counter) {
         case 0:
            values[0] = result;
            value = "";
            continue;
         case 1:
            values[1] = result;
            value = "";
            continue;
         case 2:
            values[2] = result;
            value = "";
            continue;
         case 3:
            values[3] = result;
            keys = values;
            values = new String[6];
            value = "";
            continue;
         case 4:
            values[0] = result;
            value = "";
            continue;
         case 5:
            values[1] = result;
            value = "";
            continue;
         case 6:
            values[2] = result;
            value = "";
            continue;
         case 7:
            values[3] = result;
            value = "";
            continue;
         case 8:
            values[4] = result;
            value = "";
            continue;
         default:
            values[5] = result;
            break;
         }
         break;
      }
      KEYS = keys;
      ENTRIES = Lists.newArrayList(values);
   }

   private static final List ENTRIES;

}
