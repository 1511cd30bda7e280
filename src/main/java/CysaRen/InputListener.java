/*
 * Keeps a reference to the owning client and gives empty bodies for key, update, sound, reset and
 * block callbacks, so a subclass overrides only what it needs.
 */
package CysaRen;

public class InputListener
{
    final GameClient owner;
    
    public InputListener(final GameClient owner) {
        this.owner = owner;
    }
    
    public void handleKey(final char c, final int n) {
    }
    
    public void update() {
    }
    
    public void playSound(final int n, final int n2, final float n3) {
    }
    
    public void reset() {
    }
    
    public void setBlock(final int n, final int n2, final int n3) {
    }
}
