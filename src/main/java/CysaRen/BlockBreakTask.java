/*
 * Extends the move-to-block behaviour so a mob harvests a ripe crop standing on farmland, or
 * plants a seed item from its inventory into empty air above farmland. When the delay has run out,
 * canUse checks a boolean world rule, clears breakPhase and resamples the two capability flags.
 * canBreakBlock accepts a farmland position and records in breakPhase which step it qualified for.
 * updateTask steers the mob there and performs that step on arrival, then resets breakPhase to -1
 * and sets delay to 10, which makes canContinueToUse return false.
 */
package CysaRen;

public class BlockBreakTask extends MoveToBlockTask
{
    /** Key checked in the world's rules before the task may start. */
    private final static String ruleKey;
    /** The entity performing this task. */
    private final EntityMob entity;
    /** Whether the placing step may be chosen. */
    private boolean canSeeTarget;
    /** Whether the breaking step may be chosen. */
    private boolean canBreakBlocks;
    /** 0 while breaking, 1 while placing, -1 when no step is chosen. */
    private int breakPhase;

    /**
     * Builds the rule key by XORing each character with a key chosen by its index modulo 5, then
     * interning the result.
     */
    static
    {
        char[] chars = "".toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 5)
            {
                case 0:
                    key = 111;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 116;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 92;
                    break;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        ruleKey = new String(chars).intern();
    }

    public BlockBreakTask(EntityMob entity, double speed)
    {
        super(entity, speed, 16);
        this.entity = entity;
    }

    @Override
    public boolean canUse()
    {
        // The rule is checked and the search state reset only when delay is zero or below; while
        // delay is positive, the previous flags and phase carry over and only super.canUse
        // decides.
        if (this.delay <= 0)
        {
            if (!this.entity.world.getGameRules().getBoolean(ruleKey))
            {
                return false;
            }

            // Clearing to -1 lets canBreakBlock accept either step in the new search.
            this.breakPhase = -1;
            this.canSeeTarget = this.entity.isTargetVisible();
            this.canBreakBlocks = this.entity.isBreakingAllowed();
        }

        return super.canUse();
    }

    @Override
    public boolean canContinueToUse()
    {
        // After updateTask acts it sets breakPhase to -1, so the task ends right after one harvest
        // or planting attempt.
        return this.breakPhase < 0 ? false : super.canContinueToUse();
    }

    @Override
    public void start()
    {
        super.start();
    }

    @Override
    public void stop()
    {
        super.stop();
    }

    @Override
    public void updateTask()
    {
        super.updateTask();
        // Aims at the centre of the block above the target: +0.5 on x and z centres it, and +1 on
        // y moves up one block, where the crop or air sits.
        this.entity.getLookHelper().setTargetPosition(this.targetPos.getX() + 0.5, this.targetPos.getY() + 1, this.targetPos.getZ() + 0.5, 10.0F, this.entity.getMaxPitch());

        if (this.isAtTarget())
        {
            World world = this.entity.world;
            // targetPos is the farmland; the crop or empty space is one block up, the same
            // position canBreakBlock inspected.
            BlockPos pos = this.targetPos.up();
            BlockState block = world.getBlock(pos);
            int metadata = world.getMetadata(pos);

            // Rechecks the block on arrival because it may have changed while the mob walked; a
            // crop whose metadata is no longer 7 is left alone.
            if (this.breakPhase == 0 && block instanceof CropBlock && metadata == 7)
            {
                world.destroyBlock(pos, true);
            }
            else if (this.breakPhase == 1 && block == Blocks.air)
            {
                AbstractAttributes attributes = this.entity.getInventory();

                // Scans slots in order and uses only the first stack holding seeds, carrot or
                // potato; if there is none, nothing is planted, but the phase and delay below are
                // still reset.
                for (int slot = 0; slot < attributes.getSize(); ++slot)
                {
                    ItemStack stack = attributes.getStack(slot);
                    boolean placed = false;

                    if (stack != null)
                    {
                        if (stack.getItem() == Items.seeds)
                        {
                            world.setBlock(pos, Blocks.wheat, 0, 3);
                            placed = true;
                        }
                        else if (stack.getItem() == Items.carrot)
                        {
                            world.setBlock(pos, Blocks.carrots, 0, 3);
                            placed = true;
                        }
                        else if (stack.getItem() == Items.potato)
                        {
                            world.setBlock(pos, Blocks.potatoes, 0, 3);
                            placed = true;
                        }

                        if (placed)
                        {
                            --stack.count;

                            // Example: a stack of 1 drops to 0, and the slot is set to null rather
                            // than keeping an empty stack.
                            if (stack.count <= 0)
                            {
                                attributes.setStack(slot, null);
                            }

                            break;
                        }
                    }
                }
            }

            // Runs even when nothing was harvested or planted, so a failed attempt still ends the
            // task and sets the delay.
            this.breakPhase = -1;
            this.delay = 10;
        }
    }

    /**
     * Accepts farmland only if the block above is a crop with metadata 7 while breaking is
     * allowed, or is air while the placing flag is set. A step already recorded excludes the
     * other: with breakPhase 1, a ripe crop returns false, and with -1 either step may qualify and
     * is then recorded.
     */
    @Override
    protected boolean canBreakBlock(World world, BlockPos pos)
    {
        if (world.getBlock(pos) == Blocks.farmland)
        {
            pos = pos.up();
            BlockState block = world.getBlock(pos);
            int metadata = world.getMetadata(pos);

            if (block instanceof CropBlock && metadata == 7)
            {
                if (this.canBreakBlocks && (this.breakPhase == 0 || this.breakPhase < 0))
                {
                    this.breakPhase = 0;
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else if (block == Blocks.air)
            {
                if (this.canSeeTarget && (this.breakPhase == 1 || this.breakPhase < 0))
                {
                    this.breakPhase = 1;
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
}
