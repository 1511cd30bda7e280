/*
 * Decorates one chunk-sized area of a World with generated features, working from an origin
 * position and a caller-supplied Random. decorateChunk stores the world, random and origin in
 * fields, runs decorateFeatures for the biome, then clears world and random. A non-null world
 * field also serves as a guard against a nested call. decorateFeatures first runs generateOres,
 * which scatters blob features through fixed height bands via scatterFeature and
 * scatterFeatureCentered. It then places disks, trees, plants, lakes and, when
 * extraFeaturesEnabled is set, water and lava DungeonFeature passes. Positions are drawn from the
 * shared Random in a fixed sequence, so reordering or adding a call shifts every later position.
 */
package CysaRen;

import java.util.Random;

public class WorldDecorator {
    /**
     * Non-null only while decorateChunk is running; decorateChunk checks it to refuse a second
     * call that starts before the first one finishes.
     */
    protected World world;
    protected Random random;
    /**
     * Origin of the area being decorated; every position below is an offset from it. Unlike world
     * and random, it is not cleared after decorateChunk.
     */
    protected BlockPos blockPosFactory;
    /**
     * Feature instances are built once per decorator and reused for every chunk; each number
     * argument is passed to its constructor as given.
     */
    protected WorldGenerator clayFeature = new CaveCarver(4);
    protected WorldGenerator sandDiskFeature = new DiskFeature(Blocks.SAND, 7);
    protected WorldGenerator gravelDiskFeature = new DiskFeature(Blocks.GRAVEL, 6);
    protected WorldGenerator dirtBlobFeature = new BlobFeature(Blocks.DIRT, 32);
    protected WorldGenerator gravelBlobFeature = new BlobFeature(Blocks.GRAVEL, 32);
    protected WorldGenerator graniteFeature = new BlobFeature(Blocks.STONE, Targets.GRANITE.getMetadata(), 32);
    protected WorldGenerator dioriteFeature = new BlobFeature(Blocks.STONE, Targets.DIORITE.getMetadata(), 32);
    protected WorldGenerator andesiteFeature = new BlobFeature(Blocks.STONE, Targets.ANDESITE.getMetadata(), 32);
    protected WorldGenerator coalOreFeature = new BlobFeature(Blocks.COAL_ORE, 16);
    protected WorldGenerator ironOreFeature = new BlobFeature(Blocks.IRON_ORE, 8);
    protected WorldGenerator goldOreFeature = new BlobFeature(Blocks.GOLD_ORE, 8);
    protected WorldGenerator redstoneOreFeature = new BlobFeature(Blocks.REDSTONE_ORE, 7);
    protected WorldGenerator diamondOreFeature = new BlobFeature(Blocks.DIAMOND_ORE, 7);
    protected WorldGenerator lapisOreFeature = new BlobFeature(Blocks.LAPIS_ORE, 6);
    /**
     * Declared as BlockSpreadFeature rather than WorldGenerator because the flower loop calls
     * setBlockAndFlags on it to switch the block before each generate call.
     */
    protected BlockSpreadFeature flowerFeature = new BlockSpreadFeature(Blocks.YELLOW_FLOWER);
    protected WorldGenerator brownMushroomFeature = new BlockSpreadFeature(Blocks.BROWN_MUSHROOM);
    protected WorldGenerator redMushroomFeature = new BlockSpreadFeature(Blocks.RED_MUSHROOM);
    protected WorldGenerator bigMushroomFeature = new MushroomFeature();
    protected WorldGenerator reedFeature = new VineFeature();
    protected WorldGenerator clusterFeature = new ClusterFeature();
    protected WorldGenerator pumpkinFeature = new ScatterBlockFeature();
    /**
     * Counts without an initializer start at zero, so their loops in decorateFeatures do nothing
     * unless the value is set elsewhere; treeAttemptCount still gets its one-in-ten bonus attempt.
     */
    protected int pumpkinCount;
    protected int treeAttemptCount;
    protected int flowerCount = 2;
    protected int grassCount = 1;
    protected int lavaLakeCount;
    protected int mushroomCount;
    protected int reedCount;
    protected int clusterCount;
    protected int gravelDiskCount = 1;
    protected int sandDiskCount = 3;
    protected int clayCount = 1;
    protected int bigMushroomCount;
    /**
     * Gates the 50 water and 20 lava DungeonFeature passes at the end of decorateFeatures.
     */
    public boolean extraFeaturesEnabled = true;
    /**
     * Message of the exception thrown by decorateChunk on a nested call; set once by the static
     * block.
     */
    private static final String reentryMessage;

