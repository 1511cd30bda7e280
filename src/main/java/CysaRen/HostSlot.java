package CysaRen;

/** The armour slot of a horse's container: it takes one piece of horse armour, and only on a horse that wears armour. */
class HostSlot extends BaseFilterPiece {
    private final Expirable horse;

    HostSlot(ChestMenu menu, SlotContainer inventory, int index, int x, int y, Expirable horse) {
        super(inventory, index, x, y);
        this.horse = horse;
    }

    @Override
    public boolean matches(ItemStack stack) {
        ItemType item = stack.getItem();
        return this.horse.hasArmorSlot() && (item == Items.ironHorseArmor || item == Items.goldenHorseArmor || item == Items.diamondHorseArmor);
    }

    @Override
    public int getWeight() {
        return 1;
    }
}
