package CysaRen;

public final class ToggleCommandB extends  CommandBase
{
    final GameClient owner9;
    private static final String commandName = decode("");

    public ToggleCommandB(GameClient obj)
    {
        super(obj);
        this.owner9 = obj;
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
                    key = 20;
                    break;
                case 1:
                    key = 127;
                    break;
                case 2:
                    key = 83;
                    break;
                case 3:
                    key = 74;
                    break;
                default:
                    key = 117;
                    break;
            }

            chars[i] = (char) (chars[i] ^ key);
        }

        return new String(chars).intern();
    }

    @Override
    public boolean execute(String[] args) 
    {
        Config.secondSetting.toggle();
        return true;
    }
}
