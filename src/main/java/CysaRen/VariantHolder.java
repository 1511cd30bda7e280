/*
 * Builds a three-int key from an id, an IntHolder's value and a zero; the constants supply the
 * values 1 to 4.
 */
package CysaRen;

public class VariantHolder
        extends TripleIntKey {

    public static final IntHolder VARIANT_ONE = new IntHolder(1);
    public static final IntHolder VARIANT_THREE = new IntHolder(3);
    public static final IntHolder VARIANT_FOUR = new IntHolder(4);
    public static final IntHolder VARIANT_TWO = new IntHolder(2);

    public VariantHolder(final int id, final IntHolder variantHolder) {
        super(id, IntHolder.getValue(variantHolder), 0);
    }

}
