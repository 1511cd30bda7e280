/*
 * Handles a command whose first argument picks one of two subcommands: one binds an LWJGL key to a
 * command line, the other removes a key's binding. Both look the key name up with
 * Keyboard.getKeyIndex, change the client's keyBindings map, persist through saveKeyBindings and
 * report through sendMessage, wrapping user text in the client's highlight and reset colors. All
 * subcommand words and message text come from a static table that is filled once at class load.
 */
package CysaRen;

import org.lwjgl.input.Keyboard;

public final class KeyBindCommand
  extends CommandBase
{
  /**
   * Same client as passed to the superclass; kept for its binding map, colors, command check and
   * message output.
   */
  final GameClient client;
  
  public KeyBindCommand(GameClient client)
  {
    super(client);
    this.client = client;
    // Adds table entries 1 and then 0 to the base class's value list, in that order.
    getValues().add(messages[1]);
    getValues().add(messages[0]);
  }
  
  /**
   * Returns false for malformed input (too few arguments, an unknown subcommand, or a map write
   * that throws); every path that sends feedback returns true.
   */
  @Override
  public boolean execute(String[] paramArrayOfString)
  {
    if (paramArrayOfString.length < 1) {
      return false;
    }
    String str2;
    // The first subcommand adds a binding and needs at least three arguments: subcommand, key name
    // and one or more command words.
    if (paramArrayOfString[0].equalsIgnoreCase(messages[7]))
    {
      if (paramArrayOfString.length < 3) {
        return false;
      }
      // Key names are matched upper-cased; LWJGL returns 0 for names it does not know, so any
      // result below 1 is reported as an unknown key rather than failing.
      int i = Keyboard.getKeyIndex(paramArrayOfString[1].toUpperCase());
      if (i < 1)
      {
        String str1 = messages[3];
        str2 = messages[8];
        str1 = str1 + this.client.highlightColor + paramArrayOfString[1];
        str1 = str1 + this.client.resetColor + str2;
        this.client.sendMessage(str1);
        return true;
      }
      // Only the first command word is checked against the client's known commands; later words
      // pass through as its arguments.
      if (!this.client.isCommand(paramArrayOfString[2]))
      {
        String str1 = messages[10];
        str2 = messages[8];
        str1 = str1 + this.client.highlightColor + paramArrayOfString[2];
        str1 = str1 + this.client.resetColor + str2;
        this.client.sendMessage(str1);
        return true;
      }
      // Joins arguments 2 onward with single spaces, e.g. {sub, "F", "say", "hi"} builds "say hi "
      // and the substring drops the trailing space; the length check above guarantees at least one
      // word.
      String str1 = "";
      for (int j = 2; j < paramArrayOfString.length; j++) {
        str1 = str1 + paramArrayOfString[j] + " ";
      }
      str1 = str1.substring(0, str1.length() - 1);
      // If storing throws, nothing is saved or reported and the command counts as failed.
      try
      {
        this.client.keyBindings.put(i, str1);
      }
      catch (Exception localException)
      {
        return false;
      }
      // Saved only after the map update succeeds, so the stored bindings match memory.
      this.client.saveKeyBindings();
      str2 = messages[10];
      String str3 = messages[5];
      String str4 = messages[9];
      // The confirmation alternates table fragments with highlighted values: first the bound
      // command, then the key name as typed.
      str2 = str2 + this.client.highlightColor + str1;
      str2 = str2 + this.client.resetColor + str3;
      str2 = str2 + this.client.highlightColor + paramArrayOfString[1];
      str2 = str2 + this.client.resetColor + str4;
      this.client.sendMessage(str2);
      return true;
    }
    // The second subcommand removes a binding and needs the key name as argument 1; any other
    // first argument is rejected.
    if (!paramArrayOfString[0].equalsIgnoreCase(messages[6])) {
      return false;
    }
    if (paramArrayOfString.length < 2) {
      return false;
    }
    String str1 = paramArrayOfString[1].toUpperCase();
    int i = Keyboard.getKeyIndex(str1);
    if (i < 1)
    {
      str2 = messages[3] + this.client.highlightColor + paramArrayOfString[1];
      str2 = str2 + this.client.resetColor + messages[8];
      this.client.sendMessage(str2);
      return true;
    }
    // An unbound key only produces a message, and nothing is saved.
    if (!this.client.keyBindings.containsKey(Integer.valueOf(i)))
    {
      str2 = messages[3] + this.client.highlightColor + paramArrayOfString[1];
      str2 = str2 + this.client.resetColor + messages[2];
      this.client.sendMessage(str2);
    }
    else
    {
      this.client.keyBindings.remove(Integer.valueOf(i));
      str2 = messages[3] + this.client.highlightColor + paramArrayOfString[1];
      str2 = str2 + this.client.resetColor + messages[4];
      this.client.sendMessage(str2);
      this.client.saveKeyBindings();
    }
    return true;
  }
  
  // XOR-decodes one entry of the message table
  private static String decode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    for (int j = 0; j < arrayOfChar.length; j++)
    {
      int k;
      // The XOR value cycles with the character index modulo 5, e.g. index 7 gives 7 % 5 = 2 and
      // uses 31; index 9 falls to the default and uses 90.
      switch (j % 5)
      {
      case 0: 
        k = 67;
        break;
      case 1: 
        k = 43;
        break;
      case 2: 
        k = 31;
        break;
      case 3: 
        k = 44;
        break;
      default: 
        k = 90;
      }
      arrayOfChar[j] = (char)(arrayOfChar[j] ^ k);
    }
    // Interning makes equal table entries share one String instance.
    return new String(arrayOfChar).intern();
  }
  
  /**
   * Holds the 11 decoded texts: indexes 6 and 7 are the subcommand words, 0 and 1 go to the value
   * list, and the rest are message fragments.
   */
  private static final String[] messages;
  
  static
  {
    // A state machine fills the table in order: the initial state -1 writes slot 0, each state n
    // writes slot n + 1, and state 9 writes slot 10, assigns messages once and leaves the loop.
    String str = "";int paramInt = -1;String[] arrayOfString1 = new String[11];String[] arrayOfString2 = arrayOfString1;int i = 0;decoding: for (;;)
    {
      switch (paramInt)
      {
      case -1: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 1;
        str = "";
        paramInt = 0;
        break;
      case 0: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 2;
        str = "";
        paramInt = 1;
        break;
      case 1: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 3;
        str = "";
        paramInt = 2;
        break;
      case 2: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 4;
        str = "";
        paramInt = 3;
        break;
      case 3: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 5;
        str = "";
        paramInt = 4;
        break;
      case 4: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 6;
        str = "";
        paramInt = 5;
        break;
      case 5: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 7;
        str = "";
        paramInt = 6;
        break;
      case 6: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 8;
        str = "";
        paramInt = 7;
        break;
      case 7: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 9;
        str = "";
        paramInt = 8;
        break;
      case 8: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 10;
        str = "";
        paramInt = 9;
        break;
      case 9: 
        arrayOfString2[i] = decode(str);
        messages = arrayOfString1;
        break decoding;
      }
    }
  }
}
