/*
 * Draws a two-level menu: a column of named lists and, while a list is open, a side panel of that
 * list's pending entries. A toggle button shows or hides the whole menu. selectedIndex picks the
 * list, subIndex picks the entry, and active says whether the panel is open. moveUp and moveDown
 * walk the entries while active and the lists otherwise, wrapping at both ends. startSelection
 * opens a list on its first call and runs the chosen entry's label as a command on the next. Each
 * action and drawing method returns at once unless feature flag 1 is set.
 */
package CysaRen;

import java.util.LinkedList;

public final class ScrollableListMenu extends GuiComponent
{
    public int selectedIndex;
    public boolean active;
    public int subIndex;
    public LinkedList<NamedList> items = new LinkedList<>();
    final GameClient owner;
    /**
     * Filled once by the static initializer; index 1 is the menu's label, and index 0 is drawn at
     * the right edge of every list row.
     */
    private static final String[] labels;

    public ScrollableListMenu(GameClient owner, int startX, int startY, boolean expanded)
    {
        super(owner, labels[1], startX, startY, 0, 0);
        // Registers itself as the owner's active menu; width and height start at zero and are
        // recomputed on every draw.
        owner.activeMenu = this;
        this.owner = owner;
        // The child button with id 0 toggles visibility, and its checked mark starts equal to
        // expanded.
        GuiButton btnFilter = new GuiButton(owner, this, 0, 12, 4, (String) null);
        btnFilter.checked = expanded;
        this.visible = expanded;
        this.children.add(btnFilter);
    }

    @Override
    public void onAction(int id, GuiComponent sidePanel)
    {
        if (!Config.featureFlags.getBoolean(1))
        {
            return;
        }

        // Only id 0 is handled, so sidePanel must then be that GuiButton, whose checked mark is
        // kept equal to visible.
        boolean btnPressed = id == 0;

        if (btnPressed)
        {
            this.visible = !this.visible;
            ((GuiButton)sidePanel).checked = this.visible;
        }
    }

    public void stopSelection()
    {
        if (!Config.featureFlags.getBoolean(1))
        {
            return;
        }

        // Only closes the panel; subIndex is left as is and reset to 0 when startSelection opens a
        // list again.
        this.active = false;
    }

    /**
     * Increment the current option (and wrap around).
     */
    public void moveDown()
    {
        if (!Config.featureFlags.getBoolean(1))
        {
            return;
        }

        if (this.active)
        {
            ++this.subIndex;
            // With 3 entries and subIndex 2, the increment gives 3, which wraps to 0.
            int size = this.items.get(this.selectedIndex).pending.size();

            if (this.subIndex >= size)
            {
                this.subIndex = 0;
            }

            // After the wrap the index is never above size - 1, so the call normally returns here,
            // leaving the list index unchanged.
            if (this.subIndex >= 0)
            {
                return;
            }

            this.subIndex = size - 1;

            if (GameClient.renderMode == 0)
            {
                return;
            }
        }

        // With no list open, the list index advances and wraps past the end; index 4 of 5 lists
        // becomes 0.
        ++this.selectedIndex;
        int count = this.items.size();

        if (this.selectedIndex >= count)
        {
            this.selectedIndex = 0;
        }

        if (this.selectedIndex >= 0)
        {
            return;
        }

        this.selectedIndex = count - 1;
    }

