package CysaRen;

import java.io.File;
import java.io.IOException;
import java.net.SocketAddress;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.google.common.base.Charsets;
import com.google.common.io.Files;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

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
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public static final DecimalFormat formatter = new DecimalFormat("0.0");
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
    private final JsonConfigLoader configLoader = new JsonConfigLoader();
    private final ResourceManager resourceManager = new ResourceManager(this.configLoader);
    private final TicketManager textureManager = new TicketManager(this.resourceManager);
    public GuiScreen currentScreen;
    private long lastTickTime;
    private int fpsCounter;
    private long fpsStartTime;
    /** The client's commands, run from chat when the line starts with the command prefix. */
    public final List<CommandBase> commandList = new ArrayList<>();
    /** The client's commands by each of their names, as the console offers them while a line is typed. */
    public final Map<String, CommandBase> commands = new LinkedHashMap<>();
    public String commandPrefix = ".";
    public String highlightColor = "\u00b6e";
    public String resetColor = "\u00b67";
    /** The lines the client has answered in chat. */
    public final List<String> chatMessages = new ArrayList<>();
    /** Key code to the command line it runs when pressed in game. */
    public final Map<Integer, String> keyBindings = new HashMap<>();
    /** Alias name to the command line it stands for. */
    public final Map<String, String> aliases = new HashMap<>();
    /** How many aliases the command being run has gone through; more than there are means a cycle. */
    private int aliasDepth;
    public final File settingsFile;
    /** The saved accounts. */
    public final AltManager altManager;
    /** The proxy the client's own connections go through (none unless the start sets one). */
    public java.net.Proxy proxy = java.net.Proxy.NO_PROXY;
    /** What the console command runs: opens the click GUI. */
    public final ClickGuiAction action = new ClickGuiAction(this);

    public GameClient(String username, String sessionId, File gameDir, int width, int height, boolean fullscreen) {
        instance = this;
        this.username = username;
        this.sessionId = sessionId;
        this.gameDir = gameDir;
        this.saveDirectory = new File(gameDir, "worlds");
        this.dataStore = new FileDataStore(this.saveDirectory);
        this.windowWidth = this.displayWidth = width;
        this.windowHeight = this.displayHeight = height;
        this.fullscreen = fullscreen;
        this.settingsFile = new File(gameDir, "client-settings.json");
        this.itemRenderer = new ItemRenderer();
        this.mapRenderer = new KeyRegistry(this.textureManager);
        this.altManager = new AltManager(new File(gameDir, "alts.json"));
        this.settings = new GameSettings(this, gameDir);
        Angles.options = Angles.settings = this.settings;
        this.ingameOverlay = new IngameOverlay(this);
        this.languageManager = new ProfileRegistry(this.configLoader, this.settings.fallbackLanguage);
        this.resourceManager.onResult(this.textureManager);
        this.resourceManager.onResult(this.languageManager);
        this.soundManager = new ModelRegistry(this.resourceManager, this.settings);
        this.resourceManager.onResult(this.soundManager);
        this.session = new SessionInfo(username, sessionId);
        this.sessionService = new YggdrasilAuthenticationService(this.proxy, UUID.randomUUID().toString()).createMinecraftSessionService();
        this.skinManager = new SkinTextureLoader(this.textureManager, new File(gameDir, "skins"), this.sessionService);
        this.configLoader.registerAdapter(new ColorTableDeserializer(), FloatTriple.class);
        this.configLoader.registerAdapter(new RangeSettingsAdapter(), SlotRange.class);
        this.configLoader.registerAdapter(new TaggedStackSerializer(), BiomeEntry.class);
        this.assetContext = new AssetContext(new File(gameDir, "resource-packs"), this.defaultResources, this.configLoader);
        this.registerCommands();
        Runtime.getRuntime().addShutdownHook(new ShutdownThread("Client shutdown"));
        this.loadSettings();
        try {
            this.altManager.load();
        } catch (IOException | RuntimeException e) {
            LOGGER.warn("Could not read the accounts list", e);
        }
    }

    private void registerCommands() {
        this.commandList.add(new ToggleCommand(this));
        this.commandList.add(new FeatureToggleCommand(this));
        this.commandList.add(new SettingToggleCommand(this));
        this.commandList.add(new ToggledOptionCommand(this));
        this.commandList.add(new OptionToggleCommand(this));
        this.commandList.add(new OptionSwitchCommand(this));
        this.commandList.add(new AliasCommand(this));
        this.commandList.add(new SettingModeCommand(this));
        this.commandList.add(new OptionFlipCommand(this));
        this.commandList.add(new SettingSwitchCommand(this));
        this.commandList.add(new ToggleOptionCommand(this));
        this.commandList.add(new OptionStateCommand(this));
        this.commandList.add(new SavedToggleCommand(this));
        this.commandList.add(new StoreModeCommand(this));
        this.commandList.add(new SettingsModeCommand(this));
        this.commandList.add(new DebugSettingCommand(this));
        this.commandList.add(new CycleModeCommand(this));
        this.commandList.add(new DebugToggleCommand(this));
        this.commandList.add(new SourceSpinCommand(this));
        this.commandList.add(new ToggleCommand2(this));
        this.commandList.add(new ToggleCommandA(this));
        this.commandList.add(new ToggleCommandB(this));
        this.commandList.add(new FloatSettingCommand(this));
        this.commandList.add(new ModuleCommand(this));
        this.commandList.add(new KeyBindCommand(this));
        this.commandList.add(new DeleteCommand(this));
        this.commandList.add(new ToggleDebugCommand(this));
        this.commandList.add(new ToggleProfilerCommand(this));
        this.commandList.add(new IgnoreCommand(this));
        this.commandList.add(new ClearHistoryCommand(this));
        this.commandList.add(new ToggleModeCommand(this));
        this.commandList.add(new ListCommand(this));
        this.commandList.add(new MapCommand(this));
        this.commandList.add(new IdListCommand(this));
        this.commandList.add(new CommandHandler(this));
        this.commandList.add(new ChatCommand(this));
        this.commandList.add(new TargetToggleCommand(this));
        this.commandList.add(new ClientWhitelistCommand(this));
        this.commandList.add(new ConsoleCommand(this));
        this.commandList.add(new HelpCommand(this));
        for (CommandBase command : this.commandList) {
            for (String name : command.getValues()) {
                this.commands.put(name, command);
            }
        }
    }

    /** Runs a command line (with or without the prefix); the client answers in chat. */
    public void runCommand(String line) {
        String text = line.trim();
        if (text.startsWith(this.commandPrefix)) {
            text = text.substring(this.commandPrefix.length());
        }
        String[] words = text.split(" ");
        CommandBase command = this.getCommand(words[0]);
        if (command == null && this.aliases.containsKey(words[0]) && this.aliasDepth < this.aliases.size()) {
            ++this.aliasDepth;
            try {
                this.runCommand(this.aliases.get(words[0]) + text.substring(words[0].length()));
            } finally {
                --this.aliasDepth;
            }
            return;
        }
        if (command == null) {
            this.sendMessage("Unknown command: " + this.highlightColor + words[0] + this.resetColor);
            return;
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        try {
            if (!command.execute(args)) {
                this.sendMessage("Invalid arguments for " + this.highlightColor + words[0] + this.resetColor);
                return;
            }
        } catch (RuntimeException e) {
            this.sendMessage("Error in " + this.highlightColor + words[0] + this.resetColor + ": " + e);
            return;
        }
        this.saveSettings();
        this.sendMessage("Done: " + this.highlightColor + text + this.resetColor);
    }

    public boolean isCommand(String name) {
        if (name.startsWith(this.commandPrefix)) {
            name = name.substring(this.commandPrefix.length());
        }
        return this.getCommand(name) != null;
    }

    private CommandBase getCommand(String name) {
        for (CommandBase command : this.commandList) {
            for (String alias : command.getValues()) {
                if (alias.equalsIgnoreCase(name)) {
                    return command;
                }
            }
        }
        return null;
    }

    /** Shows a line of the client in chat (in the chat panel once the window, and with it the font, is open). */
    public void sendMessage(String message) {
        this.chatMessages.add(message);
        if (this.fontRenderer != null) {
            this.ingameOverlay.getChatPanel().printChatMessage(new ChatComponentText(message));
        } else {
            LOGGER.info("Chat: " + message);
        }
    }

    /** Applies changed module settings by saving them. */
    public void refresh() {
        this.saveSettings();
    }

    public void saveKeyBindings() {
        this.saveSettings();
    }

    /** Writes the module settings held in Config, the key bindings and the aliases to the settings file. */
    public void saveSettings() {
        JsonObject root = new JsonObject();
        JsonObject modules = new JsonObject();
        for (Config option : Config.values()) {
            JsonObject json = new JsonObject();
            json.addProperty("state", option.getState());
            JsonArray ints = new JsonArray();
            JsonArray floats = new JsonArray();
            JsonArray doubles = new JsonArray();
            JsonArray booleans = new JsonArray();
            for (int i = 0; i < 4; ++i) {
                ints.add(new JsonPrimitive(option.getInt(i)));
                floats.add(new JsonPrimitive(option.getFloat(i)));
                doubles.add(new JsonPrimitive(option.getDouble(i)));
                booleans.add(new JsonPrimitive(option.getBoolean(i)));
            }
            json.add("ints", ints);
            json.add("floats", floats);
            json.add("doubles", doubles);
            json.add("booleans", booleans);
            modules.add(option.key, json);
        }
        root.add("modules", modules);
        JsonObject keys = new JsonObject();
        for (Map.Entry<Integer, String> entry : this.keyBindings.entrySet()) {
            keys.addProperty(String.valueOf(entry.getKey()), entry.getValue());
        }
        root.add("keys", keys);
        JsonObject aliases = new JsonObject();
        for (Map.Entry<String, String> entry : this.aliases.entrySet()) {
            aliases.addProperty(entry.getKey(), entry.getValue());
        }
        root.add("aliases", aliases);
        JsonArray players = new JsonArray();
        for (String player : this.players) {
            players.add(new JsonPrimitive(player));
        }
        root.add("players", players);
        JsonArray whitelist = new JsonArray();
        for (String name : this.whitelist) {
            whitelist.add(new JsonPrimitive(name));
        }
        root.add("whitelist", whitelist);
        JsonArray ids = new JsonArray();
        for (int id : this.ids) {
            ids.add(new JsonPrimitive(id));
        }
        root.add("ids", ids);
        JsonObject colors = new JsonObject();
        for (Map.Entry<Integer, TextColor> entry : this.colorEntries.entrySet()) {
            colors.addProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue().getCharacter()));
        }
        root.add("colors", colors);
        JsonArray hotkeys = new JsonArray();
        for (int key : new int[] {this.firstKey, this.secondKey, this.thirdKey, this.fourthKey, this.fifthKey, this.sixthKey, this.seventhKey}) {
            hotkeys.add(new JsonPrimitive(key));
        }
        root.add("hotkeys", hotkeys);
        JsonArray settingColors = new JsonArray();
        for (TextColor color : this.getSettingColors()) {
            settingColors.add(color == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(color.getCharacter())));
        }
        root.add("settingColors", settingColors);
        JsonArray namedLists = new JsonArray();
        for (NamedList list : this.namedLists) {
            JsonObject json = new JsonObject();
            json.addProperty("name", list.name);
            JsonArray entries = new JsonArray();
            for (OrderedEntry entry : list.pending) {
                JsonObject entryJson = new JsonObject();
                entryJson.addProperty("key", entry.key);
                entryJson.addProperty("label", entry.label);
                entries.add(entryJson);
            }
            json.add("entries", entries);
            namedLists.add(json);
        }
        root.add("namedLists", namedLists);
        try {
            Files.write(new GsonBuilder().setPrettyPrinting().create().toJson(root), this.settingsFile, Charsets.UTF_8);
        } catch (IOException e) {
            LOGGER.warn("Could not save " + this.settingsFile, e);
        }
    }

    /** Reads the settings file written by saveSettings, if there is one. */
    public void loadSettings() {
        if (!this.settingsFile.exists()) {
            return;
        }
        JsonObject root;
        try {
            root = new JsonParser().parse(Files.toString(this.settingsFile, Charsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            LOGGER.warn("Could not read " + this.settingsFile, e);
            return;
        }
        JsonObject modules = root.getAsJsonObject("modules");
        for (Config option : Config.values()) {
            if (modules == null || !modules.has(option.key)) {
                continue;
            }
            JsonObject json = modules.getAsJsonObject(option.key);
            if (json.get("state").getAsBoolean() != option.getState()) {
                option.toggle();
            }
            for (int i = 0; i < 4; ++i) {
                option.setInt(i, json.getAsJsonArray("ints").get(i).getAsInt());
                option.setFloat(i, json.getAsJsonArray("floats").get(i).getAsFloat());
                option.setDouble(i, json.getAsJsonArray("doubles").get(i).getAsDouble());
                option.setBoolean(i, json.getAsJsonArray("booleans").get(i).getAsBoolean());
            }
        }
        this.keyBindings.clear();
        JsonObject keys = root.getAsJsonObject("keys");
        if (keys != null) {
            for (Map.Entry<String, JsonElement> entry : keys.entrySet()) {
                this.keyBindings.put(Integer.valueOf(entry.getKey()), entry.getValue().getAsString());
            }
        }
        this.aliases.clear();
        JsonObject aliases = root.getAsJsonObject("aliases");
        if (aliases != null) {
            for (Map.Entry<String, JsonElement> entry : aliases.entrySet()) {
                this.aliases.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        this.players.clear();
        if (root.has("players")) {
            for (JsonElement player : root.getAsJsonArray("players")) {
                this.players.add(player.getAsString());
            }
        }
        this.whitelist.clear();
        if (root.has("whitelist")) {
            for (JsonElement name : root.getAsJsonArray("whitelist")) {
                this.whitelist.add(name.getAsString());
            }
        }
        this.ids.clear();
        if (root.has("ids")) {
            for (JsonElement id : root.getAsJsonArray("ids")) {
                this.ids.add(id.getAsInt());
            }
        }
        this.colorEntries.clear();
        JsonObject colors = root.getAsJsonObject("colors");
        if (colors != null) {
            for (Map.Entry<String, JsonElement> entry : colors.entrySet()) {
                this.colorEntries.put(Integer.valueOf(entry.getKey()), new TextColor(entry.getValue().getAsString().charAt(0)));
            }
        }
        if (root.has("hotkeys")) {
            JsonArray hotkeys = root.getAsJsonArray("hotkeys");
            this.firstKey = hotkeys.get(0).getAsInt();
            this.secondKey = hotkeys.get(1).getAsInt();
            this.thirdKey = hotkeys.get(2).getAsInt();
            this.fourthKey = hotkeys.get(3).getAsInt();
            this.fifthKey = hotkeys.get(4).getAsInt();
            this.sixthKey = hotkeys.get(5).getAsInt();
            this.seventhKey = hotkeys.get(6).getAsInt();
        }
        if (root.has("settingColors")) {
            JsonArray settingColors = root.getAsJsonArray("settingColors");
            TextColor[] settingColorValues = new TextColor[10];
            for (int i = 0; i < settingColorValues.length; ++i) {
                settingColorValues[i] = settingColors.get(i).isJsonNull() ? null : new TextColor(settingColors.get(i).getAsString().charAt(0));
            }
            this.setSettingColors(settingColorValues);
        }
        this.namedLists.clear();
        if (root.has("namedLists")) {
            for (JsonElement element : root.getAsJsonArray("namedLists")) {
                JsonObject json = element.getAsJsonObject();
                NamedList list = new NamedList(json.get("name").getAsString());
                for (JsonElement entryElement : json.getAsJsonArray("entries")) {
                    JsonObject entryJson = entryElement.getAsJsonObject();
                    list.pending.add(new OrderedEntry(this, entryJson.get("key").getAsString(), entryJson.get("label").getAsString(), list));
                }
                this.namedLists.add(list);
            }
        }
    }

    /* The lists the client's own commands keep (saved with the settings) and the chat line they send. */

    /** Player names kept by the list command. */
    public final List<String> players = new ArrayList<>();
    /** Names kept by the client's whitelist command. */
    public final List<String> whitelist = new ArrayList<>();
    /** Numbers kept by the id list command. */
    public final List<Integer> ids = new ArrayList<>();
    /** Colour codes by number, as the map command sets them. */
    public final Map<Integer, TextColor> colorEntries = new HashMap<>();
    /** What the command-toggled mode (Config.commandToggle) is aimed at; null while there is nothing. */
    public Entity toggleTarget;

    /** Sends a chat line to the server through the player's connection; no line goes out while no world is joined. */
    public void sendChatMessage(String message) {
        if (this.player != null) {
            this.player.connection.sendPacket(new LimitedText(message));
        }
    }

    /* The client's own panels (click GUI): those kept visible are drawn over the game; all are updated each tick. */

    /** The client's own panels on show, drawn in list order (the last one on top). */
    public final List<GuiComponent> screens = new ArrayList<GuiComponent>();
    /** 2D drawing for those panels. */
    public final GuiRenderer renderer = new GuiRenderer(this);
    /** Tooltips asked for while the panels were drawn (x, y, text), drawn over them and then dropped. */
    public final List<Object[]> tooltips = new ArrayList<Object[]>();
    /** The seven hotkeys the hotkey panel edits (key codes, saved with the settings). */
    public int firstKey;
    public int secondKey;
    public int thirdKey;
    public int fourthKey;
    public int fifthKey;
    public int sixthKey;
    public int seventhKey;

    /** The client's own screen over the game (the click GUI, its console, a text entry); null while none is open. */
    public InputListener overlay;
    /** The named-lists menu worked by keys in game (the last one made); null while none is made. */
    public ScrollableListMenu activeMenu;
    /** The game's view: what the camera points at and the shader over it. */
    public final GameRenderer entityRenderer = new GameRenderer(this);
    /** What the camera entity points at (block or entity within reach), found each tick; null where nothing is. */
    public ExecutionContext mouseOver;

    /**
     * Opens one of the client's own screens over the game in place of the one open (null closes it and gives the mouse
     * back to the game); the screen sets itself up by reset(). Its callers know it as the renderer's setScreen/showScreen.
     */
    public void showOverlay(InputListener screen) {
        this.overlay = screen;
        if (screen != null) {
            RegistryEntry.resetStates();
            if (this.mouseHelper != null && Mouse.isCreated()) {
                this.mouseHelper.release();
            }
            screen.reset();
        } else if (this.currentScreen == null && this.mouseHelper != null && Mouse.isCreated()) {
            this.mouseHelper.grab();
        }
    }

    /** Shows a tooltip at the given place once the panels are drawn. */
    public void drawTooltip(String text, int x, int y) {
        this.tooltips.add(new Object[] {x, y, text});
    }

    /** Draws the panels that stay visible in game, then the tooltips they asked for. */
    private void drawPanels(int mouseX, int mouseY) {
        this.tooltips.clear();
        for (int i = 0; i < this.screens.size(); ++i) {
            GuiComponent panel = this.screens.get(i);
            if (panel.visible) {
                panel.drawSelf(mouseX, mouseY);
            }
        }
        for (Object[] tooltip : this.tooltips) {
            int x = (Integer) tooltip[0];
            int y = (Integer) tooltip[1];
            String text = tooltip[2].toString();
            this.renderer.fillRect(x, y, x + this.renderer.getStringWidth(text) + 4, y + 12, Integer.MIN_VALUE);
            this.renderer.drawString(text, x + 2, y + 2);
        }
    }

    /* Click-GUI members: the corner text, the colours the options panel sets, the named lists and the key-bind entry screens. */

    /** The client's name, shown in the click GUI's corner beside the version. */
    public String clientName = "Client";
    /**
     * The accent colour of the list panels' entries and the nine colours the options panel sets (one per row). They
     * stay unset until chosen or read back from the settings: a TextColor is made from a colour code, and the table
     * of codes it looks them up in is a hidden (empty) string here.
     */
    public TextColor textColor;
    public TextColor firstSetting;
    public TextColor secondSetting;
    public TextColor thirdSetting;
    public TextColor fourthSetting;
    public TextColor fifthSetting;
    public TextColor sixthSetting;
    public TextColor seventhSetting;
    public TextColor eighthSetting;
    public TextColor ninthSetting;
    /** The key-bind entry screens open (the key-binds panel's text entries); one leaves once its text is set. */
    public final List<InputListener> cvarEntries = new ArrayList<InputListener>();
    /** The named lists the named-lists panel keeps (saved with the settings). */
    public final List<NamedList> namedLists = new ArrayList<NamedList>();

    /** The text without the characters chat does not take (the ones a sign or chat field drops). */
    public static String sanitize(String text) {
        StringBuilder allowed = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (SignTextField.isAllowedCharacter(c)) {
                allowed.append(c);
            }
        }
        return allowed.toString();
    }

    private TextColor[] getSettingColors() {
        return new TextColor[] {this.textColor, this.firstSetting, this.secondSetting, this.thirdSetting, this.fourthSetting,
                this.fifthSetting, this.sixthSetting, this.seventhSetting, this.eighthSetting, this.ninthSetting};
    }

    private void setSettingColors(TextColor[] colors) {
        this.textColor = colors[0];
        this.firstSetting = colors[1];
        this.secondSetting = colors[2];
        this.thirdSetting = colors[3];
        this.fourthSetting = colors[4];
        this.fifthSetting = colors[5];
        this.sixthSetting = colors[6];
        this.seventhSetting = colors[7];
        this.eighthSetting = colors[8];
        this.ninthSetting = colors[9];
    }

    public static GameClient getInstance() {
        return instance;
    }

    public java.net.Proxy getProxy() {
        return this.proxy;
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
        this.clientStats.start();
        this.displayGuiScreen(firstScreen);
        try {
            while (this.running) {
                if (Display.isCreated() && Display.isCloseRequested()) {
                    this.shutdown();
                }
                try {
                    this.runGameLoop();
                } catch (OutOfMemoryError e) {
                    this.outOfMemory();
                }
            }
        } catch (Throwable throwable) {
            this.crashed(throwable);
        } finally {
            this.shutdownClient();
        }
    }

    /** The memory ran out: the world is left, its memory given back, and the out-of-memory screen shown. */
    void outOfMemory() {
        this.loadWorld(null);
        System.gc();
        this.displayGuiScreen(new AccountOptionsScreen());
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
        client.BlendState.probeCapabilities();
        StatusTracker.init();
        Keyboard.enableRepeatEvents(true);
        this.mouseHelper = new MouseHelper();
        this.fontRenderer = new FontRenderer();
        this.loadingScreen = new MessageScreen(this);
        this.textureAtlas = new HeadTextures(0, "textures/block-icons/");
        this.textureManager.add(HeadTextures.BLOCK_SHEET, this.textureAtlas);
        this.textureManager.add(HeadTextures.ITEM_SHEET, new HeadTextures(1, "textures/item-icons/"));
        this.resourceManager.onResult(new ColorLookupLoader());
        this.resourceManager.onResult(new ColorTableLoader());
        this.reloadAssets();
        this.checkGLError("Startup");
        // what the screens draw lies at one depth: with the depth test on (the loading screen's frame turns it on, as
        // do the container screens) a later drawing at the same depth must still pass
        GL11.glDepthFunc(GL11.GL_LEQUAL);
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
        if (this.world != null) {
            ScaledResolution resolution = new ScaledResolution(this, this.displayWidth, this.displayHeight);
            this.setupOverlayRendering(resolution);
            this.ingameOverlay.render(resolution);
        }
        if (this.currentScreen != null) {
            ScaledResolution resolution = new ScaledResolution(this, this.displayWidth, this.displayHeight);
            this.setupOverlayRendering(resolution);
            int mouseX = Mouse.getX() * resolution.getScaledWidth() / this.displayWidth;
            int mouseY = resolution.getScaledHeight() - Mouse.getY() * resolution.getScaledHeight() / this.displayHeight - 1;
            this.currentScreen.drawScreen(mouseX, mouseY, partialTicks);
        } else if (!this.screens.isEmpty() || this.overlay != null) {
            ScaledResolution resolution = new ScaledResolution(this, this.displayWidth, this.displayHeight);
            this.setupOverlayRendering(resolution);
            int mouseX = Mouse.getX() * resolution.getScaledWidth() / this.displayWidth;
            int mouseY = resolution.getScaledHeight() - Mouse.getY() * resolution.getScaledHeight() / this.displayHeight - 1;
            if (this.overlay != null) {
                this.overlay.playSound(mouseX, mouseY, partialTicks);
            } else {
                this.drawPanels(mouseX, mouseY);
            }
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

    /** Whether the mouse turns the player smoothly (the smooth-camera key switches it), and the filters that smooth its turns. */
    private boolean smoothCamera;
    private final SmoothingFilter smoothYaw = new SmoothingFilter();
    private final SmoothingFilter smoothPitch = new SmoothingFilter();

    /**
     * One tick: unless a screen pauses the game, the mouse turns the player while nothing is on show, and the world and
     * the player tick; then the input goes to the screen on show and it updates.
     */
    public void runTick() {
        this.checkServerCrash();
        if (this.joining != null) {
            this.joining.flushPackets();
        }
        Runnable task;
        while ((task = taskQueue.poll()) != null) {
            task.run();
        }
        this.ingameOverlay.tick();
        this.soundManager.tick();
        this.musicTicker.tick();
        this.textureManager.tick();
        this.entityRenderer.getMouseOver();
        if (this.currentScreen == null && this.player != null && this.player.getHealth() <= 0.0F) {
            this.displayGuiScreen(new PauseScreen());
        }
        if (this.world != null && !this.isGamePaused()) {
            if (this.currentScreen == null && this.overlay == null) {
                while (this.settings.keySmoothCamera.decrementUse()) {
                    this.smoothCamera = !this.smoothCamera;
                }
                this.mouseHelper.poll();
                // the options show the sensitivity in percent, 0.5 as 100%: there a step of the mouse turns 0.15 degrees
                float scale = this.settings.mouseSensitivity * 0.3F;
                float yaw = this.mouseHelper.deltaX * scale;
                float pitch = -this.mouseHelper.deltaY * scale;
                if (this.smoothCamera) {
                    yaw = this.smoothYaw.update(yaw, 0.5F);
                    pitch = this.smoothPitch.update(pitch, 0.5F);
                }
                this.player.rotationYaw += yaw;
                this.player.rotationPitch = MathHelper.clamp(this.player.rotationPitch + pitch, -90.0F, 90.0F);
            }
            this.world.tick();
            this.player.onUpdate();
        }
        if (this.currentScreen != null) {
            this.currentScreen.handleInput();
            if (this.currentScreen != null) {
                this.currentScreen.updateScreen();
            }
        } else {
            if (this.overlay != null) {
                this.runOverlayTick();
                return;
            }
            for (int i = this.screens.size() - 1; i >= 0; --i) {
                this.screens.get(i).update();
            }
            while (Mouse.next()) {
                RegistryEntry.setEnabledById(Mouse.getEventButton() - 100, Mouse.getEventButtonState());
                if (Mouse.getEventButtonState()) {
                    RegistryEntry.incrementUseById(Mouse.getEventButton() - 100);
                }
            }
            while (Keyboard.next()) {
                RegistryEntry.setEnabledById(Keyboard.getEventKey(), Keyboard.getEventKeyState());
                if (Keyboard.getEventKeyState()) {
                    RegistryEntry.incrementUseById(Keyboard.getEventKey());
                    this.keyPressed(Keyboard.getEventKey());
                }
            }
        }
    }

    /**
     * A key pressed with no screen on show: Escape in a world opens the in-game menu, the chat key there the chat line,
     * the inventory key the player's inventory, the command key the client's console, F3 shows or hides the debug text,
     * the screenshot key takes one (told in chat); a bound key runs its command.
     */
    void keyPressed(int key) {
        if (key == Keyboard.KEY_ESCAPE && this.world != null) {
            this.displayGuiScreen(new IngameMenuScreen());
        } else if (key == this.settings.keyChat.getId() && this.world != null) {
            this.displayGuiScreen(new GuiChat());
        } else if (key == this.settings.keyInventory.getId() && this.player != null) {
            this.displayGuiScreen(new EntityPreviewGui(this.player));
        } else if (key == this.settings.keyCommand.getId()) {
            this.showOverlay(new ChatScreen(this));
        } else if (key == Keyboard.KEY_F3) {
            this.settings.showDebugInfo = !this.settings.showDebugInfo;
        } else if (key == this.settings.keyScreenshot.getId()) {
            this.ingameOverlay.getChatPanel().printChatMessage(ScreenshotTaker.captureScreenshot(this.gameDir, this.displayWidth, this.displayHeight, null));
        } else if (this.keyBindings.containsKey(key)) {
            this.runCommand(this.keyBindings.get(key));
        }
    }

    /** Hands the mouse presses and typed keys to the client's own screen on show, then lets it update. */
    private void runOverlayTick() {
        ScaledResolution resolution = new ScaledResolution(this, this.displayWidth, this.displayHeight);
        while (this.overlay != null && Mouse.next()) {
            if (Mouse.getEventButtonState()) {
                this.overlay.setBlock(Mouse.getEventX() * resolution.getScaledWidth() / this.displayWidth,
                        resolution.getScaledHeight() - Mouse.getEventY() * resolution.getScaledHeight() / this.displayHeight - 1,
                        Mouse.getEventButton());
            }
        }
        while (this.overlay != null && Keyboard.next()) {
            if (Keyboard.getEventKeyState()) {
                this.overlay.handleKey(Keyboard.getEventCharacter(), Keyboard.getEventKey());
            }
        }
        if (this.overlay != null) {
            this.overlay.update();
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

    /**
     * Shows the given screen, closing the one on show (the key bindings held are let go); null shows none and gives
     * the mouse back to the game, or shows the title screen while no world is loaded.
     */
    public void displayGuiScreen(GuiScreen screen) {
        if (screen == null && this.world == null) {
            screen = new TitleScreen();
        }
        if (this.currentScreen != null) {
            this.currentScreen.onGuiClosed();
        }
        this.currentScreen = screen;
        if (screen != null) {
            RegistryEntry.resetStates();
            if (this.mouseHelper != null && Mouse.isCreated()) {
                this.mouseHelper.release();
            }
            ScaledResolution resolution = new ScaledResolution(this, this.displayWidth, this.displayHeight);
            screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        } else if (this.mouseHelper != null && Mouse.isCreated()) {
            this.mouseHelper.grab();
        }
    }

    /** The stream broadcaster: no streaming library is on hand, so the stand-in that reports it as unavailable. */
    private final BroadcastController broadcaster = new NullBroadcastListener(new UnsupportedOperationException("Streaming is not available"));

    public BroadcastController getBroadcaster() {
        return this.broadcaster;
    }

    /** The login's extra properties by name (none unless the start puts them in); the stream error screen looks in them. */
    private final Map<String, String> flags = new HashMap<>();

    public Map<String, String> getFlags() {
        return this.flags;
    }

    /** Where the client's line connection ({@link SocketWorker}) goes: settings, localhost unless the start sets another. */
    public String host = "localhost";
    public int port = 6667;
    /** The lines waiting to go out over that connection (the worker's thread takes them). */
    public final List<String> outgoing = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A fault of the line connection: logged, the worker tries again a little later. */
    public void reportError(ModelException error) {
        LOGGER.warn("The line connection failed", error);
    }

    /** The music that fits what the client shows: the menu's while no world is loaded, else the game's. */
    public MusicType getTarget() {
        return this.world == null ? MusicType.MENU : MusicType.GAME;
    }

    public TicketManager getTextureManager() {
        return this.textureManager;
    }

    /** The world on show; null while none is loaded. */
    public World world;
    /** The player the client plays as; null while no world is loaded. */
    public FlyingEntity player;
    /** The client's options (callers know them as settings, gameSettings and options: one object). */
    public GameSettings settings;
    /** The chat and the other things drawn over the game. */
    public IngameOverlay ingameOverlay;
    /** Starts the menu or game music after a pause. */
    private final SpawnTicker musicTicker = new SpawnTicker(this);
    private SkinTextureLoader skinManager;
    private ProfileRegistry languageManager;
    /** Work handed to the client thread from other threads; run at the start of the next tick. */
    private static final Queue<Runnable> taskQueue = new ConcurrentLinkedQueue<Runnable>();

    /** Loads and caches the skins and capes of player profiles. */
    public SkinTextureLoader getSkinManager() {
        return this.skinManager;
    }

    public static Queue<Runnable> getTaskQueue() {
        return taskQueue;
    }

    /** The languages on offer and the one chosen in the options. */
    public ProfileRegistry getLanguageManager() {
        return this.languageManager;
    }

    /** The worlds kept in the save directory, as the world list shows, renames, deletes and opens them. */
    private final DataStore dataStore;

    public DataStore getDataStore() {
        return this.dataStore;
    }

    /** The sound manager, as the screens and the world ask for it to play their sounds. */
    public ModelRegistry getSoundHandler() {
        return this.soundManager;
    }

    /** The sound events read from the resources and the sounds playing; created with the options. */
    private ModelRegistry soundManager;

    public ModelRegistry getSoundManager() {
        return this.soundManager;
    }

    /** Draws blocks in the world and as items, each by the renderer of its shape. */
    private final ItemRenderer itemRenderer;

    public ItemRenderer getItemRenderer() {
        return this.itemRenderer;
    }

    /** Keeps a texture per map and draws maps (in item frames). */
    public final KeyRegistry mapRenderer;

    /** Whether the options ask for fancy graphics. */
    public static boolean isFancyGraphics() {
        return instance.settings.fancyGraphics;
    }

    /** Whether a world is being played with no screen open over it. */
    public static boolean isInGame() {
        return instance.world != null && instance.currentScreen == null;
    }

    /** The world renderer (a stand-in here, see stubs/), also asked for as the environment renderer. */
    public final LevelRenderer levelRenderer = new LevelRenderer();
    /** The block icons stitched into one texture; made once the window is open. */
    private HeadTextures textureAtlas;
    /** The resource packs taken on each reload of the resources. */
    private final List<ResourceProvider> resourcePacks = new ArrayList<>();

    public LevelRenderer getEnvironmentRenderer() {
        return this.levelRenderer;
    }

    public HeadTextures getTextureAtlas() {
        return this.textureAtlas;
    }

    /** The world renderer, under the name the client world asks for it by. */
    public final LevelRenderer worldRenderer = this.levelRenderer;
    /** The particles of the world on show. */
    public final ParticleManager particleManager = new ParticleManager(null, this.textureManager);
    /** Knows the game mode the player plays in. */
    public final PlayerModeController modeController = new PlayerModeController(this);
    /** Draws the entities, one renderer per entity class; the renderers reach it as RenderManager.entityRenderer. */
    public final RenderManager renderManager = new RenderManager(this.textureManager);

    /** The server of the singleplayer game, run on its own thread; null while none runs. */
    private LanGameServer integratedServer;
    /** The loading screen, shown while the integrated server prepares its world; made once the window is open. */
    private MessageScreen loadingScreen;
    /** Whether the client plays the demo world (no start option sets it). */
    public boolean demo;
    /** The crash the integrated server handed over; looked at by the loop once serverCrashed is set. */
    private volatile CrashReport serverCrash;
    private volatile boolean serverCrashed;

    public boolean getMode() {
        return this.demo;
    }

    /**
     * Starts the integrated server on the world of the save folder: a new world with the given settings, or the
     * saved one with the settings it was made with when none are given; the loading screen shows until it runs. Once
     * it runs the client joins it through its in-memory endpoint and logs in as a client of a server does.
     */
    public void unlockWorld(String folderName, String worldName, ComponentParams settings) {
        if (settings == null) {
            DataRecord record = this.getDataStore().getEntry(folderName);
            if (record != null) {
                settings = new ComponentParams(record);
            }
        }
        this.integratedServer = new LanGameServer(this, folderName, worldName, settings);
        this.integratedServer.startServerThread();
        while (this.loadingScreen != null && !this.integratedServer.hasTickedPlayers() && !this.serverCrashed) {
            this.loadingScreen.onSelect(this.integratedServer.progress);
            Display.sync(10);
        }
        if (this.integratedServer.hasTickedPlayers()) {
            SocketAddress address = this.integratedServer.getNetworkServer().openLocal();
            NetworkConnection connection = this.joining = NetworkConnection.connectLocal(address);
            connection.setPacketListener(new ServerLoginHandler(connection, this, new TitleScreen()));
            connection.sendPacket(new HandshakeRequestPacket(14, address.toString(), 0, ConnectionInfo.LOGIN));
            connection.sendPacket(new GameProfilePacket(this.getSession().getProfile()));
        }
    }

    /** The connection to the integrated server while its login runs: handled each tick until the world it makes is shown. */
    private NetworkConnection joining;

    public LanGameServer getLocalServer() {
        return this.integratedServer;
    }

    /** Stops the integrated server of the client, if one runs (the shutdown hook of the program asks it). */
    public static void stopIntegratedServer() {
        if (instance != null && instance.integratedServer != null) {
            instance.integratedServer.stopServer();
        }
    }

    /** Whether a singleplayer game is paused by the screen open over it. */
    public boolean isGamePaused() {
        return this.integratedServer != null && this.currentScreen != null && this.currentScreen.doesGuiPauseGame();
    }

    /** Whether the game played is the client's own singleplayer one: its integrated server runs. */
    public boolean isSingleplayer() {
        return this.integratedServer != null;
    }

    /**
     * Shows the given world; null leaves the one on show: the integrated server is stopped (it saves its worlds as
     * it ends) and the player is gone. The callers open the screen that comes next themselves.
     */
    public void loadWorld(ChunkWorld world) {
        if (world == null) {
            if (this.integratedServer != null) {
                this.integratedServer.halt();
                this.integratedServer = null;
            }
            this.player = null;
        }
        this.world = world;
        this.joining = null;
    }

    /** Shows what was drawn while work runs outside the loop (the loading screen), as the loop does at each frame. */
    public void updateDisplay() {
        Display.update();
        if (Display.wasResized()) {
            this.resize(Display.getWidth(), Display.getHeight());
        }
    }

    /** Gives the mouse to the game again. */
    public void focusGame() {
        if (this.mouseHelper != null && Mouse.isCreated()) {
            this.mouseHelper.grab();
        }
    }

    /**
     * The usage figures of the client, as the usage-statistics screen lists them: the system's once at the start,
     * the window's and the memory's at each report. They are sent only while the player shares them.
     */
    private final MetricsReporter clientStats = new MetricsReporter("client", new ChangeListener() {
        @Override
        public void onAdded(MetricsReporter reporter) {
            reporter.setStat("window_width", GameClient.this.displayWidth);
            reporter.setStat("window_height", GameClient.this.displayHeight);
            reporter.setStat("full_screen", GameClient.this.fullscreen);
            reporter.setStat("own_world", GameClient.this.isSingleplayer());
            reporter.addMemoryStats();
        }

        @Override
        public void onRemoved(MetricsReporter reporter) {
            reporter.setPendingStat("system", System.getProperty("os.name"));
            reporter.setPendingStat("system_version", System.getProperty("os.version"));
            reporter.setPendingStat("system_arch", System.getProperty("os.arch"));
            reporter.setPendingStat("java", System.getProperty("java.version"));
            reporter.setPendingStat("processors", Runtime.getRuntime().availableProcessors());
        }

        @Override
        public boolean isActive() {
            return GameClient.this.settings.getOptionBoolean(ButtonEntry.SHARE_STATS);
        }
    }, System.currentTimeMillis());

    public MetricsReporter getClientStats() {
        return this.clientStats;
    }

    /** Called on the server thread when the integrated server crashed (null: it could not start). */
    public void registerHandler(CrashReport report) {
        this.serverCrash = report;
        this.serverCrashed = true;
    }

    /** Run by the loop: a crash of the integrated server ends the client, its report handed on to the loop's crash report. */
    private void checkServerCrash() {
        if (this.serverCrashed) {
            this.serverCrashed = false;
            if (this.serverCrash == null) {
                LOGGER.fatal("The integrated server could not start");
                this.shutdown();
            } else {
                throw new ReportedException(this.serverCrash);
            }
        }
    }

    /** Reloads the resources on the client thread at the next tick: every resource listener takes them anew. */
    public void scheduleResourceReload() {
        taskQueue.add(this::reloadAssets);
    }

    /** Lays the open screen out again for the window as it is now. */
    public void refreshDisplay() {
        this.resize(this.displayWidth, this.displayHeight);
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
            LOGGER.error("Could not switch the full screen mode", e);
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
            LOGGER.error("OpenGL error");
            LOGGER.error("during " + where);
            LOGGER.error(error);
        }
    }

    /** Asks the loop to end; the client then shuts down. */
    public void shutdown() {
        this.running = false;
    }

    private void shutdownClient() {
        LOGGER.info("Stopping the client");
        if (this.integratedServer != null) {
            this.integratedServer.halt();
        }
        if (Display.isCreated()) {
            Display.destroy();
        }
    }

    /**
     * The loop failed: the report of the failure (the one it carries, if it was already written up) gets the client's
     * details and is saved in the crash-reports folder of the game folder; then the loop ends and the client shuts down.
     */
    public void crashed(Throwable throwable) {
        LOGGER.fatal("The client crashed", throwable);
        CrashReport report = this.addClientDetails(CrashReport.fromThrowable(throwable, "Unexpected error"));
        File file = new File(new File(this.gameDir, "crash-reports"), "client-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".txt");
        if (report.getFile() != null) {
            LOGGER.fatal("Crash report saved to " + report.getFile().getAbsolutePath());
        } else if (report.saveToFile(file)) {
            LOGGER.fatal("Crash report saved to " + file.getAbsolutePath());
        } else {
            LOGGER.fatal("Could not save the crash report:\n" + report.getCompleteReport());
        }
        this.shutdown();
    }

    /** Adds what the client knows at the time of a crash: LWJGL and OpenGL, its type, the window's size and GUI scale, the world on show and the screen open. */
    public CrashReport addClientDetails(CrashReport report) {
        report.getSystemDetails().addDetail("LWJGL version", new LwjglVersionCallable(this));
        report.getSystemDetails().addDetail("OpenGL driver", new GlInfoCallable(this));
        report.getSystemDetails().addDetail("OpenGL features", new DetailCallable(this));
        report.getSystemDetails().addDetail("Language in use", new CrashInfoCallable(this));
        report.getSystemDetails().addDetail("Texture filtering", new LabelCallable(this));
        report.getSystemDetails().addDetail("Client name", new ContainerOwnerCallable(this));
        report.getSystemDetails().addDetail("Profiler section", new ContainerDescriptionTask(this));
        report.getSystemDetails().addDetail("Client type", new NameTask(this));
        report.getSystemDetails().addDetail("Screen size and scale", new StatusFormatter(this, new ScaledResolution(this, this.displayWidth, this.displayHeight)));
        if (this.world != null) {
            this.world.createEventListeners(report);
        }
        if (this.currentScreen != null) {
            CrashReportCategory category = report.makeCategory("Screen open");
            category.addDetail("Screen class", new ClassNameCallable(this));
            category.addDetail("Screen size and mouse", new ScreenInfoTask(this.currentScreen, this.displayWidth, this.displayHeight));
        }
        return report;
    }

    /* The resources (the built-in ones and the resource packs) and the login of the player. */

    /** The resources built into the client, the first of the resource packs. */
    private final DefaultResourcePack defaultResources = new DefaultResourcePack();
    /** The resource packs in the resource pack folder, those chosen for use and the one a server handed over. */
    private final AssetContext assetContext;
    /** The player's login, from the launch arguments. */
    private final SessionInfo session;
    /** Checks logins with the session servers (for joining servers and for skins). */
    private final MinecraftSessionService sessionService;

    public AssetContext getAssetContext() {
        return this.assetContext;
    }

    public ResourceManager getResourceManager() {
        return this.resourceManager;
    }

    /**
     * Takes the resources anew: the built-in ones, over them the packs chosen for use (in their order), over those the
     * pack of the server; the languages on offer are read from them and every resource listener reloads.
     */
    public void reloadAssets() {
        this.resourcePacks.clear();
        this.resourcePacks.add(this.defaultResources);
        for (Object asset : this.assetContext.getActiveAssets()) {
            this.resourcePacks.add(((ImageAsset) asset).getSource());
        }
        if (this.assetContext.getServerSource() != null) {
            this.resourcePacks.add(this.assetContext.getServerSource());
        }
        this.languageManager.load(this.resourcePacks);
        this.resourceManager.onResults(this.resourcePacks);
    }

    /** The entity the view is seen from: the player (null while no world is loaded). */
    public Entity getCameraEntity() {
        return this.player;
    }

    public SessionInfo getSession() {
        return this.session;
    }

    public MinecraftSessionService getSessionServiceInstance() {
        return this.sessionService;
    }
}
