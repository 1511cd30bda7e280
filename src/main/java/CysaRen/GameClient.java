package CysaRen;

import java.io.File;
import java.text.DecimalFormat;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * The client: opens the window, holds the font renderer, the textures, the sounds and the screen on show, and runs the
 * loop of input, ticks (twenty a second) and frames until it is told to stop.
 */
public class GameClient {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final long TICK_LENGTH = 50L;
    public static GameClient instance;
    public static final DecimalFormat decimalFormat = new DecimalFormat("########0.00");
    public static final DecimalFormat formatter = new DecimalFormat("########0.0");
    public static int[] colorTable;
    public static boolean centerCursorOnGrab = System.getProperty("os.name").toLowerCase().contains("mac");
    public static int controlFlag;
    public static int flowFlag;
    public static int flag;
    public static int debugFlag;
    public static int checkFlag;
    public static int state;
    public static int renderMode;
    public final File gameDir;
    public final File saveDirectory;
    public final String username;
    public final String sessionId;
    public int displayWidth;
    public int displayHeight;
    private boolean fullscreen;
    private final int windowWidth;
    private final int windowHeight;
    public volatile boolean running = true;
    public String debugText = "";
    public final SectionProfiler profiler = new SectionProfiler();
    public MouseHelper mouseHelper;
    public FontRenderer fontRenderer;
    private final TextureManager textureManager = new TextureManager();
    private final SoundHandler soundHandler = new SoundHandler();
    public GuiScreen currentScreen;
    private long lastTickTime;
    private int fpsCounter;
    private long fpsStartTime;

    public GameClient(String username, String sessionId, File gameDir, int width, int height, boolean fullscreen) {
        instance = this;
        this.username = username;
        this.sessionId = sessionId;
        this.gameDir = gameDir;
        this.saveDirectory = new File(gameDir, "saves");
        this.windowWidth = this.displayWidth = width;
        this.windowHeight = this.displayHeight = height;
        this.fullscreen = fullscreen;
    }

    public static GameClient getInstance() {
        return instance;
    }

    /** The time in milliseconds from LWJGL's high resolution timer. */
    public static long getSystemTime() {
        return Sys.getTime() * 1000L / Sys.getTimerResolution();
    }

    public static long getGameTime() {
        return getSystemTime();
    }

    /** Opens the window, shows the first screen and runs the loop until the client is shut down. */
    public void run(GuiScreen firstScreen) {
        this.running = true;
        try {
            this.startGame();
        } catch (LWJGLException e) {
            LOGGER.error("Could not open the window", e);
            return;
        }
        this.displayGuiScreen(firstScreen);
        try {
            while (this.running) {
                if (Display.isCreated() && Display.isCloseRequested()) {
                    this.shutdown();
                }
                this.runGameLoop();
            }
        } finally {
            this.shutdownClient();
        }
    }

    private void startGame() throws LWJGLException {
        this.gameDir.mkdirs();
        Display.setResizable(true);
        if (this.fullscreen) {
            Display.setFullscreen(true);
            DisplayMode mode = Display.getDisplayMode();
            this.displayWidth = Math.max(1, mode.getWidth());
            this.displayHeight = Math.max(1, mode.getHeight());
        } else {
            Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
        }
        Display.create();
        Keyboard.enableRepeatEvents(true);
        this.mouseHelper = new MouseHelper();
        this.fontRenderer = new FontRenderer();
        this.checkGLError("Startup");
        GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
        this.lastTickTime = getSystemTime();
        this.fpsStartTime = this.lastTickTime;
    }

