/*
 * Pairs a parent unit with a second index, handing the parent's own index to the superclass during
 * construction.
 */
package CysaRen;

public class SlotEntry extends SlotIndexHolder
{
    public final BaseUnit parent;
    public final int index2;
    
    public SlotEntry(final BaseUnit parent, final int index2) {
        super(parent.getIndex());
        this.parent = parent;
        this.index2 = index2;
    }
}
