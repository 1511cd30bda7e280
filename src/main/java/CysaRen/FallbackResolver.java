/*
 * Acts as a data provider that resolves nothing: resolve always throws IllegalArgumentException
 * naming the requested key, and getMappings hands back a fresh empty map. Its two message
 * fragments are built once, in the static block, before any instance exists.
 */
package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;

class FallbackResolver implements DataProvider
{
    final BlockState source;
    private static final String[] messages;

    static 
    {
        // XOR-decodes the message table with a repeating five-value key
        final String[] encoded={"",""};
        final int[] key={37,123,31,121,41};
        messages=new String[encoded.length];
        for (int index=0; index<encoded.length; index++)
        {
            char[] working=encoded[index].toCharArray();
            for (int pos=0; pos<working.length; pos++)
            {
                working[pos]=(char)(working[pos]^key[pos%5]);
            }
            messages[index]=new String(working).intern();
        }
    }

    FallbackResolver(final BlockState source)
    {
        this.source=source;
    }
    @Override
    public Object resolve(final ClassInfo key)
    {
        // The key's string form sits between the two message fragments.
        throw new IllegalArgumentException(messages[0]+key+messages[1]);
    }
    @Override
    public Map getMappings()
    {
        // A new map on each call, so callers cannot change shared state through it.
        return Maps.newHashMap();
    }
}
