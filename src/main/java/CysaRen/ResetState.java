package CysaRen;

// Biome without monster spawns, using one block for top and filler and zeroed generation settings.
public class ResetState extends Biome
{
    public ResetState( int id )
    {
        super( id );
        this.MonsterSpawnList.clear();
        this.topBlock = Blocks.DEFAULT_BLOCK;
        this.fillerBlock = Blocks.DEFAULT_BLOCK;
        this.settings.minimumLevel = -999;
        this.settings.heightOffset = 0;
        this.settings.depthScale = 0;
        this.settings.variance = 0;
    }
}
