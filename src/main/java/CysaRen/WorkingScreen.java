/*
 * Screen that shows a title and a text line followed by a number, all fed through listener
 * callbacks. It closes itself on the next draw once onRefresh is called. Each callback chains to
 * the next: onMessage sets the title through onPrefix, which resets the text to the built default,
 * which in turn resets the number to 0.
 */
package CysaRen;

public class WorkingScreen extends GuiScreen implements ChatListener
{

    private String title = "";
    private String text = "";
    private int fadeTime;
    private boolean closing;
    private static final String defaultText;

    static
    {
        char[] chars = "".toCharArray();
        int i = 0;

        // XOR-decode the text with a five-value repeating key
        while (i < chars.length)
        {
            int shift;

            switch (i % 5)
            {
                case 0:
                    shift = 84;
                    break;
                case 1:
                    shift = 34;
                    break;
                case 2:
                    shift = 114;
                    break;
                case 3:
                    shift = 88;
                    break;
                default:
                    shift = 75;
                    break;
            }

            chars[i] = (char)(chars[i] ^ shift);
            i++;
        }

        defaultText = new String(chars).intern();
    }

    @Override
    public void onMessage(String title)
    {
        this.onPrefix(title);
    }

    @Override
    public void onPrefix(String title)
    {
        this.title = title;
        // A new title therefore always clears any earlier text back to the default.
        this.onAppend(defaultText);
    }

    @Override
    public void onAppend(String text)
    {
        this.text = text;
        this.onSelect(0);
    }

    @Override
    public void onSelect(int fadeTime)
    {
        this.fadeTime = fadeTime;
    }

    @Override
    public void onRefresh()
    {
        // Only a flag is set here; the screen is dismissed at the next drawScreen call.
        this.closing = true;
    }

    @Override
    public void drawScreen(int par1, int par2, float par3)
    {
        if (this.closing)
        {
            // Passing null closes this screen, and nothing else is drawn on that frame.
            this.game.displayGuiScreen((GuiScreen)null);
        }
        else
        {
            this.drawDefaultBackground();
            this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 70, 16777215);
            // The number follows a space, so text "Saving" with 40 shows as "Saving 40". 16777215
            // is 0xFFFFFF, which is white.
            this.drawCenteredString(this.fontRenderer, this.text + " " + this.fadeTime + "", this.width / 2, 90, 16777215);
            super.drawScreen(par1, par2, par3);
        }
    }
}
