/*
 * Callable that returns the name of the given audio task, read at each call rather than at
 * construction so it reflects the current name.
 */
package CysaRen;

import java.util.concurrent.Callable;

class NameProviderCallable
        implements Callable
{
    NameProviderCallable(HeadTextures owner, AbstractAudioTask source)
    {
        this.owner = owner;
        this.source = source;
    }

    public String getName()
    {
        return this.source.getName();
    }

    @Override
    public Object call()
    {
        return getName();
    }

    final AbstractAudioTask source;
    final HeadTextures owner;
}
