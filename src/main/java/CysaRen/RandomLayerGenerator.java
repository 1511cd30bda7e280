/*
 * Adds one entry to an EntryList each time it populates, pairing a count of Items.layerItem with a
 * stack of the configured block. The thickness drawn from the optional range decides which stack
 * of the pair carries the count, and its sign picks the side.
 */
package CysaRen;

import java.util.Random;

class RandomLayerGenerator implements ChunkPopulator
{
    /**
     * Supplies the item and damage for every generated layer stack. Its own count is ignored.
     */
    public ItemStack layerBlocks;
    public RandomIntRange thicknessRange;
    
    public RandomLayerGenerator(ItemType blocks, RandomIntRange range)
    {
        layerBlocks = new ItemStack(blocks);
        thicknessRange = range;
    }
    
    public RandomLayerGenerator(ItemStack blocks, RandomIntRange range)
    {
        layerBlocks = blocks;
        thicknessRange = range;
    }
    
	@Override
	public void populate(EntryList list, Random random)
	{
        // With no range set, every call yields thickness 1.
        int thickness = 1;
        if (thicknessRange != null) {
            thickness = thicknessRange.nextValue(random);
		}
        ItemStack fillBlocks;
        ItemStack layerStack;
        // A negative thickness moves the count onto the block stack: −3 gives one layerItem and
        // three blocks, while 2 gives two layerItems and one block.
        if (thickness < 0) {
            thickness = -thickness;
            fillBlocks = new ItemStack(Items.layerItem, 1, 0);
            layerStack = new ItemStack(layerBlocks.getItem(), thickness, layerBlocks.getDamage());
        }
        else {
            fillBlocks = new ItemStack(Items.layerItem, thickness, 0);
            layerStack = new ItemStack(layerBlocks.getItem(), 1, layerBlocks.getDamage());
        }
        list.add(new ClickType(fillBlocks, layerStack));
	}
}
