/*
 * Guava Function that duplicates a ChatComponent, then sets the duplicate's properties to a copy()
 * of them; apply casts its argument.
 */
package CysaRen;

import com.google.common.base.Function;

final class CopyFunction implements Function
{

    public ChatComponent copy(ChatComponent input)
    {
        ChatComponent ichatcomponent = input.duplicate();
        ichatcomponent.setProperties(ichatcomponent.getProperties().copy());
        return ichatcomponent;
    }

    @Override
    public Object apply(Object object)
    {
        return this.copy((ChatComponent)object);
    }
}
