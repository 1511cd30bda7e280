package CysaRen;

public class RegisteredTask extends GameClient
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
    public GameClient register()
    {
        super.register();
        ActionTypes.registered.add(this);
        return this;
    }
}
