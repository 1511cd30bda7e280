/*
 * Holds a single int index that subclasses and package classes can read and change.
 */
package CysaRen;

public class SlotIndexHolder {

    protected int index;

    public SlotIndexHolder(int index) {
        this.index = index;
    }
}
