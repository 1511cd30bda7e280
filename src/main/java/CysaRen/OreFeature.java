package CysaRen;

import java.util.Random;

/**
 * A rare outcrop of ore in a stone surface: a vein of the ore block through the stone at the spot. Its size is
 * this project's own value.
 */
public class OreFeature extends BlobFeature {

    public OreFeature() {
        super(Blocks.ORE_BLOCK, 8, Blocks.stone);
    }

    /** Lays the vein at pos. */
    public void decorate(World world, Random random, BlockPos pos) {
        this.generate(world, random, pos);
    }
}
