package CysaRen;

import org.lwjgl.opengl.GL11;

/**
 * Draws the sign block entity: the board (on a post when it stands free, flat against its wall when it hangs from
 * the sign block) and its four lines of text; the line being edited is marked on both sides.
 */
public class SignRenderer extends Renderable {
    private static final NamespacedId texture = new NamespacedId("textures/sign.png");
    private final SignModel model = new SignModel();

    public void renderSign(EquipmentContainer sign, double x, double y, double z, float partialTicks) {
        boolean onWall = sign.getBlockType() == Blocks.signBlock;
        float scale = 2.0F / 3.0F;
        GL11.glPushMatrix();
        if (onWall) {
            Facing facing = Facing.byIndex(sign.getBlockMetadata());
            GL11.glTranslatef((float)x + 0.5F, (float)y + 0.75F * scale, (float)z + 0.5F);
            // a quarter turn for each step of the facing's horizontal index, then pushed back against the wall
            GL11.glRotatef(-Math.max(facing.getHorizontalIndex(), 0) * 90.0F, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, -5.0F / 16.0F, -7.0F / 16.0F);
            this.model.post.showModel = false;
        } else {
            // a free-standing sign keeps its turn in sixteen steps in the metadata
            GL11.glTranslatef((float)x + 0.5F, (float)y + 0.75F * scale, (float)z + 0.5F);
            GL11.glRotatef(-(sign.getBlockMetadata() * 360) / 16.0F, 0.0F, 1.0F, 0.0F);
            this.model.post.showModel = true;
        }

        this.bindTexture(texture);
        GL11.glPushMatrix();
        GL11.glScalef(scale, -scale, -scale);
        this.model.renderSign();
        GL11.glPopMatrix();
        FontRenderer font = this.getFontRenderer();
        float textScale = 0.015625F * scale;
        GL11.glTranslatef(0.0F, 0.5F * scale, 0.07F * scale);
        GL11.glScalef(textScale, -textScale, textScale);
        GL11.glNormal3f(0.0F, 0.0F, -1.0F * textScale);
        GL11.glDepthMask(false);
        for (int i = 0; i < sign.items.length; ++i) {
            String line = sign.items[i];
            if (i == sign.selectedSlot) {
                line = "[ " + line + " ]";
            }
            font.drawString(line, -font.getStringWidth(line) / 2, i * 10 - sign.items.length * 5, 0);
        }
        GL11.glDepthMask(true);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();
    }

    @Override
    public void draw(BlockEntity tile, double x, double y, double z, float partialTicks) {
        this.renderSign((EquipmentContainer)tile, x, y, z, partialTicks);
    }

    /** A flat board above a thin post. */
    static class SignModel extends SpawnConfig {
        final ModelPart board = new ModelPart(this, 0, 0);
        final ModelPart post;

        SignModel() {
            this.board.addBox(-11.0F, -14.0F, -1.0F, 22, 12, 2);
            this.post = new ModelPart(this, 0, 14);
            this.post.addBox(-1.0F, -2.0F, -1.0F, 2, 14, 2);
        }

        void renderSign() {
            this.board.render(0.0625F);
            this.post.render(0.0625F);
        }
    }
}
