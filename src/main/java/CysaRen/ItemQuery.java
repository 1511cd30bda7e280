package CysaRen;

import java.util.Arrays;
import java.util.Random;

/**
 * What the enchanting table shows: a slot for the stack to enchant and one for the dye it takes, the player's
 * slots below them, and the enchanting power each of three choices offers, which grows with the bookshelves
 * standing two blocks from the table with nothing between.
 */
public class ItemQuery extends PlayerEntity {
    public final ItemTypeVariant tableInventory = new ItemTypeVariant(this, "enchant", true, 2);
    private final World world;
    private final BlockPos pos;
    private final Random rand = new Random();
    /** The power each of the three choices offers; all 0 while the slot holds no stack that can take one. */
    public final int[] enchantLevels = new int[3];

    public ItemQuery(PlayerInventory inventory, World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
        this.addSlot(new FilteredPiece(this, this.tableInventory, 0, 14, 47));
        this.addSlot(new TypeCountFilter(this, this.tableInventory, 1, 34, 47));
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.addSlot(new BaseFilterPiece(inventory, column + row * 9 + 9, 8 + column * 18, 85 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.addSlot(new BaseFilterPiece(inventory, column, 8 + column * 18, 143));
        }
    }

    /** Called when the table's slots change: works out the choices for the stack now in the slot. */
    public void addVariant(ItemTypeVariant inventory) {
        ItemStack stack = inventory.getStack(0);
        if (stack == null || stack.isItemEnchanted()) {
            Arrays.fill(this.enchantLevels, 0);
            return;
        }
        int shelves = this.countBookshelves();
        for (int choice = 0; choice < this.enchantLevels.length; ++choice) {
            this.enchantLevels[choice] = 1 + this.rand.nextInt(5) + shelves * 2 * (choice + 1) / 3;
        }
    }

    /**
     * The player takes the choice: a player with as many experience levels as the choice's power pays them and
     * the stack in the slot gets an enchantment that power gives. False where the choice offers nothing, the
     * player has too few levels, or the stack's item keeps no enchantment entries (ItemNbtHelper).
     */
    public boolean enchantItem(Player player, int choice) {
        ItemStack stack = this.tableInventory.getStack(0);
        int power = choice >= 0 && choice < this.enchantLevels.length ? this.enchantLevels[choice] : 0;
        if (stack == null || !(stack.getItem() instanceof ItemNbtHelper) || power <= 0 || player.experienceLevel < power) {
            return false;
        }
        player.addExperienceLevel(-power);
        EntityFactory.enchant(this.rand, stack, power);
        this.tableInventory.setStack(0, stack);
        return true;
    }

    /** Bookshelves in the ring two blocks out from the table, on its level and one above, with air between them and it. */
    private int countBookshelves() {
        int shelves = 0;
        for (int dz = -1; dz <= 1; ++dz) {
            for (int dx = -1; dx <= 1; ++dx) {
                if ((dx != 0 || dz != 0) && this.world.isAirBlock(this.pos.add(dx, 0, dz)) && this.world.isAirBlock(this.pos.add(dx, 1, dz))) {
                    for (int dy = 0; dy <= 1; ++dy) {
                        if (this.world.getBlockState(this.pos.add(dx * 2, dy, dz * 2)) == Blocks.bookshelf) {
                            ++shelves;
                        }
                    }
                }
            }
        }
        return shelves;
    }
}
