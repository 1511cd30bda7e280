/*
 * Wraps a SlotContainer position through BaseFilterPiece and keeps an ItemQuery reference; it
 * accepts every stack without checking it and always reports priority 1.
 */
package CysaRen;

class FilteredPiece extends BaseFilterPiece
{
    final ItemQuery owner;

    FilteredPiece(ItemQuery q, SlotContainer inventory, int i, int j, int k)
    {
        // Defer to parent constructor
        super(inventory, i, j, k);

        // Store reference to q
        owner = q;
    }

    @Override
    public boolean isValid(ItemStack stack)
    {
        return true;
    }

    @Override
    public int getPriority()
    {
        return 1;
    }
}
