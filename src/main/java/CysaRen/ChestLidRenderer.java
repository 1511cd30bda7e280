package CysaRen;

import org.lwjgl.opengl.GL11;

/** Draws the lidded chest block entity: the chest model turned to the block's facing, its lid raised as far as it is open. */
public class ChestLidRenderer extends Renderable {
    private static final NamespacedId texture = new NamespacedId("textures/lidded_chest.png");
    private final CapModel model = new CapModel();

    public void renderChest(ChestLidEntity chest, double x, double y, double z, float partialTicks) {
        Facing facing = chest.hasWorld() ? Facing.byIndex(chest.getBlockMetadata()) : Facing.SOUTH;
        this.bindTexture(this.getTexture(chest));
        GL11.glPushMatrix();
        GL11.glEnable(32826);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glTranslatef((float)x, (float)y + 1.0F, (float)z + 1.0F);
        GL11.glScalef(1.0F, -1.0F, -1.0F);
        GL11.glTranslatef(0.5F, 0.5F, 0.5F);
        // the model's front looks south; a quarter turn for each step of the facing's horizontal index
        GL11.glRotatef(Math.max(facing.getHorizontalIndex(), 0) * 90.0F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        float lid = chest.prevLidAngle + (chest.lidAngle - chest.prevLidAngle) * partialTicks;
        this.model.head.rotateAngleX = -(lid * (float)Math.PI / 2.0F);
        this.model.animate();
        GL11.glDisable(32826);
        GL11.glPopMatrix();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    protected NamespacedId getTexture(ChestLidEntity chest) {
        return texture;
    }

    @Override
    public void draw(BlockEntity tile, double x, double y, double z, float partialTicks) {
        this.renderChest((ChestLidEntity)tile, x, y, z, partialTicks);
    }
}
