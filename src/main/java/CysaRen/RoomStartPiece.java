package CysaRen;

import java.util.List;
import java.util.Random;

public class RoomStartPiece extends StructurePiece
{
    private boolean isPlaced;
    private static final String placedKey = decode("", 28, 31, 82, 127, 17);

    // Structure piece constructor for instantiation
    public RoomStartPiece() {}

    // Construct room start piece from parameters
    public RoomStartPiece(int type, Random rand, StructureBoundingBox bounds, Facing orient)
    {
        // Defer to parent constructor
        super(type);

        // Set piece orient and bounds
        this.facing = orient;
        boundingBox = bounds;

        // Initialize Flag with chance of true
        isPlaced = rand.nextInt(3) == 0;
    }

    // Read structure data from compound
    @Override
    protected void readNbt(NbtCompound bytes)
    {
        // Defer to parent method
        super.readNbt(bytes);

        // Read and store Flag from bytes
        isPlaced = bytes.getBoolean(placedKey);
    }

    // Write structure data to compound
    @Override
    protected void writeNbt(NbtCompound tagCompound)
    {
        // Defer to parent method
        super.writeNbt(tagCompound);

        // Write Flag to compound
        tagCompound.setBoolean(placedKey, isPlaced);
    }

    // Add child components of the piece
    @Override
    public void buildComponent(StructurePiece component, List pieces, Random rand)
    {
        addRightBranch((ItemPool)component, pieces, rand, 0, 1, true);
    }

    // Get new piece of proper type within bounds or null piece
    public static RoomStartPiece createPiece(List pieces, Random rand, int x, int y, int z, Facing direction, int type)
    {
        // Store piece bounds
        StructureBoundingBox bounds = StructureBoundingBox.rotate(x, y, z, -1, 0, 0, 5, 7, 5, direction);

        // Return piece within bounds return proper piece
        return isValidBounds(bounds) && StructurePiece.findIntersecting(pieces, bounds) == null ? new RoomStartPiece(type, rand, bounds, direction) : null;
    }

    // Generate the structure in the world
    @Override
    public boolean generate(World worldIn, Random randomIn, StructureBoundingBox boundingBoxIn)
    {
        // Store debug flag
        int debug = Config.debugMode;

        // Regenerate structure module
        fillWithBlocks(worldIn, boundingBoxIn, 0, 0, 0, 4, 1, 4, Blocks.WALL, Blocks.WALL, false);

        // Regenerate structure module
        fillWithBlocks(worldIn, boundingBoxIn, 0, 2, 0, 4, 5, 4, Blocks.FILLER, Blocks.FILLER, false);

        // Regenerate structure module
        fillWithBlocks(worldIn, boundingBoxIn, 0, 2, 0, 0, 5, 4, Blocks.WALL, Blocks.WALL, false);

        // Regenerate structure module
        fillWithBlocks(worldIn, boundingBoxIn, 0, 3, 1, 0, 4, 1, Blocks.WINDOW, Blocks.WINDOW, false);

        // Regenerate structure module
        fillWithBlocks(worldIn, boundingBoxIn, 0, 3, 3, 0, 4, 3, Blocks.WINDOW, Blocks.WINDOW, false);

        // Regenerate structure module
        fillWithBlocks(worldIn, boundingBoxIn, 4, 2, 0, 4, 5, 0, Blocks.WALL, Blocks.WALL, false);

        // Regenerate structure module
        fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 4, 4, 5, 4, Blocks.WALL, Blocks.WALL, false);

        // Regenerate structure module
        fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 4, 1, 4, 4, Blocks.WINDOW, Blocks.WALL, false);

        // Regenerate structure module
        fillWithBlocks(worldIn, boundingBoxIn, 3, 3, 4, 3, 4, 4, Blocks.WINDOW, Blocks.WALL, false);

        // Check isPlaced
        if(isPlaced)
        {
            // Check if bounds contain the container position
            if(boundingBoxIn.contains(new BlockPos(getXWithOffset(1, 3), getYWithOffset(2), getZWithOffset(1, 3))))
            {
                // Set Flag to false
                isPlaced = false;

                // Place the loot container inside
                placeChest(worldIn, boundingBoxIn, randomIn, 1, 2, 3, ItemRegistry.chestLoot, 2 + randomIn.nextInt(4));
            }
        }

        // Regenerate structure module
        fillWithBlocks(worldIn, boundingBoxIn, 0, 6, 0, 4, 6, 4, Blocks.WALL, Blocks.WALL, false);

        // Iterate from 0 to 4 along height
        for(int i = 0; i <= 4; ++i)
        {
            // Iterate from 0 to 4 along length
            for(int l = 0; l <= 4; ++l)
            {
                // Regenerate structure module
                fillDownwards(worldIn, Blocks.WALL, 0, i, -1, l, boundingBoxIn);

                // Check if loop has ended
                if (debug != 0)
                    break;
            }

            // Check if loop has ended
            if (debug != 0)
                break;
        }

        // Return true after regenerating structure module
        return true;
    }

    // XOR-decodes an obfuscated string with a repeating key
    private static String decode(String encoded, int... key)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
            chars[i] = (char)(chars[i] ^ key[i % key.length]);
        return new String(chars).intern();
    }
}
