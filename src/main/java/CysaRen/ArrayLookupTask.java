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
        NbtBase nbtbase = (NbtBase)owner.tags.get(key);
        return NbtBase.nameTable[nbtbase.getTypeId()];
    }

    @Override
    public Object call()
    {
        return resolve();
    }

    final NbtCompound owner;
    final String key;
}
