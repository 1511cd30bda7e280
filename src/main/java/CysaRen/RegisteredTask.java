/*
 * StatBase subtype that, once the base registration has run, also adds itself to the shared
 * ActionTypes.registered collection and returns itself.
 */
package CysaRen;

public class RegisteredTask extends StatBase
{
    public RegisteredTask(String id, ChatComponent name, IndexedNameProvider provider)
    {
        super(id, name, provider);
    }

    public RegisteredTask(String id, ChatComponent name)
    {
        super(id, name);
    }

    @Override
    public StatBase register()
    {
        super.register();
        ActionTypes.registered.add(this);
        return this;
    }
}
