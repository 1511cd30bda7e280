/*
 * Fills each glyph outline with a vertical two-colour gradient and exposes its settings as named
 * properties through ListHolder. render fits a band of height ascent × alpha around the middle of
 * the ascent, moved by offset, and paints from the top colour to the bottom colour across that
 * band. getItems turns the five settings into properties, and setItems writes them back by
 * matching the same names. Both methods must therefore use the same KEYS indices.
 */
package CysaRen;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GradientGlowEffect implements ListHolder {
    private Color c_bot;
    private Color c_top;
    private int offset;
    /**
     * Fraction of the ascent used as the gradient band height, not an opacity; getItems gives it a
     * range of 0 to 1.
     */
    private float alpha;
    /**
     * Passed to GradientPaint: true repeats the gradient beyond the band, false holds the end
     * colours outside it.
     */
    private boolean cyclic;
    private static final String[] KEYS;

    // Decodes the XOR-obfuscated string table
    static {
        String[] strings = { "", "", "", "", "", "", "", "", "" };
        // Each character is XORed with a key chosen by its position modulo 5, and the result is
        // interned. Indices 3, 7, 1, 8 and 2 name the top, bottom, offset, alpha and cyclic
        // properties.
        for (int i = 0; i < strings.length; i++) {
            char[] chars = strings[i].toCharArray();
            int index = 0;
            while (index < chars.length) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 57;
                        break;
                    case 1:
                        key = 4;
                        break;
                    case 2:
                        key = 46;
                        break;
                    case 3:
                        key = 56;
                        break;
                    default:
                        key = 41;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            }
            strings[i] = new String(chars).intern();
        }
        KEYS = strings;
    }

    public GradientGlowEffect() {
        this.c_top = Color.cyan;
        this.c_bot = Color.blue;
        this.offset = 0;
        this.alpha = 1.0F;
    }

    /**
     * Leaves offset at 0 and cyclic false, as the field defaults give.
     */
    public GradientGlowEffect(Color top, Color bottom, float alpha) {
        this.c_top = top;
        this.c_bot = bottom;
        this.alpha = alpha;
    }

    @Override
    public void render(BufferedImage image, Graphics2D graphics, RenderHints hints, GlyphInfo glyph) {
        int ascent = hints.getAscent();
        float height = ascent * this.alpha;
        // ascent / 2 is integer division. Example: ascent 10, alpha 0.5, descent 3, offset 0 and
        // glyph.getTop() -12 give height 5 and top 12 + 3 + 0 + 5 - 2.5 = 17.5, so the band runs
        // from 17.5 to 22.5.
        float top = -glyph.getTop() + hints.getDescent() + this.offset + ascent / 2 - height / 2.0F;
        // Both x coordinates are 0, so the colour changes only with y.
        graphics.setPaint(new GradientPaint(0.0F, top, this.c_top, 0.0F, top + height, this.c_bot, this.cyclic));
        graphics.fill(glyph.getOutline());
    }

    public Color getTopColor() {
        return this.c_top;
    }

    public void setTopColor(Color color) {
        this.c_top = color;
    }

    public Color getBottomColor() {
        return this.c_bot;
    }

    public void setBottomColor(Color color) {
        this.c_bot = color;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public float getAlpha() {
        return this.alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isCyclic() {
        return this.cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    @Override
    public String toString() {
        return KEYS[0];
    }

    @Override
    public List getItems() {
        ArrayList values = new ArrayList();
        values.add(ColorUtil.createColorProperty(KEYS[3], this.c_top));
        values.add(ColorUtil.createColorProperty(KEYS[7], this.c_bot));
        values.add(ColorUtil.createIntProperty(KEYS[1], this.offset, KEYS[5]));
        // The range 0 to 1 given here is the one alpha is edited within.
        values.add(ColorUtil.createFloatProperty(KEYS[8], this.alpha, 0.0F, 1.0F, KEYS[6]));
        values.add(ColorUtil.createBooleanProperty(KEYS[2], this.cyclic, KEYS[4]));
        return values;
    }

    @Override
    public void setItems(List values) {
        // When ColorUtil.flag is false, each matched name moves on to the next element. When it is
        // true, a property also passes through the later name checks. With the flag true, the list
        // must also hold at least one element, since the first next() call has no hasNext check.
        boolean flag = ColorUtil.flag;
        Iterator iterator = values.iterator();
        // With the flag set, the first element is read without a hasNext check
        boolean skipCheck = flag;

        while(skipCheck || iterator.hasNext()) {
            skipCheck = false;
            // Each value is cast to the type getItems used for that name, so a value of a
            // different type throws ClassCastException. Names that match no key are skipped.
            LayerProperty property = (LayerProperty)iterator.next();
            if(property.getName().equals(KEYS[3])) {
                this.c_top = (Color)property.getValue();
                if(!flag) {
                    continue;
                }
            }

            if(property.getName().equals(KEYS[7])) {
                this.c_bot = (Color)property.getValue();
                if(!flag) {
                    continue;
                }
            }

            if(property.getName().equals(KEYS[1])) {
                this.offset = ((Integer)property.getValue()).intValue();
                if(!flag) {
                    continue;
                }
            }

            if(property.getName().equals(KEYS[8])) {
                this.alpha = ((Float)property.getValue()).floatValue();
                if(!flag) {
                    continue;
                }
            }

            if(property.getName().equals(KEYS[2])) {
                this.cyclic = ((Boolean)property.getValue()).booleanValue();
            }
        }

    }
}
