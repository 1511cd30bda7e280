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
    public void renderTile(final int u0, final int v0, final int x0, final int y0, final int z0, final Tessellator tessellator, final int w, final int h, final boolean bool) {
        final int renderDebug = Config.renderDebug;
        final int yPos = x0 + z0 / 2 - this.game.fontRenderer.fontHeight / 2;
        this.game.fontRenderer.drawString(I18n.translate(MessageOverlay.LABELS[2]), new ScaledResolution(this.game, this.game.displayWidth, this.game.displayHeight).getScaledWidth() / 2 - this.game.fontRenderer.getStringWidth(I18n.translate(MessageOverlay.LABELS[2])) / 2, yPos, 16777215);
        // The caption cycles through four steps over time
        String caption;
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
        this.game.fontRenderer.drawString(caption, new ScaledResolution(this.game, this.game.displayWidth, this.game.displayHeight).getScaledWidth() / 2 - this.game.fontRenderer.getStringWidth(caption) / 2, yPos + this.game.fontRenderer.fontHeight, 8421504);
    }
    
    @Override
    public boolean testTile(final int u0, final int v0, final int x0, final int y0, final int z0, final int w) {
        return false;
    }
    
    @Override
    public void fillTile(final int u0, final int v0, final int x0, final int y0, final int z0, final int w) {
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
            labels[index] = new String(chars).intern();
        }
        LABELS = labels;
    }
}
