/*
 * Declares a physics body that can attach to and detach from another body, report its names and
 * whether it is active, resize, and refresh.
 */
package CysaRen;

public interface ShadowPlayerHandle extends PhysicsBody
{
    public abstract void attachTo(PhysicsBody physicsbody);

    @Override
    public abstract boolean collidesWith(PhysicsBody physicsbody);

    public abstract String getName();

    public abstract String getOwnerName();

    public abstract boolean isHandleActive();

    public abstract void setSize(float f, float f1);

    public abstract void detach();

    public abstract void refresh();
}
