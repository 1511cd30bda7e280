package CysaRen;

/**
 * An armour piece: worn in one of the four armour slots (variant 0 the head, 1 the body, 2 the legs, 3 the feet;
 * equipment slot 4 - variant), it takes off part of the damage its wearer takes, by its material and piece.
 * Callers give no numbers, so the materials' values below are plain ones of this project's own.
 */
public class Archer extends ItemType {
    /** Plain names of this project's own for the icons an empty armour slot shows, head to feet. */
    private static final String[] EMPTY_SLOT_NAMES = {"armour_slot_head", "armour_slot_body", "armour_slot_legs", "armour_slot_feet"};
    private static final ScreenMetrics[] emptySlotIcons = new ScreenMetrics[4];
    public final int variant;
    /** Armour points the piece gives while worn. */
    public final int protection;
    private final ArmourMaterial material;
    /** What a dispenser does with a piece: puts it on the living entity in front of it. */
    private static final BlendFunction dispenseBehavior = new FeatureRuleOverride();

    public Archer(ArmourMaterial material, int variant) {
        this.material = material;
        this.variant = variant;
        this.protection = material.protection[variant];
        this.setMaxDamage(material.durability);
        this.maxStackSize = 1;
        this.setCreativeTab(Category.COMBAT);
        ActionUtil.BEHAVIORS.put(this, dispenseBehavior);
    }

    public ArmourMaterial getActionType() {
        return this.material;
    }

    /** Washes the dye out of the piece. */
    public void attachStack(ItemStack stack) {
        NbtCompound tag = stack.getTagCompound();
        if (tag != null && tag.hasKey("Shown", 10)) {
            tag.getCompoundTag("Shown").removeTag("colour");
        }
    }

    /** The icon an empty armour slot for this variant shows. */
    public static ScreenMetrics getEmptySlotIcon(int variant) {
        return emptySlotIcons[variant];
    }

    @Override
    public void resolveFrom(Lookup lookup) {
        super.resolveFrom(lookup);
        for (int i = 0; i < emptySlotIcons.length; ++i) {
            emptySlotIcons[i] = lookup.load(EMPTY_SLOT_NAMES[i]);
        }
    }

    /** What armour is made of: how long it lasts and the points each piece (head to feet) gives. */
    public enum ArmourMaterial {
        UNLEASH(50, 1, 2, 1, 1),
        IRON(250, 2, 4, 3, 2);

        final int durability;
        final int[] protection;

        ArmourMaterial(int durability, int... protection) {
            this.durability = durability;
            this.protection = protection;
        }
    }
}
