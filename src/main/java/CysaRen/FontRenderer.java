package CysaRen;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.lwjgl.opengl.GL11;

/**
 * Draws text from a sheet of the first 256 characters, rasterised once from the system's sans-serif font, and
 * reads the section-sign codes in it: 0-f pick one of sixteen colours, k-o the styles, r resets.
 */
public class FontRenderer {
    private static final int CELL = 16;
    public int fontHeight = 9;
    public final Random random = new Random();
    private final int[] charWidths = new int[256];
    private final BufferedImage sheet;
    private int textureId = -1;
    private boolean unicodeFlag;
    /** Whether text is laid out by its writing direction (set for right-to-left languages). */
    private boolean bidiFlag;
    private boolean enabled = true;

    public FontRenderer() {
        this.sheet = new BufferedImage(CELL * 16, CELL * 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = this.sheet.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
        g.setColor(Color.WHITE);
        FontMetrics metrics = g.getFontMetrics();
        for (int c = 0; c < 256; ++c) {
            if (c == ' ') {
                this.charWidths[c] = 4;
                continue;
            }
            if (c < 32 || !g.getFont().canDisplay((char) c)) {
                continue;
            }
            g.drawString(String.valueOf((char) c), c % 16 * CELL, c / 16 * CELL + metrics.getAscent() - 1);
            this.charWidths[c] = (metrics.charWidth(c) + 1) / 2 + 1;
        }
        g.dispose();
        this.initColorTable();
    }

    private void initColorTable() {
        if (GameClient.colorTable != null) {
            return;
        }
        int[] colors = new int[32];
        for (int j = 0; j < 32; ++j) {
            int k = (j >> 3 & 1) * 85;
            int r = (j >> 2 & 1) * 170 + k;
            int g = (j >> 1 & 1) * 170 + k;
            int b = (j & 1) * 170 + k;
            if (j == 6) {
                r += 85;
            }
            if (j >= 16) {
                r /= 4;
                g /= 4;
                b /= 4;
            }
            colors[j] = (r & 255) << 16 | (g & 255) << 8 | b & 255;
        }
        GameClient.colorTable = colors;
    }

    private void bindSheet() {
        if (this.textureId < 0) {
            this.textureId = TextureManager.upload(this.sheet);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        return this.drawString(text, x, y, color, true);
    }

    public int drawString(String text, int x, int y, int color) {
        return this.drawString(text, x, y, color, false);
    }

    /** Draws the text (with a darker copy one pixel down and right under it if shadowed); returns the end x. */
    public int drawString(String text, float x, float y, int color, boolean shadow) {
        if (text == null || !this.enabled) {
            return 0;
        }
        if (this.bidiFlag) {
            text = bidiReorder(text);
        }
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        this.bindSheet();
        int end;
        if (shadow) {
            end = this.renderString(text, x + 1.0F, y + 1.0F, color, true);
            end = Math.max(end, this.renderString(text, x, y, color, false));
        } else {
            end = this.renderString(text, x, y, color, false);
        }
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        return end;
    }

    private int renderString(String text, float x, float y, int color, boolean shadow) {
        if ((color & 0xFF000000) == 0) {
            color |= -16777216;
        }
        if (shadow) {
            color = (color & 16579836) >> 2 | color & -16777216;
        }
        float alpha = (color >> 24 & 255) / 255.0F;
        this.setColor(color, alpha);
        boolean bold = false;
        boolean italic = false;
        boolean obfuscated = false;
        float posX = x;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c == ChatFormatting.PREFIX && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                int colorIndex = Character.digit(code, 16);
                if (colorIndex >= 0) {
                    bold = italic = obfuscated = false;
                    int rgb = GameClient.colorTable[shadow ? colorIndex + 16 : colorIndex];
                    this.setColor(rgb, alpha);
                } else if (code == 'k') {
                    obfuscated = true;
                } else if (code == 'l') {
                    bold = true;
                } else if (code == 'o') {
                    italic = true;
                } else if (code == 'r') {
                    bold = italic = obfuscated = false;
                    this.setColor(color, alpha);
                }
                continue;
            }
            if (obfuscated && c < 256 && this.charWidths[c] > 0) {
                int width = this.charWidths[c];
                char other;
                do {
                    other = (char) (33 + this.random.nextInt(94));
                } while (this.charWidths[other] != width);
                c = other;
            }
            int width = this.renderChar(c, posX, y, italic);
            if (bold) {
                this.renderChar(c, posX + 1.0F, y, italic);
                ++width;
            }
            posX += width;
        }
        return (int) posX;
    }

