/*
 * Implements a drop-down menu panel that sits centered at the top of the screen, with a toggle
 * button at children index 0 and five action buttons stacked below it. Clicking the toggle flips
 * `enabled`, which is the expanded state. While the menu is expanded, clicking an action button
 * collapses it and then either adds one screen to `client.screens` (unless a matching screen is
 * already open) or sends two chat messages. `drawSelf` re-centers the panel every frame and draws
 * the header and toggle, plus the background and action buttons only while expanded; every label
 * comes from the static `labels` table.
 */
package CysaRen;

public final class OptionsScreen extends GuiComponent
{
    final GameClient client;
    /**
     * Holds 16 strings filled by the static block, which the constructor and `onAction` look up by
     * index.
     */
    private static final String[] labels;
    
    public OptionsScreen(final GameClient client) {
        // x centers the 100-wide panel, so a width of 800 gives 400 - 50 = 350; the height of 90
        // matches the last row, which starts at 78 and is 12 tall.
        super(client, OptionsScreen.labels[9], client.renderer.getWidth() / 2 - 50, 0, 100, 90);
        this.client = client;
        // The toggle must stay at children index 0 with id 0, because `onAction`, `drawSelf` and
        // `mouseDown` all fetch index 0 and cast it to `GuiButton`.
        final GuiButton toggle = new GuiButton(client, this, 0, 12, 4, OptionsScreen.labels[5]);
        this.children.add(toggle);
        toggle.checked = super.enabled;
        // Ids 1 to 5 select the branches of `onAction`, and rows start at y 18 and step by 15: 18,
        // 33, 48, 63, 78.
        this.children.add(new GuiButton(client, this, 1, OptionsScreen.labels[6], OptionsScreen.labels[3], super.x + 2, 18, 98, 12));
        this.children.add(new GuiButton(client, this, 2, OptionsScreen.labels[7], OptionsScreen.labels[7], super.x + 2, 33, 98, 12));
        this.children.add(new GuiButton(client, this, 3, OptionsScreen.labels[0], OptionsScreen.labels[2], super.x + 2, 48, 98, 12));
        this.children.add(new GuiButton(client, this, 4, OptionsScreen.labels[8], OptionsScreen.labels[4], super.x + 2, 63, 98, 12));
        this.children.add(new GuiButton(client, this, 5, OptionsScreen.labels[1], OptionsScreen.labels[1], super.x + 2, 78, 98, 12));
        // The panel starts collapsed and hidden; `drawSelf` sets `visible` to false on every frame
        // as well.
        this.visible = (super.enabled = false);
    }
    
    @Override
    public void onAction(final int action, final GuiComponent sender) {
        if (action == 0) {
            this.enabled = !this.enabled;
            final GuiButton button = (GuiButton)this.children.get(0);
            button.checked = this.enabled;
        }
        if (action == 1 && this.enabled) {
            this.enabled = false;
            // Returns early if an `OptionsPanel` is already on screen, so this branch never stacks
            // a second one.
            for (int i = 0; i != this.client.screens.size(); ++i) {
                if (this.client.screens.get(i) instanceof OptionsPanel) {
                    return;
                }
            }
            this.client.screens.add(new OptionsPanel(this.client));
        }
        if (action == 5 && this.enabled) {
            this.enabled = false;
            // Each highlighted part is wrapped in `highlightColor` ... `resetColor`, so the colour
            // does not bleed into the following text.
            this.client.sendMessage(OptionsScreen.labels[15] + this.client.highlightColor + OptionsScreen.labels[12] + this.client.resetColor);
            this.client.sendMessage(OptionsScreen.labels[11] + this.client.highlightColor + OptionsScreen.labels[10] + this.client.resetColor
                    + OptionsScreen.labels[14] + this.client.highlightColor + OptionsScreen.labels[13] + this.client.resetColor);
        }
        if (action == 4 && this.enabled) {
            this.enabled = false;
            for (int i = 0; i != this.client.screens.size(); ++i) {
                final GuiComponent g = this.client.screens.get(i);
                // An open `ItemListEditScreen` also blocks this branch, not just an existing
                // `EntryListScreen`.
                if (g instanceof EntryListScreen || g instanceof ItemListEditScreen) {
                    return;
                }
            }
            this.client.screens.add(new EntryListScreen(this.client, -50, -50));
        }
        if (action == 3 && this.enabled) {
            this.enabled = false;
            for (int i = 0; i != this.client.screens.size(); ++i) {
                final GuiComponent g2 = this.client.screens.get(i);
                // Either a `NamedListsPanel` or a `NamedListScreen` already on screen prevents
                // adding another panel.
                if (g2 instanceof NamedListsPanel || g2 instanceof NamedListScreen) {
                    return;
                }
            }
            this.client.screens.add(new NamedListsPanel(this.client, -50, -50));
        }
        if (action == 2 && this.enabled) {
            this.enabled = false;
            for (int i = 0; i != this.client.screens.size(); ++i) {
                if (this.client.screens.get(i) instanceof KeyBindScreen) {
                    return;
                }
            }
            this.client.screens.add(new KeyBindScreen(this.client, -50, -50));
        }
    }
    
