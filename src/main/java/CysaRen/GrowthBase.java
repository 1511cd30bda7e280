package CysaRen;

/** The item of a block whose item damage is its metadata where it has subtypes. */
public class GrowthBase extends BlockItem
{
    public GrowthBase(BlockState block, boolean hasSubtypes)
    {
        super(block);
        if (hasSubtypes)
        {
            this.setMaxDamage(0);
            this.setHasSubtypes(true);
        }
    }

    @Override
    public int getMetadata(int damage)
    {
        return damage;
    }

    /** What the player looks at within reach (5 blocks), through liquids where liquids is true; null for nothing. */
    protected ExecutionContext getContext(World world, Player player, boolean liquids)
    {
        float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch);
        float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw);
        double x = player.prevPosX + (player.posX - player.prevPosX);
        double y = player.prevPosY + (player.posY - player.prevPosY) + (double) player.getEyeHeight();
        double z = player.prevPosZ + (player.posZ - player.prevPosZ);
        Vec3 eye = new Vec3(x, y, z);
        float yawCos = MathHelper.cos(-yaw * ((float) Math.PI / 180F) - (float) Math.PI);
        float yawSin = MathHelper.sin(-yaw * ((float) Math.PI / 180F) - (float) Math.PI);
        float pitchCos = -MathHelper.cos(-pitch * ((float) Math.PI / 180F));
        float pitchSin = MathHelper.sin(-pitch * ((float) Math.PI / 180F));
        double reach = 5.0D;
        Vec3 end = eye.add((double) (yawSin * pitchCos) * reach, (double) pitchSin * reach, (double) (yawCos * pitchCos) * reach);
        return world.rayTrace(eye, end, liquids);
    }
}
