/*
 * Builds every combination of the members of the given ClassInfo dimensions and stores each one as
 * a ProductRow under its key. After enumeration, each row is linked, for each dimension and each
 * other member of it, to the row found under the copied mapping with that single value replaced.
 * The constructor runs the whole build. lookup then returns the stored row for a key, or null when
 * none matches.
 */
package CysaRen;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

public class ProductTable {

    private final ClassInfo[] dimensions;
    private final Map combinations = Maps.newHashMap();

    public ProductTable(ClassInfo... dimensions) {
        this.dimensions = dimensions;
        build();
    }

    protected void build() {
        int[] counters = new int[dimensions.length];
        Object[][] values = new Object[dimensions.length][];
        for (int i = 0; i < dimensions.length; i++) {
            Collection options = dimensions[i].getMembers();
            values[i] = options.toArray(new Object[options.size()]);
        }

        // With no dimensions nothing is stored. Otherwise the do-while records the starting
        // all-zero counters before the first advance, so each combination is stored once.
        if (counters.length > 0) {
            do {
                ProductRow row = currentCombination(counters, values);
                combinations.put(row.key, row);
            } while (advance(0, counters, values));
        }

        // link every combination to those that differ from it in exactly one dimension
        for (DataProvider entry : (Collection<DataProvider>) combinations.values()) {
            for (ClassInfo dim : dimensions) {
                for (Object option : dim.getMembers()) {
                    if (option != entry.resolve(dim)) {
                        Map subdim = Maps.newHashMap(entry.getMappings());
                        subdim.put(dim, option);
                        ((ProductRow) entry).setNeighbor(dim, option, (DataProvider) combinations.get(subdim));
                    }
                }
            }
        }
    }

    /**
     * Maps each dimension to the member its counter currently selects.
     */
    protected ProductRow currentCombination(int[] counters, Object[][] values) {
        Map map = Maps.newHashMap();
        for (int i = 0; i < dimensions.length; i++) {
            map.put(dimensions[i], values[i][counters[i]]);
        }
        return new ProductRow(map);
    }

    // odometer-style increment; returns false once every combination has been visited
    protected boolean advance(int index, int[] counters, Object[][] values) {
        // Counters work like digits with index 0 lowest. With sizes {2,3}, {1,0} becomes {0,1}.
        // {1,2} wraps both counters to {0,0} and returns false, which ends the build loop.
        counters[index]++;

        if (counters[index] < values[index].length) {
            return true;
        }

        counters[index] = 0;
        if (index + 1 < counters.length) {
            if (advance(index + 1, counters, values)) {
                return true;
            }
        }
        return false;
    }

    public DataProvider lookup(Map mapping) {
        return (DataProvider) combinations.get(mapping);
    }

}
