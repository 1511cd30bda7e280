// Stand-in for the streaming SDK's raw chat message: not the real library; see README.
package tv.twitch.chat;

public class ChatRawMessage {
}
