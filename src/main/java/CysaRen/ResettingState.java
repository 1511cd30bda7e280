/*
 * Sets up a bare biome: no monster spawns, one block for surface and filler, and no trees,
 * flowers, grass or mushrooms.
 */
package CysaRen;

public class ResettingState extends Biome
{
    public ResettingState(final int id)
    {
        super(id);
        this.monsterSpawns.clear();
        this.topBlock=Blocks.fillBlock;
        this.fillerBlock=Blocks.fillBlock;
        this.decorator.treeAttemptCount=-999;
        this.decorator.flowerCount=0;
        this.decorator.grassCount=0;
        this.decorator.mushroomCount=0;
    }
}
