package CysaRen;

/** Draws a chest of one kind: the lidded chest's model with the texture of its kind. */
public class ExtendedBlockEntityRenderer extends ChestLidRenderer {
    private static final NamespacedId plainTexture = new NamespacedId("textures/chest.png");
    private static final NamespacedId secondTexture = new NamespacedId("textures/second_chest.png");

    @Override
    protected NamespacedId getTexture(ChestLidEntity chest) {
        return ((HandSlot)chest).chestKind == 1 ? secondTexture : plainTexture;
    }
}
