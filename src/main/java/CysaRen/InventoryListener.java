/*
 * Declares seven abstract methods that pass Player, EntryList, ClickType, ItemStack and
 * ChatComponent values between an implementer and its caller.
 */
package CysaRen;

public interface InventoryListener
{
	public abstract void setCursorStack(Player player);

	public abstract Player getCursorStack();

	public abstract EntryList findSlotFor(Player player);

	public abstract void selectSlot(EntryList slot);

	public abstract void handleClick(ClickType tracker);

	public abstract void openContainer(ItemStack stack);

	public abstract ChatComponent getWindow();
}
