package CysaRen;

import game.Potion;

/** A power button of the beacon's screen: it shows the power's icon and, under the mouse, the power's name. */
class ItemSlotButton extends PigSelectButton
{
    /**
     * The powers the beacon offers by tier: three tiers of primary powers, then the secondary ones. No caller names
     * them; these are the first six powers that are not bad effects, in the order of their ids.
     */
    static final Potion[][] slotLayout = {{Potion.SPEED_UP, Potion.HASTE}, {Potion.Forest, Potion.LEVITATE}, {Potion.STRENGTH_UP}, {Potion.HEAL}};
    private final ItemGridScreen screen;
    private final Potion effect;

    ItemSlotButton(ItemGridScreen screen, int id, int x, int y, int effectId, int tier)
    {
        super(id, x, y, BaseGuiContainer.EFFECT_ICONS, Potion.VALUES[effectId].getIconIndex() % 8 * 18, 198 + Potion.VALUES[effectId].getIconIndex() / 8 * 18);
        this.screen = screen;
        this.effect = Potion.VALUES[effectId];
    }

    @Override
    public void setPosition(int x, int y)
    {
        this.screen.drawTooltip(I18n.translate(this.effect.getDescriptionKey()), x, y);
    }
}
