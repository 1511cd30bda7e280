/*
 * Collects vertices into an int array, eight ints (32 bytes) per vertex, and sends them to OpenGL
 * either as client-side vertex arrays or through a rotating set of vertex buffer objects. A caller
 * opens a batch with begin or beginQuads, sets the current attributes with texCoord, color, normal
 * and lightmap, then calls vertex for each point, which copies those attributes into its slot.
 * flush uploads the array, points each enabled attribute at its byte offset within the stride,
 * draws, and clears the count. vertex also calls flush itself when the array nears capacity, and
 * the batch stays open.
 */
package CysaRen;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import org.lwjgl.opengl.ARBVertexBufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;

public class VertexBatch {
	// Build variables
	private int vertexCount;
	private boolean building;
	/**
	 * Staging copy of the vertex data; for each vertex, ints 0-2 hold the x, y, z float bits, 3-4
	 * the texture u and v, 5 the packed color, 6 the packed normal and 7 the lightmap value.
	 */
	private int[] data;
	private int capacity;
	/**
	 * Index in data of the next free vertex slot; it grows by 8 for each stored vertex, so flush
	 * returns offset * 4 bytes.
	 */
	private int offset;
	private int packedColor;
	private int packedNormal;
	private boolean hasTexCoord;
	private boolean hasLightmap;
	private boolean hasColor;
	private boolean hasNormal;
	private boolean colorDisabled; 
	/**
	 * Counts calls to vertex since the last reset, unlike vertexCount, which also counts the
	 * copies made when quads are split.
	 */
	private int vertexTick;
	private int lightmapValue;
	private double offsetX;
	private double offsetY;
	private double offsetZ;
	private double texU;
	private double texV;

	// Bytebuffer variables
	private IntBuffer intBuffer;
	private ByteBuffer byteBuffer;
	private FloatBuffer floatBuffer;
	private ShortBuffer shortBuffer;
	
	// VBO variables
	private static boolean vboAllowed;
	/**
	 * Advanced before each upload, so the first flush binds the id at index 1 and the ten ids are
	 * then reused in turn.
	 */
	private int bufferIndex = 0;
	private int bufferCount = 10;
	private int primitiveMode;
	private IntBuffer vboIds;
	private boolean useVbo;
	
	// When set, quads are drawn as pairs of triangles
	private static boolean drawEnabled = false;

	private static final String[] errorMessages = { decode(""), decode("") };

	// Messages are stored XOR-scrambled with a repeating five-value key
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 63;
					break;
				case 1:
					key = 93;
					break;
				case 2:
					key = 127;
					break;
				case 3:
					key = 104;
					break;
				default:
					key = 2;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private VertexBatch(int capacity) {
		this.capacity = capacity;
		
		// The byte buffer holds capacity ints; the int, float and short views share its memory, so
		// one upload carries every attribute.
		byteBuffer = GLUtil.createByteBuffer(capacity * 4);
		intBuffer = byteBuffer.asIntBuffer();
		floatBuffer = byteBuffer.asFloatBuffer();
		shortBuffer = byteBuffer.asShortBuffer();
		data = new int[capacity];
		
		// Decided once per instance from the static flag and the current context's capabilities,
		// so a GL context must exist before construction.
		useVbo = vboAllowed ? GLContext.getCapabilities().GL_ARB_vertex_buffer_object : false;
		
		if (useVbo) {
			vboIds = GLUtil.createIntBuffer(bufferCount);
			ARBVertexBufferObject.glGenBuffersARB(vboIds);
		}
	}

	// Package-level entry to the private constructor; the second argument is not used
	VertexBatch(int capacity, VertexBatch other) {
		this(capacity);
	}

	public void translate(float x, float y, float z) {
		offsetX += x;
		offsetY += y;
		offsetZ += z;
	}

