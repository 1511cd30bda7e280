/*
 * Stacks with damage exactly 15 skip the inherited effect and run a check on the block in front;
 * the result is kept in a flag that playSound reads to pick its world event.
 */
package CysaRen;

final class GuardedAction extends EffectBehavior
{
    /**
     * Cleared when the check fails; applyEffect must run before playSound for the chosen event to
     * reflect that check.
     */
    private boolean canSpawn = true;

    @Override
    protected ItemStack applyEffect(Locatable context, ItemStack stack)
    {
        if (stack.getDamage() == 15)
        {
            World world = context.getWorld();
            // Target is one step from the context's shape toward the facing read from its state.
            BlockPos pos = context.getShape().offsetByDirectionOne(ActionUtil.toFacing(context.getState()));

            if (ActionCheck.check(stack, world, pos))
            {
                // The event fires only on the server side.
                if (!world.isClientSide)
                {
                    world.worldEvent(2005, pos, 0);
                }
            }
            else
            {
                canSpawn = false;
            }

            // The stack comes back unshrunk on both outcomes.
            return stack;
        }
        else
        {
            return super.applyEffect(context, stack);
        }
    }

    @Override
    protected void playSound(Locatable context)
    {
        if (canSpawn)
        {
            context.getWorld().worldEvent(1000, context.getShape(), 0);
        }
        else
        {
            context.getWorld().worldEvent(1001, context.getShape(), 0);
        }
    }
}
