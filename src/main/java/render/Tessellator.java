/*
 * Collects vertices in an int array on the CPU and sends them to fixed-function OpenGL with one
 * glDrawArrays call per batch. Callers bracket work with begin (or beginQuads) and draw. Between
 * them, the color, texture and normal setters store the current attribute value and, on first use
 * in a batch, append an element to the CommandList, so the per-vertex layout grows as attributes
 * appear. addVertex writes one value per layout element into rawBuffer, and the helpers that patch
 * the last four vertices find their slots through the stride and the recorded int offsets. draw
 * copies the ints into the byte buffer, binds one client array per element, draws, unbinds and
 * resets the layout.
 */
package render;

import CysaRen.CommandList;
import CysaRen.Config;
import CysaRen.DisplayListCache;
import CysaRen.LayoutInfo;
import CysaRen.MathHelper;
import CysaRen.PointDistanceComparator;
import CysaRen.ScreenMetrics;
import CysaRen.VertexElement;

import client.BlendState;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.List;
import java.util.PriorityQueue;

import org.lwjgl.opengl.GL11;

public class Tessellator {
   /**
    * Holds capacity * 4 bytes; intBuffer is an int view over the same memory, so ints put through
    * it become the bytes the GL pointers read.
    */
   private ByteBuffer byteBuffer;
   private IntBuffer intBuffer;
   /**
    * Staging array for vertex data; each vertex takes stride >> 2 ints, laid out in CommandList
    * element order.
    */
   private int[] rawBuffer;
   private int vertexCount;
   /**
    * Current texture coordinate, copied into every vertex added while the layout has a texture
    * coordinate element.
    */
   private double defaultTexU;
   private double defaultTexV;
   private int defaultTextureSlot;
   private int color;
   /**
    * These four offsets count ints within one vertex, not bytes, and are -1 after reset until the
    * matching element is added.
    */
   private int colorOffset;
   private int posOffset;
   private int texOffset;
   private int normalOffset;
   private boolean hasColor;
   private boolean hasTexCoord;
   private boolean hasTextureSlot;
   private boolean hasNormal;
   /**
    * Number of ints of rawBuffer in use; always a whole number of vertices when written through
    * addVertex.
    */
   private int rawLength;
   /**
    * Set by disableColor and cleared by begin, so it lasts for one batch.
    */
   private boolean colorDisabled;
   private int drawMode;
   private double offsetX;
   private double offsetY;
   private double offsetZ;
   /**
    * Three signed bytes packed into the low 24 bits, as built by setNormal.
    */
   private int normal;
   private CommandList commandList;
   /**
    * 2097152 ints give a byte buffer of 8388608 bytes.
    */
   public static final Tessellator instance = new Tessellator(2097152);
   /**
    * True between begin and draw; begin and draw throw IllegalStateException when it is already in
    * the state they would set.
    */
   private boolean drawing;
   private int capacity;
   private static final String[] messages = new String[]{decode(""), decode("")};

   /**
    * The int array and byte buffer share the same capacity in ints, so everything staged in
    * rawBuffer fits the buffer that draw fills.
    */
   private Tessellator(int capacity) {
      this.capacity = capacity;
      this.byteBuffer = DisplayListCache.allocateBuffer(capacity * 4);
      this.intBuffer = this.byteBuffer.asIntBuffer();
      this.rawBuffer = new int[capacity];
      this.commandList = new CommandList();
      // Starts with the same first element that reset adds at the start of every batch.
      this.commandList.add(new VertexElement(0, 0, 0, 3));
   }

