/*
 * Picks the surface block for each decorated spot at random: the accent block when the float drawn
 * is below 0.4, about two times in five, and the base block otherwise.
 */
package CysaRen;

import java.util.Random;

class RandomMovementRule extends TerrainDecorator {

    @Override
    public void decorate( Random random, int centerX, int floorLevel, int centerZ, boolean outerRing ) {

        if(random.nextFloat() < 0.4F ) {
            this.surfaceBlock = Blocks.accentBlock;
            if( Config.FLAG == 0 ) {
                return;
            }
        }
        this.surfaceBlock = Blocks.baseBlock;
    }
}
