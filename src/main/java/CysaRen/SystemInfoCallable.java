package CysaRen;

import java.util.concurrent.Callable;

public class SystemInfoCallable implements Callable
{
    private static final String[] STRINGS = {decode(""), decode("")};

    /** Reference to the ServerThread object. */
    final MinecraftServer reportSource;

    public SystemInfoCallable(MinecraftServer reportSource)
    {
        this.reportSource = reportSource;
    }

    private static String decode(String text)
    {
        char[] chars = text.toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 5)
            {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 60;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 63;
                    break;
                default:
                    key = 87;
                    break;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        return new String(chars).intern();
    }

    public String buildReport()
    {
        return ServerThread.getReportData(this.reportSource).getName() + STRINGS[1] + ServerThread.getReportData(this.reportSource).getVersion() + STRINGS[0] + ServerThread.getReportData(this.reportSource).vendor;
    }

    @Override
    public Object call()
    {
        return this.buildReport();
    }
}
