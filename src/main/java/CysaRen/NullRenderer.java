/*
 * A ShaderUniform whose overridden setters all have empty bodies, so scale, offset, translation,
 * rotation, colour, viewport, raw values and matrices passed to it are discarded. Its name comes
 * from a static initializer with its own five-key cycle and goes to the parent constructor along
 * with 4, 1 and null.
 */
package CysaRen;

import javax.vecmath.Matrix4f;

public class NullRenderer extends ShaderUniform
{
    /**
     * Set once by the static block; class initialization finishes before the constructor can run.
     */
    private static final String rendererName;
    
    public NullRenderer() {
        super(NullRenderer.rendererName, 4, 1, null);
    }
    
    @Override
    public void setScale(final float scale) {
    }
    
    @Override
    public void setOffset(final float x, final float y) {
    }
    
    @Override
    public void setTranslation(final float x, final float y, final float z) {
    }
    
    @Override
    public void setRotation(final float x, final float y, final float z, final float w) {
    }
    
    @Override
    public void setColor(final float red, final float green, final float blue, final float alpha) {
    }
    
    @Override
    public void setViewport(final int x, final int y, final int width, final int height) {
    }
    
    @Override
    public void setValues(final float[] values) {
    }
    
    @Override
    public void setMatrix(final float m00, final float m01, final float m02, final float m03, final float m10, final float m11, final float m12, final float m13, final float m20, final float m21, final float m22, final float m23, final float m30, final float m31, final float m32, final float m33) {
    }
    
    @Override
    public void setTransform(final Matrix4f matrix4f) {
    }
    
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        int state;
        // Any length other than 1 starts in state 1, which goes directly to the end check.
        if (length == 1) {
            state = 0;
        }
        else {
            state = 1;
        }
        // XOR each character with a key chosen by its position
        while (true) {
            if (state == 0) {
                final char c = chars[index];
                int key;
                // Keys cycle every five positions: index 2 and 7 both use 1, and index 4 and 9
                // both use 5.
                switch (index % 5) {
                    case 0:
                        key = 83;
                        break;
                    case 1:
                        key = 51;
                        break;
                    case 2:
                        key = 1;
                        break;
                    case 3:
                        key = 81;
                        break;
                    default:
                        key = 5;
                        break;
                }
                chars[index] = (char) (c ^ key);
                index++;
                state = 1;
                continue;
            }
            if (length <= index) {
                // The only way out of the loop; the result is interned.
                rendererName = new String(chars).intern();
                break;
            }
            state = 0;
        }
    }
}
