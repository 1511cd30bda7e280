package CysaRen;

public class ItemInteractionHandler
extends ItemType {
    public ItemInteractionHandler() {
        this.setCategory(Category.TOOLS);
    }

    @Override
    public boolean onInteract(ItemStack itemStack, Player player, LivingEntity config) {
        try {
            if (!itemStack.hasCustomName()) {
                return false;
            }
        } catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        if (config instanceof EntityInteraction) {
            EntityInteraction entityInteraction = (EntityInteraction) config;
            entityInteraction.setCustomName(itemStack.getDisplayName());
            entityInteraction.markPersistent();
            itemStack.stackSize--;
            return true;
        }
        return super.onInteract(itemStack, player, config);
    }
}