   /**
    * Returns rawLength * 4, the bytes the batch used, computed before reset clears it; for example
    * 4 vertices of 8 ints give 32 ints and a return of 128.
    */
   public int draw() {
      int guard = Config.flowGuard;
      if (!this.drawing) {
         throw new IllegalStateException(messages[1]);
      } else {
         this.drawing = false;
         // An empty batch makes no GL calls but still resets the layout and counters.
         if (this.vertexCount > 0) {
            this.intBuffer.clear();
            this.intBuffer.put(this.rawBuffer, 0, this.rawLength);
            this.byteBuffer.position(0);
            // The limit is set in bytes because the int view was filled while byteBuffer's own
            // position and limit stayed unchanged.
            this.byteBuffer.limit(this.rawLength * 4);
            int stride = this.commandList.getStride();
            List<VertexElement> elements = this.commandList.getElements();

            // When Config.flowGuard is 0 each element's component count picks one client array: 0
            // position, 3 texture coordinates, 2 color, 1 normal, each pointer starting at the
            // element's byte offset and stepping by the stride.
            for (VertexElement element : elements) {
               int type = element.getComponentCount();
               int index = element.getIndex();
               switch (type) {
                  case 0:
                     this.byteBuffer.position(element.getOffset());
                     GL11.glVertexPointer(element.getSize(), element.getGlType(), stride, this.byteBuffer);
                     GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
                     if (guard == 0) {
                        break;
                     }
                  case 3:
                     this.byteBuffer.position(element.getOffset());
                     // The texture pointer is set on unit texture0Unit + index, then the base unit
                     // is selected again so later client-texture calls start from it.
                     BlendState.clientActiveTexture(BlendState.texture0Unit + index);
                     GL11.glTexCoordPointer(element.getSize(), element.getGlType(), stride, this.byteBuffer);
                     GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
                     BlendState.clientActiveTexture(BlendState.texture0Unit);
                     if (guard == 0) {
                        break;
                     }
                  case 2:
                     this.byteBuffer.position(element.getOffset());
                     GL11.glColorPointer(element.getSize(), element.getGlType(), stride, this.byteBuffer);
                     GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
                     if (guard == 0) {
                        break;
                     }
                  case 1:
                     this.byteBuffer.position(element.getOffset());
                     GL11.glNormalPointer(element.getGlType(), stride, this.byteBuffer);
                     GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
                     break;
               }

               if (guard != 0) {
                  break;
               }
            }

            // Uses the mode passed to begin; for beginQuads every four vertices form one quad.
            GL11.glDrawArrays(this.drawMode, 0, this.vertexCount);

            // Disables the same arrays that were enabled, so no client array stays enabled on
            // byteBuffer after this call.
            for (VertexElement element : elements) {
               int type = element.getComponentCount();
               int index = element.getIndex();
               switch (type) {
                  case 0:
                     GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
                     if (guard == 0) {
                        break;
                     }
                  case 3:
                     BlendState.clientActiveTexture(BlendState.texture0Unit + index);
                     GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
                     BlendState.clientActiveTexture(BlendState.texture0Unit);
                     if (guard == 0) {
                        break;
                     }
                  case 2:
                     GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
                     if (guard == 0) {
                        break;
                     }
                  case 1:
                     GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
                     break;
               }

               if (guard != 0) {
                  break;
               }
            }
         }

         int bytesDrawn = this.rawLength * 4;
         this.reset();
         return bytesDrawn;
      }
   }

   // Orders the buffered data in blocks of one stride each by distance to the given point.
   public LayoutInfo takeSortedSnapshot(float x, float y, float z) {
      int guard = Config.flowGuard;
      int[] sorted = new int[this.rawLength];
      // The reference point is shifted by the current offset because addVertex stored positions
      // with that offset already added.
      PriorityQueue<Integer> queue = new PriorityQueue<>(
         this.rawLength, new PointDistanceComparator(this.rawBuffer, (float)(x + this.offsetX), (float)(y + this.offsetY), (float)(z + this.offsetZ), this.commandList.getStride() >> 2)
      );
      int stride = this.commandList.getStride();

      for (int start = 0; start < this.rawLength; start += stride) {
         queue.add(start);
         if (guard != 0) {
            break;
         }
      }

      int target = 0;

      // Blocks leave the queue in the order PointDistanceComparator ranks their start indices, and
      // each is copied to the next free block of sorted.
      while (!queue.isEmpty()) {
         int source = queue.remove();

         for (int i = 0; i < stride; i++) {
            sorted[target + i] = this.rawBuffer[source + i];
            if (guard != 0) {
               break;
            }
         }

         target += stride;
         if (guard != 0) {
            break;
         }
      }

      // Writing the result back into rawBuffer makes the next draw use the sorted order; the
      // returned LayoutInfo holds the sorted array itself plus a separate CommandList object.
      System.arraycopy(sorted, 0, this.rawBuffer, 0, sorted.length);
      return new LayoutInfo(
         sorted,
         this.rawLength,
         this.vertexCount,
         this.hasTexCoord,
         this.hasTextureSlot,
         this.hasNormal,
         this.hasColor,
         new CommandList(this.commandList)
      );
   }

