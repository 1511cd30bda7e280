/*
 * Adds per-side insert and extract checks, plus per-side slot lists, to a slot container.
 */
package CysaRen;

public interface StructurePlacer extends SlotContainer {

   boolean canInsert(int slot, ItemStack stack, Facing side);

   boolean canExtract(int slot, ItemStack stack, Facing side);

   int[] getSlotsForSide(Facing side);
}
