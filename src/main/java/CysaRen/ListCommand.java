/*
 * Handles a chat command that edits the player collection held in GameClient.players. The
 * constructor adds four command words to the inherited values list. execute picks one of four
 * subcommands from the first argument: add a name, remove a name, print the count and all names,
 * or empty the collection and call refresh. Each outcome is reported through context.sendMessage,
 * with any name wrapped in the highlight and reset colours. execute returns false only when an
 * argument is missing or the first one matches no subcommand.
 */
package CysaRen;

import java.util.Iterator;

public final class ListCommand
  extends CommandBase
{
  final GameClient context;
  private static final String[] strings;
  
  static
  {
    // each entry is stored XOR-masked with a repeating five-value key
    String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
    String[] decoded = new String[encoded.length];
    for (int n = 0; n < encoded.length; n++)
    {
      char[] chars = encoded[n].toCharArray();
      for (int c = 0; c < chars.length; c++)
      {
        int mask;
        switch (c % 5)
        {
        case 0: 
          mask = 117;
          break;
        case 1: 
          mask = 112;
          break;
        case 2: 
          mask = 105;
          break;
        case 3: 
          mask = 20;
          break;
        default: 
          mask = 67;
          break;
        }
        chars[c] = (char)(chars[c] ^ mask);
      }
      decoded[n] = new String(chars).intern();
    }
    strings = decoded;
  }
  
  /**
   * Shares the client with CommandBase and keeps its own reference so execute can reach the player
   * collection and messaging.
   */
  public ListCommand(GameClient context)
  {
    super(context);
    this.context = context;
    
    getValues().add(strings[16]);
    getValues().add(strings[15]);
    getValues().add(strings[17]);
    getValues().add(strings[14]);
  }
  
  @Override
  public boolean execute(String[] args)
  {
    int flag = GameClient.flag;
    if (args.length < 1) {
      return false;
    }
    String str;
    // The add branch needs a name in args[1]. A name already in the collection is never added
    // again and gets the strings[11] message, while a new name gets strings[2].
    if (args[0].equalsIgnoreCase(strings[3]))
    {
      if (args.length < 2) {
        return false;
      }
      str = args[1];
      if (!this.context.players.contains(str) && this.context.players.add(str))
      {
        this.context.sendMessage(strings[8] + this.context.highlightColor + (str != null ? str : args[1]) + this.context.resetColor + strings[2]);
        if (flag == 0) {
          return true;
        }
      }
      this.context.sendMessage(strings[8] + this.context.highlightColor + (str != null ? str : args[1]) + this.context.resetColor + strings[11]);
      return true;
    }
    if (args[0].equalsIgnoreCase(strings[1]))
    {
      if (args.length < 2) {
        return false;
      }
      str = args[1];
      // The remove branch picks its message from the result of remove, strings[13] or strings[0],
      // so removing an absent name still returns true.
      if (this.context.players.remove(str))
      {
        this.context.sendMessage(strings[8] + this.context.highlightColor + (str != null ? str : args[1]) + this.context.resetColor + strings[13]);
        if (flag == 0) {
          return true;
        }
      }
      this.context.sendMessage(strings[8] + this.context.highlightColor + (str != null ? str : args[1]) + this.context.resetColor + strings[0]);
      return true;
    }
    if (args[0].equalsIgnoreCase(strings[6]))
    {
      // The header with the count is sent before the empty check, so an empty collection produces
      // the header followed by strings[4].
      this.context.sendMessage(this.context.highlightColor + strings[5] + this.context.players.size() + strings[9]);
      if (this.context.players.size() < 1)
      {
        this.context.sendMessage(strings[4]);
        return true;
      }
      str = "";
      // Names are joined in iteration order, each followed by strings[12]. The empty case has
      // already returned, so at least one name is appended.
      Iterator iterator = this.context.players.iterator();
      while (iterator.hasNext()) {
        str = str + (String)iterator.next() + strings[12];
      }
      // drop the trailing two-character separator
      str = str.substring(0, str.length() - 2);
      this.context.sendMessage(str);
      return true;
    }
    if (args[0].equalsIgnoreCase(strings[7]))
    {
      this.context.players.clear();
      // refresh runs after the clear, so it sees the emptied collection.
      this.context.refresh();
      this.context.sendMessage(strings[10]);
      return true;
    }
    return false;
  }
}
