/*
 * Chooses one of sixteen variant locations for a block from which of its four horizontal
 * neighbours it connects to. The constructor builds the list once from the block's registry name
 * paired with entries of STRINGS. createTile reads the block at a position, builds a four-bit mask
 * and uses it as the index into that list. The static initializer fills STRINGS before any
 * instance exists.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

class ConnectionLookup implements TileFactory {
   /**
    * The list index equals the connection mask, so the order of additions matters: index 0 means
    * no connections and index 15 means all four. Inserting or removing an entry shifts every later
    * variant.
    */
   private final List entries = Lists.newArrayList();
   /**
    * Twelve slots, filled one per pass by the static initializer.
    */
   private static final String[] STRINGS;

   public ConnectionLookup(BlockState state) {
      String s = BlockState.REGISTRY.getName(state);
      this.entries.add(new VariantLocation(s, STRINGS[1]));
      this.entries.add(new VariantLocation(s, ""));
      this.entries.add(new VariantLocation(s, ""));
      this.entries.add(new VariantLocation(s, STRINGS[4]));
      this.entries.add(new VariantLocation(s, ""));
      this.entries.add(new VariantLocation(s, STRINGS[2]));
      this.entries.add(new VariantLocation(s, STRINGS[11]));
      this.entries.add(new VariantLocation(s, STRINGS[7]));
      this.entries.add(new VariantLocation(s, ""));
      this.entries.add(new VariantLocation(s, STRINGS[3]));
      this.entries.add(new VariantLocation(s, STRINGS[6]));
      this.entries.add(new VariantLocation(s, STRINGS[10]));
      this.entries.add(new VariantLocation(s, STRINGS[0]));
      this.entries.add(new VariantLocation(s, STRINGS[9]));
      this.entries.add(new VariantLocation(s, STRINGS[5]));
      this.entries.add(new VariantLocation(s, STRINGS[8]));
   }

   @Override
   public VariantLocation createTile(DataAccessor access, BlockPos pos) {
      // A block that is not a BlockContainer leaves the mask at 0 and gets the first entry.
      BlockState state = access.getStatus(pos);
      // Four-bit mask of connected neighbours selects the variant.
      int mask = 0;
      if (state instanceof BlockContainer) {
         BlockContainer container = (BlockContainer)state;
         int posYBit;
         try {
            // North contributes 8, south 4, east 2 and west 1. For example, connections to the
            // north and west give 8 | 1 = 9, which selects entries.get(9).
            posYBit = container.isConnectedTo(access.getStatus(pos.stepNorth())) ? 8 : 0;
         } catch (FormattedArgumentException e) {
            throw e;
         }

         int posZBit;
         try {
            posZBit = container.isConnectedTo(access.getStatus(pos.stepSouth())) ? 4 : 0;
         } catch (FormattedArgumentException e) {
            throw e;
         }

         int negYBit;
         try {
            negYBit = container.isConnectedTo(access.getStatus(pos.stepEast())) ? 2 : 0;
         } catch (FormattedArgumentException e) {
            throw e;
         }

         try {
            mask = posYBit | posZBit | negYBit | (container.isConnectedTo(access.getStatus(pos.stepWest())) ? 1 : 0);
         } catch (FormattedArgumentException e) {
            throw e;
         }
      }

      // The mask is always in 0..15, so it stays within the sixteen entries.
      return (VariantLocation)this.entries.get(mask);
   }

   // Decodes the XOR-obfuscated string table.
   static {
      // Each pass of the outer loop handles one encoded string. nextCase starts at -1, so the
      // default branch fills slot 0, case 0 fills slot 1, and so on until case 10 fills slot 11.
      String[] table = new String[12];
      String[] slots = table;
      int slot = 0;
      String encoded = "";
      int nextCase = -1;
      decode: while (true) {
         int currentCase = nextCase;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int end = length;
         char[] buffer = chars;
         int state;
         // state 0 runs the character transform pass and state 1 checks whether the buffer is
         // complete.
         if (length == 1) {
            state = 0;
         } else {
            state = 1;
         }
         while (true) {
            if (state == 0) {
               char[] work = buffer;
               int at = pos;
               while (true) {
                  char ch = work[at];
                  int key;
                  // Each character is XORed with a key chosen by its position modulo 5 from five
                  // fixed constants.
                  switch (pos % 5) {
                     case 0:
                        key = 111;
                        break;
                     case 1:
                        key = 6;
                        break;
                     case 2:
                        key = 73;
                        break;
                     case 3:
                        key = 123;
                        break;
                     default:
                        key = 78;
                        break;
                  }
                  work[at] = (char) (ch ^ key);
                  pos++;
                  if ((end = end) != 0) {
                     break;
                  }
                  work = buffer;
                  at = end;
               }
               state = 1;
               continue;
            }
            // Once pos reaches end, the buffer becomes an interned string and is stored in the
            // current slot.
            if ((end = end) <= pos) {
               String decoded = new String(buffer).intern();
               int endCopy = end;
               switch (currentCase) {
                  case 0:
                     slots[slot] = decoded;
                     slots = table;
                     slot = 2;
                     encoded = "";
                     nextCase = 1;
                     continue decode;
                  case 1:
                     slots[slot] = decoded;
                     slots = table;
                     slot = 3;
                     encoded = "";
                     nextCase = 2;
                     continue decode;
                  case 2:
                     slots[slot] = decoded;
                     slots = table;
                     slot = 4;
                     encoded = "";
                     nextCase = 3;
                     continue decode;
                  case 3:
                     slots[slot] = decoded;
                     slots = table;
                     slot = 5;
                     encoded = "";
                     nextCase = 4;
                     continue decode;
                  case 4:
                     slots[slot] = decoded;
                     slots = table;
                     slot = 6;
                     encoded = "";
                     nextCase = 5;
                     continue decode;
                  case 5:
                     slots[slot] = decoded;
                     slots = table;
                     slot = 7;
                     encoded = "";
                     nextCase = 6;
                     continue decode;
                  case 6:
                     slots[slot] = decoded;
                     slots = table;
                     slot = 8;
                     encoded = "";
                     nextCase = 7;
                     continue decode;
                  case 7:
                     slots[slot] = decoded;
                     slots = table;
                     slot = 9;
                     encoded = "";
                     nextCase = 8;
                     continue decode;
                  case 8:
                     slots[slot] = decoded;
                     slots = table;
                     slot = 10;
                     encoded = "";
                     nextCase = 9;
                     continue decode;
                  case 9:
                     slots[slot] = decoded;
                     slots = table;
                     slot = 11;
                     encoded = "";
                     nextCase = 10;
                     continue decode;
                  case 10:
                     slots[slot] = decoded;
                     // STRINGS is assigned only after all twelve slots are filled, so no partly
                     // filled table is ever published.
                     STRINGS = table;
                     break decode;
                  default:
                     slots[slot] = decoded;
                     slots = table;
                     slot = 1;
                     encoded = "";
                     nextCase = 0;
                     continue decode;
               }
            }
            state = 0;
         }
      }
   }
}
