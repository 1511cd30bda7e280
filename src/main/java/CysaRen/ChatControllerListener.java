/*
 * Declares every callback a chat listener must implement, grouped as basic error and status
 * reports, connection and state changes, and per-channel chat events such as messages, user lists,
 * joins, leaves, whispers, hosting and clears. All methods are abstract, so an implementer must
 * supply each one.
 */
package CysaRen;

import tv.twitch.ErrorCode;
import tv.twitch.chat.ChatRawMessage;
import tv.twitch.chat.ChatTokenizedMessage;
import tv.twitch.chat.ChatUserInfo;

/**
 * The interface the user can implement to listen to events
 **/
public interface ChatControllerListener
{
    // Basic callbacks *****************
    public void onError(ErrorCode errorCode);
    /**
     * Receives the same ErrorCode type as onError, so a status report and an error are told apart
     * only by which callback is invoked.
     */
    public void onStatus(ErrorCode errorCode);
   
    // State callbacks *****************
    public void onConnected();
    public void onDisconnected();

    public void onStateUpdate(ChatState state);

    // Chat callbacks ******************
    public void onTokenizedMessages(String channel, ChatTokenizedMessage tokenizedMessages[]);
    public void onRawMessages(String channel, ChatRawMessage rawMessages[]);
    /**
     * User information arrives already split into three arrays: joins, moderators and subscribers.
     */
    public void onUserLists(String userList, ChatUserInfo joins[], ChatUserInfo moderators[], ChatUserInfo subscribers[]);
    public void onJoin(String channel);
    public void onLeave(String channel);
    public void onWhisper(String userName, String message);
    public void onHost(String channel);
    
	public void onClear(String channelName);
}
