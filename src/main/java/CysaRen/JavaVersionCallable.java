package CysaRen;

import java.util.concurrent.Callable;

class JavaVersionCallable implements Callable
{
    final CrashReport crashReport;
    private static final String[] strings;

    JavaVersionCallable(CrashReport crashReport)
    {
        this.crashReport = crashReport;
    }

    public String describeSystem()
    {
        return System.getProperty(strings[2]) + strings[1] + System.getProperty(strings[0]);
    }

    @Override
    public Object call()
    {
        return describeSystem();
    }

    static
    {
        String[] astring = new String[] {"", "", ""};

        for (int i = 0; i < astring.length; ++i)
        {
            char[] achar = astring[i].toCharArray();
            int j = 0;

            // XOR every character with a repeating five-value key
            while (j < achar.length)
            {
                int k;

                switch (j % 5)
                {
                    case 0:
                        k = 67;
                        break;

                    case 1:
                        k = 116;
                        break;

                    case 2:
                        k = 81;
                        break;

                    case 3:
                        k = 105;
                        break;

                    default:
                        k = 114;
                }

                achar[j] = (char)(achar[j] ^ k);
                ++j;
            }

            astring[i] = (new String(achar)).intern();
        }

        strings = astring;
    }
}
