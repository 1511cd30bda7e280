package CysaRen;

public abstract interface NodeVisitor
{
  public abstract void accept(ChatChannel paramChatChannel, Context paramContext);
}
