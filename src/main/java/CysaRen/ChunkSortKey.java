/*
 * Wraps a sprite with its size, an orientation flag and a shrink factor for ordering during
 * packing. Scaled dimensions swap width and height when the key is rotated. Comparison puts larger
 * scaled heights first, then larger widths, then sprite names. The comparison reads scaleFactor
 * and rotated, so calls to setScale and rotate change where a key sorts.
 */
package CysaRen;

public class ChunkSortKey implements Comparable {
   private final AbstractAudioTask sprite;
   private final int width;
   private final int height;
   private final int scale;
   private boolean rotated;
   private float scaleFactor;
   /**
    * Two strings built once in the static block; toString places them before the width and before
    * the height.
    */
   private static final String[] labels;

   static {
      String[] entries = new String[2];
      int slot = 0;
      String encoded = "";
      // The outer loop runs twice: next starts at -1 so the first string lands in slot 0, then
      // next becomes 0 so the second lands in slot 1 and the array is published.
      int next = -1;

      decode:
      while(true) {
         int step = next;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int index = 0;
         int stage;
         // The stages alternate between transforming one character and checking whether every
         // index has been processed.
         if (length == 1) {
            stage = 0;
         } else {
            stage = 1;
         }

         // each character is XOR-ed with a key that repeats every five positions
         while(true) {
            if (stage == 0) {
               int position = index;

               while(true) {
                  char current = chars[position];
                  int key;
                  switch(index % 5) {
                  case 0:
                     key = 94;
                     break;
                  case 1:
                     key = 65;
                     break;
                  case 2:
                     key = 17;
                     break;
                  case 3:
                     key = 84;
                     break;
                  default:
                     key = 1;
                  }

                  chars[position] = (char)(current ^ key);
                  ++index;
                  if (length != 0) {
                     break;
                  }

                  position = length;
               }

               stage = 1;
               continue;
            }

            if (length <= index) {
               String decoded = (new String(chars)).intern();
               switch(step) {
               case 0:
                  entries[slot] = decoded;
                  labels = entries;
                  break decode;
               default:
                  entries[slot] = decoded;
                  slot = 1;
                  encoded = "";
                  next = 0;
                  continue decode;
               }
            }

            stage = 0;
         }
      }
   }

   public ChunkSortKey(AbstractAudioTask sprite, int scale) {
      this.scaleFactor = 1.0F;
      this.sprite = sprite;
      this.width = sprite.getWidth();
      this.height = sprite.getHeight();
      this.scale = scale;
      // Starts rotated when the scaled height exceeds the scaled width, so the longer side lies
      // along the width.
      this.rotated = MathHelper.scaleInt(this.height, scale) > MathHelper.scaleInt(this.width, scale);
   }

   public AbstractAudioTask getSprite() {
      return this.sprite;
   }

   public int getScaledWidth() {
      // Width and height are swapped when the key is rotated; scaleFactor shrinks the raw size
      // before scaleInt is applied.
      return this.rotated ? MathHelper.scaleInt((int)((float)this.height * this.scaleFactor), this.scale) : MathHelper.scaleInt((int)((float)this.width * this.scaleFactor), this.scale);
   }

   public int getScaledHeight() {
      return this.rotated ? MathHelper.scaleInt((int)((float)this.width * this.scaleFactor), this.scale) : MathHelper.scaleInt((int)((float)this.height * this.scaleFactor), this.scale);
   }

   public void rotate() {
      this.rotated = !this.rotated;
   }

   public boolean isRotated() {
      return this.rotated;
   }

   public void setScale(int size) {
      if (this.width > size && this.height > size) {
         // Shrinks only when both sides exceed size, so the shorter side becomes size. For
         // example, 64x32 with size 16 gives 16/32 = 0.5; 64x8 leaves the factor at 1.
         this.scaleFactor = (float)size / (float)Math.min(this.width, this.height);
      }
   }

   @Override
   public String toString() {
      return labels[0] + this.width + labels[1] + this.height + '}';
   }

   public int compareWith(ChunkSortKey other) {
      if (this.getScaledHeight() != other.getScaledHeight()) {
         // Returns 1 when this key is smaller, giving descending order.
         return this.getScaledHeight() < other.getScaledHeight() ? 1 : -1;
      } else if (this.getScaledWidth() != other.getScaledWidth()) {
         int order = this.getScaledWidth() < other.getScaledWidth() ? 1 : -1;
         if (Config.singlePassFlag == 0) {
            return order;
         }

         return this.getScaledHeight() < other.getScaledHeight() ? 1 : -1;
      } else if (this.sprite.getName() == null) {
         // A null name sorts before a named sprite, and two null names are equal.
         return other.sprite.getName() == null ? 0 : -1;
      } else if (other.sprite.getName() == null) {
         return 1;
      } else {
         return this.sprite.getName().compareTo(other.sprite.getName());
      }
   }

   @Override
   public int compareTo(Object other) {
      // Any argument that is not a ChunkSortKey fails the cast with a ClassCastException.
      return this.compareWith((ChunkSortKey)other);
   }
}
