// Stand-in for the streaming SDK's game description: not the real library; see README.
package tv.twitch.broadcast;

public class GameInfo {
}
