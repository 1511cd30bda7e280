package CysaRen;

import tv.twitch.ErrorCode;
import tv.twitch.chat.IChatAPIListener;

class ChatApiListener implements IChatAPIListener
{
    final ChatSession client;
    private static final String[] messages;

    ChatApiListener(ChatSession client)
    {
        this.client = client;
    }

    public void chatInitializationCallback(ErrorCode result)
    {
        int flag = Config.debugFlag;

        stateUpdate:
        {
            if (ErrorCode.succeeded(result))
            {
                this.client.chatApi.setMessageFlushInterval(this.client.messageFlushInterval);
                this.client.chatApi.setUserChangeEventInterval(this.client.userChangeEventInterval);
                this.client.onConnected();
                this.client.setState(ChatState.CONNECTED);

                if (flag == 0)
                {
                    break stateUpdate;
                }
            }

            this.client.setState(ChatState.FAILED);
        }

        try
        {
            if (this.client.callback != null)
            {
                this.client.callback.onInitialized(result);
            }
        }
        catch (Exception exception)
        {
            this.client.logError(exception.toString());
        }
    }

    public void chatShutdownCallback(ErrorCode result)
    {
        int flag = Config.debugFlag;

        stateUpdate:
        {
            if (ErrorCode.succeeded(result))
            {
                ErrorCode shutdownResult = this.client.chatHandle.shutdown();

                if (ErrorCode.failed(shutdownResult))
                {
                    String message = ErrorCode.getString(shutdownResult);
                    this.client.logError(String.format(messages[1], new Object[] {message}));
                }

                this.client.setState(ChatState.FAILED);

                if (flag == 0)
                {
                    break stateUpdate;
                }
            }

            this.client.setState(ChatState.CONNECTED);
            this.client.logError(String.format(messages[0], new Object[] {result}));
        }

        try
        {
            if (this.client.callback != null)
            {
                this.client.callback.onShutdown(result);
            }
        }
        catch (Exception exception)
        {
            this.client.logError(exception.toString());
        }
    }

    public void chatEmoticonDataDownloadCallback(ErrorCode result)
    {
        if (ErrorCode.succeeded(result))
        {
            this.client.onEmoticonsLoaded();
        }
    }

    static
    {
        String[] strings = new String[2];

        for (int i = 0; i < strings.length; ++i)
        {
            char[] chars = "".toCharArray();
            int index = 0;

            // XOR-decode with a key repeating every five characters
            while (index < chars.length)
            {
                int key;

                switch (index % 5)
                {
                    case 0:
                        key = 100;
                        break;

                    case 1:
                        key = 115;
                        break;

                    case 2:
                        key = 51;
                        break;

                    case 3:
                        key = 115;
                        break;

                    default:
                        key = 98;
                }

                chars[index] = (char)(chars[index] ^ key);
                ++index;
            }

            strings[i] = (new String(chars)).intern();
        }

        messages = strings;
    }
}
