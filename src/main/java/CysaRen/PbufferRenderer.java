/*
 * Renders into an offscreen LWJGL Pbuffer bound to a texture, then hands that texture to a
 * RenderContext. The constructor checks pbuffer capabilities and calls initPbuffer, which creates
 * the texture and buffer, sets up 2D GL state and installs the texture in the context.
 * reclaimBuffer saves GL state and makes the pbuffer current for drawing, rebuilding it if the
 * buffer was lost. captureFrame binds the result to the texture, returns to the display context
 * and restores the saved state, so each reclaimBuffer pairs with a later captureFrame.
 */
package CysaRen;

import app.strings.GlStateGuard;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.Pbuffer;
import org.lwjgl.opengl.PixelFormat;
import org.lwjgl.opengl.RenderTexture;

public class PbufferRenderer extends Renderer
{
    private Pbuffer pbuffer;
    private RenderContext attachedRenderContext;

    private static final String[] messages = new String[] {"".intern(), "".intern(), "".intern(), "".intern(), "".intern()};

    public PbufferRenderer(RenderContext context) throws CommandException
    {
        // The renderer's size comes from the context's current resource, while the new texture
        // later uses the context's own width and height.
        super(context.getResource().getWidth(), context.getResource().getHeight());
        this.attachedRenderContext = context;
        Logger2.info(new StringBuilder(messages[0]).append(context.getWidth()).append("").append(context.getHeight()).toString());

        // Construction fails with CommandException unless both capability bits 1 and 2 are set.
        if ((Pbuffer.getCapabilities() & 1) == 0)
        {
            throw new CommandException(messages[2]);
        }
        else if ((Pbuffer.getCapabilities() & 2) == 0)
        {
            throw new CommandException(messages[1]);
        }
        else
        {
            this.initPbuffer();
        }
    }

    private void initPbuffer() throws CommandException
    {
        try
        {
            RenderResource textureHandle = TextureFactory.getInstance().createTexture(this.attachedRenderContext.getWidth(), this.attachedRenderContext.getHeight(), this.attachedRenderContext.getFormat());
            RenderTexture attributes = new RenderTexture(false, true, false, false, 8314, 0);
            this.pbuffer = new Pbuffer(this.width, this.height, new PixelFormat(8, 0, 0), attributes, null);
            // The pbuffer context has to be current while setupGl configures it.
            this.pbuffer.makeCurrent();
            this.setupGl();
            GlTextures.bindTexture(3553, textureHandle.getTextureId());
            // Releases the texture from the pbuffer image so the pbuffer can be drawn into.
            this.pbuffer.releaseTexImage(8323);
            this.attachedRenderContext.setOffset(0.0F, 0.0F);
            this.attachedRenderContext.setResource(textureHandle);
            // Ends with the display context current; drawing into the pbuffer requires making it
            // current again.
            Display.makeCurrent();
        }
        catch (Exception exception)
        {
            Logger2.error(exception);
            // Any failure is logged and surfaces as CommandException.
            throw new CommandException(messages[4]);
        }
    }

    @Override
    protected void captureFrame()
    {
        GlTextures.enable();
        GlTextures.bindTexture(3553, this.attachedRenderContext.getResource().getTextureId());
        // Binds the pbuffer contents as the texture image, so the context's texture shows the
        // rendered frame.
        this.pbuffer.bindTexImage(8323);

        try
        {
            Display.makeCurrent();
        }
        catch (LWJGLException e)
        {
            Logger2.error(e);
        }

        // Matches the pushState in reclaimBuffer.
        GlStateGuard.popState();
    }

    @Override
    protected void reclaimBuffer()
    {
        GlStateGuard.pushState();

        try
        {
            // A lost buffer is destroyed and rebuilt; since initPbuffer leaves the display
            // current, makeCurrent is still needed afterwards.
            if (this.pbuffer.isBufferLost())
            {
                this.pbuffer.destroy();
                this.initPbuffer();
            }

            this.pbuffer.makeCurrent();
        }
        catch (Exception exception)
        {
            Logger2.error(messages[3]);
            // Failure here is rethrown unchecked, because this override declares no checked
            // exception.
            throw new RuntimeException(exception);
        }

        GlTextures.bindTexture(3553, this.attachedRenderContext.getResource().getTextureId());
        this.pbuffer.releaseTexImage(8323);
        // GL state is reset and setupGl applied again each time the pbuffer becomes current.
        GlRuntime.reset();
        this.setupGl();
    }

    protected void setupGl()
    {
        // Standard GL constants: 2D texturing on, smooth shading, depth test and lighting off, and
        // blending with source alpha and one minus source alpha.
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
        this.setupOrthoProjection();
    }

    protected void setupOrthoProjection()
    {
        GL11.glMatrixMode(5889);
        GL11.glLoadIdentity();
        // Orthographic projection with the origin at the bottom-left, one unit per pixel, near 1
        // and far -1.
        GL11.glOrtho(0.0D, (double)this.width, 0.0D, (double)this.height, 1.0D, -1.0D);
        GL11.glMatrixMode(5888);
    }

    @Override
    public void release()
    {
        super.release();
        // The pbuffer is destroyed after the base class releases its own resources.
        this.pbuffer.destroy();
    }

    @Override
    public void finishFrame()
    {
        super.finishFrame();
        // The context is refreshed after each finished frame.
        this.attachedRenderContext.refresh();
    }
}
