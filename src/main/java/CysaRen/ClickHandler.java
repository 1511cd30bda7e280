package CysaRen;

/**
 * What the crafting table shows: the three-by-three grid, the slot with the stack the grid's recipe makes, and the
 * player's slots below. Taking the made stack uses up one of each stack in the grid (what a recipe leaves, as the
 * bucket of milk leaves its bucket, takes its place); closing the table gives what lies in the grid back to the player.
 */
public class ClickHandler extends PlayerEntity
{
	public final CraftingInventory craftMatrix = new CraftingInventory(3, 3)
	{
		@Override
		public void setStack(int slot, ItemStack stack)
		{
			super.setStack(slot, stack);
			ClickHandler.this.onCraftMatrixChanged();
		}

		@Override
		public ItemStack takeStack(int slot, int count)
		{
			ItemStack taken = super.takeStack(slot, count);
			ClickHandler.this.onCraftMatrixChanged();
			return taken;
		}
	};
	public final SlotContainer craftResult = new AbstractAttributes("result", false, 1);
	private final World world;
	private final BlockPos pos;

	public ClickHandler(PlayerInventory inventory, World world, BlockPos pos, Player player)
	{
		this.world = world;
		this.pos = pos;
		this.addSlot(new AchievementSlot(player, this.craftMatrix, this.craftResult, 0, 128, 38)
		{
			// the made stack is taken whole
			@Override
			public ItemStack takeStack(int amount)
			{
				return super.takeStack(this.getStack().getCount());
			}
		});
		for (int row = 0; row < 3; ++row)
		{
			for (int column = 0; column < 3; ++column)
			{
				this.addSlot(new BaseFilterPiece(this.craftMatrix, column + row * 3, 20 + column * 18, 20 + row * 18));
			}
		}
		this.addPlayerSlots(inventory, 8, 84);
	}

	/** The result slot shows what the grid's recipe makes now. */
	public void onCraftMatrixChanged()
	{
		this.craftResult.setStack(0, RecipeBuilder.getInstance().findRecipeOutput(this.craftMatrix, this.world));
	}

	@Override
	public boolean canInteractWith(Player player)
	{
		return this.world.getBlockState(this.pos) == Blocks.CRAFTING_TABLE && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
	}

	/** Shift-click: the made stack and the grid's stacks go to the player, the player's main slots to the hotbar and back. */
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
		return finishTransfer(player, slot, before, index < 10 ? this.mergeItemStack(stack, 10, 46, index == 0) : index < 37 ? this.mergeItemStack(stack, 37, 46, false) : this.mergeItemStack(stack, 10, 37, false), index == 0);
	}

	/** Closing the table gives the grid's stacks back to the player. */
	@Override
	public void onContainerClosed(Player player)
	{
		super.onContainerClosed(player);
		if (!this.world.isRemote)
		{
			giveBackAll(player, this.craftMatrix);
		}
	}
}
