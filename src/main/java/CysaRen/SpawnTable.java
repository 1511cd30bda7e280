/*
 * Biome that empties all four inherited spawn lists, then fills only the passive list with three
 * entity entries.
 */
package CysaRen;

public class SpawnTable extends Biome
{
	
	public SpawnTable(int i)
	{
        super(i);
        // Clearing first drops whatever the base constructor added to these lists.
        passiveSpawns.clear();
        monsterSpawns.clear();
        ambientSpawns.clear();
        waterSpawns.clear();
        passiveSpawns.add(new TypeLabel(HostileMob.class, 50, 4, 4));
        passiveSpawns.add(new TypeLabel(ChargedMob.class, 100, 4, 4));
        passiveSpawns.add(new TypeLabel(Zombie.class, 1, 4, 4));
}
	
	

}
