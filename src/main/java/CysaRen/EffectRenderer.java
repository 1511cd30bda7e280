/*
 * Draws a fading or shifting block entity: render returns early for cutoutState material or
 * progress of 1 or more, else sets blend and shade state, fills one quad batch at the entity's
 * interpolated offset from chosen block renderers, draws it and re-enables lighting.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class EffectRenderer extends Renderable
{
  private final ItemRenderer itemRenderer;
  private final PostRenderer postRenderer;
  private final WallBlockRenderer wallRenderer;

  public EffectRenderer()
  {
    this.itemRenderer = GameClient.getInstance().getItemRenderer();
    // The casts expect the renderers registered for specialBlock and wallBlock at metadata 0 to be
    // PostRenderer and WallBlockRenderer; a renderer of another type makes construction throw
    // ClassCastException.
    this.postRenderer = ((PostRenderer)this.itemRenderer.getBlockRenderer(Blocks.specialBlock, 0));
    this.wallRenderer = ((WallBlockRenderer)this.itemRenderer.getBlockRenderer(Blocks.wallBlock, 0));
  }

  public void render(FadingBlockEntity entity, double x, double y, double z, float delta)
  {
    int sLeft = Config.branchFlag;

    BlockState state = entity.getState();
    if ((state.getMaterial() == Material.cutoutState) || (entity.getProgress(delta) >= 1.0F))
    {
      return;
    }

    Tessellator tessellator = Tessellator.instance;
    bindTexture(HeadTextures.BLOCK_SHEET);
    LightingHelper.disableLighting();
    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    GL11.glEnable(GL11.GL_BLEND);
    GL11.glDisable(GL11.GL_CULL_FACE);
    // Fancy graphics sets smooth shading, but a nonzero sLeft falls through to flat shading, so
    // smooth shading only stays when sLeft is zero.
    shade: {
      if (GameClient.isFancyGraphics()) {
        GL11.glShadeModel(GL11.GL_SMOOTH);
        if (sLeft == 0) break shade;
      }

      GL11.glShadeModel(GL11.GL_FLAT);
    }

    tessellator.beginQuads();
    tessellator.setCommandList(ShapePresets.standardShapes);
    BlockPos pos = entity.getPos();
    tessellator.setOffset((double)((float)x - pos.getX() + entity.getOffsetX(delta)), (double)((float)y - pos.getY() + entity.getOffsetY(delta)), (double)((float)z - pos.getZ() + entity.getOffsetZ(delta)));
    tessellator.setColor(1.0F, 1.0F, 1.0F);
    this.wallRenderer.setWorld(getWorld());
    // When sLeft is zero the first matching case ends the block; otherwise execution continues to
    // the later checks and the final renderBlock call, so several renderers can draw into the same
    // batch.
    draw: {
      if ((state == Blocks.specialBlock) && (entity.getProgress(delta) < 0.5F)) {
        this.postRenderer.setWorld(getWorld());
        this.postRenderer.renderWithFlag(state, pos, false);
        if (sLeft == 0) break draw;
      }
      if ((entity.isExtended()) && (!entity.isReverse())) {
        ((RotatedBlockState)Blocks.specialBlock).bind(((ItemUser)state).getUserValue());
        this.postRenderer.setWorld(getWorld());
        this.postRenderer.renderPostParts((RotatedBlockState)Blocks.specialBlock, pos, entity.getProgress(delta) < 0.5F);
        ((RotatedBlockState)Blocks.specialBlock).unbind();
        // The wall part is drawn at the block's plain position, without the interpolated offset
        // used for the post parts.
        tessellator.setOffset((double)((float)x - pos.getX()), (double)((float)y - pos.getY()), (double)((float)z - pos.getZ()));
        this.wallRenderer.renderInventory(state, pos);
        if (sLeft == 0) break draw;
      }
      this.itemRenderer.renderBlock(state, pos, getWorld());
    }

    tessellator.setOffset(0.0D, 0.0D, 0.0D);
    tessellator.draw();
    LightingHelper.enableLighting();
  }

  @Override
  public void draw(BlockEntity entity, double x, double y, double z, float partialTicks)
  {
    render((FadingBlockEntity)entity, x, y, z, partialTicks);
  }
}
