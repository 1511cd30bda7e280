/*
 * Describes what a hit struck: either a block, with position, struck side and block position, or
 * an entity, with its position. The block constructors chain into the four-argument one and the
 * entity ones into the two-argument one, so each instance fills only the fields of its kind and
 * leaves the rest null. toString joins the fields with labels from a string table that a static
 * block builds once per class load.
 */
package CysaRen;

public class ExecutionContext
{

    /**
     * Stays null for entity hits, since the entity constructor never assigns it.
     */
    private BlockPos blockPos;
    public HitType hitType;
    public Facing sideHit;
    public Vec3 position;
    public Entity entityHit;

    public ExecutionContext(Vec3 position, Facing sideHit, BlockPos blockPos)
    {
        this(HitType.BLOCK, position, sideHit, blockPos);
    }

    public ExecutionContext(Vec3 position, Facing sideHit)
    {
        // With no block position given, BlockPos.ORIGIN is used.
        this(HitType.BLOCK, position, sideHit, BlockPos.ORIGIN);
    }

    public ExecutionContext(Entity entity)
    {
        // Takes the position from the entity's posX, posY and posZ at construction time.
        this(entity, Vec3.create(entity.posX, entity.posY, entity.posZ));
    }

    public ExecutionContext(HitType hitType, Vec3 position, Facing sideHit, BlockPos blockPos)
    {
        this.hitType = hitType;
        this.blockPos = blockPos;
        this.sideHit = sideHit;
        // Rebuilds the vector from its components rather than keeping the caller's reference.
        this.position = Vec3.create(position.x, position.y, position.z);
    }

    public ExecutionContext(Entity entityHit, Vec3 position)
    {
        // sideHit and blockPos are left null on this path.
        this.hitType = HitType.ENTITY;
        this.entityHit = entityHit;
        // Keeps the caller's reference as given, unlike the block constructor.
        this.position = position;
    }

    public BlockPos getBlockPos()
    {
        return blockPos;
    }

    @Override
    public String toString()
    {
        // Labels are taken from table entries 4, 0, 2, 1 and 3 in that order; null fields print as
        // "null".
        return encodedStrings[4] + this.hitType + encodedStrings[0] + this.blockPos + encodedStrings[2]
                + this.sideHit + encodedStrings[1] + this.position + encodedStrings[3] + this.entityHit
                + '}';
    }

    private static final String[] encodedStrings;

    static
    {
        // Decodes the XOR-masked string table.
        String[] decoded = new String[5];
        String encoded = "";
        int slot = 0;
        int step = -1;
        while (true)
        {
            char[] chars = encoded.toCharArray();
            int position = 0;
            // an empty text has nothing to decode
            while (position < chars.length)
            {
                // The key cycles with the character index mod 5, so index 7 uses the case 2 key
                // and index 10 the case 0 key.
                chars[position] ^= switch (position % 5)
                {
                    case 0 -> 79;
                    case 1 -> 112;
                    case 2 -> 3;
                    case 3 -> 116;
                    default -> 96;
                };
                position++;
            }
            String value = new String(chars).intern();
            // The step value walks the slots in order: -1 fills slot 0, then 0 to 3 fill slots 1
            // to 4, and step 3 ends the loop.
            switch (step)
            {
                case 0:
                    decoded[slot] = value;
                    slot = 2;
                    encoded = "";
                    step = 1;
                    continue;
                case 1:
                    decoded[slot] = value;
                    slot = 3;
                    encoded = "";
                    step = 2;
                    continue;
                case 2:
                    decoded[slot] = value;
                    slot = 4;
                    encoded = "";
                    step = 3;
                    continue;
                case 3:
                    decoded[slot] = value;
                    break;
                default:
                    decoded[slot] = value;
                    slot = 1;
                    encoded = "";
                    step = 0;
                    continue;
            }
            // Reached only from case 3, whose break leaves the switch but not the loop.
            break;
        }
        encodedStrings = decoded;
    }
}
