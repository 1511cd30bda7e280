/*
 * Packs the section data of several chunks into one deflate-compressed block, plus each chunk's
 * coordinates and two masks, and restores them on read. The list constructor serialises each chunk
 * with CompressedChunkPacket.packSections into the static rawData buffer and then deflates it.
 * writeData emits a header, the compressed bytes and then the per-chunk fields, and readData reads
 * them back in that same order. readData then inflates the block and slices it per chunk, using
 * sizes worked out from the masks. Because rawData is static, every instance reuses and grows one
 * shared scratch buffer.
 */
package CysaRen;

import java.io.IOException;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class DeflatedChunkStore extends Packet {
   /**
    * Parallel per-chunk arrays share one index; the length of originX is the chunk count that
    * writeData sends and getSectionCount returns.
    */
   private int[] originX;
   private int[] originZ;
   private int[] blockMask;
   private int[] skyMask;
   private byte[][] sectionBlocks;
   /**
    * Only the list constructor fills deflatedData; readData sets deflatedLength but never assigns
    * this array.
    */
   private byte[] deflatedData;
   private int deflatedLength;
   private boolean hasBlockLight;
   /**
    * Scratch buffer shared by all instances: it holds the concatenated uncompressed section bytes
    * while building and the compressed bytes while reading, and it only ever grows.
    */
   private static byte[] rawData = new byte[0];
   private static final String[] TEXTS;

   public DeflatedChunkStore() {
   }

   public DeflatedChunkStore(List chunks) {
      // When Config.LOOP_BREAK_FLAG is nonzero, each loop in this class stops after its first
      // pass.
      boolean breakLoops = Config.LOOP_BREAK_FLAG != 0;
      int len = chunks.size();
      this.originX = new int[len];
      this.originZ = new int[len];
      this.blockMask = new int[len];
      this.skyMask = new int[len];
      this.sectionBlocks = new byte[len][];
      // The block-light flag depends on whether the first chunk's world dimension has sky; an
      // empty list gives false.
      this.hasBlockLight = !chunks.isEmpty() && !((Chunk)chunks.get(0)).getWorld().dimension.hasNoSky();
      int rawLength = 0;

      for(int i = 0; i < len; ++i) {
         Chunk chunk = (Chunk)chunks.get(i);
         DataBlock dump = CompressedChunkPacket.packSections(chunk, true, 65535);
         // Grows the buffer to exactly the size needed and copies the bytes already gathered, so
         // earlier chunks stay in place at the front.
         if (rawData.length < rawLength + dump.bytes.length) {
            byte[] tmp = new byte[rawLength + dump.bytes.length];
            System.arraycopy(rawData, 0, tmp, 0, rawData.length);
            rawData = tmp;
         }

         System.arraycopy(dump.bytes, 0, rawData, rawLength, dump.bytes.length);
         rawLength += dump.bytes.length;
         this.originX[i] = chunk.chunkX;
         this.originZ[i] = chunk.chunkZ;
         // blockMask takes the DataBlock's length field and skyMask takes its offset field;
         // readData counts their low 16 bits to size each chunk.
         this.blockMask[i] = dump.length;
         this.skyMask[i] = dump.offset;
         this.sectionBlocks[i] = dump.bytes;
         if (breakLoops) {
            break;
         }
      }

      // A level of -1 selects the default compression level.
      Deflater compressor = new Deflater(-1);

      try {
         compressor.setInput(rawData, 0, rawLength);
         compressor.finish();
         // The output buffer is sized to the raw length, so deflate writes at most rawLength
         // bytes, and deflatedLength records how many it wrote.
         this.deflatedData = new byte[rawLength];
         this.deflatedLength = compressor.deflate(this.deflatedData);
      } finally {
         // end() frees the native zlib state even if deflation throws.
         compressor.end();
      }
   }

   public static int formatVersion() {
      return 5;
   }

   @Override
   public void readData(PacketBuffer data) {
      boolean breakLoops = Config.LOOP_BREAK_FLAG != 0;
      // The header order must match writeData: a short chunk count, an int compressed length and a
      // boolean block-light flag, followed by the compressed bytes and then the per-chunk fields.
      short count = data.readShort();
      this.deflatedLength = data.readInt();
      this.hasBlockLight = data.readBoolean();
      if (count < 0) {
         throw rethrow(new IOException("Invalid chunk count: " + count));
      }

      if (this.deflatedLength < 0) {
         throw rethrow(new IOException("Invalid compressed length: " + this.deflatedLength));
      }

      // The product is computed as a long so a large count cannot wrap, and it must fit an int
      // because it sizes a Java array.
      long inflatedSize = (long)CompressedChunkPacket.getBufferSize() * count;
      if (inflatedSize < 0L || inflatedSize > Integer.MAX_VALUE) {
         throw rethrow(new IOException("Invalid chunk data size: " + inflatedSize));
      }
      this.originX = new int[count];
      this.originZ = new int[count];
      this.blockMask = new int[count];
      this.skyMask = new int[count];
      this.sectionBlocks = new byte[count][];
      if (rawData.length < this.deflatedLength) {
         rawData = new byte[this.deflatedLength];
      }

      // In the stream the compressed bytes come before the per-chunk metadata, so they must be
      // read first.
      data.readBytes(rawData, 0, this.deflatedLength);
      byte[] inflatedData = new byte[(int)inflatedSize];
      Inflater decompressor = new Inflater();
      decompressor.setInput(rawData, 0, this.deflatedLength);

      try {
         // Inflated bytes fill inflatedData from index 0, and any unused tail stays zero.
         decompressor.inflate(inflatedData);
      } catch (DataFormatException e) {
         throw rethrow(new IOException(TEXTS[3]));
      } finally {
         decompressor.end();
      }

      int offset = 0;

      for(int i = 0; i < count; ++i) {
         this.originX[i] = data.readInt();
         this.originZ[i] = data.readInt();
         // Masks are read as signed shorts, so a set bit 15 gives a negative int; the
         // shift-and-mask count below still looks only at bits 0 to 15.
         this.blockMask[i] = data.readShort();
         this.skyMask[i] = data.readShort();
         int blocks = 0;
         int skyLight = 0;

         for(int j = 0; j < 16; ++j) {
            blocks += this.blockMask[i] >> j & 1;
            skyLight += this.skyMask[i] >> j & 1;
            if (breakLoops) {
               break;
            }
         }

         // Each block section adds 2048*4 bytes, each sky section adds 2048, and there is a base
         // of 256. For example, 2 block sections and 1 sky section give 256 + 16384 + 2048 =
         // 18688, or 22784 with block light.
         int total = 256 + blocks * '\u0800' * 4 + skyLight * '\u0800';
         if (this.hasBlockLight) {
            total += blocks * '\u0800';
         }

         // Rejects a chunk whose computed size would run past the inflated buffer, so a bad mask
         // cannot copy out of bounds.
         if (total > inflatedData.length - offset) {
            throw rethrow(new IOException("Chunk data exceeds inflated buffer"));
         }

         // Each chunk gets its own copy, and offset advances so the next chunk starts right after
         // this one.
         this.sectionBlocks[i] = new byte[total];
         System.arraycopy(inflatedData, offset, this.sectionBlocks[i], 0, total);
         offset += total;
         if (breakLoops) {
            break;
         }
      }

   }

   @Override
   public void writeData(PacketBuffer data) {
      boolean breakLoops = Config.LOOP_BREAK_FLAG != 0;
      data.writeShort(this.originX.length);
      data.writeInt(this.deflatedLength);
      data.writeBoolean(this.hasBlockLight);
      data.writeBytes(this.deflatedData, 0, this.deflatedLength);

      for(int i = 0; i < this.originX.length; ++i) {
         data.writeInt(this.originX[i]);
         data.writeInt(this.originZ[i]);
         // Masking to 16 bits keeps only the bits that the short field can carry.
         data.writeShort((short)(this.blockMask[i] & '\uffff'));
         data.writeShort((short)(this.skyMask[i] & '\uffff'));
         if (breakLoops) {
            break;
         }
      }

   }

   public void processPacket(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public int getOriginX(int indexOfChunk) {
      return this.originX[indexOfChunk];
   }

   public int getOriginZ(int indexOfChunk) {
      return this.originZ[indexOfChunk];
   }

   /**
    * Returns the number of chunks held, taken from the length of originX.
    */
   public int getSectionCount() {
      return this.originX.length;
   }

   public byte[] getSectionBlocks(int indexOfChunk) {
      return this.sectionBlocks[indexOfChunk];
   }

   @Override
   public String getDebugName() {
      boolean breakLoops = Config.LOOP_BREAK_FLAG != 0;
      StringBuilder sb = new StringBuilder();

      for(int i = 0; i < this.originX.length; ++i) {
         if (i > 0) {
            sb.append(TEXTS[1]);
         }

         // Adds one formatted entry per chunk, with TEXTS[1] placed before every entry after the
         // first; the last value is that chunk's section byte count.
         sb.append(String.format(TEXTS[2], this.originX[i], this.originZ[i], this.blockMask[i], this.skyMask[i], this.sectionBlocks[i].length));
         if (breakLoops) {
            break;
         }
      }

      return String.format(TEXTS[0], this.deflatedLength, this.originX.length, sb);
   }

   /**
    * Returns the internal array itself, so callers share it and any change they make is visible
    * here.
    */
   public int[] getBlockMask() {
      return this.blockMask;
   }

   public int[] getSkyMask() {
      return this.skyMask;
   }

   @Override
   public void handle(WorldEventListener listener) {
      // The listener must also be a PacketVisitor, or the cast throws ClassCastException.
      this.processPacket((PacketVisitor)listener);
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original Throwable propagates unchanged; the
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T)thrown;
   }

   static {
      // Each text is stored XOR-masked with a repeating five-value key
      String[] encoded = new String[]{"", "", "", ""};
      String[] texts = new String[4];

      for(int n = 0; n < encoded.length; ++n) {
         char[] chars = encoded[n].toCharArray();

         // The index k picks the key by k modulo 5, so positions 0, 5 and 10 share a key; each
         // result is interned.
         for(int k = 0; k < chars.length; ++k) {
            int key;
            switch(k % 5) {
            case 0:
               key = 47;
               break;
            case 1:
               key = 75;
               break;
            case 2:
               key = 123;
               break;
            case 3:
               key = 18;
               break;
            default:
               key = 39;
            }

            chars[k] = (char)(chars[k] ^ key);
         }

         texts[n] = new String(chars).intern();
      }

      TEXTS = texts;
      // Resets the shared buffer to empty when the class initialises.
      rawData = new byte[0];
   }
}
