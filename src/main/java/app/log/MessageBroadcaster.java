/*
 * Prints a message to standard output with a fixed suffix, then gives it, with a tab appended, to
 * each listener in the order they were added. Listeners sit in one list per instance, filled
 * through addListener.
 */
package app.log;

import CysaRen.LogConfig;
import CysaRen.MessageListener;

import java.util.ArrayList;

public class MessageBroadcaster {
    /**
     * A raw list that is cast back to MessageListener in broadcast; duplicates are kept, so a
     * listener added twice is called twice.
     */
    private ArrayList listeners = new ArrayList();
    private static final String suffix;

    static
    {
        // Builds the suffix once, at class load: character i is XORed with one of five keys chosen
        // by i % 5, and the result is interned.
        char[] chars =
                "".toCharArray();
        int i = 0;
        while (i < chars.length)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 75;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 27;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
            i++;
        }
        suffix = new String(chars).intern();
    }

    /*@ 增加监听器 */
    private void addListener(MessageListener l)
    {
        listeners.add(l);
    }

    /*@ 向所有监听器传/播消息 */
    public void broadcast(String message)
    {
        System.out.println(new StringBuilder().append(message).append(suffix).toString());
        int i = 0;
        boolean cond;
        // every pass, the first too, checks that there is a listener left
        for (cond = (LogConfig.mode != 0); i < listeners.size(); cond = false)
        {
            ((MessageListener)listeners.get(i)).onMessage(new StringBuilder().append(message).append("\t").toString());
            i++;
        }
    }
}
