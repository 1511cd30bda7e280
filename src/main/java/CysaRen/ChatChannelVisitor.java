package CysaRen;

public abstract interface ChatChannelVisitor
{
  public abstract void accept(ChatChannel paramChatChannel, Context paramContext);
}
