// Stand-in for the streaming SDK's stream description: not the real library; see README.
package tv.twitch.broadcast;

public class StreamInfo {
}