    private void runGameLoop() {
        long now = getSystemTime();
        this.profiler.startSection("tick");
        while (now - this.lastTickTime >= TICK_LENGTH) {
            this.lastTickTime += TICK_LENGTH;
            this.runTick();
        }
        this.profiler.endStartSection("render");
        if (Display.wasResized()) {
            this.resize(Display.getWidth(), Display.getHeight());
        }
        float partialTicks = (now - this.lastTickTime) / (float) TICK_LENGTH;
        GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (this.currentScreen != null) {
            ScaledResolution resolution = new ScaledResolution(this, this.displayWidth, this.displayHeight);
            this.setupOverlayRendering(resolution);
            int mouseX = Mouse.getX() * resolution.getScaledWidth() / this.displayWidth;
            int mouseY = resolution.getScaledHeight() - Mouse.getY() * resolution.getScaledHeight() / this.displayHeight - 1;
            this.currentScreen.drawScreen(mouseX, mouseY, partialTicks);
        }
        this.profiler.endSection();
        this.checkGLError("Post render");
        Display.update();
        Display.sync(120);
        ++this.fpsCounter;
        if (now - this.fpsStartTime >= 1000L) {
            this.debugText = this.fpsCounter + " fps";
            this.fpsCounter = 0;
            this.fpsStartTime = now;
        }
    }

    /** One tick: hands the input to the screen on show and lets it update. */
    public void runTick() {
        if (this.currentScreen != null) {
            this.currentScreen.handleInput();
            if (this.currentScreen != null) {
                this.currentScreen.updateScreen();
            }
        } else {
            while (Mouse.next()) {
            }
            while (Keyboard.next()) {
            }
        }
    }

    private void setupOverlayRendering(ScaledResolution resolution) {
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, resolution.getScaledWidthDouble(), resolution.getScaledHeightDouble(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }

    private void resize(int width, int height) {
        this.displayWidth = Math.max(1, width);
        this.displayHeight = Math.max(1, height);
        if (this.currentScreen != null) {
            ScaledResolution resolution = new ScaledResolution(this, this.displayWidth, this.displayHeight);
            this.currentScreen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
    }

    /** Shows the given screen, closing the one on show; null shows none and gives the mouse back to the game. */
    public void displayGuiScreen(GuiScreen screen) {
        if (this.currentScreen != null) {
            this.currentScreen.onGuiClosed();
        }
        this.currentScreen = screen;
        if (screen != null) {
            if (this.mouseHelper != null && Mouse.isCreated()) {
                this.mouseHelper.release();
            }
            ScaledResolution resolution = new ScaledResolution(this, this.displayWidth, this.displayHeight);
            screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        } else if (this.mouseHelper != null && Mouse.isCreated()) {
            this.mouseHelper.grab();
        }
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    public SoundHandler getSoundHandler() {
        return this.soundHandler;
    }

    public boolean isFullscreen() {
        return this.fullscreen;
    }

    public void toggleFullscreen() {
        try {
            this.fullscreen = !this.fullscreen;
            if (this.fullscreen) {
                Display.setDisplayMode(Display.getDesktopDisplayMode());
                this.displayWidth = Math.max(1, Display.getDisplayMode().getWidth());
                this.displayHeight = Math.max(1, Display.getDisplayMode().getHeight());
            } else {
                Display.setDisplayMode(new DisplayMode(this.windowWidth, this.windowHeight));
                this.displayWidth = this.windowWidth;
                this.displayHeight = this.windowHeight;
            }
            Display.setFullscreen(this.fullscreen);
            Display.update();
            this.resize(this.displayWidth, this.displayHeight);
        } catch (LWJGLException e) {
            LOGGER.error("Couldn't toggle fullscreen", e);
        }
    }

    /** A 64-bit Java with a gigabyte of memory or more gets the further view by default. */
    public boolean isHighEndSystem() {
        return System.getProperty("os.arch").contains("64") && Runtime.getRuntime().maxMemory() >= 1000000000L;
    }

    public File getDataDir() {
        return this.gameDir;
    }

    private void checkGLError(String where) {
        int error = GL11.glGetError();
        if (error != 0) {
            LOGGER.error("########## GL ERROR ##########");
            LOGGER.error("@ " + where);
            LOGGER.error(error);
        }
    }

    /** Asks the loop to end; the client then shuts down. */
    public void shutdown() {
        this.running = false;
    }

    private void shutdownClient() {
        LOGGER.info("Stopping!");
        if (Display.isCreated()) {
            Display.destroy();
        }
    }
}
