package CysaRen;

import render.Tessellator;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.vecmath.Matrix4f;

import org.lwjgl.opengl.GL11;

/**
 * Renders one shader pass: the input render target is bound as a sampler and a full-screen quad is drawn into the output target.
 */
public class ShaderPass
{
    private final ShaderProgram shader;
    public final RenderTarget framebuffer;
    public final RenderTarget screen;
    private final List values = Lists.newArrayList();
    private final List names = Lists.newArrayList();
    private final List offsetsX = Lists.newArrayList();
    private final List offsetsY = Lists.newArrayList();
    private Matrix4f projection;
    private static final String[] uniformNames;

    public ShaderPass(ResourceLookup resourceLookup, String shaderName, RenderTarget framebuffer, RenderTarget screen)
    {
        this.shader = new ShaderProgram(resourceLookup, shaderName);
        this.framebuffer = framebuffer;
        this.screen = screen;
    }

    public void dispose()
    {
        this.shader.dispose();
    }

    public void addEntry(String name, Object value, int offsetX, int offsetY)
    {
        this.names.add(this.names.size(), name);
        this.values.add(this.values.size(), value);
        this.offsetsX.add(this.offsetsX.size(), Integer.valueOf(offsetX));
        this.offsetsY.add(this.offsetsY.size(), Integer.valueOf(offsetY));
    }

    /**
     * Puts the GL state into a known state before the pass is drawn.
     */
    private void resetGlState()
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_FOG);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
    }

    public void setProjection(Matrix4f matrix)
    {
        this.projection = matrix;
    }

    /**
     * Draws the pass into the output target.
     */
    public void render(float alpha)
    {
        int flag = Config.debugFlag;
        this.resetGlState();
        this.framebuffer.unbindFramebuffer();
        float width = this.screen.texWidth;
        float height = this.screen.texHeight;
        GL11.glViewport(0, 0, (int)width, (int)height);
        this.shader.addSampler(uniformNames[2], this.framebuffer);
        int i = 0;

        while (i < this.values.size())
        {
            this.shader.addSampler((String)this.names.get(i), this.values.get(i));
            this.shader.getUniform(uniformNames[1] + i).setOffset(((Integer)this.offsetsX.get(i)).intValue(), ((Integer)this.offsetsY.get(i)).intValue());
            ++i;

            if (flag != 0)
            {
                break;
            }
        }

        this.shader.getUniform(uniformNames[5]).setTransform(this.projection);
        this.shader.getUniform(uniformNames[6]).setOffset(this.framebuffer.texWidth, this.framebuffer.texHeight);
        this.shader.getUniform(uniformNames[3]).setOffset(width, height);
        this.shader.getUniform(uniformNames[0]).setScale(alpha);
        GameClient minecraft = GameClient.getInstance();
        this.shader.getUniform(uniformNames[4]).setOffset(minecraft.displayWidth, minecraft.displayHeight);
        this.shader.apply();
        this.screen.clear();
        this.screen.bindFramebuffer(false);
        GL11.glDepthMask(false);
        GL11.glColorMask(true, true, true, true);
        Tessellator tessellator = Tessellator.instance;
        tessellator.beginQuads();
        tessellator.setColorInt(-1);
        tessellator.addVertex(0.0D, (double)height, 500.0D);
        tessellator.addVertex((double)width, (double)height, 500.0D);
        tessellator.addVertex((double)width, 0.0D, 500.0D);
        tessellator.addVertex(0.0D, 0.0D, 500.0D);
        tessellator.draw();
        GL11.glDepthMask(true);
        GL11.glColorMask(true, true, true, true);
        this.shader.release();
        this.screen.unbindFramebuffer();
        this.framebuffer.unbindTexture();
        Iterator iterator = this.values.iterator();

        while (iterator.hasNext())
        {
            Object object = iterator.next();

            try
            {
                if (object instanceof RenderTarget)
                {
                    RenderTarget framebuffer = (RenderTarget)object;
                    framebuffer.unbindTexture();
                }
            }
            catch (FormattedArgumentException exception)
            {
                throw exception;
            }

            if (flag != 0)
            {
                break;
            }
        }
    }

    public ShaderProgram getShader()
    {
        return this.shader;
    }

    static
    {
        String[] strings = new String[7];

        for (int i = 0; i < strings.length; ++i)
        {
            char[] chars = "".toCharArray();
            int index = 0;

            // XOR-decode with a key repeating every five characters; the first character is decoded before the length is checked
            // an empty text has nothing to decode
            while (index < chars.length)
            {
                int key;

                switch (index % 5)
                {
                    case 0:
                        key = 111;
                        break;

                    case 1:
                        key = 34;
                        break;

                    case 2:
                        key = 60;
                        break;

                    case 3:
                        key = 124;
                        break;

                    default:
                        key = 5;
                }

                chars[index] = (char)(chars[index] ^ key);
                ++index;
            }

            strings[i] = (new String(chars)).intern();
        }

        uniformNames = strings;
    }
}
