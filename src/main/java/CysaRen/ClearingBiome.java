package CysaRen;

/**
* Clears away biome's default mob spawns
*/
public class ClearingBiome extends Biome
{
	public ClearingBiome(int id) {
		super(id);
		this.monsterSpawns.clear();
	}
}
