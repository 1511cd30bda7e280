// Stand-in for the streaming SDK's channel description: not the real library; see README.
package tv.twitch.broadcast;

public class ChannelInfo {
}
