package CysaRen;

/**
 * A horse: a kind that wears armour, or one that can carry a chest of fifteen more slots instead. Its container
 * (ChestMenu) and screen (TwoInputPanel) show the saddle and armour slots and, where it carries one, the chest.
 */
public class Expirable extends FireSpiritEntity {
    private boolean wearsArmor = true;
    private boolean chested;

    public Expirable(World world) {
        super(world);
    }

    /** Whether it carries a chest. */
    public boolean hasChest() {
        return this.chested;
    }

    /** Whether it has the armour slot: only the kind that wears armour has. */
    public boolean hasArmorSlot() {
        return this.wearsArmor;
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setBoolean("WearsArmor", this.wearsArmor);
        tag.setBoolean("Chested", this.chested);
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.wearsArmor = tag.getBoolean("WearsArmor");
        this.chested = tag.getBoolean("Chested");
    }
}
