package CysaRen;

import org.lwjgl.opengl.GL11;

/**
 * Armour layer: draws each worn armour piece (slots 4 head .. 1 feet) over the living model. The leg
 * piece (slot 2) uses the smaller model, the others the larger one; subclasses make the two models in
 * initSpeeds and pick the visible parts for a slot in showSlotParts.
 */
public abstract class ModelLayer implements QuadRenderer {
    protected SpawnConfig halfSizeModel;
    protected SpawnConfig fullSizeModel;
    private final LivingRenderer renderer;

    public ModelLayer(LivingRenderer renderer) {
        this.renderer = renderer;
        this.initSpeeds();
    }

    protected abstract void initSpeeds();

    protected abstract void showSlotParts(SpawnConfig model, int slot);

    @Override
    public void drawQuad(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float age, float netHeadYaw, float pitch, float scale) {
        for (int slot = 4; slot >= 1; --slot) {
            this.renderSlot(entity, limbSwing, limbSwingAmount, partialTicks, age, netHeadYaw, pitch, scale, slot);
        }
    }

    private void renderSlot(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float age, float netHeadYaw, float pitch, float scale, int slot) {
        ItemStack stack = this.getArmorStack(entity, slot);

        if (stack != null) {
            SpawnConfig model = slot == 2 ? this.halfSizeModel : this.fullSizeModel;
            model.setModelAttributes(this.renderer.getModel());
            model.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
            this.showSlotParts(model, slot);
            this.renderer.bindTexture(this.getArmorTexture(stack, slot));
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            model.render(entity, limbSwing, limbSwingAmount, age, netHeadYaw, pitch, scale);
        }
    }

    /** The stack worn in the slot (4 head .. 1 feet); only players carry armour. */
    protected ItemStack getArmorStack(LivingEntity entity, int slot) {
        if (entity instanceof Player) {
            ItemStack[] armor = ((Player) entity).inventory.armorInventory;
            return armor[slot - 1];
        }

        return null;
    }

    protected NamespacedId getArmorTexture(ItemStack stack, int slot) {
        return new NamespacedId("textures/armor/" + stack.getItem().getIconString() + (slot == 2 ? "_legs" : "") + ".png");
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
