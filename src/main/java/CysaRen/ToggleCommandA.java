package CysaRen;

public final class ToggleCommandA extends CommandBase 
{
    final GameClient owner8;
    private static final String commandName = decode("");

    public ToggleCommandA(GameClient obj)
    {
        super(obj);
        this.owner8 = obj;
        this.getValues().add(commandName);
    }

    /**
     * XOR-decodes a string with a repeating five-value key.
     */
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();

        for (int i = 0; i < chars.length; i++)
        {
            int key;

            switch (i % 5)
            {
                case 0:
                    key = 86;
                    break;
                case 1:
                    key = 17;
                    break;
                case 2:
                    key = 67;
                    break;
                case 3:
                    key = 41;
                    break;
                default:
                    key = 51;
                    break;
            }

            chars[i] = (char) (chars[i] ^ key);
        }

        return new String(chars).intern();
    }

    @Override
    public boolean execute(String[] args) 
    {
        Config.setting.toggle();
        return true;
    }
}
