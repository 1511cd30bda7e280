/*
 * Shows a small notification panel that slides down at the top-right of the screen for a GridNode,
 * with its text and icon. showAchievement starts a timed popup and showPersistent a pinned one;
 * both set the title, subtitle, node and start-time fields that render reads each frame, and hide
 * clears them. render does nothing until a show call has set those fields. Before drawing,
 * setupViewport rebuilds the projection in scaled GUI units, and render turns depth testing back
 * on at the end.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class AchievementOverlay extends DrawHelper
{
    private static final NamespacedId backgroundTexture4;
    private GameClient game;
    private int scaledWidth;
    private int scaledHeight;
    private String title;
    private String subtitle;
    private GridNode achievement;
    /**
     * Time from GameClient.getSystemTime at which the slide starts. Zero means nothing is shown,
     * and render resets it to zero once a timed popup has run its 3000 ms.
     */
    private long displayStartTime;
    private LivingEntityRenderer itemRenderer;
    /**
     * True after showPersistent. render then holds progress at 0.5 so the panel stays in, and
     * draws the wrapped subtitle instead of the title and subtitle pair.
     */
    private boolean isForced;
    private static final String[] strings;
    
    public AchievementOverlay(final GameClient host) {
        game = host;
        itemRenderer = new LivingEntityRenderer(null);
    }
    
    public void showAchievement(final GridNode unlocked) {
        title = I18n.translate(AchievementOverlay.strings[0]);
        subtitle = unlocked.getChatName().getPlainText();
        displayStartTime = GameClient.getSystemTime();
        achievement = unlocked;
        isForced = false;
    }
    
    public void showPersistent(final GridNode shown) {
        title = shown.getChatName().getPlainText();
        subtitle = shown.getName();
        // A start 2500 ms ahead makes progress negative at first (about -0.83), and the forced
        // path skips the range check. Offset then comes out near 7.7, which puts the panel roughly
        // 124,000 units above the top edge until the start time arrives.
        displayStartTime = GameClient.getSystemTime() + 2500L;
        achievement = shown;
        isForced = true;
    }
    
    private void setupViewport() {
        // Both matrices are reset, then the display size is replaced by ScaledResolution's GUI
        // size, so that glOrtho maps one unit to one scaled pixel with y growing downward.
        GL11.glViewport(0, 0, game.displayWidth, game.displayHeight);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        scaledWidth = game.displayWidth;
        scaledHeight = game.displayHeight;
        final ScaledResolution resolution = new ScaledResolution(game, game.displayWidth, game.displayHeight);
        scaledWidth = resolution.getScaledWidth();
        scaledHeight = resolution.getScaledHeight();
        // Only depth is cleared, so the frame already drawn stays visible under the panel.
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0, scaledWidth, scaledHeight, 0.0, 1000.0, 3000.0);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0f, 0.0f, -2000.0f);
    }
    
    public void render() {
        try {
            // Drawing needs a node, a start time and a loaded world.
            if (achievement == null || displayStartTime == 0L || this.game.world == null) {
                return;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        // Fraction of a 3000 ms showing; for example, 1500 ms after the start gives 0.5.
        double progress = (GameClient.getSystemTime() - displayStartTime) / 3000.0;
        if (!isForced) {
            // Ending a timed popup here zeroes the start time, so later frames return at the first
            // check.
            if (progress < 0.0 || progress > 1.0) {
                displayStartTime = 0L;
                return;
            }
        }
        else if (progress > 0.5) {
            progress = 0.5;
        }
        setupViewport();
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);
        // Slide the panel in during the first part of the display time and out at the end.
        double slide = progress * 2.0;
        if (slide > 1.0) {
            slide = 2.0 - slide;
        }
        // Offset is 1 - 4 × slide. For example, progress 0.05 gives slide 0.1, offset 0.6, eased
        // 0.1296 and y = -4. For progress between 0.125 and 0.875 the offset clamps to 0 and the
        // panel rests at y = 0.
        double offset = 1.0 - slide * 4.0;
        if (offset < 0.0) {
            offset = 0.0;
        }
        final double squared = offset * offset;
        final double eased = squared * squared;
        // The 160×32 panel sits against the right edge. y runs from -36 (hidden) to 0.
        final int x = scaledWidth - 160;
        final int y = 0 - (int)(eased * 36.0);
        try {
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            game.getTextureManager().bindTexture(AchievementOverlay.backgroundTexture4);
            GL11.glDisable(GL11.GL_LIGHTING);
            drawTexturedModalRect(x, y, 96, 202, 160, 32);
            if (isForced) {
                game.fontRenderer.drawSplitString(subtitle, x + 30, y + 7, 120, -1);
            }
            if (!isForced || Config.debugMode != 0) {
                game.fontRenderer.drawString(title, x + 30, y + 7, -256);
                game.fontRenderer.drawString(subtitle, x + 30, y + 18, -1);
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        LightingHelper.setupInventoryLighting();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glEnable(GL11.GL_LIGHTING);
        // The icon sits 8 units inside the panel, left of the text that starts at x + 30.
        itemRenderer.renderGuiItemWithGlint(game.fontRenderer, game.getTextureManager(), achievement.icon, x + 8, y + 8);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }
    
    public void hide() {
        // Clearing both fields makes render return at its first check.
        achievement = null;
        displayStartTime = 0L;
    }
    
    static {
        // The table is filled before backgroundTexture4 is built, because that field reads entry
        // 1.
        final String[] decoded = new String[2];
        decoded[0] = decode("");
        decoded[1] = decode("");
        strings = decoded;
        backgroundTexture4 = new NamespacedId(AchievementOverlay.strings[1]);
    }
    
    // Strings are stored XOR-encoded with a repeating five-value key.
    private static String decode(final String encoded) {
        // The key is picked by index mod 5. XOR undoes itself, so the same pass encodes as well as
        // decodes. The result is interned.
        final char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int key;
            switch (index % 5) {
                case 0: {
                    key = 51;
                    break;
                }
                case 1: {
                    key = 39;
                    break;
                }
                case 2: {
                    key = 120;
                    break;
                }
                case 3: {
                    key = 38;
                    break;
                }
                default: {
                    key = 23;
                    break;
                }
            }
            chars[index] = (char)(chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }
}
