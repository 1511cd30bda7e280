// Stand-in for the streaming SDK's chat channel events: not the real library; see README.
package tv.twitch.chat;

public enum ChatEvent {
    TTV_CHAT_JOINED_CHANNEL,
    TTV_CHAT_LEFT_CHANNEL
}
