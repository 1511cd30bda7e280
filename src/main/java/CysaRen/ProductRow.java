package CysaRen;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.Map;

/**
 * One combination of a {@link ProductTable}: a value for each dimension, linked to the combinations
 * that differ from it in one dimension only.
 */
public class ProductRow implements DataProvider {
    public final Map key;
    private final Table neighbors = HashBasedTable.create();

    public ProductRow(Map key) {
        this.key = key;
    }

    @Override
    public Object resolve(ClassInfo dimension) {
        return this.key.get(dimension);
    }

    @Override
    public Map getMappings() {
        return this.key;
    }

    /** Links the combination reached from this one by giving the dimension the other option. */
    public void setNeighbor(ClassInfo dimension, Object option, DataProvider neighbor) {
        this.neighbors.put(dimension, option, neighbor);
    }
}
