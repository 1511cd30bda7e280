/*
 * Draws a full-screen status display into an offscreen framebuffer and then shows it: a tiled
 * background, a centred title and subtitle, and an optional progress bar. onPrefix and onMessage
 * set the title through showTitle, which only resets the projection and modelview matrices.
 * onAppend sets the subtitle and forces an immediate redraw through onSelect. onSelect does all
 * the drawing and skips calls that arrive within 100 ms of the last redraw. The fadingOut flag is
 * shared by every entry point: the latest onPrefix or onMessage call sets it, and once
 * game.running is false it decides whether later calls return quietly or throw
 * GameStoppedException.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class MessageScreen implements ChatListener
{
    private String title = "";
    private String subtitle = "";
    private GameClient game;
    /**
     * Captured once at construction and read only by showTitle; onSelect builds a fresh resolution
     * on each redraw.
     */
    private ScaledResolution resolution;
    private boolean fadingOut;
    /**
     * Time of the last redraw, in GameClient.getSystemTime units; setting it to zero makes the
     * next onSelect draw at once.
     */
    private long lastUpdate;
    private RenderTarget framebuffer;

    public MessageScreen(GameClient game)
    {
        this.lastUpdate = GameClient.getSystemTime();
        this.game = game;
        this.resolution = new ScaledResolution(game, game.displayWidth, game.displayHeight);
        // Sized to the display at construction time, so a later resize does not change it.
        this.framebuffer = new RenderTarget(game.displayWidth, game.displayHeight, false);
        this.framebuffer.setFilter(9728);
    }

    @Override
    public void onPrefix(String text)
    {
        // onPrefix clears the flag, so a stopped game makes it and any later calls throw.
        this.fadingOut = false;
        this.showTitle(text);
    }

    @Override
    public void onMessage(String text)
    {
        // onMessage sets the flag, so a stopped game makes it and any later calls return without
        // drawing.
        this.fadingOut = true;
        this.showTitle(text);
    }

    public void showTitle(String text)
    {
        this.title = text;

        // Once the game has stopped, a fading screen is skipped quietly; anything else aborts
        if (!this.game.running)
        {
            if (this.fadingOut)
            {
                return;
            }

            throw new GameStoppedException();
        }

        GL11.glClear(256);
        GL11.glMatrixMode(5889);
        GL11.glLoadIdentity();

        // With the context ready the projection is built from the cached resolution scaled back to
        // pixels, for example scaled width 427 at scale 2 gives 854. Screen mode 0 finishes here.
        // Any other mode continues to the shared path below, which applies a second glOrtho built
        // from a fresh resolution.
        if (client.BlendState.isContextReady())
        {
            int scale = this.resolution.getScaleFactor();
            double width = (double)(this.resolution.getScaledWidth() * scale);
            double height = (double)(this.resolution.getScaledHeight() * scale);
            GL11.glOrtho(0.0D, width, height, 0.0D, 100.0D, 300.0D);

            if (Config.screenMode == 0)
            {
                GL11.glMatrixMode(5888);
                GL11.glLoadIdentity();
                GL11.glTranslatef(0.0F, 0.0F, -200.0F);
                return;
            }
        }

        ScaledResolution res = new ScaledResolution(this.game, this.game.displayWidth, this.game.displayHeight);
        GL11.glOrtho(0.0D, res.getScaledWidthDouble(), res.getScaledHeightDouble(), 0.0D, 100.0D, 300.0D);
        GL11.glMatrixMode(5888);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -200.0F);
    }

    @Override
    public void onAppend(String text)
    {
        if (!this.game.running)
        {
            if (this.fadingOut)
            {
                return;
            }

            throw new GameStoppedException();
        }

        // Zeroing first makes now minus 0 reach 100, so the throttle in onSelect never skips this
        // redraw.
        this.lastUpdate = 0L;
        this.subtitle = text;
        // Progress -1 redraws without a bar.
        this.onSelect(-1);
        // Zeroed again so the next onSelect also draws instead of waiting out the 100 ms.
        this.lastUpdate = 0L;
    }

    @Override
    public void onSelect(int progress)
    {
        if (!this.game.running)
        {
            if (this.fadingOut)
            {
                return;
            }

            throw new GameStoppedException();
        }

        long now = GameClient.getSystemTime();

        // Redraw at most every 100 ms
        if (now - this.lastUpdate < 100L)
        {
            return;
        }

        this.lastUpdate = now;
        ScaledResolution res = new ScaledResolution(this.game, this.game.displayWidth, this.game.displayHeight);
        int scale = res.getScaleFactor();
        int width = res.getScaledWidth();
        int height = res.getScaledHeight();

        if (client.BlendState.isContextReady())
        {
            this.framebuffer.clear();

            if (Config.screenMode != 0)
            {
                GL11.glClear(256);
            }
        }
        else
        {
            GL11.glClear(256);
        }

        // Everything up to unbindFramebuffer is drawn into the offscreen buffer, not straight to
        // the screen.
        this.framebuffer.bindFramebuffer(false);
        GL11.glMatrixMode(5889);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, res.getScaledWidthDouble(), res.getScaledHeightDouble(), 0.0D, 100.0D, 300.0D);
        GL11.glMatrixMode(5888);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -200.0F);

        if (!client.BlendState.isContextReady())
        {
            GL11.glClear(16640);
        }

        Tessellator tessellator = Tessellator.instance;
        this.game.getTextureManager().bindTexture(DrawHelper.iconTexture);
        // Texture coordinates are the scaled size divided by 32, so the background texture repeats
        // every 32 scaled pixels; a width of 427 gives u of about 13.34.
        float textureScale = 32.0F;
        tessellator.beginQuads();
        tessellator.setColorInt(4210752);
        tessellator.addTexVertex(0.0D, (double)height, 0.0D, 0.0D, (double)((float)height / textureScale));
        tessellator.addTexVertex((double)width, (double)height, 0.0D, (double)((float)width / textureScale), (double)((float)height / textureScale));
        tessellator.addTexVertex((double)width, 0.0D, 0.0D, (double)((float)width / textureScale), 0.0D);
        tessellator.addTexVertex(0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        tessellator.draw();

        // The bar is a 100-wide grey track centred horizontally, 16 pixels below the middle, with
        // progress as the filled length in pixels. For a 427 by 240 screen, barX = 213 - 50 = 163
        // and barY = 120 + 16 = 136.
        if (progress >= 0)
        {
            int barWidth = 100;
            int barHeight = 2;
            int barX = width / 2 - barWidth / 2;
            int barY = height / 2 + 16;
            // Texturing is off while the plain coloured quads are drawn and is turned back on
            // before the text.
            GL11.glDisable(3553);
            tessellator.beginQuads();
            tessellator.setColorInt(8421504);
            tessellator.addVertex((double)barX, (double)barY, 0.0D);
            tessellator.addVertex((double)barX, (double)(barY + barHeight), 0.0D);
            tessellator.addVertex((double)(barX + barWidth), (double)(barY + barHeight), 0.0D);
            tessellator.addVertex((double)(barX + barWidth), (double)barY, 0.0D);
            tessellator.setColorInt(8454016);
            tessellator.addVertex((double)barX, (double)barY, 0.0D);
            tessellator.addVertex((double)barX, (double)(barY + barHeight), 0.0D);
            tessellator.addVertex((double)(barX + progress), (double)(barY + barHeight), 0.0D);
            tessellator.addVertex((double)(barX + progress), (double)barY, 0.0D);
            tessellator.draw();
            GL11.glEnable(3553);
        }

        GL11.glEnable(3042);
        client.BlendState.blendFuncSeparate(770, 771, 1, 0);
        // Each string is centred from its measured width; the title sits 20 pixels above the
        // middle and the subtitle 4 below it.
        this.game.fontRenderer.drawString(this.title, (width - this.game.fontRenderer.getStringWidth(this.title)) / 2, height / 2 - 4 - 16, 16777215);
        this.game.fontRenderer.drawString(this.subtitle, (width - this.game.fontRenderer.getStringWidth(this.subtitle)) / 2, height / 2 - 4 + 8, 16777215);
        this.framebuffer.unbindFramebuffer();

        if (client.BlendState.isContextReady())
        {
            // The buffer is copied to the screen at full pixel size, the scaled size times the
            // scale factor, only when the context is ready.
            this.framebuffer.drawToScreen(width * scale, height * scale);
        }

        this.game.updateDisplay();

        try
        {
            Thread.yield();
        }
        catch (Exception e)
        {
            ;
        }
    }

    @Override
    public void onRefresh() {}
}
