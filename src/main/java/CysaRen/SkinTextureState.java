package CysaRen;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Brings a downloaded player skin into the 64x64 layout: an old 64x32 skin gets its left arm and leg as mirrors
 * of the right ones, the base layer is made opaque, and an overlay (hat) area without any transparency is cleared.
 */
public class SkinTextureState implements ImageTransform {
    private static final int SIZE = 64;

    /** Called once the converted skin is in place; nothing more is done with it here. */
    @Override
    public void reset() {
    }

    @Override
    public BufferedImage apply(BufferedImage image) {
        if (image == null) {
            return null;
        }
        BufferedImage skin = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics graphics = skin.getGraphics();
        graphics.drawImage(image, 0, 0, null);
        graphics.dispose();
        if (image.getHeight() == 32) {
            mirrorLimb(skin, 0, 16, 16, 48);
            mirrorLimb(skin, 40, 16, 32, 48);
        }
        setOpaque(skin, 0, 0, 32, 16);
        clearIfOpaque(skin, 32, 0, 64, 16);
        setOpaque(skin, 0, 16, 64, 32);
        setOpaque(skin, 16, 48, 48, 64);
        return skin;
    }

    /** Copies a 4x12x4 limb from (su, sv) to (tu, tv) as its mirror image: each face flipped, the sides swapped. */
    private static void mirrorLimb(BufferedImage skin, int su, int sv, int tu, int tv) {
        mirrorFace(skin, su + 4, sv, tu + 4, tv, 4, 4);
        mirrorFace(skin, su + 8, sv, tu + 8, tv, 4, 4);
        mirrorFace(skin, su, sv + 4, tu + 8, tv + 4, 4, 12);
        mirrorFace(skin, su + 4, sv + 4, tu + 4, tv + 4, 4, 12);
        mirrorFace(skin, su + 8, sv + 4, tu, tv + 4, 4, 12);
        mirrorFace(skin, su + 12, sv + 4, tu + 12, tv + 4, 4, 12);
    }

    private static void mirrorFace(BufferedImage skin, int sx, int sy, int tx, int ty, int width, int height) {
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                skin.setRGB(tx + width - 1 - x, ty + y, skin.getRGB(sx + x, sy + y));
            }
        }
    }

    private static void setOpaque(BufferedImage skin, int x1, int y1, int x2, int y2) {
        for (int x = x1; x < x2; ++x) {
            for (int y = y1; y < y2; ++y) {
                skin.setRGB(x, y, skin.getRGB(x, y) | 0xFF000000);
            }
        }
    }

    private static void clearIfOpaque(BufferedImage skin, int x1, int y1, int x2, int y2) {
        for (int x = x1; x < x2; ++x) {
            for (int y = y1; y < y2; ++y) {
                if ((skin.getRGB(x, y) >>> 24) < 128) {
                    return;
                }
            }
        }
        for (int x = x1; x < x2; ++x) {
            for (int y = y1; y < y2; ++y) {
                skin.setRGB(x, y, skin.getRGB(x, y) & 0x00FFFFFF);
            }
        }
    }
}
