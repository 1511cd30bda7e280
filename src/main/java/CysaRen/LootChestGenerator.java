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

        ItemStack chest = new ItemStack(Items.emerald, cnt, 0);
        ItemStack tag = new ItemStack(stack.getItem(), 1, stack.getMetadata());
        tag = EntityFactory.enchantRandomly(rng, tag, 5 + rng.nextInt(15));
        items.add(new ClickType(chest, tag));
    }
}
