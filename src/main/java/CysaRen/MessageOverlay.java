/*
 * Draws a two-line list entry centred across the scaled screen width: a translated heading from
 * LABELS[2] and, one font line below, a caption chosen from the labels by game time and
 * Config.renderDebug. Mouse presses always return false and releases do nothing.
 */
package CysaRen;

import render.Tessellator;

public class MessageOverlay implements TileVisitor
{
    private final GameClient game;
    private static final String[] LABELS;
    
    public MessageOverlay() {
        this.game = GameClient.getInstance();
    }
    
    @Override
    public void drawEntry(final int slotIndex, final int x, final int y, final int listWidth, final int slotHeight, final Tessellator tessellator, final int mouseX, final int mouseY, final boolean selected) {
        final int renderDebug = Config.renderDebug;
        // The heading starts half a font height above the slot's vertical middle. For example,
        // y=40, slotHeight=36 and fontHeight=9 give 40 + 18 - 4 = 54 for the heading and 63 for
        // the caption.
        final int yPos = y + slotHeight / 2 - this.game.fontRenderer.fontHeight / 2;
        // 16777215 is packed RGB 0xFFFFFF, white. The x position is half the scaled width minus
        // half the text width, which centres the text.
        this.game.fontRenderer.drawString(I18n.translate(MessageOverlay.LABELS[2]), new ScaledResolution(this.game, this.game.displayWidth, this.game.displayHeight).getScaledWidth() / 2 - this.game.fontRenderer.getStringWidth(I18n.translate(MessageOverlay.LABELS[2])) / 2, yPos, 16777215);
        // The caption cycles through four steps over time
        String caption;
        // Game time divided by 300, modulo 4, gives the phase: 0 shows LABELS[3], 1 and 3 show
        // LABELS[0], and 2 shows LABELS[1]. For example, time 1000 gives 3 and LABELS[0]. A
        // non-zero renderDebug forces LABELS[1] in every phase, and negative remainders fall to
        // default.
        switch ((int)(GameClient.getGameTime() / 300L % 4L)) {
            case 1:
            case 3: {
                caption = MessageOverlay.LABELS[0];
                if (renderDebug != 0) {
                    caption = MessageOverlay.LABELS[1];
                }
                break;
            }
            case 2: {
                caption = MessageOverlay.LABELS[1];
                break;
            }
            default: {
                caption = MessageOverlay.LABELS[3];
                if (renderDebug != 0) {
                    caption = MessageOverlay.LABELS[1];
                }
                break;
            }
        }
        // 8421504 is 0x808080, grey. Unlike the heading, the caption is drawn without translation.
        this.game.fontRenderer.drawString(caption, new ScaledResolution(this.game, this.game.displayWidth, this.game.displayHeight).getScaledWidth() / 2 - this.game.fontRenderer.getStringWidth(caption) / 2, yPos + this.game.fontRenderer.fontHeight, 8421504);
    }
    
    @Override
    public boolean mousePressed(final int slotIndex, final int mouseX, final int mouseY, final int mouseButton, final int relativeX, final int relativeY) {
        return false;
    }
    
    @Override
    public void mouseReleased(final int slotIndex, final int mouseX, final int mouseY, final int mouseButton, final int relativeX, final int relativeY) {
    }
    
    static {
        // Labels are stored XOR-encoded and decoded once at class load
        final String[] encoded = { "", "", "", "" };
        final String[] labels = new String[4];
        for (int index = 0; index < encoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            int pos = 0;
            while (pos < chars.length) {
                final int key;
                // The key cycles with period five over the character index, so position 7 uses the
                // same key as position 2.
                switch (pos % 5) {
                    case 0:
                        key = 93;
                        break;
                    case 1:
                        key = 84;
                        break;
                    case 2:
                        key = 17;
                        break;
                    case 3:
                        key = 63;
                        break;
                    default:
                        key = 62;
                        break;
                }
                chars[pos] = (char)(chars[pos] ^ key);
                pos++;
            }
            // Interning makes each label the canonical String instance for its text.
            labels[index] = new String(chars).intern();
        }
        LABELS = labels;
    }
}
