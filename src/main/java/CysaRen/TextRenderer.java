/*
 * Text-drawing contract: measure a string's width and height, report the line height, and draw
 * plain, texture-styled or boxed text at float coordinates.
 */
package CysaRen;

public interface TextRenderer {
    int measureWidth(String text);

    int measureHeight(String text);

    int getLineHeight();

    void drawText(float x, float y, String text);

    void drawStyledText(float x, float y, String text, TextureRegistry textures);

    void drawTextBox(float x, float y, String text, TextureRegistry textures, int width, int height);
}
