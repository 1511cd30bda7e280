package CysaRen;

import org.lwjgl.input.Keyboard;

/**
 * A one-line text box: typed characters go in at the cursor (formatting and control characters are left out),
 * backspace and delete take them out, the arrows, home and end move the cursor, a click places it. The text
 * never grows past the maximum length; a field that is not enabled or not focused takes no keys.
 */
public class SignTextField extends DrawHelper {
    private final FontRenderer fontRenderer;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxStringLength = 32;
    private int cursorCounter;
    private int cursorPosition;
    private int lineScrollOffset;
    private boolean focused;
    private boolean enabled = true;
    /** Whether draw() draws the box behind the text (off where the screen draws its own bar). */
    private boolean backgroundEnabled = true;
    /** Whether a click outside takes the focus away. */
    private boolean canLoseFocus = true;

    public SignTextField(FontRenderer fontRenderer, int x, int y, int width, int height) {
        this.fontRenderer = fontRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Counts the ticks the cursor blinks by. */
    public void update() {
        ++this.cursorCounter;
    }

    public void setText(String text) {
        this.text = text.length() > this.maxStringLength ? text.substring(0, this.maxStringLength) : text;
        this.cursorPosition = this.text.length();
    }

    public String getText() {
        return this.text;
    }

    public void setMaxStringLength(int length) {
        this.maxStringLength = length;
        if (this.text.length() > length) {
            this.text = this.text.substring(0, length);
            this.cursorPosition = Math.min(this.cursorPosition, length);
        }
    }

    public void setFocused(boolean focused) {
        if (focused && !this.focused) {
            this.cursorCounter = 0;
        }
        this.focused = focused;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isFocused() {
        return this.focused;
    }

    public void setBackgroundEnabled(boolean backgroundEnabled) {
        this.backgroundEnabled = backgroundEnabled;
    }

    public void setCanLoseFocus(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
    }

    static boolean isAllowedCharacter(char c) {
        return c != ChatFormatting.PREFIX && c >= ' ' && c != 127;
    }

    private void writeText(String typed) {
        StringBuilder allowed = new StringBuilder();
        for (char c : typed.toCharArray()) {
            if (isAllowedCharacter(c)) {
                allowed.append(c);
            }
        }
        int room = this.maxStringLength - this.text.length();
        String insert = allowed.length() > room ? allowed.substring(0, Math.max(0, room)) : allowed.toString();
        this.text = this.text.substring(0, this.cursorPosition) + insert + this.text.substring(this.cursorPosition);
        this.cursorPosition += insert.length();
    }

    /** Handles a key; returns whether the field took it. */
    public boolean keyTyped(char typedChar, int keyCode) {
        if (!this.focused || !this.enabled) {
            return false;
        }
        switch (keyCode) {
            case Keyboard.KEY_BACK:
                if (this.cursorPosition > 0) {
                    this.text = this.text.substring(0, this.cursorPosition - 1) + this.text.substring(this.cursorPosition);
                    --this.cursorPosition;
                }
                return true;
            case Keyboard.KEY_DELETE:
                if (this.cursorPosition < this.text.length()) {
                    this.text = this.text.substring(0, this.cursorPosition) + this.text.substring(this.cursorPosition + 1);
                }
                return true;
            case Keyboard.KEY_LEFT:
                this.cursorPosition = Math.max(0, this.cursorPosition - 1);
                return true;
            case Keyboard.KEY_RIGHT:
                this.cursorPosition = Math.min(this.text.length(), this.cursorPosition + 1);
                return true;
            case Keyboard.KEY_HOME:
                this.cursorPosition = 0;
                return true;
            case Keyboard.KEY_END:
                this.cursorPosition = this.text.length();
                return true;
            default:
                if (isAllowedCharacter(typedChar)) {
                    this.writeText(Character.toString(typedChar));
                    return true;
                }
                return false;
        }
    }

    /** A click inside focuses the field and places the cursor at the character clicked; one outside unfocuses it. */
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        boolean inside = mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
        if (inside || this.canLoseFocus) {
            this.setFocused(inside);
        }
        if (inside && mouseButton == 0) {
            String shown = this.fontRenderer.trimStringToWidth(this.text.substring(this.lineScrollOffset), this.width - 8);
            this.cursorPosition = this.lineScrollOffset + this.fontRenderer.trimStringToWidth(shown, mouseX - this.x - 4).length();
        }
    }

    public void draw() {
        if (this.backgroundEnabled) {
            drawRect(this.x - 1, this.y - 1, this.x + this.width + 1, this.y + this.height + 1, -5592406);
            drawRect(this.x, this.y, this.x + this.width, this.y + this.height, -16777216);
        }
        int inner = this.width - 8;
        if (this.cursorPosition < this.lineScrollOffset) {
            this.lineScrollOffset = this.cursorPosition;
        }
        while (this.fontRenderer.getStringWidth(this.text.substring(this.lineScrollOffset, this.cursorPosition)) > inner) {
            ++this.lineScrollOffset;
        }
        String shown = this.fontRenderer.trimStringToWidth(this.text.substring(this.lineScrollOffset), inner);
        int color = this.enabled ? 14737632 : 7368816;
        int textY = this.y + (this.height - 8) / 2;
        this.fontRenderer.drawStringWithShadow(shown, (float) (this.x + 4), (float) textY, color);
        if (this.focused && this.cursorCounter / 6 % 2 == 0) {
            int cursorX = this.x + 4 + this.fontRenderer.getStringWidth(shown.substring(0, Math.min(shown.length(), this.cursorPosition - this.lineScrollOffset)));
            drawRect(cursorX, textY - 1, cursorX + 1, textY + 1 + this.fontRenderer.fontHeight, -2039584);
        }
    }
}
