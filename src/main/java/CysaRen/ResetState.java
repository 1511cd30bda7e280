package CysaRen;

// Biome without monster spawns, using one block for top and filler and zeroed generation settings.
public class ResetState extends Biome
{
    public ResetState( int id )
    {
        super( id );
        this.monsterSpawns.clear();
        this.topBlock = Blocks.DEFAULT_BLOCK;
        this.fillerBlock = Blocks.DEFAULT_BLOCK;
        this.decorator.treeAttemptCount = -999;
        this.decorator.flowerCount = 0;
        this.decorator.grassCount = 0;
        this.decorator.mushroomCount = 0;
    }
}