    @Override
    public void update() {
    }
    
    @Override
    public void drawSelf(final int x, final int y) {
        // Recomputed on every frame, so the panel stays centered after the renderer's width
        // changes.
        super.x = this.client.renderer.getWidth() / 2 - 50;
        try {
            super.visible = false;
            // `h` is the bottom edge of the expanded background: `height` + 2 = 92 when expanded.
            // The value 15 is never used, because the background is skipped when collapsed.
            int h = 15;
            if (this.enabled) {
                h = super.height + 2;
            }
            // Draws the header strip from y+2 to y+16 across the panel.
            this.client.renderer.fillRect(super.x + super.width, super.y + 16, super.x + 2, super.y + 2, Integer.MIN_VALUE);
            this.client.renderer.fillRect(super.x + super.width, super.y + 16, super.x + 2, super.y + 2, Integer.MIN_VALUE);
            if (super.label != null) {
                this.client.renderer.drawString(this.client.highlightColor + super.label, super.x + 5, super.y + 5);
            }
            final GuiButton cpf = (GuiButton)this.children.get(0);
            cpf.drawSelf(x, y);
            // Re-syncing `checked` after drawing keeps the toggle matching `enabled` however
            // `enabled` was changed.
            cpf.checked = this.enabled;
            if (this.enabled) {
                this.client.renderer.fillRect(super.x + 2, super.y + 17, super.x + super.width, super.y + h, Integer.MIN_VALUE);
            }
            int i = 0;
            while (i != this.children.size()) {
                final GuiComponent gl = (GuiComponent) this.children.get(i);
                if (gl instanceof GuiButton) {
                    final GuiButton btn = (GuiButton)gl;
                    // the toggle button is drawn above
                    if (btn.id == 0) {
                        ++i;
                        continue;
                    }
                    if (this.enabled) {
                        // Uses an inclusive hit test. A hovered button gets the lighter fill and
                        // its tooltip, and any other button gets the header's fill.
                        if (x >= gl.x && y >= gl.y && x <= gl.x + gl.width && y <= gl.y + gl.height) {
                            this.client.renderer.fillRect(gl.x, gl.y, gl.x + gl.width, gl.y + gl.height, 553648127);
                            this.client.drawTooltip(btn.tooltip, x, y);
                        }
                        else {
                            this.client.renderer.fillRect(gl.x, gl.y, gl.x + gl.width, gl.y + gl.height, Integer.MIN_VALUE);
                            this.client.renderer.fillRect(gl.x, gl.y, gl.x + gl.width, gl.y + gl.height, Integer.MIN_VALUE);
                        }
                        // Centers the text, so a button at x 352, width 98, with text 40 wide
                        // draws at 352 + 49 - 20 = 381.
                        this.client.renderer.drawString(btn.label, btn.x + btn.width / 2 - client.renderer.getStringWidth(btn.label) / 2, btn.y + 2);
                    }
                }
                else {
                    // Children that are not buttons draw themselves, whether or not the menu is
                    // expanded.
                    gl.drawSelf(x, y);
                }
                ++i;
            }
        }
        catch (Exception e) {
        }
    }
    
    @Override
    public boolean mouseDown(final int mouseX, final int mouseY, final int button) {
        try {
            int i = 0;
            while (i != this.children.size()) {
                // Only the toggle receives the event itself, and a click it consumes ends the scan
                // with true. The other buttons are hit-tested here and sent to `onAction`, which
                // ignores them while collapsed. The method then returns false even after such a
                // hit.
                if (i == 0 && this.children.get(i).mouseDown(mouseX, mouseY, button)) {
                    return true;
                }
                if (i != 0) {
                    final GuiComponent gl = (GuiComponent) this.children.get(i);
                    if (mouseX >= gl.x && mouseY >= gl.y && mouseX <= gl.x + gl.width && mouseY <= gl.y + gl.height && gl instanceof GuiButton) {
                        final GuiButton btn = (GuiButton)gl;
                        this.onAction(btn.id, btn);
                    }
                }
                ++i;
            }
            return false;
        }
        catch (Exception e) {
        }
        return false;
    }

    static {
        // XOR-encoded string table, decoded once at class load
        final String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
        final String[] array = new String[16];
        // Each char is XORed with one of five keys, chosen by its index mod 5, and the result is
        // interned.
        for (int n = 0; n < encoded.length; ++n) {
            final char[] chars = encoded[n].toCharArray();
            int j = 0;
            while (j < chars.length) {
                final int key;
                switch (j % 5) {
                    case 0: {
                        key = 108;
                        break;
                    }
                    case 1: {
                        key = 11;
                        break;
                    }
                    case 2: {
                        key = 7;
                        break;
                    }
                    case 3: {
                        key = 125;
                        break;
                    }
                    default: {
                        key = 113;
                        break;
                    }
                }
                chars[j] = (char)(chars[j] ^ key);
                ++j;
            }
            array[n] = new String(chars).intern();
        }
        // Assigned only after the loop finishes, so `labels` is complete before any instance reads
        // it.
        labels = array;
    }
}
