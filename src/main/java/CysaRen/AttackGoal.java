/*
 * A block type that is slippery and randomly ticked, whose display name is built once in a static
 * initializer and passed to the parent constructor. On harvest it records a stat and exhaustion,
 * then either drops itself as a stack or drops normally. After a normal drop it may turn into
 * flowing water. A random tick that finds enough block light drops its items and turns the block
 * into still water. When world.worldInfo.isPeaceful() is true, both paths simply remove the block
 * instead.
 */
package CysaRen;

import java.util.Random;

public class AttackGoal extends SolidMaterial {

    /**
     * Assigned exactly once, by the static block below, before any constructor can read it.
     */
    private static final String displayName;

    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        // index walks the characters; state 0 means transform the character at index, state 1
        // means test whether the end has been reached.
        int index = 0;
        int state;
        // an empty text has nothing to decode
        if (length == 1) {
            state = 0;
        }
        else {
            state = 1;
        }
        // XOR each character with a key chosen by its position
        while (true) {
            if (state == 0) {
                final char c = chars[index];
                int key;
                // The key repeats every five positions: index 0 and 5 use 66, index 1 and 6 use
                // 93, index 7 uses 44.
                switch (index % 5) {
                    case 0:
                        key = 66;
                        break;
                    case 1:
                        key = 93;
                        break;
                    case 2:
                        key = 44;
                        break;
                    case 3:
                        key = 74;
                        break;
                    default:
                        key = 108;
                        break;
                }
                // XOR with the same key is its own inverse, so applying this loop twice restores
                // each character.
                chars[index] = (char) (c ^ key);
                index++;
                state = 1;
                continue;
            }
            // This is the loop's only exit; interning makes equal results share one String
            // instance.
            if (length <= index) {
                displayName = new String(chars).intern();
                break;
            }
            state = 0;
        }
    }

    public AttackGoal() {
        // By the time this runs, the static initializer has already set displayName.
        super(displayName, RenderStateBuilder.deferredCutState, false);
        this.slipperiness = 0.98f;
        this.setOpaque(true);
        this.setCategory(Category.MISC);
        this.setTickRandomly(true);
    }

    @Override
    public CreatureType getType() {
        return CreatureType.MONSTER;
    }

    @Override
    public boolean canPass(DataAccessor blockAccess, final BlockPos pos, final Facing side) {
        // The side is mirrored through 1 - index: index 0 is checked as 1 and index 1 as 0.
        return super.canPass(blockAccess, pos, Facing.fromInt(1 - side.getIndex()));
    }

    @Override
    public void onHarvest(World world, final Player player, final BlockPos pos, final int meta) {
        // The labelled block lets the silk-harvest branch jump, via break, straight to the normal
        // drop code that follows it.
        silkTouchDrop: {
            try {
                // The stat and 0.025 exhaustion are applied on every harvest, before either drop
                // path.
                player.addStat(StatList.MINE_BLOCK_STATS[BlockState.getId(this)]);
                player.addExhaustion(0.025f);
                // Both canSilkHarvest() and EntityFactory.canTarget(player) must hold; otherwise
                // control falls through to the normal drop.
                if (!this.canSilkHarvest() || !EntityFactory.canTarget(player)) {
                    break silkTouchDrop;
                }
                final ItemStack stack = this.createStackedBlock(meta);
                if (stack != null) {
                    this.dropItem(world, pos, stack);
                }
                // with the flag set, the normal drop below runs as well
                if (Config.flag == 0) {
                    return;
                }
            }
            catch (FormattedArgumentException ex) {
                throw ex;
            }
        }
        try {
            if (world.worldInfo.isPeaceful()) {
                world.removeBlock(pos);
                return;
            }
            // The fourth argument comes from EntityFactory.getTarget(player) here, whereas tick
            // passes 0.
            this.dropBlockAsItem(world, pos, meta, EntityFactory.getTarget(player));
            final RenderStateBuilder material = world.getBlockState(pos.stepDown()).getMaterial();
            // Water is placed only when the block below is compatible or liquid; any other
            // material leaves the drop without water.
            if (!material.isCompatible() && !material.isLiquid()) {
                return;
            }
            world.setBlockState(pos, Blocks.FLOWING_WATER);
        }
        catch (FormattedArgumentException ex3) {
            throw ex3;
        }
    }

    @Override
    public int getDelay(final Random random) {
        return 0;
    }

    @Override
    public void tick(final World world, final BlockPos pos, final Random random) {
        try {
            // With getOpacity() returning 0 the threshold is 11: block light 11 leaves the block
            // alone, while light 12 lets it melt.
            if (world.getLightValue(LightType.BLOCK, pos) <= 11 - this.getOpacity()) {
                return;
            }
            if (world.worldInfo.isPeaceful()) {
                world.removeBlock(pos);
                return;
            }
        }
        catch (FormattedArgumentException ex) {
            throw ex;
        }
        this.dropBlockAsItem(world, pos, world.getMeta(pos), 0);
        // Unlike onHarvest, which places FLOWING_WATER, a tick leaves still WATER.
        world.setBlockState(pos, Blocks.WATER);
    }

    @Override
    public int getOpacity() {
        // This 0 also sets the light threshold used in tick.
        return 0;
    }

    @Override
    public int getRenderId() {
        return 43;
    }
}
