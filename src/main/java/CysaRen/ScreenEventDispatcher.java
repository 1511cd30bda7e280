/*
 * Relays rendering, keys, mouse clicks and updates to every widget in the client's screen list,
 * and reset rebuilds that list around a single options screen. Drawing runs in list order, then
 * overlays the corner text and the tooltips the client collects. Clicks and updates run from the
 * last widget to the first, and clicks stop at the first widget that handles them. Any exception
 * thrown inside a widget loop is caught, which skips the remaining widgets for that event.
 */
package CysaRen;

import java.util.ArrayList;

import org.lwjgl.input.Keyboard;

/**
 * Event dispatcher that forwards rendering and input to the widgets of a
 * game client.
 */
public final class ScreenEventDispatcher extends InputListener {
    /** Parent client that holds the dispatcher */
    final GameClient client;

    /** Separator used in the corner text */
    private static final String SEPARATOR = decode("");

    /** Reverses the XOR encoding of a string literal with this class's five-part key. */
    private static String decode(final String encoded) {
        // Same five-position XOR scheme as the other decoders, with its own mask values.
        final char[] chars = encoded.toCharArray();
        int position = 0;
        while (position < chars.length) {
            final int mask;
            switch (position % 5) {
                case 0:
                    mask = 1;
                    break;
                case 1:
                    mask = 66;
                    break;
                case 2:
                    mask = 119;
                    break;
                case 3:
                    mask = 42;
                    break;
                default:
                    mask = 91;
                    break;
            }
            chars[position] = (char) (chars[position] ^ mask);
            position++;
        }
        return new String(chars).intern();
    }

    public ScreenEventDispatcher(final GameClient grandParentScreen) {
        super(grandParentScreen);
        client = grandParentScreen;
    }

    @Override
    public void playSound(final int mouseX, final int mouseY, final float ticksElapsed) {
        // Cleared before drawing so tooltips from the previous frame are not drawn again.
        client.tooltips.clear();
        try {
            for (int line = 0; line != client.screens.size(); ++line) {
                final Widget screen = client.screens.get(line);
                screen.drawSelf(mouseX, mouseY);
            }

        } catch (final Exception error) {}

        // Corner text is the client name, the separator and the version, right-aligned 5 pixels
        // from the right edge and 11 above the bottom.
        final String backbar = client.clientName + SEPARATOR + VersionInfo.getVersion();
        client.renderer.drawString(backbar,
                                  client.renderer.getWidth()
                                          - client.renderer.getStringWidth(backbar) - 5,
                                  client.renderer.getHeight() - 11);
        for (int tooltip = 0; tooltip != client.tooltips.size(); ++tooltip) {
            final Object[] tooltipObj = client.tooltips.get(tooltip);
            // Each tooltip entry is an array of an Integer x, an Integer y and an object whose
            // string form is the text.
            final int x = (Integer) tooltipObj[0];
            final int y = (Integer) tooltipObj[1];
            final String text = tooltipObj[2].toString();
            final int width = client.renderer.getStringWidth(text) + 3;
            // Background spans x to x + width + 1 and y to y + 12; for text 40 pixels wide, width
            // is 43 and the box ends at x + 44, with the text inset 2 pixels.
            client.renderer.fillRect(x + width + 1, y + 11 + 1, x, y, -2147483648);
            client.renderer.drawString(text, x + 2, y + 2);
        }
    }

    @Override
    public void reset() {
        Keyboard.enableRepeatEvents(true);
        // Options screens are gathered first and removed afterwards, so the list is not changed
        // while it is being indexed.
        final ArrayList options = new ArrayList();
        for (int screen = 0; screen != client.screens.size(); ++screen) {
            final Widget handler = client.screens.get(screen);
            if (handler instanceof OptionsScreen)
                options.add((OptionsScreen) handler);
        }

        for (int option = 0; option != options.size(); ++option)
            client.screens.remove(options.get(option));
        // After removal and this add, exactly one options screen remains at the end of the list,
        // however often reset runs.
        client.screens.add(new OptionsScreen(client));
        // the first time the panels open, the position panel and the active-options panel join them
        if (client.screens.size() == 1) {
            client.screens.add(new DirectionWidget(client, 2, 2, false));
            client.screens.add(new SettingsTooltipButton(client, 2, 24, false));
        }
    }

    @Override
    public void handleKey(final char key, final int keycode) {
        try {
            for (int screen = 0; screen != client.screens.size(); ++screen) {
                final Widget handler = client.screens.get(screen);
                handler.handleKey(key, keycode);
            }

        } catch (final Exception error) {}
    }

    @Override
    public void setBlock(final int mouseX, final int mouseY, final int key) {
        try {
            // Walks backwards so the widget added last, drawn on top, gets the click first; a true
            // result ends the walk.
            for (int screen = client.screens.size(); screen != 0; --screen) {
                final Widget handler = client.screens.get(screen - 1);
                if (handler.mouseDown(mouseX, mouseY, key))
                    break;
            }

        } catch (final Exception error) {}
    }

    @Override
    public void update() {
        try {
            // Also runs last to first, but every widget is updated.
            for (int screen = client.screens.size(); screen != 0; --screen) {
                final Widget handler = client.screens.get(screen - 1);
                handler.update();
            }

        } catch (final Exception error) {}
    }
}
