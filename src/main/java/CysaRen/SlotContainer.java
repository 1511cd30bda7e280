/*
 * Declares a store of item stacks addressed by slot number, with per-player open, close and use
 * checks and per-slot placement rules. It also exposes a separate indexed set of integer values
 * with its own count.
 */
package CysaRen;

public interface SlotContainer extends Described {
   int size();

   ItemStack getStack(int slot);

   ItemStack takeStack(int slot, int count);

   ItemStack removeStack(int slot);

   void setStack(int slot, ItemStack stack);

   int capacity();

   void clear();

   boolean isUsableBy(Player player);

   void open(Player player);

   void close(Player player);

   boolean canPlace(int slot, ItemStack stack);

   int getValue(int index);

   void setValue(int index, int value);

   int getValueCount();

   void reset();
}
