/*
 * Maps the low two bits of a flag word to a horizontal Facing for block-state subclasses.
 */
package CysaRen;

public abstract class AbstractItemContainerCommand extends BlockState {

    protected AbstractItemContainerCommand(RenderStateBuilder states) {
        super(states);
    }

    public static Facing fromFlags(int flags) {
        int horizontalIndex = flags & 0x3;
        return Facing.fromHorizontal(horizontalIndex);
    }
}
