package CysaRen;

public class ItemInteractionHandler
extends ItemType {
    public ItemInteractionHandler() {
        this.setCategory(Category.TOOLS);
    }

    @Override
    public boolean interactWithEntity(ItemStack itemStack, Player player, LivingEntity target) {
        try {
            if (!itemStack.hasCustomName()) {
                return false;
            }
        } catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        if (target instanceof Attachable) {
            Attachable entityInteraction = (Attachable) target;
            entityInteraction.setCustomName(itemStack.getDisplayName());
            entityInteraction.markPersistent();
            itemStack.stackSize--;
            return true;
        }
        return super.interactWithEntity(itemStack, player, target);
    }
}
