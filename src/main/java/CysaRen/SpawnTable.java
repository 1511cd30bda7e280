package CysaRen;

public class SpawnTable extends Biome
{
	
	public SpawnTable(int i)
	{
        super(i);
        passiveSpawnList.clear();
        monsterSpawnList.clear();
        ambientSpawns.clear();
        waterSpawns.clear();
        passiveSpawnList.add(new SpawnEntry(HostileMob.class, 50, 4, 4));
        passiveSpawnList.add(new SpawnEntry(HostileMob2.class, 100, 4, 4));
        passiveSpawnList.add(new SpawnEntry(Zombie.class, 1, 4, 4));
}
	
	

}
