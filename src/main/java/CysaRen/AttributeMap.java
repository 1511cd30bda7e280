/*
 * Holds a named set of integer values keyed by an int op in a Guava hash map, where ops never set
 * read as 0. The owner, enabled flag and output creation are fixed stubs.
 */
package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;

public class AttributeMap extends AbstractAttributes implements Toggleable {

    private String name;
    /**
     * Raw map: keys and values are autoboxed Integers, so getValue casts each stored value back to
     * Integer.
     */
    private Map values = Maps.newHashMap();

    public AttributeMap(String name, ComponentHolder holder, int op) {
        super(holder, op);
        this.name = name;
    }

    @Override
    public int getValue(int op) {
        try {
            // A missing key gives 0 instead of null, so getValue(4) on an empty map returns 0.
            return values.containsKey(op) ? (Integer) values.get(op) : 0;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    @Override
    public void setValue(int op, int value) {
        values.put(op, value);
    }

    @Override
    public int getValueCount() {
        // Setting the same op twice replaces its value and leaves the count unchanged.
        return values.size();
    }

    @Override
    public boolean isEnabled2() {
        return false;
    }

    @Override
    public void setOwner(StringTag tag) {

    }

    @Override
    public StringTag getOwner() {
        return StringTag.EMPTY;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public PlayerEntity createOutput(PlayerInventory inventory, Player player) {
        throw new UnsupportedOperationException();
    }
}
