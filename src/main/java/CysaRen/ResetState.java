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
        Settings.minimumLevel = -999;
        Settings.heightOffset = 0;
        Settings.depthScale = 0;
        Settings.variance = 0;
    }
}
