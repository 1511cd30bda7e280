/*
 * Defines a biome with every spawn list emptied except one passive Creature entry, groundBlock as
 * top and filler, a SurfaceDecorator, and light level 0 for any input.
 */
package CysaRen;

public class EntityTypeRegistry
  extends Biome
{
  public EntityTypeRegistry(int id)
  {
    super(id);
    this.passiveSpawns.clear();
    this.monsterSpawns.clear();
    this.ambientSpawns.clear();
    this.waterSpawns.clear();
    this.passiveSpawns.add(new TypeLabel(Creature.class, 10, 4, 4));
    this.topBlock = Blocks.groundBlock;
    this.fillerBlock = Blocks.groundBlock;
    this.decorator = new SurfaceDecorator();
  }
  
  @Override
  public int getLightLevel(float paramFloat)
  {
    return 0;
  }
}
