package CysaRen;

class ItemGridButton extends PigSelectButton {

    final ItemGridScreen parent;

    public ItemGridButton(ItemGridScreen itemGridScreen, int i, int i2, int i3) {
        super(i, i2, i3, ItemGridScreen.backgroundTexture, 112, 220);
        this.parent = itemGridScreen;
    }

    @Override
    public void setPosition(int i, int i2) {
        this.parent.drawTooltip(I18n.translate(""), i, i2);
    }
}
