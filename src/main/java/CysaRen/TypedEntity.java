/*
 * A grid-hung entity whose width and height come from its chosen ArtType variant. The placement
 * constructor tries every variant against the wall and picks randomly among those canPlace
 * accepts. The named constructor then overrides that choice with a title match. The variant is
 * saved by title and restored by matching title, falling back to DEFAULT. Incoming position
 * updates are applied as offsets from hangingPos.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class TypedEntity extends GridEntity
{
    /**
     * Null until a placing constructor or readEntityFromNBT sets it, and getWidth/getHeight read
     * it.
     */
    public ArtType variant;
    
    private static final String variantKey = decode("");
    
    public TypedEntity(World world)
    {
        super(world);
    }
    
    public TypedEntity(World world, BlockPos tilePos, Facing wallFacing)
    {
        super(world, tilePos);
        List<ArtType> paintings = Lists.newArrayList();
        for (ArtType art : ArtType.values())
        {
            // The candidate is set before setFacing and canPlace so each check runs with that
            // variant's state.
            variant = art;
            setFacing(wallFacing);
            if (canPlace()) paintings.add(art);
        }
        // If nothing fits, variant stays on the last value tried from values().
        if (!paintings.isEmpty())
        {
            variant = paintings.get(random.nextInt(paintings.size()));
        }
        // Reapplied for the variant finally selected, since the loop left the facing set for the
        // last candidate.
        setFacing(wallFacing);
    }
    
    public TypedEntity(World world, BlockPos tilePos, Facing wallFacing, String artName)
    {
        // The random pick runs first and stays if no title equals artName.
        this(world, tilePos, wallFacing);
        for (ArtType art : ArtType.values())
        {
            if (art.title.equals(artName))
            {
                variant = art;
                break;
            }
        }
        setFacing(wallFacing);
    }
    
    @Override
    public void writeEntityToNBT(NbtCompound tag)
    {
        tag.setString(variantKey, variant.title);
        super.writeEntityToNBT(tag);
    }
    
    @Override
    public void readEntityFromNBT(NbtCompound tag)
    {
        String artName = tag.getString(variantKey);
        for (ArtType art : ArtType.values())
        {
            // With no break, a later duplicate title wins, and no match leaves any earlier variant
            // unchanged.
            if (art.title.equals(artName)) variant = art;
        }
        // Only a still-null variant gets the fallback.
        if (variant == null) variant = ArtType.DEFAULT;
        super.readEntityFromNBT(tag);
    }
    
    @Override
    public int getWidth()
    {
        return variant.width;
    }
    
    @Override
    public int getHeight()
    {
        return variant.height;
    }
    
    @Override
    public void attachTo(Entity entity)
    {
        // Only creative-mode players suppress the drop, so a null or non-player entity still drops
        // a painting.
        if (entity instanceof Player)
        {
            Player player = (Player) entity;
            if (player.abilities.creativeMode) return;
        }
        dropItem(new ItemStack(Items.painting), 0.0F);
    }
    
    @Override
    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch)
    {
        // Example: posX 10 and x 12 give a diff of 2, so the entity moves to hangingPos shifted by
        // 2. yaw and pitch are ignored.
        BlockPos diff = new BlockPos(x - posX, y - posY, z - posZ);
        BlockPos newPos = this.hangingPos.offsetByVector(diff);
        this.setPosition(newPos.getX(), newPos.getY(), newPos.getZ());
    }
    
    @Override
    public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int pathLen)
    {
        // Same offset logic as setLocationAndAngles, and pathLen is ignored too.
        BlockPos diff = new BlockPos(x - posX, y - posY, z - posZ);
        BlockPos newPos = this.hangingPos.offsetByVector(diff);
        this.setPosition(newPos.getX(), newPos.getY(), newPos.getZ());
    }
    
    // strings are stored XOR-masked with a repeating five-value key
    private static String decode(String text)
    {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            switch (i % 5)
            {
                case 0: mask = 47; break;
                case 1: mask = 103; break;
                case 2: mask = 55; break;
                case 3: mask = 117; break;
                default: mask = 62; break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
