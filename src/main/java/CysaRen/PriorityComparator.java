/*
 * Orders entries for the owning builder. A PriorityEntry sorts after an Enchantment, and any other
 * pair sorts by size, largest first.
 */
package CysaRen;

import java.util.Comparator;

class PriorityComparator implements Comparator {
    final RecipeBuilder owner;

    PriorityComparator(RecipeBuilder group) {
        owner = group;
    }

    public int comparePriority(ChunkSource parBiome, ChunkSource parBiome1) {
        if(parBiome instanceof PriorityEntry && parBiome1 instanceof Enchantment) {
            return 1;
        } else if(parBiome1 instanceof PriorityEntry && parBiome instanceof Enchantment) {
            return -1;
        } else {
            // Sorts by descending size. For sizes 5 and 3, the second entry's 3 is less than the
            // first's 5, so the method returns -1 and the size-5 entry comes first. Equal sizes
            // return 0.
            return parBiome1.getSize() < parBiome.getSize()?-1:(parBiome1.getSize() > parBiome.getSize()?1:0);
        }
    }

    @Override
    public int compare(Object p_compare_1_, Object p_compare_2_) {
        // A non-ChunkSource argument throws ClassCastException here.
        return this.comparePriority((ChunkSource)p_compare_1_, (ChunkSource)p_compare_2_);
    }
}