	public void vertex(double x, double y, double z) {
		vertexTick++;
		if (primitiveMode == GL11.GL_QUADS && drawEnabled && vertexTick % 4 == 0) {
			// Split the quad into two triangles by repeating its first and third vertices
			for (int i = 0; i < 2; i++) {
				// On the first pass j reaches back 24 ints to the quad's first vertex; on the
				// second pass offset has grown by 8, so 16 reaches the quad's third vertex. The
				// fourth vertex then follows, giving v0 v1 v2 v0 v2 v3.
				int j = 8 * (3 - i);
				
				if (hasTexCoord) {
					data[offset + 3] = data[offset - j + 3];
					data[offset + 4] = data[offset - j + 4];
				}
				
				if (hasLightmap) {
					data[offset + 7] = data[offset - j + 7];
				}
				
				if (hasColor) {
					data[offset + 5] = data[offset - j + 5];
				}
				
				data[offset + 0] = data[offset - j + 0];
				data[offset + 1] = data[offset - j + 1];
				data[offset + 2] = data[offset - j + 2];

				// Increase the vertex count and the offset
				vertexCount++;
				offset += 8;
			}
		}

		if (hasTexCoord) {
			data[offset + 3] = Float.floatToRawIntBits(((float) texU));
			data[offset + 4] = Float.floatToRawIntBits(((float) texV));
		}
                
		if (hasLightmap) {
			data[offset + 7] = lightmapValue;
		}
                
		if (hasColor) {
			data[offset + 5] = packedColor;
		}

		if (hasNormal) {
			data[offset + 6] = packedNormal;
		}

		// The translation is added in double precision before the value is narrowed to float.
		data[offset + 0] = Float.floatToRawIntBits((float) (x + offsetX));
		data[offset + 1] = Float.floatToRawIntBits((float) (y + offsetY));
		data[offset + 2] = Float.floatToRawIntBits((float) (z + offsetZ));
		offset += 8;
		vertexCount++;

		// Checked only when the stored count is a multiple of four, so a flush never cuts a quad;
		// with splitting, six vertices are stored per quad, so the check passes every second quad.
		if (vertexCount % 4 != 0) {
			return;
		}

		// If the array is nearly full, draw it and keep building
		if (offset >= capacity - 32) {
			flush();
			building = true;
		}
	}

	public void vertexWithTexCoord(double x, double y, double z, double u, double v) {
		texCoord(u, v);
		vertex(x, y, z);
	}

	public void disableColor() {
		colorDisabled = true;
	}

	public int flush() {
		if (!building) {
			// Calling flush without a prior begin is rejected.
			throw new IllegalStateException(errorMessages[1]);
		} else {
			building = false;
			if (vertexCount > 0) {
				intBuffer.clear();
				intBuffer.put(data, 0, offset);
				byteBuffer.position(0);
				byteBuffer.limit(offset * 4);
				
				if (useVbo) {
					bufferIndex = (bufferIndex + 1) % bufferCount;
					ARBVertexBufferObject.glBindBufferARB(ARBVertexBufferObject.GL_ARRAY_BUFFER_ARB, vboIds.get(bufferIndex));
					ARBVertexBufferObject.glBufferDataARB(ARBVertexBufferObject.GL_ARRAY_BUFFER_ARB, byteBuffer, ARBVertexBufferObject.GL_STREAM_DRAW_ARB);
				}
				
				if (hasTexCoord) {
					if (useVbo) {
						// Byte offsets 12, 28, 20 and 24 match int positions 3, 7, 5 and 6 in the
						// 32-byte stride. Without a buffer object, the same start is set by
						// positioning the matching view; for example, short index 14 is byte 28.
						GL11.glTexCoordPointer(2, GL11.GL_FLOAT, 32, 12L);
					} else {
						floatBuffer.position(3);
						GL11.glTexCoordPointer(2, 32, floatBuffer);
					}
					
					GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
				}
				
				if (hasLightmap) {
					// The lightmap coordinates are two shorts fed to the second texture unit. The
					// client active unit is then switched back to unit 0 so that later
					// texture-coordinate calls go to the first unit.
					MultitextureHelper.setClientActiveTexture(MultitextureHelper.textureUnit1);
                                        
					if (useVbo) {
						GL11.glTexCoordPointer(2, GL11.GL_SHORT, 32, 28L);
					} else {
						shortBuffer.position(14);
						GL11.glTexCoordPointer(2, 32, shortBuffer);
					}
					
					GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
					MultitextureHelper.setClientActiveTexture(MultitextureHelper.textureUnit0);
				}
				
				if (hasColor) {
					if (useVbo) {
						GL11.glColorPointer(4, GL11.GL_UNSIGNED_BYTE, 32, 20L);
					} else {
						byteBuffer.position(20);
						// Color bytes are read as normalized unsigned values, so 255 maps to 1.0.
						GL11.glColorPointer(4, true, 32, byteBuffer);
					}

					GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
				}
				
				if (hasNormal) {
					if (useVbo) {
						GL11.glNormalPointer(GL11.GL_BYTE, 32, 24L);
					} else {
						byteBuffer.position(24);
						GL11.glNormalPointer(32, byteBuffer);
					}
					
					GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
				}
				
				if (useVbo) {
					GL11.glVertexPointer(3, GL11.GL_FLOAT, 32, 0L);
				} else {
					floatBuffer.position(0);
					GL11.glVertexPointer(3, 32, floatBuffer);
				}
				
				GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
				// Mode 7 is GL_QUADS; when quads were split in vertex, the stored vertices are
				// drawn as GL_TRIANGLES (4).
				if (primitiveMode == 7 && drawEnabled) {
					GL11.glDrawArrays(4, 0, vertexCount);
				} else {
					GL11.glDrawArrays(primitiveMode, 0, vertexCount);
				}
				
				// Each client state enabled above is disabled again so later drawing does not read
				// from this batch's arrays.
				GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
				
				if (hasTexCoord) {
					GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
				}
				
				if (hasLightmap) {
					MultitextureHelper.setClientActiveTexture(MultitextureHelper.textureUnit1);
					GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
					MultitextureHelper.setClientActiveTexture(MultitextureHelper.textureUnit0);
				}
				
				if (hasColor) {
					GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
				}
				
				if (hasNormal) {
					GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
				}
			}

			// Read before reset clears offset.
			int i = offset * 4;
			reset();
			return i;
		}
	}

