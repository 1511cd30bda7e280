// Stand-in for the streaming SDK's chat listener: not the real library; see README.
package tv.twitch.chat;

import tv.twitch.ErrorCode;

public interface IChatAPIListener {
    void chatInitializationCallback(ErrorCode result);

    void chatShutdownCallback(ErrorCode result);

    void chatEmoticonDataDownloadCallback(ErrorCode result);
}
