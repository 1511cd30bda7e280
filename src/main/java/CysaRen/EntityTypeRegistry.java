package CysaRen;

public class EntityTypeRegistry
  extends Biome
{
  public EntityTypeRegistry(int paramInt)
  {
    super(paramInt);
    this.passiveSpawnList.clear();
    this.monsterSpawnList.clear();
    this.ambientSpawnList.clear();
    this.waterSpawnList.clear();
    this.passiveSpawnList.add(new TypeLabel(Creature.class, 10, 4, 4));
    this.topBlock = Blocks.groundBlock;
    this.fillerBlock = Blocks.groundBlock;
    this.settings = new SurfaceDecorator();
  }
  
  @Override
  public int getLightLevel(float paramFloat)
  {
    return 0;
  }
}
