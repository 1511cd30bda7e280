/*
 * Renders a block as a post box followed by one or two side boxes, and renders it as an item as
 * two boxes drawn face by face in unit space. renderBlock first syncs the state's bounds, then
 * renderCube repeatedly asks the block for new bounds, copies them into the renderer with
 * setBoundsFromState and draws a standard block. The forceAllFaces flag is raised only for the
 * side boxes and cleared before returning. The item path wraps each box in a pair of half-unit
 * translates so the shape is centred on the origin while drawn.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class CubeRenderer extends BlockRenderer {
   @Override
   public boolean renderBlock(BlockState state, BlockPos pos) {
      state.updateBounds(this.blockAccess, pos);
      this.setBoundsFromState(state);
      // The cast means any state routed here must be a FenceBlock, otherwise a ClassCastException
      // is thrown.
      return this.renderCube((FenceBlock)state, pos);
   }

   public boolean renderCube(FenceBlock fence, BlockPos pos) {
      fence.setPostBounds(this.blockAccess, pos);
      this.setBoundsFromState(fence);
      this.renderStandardBlock(fence, pos);
      // Raised only after the post is drawn, so the side boxes have every face drawn while the
      // post does not.
      this.forceAllFaces = true;
      // The first side box is drawn whatever this returns; the result only gates whether a second
      // side box is tried.
      boolean hasSide = fence.updateSideBounds(this.blockAccess, pos);
      this.setBoundsFromState(fence);
      this.renderStandardBlock(fence, pos);
      if(hasSide) {
         boolean endPiece = fence.updateAltSideBounds(this.blockAccess, pos);
         if(endPiece) {
            this.setBoundsFromState(fence);
            this.renderStandardBlock(fence, pos);
         }
      }

      // Cleared so later renders are not forced to draw all faces; the method reports true on
      // every path.
      this.forceAllFaces = false;
      return true;
   }

   @Override
   public void renderBlockAsItem(BlockState state, int side, float u) {
      // A non-zero flag makes the loop stop after its first pass, so only the full-height back
      // half is drawn.
      int singlePass = LivingEntity.controlFlag;
      this.prepareItemRender(state, side, u);
      this.setBoundsFromState(state);
      Tessellator tessellator = Tessellator.instance;

      // Two boxes: the full-height back half, then the lower front half
      for(int i = 0; i < 2; ++i) {
         if(i == 0) {
            this.setRenderBounds(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.5D);
         }

         if(i == 1) {
            this.setRenderBounds(0.0D, 0.0D, 0.5D, 1.0D, 0.5D, 1.0D);
         }

         // Moves the unit box so its centre sits at the origin; the opposite translate at the end
         // of the pass restores the matrix for the next box.
         GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
         // Each face gets its own quad batch with its outward normal set first, so lighting
         // matches the face drawn.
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
