package CysaRen;

import java.util.Random;

public class ClimbingVineFeature extends WorldGenerator {
   public ClimbingVineFeature() {
   }

   @Override
   public boolean generate(World level, Random random, BlockPos pos) {
      while(pos.getY() < 128) {
         if(level.isAirBlock(pos)) {
            for(int index = Facing.NORTH.getIndex(); index <= Facing.EAST.getIndex(); ++index) {
               Facing facing = Facing.byIndex(index);
               if(Blocks.VINE.canPlaceBlockOnSide(level, pos, facing)) {
                  level.setBlock(pos, Blocks.VINE, 1 << facing.getOpposite().getHorizontalIndex(), 2);
                  break;
               }
            }
         } else {
            pos = pos.add(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));
         }

         pos = pos.up();
      }

      return true;
   }
}