   /**
    * Copies the saved ints to the start of rawBuffer; an array longer than capacity makes
    * System.arraycopy throw. The drawing flag and the int offsets are left unchanged.
    */
   public void restoreState(LayoutInfo state) {
      System.arraycopy(state.getSizes(), 0, this.rawBuffer, 0, state.getSizes().length);
      this.rawLength = state.getWidth();
      this.vertexCount = state.getHeight();
      this.hasTexCoord = state.isSolid();
      this.hasTextureSlot = state.isHidden();
      this.hasColor = state.isDirty();
      this.hasNormal = state.isLocked();
      this.commandList = new CommandList(state.getOwner());
   }

   /**
    * Leaves the has-flags alone: begin clears them, and the automatic flush rebuilds them through
    * setCommandList.
    */
   private void reset() {
      this.vertexCount = 0;
      this.byteBuffer.clear();
      this.rawLength = 0;
      this.commandList.clear();
      this.commandList.add(new VertexElement(0, 0, 0, 3));
      this.colorOffset = -1;
      this.texOffset = -1;
      this.posOffset = -1;
      this.normalOffset = -1;
   }

   public void beginQuads() {
      // 7 is the value of GL11.GL_QUADS, matching the four-vertex patch helpers below.
      this.begin(7);
   }

   public void begin(int mode) {
      if (this.drawing) {
         throw new IllegalStateException(messages[0]);
      } else {
         this.drawing = true;
         this.reset();
         // The mode is kept until the next begin, including across automatic flushes inside
         // addVertex.
         this.drawMode = mode;
         this.hasNormal = false;
         this.hasColor = false;
         this.hasTexCoord = false;
         this.hasTextureSlot = false;
         this.colorDisabled = false;
      }
   }

   /**
    * The element is added only once per batch; if setTextureSlot already added it, only the stored
    * coordinates change.
    */
   public void setTexCoord(double u, double v) {
      if (!this.hasTexCoord && !this.hasTextureSlot) {
         VertexElement element = new VertexElement(0, 0, 3, 2);
         this.commandList.add(element);
         this.posOffset = element.getOffset() >> 2;
      }

      this.hasTexCoord = true;
      this.defaultTexU = u;
      this.defaultTexV = v;
   }

   public void setTextureSlot(int slot) {
      if (!this.hasTextureSlot) {
         // Ensures a texture coordinate element comes before the slot element, whichever setter
         // runs first.
         if (!this.hasTexCoord) {
            this.commandList.add(new VertexElement(0, 0, 3, 2));
         }

         VertexElement element = new VertexElement(1, 4, 3, 2);
         this.commandList.add(element);
         this.texOffset = element.getOffset() >> 2;
      }

      this.hasTextureSlot = true;
      this.defaultTextureSlot = slot;
   }

   public void setColor(float red, float green, float blue) {
      // Channels are scaled and truncated, so 0.5 becomes 127; values outside 0 to 1 are clamped
      // later in setColorRgba.
      this.setColorRgb((int)(red * 255.0F), (int)(green * 255.0F), (int)(blue * 255.0F));
   }

   public void setColorRgbaF(float red, float green, float blue, float alpha) {
      this.setColorRgba((int)(red * 255.0F), (int)(green * 255.0F), (int)(blue * 255.0F), (int)(alpha * 255.0F));
   }

   public void setColorRgb(int red, int green, int blue) {
      this.setColorRgba(red, green, blue, 255);
   }

   /**
    * Writes one int at texOffset in each of the last four vertices; with vertexCount 8, step 8 and
    * texOffset 5 the slots are 37, 45, 53 and 61. Needs at least four vertices and a texture slot
    * element.
    */
   public void putRawTexCoord(int value0, int value1, int value2, int value3) {
      int index = (this.vertexCount - 4) * (this.commandList.getStride() >> 2) + this.texOffset;
      int step = this.commandList.getStride() >> 2;
      this.rawBuffer[index] = value0;
      this.rawBuffer[index + step] = value1;
      this.rawBuffer[index + step * 2] = value2;
      this.rawBuffer[index + step * 3] = value3;
   }

