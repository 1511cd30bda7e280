package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class ItemEntityRenderer extends EntityRenderer
{
   public ItemEntityRenderer(RenderManager renderManager) {
      super(renderManager);
      this.shadowSize = 0.5F;
   }

   public void render(EntityFallingBlock entity, double x, double y, double z, float yaw, float partialTicks) {
      World world = entity.getWorld();
      BlockState state = entity.getColor();
      BlockPos pos = new BlockPos(entity);
      int blockX = pos.getX();
      int blockY = pos.getY();
      int blockZ = pos.getZ();
      // Nothing to draw once the block has landed at its position
      if (state == null || state == world.getBlockState(pos)) {
         return;
      }

      BlockRendererDispatcher dispatcher = GameClient.getInstance().getBlockRendererDispatcher();
      GL11.glPushMatrix();
      GL11.glTranslatef((float)x, (float)y, (float)z);
      this.bindEntityTexture(entity);
      GL11.glDisable(2896);
      boolean useBlockRenderer = true;
      if (state instanceof ModelledBlock || state instanceof ShapedBlock) {
         TessellatorBlockRenderer tessellatorRenderer = (TessellatorBlockRenderer)dispatcher.getRenderer(state, entity.world, null, null);
         Tessellator tessellator = Tessellator.instance;
         tessellator.beginQuads();
         tessellator.setFormat(VertexFormats.BLOCK);
         tessellator.setOffset((double)(-blockX - 0.5F), (double)(-blockY), (double)(-blockZ - 0.5F));
         tessellatorRenderer.setWorld(world);
         tessellatorRenderer.renderBlockAt(state, pos);
         tessellator.setOffset(0.0D, 0.0D, 0.0D);
         tessellator.draw();
         useBlockRenderer = Config.fastRender != 0;
      }

      if (useBlockRenderer && state.getRenderType() != -1) {
         BlockRenderer renderer = dispatcher.getRenderer(state, entity.world, null, null);
         renderer.prepare(state);
         renderer.render(state, world, pos, entity.world);
      }

      GL11.glEnable(2896);
      GL11.glPopMatrix();
   }

   protected NamespacedId getTexture(EntityFallingBlock entity) {
      return HeadTextures.BLOCK_SHEET;
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.getTexture((EntityFallingBlock)entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.render((EntityFallingBlock)entity, x, y, z, yaw, partialTicks);
   }

}