    private void setColor(int rgb, float alpha) {
        GL11.glColor4f((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F, alpha);
    }

    private int renderChar(char c, float x, float y, boolean italic) {
        if (c >= 256) {
            c = '?';
        }
        if (c == ' ' || this.charWidths[c] == 0) {
            return this.charWidths[c];
        }
        float u = c % 16 * CELL / 256.0F;
        float v = c / 16 * CELL / 256.0F;
        float size = CELL / 256.0F;
        float slant = italic ? 1.0F : 0.0F;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u, v);
        GL11.glVertex3f(x + slant, y, 0.0F);
        GL11.glTexCoord2f(u, v + size);
        GL11.glVertex3f(x - slant, y + 8.0F, 0.0F);
        GL11.glTexCoord2f(u + size, v + size);
        GL11.glVertex3f(x - slant + 8.0F, y + 8.0F, 0.0F);
        GL11.glTexCoord2f(u + size, v);
        GL11.glVertex3f(x + slant + 8.0F, y, 0.0F);
        GL11.glEnd();
        return this.charWidths[c];
    }

    /** The width in pixels of the text, not counting the formatting codes in it. */
    public int getStringWidth(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        boolean bold = false;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c == ChatFormatting.PREFIX && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                if (code == 'l') {
                    bold = true;
                } else if (code == 'r' || Character.digit(code, 16) >= 0) {
                    bold = false;
                }
                continue;
            }
            int w = this.getCharWidth(c);
            width += w;
            if (bold && w > 0) {
                ++width;
            }
        }
        return width;
    }

    public int getCharWidth(char c) {
        return c < 256 ? this.charWidths[c] : this.charWidths['?'];
    }

    /** The longest start of the text that is no wider than the given width. */
    public String trimStringToWidth(String text, int width) {
        int i = this.sizeStringToWidth(text, width);
        return text.substring(0, i);
    }

    private int sizeStringToWidth(String text, int width) {
        int used = 0;
        int i = 0;
        for (; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c == ChatFormatting.PREFIX && i + 1 < text.length()) {
                ++i;
                continue;
            }
            used += this.getCharWidth(c);
            if (used > width) {
                break;
            }
        }
        return i;
    }

    /** Breaks the text into lines no wider than the given width, at spaces where it can. */
    public List<String> listFormattedStringToWidth(String text, int width) {
        List<String> lines = new ArrayList<String>();
        for (String paragraph : text.split("\n", -1)) {
            String rest = paragraph;
            while (this.getStringWidth(rest) > width) {
                int cut = this.sizeStringToWidth(rest, width);
                int space = rest.lastIndexOf(' ', cut);
                if (space > 0) {
                    cut = space;
                }
                if (cut <= 0) {
                    cut = 1;
                }
                lines.add(rest.substring(0, cut));
                rest = rest.substring(cut).trim();
            }
            lines.add(rest);
        }
        return lines;
    }

    public void drawSplitString(String text, int x, int y, int width, int color) {
        for (String line : this.listFormattedStringToWidth(text, width)) {
            this.drawString(line, x, y, color);
            y += this.fontHeight;
        }
    }

    public void setUnicodeFlag(boolean unicode) {
        this.unicodeFlag = unicode;
    }

    public void setBidiFlag(boolean bidi) {
        this.bidiFlag = bidi;
    }

    /** The text in the order it is seen: runs that go right to left are turned round and the runs put in visual order. */
    static String bidiReorder(String text) {
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        int runs = bidi.getRunCount();
        byte[] levels = new byte[runs];
        Object[] parts = new Object[runs];
        for (int i = 0; i < runs; ++i) {
            levels[i] = (byte)bidi.getRunLevel(i);
            String part = text.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
            parts[i] = (levels[i] & 1) == 1 ? new StringBuilder(part).reverse().toString() : part;
        }
        Bidi.reorderVisually(levels, 0, parts, 0, runs);
        StringBuilder visual = new StringBuilder();
        for (Object part : parts) {
            visual.append(part);
        }
        return visual.toString();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
