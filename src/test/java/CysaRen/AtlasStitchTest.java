package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** Laying the icons of a texture atlas out on one texture. */
public class AtlasStitchTest {

    private static AbstractAudioTask icon(String name, int width, int height) {
        AbstractAudioTask sprite = new AbstractAudioTask(name);
        sprite.setPixels(new int[width * height], width, height);
        return sprite;
    }

    @Test
    public void iconsArePlacedWithoutOverlapInAPowerOfTwoAtlas() {
        AtlasStitcher stitcher = new AtlasStitcher(256, 256, 0);
        stitcher.addSprite(icon("a", 16, 16));
        stitcher.addSprite(icon("big", 32, 32));
        stitcher.addSprite(icon("b", 16, 16));
        stitcher.addSprite(icon("tall", 16, 32));
        stitcher.doStitch();
        List sprites = stitcher.getStitchedSprites();
        assertEquals(4, sprites.size());
        int width = stitcher.getWidth();
        int height = stitcher.getHeight();
        assertEquals(0, width & (width - 1));
        assertEquals(0, height & (height - 1));
        for (int i = 0; i < sprites.size(); i++) {
            AbstractAudioTask s = (AbstractAudioTask) sprites.get(i);
            assertTrue(s.getOriginX() + s.getWidth() <= width && s.getOriginY() + s.getHeight() <= height);
            // the texture coordinates follow from the place
            assertEquals((float) s.getOriginX() / width, s.getMinU(), 1e-6F);
            assertEquals((float) (s.getOriginY() + s.getHeight()) / height, s.getMaxV(), 1e-6F);
            for (int j = 0; j < i; j++) {
                AbstractAudioTask o = (AbstractAudioTask) sprites.get(j);
                boolean apart = s.getOriginX() >= o.getOriginX() + o.getWidth() || o.getOriginX() >= s.getOriginX() + s.getWidth()
                        || s.getOriginY() >= o.getOriginY() + o.getHeight() || o.getOriginY() >= s.getOriginY() + s.getHeight();
                assertTrue(s.getName() + " overlaps " + o.getName(), apart);
            }
        }
    }

    @Test
    public void tallIconKeepsItsOrientation() {
        AtlasStitcher stitcher = new AtlasStitcher(64, 64, 0);
        stitcher.addSprite(icon("tall", 16, 32));
        stitcher.doStitch();
        AbstractAudioTask tall = (AbstractAudioTask) stitcher.getStitchedSprites().get(0);
        assertFalse(tall.isRotated());
        assertEquals(16, stitcher.getWidth());
        assertEquals(32, stitcher.getHeight());
    }

    @Test(expected = IllegalStateException.class)
    public void iconsThatDoNotFitFail() {
        AtlasStitcher stitcher = new AtlasStitcher(32, 32, 0);
        stitcher.addSprite(icon("a", 32, 32));
        stitcher.addSprite(icon("b", 32, 32));
        stitcher.doStitch();
    }
}
