/*
 * Ore blocks whose drops and experience depend on which shared Blocks instance this object is,
 * compared by reference. getItemDropVariant picks the dropped item, and getItemDropCount gives the
 * base count. getQuantityDropped multiplies that count by a fortune factor only when the drop
 * differs from the block's own item. harvestBlock awards random experience under that same
 * condition.
 */
package CysaRen;

import java.util.Random;

public class OreBlock extends BlockState {


    public OreBlock() {
        super(RenderStateBuilder.STONE);
        setCategory(Category.BUILDING_BLOCKS);
    }

    @Override
    public ItemType getItemDropVariant(int meta, Random rand, int fortune) {
        if (this == Blocks.COAL_ORE) {
            return Items.COAL;
        } else if (this == Blocks.DIAMOND_ORE) {
            return Items.DIAMOND;
        } else if (this == Blocks.LAPIS_ORE) {
            return Items.LAPIS_LAZULI;
        } else if (this == Blocks.EMERALD_ORE) {
            return Items.EMERALD;
        } else {
            // Any ore not listed drops its own block item.
            return this == Blocks.NETHER_QUARTZ_ORE ? Items.NETHER_QUARTZ : ItemType.fromBlock(this);
        }
    }

    @Override
    public int getItemDropCount(Random par1Random) {
        // Lapis drops 4 to 8, since nextInt(5) yields 0 to 4; every other ore drops 1.
        return this == Blocks.LAPIS_ORE ? 4 + par1Random.nextInt(5) : 1;
    }

    @Override
    public int getQuantityDropped(int i, Random par2Random) {
        // The bonus applies only for positive fortune i and a drop that is not the block itself; i
        // is also passed as the fortune argument here.
        if (i > 0 && (ItemType.fromBlock(this)) != this.getItemDropVariant(0, par2Random, i)) {
            // With i = 2, nextInt(4) gives 0 to 3, so j is 0, 0, 1 or 2 after clamping and the
            // multiplier is 1, 1, 2 or 3; a lapis count of 6 with j = 2 gives 18.
            int j = par2Random.nextInt(i + 2) - 1;
            if (j < 0) {
                j = 0;
            }

            return this.getItemDropCount(par2Random) * (j + 1);
        } else {
            return this.getItemDropCount(par2Random);
        }
    }

    @Override
    public void harvestBlock(World par1World, BlockPos pos, int i, float par6, int fortune) {
        super.harvestBlock(par1World, pos, i, par6, fortune);

        // Here i goes in as the meta argument, and experience is awarded only when the drop isn't
        // the block itself.
        if (this.getItemDropVariant(i, par1World.random, fortune) != ItemType.fromBlock(this)) {
            int xp = 0;

            // Each listed ore passes its own bounds to MathHelper.randomInt; any other block
            // leaves xp at 0.
            if (this == Blocks.COAL_ORE) {
                xp = MathHelper.randomInt(par1World.random, 0, 2);
            } else if (this == Blocks.DIAMOND_ORE) {
                xp = MathHelper.randomInt(par1World.random, 3, 7);
            } else if (this == Blocks.EMERALD_ORE) {
                xp = MathHelper.randomInt(par1World.random, 3, 7);
            } else if (this == Blocks.LAPIS_ORE) {
                xp = MathHelper.randomInt(par1World.random, 2, 5);
            } else if (this == Blocks.NETHER_QUARTZ_ORE) {
                xp = MathHelper.randomInt(par1World.random, 2, 5);
            }

            dropExperience(par1World, pos, xp);
        }
    }

    @Override
    public int getExpDrop(int i) {
        // Fixed at 4 for lapis and 0 otherwise, whatever i is.
        return this == Blocks.LAPIS_ORE ? 4 : 0;
    }

    @Override
    public int getMetaId() {
        return 43;
    }
}
