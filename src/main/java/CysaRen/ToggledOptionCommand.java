/*
 * Adds a client command under one alias, registered when the command is built. Running it flips
 * Config.toggledOption, ignores any arguments and always reports success.
 */
package CysaRen;

public final class ToggledOptionCommand extends CommandBase
{
    final GameClient owner;
    private static final String alias;

    static 
    {
        // XOR-decodes the alias with a repeating five-value key
        final int[] key={90,92,1,15,67};
        char[] destination="".toCharArray();
        for (int i30=0; i30<destination.length; i30++)
        {
            destination[i30]=(char)(destination[i30]^key[i30%5]);
        }
        alias=new String(destination).intern();
    }

    public ToggledOptionCommand(final GameClient Context)
    {
        super(Context);
        this.owner=Context;
        // The alias is read from the static block, which runs once when the class loads, before
        // this constructor.
        this.getValues().add(ToggledOptionCommand.alias);
    }

    @Override
    public boolean execute(final String[] argz)
    {
        Config.toggledOption.toggle();
        return true;
    }
}
