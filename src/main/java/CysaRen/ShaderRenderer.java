package CysaRen;

import app.strings.GlStateGuard;

import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;

/** A surface drawing straight into a new texture of its image through a framebuffer object. */
public class ShaderRenderer extends Renderer {
	private final RenderContext source;
	private final int framebuffer;

	public ShaderRenderer(RenderContext context) throws CommandException {
		super(context.getResource().getWidth(), context.getResource().getHeight());
		this.source = context;
		IntBuffer ids = BufferUtils.createIntBuffer(1);
		EXTFramebufferObject.glGenFramebuffersEXT(ids);
		this.framebuffer = ids.get(0);
		RenderResource texture = TextureFactory.getInstance().createTexture(context.getWidth(), context.getHeight(), context.getFormat());
		EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, this.framebuffer);
		EXTFramebufferObject.glFramebufferTexture2DEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_COLOR_ATTACHMENT0_EXT, 3553, texture.getTextureId(), 0);
		int status = EXTFramebufferObject.glCheckFramebufferStatusEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT);
		EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, 0);
		if (status != EXTFramebufferObject.GL_FRAMEBUFFER_COMPLETE_EXT) {
			throw new CommandException("Framebuffer object incomplete: " + status);
		}
		this.source.setOffset(0.0F, 0.0F);
		this.source.setResource(texture);
	}

	@Override
	protected void captureFrame() {
		EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, 0);
		GL11.glReadBuffer(GL11.GL_BACK);
		GlStateGuard.popState();
	}

	@Override
	protected void reclaimBuffer() {
		GlStateGuard.pushState();
		EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, this.framebuffer);
		GL11.glReadBuffer(EXTFramebufferObject.GL_COLOR_ATTACHMENT0_EXT);
		GlRuntime.reset();
		GL11.glEnable(3553);
		GL11.glDisable(2929);
		GL11.glEnable(3042);
		GL11.glBlendFunc(770, 771);
		GL11.glViewport(0, 0, this.width, this.height);
		GL11.glMatrixMode(5889);
		GL11.glLoadIdentity();
		GL11.glOrtho(0.0D, this.width, 0.0D, this.height, 1.0D, -1.0D);
		GL11.glMatrixMode(5888);
		GL11.glLoadIdentity();
	}

	@Override
	public void release() {
		super.release();
		IntBuffer ids = BufferUtils.createIntBuffer(1);
		ids.put(this.framebuffer).flip();
		EXTFramebufferObject.glDeleteFramebuffersEXT(ids);
	}

	@Override
	public void finishFrame() {
		super.finishFrame();
		this.source.refresh();
	}
}
