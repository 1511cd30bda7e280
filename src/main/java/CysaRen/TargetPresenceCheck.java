/*
 * Reports, as one of two decoded labels, whether the given world's hub has a local server:
 * labels[0] when it has none, labels[1] otherwise. call delegates to describeTarget so the check
 * can run as a Callable. The labels are filled once when the class loads.
 */
package CysaRen;

import java.util.concurrent.Callable;

class TargetPresenceCheck
  implements Callable
{
  final ChunkWorld target;
  private static final String[] labels;
  
  TargetPresenceCheck(ChunkWorld target)
  {
    this.target = target;
  }
  
  public String describeTarget()
  {
    try
    {
      if (ChunkWorld.getWorldHub(this.target).getLocalServer() == null) {
        return labels[0];
      }
    }
    catch (FlowException localFlowException)
    {
      throw localFlowException;
    }
    return labels[1];
  }
  
  @Override
  public Object call()
  {
    return describeTarget();
  }
  
  static
  {
    // Decodes the XOR-masked label strings
    String[] decoded = new String[2];
    String[] encoded = { "", "" };
    for (int index = 0; index < encoded.length; index++)
    {
      char[] chars = encoded[index].toCharArray();
      int position = 0;
      // an empty text has nothing to decode
      while (position < chars.length)
      {
        int mask;
        switch (position % 5)
        {
        case 0: 
          mask = 16;
          break;
        case 1: 
          mask = 1;
          break;
        case 2: 
          mask = 64;
          break;
        case 3: 
          mask = 35;
          break;
        default: 
          mask = 102;
          break;
        }
        // Each character is XORed with a mask chosen by its position modulo five; XOR with the
        // same mask restores the character.
        chars[position] = ((char)(chars[position] ^ mask));
        position++;
      }
      decoded[index] = new String(chars).intern();
    }
    labels = decoded;
  }
}
