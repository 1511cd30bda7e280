/*
 * Wraps an OpenGL off-screen framebuffer with an RGBA8 color texture and an optional depth
 * renderbuffer. The constructor calls resize, which, once a GL context is ready, frees any earlier
 * objects through destroy, creates new ones through allocate and validates them with checkStatus.
 * Without a context only the sizes are stored and the ids stay -1. Callers render into the target
 * between bindFramebuffer and unbindFramebuffer, then show the texture with drawToScreen or
 * drawOrthoQuad, which share the size fields with allocate.
 */
package CysaRen;

import client.BlendState;

import render.Tessellator;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public class RenderTarget {
	/**
	 * Size of the texture storage, while viewportWidth and viewportHeight set the drawn area;
	 * allocate sets both pairs to the same values.
	 */
	public int texWidth;
	public int texHeight;
	public int viewportWidth;
	public int viewportHeight;
	public boolean hasDepth;
	/**
	 * Framebuffer object id, -1 while none exists; resize and destroy test it to decide whether
	 * objects need freeing.
	 */
	public int savedFramebuffer;
	public int textureId;
	public int depthBufferId;
	/**
	 * RGBA values used by clear, white with zero alpha until setClearColor changes them.
	 */
	public float[] clearColor;
	public int filter;
	/**
	 * Messages chosen by checkStatus from the framebuffer status code; entry 2 is used with the
	 * unmatched code appended.
	 */
	private static final String[] FRAMEBUFFER_ERRORS;

	static {
		String[] messages = new String[5];
		messages[0] = decode("");
		messages[1] = decode("");
		messages[2] = decode("");
		messages[3] = decode("");
		messages[4] = decode("");
		FRAMEBUFFER_ERRORS = messages;
	}

	// XORs each char with a five-value key cycled by position
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; ++i) {
			int key;
			switch(i % 5) {
				case 0:
					key = 116;
					break;
				case 1:
					key = 62;
					break;
				case 2:
					key = 106;
					break;
				case 3:
					key = 20;
					break;
				default:
					key = 91;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}

    /**
     * Sizes are applied last so the depth flag and the -1 ids are already set when resize decides
     * what to create.
     */
    public RenderTarget(int w, int h, boolean useDepth) {
		this.hasDepth = useDepth;
		this.savedFramebuffer = -1;
		this.textureId = -1;
		this.depthBufferId = -1;
		this.clearColor = new float[4];
		this.clearColor[0] = 1.0F;
		this.clearColor[1] = 1.0F;
		this.clearColor[2] = 1.0F;
		this.clearColor[3] = 0.0F;
		this.resize(w, h);
	}

	public void resize(int w, int h) {
		if(!BlendState.isContextReady()) {
			this.viewportWidth = w;
			this.viewportHeight = h;
		} else {
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			// A non-negative id means objects from an earlier allocation exist; freeing them first
			// keeps a resize from leaking them.
			if(this.savedFramebuffer >= 0) {
				this.destroy();
			}

			this.allocate(w, h);
			this.checkStatus();
			BlendState.bindFramebuffer(BlendState.framebufferTarget, 0);
		}
	}

	public void destroy() {
		if(BlendState.isContextReady()) {
			this.unbindTexture();
			this.unbindFramebuffer();
			// Each id is reset to -1 after deletion, so a second call deletes nothing.
			if(this.depthBufferId > -1) {
				BlendState.deleteRenderbuffers(this.depthBufferId);
				this.depthBufferId = -1;
			}

			if(this.textureId > -1) {
				TextureUtil.deleteTexture(this.textureId);
				this.textureId = -1;
			}

			if(this.savedFramebuffer > -1) {
				BlendState.bindFramebuffer(BlendState.framebufferTarget, 0);
				BlendState.deleteFramebuffers(this.savedFramebuffer);
				this.savedFramebuffer = -1;
			}

		}
	}

	public void allocate(int w, int h) {
		this.viewportWidth = w;
		this.viewportHeight = h;
		// The texture is sized exactly to the request, with no rounding up.
		this.texWidth = w;
		this.texHeight = h;
		if(!BlendState.isContextReady()) {
			this.clear();
		} else {
			this.savedFramebuffer = BlendState.genFramebuffer();
			this.textureId = TextureUtil.genTexture();
			if(this.hasDepth) {
				this.depthBufferId = BlendState.genRenderbuffer();
			}

			// Must follow genTexture because setFilter binds textureId itself, sets nearest
			// filtering and clamping, then unbinds.
			this.setFilter(GL11.GL_NEAREST);
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
			// A null pixel buffer reserves storage without uploading any data.
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, this.texWidth, this.texHeight, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer)null);
			BlendState.bindFramebuffer(BlendState.framebufferTarget, this.savedFramebuffer);
			BlendState.framebufferTexture2D(BlendState.framebufferTarget, BlendState.colorAttachment0, GL11.GL_TEXTURE_2D, this.textureId, 0);
			if(this.hasDepth) {
				BlendState.bindRenderbuffer(BlendState.renderbufferTarget, this.depthBufferId);
				BlendState.renderbufferStorage(BlendState.renderbufferTarget, 33190, this.texWidth, this.texHeight);
				BlendState.framebufferRenderbuffer(BlendState.framebufferTarget, BlendState.depthAttachment, BlendState.renderbufferTarget, this.depthBufferId);
			}

			// Fills the new color texture with clearColor and, with depth, the depth buffer with
			// 1.0.
			this.clear();
			this.unbindTexture();
		}
	}

	public void setFilter(int filterToSet) {
		if(BlendState.isContextReady()) {
			this.filter = filterToSet;
			// Min and mag filters get the same value, and the texture binding is left at 0
			// afterwards.
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
			GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, (float)filterToSet);
			GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, (float)filterToSet);
			GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
			GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
		}

	}

	public void checkStatus() {
		int i = BlendState.checkFramebufferStatus(BlendState.framebufferTarget);
		// Each known incomplete status maps to its own message; any other non-complete code throws
		// with the code itself appended.
		if(i != BlendState.framebufferComplete) {
			if(i == BlendState.framebufferIncompleteAttachment) {
				throw new RuntimeException(FRAMEBUFFER_ERRORS[1]);
			}

			if(i == BlendState.framebufferMissingAttachment) {
				throw new RuntimeException(FRAMEBUFFER_ERRORS[3]);
			}

			if(i == BlendState.framebufferIncompleteDrawBuffer) {
				throw new RuntimeException(FRAMEBUFFER_ERRORS[0]);
			}

			if(i == BlendState.framebufferIncompleteReadBuffer) {
				throw new RuntimeException(FRAMEBUFFER_ERRORS[4]);
			}

			throw new RuntimeException(FRAMEBUFFER_ERRORS[2] + i);
		}

	}

	public void bindTexture() {
		if(BlendState.isContextReady()) {
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
		}

	}

	public void unbindTexture() {
		if(BlendState.isContextReady()) {
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
		}

	}

	public void bindFramebuffer(boolean restoreViewport) {
		if(BlendState.isContextReady()) {
			BlendState.bindFramebuffer(BlendState.framebufferTarget, this.savedFramebuffer);
			if(restoreViewport) {
				// Matching the viewport to the target size makes drawing fill the texture rather
				// than follow the window size.
				GL11.glViewport(0, 0, this.viewportWidth, this.viewportHeight);
			}

		}
	}

	public void unbindFramebuffer() {
		if(BlendState.isContextReady()) {
			BlendState.bindFramebuffer(BlendState.framebufferTarget, 0);
		}

	}

	public void setClearColor(float red, float green, float blue, float alpha) {
		this.clearColor[0] = red;
		this.clearColor[1] = green;
		this.clearColor[2] = blue;
		this.clearColor[3] = alpha;
	}

	public void drawToScreen(int wid, int hei) {
		this.drawOrthoQuad(wid, hei, true);
	}

	public void drawOrthoQuad(int wid, int hei, boolean disableBlend) {
		if(BlendState.isContextReady()) {
			// Alpha writes are masked off so the quad leaves destination alpha untouched; both
			// masks are restored at the end, but depth test, blend, lighting and the matrices are
			// not.
			GL11.glColorMask(true, true, true, false);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDepthMask(false);
			GL11.glMatrixMode(GL11.GL_PROJECTION);
			GL11.glLoadIdentity();
			// Top-left origin with y growing downward; near 1000 and far 3000 bracket the -2000
			// translation so the z=0 quad sits mid-range and is not clipped.
			GL11.glOrtho(0.0D, (double)wid, (double)hei, 0.0D, 1000.0D, 3000.0D);
			GL11.glMatrixMode(GL11.GL_MODELVIEW);
			GL11.glLoadIdentity();
			GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
			GL11.glViewport(0, 0, wid, hei);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			if(disableBlend) {
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_COLOR_MATERIAL);
			}
		
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			this.bindTexture();
			float f = (float)wid;
			float f1 = (float)hei;
			// texture coordinates covering only the used part of the texture
			float j = (float)this.viewportWidth / (float)this.texWidth;
			// With sizes as allocate sets them both ratios are 1; a viewport of 800 on a 1024-wide
			// texture would give 0.78125.
			float k = (float)this.viewportHeight / (float)this.texHeight;

			Tessellator tessellator = Tessellator.instance;
			tessellator.beginQuads();
			tessellator.setColorInt(-1);
			// The bottom screen edge gets v=0 and the top gets v=k, flipping the texture
			// vertically so its bottom-left origin appears upright under this top-left projection.
			tessellator.addTexVertex((double)0, (double)f1, (double)0, (double)0, (double)0);
			tessellator.addTexVertex((double)f, (double)f1, (double)0, (double)j, (double)0);
			tessellator.addTexVertex((double)f, (double)0, (double)0, (double)j, (double)k);
			tessellator.addTexVertex((double)0, (double)0, (double)0, (double)0, (double)k);

			tessellator.draw();

			this.unbindTexture();
			GL11.glDepthMask(true);
			GL11.glColorMask(true, true, true, true);
		}

	}

	public void clear() {
		this.bindFramebuffer(true);
		GL11.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
		// The depth buffer is cleared only when one was attached, so a color-only target never
		// asks for a depth clear.
		int mask = GL11.GL_COLOR_BUFFER_BIT;
		if(this.hasDepth) {
			GL11.glClearDepth(1.0D);
			mask |= GL11.GL_DEPTH_BUFFER_BIT;
		}

		GL11.glClear(mask);
		this.unbindFramebuffer();
	}
}
