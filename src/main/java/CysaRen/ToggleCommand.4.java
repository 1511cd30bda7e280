package CysaRen;

public final class ToggleCommand extends CommandBase
{
    final CommandContext owner;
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

    public ToggleCommand(final CommandContext Context)
    {
        super(Context);
        this.owner=Context;
        this.getValues().add(ToggleCommand.alias);
    }

    @Override
    public boolean execute(final String[] argz)
    {
        Config.toggledOption.toggle();
        return true;
    }
}
