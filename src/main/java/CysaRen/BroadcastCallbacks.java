/*
 * Declares the callbacks a broadcasting component reports through: login token, game and channel
 * details, stream and ingest information, lifecycle steps from start to stop, and errors. Several
 * calls pass an ErrorCode alongside their result.
 */
package CysaRen;

import tv.twitch.AuthToken;
import tv.twitch.ErrorCode;
import tv.twitch.broadcast.ChannelInfo;
import tv.twitch.broadcast.GameInfo;
import tv.twitch.broadcast.IngestList;
import tv.twitch.broadcast.StreamInfo;

public interface BroadcastCallbacks {
    void onAuthToken(ErrorCode errorCode, AuthToken authToken);

    void onStreamError(ErrorCode errorCode);

    void onGameInfo(ErrorCode errorCode, GameInfo[] gameInfos);

    void onChannelInfo(ChannelInfo channelInfo);

    void onStop();

    void onStreamInfo(StreamInfo streamInfo);

    void onIngestList(IngestList ingestList);

    void onShutdownError(ErrorCode errorCode);

    void onStart();

    void onReady();

    void onFailure(ErrorCode errorCode);
}
