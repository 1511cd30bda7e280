/*
 * Builds a text summary of a jagged int array. It lists each row's length, separated by labels[1],
 * and writes labels[0] for a null row. call returns the same text so the summary can be handed
 * over as a Callable. The labels table is filled once by the static block, before any describe
 * call can run.
 */
package CysaRen;

import java.util.concurrent.Callable;

class PathDescriber
  implements Callable
{
  final int[][] paths;
  final AbstractAudioTask owner;
  private static final String[] labels;
  
  PathDescriber(AbstractAudioTask owner, int[][] paths)
  {
    this.owner = owner;
    this.paths = paths;
  }
  
  public String describe()
  {
    int i = Config.value;
    StringBuilder localStringBuilder = new StringBuilder();
    // For paths {int[3], null, int[5]}, the result is 3, labels[0] and 5 joined by labels[1].
    for (int[] arrayOfInt : this.paths)
    {
      try
      {
        if (localStringBuilder.length() > 0) {
          localStringBuilder.append(labels[1]);
        }
      }
      catch (FlowException localFlowException1)
      {
        throw localFlowException1;
      }
      Object localObject;
      try
      {
        if (arrayOfInt == null) {
          localObject = labels[0];
        } else {
          localObject = Integer.valueOf(arrayOfInt.length);
        }
      }
      catch (FlowException localFlowException2)
      {
        throw localFlowException2;
      }
      localStringBuilder.append(localObject);
      // A nonzero Config.value ends the loop after the first row.
      if (i != 0) {
        break;
      }
    }
    return localStringBuilder.toString();
  }
  
  @Override
  public Object call()
  {
    return describe();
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
      while (position < chars.length) {
        int mask;
        switch (position % 5)
        {
        case 0: 
          mask = 6;
          break;
        case 1: 
          mask = 82;
          break;
        case 2: 
          mask = 72;
          break;
        case 3: 
          mask = 80;
          break;
        default: 
          mask = 124;
          break;
        }
        // The mask cycles through five values by position, so the same character maps differently
        // at different offsets.
        chars[position] = ((char)(chars[position] ^ mask));
        position++;
      }
      decoded[index] = new String(chars).intern();
    }
    labels = decoded;
  }
}
