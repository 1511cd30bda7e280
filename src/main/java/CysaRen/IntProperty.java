package CysaRen;

import com.google.common.collect.Sets;

import java.util.Collection;

/** A block-state property taking the whole numbers from a least to a greatest value. */
public class IntProperty extends AbstractProperty {
    private final int min;
    private final int max;

    protected IntProperty(String name, int min, int max) {
        super(name, Integer.class);
        this.min = min;
        this.max = max;
    }

    @Override
    public Collection getMembers() {
        Collection values = Sets.newHashSet();
        for (int value = this.min; value <= this.max; ++value) {
            values.add(value);
        }
        return values;
    }

    public static IntProperty create(String name, int min, int max) {
        return new IntProperty(name, min, max);
    }
}
