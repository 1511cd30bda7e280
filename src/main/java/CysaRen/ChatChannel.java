package CysaRen;

import tv.twitch.broadcast.IngestServer;
import tv.twitch.broadcast.RTMPState;

/**
 * Test of the stream's ingest servers as the broadcast controller hands it out: the connection state and the
 * last data count the SDK's statistics callback ({@link StatCallbackAdapter}) reports to it.
 */
public class ChatChannel {
    RTMPState state = RTMPState.Invalid;
    long timestamp;
    /** The server under test; null when none is. */
    IngestServer currentServer;
    /** How far the test of the current server has got, from 0 to 1. */
    float progress;
    /** How many servers of the list have been tested so far. */
    int testedCount;

    public IngestServer getCurrentServer() {
        return this.currentServer;
    }

    public float getProgress() {
        return this.progress;
    }

    public int getTestedCount() {
        return this.testedCount;
    }

    /** Ends the test: no server is under test any more and the connection state goes back to idle. */
    public void stop() {
        this.currentServer = null;
        this.state = RTMPState.Idle;
    }
}
