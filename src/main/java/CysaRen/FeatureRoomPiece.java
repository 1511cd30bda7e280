package CysaRen;

import java.util.Random;

public class FeatureRoomPiece extends BlockState
{
    protected FeatureRoomPiece()
    {
        // Defer to parent constructor
        super(Material.snow);

        // Enable ticking
        setTicking(true);

        // Set category of piece
        setCategory(Category.BUILDING);
    }

    // Get drop from block piece
    @Override
    public ItemType getBlockState(int fun, Random rand, int lambdaDimension)
    {
        return Items.DROP;
    }

    // Count piece drops
    @Override
    public int getBlockCount(Random rand)
    {
        return 4;
    }

    // Scheduled update of the piece
    @Override
    public void populate(World worldIn, BlockPos pos, Random rand)
    {
        // Check if light level at piece would remove piece
        if (worldIn.getLightValue(LightType.BLOCK, pos) > 11)
        {
            // Drop piece as item
            dropAsItem(worldIn, pos, worldIn.getMetadata(pos), 0);

            // Set piece to air
            worldIn.setBlockToAir(pos);
        }
    }

    @Override
    public int getWeight()
    {
        return 43;
    }
}
