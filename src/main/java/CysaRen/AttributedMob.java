/*
 * A hostile mob six times the inherited width and height, with fixed base health, speed and attack
 * damage, whose per-block path weight follows the world's brightness at that block.
 */
package CysaRen;

public class AttributedMob extends AbstractHostileEntity
{

    public AttributedMob(final World world)
    {
        super(world);
        // Scales the size the superclass constructor left in width and height, so super(world)
        // must run first; for example a width of 0.5 becomes 3.0.
        setSize(this.width * 6.0F, this.height * 6.0F);
    }

    @Override
    public float getEyeHeight()
    {
        return 10.440001F;
    }

    @Override
    protected void applyAttributes()
    {
        super.applyAttributes();
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0D);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.5D);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(50.0D);
    }

    @Override
    public float speedFor(final BlockPos pos)
    {
        // Brighter blocks score higher, for example brightness 1.0 gives 0.5 and brightness 0.0
        // gives -0.5.
        return this.world.getBrightness(pos) - 0.5F;
    }

}