   public void transformTexCoords(ScreenMetrics metrics) {
      int guard = Config.flowGuard;
      int step = this.commandList.getStride() >> 2;
      // posOffset is set from the texture coordinate element, so first and second below are the U
      // and V of the last four vertices.
      int base = (this.vertexCount - 4) * step + this.posOffset;

      for (int vertex = 0; vertex < 4; vertex++) {
         int second = base + vertex * step;
         int first = second++;
         this.rawBuffer[first] = Float.floatToRawIntBits(metrics.getInterpolatedU(Float.intBitsToFloat(this.rawBuffer[first])));
         this.rawBuffer[second] = Float.floatToRawIntBits(metrics.getInterpolatedV(Float.intBitsToFloat(this.rawBuffer[second])));
         if (guard != 0) {
            return;
         }
      }
   }

   /**
    * Treats the first three ints of each of the last four vertices as X, Y and Z floats and adds
    * x, y, z plus the current offset to each.
    */
   public void translateVertices(double x, double y, double z) {
      int guard = Config.flowGuard;
      int step = this.commandList.getStride() >> 2;
      int base = (this.vertexCount - 4) * step;

      for (int vertex = 0; vertex < 4; vertex++) {
         int zIndex = base + vertex * step;
         int xIndex = zIndex++;
         int yIndex = zIndex++;
         this.rawBuffer[xIndex] = Float.floatToRawIntBits((float)(x + this.offsetX) + Float.intBitsToFloat(this.rawBuffer[xIndex]));
         this.rawBuffer[yIndex] = Float.floatToRawIntBits((float)(y + this.offsetY) + Float.intBitsToFloat(this.rawBuffer[yIndex]));
         this.rawBuffer[zIndex] = Float.floatToRawIntBits((float)(z + this.offsetZ) + Float.intBitsToFloat(this.rawBuffer[zIndex]));
         if (guard != 0) {
            return;
         }
      }
   }

   /**
    * fromEnd counts back from the newest vertex, so 1 is the last. On little-endian hosts the low
    * three bytes are scaled and alpha is kept: 0xFF8040C0 shaded by 0.5, 1, 1 becomes 0xFF804060.
    */
   public void shadeVertex(float red, float green, float blue, int fromEnd) {
      int index = (this.vertexCount - fromEnd) * (this.commandList.getStride() >> 2) + this.colorOffset;
      int value = this.rawBuffer[index];
      shade: {
         if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
            value = value & ~0xFFFFFF | ((int)((value >> 16 & 0xFF) * blue) << 16 | (int)((value >> 8 & 0xFF) * green) << 8
               | (int)((value & 0xFF) * red));
            if (Config.flowGuard == 0) {
               break shade;
            }
         }

         value = value & 0xFF | ((int)((this.color >> 24 & 0xFF) * red) << 24
            | (int)((this.color >> 16 & 0xFF) * green) << 16
            | (int)((this.color >> 8 & 0xFF) * blue) << 8);
      }

      // With color disabled the vertex color becomes -1, every byte 0xFF, whatever the shading
      // gave.
      if (this.colorDisabled) {
         value = -1;
      }

