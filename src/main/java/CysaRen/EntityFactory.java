package CysaRen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public interface EntityFactory {
    BlockEntity create(World world, int dimension);

    /**
     * Stores on the book stack one enchantment that the power gives: each enchantment offers its highest level whose
     * power range holds it, and one of those is picked by weight. Nothing is stored where the power gives none.
     */
    static void enchant(Random random, ItemStack stack, int power) {
        List entries = new ArrayList();
        for (BaseUnit unit : BaseUnit.getAll()) {
            if (unit == null) {
                continue;
            }
            for (int level = unit.getMaxLevel(); level >= unit.getMinLevel(); --level) {
                if (power >= unit.getMinCost(level) && power <= unit.getMaxCost(level)) {
                    entries.add(new SlotEntry(unit, level));
                    break;
                }
            }
        }
        if (!entries.isEmpty()) {
            ((ItemNbtHelper) stack.getItem()).addEntry(stack, (SlotEntry) WeightedRandom.pickWeighted(random, entries));
        }
    }
}
