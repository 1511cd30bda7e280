package CysaRen;

import tv.twitch.broadcast.RTMPState;

public abstract interface ChatChannelVisitor
{
  public abstract void accept(ChatChannel paramChatChannel, RTMPState paramContext);
}
