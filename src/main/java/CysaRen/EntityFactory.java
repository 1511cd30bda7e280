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

    /**
     * Enchants the stack with one enchantment the power gives, picked as {@link #enchant} picks it: a book becomes an
     * enchanted book that stores it, any other item carries it in its enchantment list. Returns the stack enchanted.
     */
    static ItemStack enchantRandomly(Random random, ItemStack stack, int power) {
        if (stack.getItem() == Items.book) {
            stack = new ItemStack(Items.enchantedBook);
        }
        if (stack.getItem() instanceof ItemNbtHelper) {
            enchant(random, stack, power);
            return stack;
        }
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
            SlotEntry entry = (SlotEntry) WeightedRandom.pickWeighted(random, entries);
            stack.addEnchantment(entry.parent, entry.index2);
        }
        return stack;
    }

    /** One of the armour pieces the entity wears that carries the enchantment, picked at random; null where none does. */
    static ItemStack create(BaseUnit unit, LivingEntity entity) {
        List worn = new ArrayList();
        for (int slot = 1; slot <= 4; ++slot) {
            ItemStack stack = entity.getEquipment(slot);
            if (stack != null && getEnchantmentLevel(unit.id, stack) > 0) {
                worn.add(stack);
            }
        }
        return worn.isEmpty() ? null : (ItemStack) worn.get(entity.getRandom().nextInt(worn.size()));
    }

    /** Whether the player's held stack carries silk touch (a block broken with it drops itself). */
    static boolean canTarget(Player player) {
        ItemStack held = player.getHeldItem();
        return held != null && getEnchantmentLevel(BaseUnit.SILK_TOUCH.id, held) > 0;
    }

    /** The fortune level of the player's held stack; 0 where it has none. */
    static int getTarget(Player player) {
        ItemStack held = player.getHeldItem();
        return held == null ? 0 : getEnchantmentLevel(BaseUnit.FORTUNE.id, held);
    }

    /** The level of the enchantment with this id in the stack's enchantment list; 0 where it has none. */
    static int getEnchantmentLevel(int id, ItemStack stack) {
        ListTag list = stack.getEnchantmentTagList();
        for (int i = 0; list != null && i < list.tagCount(); ++i) {
            if (list.getCompound(i).getShort("id") == id) {
                return list.getCompound(i).getShort("level");
            }
        }
        return 0;
    }
}
