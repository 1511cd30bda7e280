/*
 * Draws a list of text lines, each centred horizontally, after the parent's own drawing. Rows
 * start at y = 20 and step 11 pixels each. The list is kept by reference, so changes made to it
 * show on the next draw.
 */
package CysaRen;

import java.util.ArrayList;

class TextListWidget extends InputListener {
    final GameClient screen;
    private final ArrayList lines;

    TextListWidget(GameClient screen, ArrayList lines) {
        super(screen);
        this.screen = screen;
        this.lines = lines;
    }

    @Override
    public void playSound(int mouseX, int mouseY, float partialTicks) {
        super.playSound(mouseX, mouseY, partialTicks);

        int y = 20;

        int width = 0;

        for (int i = 0; i < lines.size(); i++) {
            // a row of dashes takes the place of the sixth line
            if (i == 5) {
                // At index 5 a dash is drawn at every x from 0 through the renderer width, and
                // that entry's own text is never drawn.
                for (int j = 0; j <= screen.renderer.getWidth(); j++) {
                    screen.renderer.drawString("-", j, y);
                }
                y += 11;
            } else {

                String text = (String) lines.get(i);

                int textWidth = screen.renderer.getStringWidth(text);
                // A 40-pixel line on a 320-wide renderer starts at 160 - 20 = 140.
                screen.renderer.drawString(text, screen.renderer.getWidth() / 2 - textWidth / 2, y);

                y += 11;


                width = Math.max(width, textWidth);
            }
        }
    }
}
