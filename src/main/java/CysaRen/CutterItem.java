/*
 * Defines a single-stack misc tool with 238 uses whose activation, usability and range depend on
 * the targeted block; any block not matched here falls back to ItemType's behaviour.
 */
package CysaRen;

public class CutterItem extends ItemType {
    public CutterItem() {
        this.setMaxStackSize(1);
        this.setMaxDamage(238);
        this.setCategory(Category.MISC);
    }

    @Override
    public boolean activate(ItemStack stack, World world, BlockState block, BlockPos pos, LivingEntity config) {
        // Leaves, air, water, lava and fire cost one use and report success; every other block is
        // handled by ItemType.
        if (block.getMaterial() != RenderStateBuilder.leaves && block != Blocks.air && block != Blocks.water && block != Blocks.lava && block != Blocks.fire) {
            return super.activate(stack, world, block, pos, config);
        } else {
            stack.damage(1, config);
            return true;
        }
    }

    @Override
    public boolean canUse(BlockState block) {
        // True only for air, grass and fire.
        return block != Blocks.air && block != Blocks.grass && block != Blocks.fire ? false : true;
    }

    @Override
    public float getRange(ItemStack stack, BlockState block) {
        // Air or leaves yield 15, web yields 5, and anything else gets ItemType's range.
        if (block != Blocks.air && block.getMaterial() != RenderStateBuilder.leaves) {
            if (block == Blocks.web) {
                return 5.0F;
            }
        } else {
            return 15.0F;
        }

        return super.getRange(stack, block);
    }
}
