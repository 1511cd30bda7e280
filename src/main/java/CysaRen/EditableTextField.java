/*
 * A single-line text input box shown as a list entry. onKeyPressed appends filtered characters to
 * the edited contents held in text2. onFocusGained draws the box with a blinking cursor, advancing
 * a tick counter on each call. Focus comes only from isClickable's mouse hit test, so a click
 * inside the box must happen before any keystroke is accepted. The text passed to setText goes to
 * the parent ListEntry and stays separate from text2.
 */
package CysaRen;

public final class EditableTextField extends ListEntry
{
    /**
     * Cycles through 0..60; the cursor underscore is drawn only while it is below 30.
     */
    private int cursorTick;
    private int maxLength;
    private boolean focused;
    /**
     * The edited contents; they start empty unless the second constructor supplies an initial
     * value.
     */
    private String text2;
    final GameClient parentScreen;
    
    /**
     * The height is fixed at 15 pixels, and the text argument goes to ListEntry.setText rather
     * than into the editable contents.
     */
    public EditableTextField(final GameClient parentScreen, final GuiComponent parent, final String text, final int x, final int y, final int width, final int maxLength) {
        super(parentScreen);
        this.parentScreen = parentScreen;
        this.setParent(parent);
        this.setX(x);
        this.setY(y);
        this.setWidth(width);
        this.setMaxLength(maxLength);
        this.setHeight(15);
        this.setText2("");
        this.setText(text);
    }
    
    /**
     * Runs the main constructor first, then replaces its empty contents with text2.
     */
    public EditableTextField(final GameClient parentScreen, final GuiComponent parent, final String text, final int x, final int y, final int width, final int maxLength, final String text2) {
        this(parentScreen, parent, text, x, y, width, maxLength);
        this.setText2(text2);
    }
    
    public int getCursorTick() {
        return this.cursorTick;
    }
    
    @Override
    public void onFocusGained() {
        // Example: a tick of 60 becomes 61 and is reset to 0, so one blink period spans 61 calls
        // with the cursor visible in 30 of them.
        this.setCursorTick(this.getCursorTick() + 1);
        if (this.getCursorTick() > 60) {
            this.setCursorTick(0);
        }
        String visibleText = this.getText2();
        // While GameClient.controlFlag is non-zero, the first character of the contents is hidden
        // before the width fitting below.
        if (GameClient.controlFlag != 0) {
            visibleText = visibleText.substring(1);
        }
        // drop leading characters until the text fits into the box
        while (getStringWidth(visibleText) > this.getWidth() - 15) {
            visibleText = visibleText.substring(1);
        }
        // The second rectangle is inset one pixel on every side, so the first one shows as a
        // one-pixel frame.
        drawRect(this.getWidth(), this.getHeight(), this.getX(), this.getY(), 1090519039);
        drawRect(this.getWidth() - 2, this.getHeight() - 2, this.getX() + 1, this.getY() + 1, -872415232);
        final StringBuilder sb = new StringBuilder(String.valueOf(visibleText));
        final String cursor;
        // Example: with a width of 100, the inline cursor requires the visible text to be at most
        // 85 pixels wide.
        if (this.getCursorTick() < 30 && this.isFocused() && getStringWidth(visibleText) <= this.getWidth() - 15) {
            cursor = "_";
        }
        else {
            cursor = "";
        }
        drawString(sb.append(cursor).toString(), this.getX() + 4, this.getY() + 4);
        if (getStringWidth(visibleText) <= this.getWidth() - 15) {
            return;
        }
        // text overflows: draw the cursor at the right edge
        if (this.isFocused()) {
            drawString((this.getCursorTick() < 30) ? "_" : "", this.getX() + this.getWidth() - 8, this.getY() + 4);
        }
    }
    
    @Override
    public void onKeyPressed(final char c, final int keyCode) {
        // Focus is set only by isClickable, so keys typed before a click inside the box are
        // ignored.
        if (!this.isFocused()) {
            return;
        }
        // Key code 14 removes the last character and does nothing on empty contents; it works even
        // at maxLength because it is checked before the length limit.
        if (keyCode == 14) {
            if (this.getText2().length() > 0) {
                this.setText2(this.getText2().substring(0, this.getText2().length() - 1));
            }
        }
        else if (this.getText2().length() < this.getMaxLength()) {
            // Typing is accepted only below maxLength. The range 'A'..'z' also admits the six
            // ASCII characters between 'Z' and 'a'.
            if (c >= 'A' && c <= 'z') {
                // The appended string passes through GameClient.sanitize and its result is stored
                // whole.
                final String filtered = GameClient.sanitize(new StringBuilder(String.valueOf(this.getText2())).append(c).toString());
                while (true) {
                    final String text2 = filtered;
                    // setText2 returns on the first pass, and a FormattedArgumentException
                    // propagates unchanged to the caller.
                    try {
                        this.setText2(text2);
                        return;
                    }
                    catch (FormattedArgumentException ex) {
                        throw ex;
                    }
                }
            }
            // Digits follow the same sanitize-and-store path as letters.
            if (c >= '0' && c <= '9') {
                final String filtered2 = GameClient.sanitize(new StringBuilder(String.valueOf(this.getText2())).append(c).toString());
                while (true) {
                    final String text3 = filtered2;
                    try {
                        this.setText2(text3);
                        return;
                    }
                    catch (FormattedArgumentException ex2) {
                        throw ex2;
                    }
                }
            }
            // Space, period and semicolon are the only other accepted characters; any other key is
            // dropped without effect.
            if (c == ' ' || c == '.' || c == ';') {
                final String filtered3 = GameClient.sanitize(new StringBuilder(String.valueOf(this.getText2())).append(c).toString());
                while (true) {
                    final String text4 = filtered3;
                    try {
                        this.setText2(text4);
                        return;
                    }
                    catch (FormattedArgumentException ex3) {
                        throw ex3;
                    }
                }
            }
        }
    }
    
    @Override
    public boolean isClickable(final int mouseX, final int mouseY) {
        // Every hit test overwrites focus, so a click outside the box removes it.
        this.setFocused(isMouseOver(mouseX, mouseY, this.getX(), this.getY(), this.getWidth(), this.getHeight()));
        return this.isFocused();
    }
    
    public boolean isFocused() {
        return this.focused;
    }
    
    public int getMaxLength() {
        return this.maxLength;
    }
    
    public String getText2() {
        return this.text2;
    }
    
    public void setCursorTick(final int cursorTick) {
        this.cursorTick = cursorTick;
    }
    
    public void setMaxLength(final int maxLength) {
        this.maxLength = maxLength;
    }
    
    public void setFocused(final boolean focused) {
        this.focused = focused;
    }
    
    /**
     * Stores the value as given; maxLength and the character filter apply only to keystrokes.
     */
    public void setText2(final String text2) {
        this.text2 = text2;
    }
}
