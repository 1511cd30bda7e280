/*
 * Draws one of three prebuilt entities at the origin through the shared EntityRenderDispatcher,
 * chosen by comparing the block state by identity. Blocks.overlayBlock selects overlayTexture,
 * Blocks.secondBlock selects secondSlot, and any other state selects firstSlot.
 */
package CysaRen;

public class HandRenderer {
    /**
     * Shared instance; its entity fields are created once and reused on every render call.
     */
    public static HandRenderer instance = new HandRenderer();
    private HandSlot firstSlot = new HandSlot(0);
    private HandSlot secondSlot = new HandSlot(1);
    private ChestLidEntity overlayTexture = new ChestLidEntity();

    public void renderSlots(BlockState state, int slot, float partialTicks) {
        int flag = Config.debugFlag;
        try {
            if (state == Blocks.overlayBlock) {
                EntityRenderDispatcher.instance.draw(overlayTexture, 0.0D, 0.0D, 0.0D, 0.0F);
                // With debugFlag 0 the method ends after the overlay draw. With any other value it
                // goes on to the next checks and also draws firstSlot.
                if (flag == 0) return;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        try {
            if (state == Blocks.secondBlock) {
                EntityRenderDispatcher.instance.draw(secondSlot, 0.0D, 0.0D, 0.0D, 0.0F);
                if (flag == 0) return;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        EntityRenderDispatcher.instance.draw(firstSlot, 0.0D, 0.0D, 0.0D, 0.0F);
    }
}
