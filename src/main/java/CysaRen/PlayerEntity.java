package CysaRen;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every container screen's content: the list of slots it shows and the rules for moving stacks
 * between them. Subclasses give the use check under one of its names (canInteractWith, stillValid,
 * accepts), the shift-click move under one of transferStackInSlot / quickMoveStack, and the close
 * hook under one of onContainerClosed / onRemoved; each name hands on to the other.
 */
public abstract class PlayerEntity
{
	public List inventorySlots = new ArrayList();

	protected BaseFilterPiece addSlot(BaseFilterPiece slot)
	{
		this.inventorySlots.add(slot);
		return slot;
	}

	public BaseFilterPiece getSlot(int index)
	{
		return (BaseFilterPiece) this.inventorySlots.get(index);
	}

	public boolean canInteractWith(Player player)
	{
		return this.stillValid(player);
	}

	public boolean stillValid(Player player)
	{
		return this.accepts(player);
	}

	public boolean accepts(Player player)
	{
		return this.canInteractWith(player);
	}

	public ItemStack transferStackInSlot(Player player, int index)
	{
		return this.quickMoveStack(player, index);
	}

	/** Shift-click move; a container without its own rule moves nothing. */
	public ItemStack quickMoveStack(Player player, int index)
	{
		return null;
	}

	/** Close hook; a container without its own inventory has nothing to release. */
	public void onContainerClosed(Player player)
	{
	}

	public void onRemoved(Player player)
	{
		this.onContainerClosed(player);
	}

	/**
	 * Moves stack into the slots start (inclusive) to end (exclusive), backwards where reverse: first onto
	 * stacks of the same kind, then into the first empty slot that takes it (up to that slot's limit). Returns whether anything moved.
	 */
	protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		if (stack.isStackable())
		{
			for (int i = reverse ? end - 1 : start; stack.getCount() > 0 && (reverse ? i >= start : i < end); i += reverse ? -1 : 1)
			{
				BaseFilterPiece slot = this.getSlot(i);
				ItemStack there = slot.getStack();
				if (there != null && there.merge(stack) > 0)
				{
					slot.onSlotChanged();
					moved = true;
				}
			}
		}
		if (stack.getCount() > 0)
		{
			for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1)
			{
				BaseFilterPiece slot = this.getSlot(i);
				if (slot.getStack() == null && slot.mayPlace(stack))
				{
					slot.putStack(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize())));
					moved = true;
					break;
				}
			}
		}
		return moved;
	}

	/** Signal strength 0..15 from how full the container is; 0 only when it is empty. */
	public static int getComparatorOutput(SlotContainer container)
	{
		int filled = 0;
		float fraction = 0.0F;
		for (int i = 0; i < container.size(); ++i)
		{
			ItemStack stack = container.getStack(i);
			if (stack != null)
			{
				fraction += (float) stack.getCount() / (float) Math.min(container.capacity(), stack.getMaxStackSize());
				++filled;
			}
		}
		fraction /= (float) container.size();
		return (int) Math.floor(fraction * 14.0F) + (filled > 0 ? 1 : 0);
	}

	public static int getRedstoneSignal(SlotContainer container)
	{
		return getComparatorOutput(container);
	}
}
