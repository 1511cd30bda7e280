package CysaRen;

import tv.twitch.broadcast.RTMPState;

/**
 * Test of the stream's ingest servers as the broadcast controller hands it out: the connection state and the
 * last data count the SDK's statistics callback ({@link StatCallbackAdapter}) reports to it.
 */
public class ChatChannel {
    RTMPState state = RTMPState.Invalid;
    long timestamp;
}
