package CysaRen;

/**
 * What the anvil shows: the stack to work on, a second stack (the material that repairs it, or a second one of its
 * kind whose durability goes into it), the stack that comes out and the player's slots below. The work costs the
 * player experience levels: one for each of the material used (each mends a quarter of the durability), two for
 * joining two of a kind and one for a new name. The stack comes out only to a player with that many levels, who pays them.
 */
public class TaskQueue extends PlayerEntity
{
	public final SlotContainer inputs = new ListenerTask(this, "repair", true, 2);
	public final SlotContainer output = new AbstractAttributes("repaired", false, 1);
	private final World world;
	private final BlockPos pos;
	private final Player player;
	/** The levels the stack in the output slot costs. */
	public int cost;
	/** How many of the second stack the work uses up. */
	private int materialUsed;
	/** The name the player gave the stack; none where empty. */
	private String newName = "";

	public TaskQueue(PlayerInventory inventory, World world, BlockPos pos, Player player)
	{
		this.world = world;
		this.pos = pos;
		this.player = player;
		this.addSlot(new BaseFilterPiece(this.inputs, 0, 20, 50));
		this.addSlot(new BaseFilterPiece(this.inputs, 1, 80, 50));
		this.addSlot(new BaseFilterPiece(this.output, 0, 140, 50)
		{
			@Override
			public boolean mayPlace(ItemStack stack)
			{
				return false;
			}

			@Override
			public boolean mayPickup()
			{
				return this.hasStack() && TaskQueue.this.player.experienceLevel >= TaskQueue.this.cost;
			}

			// the worked stack is taken whole
			@Override
			public ItemStack takeStack(int amount)
			{
				return super.takeStack(this.getStack().getCount());
			}

			@Override
			public void onTake(Player player, ItemStack stack)
			{
				TaskQueue.this.onTaken(player);
			}
		});
		this.addPlayerSlots(inventory, 8, 84);
	}

	/** Called when the input slots change. */
	void onFinished(ListenerTask inputs)
	{
		this.updateOutput();
	}

	/** The player names the stack; an empty name leaves its name as it is. */
	public void updateItemName(String name)
	{
		this.newName = name;
		this.updateOutput();
	}

	/** Works out the stack the inputs make and its cost; nothing comes out where the work does nothing or the second stack does not fit the first. */
	public void updateOutput()
	{
		ItemStack first = this.inputs.getStack(0);
		ItemStack second = this.inputs.getStack(1);
		this.cost = 0;
		this.materialUsed = 0;
		ItemStack result = first == null ? null : first.copy();
		if (result != null && second != null && result.isItemStackDamageable())
		{
			if (first.getItem().isSameType(first, second))
			{
				while (result.getItemDamage() > 0 && this.materialUsed < second.getCount())
				{
					result.setItemDamage(Math.max(0, result.getItemDamage() - result.getMaxDamage() / 4));
					++this.materialUsed;
					++this.cost;
				}
			}
			else if (second.getItem() == first.getItem() && result.getItemDamage() > 0)
			{
				result.setItemDamage(Math.max(0, result.getItemDamage() - (result.getMaxDamage() - second.getItemDamage())));
				this.materialUsed = 1;
				this.cost += 2;
			}
		}
		if (result != null && this.newName.length() > 0 && !this.newName.equals(first.getDisplayName()))
		{
			result.setStackDisplayName(this.newName);
			++this.cost;
		}
		this.output.setStack(0, this.cost > 0 && (second == null || this.materialUsed > 0) ? result : null);
	}

	/** The player took the worked stack: it pays the levels, and the first stack and the material used are gone. */
	private void onTaken(Player player)
	{
		int used = this.materialUsed;
		player.addExperienceLevel(-this.cost);
		this.inputs.setStack(0, null);
		if (used > 0)
		{
			this.inputs.takeStack(1, used);
		}
	}

	@Override
	public boolean canInteractWith(Player player)
	{
		return this.world.getBlockState(this.pos) == Blocks.anvil && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
	}

	/** Shift-click: the anvil's stacks go to the player (the worked one only when it may be taken), the player's into the input slots. */
	@Override
	public ItemStack transferStackInSlot(Player player, int index)
	{
		BaseFilterPiece slot = this.getSlot(index);
		if (!slot.mayPickup())
		{
			return null;
		}
		ItemStack stack = slot.getStack();
		ItemStack before = stack.copy();
		return finishTransfer(player, slot, before, index < 3 ? this.mergeItemStack(stack, 3, 39, index == 2) : this.mergeItemStack(stack, 0, 2, false), index == 2);
	}

	/** Closing the anvil gives the input stacks back to the player. */
	@Override
	public void onContainerClosed(Player player)
	{
		super.onContainerClosed(player);
		if (!this.world.isRemote)
		{
			giveBackAll(player, this.inputs);
		}
	}
}