    static {
        // the message is stored XOR-encoded and decoded once at class load
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // a single character is decoded before the length is checked
        boolean decodeNext = length == 1;
        String decoded;
        while (true) {
            if (decodeNext) {
                int key;
                // Key cycles through five values by position: index 0 and index 5 use 87, index 1
                // and index 6 use 31, and so on.
                switch (index % 5) {
                    case 0:
                        key = 87;
                        break;
                    case 1:
                        key = 31;
                        break;
                    case 2:
                        key = 119;
                        break;
                    case 3:
                        key = 122;
                        break;
                    default:
                        key = 91;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            }
            // For lengths above one, the first pass only reaches this check, after which
            // decodeNext stays on and every later pass decodes one character, so each character is
            // XORed exactly once before the loop ends.
            if (length <= index) {
                // intern returns the shared pooled instance of the decoded text.
                decoded = new String(chars).intern();
                break;
            }
            decodeNext = true;
        }
        reentryMessage = decoded;
    }

    /**
     * Precondition: no other decoration on this instance may be in progress, including a call made
     * from inside a feature's generate.
     */
    public void decorateChunk(World world, Random random, Biome biome, BlockPos origin) {
        if (this.world != null) {
            throw new RuntimeException(reentryMessage);
        } else {
            this.world = world;
            this.random = random;
            this.blockPosFactory = origin;
            this.decorateFeatures(biome);
            // Clearing world re-arms the guard for the next chunk.
            this.world = null;
            this.random = null;
        }
    }

    protected void decorateFeatures(Biome biome) {
        // a non-zero flag stops each loop after its first pass
        int i = ControlFlags.breakLoops;
        int i2;
        int i3;
        int i4;
        int i5;
        int i8;
        int i11;
        // Ores come first, so their blobs are placed before any disk, tree or plant.
        this.generateOres();
        for (i2 = 0; i2 < this.sandDiskCount; ++i2) {
            // Horizontal offsets are 8..23: nextInt(16) gives 0..15 and +8 shifts it, e.g. a draw
            // of 15 lands 23 blocks from the origin, unlike the 0..15 spread used by
            // scatterFeature.
            i3 = this.random.nextInt(16) + 8;
            i4 = this.random.nextInt(16) + 8;
            this.sandDiskFeature.generate(this.world, this.random, this.world.getTopSolidOrLiquidBlock(this.blockPosFactory.offset(i3, 0, i4)));
            if (i != 0) {
                break;
            }
        }
        for (i2 = 0; i2 < this.clayCount; ++i2) {
            i3 = this.random.nextInt(16) + 8;
            i4 = this.random.nextInt(16) + 8;
            this.clayFeature.generate(this.world, this.random, this.world.getTopSolidOrLiquidBlock(this.blockPosFactory.offset(i3, 0, i4)));
            if (i != 0) {
                break;
            }
        }
        for (i2 = 0; i2 < this.gravelDiskCount; ++i2) {
            i3 = this.random.nextInt(16) + 8;
            i4 = this.random.nextInt(16) + 8;
            this.gravelDiskFeature.generate(this.world, this.random, this.world.getTopSolidOrLiquidBlock(this.blockPosFactory.offset(i3, 0, i4)));
            if (i != 0) {
                break;
            }
        }
        // Tree attempts are treeAttemptCount plus one on a one-in-ten draw; with the default of 0
        // that gives a single attempt in about one chunk out of ten.
        i2 = this.treeAttemptCount;
        try {
            if (this.random.nextInt(10) == 0) {
                ++i2;
            }
        } catch (RuntimeException e1) {
            throw e1;
        }
        for (i3 = 0; i3 < i2; ++i3) {
            i4 = this.random.nextInt(16) + 8;
            i5 = this.random.nextInt(16) + 8;
            AbstractTargetGoal structure = biome.getRandomTree(this.random);
            structure.reset();
            BlockPos blockPos = this.world.getHeight(this.blockPosFactory.offset(i4, 0, i5));
            try {
                // tick runs only when generate reports success, and at the same height position.
                if (structure.generate(this.world, this.random, blockPos)) {
                    structure.tick(this.world, this.random, blockPos);
                }
            } catch (RuntimeException e1) {
                throw e1;
            }
            if (i != 0) {
                break;
            }
        }
        for (i3 = 0; i3 < this.bigMushroomCount; ++i3) {
            i4 = this.random.nextInt(16) + 8;
            i5 = this.random.nextInt(16) + 8;
            this.bigMushroomFeature.generate(this.world, this.random, this.world.getHeight(this.blockPosFactory.offset(i4, 0, i5)));
            if (i != 0) {
                break;
            }
        }
        for (i3 = 0; i3 < this.flowerCount; ++i3) {
            i4 = this.random.nextInt(16) + 8;
            i5 = this.random.nextInt(16) + 8;
            // Height draw runs from 0 to surface plus 31, e.g. a surface Y of 64 gives
            // nextInt(96), so flowers are tried below, at or above the surface.
            int i6 = this.random.nextInt(this.world.getHeight(this.blockPosFactory.offset(i4, 0, i5)).getY() + 32);
            BlockPos blockPos1 = this.blockPosFactory.offset(i4, i6, i5);
            String string = biome.pickRandomFlower(this.random, blockPos1);
            // The biome's flower name is resolved both to a block state and, for setBlockAndFlags,
            // to a variant; an air state skips the placement but still uses up one attempt.
            BlockState resource = ResourceKey.byName(string);
            try {
                if (resource.getMaterial() != Material.AIR) {
                    this.flowerFeature.setBlockAndFlags(resource, ResourceKey.variantByName(string));
                    this.flowerFeature.generate(this.world, this.random, blockPos1);
                }
            } catch (RuntimeException e1) {
                throw e1;
            }
            if (i != 0) {
                break;
            }
        }
        for (i3 = 0; i3 < this.grassCount; ++i3) {
            i4 = this.random.nextInt(16) + 8;
            i5 = this.random.nextInt(16) + 8;
            // Bound is twice the surface Y, e.g. 64 gives 0..127; Math.max keeps it at least 1
            // because Random.nextInt throws on a bound of zero.
            i8 = this.random.nextInt(Math.max(1, this.world.getHeight(this.blockPosFactory.offset(i4, 0, i5)).getY() * 2));
            biome.getRandomGrassFeature(this.random).generate(this.world, this.random, this.blockPosFactory.offset(i4, i8, i5));
            if (i != 0) {
                break;
            }
        }
        for (i3 = 0; i3 < this.lavaLakeCount; ++i3) {
            i4 = this.random.nextInt(16) + 8;
            i5 = this.random.nextInt(16) + 8;
            i8 = this.random.nextInt(Math.max(1, this.world.getHeight(this.blockPosFactory.offset(i4, 0, i5)).getY() * 2));
            // A new LavaLakeGenerator is built for every attempt instead of using a stored field.
            new LavaLakeGenerator().generate(this.world, this.random, this.blockPosFactory.offset(i4, i8, i5));
            if (i != 0) {
                break;
            }
        }
        for (i3 = 0; i3 < this.pumpkinCount; ++i3) {
            i4 = this.random.nextInt(16) + 8;
            i5 = this.random.nextInt(16) + 8;
            i8 = this.random.nextInt(Math.max(1, this.world.getHeight(this.blockPosFactory.offset(i4, 0, i5)).getY() * 2));
            BlockPos blockPos2 = this.blockPosFactory.offset(i4, i8, i5);
            // move down through air until a non-air block lies below
            while (blockPos2.getY() > 0) {
                BlockPos blockPos3 = blockPos2.down();
                try {
                    if (!this.world.isAirBlock(blockPos3)) {
                        break;
                    }
                } catch (RuntimeException e1) {
                    throw e1;
                }
                blockPos2 = blockPos3;
                // With the flag set, the descent moves at most one block.
                if (i != 0) {
                    break;
                }
            }
            this.pumpkinFeature.generate(this.world, this.random, blockPos2);
            if (i != 0) {
                break;
            }
        }
        for (i3 = 0; i3 < this.mushroomCount; ++i3) {
            // Each pass tries a brown mushroom with chance 1/4 at the height position and a red
            // one with chance 1/8 at a random Y up to twice the surface.
            if (this.random.nextInt(4) == 0) {
                i4 = this.random.nextInt(16) + 8;
                i5 = this.random.nextInt(16) + 8;
                BlockPos blockPos4 = this.world.getHeight(this.blockPosFactory.offset(i4, 0, i5));
                this.brownMushroomFeature.generate(this.world, this.random, blockPos4);
            }
            if (this.random.nextInt(8) == 0) {
                i4 = this.random.nextInt(16) + 8;
                i5 = this.random.nextInt(16) + 8;
                i11 = this.random.nextInt(Math.max(1, this.world.getHeight(this.blockPosFactory.offset(i4, 0, i5)).getY() * 2));
                BlockPos blockPos5 = this.blockPosFactory.offset(i4, i11, i5);
                this.redMushroomFeature.generate(this.world, this.random, blockPos5);
            }
            if (i != 0) {
                break;
            }
        }
        // One more brown (1/4) and red (1/8) try runs after the loop even when mushroomCount is
        // zero; unlike in the loop, the brown one here gets a random Y instead of the height
        // position.
        if (this.random.nextInt(4) == 0) {
            i3 = this.random.nextInt(16) + 8;
            i4 = this.random.nextInt(16) + 8;
            i5 = this.random.nextInt(Math.max(1, this.world.getHeight(this.blockPosFactory.offset(i3, 0, i4)).getY() * 2));
            this.brownMushroomFeature.generate(this.world, this.random, this.blockPosFactory.offset(i3, i5, i4));
        }
        if (this.random.nextInt(8) == 0) {
            i3 = this.random.nextInt(16) + 8;
            i4 = this.random.nextInt(16) + 8;
            i5 = this.random.nextInt(Math.max(1, this.world.getHeight(this.blockPosFactory.offset(i3, 0, i4)).getY() * 2));
            this.redMushroomFeature.generate(this.world, this.random, this.blockPosFactory.offset(i3, i5, i4));
        }
        for (i3 = 0; i3 < this.reedCount; ++i3) {
            i4 = this.random.nextInt(16) + 8;
            i5 = this.random.nextInt(16) + 8;
            i8 = this.random.nextInt(Math.max(1, this.world.getHeight(this.blockPosFactory.offset(i4, 0, i5)).getY() * 2));
            this.reedFeature.generate(this.world, this.random, this.blockPosFactory.offset(i4, i8, i5));
            if (i != 0) {
                break;
            }
        }
        // Ten reed attempts are made on top of reedCount, whatever its value.
        for (i3 = 0; i3 < 10; ++i3) {
            i4 = this.random.nextInt(16) + 8;
            i5 = this.random.nextInt(16) + 8;
            i8 = this.random.nextInt(Math.max(1, this.world.getHeight(this.blockPosFactory.offset(i4, 0, i5)).getY() * 2));
            this.reedFeature.generate(this.world, this.random, this.blockPosFactory.offset(i4, i8, i5));
            if (i != 0) {
                break;
            }
        }
        // The chance is drawn before the position, so on a miss the three position draws are
        // skipped and every later draw shifts.
        if (this.random.nextInt(32) == 0) {
            i3 = this.random.nextInt(16) + 8;
            i4 = this.random.nextInt(16) + 8;
            i5 = this.random.nextInt(Math.max(1, this.world.getHeight(this.blockPosFactory.offset(i3, 0, i4)).getY() * 2));
            new TallGrassFeature().generate(this.world, this.random, this.blockPosFactory.offset(i3, i5, i4));
        }
        for (i3 = 0; i3 < this.clusterCount; ++i3) {
            i4 = this.random.nextInt(16) + 8;
            i5 = this.random.nextInt(16) + 8;
            i8 = this.random.nextInt(Math.max(1, this.world.getHeight(this.blockPosFactory.offset(i4, 0, i5)).getY() * 2));
            this.clusterFeature.generate(this.world, this.random, this.blockPosFactory.offset(i4, i8, i5));
            if (i != 0) {
                break;
            }
        }
        if (this.extraFeaturesEnabled) {
            for (i3 = 0; i3 < 50; ++i3) {
                i4 = this.random.nextInt(16) + 8;
                // Y is the middle offset here, while i4 and i8 are X and Z. Nesting biases Y low:
                // nextInt(248)+8 picks a bound of 8..255 and the second draw falls below it, e.g.
                // a bound of 20 gives 0..19.
                i5 = this.random.nextInt(this.random.nextInt(248) + 8);
                i8 = this.random.nextInt(16) + 8;
                new DungeonFeature(Blocks.FLOWING_WATER).generate(this.world, this.random, this.blockPosFactory.offset(i4, i5, i8));
                if (i != 0) {
                    break;
                }
            }
            i3 = 0;
            while (true) {
                if (i3 < 20) {
                    i4 = this.random.nextInt(16) + 8;
                    // Three nested draws push lava lower still: 8..247, then plus 8 gives a bound
                    // of 8..254, then the final draw falls below that, so Y spans 0..253 with
                    // small values far more likely.
                    i5 = this.random.nextInt(this.random.nextInt(this.random.nextInt(240) + 8) + 8);
                    i8 = this.random.nextInt(16) + 8;
                    new DungeonFeature(Blocks.FLOWING_LAVA).generate(this.world, this.random, this.blockPosFactory.offset(i4, i5, i8));
                    ++i3;
                    if (i == 0) {
                        continue;
                    }
                }
                // Reached after 20 passes or when the flag is set; the method returns here, so any
                // code placed after the if block would run only when extraFeaturesEnabled is
                // false.
                return;
            }
        }
    }

    /**
     * Places count copies at X and Z 0..15 from the origin and Y uniform in elevation..height-1,
     * e.g. 0 and 256 give 0..255; height must exceed elevation or nextInt throws.
     */
    protected void scatterFeature(int count, WorldGenerator feature, int elevation, int height) {
        int i = ControlFlags.breakLoops;
        for (int i2 = 0; i2 < count; ++i2) {
            BlockPos blockPos = this.blockPosFactory.offset(this.random.nextInt(16), this.random.nextInt(height - elevation) + elevation, this.random.nextInt(16));
            feature.generate(this.world, this.random, blockPos);
            if (i != 0) {
                break;
            }
        }
    }

    /**
     * Sums two draws in 0..height-1, giving a triangular Y spread from elevation-height to
     * elevation+height-2 that peaks at elevation-1; height must be positive.
     */
    protected void scatterFeatureCentered(int count, WorldGenerator feature, int elevation, int height) {
        int i = ControlFlags.breakLoops;
        for (int i2 = 0; i2 < count; ++i2) {
            BlockPos blockPos = this.blockPosFactory.offset(this.random.nextInt(16), this.random.nextInt(height) + this.random.nextInt(height) + elevation - height, this.random.nextInt(16));
            feature.generate(this.world, this.random, blockPos);
            if (i != 0) {
                break;
            }
        }
    }

    /**
     * Counts and bands are fixed here: dirt and gravel up to 255, the three stone variants below
     * 80, coal below 128, iron below 64, gold below 32, redstone and diamond below 16. Lapis uses
     * the centered spread with 16 and 16, so its Y runs 0..30 and lands most often at 15.
     */
    protected void generateOres() {
        this.scatterFeature(10, this.dirtBlobFeature, 0, 256);
        this.scatterFeature(8, this.gravelBlobFeature, 0, 256);
        this.scatterFeature(10, this.dioriteFeature, 0, 80);
        this.scatterFeature(10, this.graniteFeature, 0, 80);
        this.scatterFeature(10, this.andesiteFeature, 0, 80);
        this.scatterFeature(20, this.coalOreFeature, 0, 128);
        this.scatterFeature(20, this.ironOreFeature, 0, 64);
        this.scatterFeature(2, this.goldOreFeature, 0, 32);
        this.scatterFeature(8, this.redstoneOreFeature, 0, 16);
        this.scatterFeature(1, this.diamondOreFeature, 0, 16);
        this.scatterFeatureCentered(1, this.lapisOreFeature, 16, 16);
    }
}
