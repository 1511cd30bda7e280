/*
 * Item-grid button drawn from the screen's background texture, whose setPosition draws a
 * translated tooltip at the given point.
 */
package CysaRen;

class OffsetLayer extends PigSelectButton {

	final ItemGridScreen owner;

	private static final String soundId = "".intern();

	public OffsetLayer(ItemGridScreen screen, int x, int y, int z){
		super (x, y, z, ItemGridScreen.backgroundTexture, 90, 220);
		owner = screen;
	}

	@Override
	public void setPosition(int x, int y){
		owner.drawTooltip(I18n.translate(soundId), x, y);
	}
}