	private void reset() {
		vertexCount = 0;
		byteBuffer.clear();
		offset = 0;
		vertexTick = 0;
	}

	public void lightmap(int lightmap) {
		hasLightmap = true;
		lightmapValue = lightmap;
	}

	public void color(int r, int g, int b) {
		color(r, g, b, 255);
	}

	public void color(float r, float g, float b) {
		color((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F));
	}

	public void color(int rgb) {
		color(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255);
	}

	public void color(int r, int g, int b, int alpha) {
		// After disableColor, color calls leave the current color unchanged until the next begin.
		if (colorDisabled) {
			return;
		}
                
		// Each channel is clamped to 0..255 before packing, so 300 becomes 255 and -5 becomes 0.
		r = r > 255 ? 255 : r;
		g = g > 255 ? 255 : g;
		b = b > 255 ? 255 : b;
		alpha = alpha > 255 ? 255 : alpha;
		r = r < 0 ? 0 : r;
		g = g < 0 ? 0 : g;
		b = b < 0 ? 0 : b;
		alpha = alpha < 0 ? 0 : alpha;

		hasColor = true;
		// The shift order is chosen so the bytes land in memory as r, g, b, a on either byte
		// order, which is what the unsigned-byte color pointer reads.
		if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
			packedColor = alpha << 24 | b << 16 | g << 8 | r;
		} else {
			packedColor = r << 24 | g << 16 | b << 8 | alpha;
		}

	}

	public void color(float r, float g, float b, float alpha) {
		color((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (alpha * 255.0F));
	}

	public void color(int r, int g) {
		// The first argument is split as 0xRRGGBB and the second is used as alpha.
		color(r >> 16 & 255, r >> 8 & 255, r & 255, g);
	}

	public void normal(float x, float y, float z) {
		hasNormal = true;
		// Each component is scaled by 127 and truncated to a signed byte in the low three bytes,
		// so normal(0, 1, 0) gives 0x7F00.
		packedNormal = (byte) (int) (x * 127.0F) & 255 | ((byte) (int) (y * 127.0F) & 255) << 8 | ((byte) (int) (z * 127.0F) & 255) << 16;
	}

	public void texCoord(double u, double v) {
		hasTexCoord = true;
		texU = u;
		texV = v;
	}

	public void setOffset(double x, double y, double z) {
                // Replaces the translation, whereas translate adds to it.
                offsetX = x;
                offsetY = y;
                offsetZ = z;
	}

	public void begin(int mode) {
		// Nested begin calls are rejected; flush must end the previous batch first.
		if (building) {
			throw new IllegalStateException(errorMessages[0]);
		}
		building = true;
		reset();
		primitiveMode = mode;
		// The attribute flags start cleared, so only attributes set after begin are sent;
		// colorDisabled is also lifted here.
		hasNormal = false;
		hasColor = false;
		hasTexCoord = false;
		hasLightmap = false;
		colorDisabled = false;

	}

	public void beginQuads() {
		begin(GL11.GL_QUADS);
	}

}
