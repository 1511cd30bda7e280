/*
 * Defines a biome whose integer variant (the code checks 0 to 3) changes its decoration counts,
 * colors, climate, tree choice, flowers, extra decoration and grass tint. The constructor sets the
 * decorator counts that the base decoration pass reads. decorate runs its own passes first and
 * then delegates to super.decorate. Its variant-3 grid pass draws features from getRandomTree.
 * createMutation builds a variant-1 instance when the base id is FOREST and hands every other id
 * to one of two wrapper types.
 */
package CysaRen;

import java.util.Random;

public class VariantBiome extends Biome {

    private int variant;

    protected static final BirchTreeFeature mossFeature;
    protected static final BirchTreeFeature plainPatch;
    protected static final GrassFeature grassFeature;

    private static final String name;


    /**
     * Defaults are 10 tree attempts and 2 grass, which variant 1 overrides. The climate for
     * variant 2 is set after the shared setClimate call, so it replaces 0.7/0.8 with 0.6/0.6.
     */
    public VariantBiome(int id, int variant) {
        super(id);
        this.variant = variant;
        this.decorator.treeAttemptCount = 10;
        this.decorator.grassCount = 2;
        if (this.variant == 1) {
            this.decorator.treeAttemptCount = 6;
            this.decorator.flowerCount = 100;
            this.decorator.grassCount = 1;
        }
        setFillColor(5159473);
        setClimate(0.7F, 0.8F);

        if (this.variant == 2) {
            shadeColor = 353825;
            color = 3175492;
            setClimate(0.6F, 0.6F);
        }
        if (this.variant == 0) {
            monsterSpawns.add(new TypeLabel(Passenger.class, 5, 4, 4));
        }
        if (this.variant == 3)
            this.decorator.treeAttemptCount = -999;
    }

    @Override
    protected Biome setColor(int color, boolean flag) {
        if (variant == 2) {
            shadeColor = 353825;
            this.color = color;
            // The 0xFEFEFE mask clears the low bit of each RGB byte, so the shift halves every
            // channel without carrying bits into the neighbouring channel.
            if (flag) shadeColor = (shadeColor & 16711422) >> 1;
            return this;
        } else
            return super.setColor(color, flag);
    }

    @Override
    public AbstractTargetGoal getRandomTree(Random rand) {
        if (variant == 3) {
            // Variant 3 returns grass two times in three; otherwise it falls through to the normal
            // choice below.
            if (rand.nextInt(3) > 0) {
                return grassFeature;
            }
        }
        // Variant 2 always gets plainPatch; other variants get it one time in five and treeFeature
        // otherwise.
        if (variant == 2 || rand.nextInt(5) == 0) {
            return plainPatch;
        }
        return treeFeature;
    }

    @Override
    public String pickRandomFlower(Random random, BlockPos pos) {
        if (variant != 1) return super.pickRandomFlower(random, pos);
        else {

            // Noise in [-1,1] maps to [0,1] via (1+n)/2, and the clamp to 0.9999 keeps the index
            // below the array length. For example, n=0.5 gives 0.75, and with 4 names that is
            // index 3.
            int index = (int) (MathHelper.clamp((1.0 + PLANT_NOISE.noise((double) pos.getX() / 48.0D, (double) pos.getZ() / 48.0D)) / 2.0D, 0.0D, 0.9999D) * (double) BiomeNames.names.length);
            if (index == 1) index = 0;

            return BiomeNames.names[index];
        }
    }

    @Override
    public void decorate(World world, Random random, BlockPos pos) {

        if (variant == 3) {
            // This 4x4 grid places one feature per cell at offsets gridX*4+9 plus 0 to 2. For
            // example, gridX=3 gives 21 to 23. Each cell has a 1-in-20 chance of a mushroom and
            // otherwise gets a feature from getRandomTree.
            for (int gridX = 0; gridX < 4; ++gridX) {
                for (int gridZ = 0; gridZ < 4; ++gridZ) {
                    int offsetX = gridX * 4 + 1 + 8 + random.nextInt(3);
                    int offsetZ = gridZ * 4 + 1 + 8 + random.nextInt(3);
                    BlockPos target = world.getTopPos(pos.offset(offsetX, 0, offsetZ));
                    if (random.nextInt(20) == 0) {
                        MushroomFeature mushroom = new MushroomFeature();
                        mushroom.generate(world, random, target);
                    } else {
                        AbstractTargetGoal feature = this.getRandomTree(random);
                        // reset runs before each generate because the feature objects are static
                        // and reused, and tick runs only after a successful generate.
                        feature.reset();
                        if (feature.generate(world, random, target)) {
                            feature.tick(world, random, target);
                        }
                    }
                }
            }
        }


        // This gives a value from -3 to 1, so most variants make at most one attempt, and only
        // when nextInt returns 4. Variant 1 ranges from -1 to 3.
        int attempts = random.nextInt(5) - 3;

        if (variant == 1) attempts += 2;
        for (int attempt = 0; attempt < attempts; ++attempt) {
            int type = random.nextInt(3);

            if (type == 0) {
                doublePlantFeature.setBlockId(1);
            } else if (type == 1) {
                doublePlantFeature.setBlockId(4);
            } else if (type == 2) {
                doublePlantFeature.setBlockId(5);
            }

            // try up to five random spots until one generation succeeds
            for (int tries = 0; tries < 5; ++tries) {
                int offsetX = random.nextInt(16) + 8;
                int offsetZ = random.nextInt(16) + 8;
                // The height is drawn below the column's top plus 32.
                int y = random.nextInt(world.getTopPos(pos.offset(offsetX, 0, offsetZ)).getY() + 32);
                if (doublePlantFeature.generate(world, random, new BlockPos(pos.getX() + offsetX, y, pos.getZ() + offsetZ))) {
                    break;
                }
            }
        }
        // The base decorator runs last, using the counts set in the constructor.
        super.decorate(world, random, pos);
    }

    @Override
    public int getGrassColor(BlockPos pos) {
        int c1 = super.getGrassColor(pos);
        if (variant == 3) {
            int c2 = 0x28340A;
            // This averages each channel with 0x28340A, using the same mask-and-shift as setColor.
            c1 = ((c1 & 0xFEFEFE) + (c2 & 0xFEFEFE)) >> 1;
        }
        return c1;
    }

    @Override
    protected Biome createMutation(int id) {
        if (this.id == Biome.FOREST.id) {
            VariantBiome sp = new VariantBiome(id, 1);
            // The mutation keeps the base height and adds 0.2 to its variation.
            sp.setHeight(new Vector2(baseHeight, heightVariation + 0.2F));
            sp.setName(name);
            sp.setColor(6976549, true);
            sp.setFillColor(8233509);
            return sp;
        }
        else if (this.id == Biome.BIRCH_FOREST.id || this.id == Biome.BIRCH_FOREST_HILLS.id) {
            return new CoinFlipSelector(this, id, this);
        }
        return new RandomTickTask(this, id, this);
    }

    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 82;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 36;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        name = new String(chars).intern();

        // These features are static, so all instances share them.
        mossFeature = new BirchTreeFeature(false, 7, 2, 2, false);
        plainPatch = new BirchTreeFeature(false, 6, 2, 2, false);
        grassFeature = new GrassFeature(false);
    }
}
