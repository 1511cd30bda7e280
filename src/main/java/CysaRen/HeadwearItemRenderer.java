package CysaRen;

import org.lwjgl.opengl.GL11;

public class HeadwearItemRenderer implements QuadRenderer {

    private final LivingRenderer holder;

    public HeadwearItemRenderer(LivingRenderer le) {
        this.holder = le;
    }

    @Override
    public void drawQuad(LivingEntity en, float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float headYaw, float headPitch, float scale) {
        ItemStack itemStack = en.getHeldItem();
        if (itemStack != null) {
            GL11.glColor3f(1.0F, 1.0F, 1.0F);
            GL11.glPushMatrix();
            if (this.holder.getModel().isChild) {
                GL11.glTranslatef(0.0F, 0.625F, 0.0F);
                GL11.glRotatef(-20.0F, -1.0F, 0.0F, 0.0F);
                float f = 0.5F;
                GL11.glScalef(f, f, f);
            }

            HeadwearModel headwearModel = (HeadwearModel) this.holder.getModel();
            headwearModel.hat.postRender(0.0625F);
            GL11.glTranslatef(-0.0625F, 0.53125F, 0.21875F);
            ItemType item = itemStack.getItem();
            ItemRenderer itemRenderer = GameClient.getInstance().getItemRenderer();
            if (item instanceof NodeWrapper && itemRenderer
                    .canRender3D(BlockState.fromItem(item), itemStack.getMetadata())) {
                GL11.glTranslatef(0.0F, 0.1875F, -0.3125F);
                GL11.glRotatef(20.0F, 1.0F, 0.0F, 0.0F);
                GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
                float f1 = 0.375F;
                GL11.glScalef(f1, -f1, f1);
            } else if (item == Items.SKULL) {
                GL11.glTranslatef(0.0F, 0.125F, 0.3125F);
                GL11.glRotatef(-20.0F, 0.0F, 1.0F, 0.0F);
                float f1 = 0.625F;
                GL11.glScalef(f1, -f1, f1);
                GL11.glRotatef(-100.0F, 1.0F, 0.0F, 0.0F);
                GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
            } else if (item.isFull3D()) {
                if (item.rendersUpsideDown()) {
                    GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
                    GL11.glTranslatef(0.0F, -0.125F, 0.0F);
                }

                this.holder.translateModel();
                float f1 = 0.625F;
                GL11.glScalef(f1, -f1, f1);
                GL11.glRotatef(-100.0F, 1.0F, 0.0F, 0.0F);
                GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
            } else {
                GL11.glTranslatef(0.25F, 0.1875F, -0.1875F);
                float f2 = 0.375F;
                GL11.glScalef(f2, f2, f2);
                GL11.glRotatef(60.0F, 0.0F, 0.0F, 1.0F);
                GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
                GL11.glRotatef(20.0F, 0.0F, 0.0F, 1.0F);
            }

            GL11.glRotatef(-15.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(40.0F, 0.0F, 0.0F, 1.0F);
            ArmorLayer.renderStack(this.holder, itemStack, 1.0F);

            GL11.glPopMatrix();
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

}
