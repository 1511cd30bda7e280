/*
 * Renders offscreen into an LWJGL pbuffer and copies the pixels into a RenderContext's texture.
 * Construction checks pbuffer support, then builds the buffer along with a fresh texture.
 * reclaimBuffer pushes GL state and makes the pbuffer current, rebuilding it first if it was lost.
 * captureFrame copies the pixels, returns to the Display context and pops the state, so each
 * reclaimBuffer call must be matched by one captureFrame call. The static flipped flag is shared
 * by all instances.
 */
package CysaRen;

import app.strings.GlStateGuard;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.Pbuffer;
import org.lwjgl.opengl.PixelFormat;

public class PbufferSurface extends Renderer {

	private Pbuffer pbuffer;
	private RenderContext source;
	public static boolean flipped;
	private static final String[] strings;

	public PbufferSurface(RenderContext context) throws CommandException {
		super(context.getResource().getWidth(), context.getResource().getHeight());
		this.source = context;
		Logger2.debug((new StringBuilder(strings[1])).append(context.getWidth()).append("").append(context.getHeight()).toString());
		// Tests the lowest capability bit, which LWJGL uses to report pbuffer support, before any
		// GL object is created.
		if((Pbuffer.getCapabilities() & 1) == 0) {
			throw new CommandException(strings[0]);
		}

		this.createBuffer();
	}

	private void createBuffer() throws CommandException {
		try {
			// The texture takes the source's size and format, while the pbuffer takes the size
			// given to super; PixelFormat(8, 0, 0) asks for 8 alpha bits and no depth or stencil
			// bits.
			RenderResource texture = TextureFactory.getInstance().createTexture(this.source.getWidth(), this.source.getHeight(), this.source.getFormat());
			this.pbuffer = new Pbuffer(this.width, this.height, new PixelFormat(8, 0, 0), null, null);
			this.pbuffer.makeCurrent();
			this.setupGl();
			this.source.setOffset(0.0F, 0.0F);
			// Copying into GL_TEXTURE_2D as RGBA allocates the texture's storage before it
			// replaces the source's resource; Display.makeCurrent then gives GL back to the
			// window.
			GL11.glBindTexture(3553, texture.getTextureId());
			GL11.glCopyTexImage2D(3553, 0, 6408, 0, 0, texture.getWidth(), texture.getHeight(), 0);
			this.source.setResource(texture);
			Display.makeCurrent();
		} catch (Exception e) {
			Logger2.error(e);
			throw new CommandException(strings[3]);
		}
	}

	@Override
	protected void captureFrame() {
		// Copies at the texture's own size, so a pbuffer larger than the texture is cropped.
		GL11.glBindTexture(3553, this.source.getResource().getTextureId());
		GL11.glCopyTexImage2D(3553, 0, 6408, 0, 0, this.source.getResource().getWidth(), this.source.getResource().getHeight(), 0);

		try {
			Display.makeCurrent();
		} catch (LWJGLException e) {
			Logger2.error(e);
		}

		GlStateGuard.popState();
	}

	@Override
	protected void reclaimBuffer() {
		GlStateGuard.pushState();

		try {
			// Rebuilding a lost buffer also gives the source a new texture.
			if(this.pbuffer.isBufferLost()) {
				this.pbuffer.destroy();
				this.createBuffer();
			}

			this.pbuffer.makeCurrent();
		} catch (Exception e) {
			Logger2.error(strings[2]);
			Logger2.error(e);
			throw new RuntimeException(e);
		}

		GlRuntime.reset();
		this.setupGl();
	}

	protected void setupGl() {
		// Sets up flat 2D drawing: texturing and alpha blending on, depth test and lighting off,
		// viewport over the whole buffer. A nonzero Entity.mode inverts flipped on each call
		// (false becomes true), while mode 0 leaves it unchanged.
		boolean wasFlipped = flipped;
		GL11.glEnable(3553);
		GL11.glShadeModel(7425);
		GL11.glDisable(2929);
		GL11.glDisable(2896);
		GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
		GL11.glClearDepth(1.0D);
		GL11.glEnable(3042);
		GL11.glBlendFunc(770, 771);
		GL11.glViewport(0, 0, this.width, this.height);
		GL11.glMatrixMode(5888);
		GL11.glLoadIdentity();
		this.setupProjection();
		if(Entity.mode == 0) {
			return;
		}

		flipped = !wasFlipped;
	}

	protected void setupProjection() {
		GL11.glMatrixMode(5889);
		GL11.glLoadIdentity();
		// Puts the origin at the bottom-left corner, with y growing upward.
		GL11.glOrtho(0.0D, this.width, 0.0D, this.height, 1.0D, -1.0D);
		GL11.glMatrixMode(5888);
	}

	@Override
	public void release() {
		super.release();
		this.pbuffer.destroy();
	}

	@Override
	public void finishFrame() {
		super.finishFrame();
		this.source.refresh();
	}

	static {
		// Decodes the string table
		String[] table = new String[4];
		String[] target = table;
		int slot = 0;
		String encoded = "";
		int step = -1;
		// Each pass XORs every character once with a key picked by its index modulo 5, then stores
		// the result in the next slot.
		decode:
		while(true) {
			int current = step;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char[] buffer = chars;
			int state;
			if(length == 1) {
				state = 0;
			} else {
				state = 1;
			}

			while(true) {
				if(state == 0) {
					char[] work = buffer;
					int at = pos;
					while(true) {
						char c = work[at];
						int key;
						switch(pos % 5) {
						case 0:
							key = 42;
							break;
						case 1:
							key = 88;
							break;
						case 2:
							key = 86;
							break;
						case 3:
							key = 67;
							break;
						default:
							key = 3;
						}

						work[at] = (char)(c ^ key);
						pos++;
						if(end != 0) {
							break;
						}

						work = buffer;
						at = end;
					}

					state = 1;
					continue;
				}

				if(end <= pos) {
					String value = (new String(buffer)).intern();
					// The previous step picks the slot: -1 fills slot 0, 0 fills slot 1, 1 fills
					// slot 2, and 2 fills slot 3, publishes the table to strings and ends the
					// loop.
					switch(current) {
					case 0:
						target[slot] = value;
						target = table;
						slot = 2;
						encoded = "";
						step = 1;
						continue decode;
					case 1:
						target[slot] = value;
						target = table;
						slot = 3;
						encoded = "";
						step = 2;
						continue decode;
					case 2:
						target[slot] = value;
						strings = table;
						break decode;
					default:
						target[slot] = value;
						target = table;
						slot = 1;
						encoded = "";
						step = 0;
						continue decode;
					}
				}

				state = 0;
			}
		}
	}
}
