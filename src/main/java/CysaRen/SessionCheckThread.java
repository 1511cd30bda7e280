/*
 * A background thread that checks the host screen's session through a LinkBuilder and reports the
 * outcome back to OptionsScreen. It makes up to three attempts. A true result triggers
 * handleSuccess, and every returned result is passed to setLoggedIn. Only a RetryableException
 * leads to another attempt after a ten-second pause; version and I/O errors are logged. The three
 * strings it uses are decoded once in the static initializer.
 */
package CysaRen;

import java.io.IOException;

class SessionCheckThread extends Thread
{
    final OptionsScreen host;
    private static final String[] strings;

    SessionCheckThread(OptionsScreen host, String name)
    {
        super(name);
        this.host = host;
    }

    @Override
    public void run()
    {
        SessionInfo info = host.host.getSessionInfo();
        // strings[2] is the third decoded constant, and the first two are used as log messages
        // below.
        LinkBuilder cmdStartClient = new LinkBuilder(info.asKey(), info.getName(), strings[2], GameClient.getInstance().getProxy());
        boolean flag = false;

        for (int i = 0; i < 3; ++i)
        {
            try
            {
                Boolean obool = cmdStartClient.execute();

                if (obool)
                {
                    OptionsScreen.handleSuccess(host);
                }

                OptionsScreen.setLoggedIn(obool.booleanValue());
            }
            catch (RetryableException e)
            {
                flag = true;
            }
            catch (VersionException exception)
            {
                OptionsScreen.getLogger().error(strings[0], exception);
            }
            catch (IOException ioexception)
            {
                OptionsScreen.getLogger().error(strings[1]);
            }

            // With no retryable failure, the thread ends after this attempt, whether it succeeded
            // or logged an error.
            if (!flag)
            {
                return;
            }

            try
            {
                Thread.sleep(10000L);
            }
            catch (InterruptedException interruptedexception)
            {
                // With the interrupt status restored, any later sleep in this loop throws at once,
                // so the remaining attempts run without the pause.
                Thread.currentThread().interrupt();
            }

            if (Config.is != 0)
            {
                break;
            }
        }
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

                // The key depends on the position modulo 5, so character 7 uses the case 2 value
                // and character 10 wraps back to case 0.
                switch (j % 5)
                {
                    case 0:
                        k = 108;
                        break;

                    case 1:
                        k = 69;
                        break;

                    case 2:
                        k = 89;
                        break;

                    case 3:
                        k = 30;
                        break;

                    default:
                        k = 34;
                }

                achar[j] = (char)(achar[j] ^ k);
                ++j;
            }

            astring[i] = (new String(achar)).intern();
        }

        // The static field is assigned only after all three entries are decoded.
        strings = astring;
    }
}
