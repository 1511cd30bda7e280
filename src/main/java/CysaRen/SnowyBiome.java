package CysaRen;

import java.util.Random;

public class SnowyBiome extends Biome
{

    private boolean doubleDecorate;

    private MushroomFeature mushroomGen;
    private SphereFeature clayGen;

    private static final String nameSuffix;
    
    static
    {
         // XOR-decodes the suffix with a repeating five-value key; the first character is decoded before the length is checked
         char[] chars = "".toCharArray();
         int length = chars.length;
         int index = 0;
         while(index < length)
         {
            int key;
            switch(index % 5)
            {
               case 0:
                  key = 2;
                  break;
               case 1:
                  key = 29;
                  break;
               case 2:
                  key = 114;
                  break;
               case 3:
                  key = 107;
                  break;
               default:
                  key = 111;
            }
            chars[index] = (char)(chars[index] ^ key);
            ++index;
         }
         nameSuffix = new String(chars).intern();
    }

    public SnowyBiome(int id, boolean added) {
        super(id);
        this.mushroomGen = new MushroomFeature();
        this.clayGen = new SphereFeature(4);

        this.doubleDecorate = added;
        if(this.doubleDecorate)
        {
            this.topBlock = Blocks.grass;
        }

        this.monsterSpawns.clear();
    }

    @Override
    public void decorate(final World world, final Random rand, final BlockPos blockPos) 
    {
        int flag = Config.flag;
        if(this.doubleDecorate)
        {
            for (int i = 0; i < 3; i++) {
                int x = rand.nextInt(16) + 8;
                int z = rand.nextInt(16) + 8;
                this.mushroomGen.generate(world, rand, world.getHeight(blockPos.offset(x, 0, z)));
                if(flag != 0)
                {
                     break;
                }
            }

            for (int i = 0; i < 2; i++) {
                int x = rand.nextInt(16) + 8;
                int z = rand.nextInt(16) + 8;
                this.clayGen.generate(world, rand, world.getHeight(blockPos.offset(x, 0, z)));
                if(flag != 0)
                {
                     break;
                }
            }
        }

        super.decorate(world, rand, blockPos);
    }

    @Override
    public AbstractTargetGoal getRandomTree(final Random rand) {
        return new FallbackGrass(false);
    }

    @Override
    protected Biome createMutation(final int id) 
    {
        final Biome biome = new SnowyBiome(id, true).setColor(13828095, true).setName(this.biomeName + nameSuffix).setClimate(0.0f, 0.5f).setHeight(new Vector2(this.baseHeight + 0.1f, this.heightVariation + 0.1f));

        biome.baseHeight = this.baseHeight + 0.3f;
        biome.heightVariation = this.heightVariation + 0.4f;

        return biome;
    }
}
