/*
 * Gives activatable mob states a finished flag, false on construction, which isDonePlaying
 * reports; subclasses set the protected field.
 */
package CysaRen;

public abstract class AbstractFinishable extends AbstractMobState implements Activatable
{
    protected boolean finished;

    protected AbstractFinishable(final NamespacedId location)
    {
        super(location);
        this.finished=false;
    }

    @Override
    public boolean isDonePlaying()
    {
        return this.finished;
    }
}
