// Stand-in for the streaming SDK's chat user entry: not the real library; see README.
package tv.twitch.chat;

public class ChatUserInfo {
}
