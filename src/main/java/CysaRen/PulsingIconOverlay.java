package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class PulsingIconOverlay {

    private static final String texturePath = decode("");
    private static final NamespacedId ICON_TEXTURE = new NamespacedId(texturePath);

    private int pulseDirection = 1;
    private float pulse = 1.0f;

    private final GameClient mc;

    // XOR-decodes an embedded string with a five-value repeating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 39;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 37;
                    break;
                default:
                    key = 115;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public PulsingIconOverlay(GameClient mc) {
        this.mc = mc;
    }

    public void render(int mouseX, int mouseY) {
        if (mc.getBroadcaster().isStreaming()) {
            // Make transparent
            GL11.glEnable(GL11.GL_BLEND);

            int count = mc.getBroadcaster().getViewerCount();

            if (count > 0) {
                String countStr = "" + count;
                int stringLength = mc.fontRenderer.getStringWidth(countStr);
                int textX = mouseX - stringLength - 1;
                int textY = mouseY + 20 - 1;
                int textHeight= mouseY + 20 + mc.fontRenderer.fontHeight - 1;
                int backgroundColor = 0;

                // Draw text box
                int boxWidth = mouseX;

                GL11.glDisable(GL11.GL_TEXTURE_2D);
                Tessellator tess = Tessellator.instance;
                GL11.glColor4f(backgroundColor, backgroundColor, backgroundColor, (0.65f + (0.35000002F * pulse)) / 2.0f);
                tess.beginQuads();
                tess.addVertex(textX, textHeight, 0.0D);
                tess.addVertex(boxWidth, textHeight, 0.0D);
                tess.addVertex(boxWidth, textY, 0.0D);
                tess.addVertex(textX, textY, 0.0D);
                tess.draw();
                GL11.glEnable(GL11.GL_TEXTURE_2D);

                // Draw text
                mc.fontRenderer.drawString(countStr, mouseX - stringLength, mouseY + 20, 0xFFFFFF);
            }

            // Draw icons
            drawIcon(mouseX, mouseY, getLeftOffset(), 0);
            drawIcon(mouseX, mouseY, getRightOffset(), 17);
        }
    }

    private void drawIcon(int mouseX, int mouseY, int v, int offset) {
        float opacity = 0.65f + (0.35000002F * pulse);

        GL11.glColor4f(1.0F, 1.0F, 1.0F, opacity);

        mc.getTextureManager().bindTexture(ICON_TEXTURE);
        float z = 150.0F;
        float u1 = 0.0F;
        float v1 = ((float)v + 0.0F) * 0.015625F;
        float u2 = 1.0F;
        float v2 = ((float)v + 16.0F) * 0.015625F;
        Tessellator tessellator = Tessellator.instance;
        tessellator.beginQuads();
        tessellator.addTexVertex(mouseX - 16 - offset, mouseY + 16, (double)z, (double)u1, (double)v2);
        tessellator.addTexVertex(mouseX - offset, mouseY + 16, (double)z, (double)u2, (double)v2);
        tessellator.addTexVertex(mouseX - offset, mouseY + 0, (double)z, (double)u2, (double)v1);
        tessellator.addTexVertex(mouseX - 16 - offset, mouseY + 0, (double)z, (double)u1, (double)v1);
        tessellator.draw();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private int getLeftOffset() {
        return mc.getBroadcaster().isPaused() ? 16 : 0;
    }

    private int getRightOffset() {
        return mc.getBroadcaster().isAudioEnabled() ? 48 : 32;
    }

    public void updatePulse() {
        if (mc.getBroadcaster().isStreaming()) {
            pulse += (0.025f) * pulseDirection;
            if (pulse < 0.0f) {
                pulseDirection *= -1;
                pulse = 0.0f;
            } else if (pulse > 1.0f) {
                pulseDirection *= -1;
                pulse = 1.0f;
            }
        } else {
            pulse = 1.0f;
            pulseDirection = 1;
        }
    }
}
