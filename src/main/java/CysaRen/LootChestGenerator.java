/*
 * Adds one offer to the list on each populate call. The price is emeralds, counted from countRange
 * or 1 when there is none, and the offer is one randomly enchanted copy of the stored item.
 */
package CysaRen;

import java.util.Random;

class LootChestGenerator implements ChunkPopulator {

    public ItemStack stack;
    public RandomIntRange countRange;

    public LootChestGenerator(ItemType item, RandomIntRange countRange) {
        stack = new ItemStack(item);
        this.countRange = countRange;
    }

    @Override
    public void populate(EntryList items, Random rng) {
        int cnt = 1;

        if (countRange != null) {
            cnt = countRange.nextValue(rng);
        }

        ItemStack price = new ItemStack(Items.emerald, cnt, 0);
        ItemStack offer = new ItemStack(stack.getItem(), 1, stack.getMetadata());
        // The enchantment level is 5 plus nextInt(15), so it falls in 5 to 19.
        offer = EntityFactory.enchantRandomly(rng, offer, 5 + rng.nextInt(15));
        items.add(new ClickType(price, offer));
    }
}
