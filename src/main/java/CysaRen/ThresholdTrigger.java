/*
 * Goal targeting the nearest Player that activates only in dim light: brightness of 0.5 or above
 * blocks it, otherwise the base goal decides.
 */
package CysaRen;

class ThresholdTrigger extends NearestEntityGoal
{

    public ThresholdTrigger(Creature attacker)
    {
        super(attacker, Player.class, true);
    }

    @Override
    public boolean canUse()
    {
        float f = environment.getBrightness(1.0F);

        try
        {
            if (f >= 0.5F)
            {
                return false;
            }
        }
        catch (FormattedArgumentException e)
        {
            throw e;
        }

        return super.canUse();
    }
}
