package CysaRen;

public class ItemInteractionHandler
extends ItemType {
    public ItemInteractionHandler() {
        this.setCategory(Category.TOOLS);
    }

    @Override
    public boolean playSound(ItemStack itemStack, Player player, LivingEntity config) {
        try {
            if (!itemStack.hasCustomName()) {
                return false;
            }
        } catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        if (config instanceof Attachable) {
            Attachable entityInteraction = (Attachable) config;
            entityInteraction.setCustomName(itemStack.getDisplayName());
            entityInteraction.markPersistent();
            itemStack.stackSize--;
            return true;
        }
        return super.playSound(itemStack, player, config);
    }
}
