/*
 * Callable that, on call, fetches the tag stored under key in the compound's tags and returns its
 * name from Tag.nameTable, indexed by type id.
 */
package CysaRen;

import java.util.concurrent.Callable;

class ArrayLookupTask
    implements Callable
{
    ArrayLookupTask(NbtCompound nbtcompound, String s)
    {
        owner = nbtcompound;
        key = s;
    }

    public String resolve()
    {
        Tag nbtbase = (Tag)owner.tags.get(key);
        return Tag.nameTable[nbtbase.getTypeId()];
    }

    @Override
    public Object call()
    {
        return resolve();
    }

    final NbtCompound owner;
    final String key;
}
