/*
 * Structure generator that places dungeon-level starts in randomly chosen chunks. The per-chunk
 * chance starts at 0.004 and a settings map may replace it. The structure name and the settings
 * key come from a two-entry table built when the class loads. canSpawnStructure first rolls that
 * chance, then prefers chunks farther from the origin.
 */
package CysaRen;

import java.util.Iterator;
import java.util.Map;

public class RandomChancePathGoal extends StructureGenerator {
	private double chance;
	private static final String lookupNames[];
	
	public RandomChancePathGoal() {
        super();
        // 0.004 lets about 4 chunks in 1000 pass the first roll.
        chance = 0.004D;
    }

    @Override
    public String getStructureName()
    {
        // Entry 0 of the table is the structure name; entry 1 is the settings key.
        return lookupNames[0];
    }

    public RandomChancePathGoal(Map map)
    {
        super();
        chance = 0.004D;
        int guard = Config.flowFlag;
        Map.Entry entry;
        for(Iterator iterator = map.entrySet().iterator(); iterator.hasNext();){
        	entry = (Map.Entry)iterator.next();
            try {
            	if(((String)entry.getKey()).equals(lookupNames[1])) {
                    // The value is parsed with the current chance given as the fallback.
                    chance = MathHelper.parseDoubleOrDefault((String)entry.getValue(), chance);
                }
			} catch (FormattedArgumentException e) {
				throw e;
			}
            // when the flag is set, only the first entry is read
            if (guard != 0) {
                break;
            }
        }

    }

    @Override
    protected boolean canSpawnStructure(int chunkX, int chunkZ)
    {
    	try {
    		if(random.nextDouble() < chance) {
    			try {
    				// Example: chunk (10, -30) gives distance 30, so nextInt(80), which yields 0
    				// to 79, passes 30 times in 80. Chunk (0, 0) never passes, and chunks 80 or
    				// more from the origin on either axis always pass.
    				if(random.nextInt(80) < Math.max(Math.abs(chunkX), Math.abs(chunkZ))) {
                        return true;
                    } else {
                        return false;
                    }
				} catch (FormattedArgumentException e) {
					throw e;
				}
    		} else {
                return false;
            }
		} catch (FormattedArgumentException e) {
			throw e;
		}
    }

    @Override
    protected ModelGroup createStructureStart(int chunkX, int chunkZ)
    {
        // Each start gets this generator's world and random source plus the chunk coordinates.
        return new DungeonLevel(world, random, chunkX, chunkZ);
    }

    static 
    {
        String[] encoded = { "", "" };
        String[] names = new String[2];
        // each name is stored XOR-masked with a five-character key
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int index = 0;
            // an empty text has nothing to decode
            while (index < chars.length) {
                int key;
                switch (index % 5) {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 94;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 127;
                    break;
                default:
                    key = 9;
                    break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            }
            // Decoded names are interned before they are stored in the table.
            names[n] = new String(chars).intern();
        }
        lookupNames = names;
    }
}
