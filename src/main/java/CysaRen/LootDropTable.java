/*
 * Block state in the creature category that always drops one fixed item, reports its own map color
 * and uses type id 43.
 */
package CysaRen;

import java.util.Random;

public class LootDropTable extends BlockState {
    public LootDropTable(final RenderStateBuilder settings) {
        super(settings);
        this.setCategory(Category.CREATURE);
    }

    @Override
    public int getLootCount(final int luckModifier, final Random random) {
        final int baseCount = getBaseCount(random);
        // A base of 2 to 4 plus 0 to luckModifier extra is capped at 4. For example, base 3 with
        // luck 2 can reach 5, which becomes 4. A negative luckModifier makes nextInt throw.
        return MathHelper.clamp(baseCount + random.nextInt(luckModifier + 1), 1, 4);
    }

    @Override
    public int getBaseCount(final Random random) {
        return 2 + random.nextInt(3);
    }

    @Override
    public ItemType getDropItem(final int state, final Random random, final int amount) {
        return Items.ITEM_DROP;
    }

    @Override
    public MapColor getDropType(final int luckModifier) {
        return this.mapColor;
    }

    @Override
    public int getTypeId() {
        return 43;
    }
}
