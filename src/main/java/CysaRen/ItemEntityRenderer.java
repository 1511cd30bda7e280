/*
 * Draws a falling-block entity, skipping it when it carries no block state or when the world
 * already holds that same state at its position. Otherwise the item renderer draws the block,
 * first as tessellated geometry for shaped states and then, when allowed, as a lit box. A GL
 * capability is turned off and the matrix pushed before drawing, and both are restored at the end.
 */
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

      ItemRenderer dispatcher = GameClient.getInstance().getItemRenderer();
      GL11.glPushMatrix();
      GL11.glTranslatef((float)x, (float)y, (float)z);
      this.bindEntityTexture(entity);
      GL11.glDisable(2896);
      boolean useBlockRenderer = true;
      if (dispatcher.isShaped(state)) {
         Tessellator tessellator = Tessellator.instance;
         tessellator.beginQuads();
         tessellator.setCommandList(ShapePresets.standardShapes);
         // Moves world-space vertices to the entity origin, centred in x and z. A block at (10,
         // 64, -3) gets the offset (-10.5, -64, 2.5), so its x runs from -0.5 to 0.5.
         tessellator.setOffset((double)(-blockX - 0.5F), (double)(-blockY), (double)(-blockZ - 0.5F));
         dispatcher.renderBlock(state, pos, world);
         // Reset before drawing so later users of the shared tessellator do not inherit the
         // offset.
         tessellator.setOffset(0.0D, 0.0D, 0.0D);
         tessellator.draw();
         // After a shaped draw, the box pass also runs only when Config.fastRender is nonzero.
         useBlockRenderer = Config.fastRender != 0;
      }

      if (useBlockRenderer && state.getRenderType() != -1) {
         // drawn as its box lit like the entity, standing on the entity's position
         GL11.glTranslatef(0.0F, 0.5F, 0.0F);
         dispatcher.renderBlockAsItem(state, 0, entity.getBrightness(partialTicks));
      }

      GL11.glEnable(2896);
      GL11.glPopMatrix();
   }

   /**
    * Returns the same sheet for every entity, whatever block it carries.
    */
   protected NamespacedId getTexture(EntityFallingBlock entity) {
      return HeadTextures.BLOCK_SHEET;
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      // The cast throws ClassCastException for any entity that is not an EntityFallingBlock.
      return this.getTexture((EntityFallingBlock)entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.render((EntityFallingBlock)entity, x, y, z, yaw, partialTicks);
   }

}
