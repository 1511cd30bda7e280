/*
 * Implements ContainerListener so that only slot changes reach the client. setEntry forwards each
 * changed stack and its slot index to the client's mode controller, while the other three
 * callbacks do nothing.
 */
package CysaRen;

import java.util.List;

public class InventoryListenerAdapter
implements ContainerListener
{
	private final GameClient client;

	public InventoryListenerAdapter(GameClient client)
	{
		this.client = client;
	}

	@Override
	public void collectEntries(PlayerEntity player, List entries)
	{
	}

	@Override
	public void setEntry(PlayerEntity player, int slot, ItemStack stack)
	{
		this.client.modeController.onSlotChanged(stack, slot);
	}

	@Override
	public void setCount(PlayerEntity player, int first, int second)
	{
	}

	@Override
	public void setItemData(PlayerEntity player, SlotContainer slots)
	{
	}
}