    /**
     * Draws the widget onto the screen.
     */
    @Override
    public void drawSelf(int cursorX, int cursorY)
    {
        int mode = GameClient.renderMode;

        if (!Config.featureFlags.getBoolean(1))
        {
            return;
        }

        // Menu width starts at the label width plus 75 and grows to fit each list name plus 30
        // pixels.
        int menuWidth = this.owner.renderer.getStringWidth(this.label) + 75;
        int stopped = 0;
        // With a non-zero render mode each loop runs its body once before its bound is checked.
        boolean checkBound = mode == 0;

        while (!checkBound || stopped != this.items.size())
        {
            checkBound = true;
            NamedList item = this.items.get(stopped);
            menuWidth = Math.max(menuWidth, this.owner.renderer.getStringWidth(item.name) + 30);
            ++stopped;
        }

        this.width = menuWidth;
        // The height is a 17-pixel header plus 15 pixels per list, so three lists give 62.
        this.height = 17 + stopped * 15;
        super.drawSelf(cursorX, cursorY);
        // activeColor records the row y of the open list so the side panel can be placed beside
        // it; it stays 0 if no row matches.
        int activeColor = 0;

        try
        {
            stopped = 0;
            checkBound = mode == 0;

            while (!checkBound || stopped != this.items.size())
            {
                checkBound = true;
                // Rows start 21 pixels below the menu top and are 15 pixels apart, so row 2 is at
                // y + 51.
                int subList = this.y + 21 + stopped * 15;

                if (this.active && this.selectedIndex == stopped)
                {
                    activeColor = subList;
                }

                // The selected row gets the owner's highlight colour prefix and the others get the
                // reset prefix, and labels[0] is drawn in the same colour.
                String colorPrefix = "" + (this.selectedIndex == stopped ? this.owner.highlightColor : this.owner.resetColor);
                this.owner.renderer.drawString(colorPrefix + (this.selectedIndex == stopped ? "" : "") + this.items.get(stopped).name, this.x + 5, subList);
                this.owner.renderer.drawString(colorPrefix + labels[0], this.x + this.width - 12, subList);
                ++stopped;
            }
        }
        catch (Exception e)
        {
            // If drawing a row throws, for example on an index past the end, the selection resets
            // to the first list with the panel closed.
            this.active = false;
            this.selectedIndex = 0;
            this.subIndex = 0;
        }

        try
        {
            if (this.active)
            {
                NamedList list = this.items.get(this.selectedIndex);
                // The panel width starts at the label width plus 50 and grows to fit the widest
                // entry key.
                int subWidth = this.owner.renderer.getStringWidth(this.label) + 50;
                int offset = 0;
                checkBound = mode == 0;

                while (!checkBound || offset != list.pending.size())
                {
                    checkBound = true;
                    OrderedEntry entry = list.pending.get(offset);
                    subWidth = Math.max(subWidth, this.owner.renderer.getStringWidth(entry.key));
                    ++offset;
                }

                // offset becomes the panel's inner height, 15 per entry minus 4, so 3 entries give
                // 41.
                offset = offset * 15 - 4;
                // The outer rectangle is 2 pixels larger than the inner one on each side; both
                // span from the menu's right edge to the panel width.
                this.owner.renderer.fillRect(this.x + this.width + subWidth + 2, activeColor + offset + 2, this.x + this.width + 2, activeColor - 5, 553648127);
                this.owner.renderer.fillRect(this.x + this.width + subWidth, activeColor + offset, this.x + this.width + 4, activeColor - 3, Integer.MIN_VALUE);
                offset = 0;
                checkBound = mode == 0;

                while (!checkBound || offset != list.pending.size())
                {
                    checkBound = true;
                    // Entries are 15 pixels apart, starting one pixel below the open row, and are
                    // indented 7 pixels past the menu's edge.
                    int entryY = activeColor + 1 + offset * 15;
                    String entryPrefix = "" + (this.subIndex == offset ? this.owner.highlightColor : this.owner.resetColor);
                    this.owner.renderer.drawString(entryPrefix + (this.subIndex == offset ? "" : "") + list.pending.get(offset).key, this.x + this.width + 7, entryY - 1);
                    ++offset;
                }
            }
        }
        catch (Exception e)
        {
            this.active = false;
            this.selectedIndex = 0;
            this.subIndex = 0;
        }

        // Child widgets, including the toggle button, are drawn after the menu and its panel.
        this.drawChildren(cursorX, cursorY);
    }

    /**
     * Starts selecting an option, or sends the selected entry's value if a selection is already active.
     */
    public void startSelection()
    {
        if (!Config.featureFlags.getBoolean(1))
        {
            return;
        }

        // While a list is open, the chosen entry's label goes to the owner as a command; a missing
        // list or entry ends the call with the state unchanged.
        if (this.active)
        {
            String command;

            try
            {
                command = this.items.get(this.selectedIndex).pending.get(this.subIndex).label;
            }
            catch (Exception e)
            {
                return;
            }

            this.owner.runCommand(command);

            // In render mode 0 the panel stays open after the command runs; otherwise the code
            // falls through, resetting subIndex to 0 and keeping the panel active.
            if (GameClient.renderMode == 0)
            {
                return;
            }
        }

        this.subIndex = 0;
        this.active = true;
    }

    /**
     * Decrement the current option (and wrap around).
     */
    public void moveUp()
    {
        if (!Config.featureFlags.getBoolean(1))
        {
            return;
        }

        if (this.active)
        {
            // From 0 the decrement gives -1, which wraps below to the last entry, so subIndex 0 of
            // 4 entries becomes 3; a non-zero render mode then also moves the list index up.
            --this.subIndex;
            int size = this.items.get(this.selectedIndex).pending.size();

            if (this.subIndex >= size)
            {
                this.subIndex = 0;
            }

            if (this.subIndex >= 0)
            {
                return;
            }

            this.subIndex = size - 1;

            if (GameClient.renderMode == 0)
            {
                return;
            }
        }

        // With no list open, the list index steps back, and from the first list -1 wraps to count
        // - 1.
        --this.selectedIndex;
        int count = this.items.size();

        if (this.selectedIndex >= count)
        {
            this.selectedIndex = 0;
        }

        if (this.selectedIndex >= 0)
        {
            return;
        }

        this.selectedIndex = count - 1;
    }

    /**
     * Builds each label by XOR-ing every character with a key that repeats over a five-position
     * cycle, then interns the result.
     */
    static
    {
        // Decodes the obfuscated label strings.
        String[] encoded = new String[] {"", ""};
        String[] decoded = new String[2];

        for (int index = 0; index < encoded.length; ++index)
        {
            char[] chars = encoded[index].toCharArray();

            for (int pos = 0; pos < chars.length; ++pos)
            {
                int key;

                switch (pos % 5)
                {
                case 0:
                    key = 70;
                    break;

                case 1:
                    key = 26;
                    break;

                case 2:
                    key = 70;
                    break;

                case 3:
                    key = 56;
                    break;

                default:
                    key = 111;
                    break;
                }

                chars[pos] = (char)(chars[pos] ^ key);
            }

            decoded[index] = new String(chars).intern();
        }

        labels = decoded;
    }
}
