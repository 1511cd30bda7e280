package CysaRen;

import java.util.Random;

public class ScatterBlockFeature extends WorldGenerator
{
    @Override
    public boolean generate(World w, Random r, BlockPos p) {
        int flag = Config.BREAK_FLAG;
        int k = 0;

        while (k < 10) {
            int x = (p.getX() + r.nextInt(8)) - r.nextInt(8);
            int y = (p.getY() + r.nextInt(4)) - r.nextInt(4);
            int z = (p.getZ() + r.nextInt(8)) - r.nextInt(8);
            try { 
                if (w.isAirBlock(new BlockPos(x, y, z)) && Blocks.SCATTER_BLOCK.canPlaceBlockAt(w, new BlockPos(x, y, z))) {
                    w.setBlock(new BlockPos(x, y, z), Blocks.SCATTER_BLOCK, 0, 2);
                } 
            }  catch (FormattedArgumentException e) {
                    throw e;
                } 
            k++;
            if (flag != 0) {
                break;
            }
        } 

        return true;
    }
}
