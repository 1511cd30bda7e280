package CysaRen;

public class ChestContainer extends PlayerEntity
{
	private SlotContainer inventory;
	private int rows;
    
    public ChestContainer(final SlotContainer par1SlotContainer, final SlotContainer par2SlotContainer, final Player par3Block)
    {
        final int var4 = Config.flag;
        this.inventory = par2SlotContainer;
        this.rows = par2SlotContainer.size()/9;
        par2SlotContainer.open(par3Block);
        final int var5 = (this.rows - 4) * 18;
        
        for (int var6 = 0; var6 < this.rows; ++var6) {
            for (int var7 = 0; var7 < 9; ++var7) {
                this.addSlot(new BaseFilterPiece(par2SlotContainer, var7 + var6 * 9, 8 + var7 * 18, 18 + var6 * 18));
                if (var4 != 0) break;
            }
            if (var4 != 0) break;
        }
        
        for (int var6 = 0; var6 < 3; ++var6) {
            for (int var7 = 0; var7 < 9; ++var7) {
                this.addSlot(new BaseFilterPiece(par1SlotContainer, var7 + var6 * 9 + 9, 8 + var7 * 18, 103 + var6 * 18 + var5));
                if (var4 != 0) break;
            }
            if (var4 != 0) break;
        }
        
        for (int var6 = 0; var6 < 9; ++var6) {
            this.addSlot(new BaseFilterPiece(par1SlotContainer, var6, 8 + var6 * 18, 161 + var5));
            if (var4 != 0) break;
        }
        
    }
    
    /**
     * Determines whether supplied player can use this container
     */
    @Override
	public boolean canInteractWith(final Player par1Block)
    {
        return this.inventory.isUsableBy(par1Block);
    }
    
    /**
     * Called when a player shift-clicks on a slot.
     */
    @Override
	public ItemStack transferStackInSlot(Player par1Block, final int par2)
    {
        ItemStack var4 = null;
        BaseFilterPiece var5 = (BaseFilterPiece)this.inventorySlots.get(par2);
        
        try {
			if (var5 != null && var5.hasStack()) {
			    final ItemStack var6 = var5.getStack();
			    var4 = var6.copy();
			    
			    if (par2 < this.rows * 9) {
			        if (!this.mergeItemStack(var6, this.rows * 9, this.inventorySlots.size(), true)) {
			            return null;
			        }
			    } else if (!this.mergeItemStack(var6, 0, this.rows * 9, false)) {
			        return null;
			    }
			    
			    if (var6.stackSize == 0) {
			        var5.putStack(null);
			        if (Config.flag != 0) var5.onSlotChanged();
			    } else {
			        var5.onSlotChanged();
			    }
			}
		} catch (final FormattedArgumentException e) {
			throw e;
		}
        
        return var4;
    }
    
    /**
     * Called when the container is closed.
     */
    @Override
	public void onContainerClosed(final Player par1Block)
    {
        super.onContainerClosed(par1Block);
        this.inventory.close(par1Block);
    }
    
	/**
	 * Returns the inventory backing this container.
	 */
	public SlotContainer getInventory() {
		return this.inventory;
	}
}