      this.rawBuffer[index] = value;
   }

   /**
    * Each channel is clamped to 0..255 after scaling, and the packed word uses the same byte order
    * as setColorRgba.
    */
   public void setColorAt(float red, float green, float blue, int alpha, int fromEnd) {
      int index = (this.vertexCount - fromEnd) * (this.commandList.getStride() >> 2) + this.colorOffset;
      int r = MathHelper.clamp((int)(red * 255.0F), 0, 255);
      int g = MathHelper.clamp((int)(green * 255.0F), 0, 255);
      int b = MathHelper.clamp((int)(blue * 255.0F), 0, 255);
      int a = MathHelper.clamp((int)((float)alpha * 255.0F), 0, 255);
      if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
         this.rawBuffer[index] = a << 24 | b << 16 | g << 8 | r;
         if (Config.flowGuard == 0) {
            return;
         }
      }

      this.rawBuffer[index] = r << 24 | g << 16 | b << 8 | a;
   }

   public void setColorRgba(int red, int green, int blue, int alpha) {
      // Does nothing at all while color is disabled, including adding the color element.
      if (!this.colorDisabled) {
         if (red > 255) {
            red = 255;
         }

         if (green > 255) {
            green = 255;
         }

         if (blue > 255) {
            blue = 255;
         }

         if (alpha > 255) {
            alpha = 255;
         }

         if (red < 0) {
            red = 0;
         }

         if (green < 0) {
            green = 0;
         }

         if (blue < 0) {
            blue = 0;
         }

         if (alpha < 0) {
            alpha = 0;
         }

         if (!this.hasColor) {
            VertexElement element = new VertexElement(0, 1, 2, 4);
            this.commandList.add(element);
            this.colorOffset = element.getOffset() >> 2;
         }

         this.hasColor = true;
         // Packs so the bytes in memory read red, green, blue, alpha on either byte order;
         // setColorRgba(255, 128, 0, 255) gives 0xFF0080FF on a little-endian host.
         if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
            this.color = alpha << 24 | blue << 16 | green << 8 | red;
            if (Config.flowGuard == 0) {
               return;
            }
         }

         this.color = red << 24 | green << 16 | blue << 8 | alpha;
      }
   }

   public void addTexVertex(double x, double y, double z, double u, double v) {
      this.setTexCoord(u, v);
      this.addVertex(x, y, z);
   }

   /**
    * Sets has-flags and offsets for the elements present but never clears flags for absent ones;
    * after a flush it rebuilds the offsets that reset set to -1.
    */
   public void setCommandList(CommandList source) {
      int guard = Config.flowGuard;
      this.commandList = new CommandList(source);

      for (int i = 0; i < source.size(); i++) {
         VertexElement element = source.get(i);
         switch (element.getComponentCount()) {
            case 2:
               this.hasColor = true;
               this.colorOffset = element.getOffset() >> 2;
               if (guard == 0) {
                  break;
               }
            case 3:
               if (element.getIndex() == 0) {
                  this.hasTexCoord = true;
                  this.posOffset = element.getOffset() >> 2;
                  if (guard == 0) {
                     break;
                  }
               }

               if (element.getIndex() != 1) {
                  break;
               }

               this.hasTextureSlot = true;
               this.texOffset = element.getOffset() >> 2;
               if (guard == 0) {
                  break;
               }
            case 1:
               this.hasNormal = true;
               this.normalOffset = element.getOffset() >> 2;
               break;
         }

         if (guard != 0) {
            break;
         }
      }
   }

   /**
    * data must hold whole vertices in the current layout; with step 8, 32 ints add 4 vertices.
    * Overrunning rawBuffer makes System.arraycopy throw.
    */
   public void addRawVertices(int[] data) {
      int step = this.commandList.getStride() >> 2;
      this.vertexCount = this.vertexCount + data.length / step;
      System.arraycopy(data, 0, this.rawBuffer, this.rawLength, data.length);
      this.rawLength += data.length;
      // Flushes only on a multiple of four vertices so a quad is never split, then restores the
      // layout and reopens the batch.
      if (this.vertexCount % 4 == 0 && this.rawLength >= this.capacity - this.commandList.getStride()) {
         CommandList layout = new CommandList(this.commandList);
         this.draw();
         this.setCommandList(layout);
         this.drawing = true;
      }
   }

   public void addVertex(double x, double y, double z) {
      int guard = Config.flowGuard;

      // Writes the current value of every attribute in the layout, so attribute setters must be
      // called before the vertex they apply to.
      for (VertexElement element : this.commandList.getElements()) {
         int offset = element.getOffset() >> 2;
         switch (element.getComponentCount()) {
            case 0:
               this.rawBuffer[this.rawLength + offset + 0] = Float.floatToRawIntBits((float)(x + this.offsetX));
               this.rawBuffer[this.rawLength + offset + 1] = Float.floatToRawIntBits((float)(y + this.offsetY));
               this.rawBuffer[this.rawLength + offset + 2] = Float.floatToRawIntBits((float)(z + this.offsetZ));
               if (guard == 0) {
                  break;
               }
            case 2:
               this.rawBuffer[this.rawLength + offset + 0] = this.color;
               if (guard == 0) {
                  break;
               }
            case 3:
               if (element.getIndex() == 0) {
                  this.rawBuffer[this.rawLength + offset + 0] = Float.floatToRawIntBits((float)this.defaultTexU);
                  this.rawBuffer[this.rawLength + offset + 1] = Float.floatToRawIntBits((float)this.defaultTexV);
                  if (guard == 0) {
                     break;
                  }
               }

               this.rawBuffer[this.rawLength + offset + 0] = this.defaultTextureSlot;
               if (guard == 0) {
                  break;
               }
            case 1:
               this.rawBuffer[this.rawLength + offset + 0] = this.normal;
               break;
         }

         if (guard != 0) {
            break;
         }
      }

      // With capacity 2097152 and a 32-byte stride the flush below triggers once rawLength reaches
      // 2097120.
      this.rawLength += this.commandList.getStride() >> 2;
      this.vertexCount++;
      if (this.vertexCount % 4 == 0 && this.rawLength >= this.capacity - this.commandList.getStride()) {
         CommandList layout = new CommandList(this.commandList);
         this.draw();
         this.setCommandList(layout);
         this.drawing = true;
      }
   }

   /**
    * Reads 0xRRGGBB and ignores the top byte; 0x336699 gives 51, 102, 153 with alpha 255.
    */
   public void setColorInt(int rgb) {
      this.setColorRgb(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF);
   }

   public void setColorWithAlpha(int rgb, int alpha) {
      this.setColorRgba(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, alpha);
   }

   public void disableColor() {
      this.colorDisabled = true;
   }

   /**
    * The first call adds the normal element and one more element; later calls only update the
    * packed value.
    */
   public void setNormal(float x, float y, float z) {
      if (!this.hasNormal) {
         VertexElement element = new VertexElement(0, 2, 1, 3);
         this.commandList.add(element);
         this.normalOffset = element.getOffset() >> 2;
         this.commandList.add(new VertexElement(0, 1, 6, 1));
      }

      this.hasNormal = true;
      // Each axis is scaled by 127 and cut to a signed byte; (0, 1, 0) packs to 0x00007F00 and -1
      // becomes 0x81.
      this.normal = (byte)((int)(x * 127.0F)) & 0xFF;
      this.normal = this.normal | ((byte)((int)(y * 127.0F)) & 0xFF) << 8;
      this.normal = this.normal | ((byte)((int)(z * 127.0F)) & 0xFF) << 16;
   }

   /**
    * Adds no element, so the layout must already hold a normal element; it overwrites the normal
    * of the last four vertices and the current one.
    */
   public void setNormalFast(float x, float y, float z) {
      byte nx = (byte)((int)(x * 127.0F));
      byte ny = (byte)((int)(y * 127.0F));
      byte nz = (byte)((int)(z * 127.0F));
      int step = this.commandList.getStride() >> 2;
      int index = (this.vertexCount - 4) * step + this.normalOffset;
      this.normal = nx & 0xFF;
      this.normal |= (ny & 0xFF) << 8;
      this.normal |= (nz & 0xFF) << 16;
      this.rawBuffer[index] = this.normal;
      this.rawBuffer[index + step] = this.normal;
      this.rawBuffer[index + step * 2] = this.normal;
      this.rawBuffer[index + step * 3] = this.normal;
   }

   public void setOffset(double x, double y, double z) {
      this.offsetX = x;
      this.offsetY = y;
      this.offsetZ = z;
   }

   /**
    * Accumulates on top of setOffset; addVertex, translateVertices and the sort reference point
    * read the total.
    */
   public void addOffset(float x, float y, float z) {
      this.offsetX += (double)x;
      this.offsetY += (double)y;
      this.offsetZ += (double)z;
   }

   // Reverses the rotating XOR key applied to the message literals.
   private static String decode(String encoded) {
      // XOR with the same key sequence is its own inverse, and the result is interned, so equal
      // texts share one String instance.
      char[] chars = encoded.toCharArray();

      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 45;
               break;
            case 1:
               key = 82;
               break;
            case 2:
               key = 124;
               break;
            case 3:
               key = 109;
               break;
            default:
               key = 113;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
