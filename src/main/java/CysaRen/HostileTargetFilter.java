/*
 * Slot piece that accepts only emerald, diamond, gold ingot or iron ingot stacks, has weight 1,
 * and keeps its parent goal.
 */
package CysaRen;

class HostileTargetFilter extends BaseFilterPiece {
    public HostileTargetFilter(ParentGoal parentGoal, SlotContainer container, int index, int x, int y) {
        super(container, index, x, y);
        this.outer = parentGoal;
    }

    @Override
    public boolean matches(ItemStack stack) {
    	// A null stack is rejected; any other stack passes only if its item is one of those four.
    	return stack == null? false:
    		(stack.getItem() == Items.EMERALD? true:
    			stack.getItem() == Items.DIAMOND? true:
    				stack.getItem() == Items.GOLD_INGOT? true:
    					stack.getItem() != Items.IRON_INGOT ? false : true);
    }

    @Override
    public int getWeight()
    {
        return 1;
    }

    final ParentGoal outer;
}
