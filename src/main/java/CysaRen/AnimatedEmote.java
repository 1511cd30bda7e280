/*
 * A button widget that can carry a ButtonEntry, returned by getMaterial; the constructor taking
 * explicit width and height leaves that entry null.
 */
package CysaRen;

public class AnimatedEmote extends ButtonWidget {
    private final ButtonEntry material;

    public AnimatedEmote(int buttonId, int x, int y, String buttonText) {
        // Delegates with a null entry, so this button gets the fixed 150 by 20 size.
        this(buttonId, x, y, null, buttonText);
    }

    public AnimatedEmote(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        super(buttonId, x, y, widthIn, heightIn, buttonText);
        this.material = null;
    }

    public AnimatedEmote(int buttonId, int x, int y, ButtonEntry material, String buttonText) {
        super(buttonId, x, y, 150, 20, buttonText);
        this.material = material;
    }

    public ButtonEntry getMaterial() {
        return material;
    }

}
