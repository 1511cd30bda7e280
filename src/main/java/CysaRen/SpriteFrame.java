/*
 * Holds one frame of a SpriteSheet: size, texture coordinates, draw offsets and a table of packed
 * code/value pairs. rebuild creates the frame's RenderContext from its size and texture
 * coordinates, and drawAt draws through that context, so sprite must be set, for example by
 * rebuild, before drawAt is called. findValue looks up a value in sortedCodes by binary search,
 * and the label strings for toString are decoded once when the class initializes.
 */
package CysaRen;

class SpriteFrame
{
   public short       id;
   public short       width;
   public short       height;
   public short       textureU;
   public short       textureV;
   public short       offsetX;
   public short       offsetY;
   public short       layer;
   public RenderContext sprite;
   public short       flags;
   /**
    * Each entry packs a code in its low 8 bits and a value in the bits above; findValue requires
    * the entries ordered by ascending code.
    */
   public short[]      sortedCodes;
   final SpriteSheet owner;
   
   private SpriteFrame(SpriteSheet sheet)
   {
      owner = sheet;
   }
   
   public void rebuild()
   {
      sprite = SpriteSheet.builderFor(owner).createContext(width, height, textureU, textureV);
   }
   
   @Override
   public String toString()
   {
      // Output alternates decoded labels with id, width and height, in that order.
      return new StringBuilder(labels[2]).append(id).append(labels[0]).append(width).append(labels[1]).append(height).append("").toString();
   }
   
   public void drawAt(float x, float y)
   {
       // Offsets shift the draw position; the texture coordinates are passed through unchanged.
       sprite.draw(x + offsetX, y + offsetY, textureU, textureV);
   }
   
   public int findValue(int key)
   {
      // The static flag is read once, so the search mode is fixed for the whole call.
      boolean debug = CommandException.debug;
      try
      {
         if (sortedCodes == null)
         {
            // A missing table gives 0, the same result as a key that is not found or a stored
            // value of 0.
            return 0;
         }
      }
      catch (FormattedArgumentException ex)
      {
         throw ex;
      }
      int low = 0;
      int high = sortedCodes.length - 1;
      boolean debugMode = debug;
      
      while (debugMode)
      {
         // With the debug flag set, the first probed entry is returned without a bounds check
         do
         {
            int mid = low + high >>> 1;
            short entry = sortedCodes[mid];
            int code = entry & 0xFF;
            try
            {
              
               if (code < key)
               {
                  low = mid + 1;
                  try
                  {
                     // Because debug is true on this path, the continue is never taken, so
                     // execution falls through to the return below.
                     if (!debug)
                     {
                        continue;
                     }
                  }
                  catch (FormattedArgumentException ex)
                  {
                     throw ex;
                  }
               }
            }
            catch (FormattedArgumentException ex)
            {
               throw ex;
            }
            
            try
            {
               if (code > key)
               {
                  high = mid - 1;
               
                  try
                  {
                     if (!debug)
                     {
                        continue;
                     }
                  }
                  catch (FormattedArgumentException ex)
                  {
                     throw ex;
                  }
               }
            }
            catch (FormattedArgumentException ex)
            {
               throw ex;
            }
            
            try
            {
               return entry >> 8;
            }
            catch (FormattedArgumentException ex)
            {
               throw ex;
            }
         }
         while (low <= high);
         
         return 0;
      }
      
      while (low <= high)
      {
         // The + binds before >>>, so this is (low + high) shifted unsigned, which keeps the
         // midpoint non-negative even if the sum overflows.
         int mid = low + high >>> 1;
         short entry = sortedCodes[mid];
         // Masking with 0xFF gives the low byte as 0 to 255, so codes above 127 compare correctly
         // even though short is signed.
         int code = entry & 0xFF;
         try
         {
            
            if (code < key)
            {
               low = mid + 1;     
            }
            else if (code > key)
            {
               high = mid - 1;
            }
            else
            {
               try
               {
                  // The signed shift drops the code byte: entry 0x0305 gives code 5 and value 3,
                  // while an entry with its top bit set yields a negative value.
                  return entry >> 8;
               }
               catch (FormattedArgumentException ex)
               {
                  throw ex;
               }
            }
         }
         catch (FormattedArgumentException ex)
         {
            throw ex;
         }
      }
      
      return 0;
   }
   
   // Package-level way to the private constructor; the second argument is ignored
   SpriteFrame(SpriteSheet sheet, SpriteFrame ignored)
   {
      this(sheet);
   }
   
   static
   {
      String[] decoded = new String[3];
      decoded[0] = decode("");
      decoded[1] = decode("");
      decoded[2] = decode("");
      labels = decoded;
   }
   
   // Undoes the per-character XOR applied to the stored string constants
   private static String decode(String encoded)
   {
      char[] chars = encoded.toCharArray();
      int index = 0;
      // an empty text has nothing to decode
      while (index < chars.length)
      {
         int mask;
         // The mask repeats every five characters, chosen by position.
         switch (index % 5)
         {
         case 0:
            mask = 115;
            break;
         case 1:
            mask = 26;
            break;
         case 2:
            mask = 44;
            break;
         case 3:
            mask = 70;
            break;
         default:
            mask = 9;
            break;
         }
         chars[index] = (char) (chars[index] ^ mask);
         index++;
      }
      // Interning returns the pooled instance for equal text.
      return new String(chars).intern();
   }
   
   private static final String[] labels;
}
