/*
 * Pairs a RangeSpec with a numeric id, and on every copy or getValue call returns a new RangeSpec
 * constructed from the stored one.
 */
package CysaRen;

public class ItemSnapshot implements IdentifiedValue {
    private final RangeSpec source;
    private final int index;

    ItemSnapshot(RangeSpec source, int index){
        this.source = source;
        this.index = index;
    }

    @Override
    public int getId() {
        return index;
    }

    public RangeSpec copy(){
        return new RangeSpec(source);
    }

    @Override
    public Object getValue() {
        return copy();
    }
}
