package CysaRen;

public class ResettingState extends Biome
{
    public ResettingState(final int integra)
    {
        super(integra);
        this.monsterSpawns.clear();
        this.topBlock=Blocks.fillBlock;
        this.middleBlock=Blocks.fillBlock;
        Settings.waterColorOverride=-999;
        Settings.temperatureOverride=0;
        Settings.rainfallOverride=0;
        Settings.foliageOverride=0;
    }
}
