/*
 * Shows a translated title above text taken from a chat component, with the text wrapped to the
 * screen width and one button that returns to the screen given at construction. `initGui` rebuilds
 * the button and the wrapped lines from the current width and height, and `drawScreen` draws the
 * title and the lines centred. `keyTyped` is overridden with an empty body, so typed keys do
 * nothing on this screen.
 */
package CysaRen;

import java.util.Iterator;
import java.util.List;

public class InfoScreen extends GuiScreen
{
    private ChatComponent textSource;

    private String title;

    private List wrappedLines;

    private final GuiScreen parentScreen;

    private static final String buttonLabelKey = "".intern();

    public InfoScreen
    (
        GuiScreen parent,
        String key,
        ChatComponent source
    )
    {
        parentScreen = parent;
        title = I18n.format(key);
        textSource = source;
    }

    @Override
    protected void keyTyped(char character, int key) { }

    @Override
    public void initGui()
    {
        int actionBtnWdtH = 100;

        buttons.clear();

        // Button 0 is the one `buttonPressed` reacts to. Its top is `height/4 + 132`; for a height
        // of 240 that is y = 192.
        buttons.add
        (
            new ButtonWidget
            (
                0, 
                (width / 2 - actionBtnWdtH), 
                (height / 4 + 120 + 12), 
                I18n.format(buttonLabelKey)
            )
        );

        // The text is wrapped to 50 pixels narrower than the screen, and the lines are rebuilt on
        // each `initGui` call from the current width.
        wrappedLines = fontRenderer.listFormattedStringToWidth
        (
            textSource.getFormattedText(), 
            (width - 50)
        );
    }

    @Override
    protected void buttonPressed(ButtonWidget button)
    {
        if (button.buttonId == 0)
        {
            game.displayGuiScreen(parentScreen);
        }
    }

    @Override
    public void drawScreen(int mX, int mY, float partialTicks)
    {
        int flag = Config.controlFlag;

        drawDefaultBackground();

        drawCenteredString
        (
            fontRenderer, 
            title, 
            (width / 2), 
            (height / 2 - 50), 
            0xaaaaaa
        );

        // Lines start 20 pixels below the title, which sits at `height/2 - 50`, and each line
        // moves down by the font height.
        int ly = height / 2 - 30;

        // The list stays null until `initGui` has run, so drawing before then shows only the
        // title.
        if (wrappedLines != null) 
        { 
            // A non-zero control flag skips the hasNext check for the first line only
            for (Iterator lineIterator = wrappedLines.iterator(); flag != 0 || lineIterator.hasNext(); flag = 0) 
            { 
                String s = (String) lineIterator.next();
                
                drawCenteredString
                (
                    fontRenderer, 
                    s, 
                    (width / 2), 
                    ly, 
                    0xFFFFFF
                );

                ly += fontRenderer.fontHeight;
            } 
        }

        // The superclass drawing runs after the text, so anything it draws lands on top.
        super.drawScreen(mX, mY, partialTicks);
    }
}
