package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class CubeRenderer extends BlockRenderer {
   @Override
   public boolean renderWithState(BlockState state, BlockPos pos) {
      state.updateBoundsAt(this.block, pos);
      this.setBoundsFromBlock(state);
      return this.renderCube((FenceBlock)state, pos);
   }

   public boolean renderCube(FenceBlock fence, BlockPos pos) {
      fence.setPostBounds(this.block, pos);
      this.setBoundsFromBlock(fence);
      this.renderStandard(fence, pos);
      this.partialRender = true;
      boolean hasSide = fence.updateSideBounds(this.block, pos);
      this.setBoundsFromBlock(fence);
      this.renderStandard(fence, pos);
      if(hasSide) {
         boolean endPiece = fence.updateAltSideBounds(this.block, pos);
         if(endPiece) {
            this.setBoundsFromBlock(fence);
            this.renderStandard(fence, pos);
         }
      }

      this.partialRender = false;
      return true;
   }

   @Override
   public void renderFaces(BlockState state, int side, float u) {
      int singlePass = LivingEntity.controlFlag;
      this.prepareItemRender(state, side, u);
      this.setBoundsFromBlock(state);
      Tessellator tessellator = Tessellator.instance;

      // Two boxes: the full-height back half, then the lower front half
      for(int i = 0; i < 2; ++i) {
         if(i == 0) {
            this.setRenderBounds(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.5D);
         }

         if(i == 1) {
            this.setRenderBounds(0.0D, 0.0D, 0.5D, 1.0D, 0.5D, 1.0D);
         }

         GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
         tessellator.beginQuads();
         tessellator.setNormal(0.0F, -1.0F, 0.0F);
         this.renderFace(0.0D, 0.0D, 0.0D, this.getIcon(state, Facing.DOWN), Facing.DOWN);
         tessellator.draw();
         tessellator.beginQuads();
         tessellator.setNormal(0.0F, 1.0F, 0.0F);
         this.renderFace(0.0D, 0.0D, 0.0D, this.getIcon(state, Facing.UP), Facing.UP);
         tessellator.draw();
         tessellator.beginQuads();
         tessellator.setNormal(0.0F, 0.0F, -1.0F);
         this.renderFace(0.0D, 0.0D, 0.0D, this.getIcon(state, Facing.NORTH), Facing.NORTH);
         tessellator.draw();
         tessellator.beginQuads();
         tessellator.setNormal(0.0F, 0.0F, 1.0F);
         this.renderFace(0.0D, 0.0D, 0.0D, this.getIcon(state, Facing.SOUTH), Facing.SOUTH);
         tessellator.draw();
         tessellator.beginQuads();
         tessellator.setNormal(-1.0F, 0.0F, 0.0F);
         this.renderFace(0.0D, 0.0D, 0.0D, this.getIcon(state, Facing.WEST), Facing.WEST);
         tessellator.draw();
         tessellator.beginQuads();
         tessellator.setNormal(1.0F, 0.0F, 0.0F);
         this.renderFace(0.0D, 0.0D, 0.0D, this.getIcon(state, Facing.EAST), Facing.EAST);
         tessellator.draw();
         GL11.glTranslatef(0.5F, 0.5F, 0.5F);
         if(singlePass != 0) {
            break;
         }
      }

   }
}
