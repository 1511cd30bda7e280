/*
 * One-method callback that fills an entry list from a supplied Random.
 */
package CysaRen;

import java.util.Random;

interface ChunkPopulator {
	void populate(EntryList entries, Random random);
}
