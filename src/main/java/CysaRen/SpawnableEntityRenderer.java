package CysaRen;

public class SpawnableEntityRenderer extends ProjectileItemRenderer {
    public SpawnableEntityRenderer(RenderManager renderManager) {super(renderManager);}
    protected void renderBlock(SpawnableEntity entity, float partialTicks, BlockState blockState, int brightness) {
        super.renderHeldItem(entity, partialTicks, blockState, brightness);
        if (blockState == Blocks.OVERLAY) {
            OverlayHelper.draw(entity.getController(), entity.posX, entity.posY, entity.posZ, partialTicks);
        }
    }

    @Override
    protected void renderHeldItem(GameState gameState, float f, BlockState blockState, int brightness){
        this.renderBlock((SpawnableEntity)gameState, f, blockState, brightness);
    }
}
