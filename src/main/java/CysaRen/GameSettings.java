/*
 * Holds the client's user options as public fields, stores them in a text file with one line per
 * option, and passes some changes on to the running game. The two-argument constructor fills in
 * defaults and builds the key bindings, then calls loadOptions, which overlays whatever the file
 * holds. cycleOption and setKeyBinding end in saveOptions, which rewrites the whole file and then
 * calls notifySettingsChanged. That call sends the player name, render distance, perspective,
 * bobbing flag and a skin-part bit mask over the player's connection when a player exists. Option
 * screens read values through getOptionFloat, getOptionBoolean and getOptionDisplayString and
 * write them through setOptionFloat and cycleOption, all keyed by ButtonEntry constants.
 */
package CysaRen;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.ParameterizedType;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class GameSettings {
   /**
    * Table of text constants read by index throughout: file keys and prefixes, translation keys
    * and format text. It has 177 entries, and the highest index used below is 176.
    */
   private static final String[] STRINGS = decodeAll(new String[]{
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", ""});
   private static final Logger LOGGER = LogManager.getLogger();
   private static final Gson gson = new Gson();
   /**
    * Type passed to gson.fromJson when loadOptions reads recentServers; the result is cast
    * straight to List.
    */
   private static final ParameterizedType listTypeToken = new ListTypeToken();
   /**
    * Label tables for the cycle options. lookupLabel indexes them with a stored int and falls back
    * to entry 0 when that int is outside the table. Which table serves which option is set in
    * getOptionDisplayString.
    */
   private static final String[] ambientOcclusionLabels = decodeAll(new String[]{"", "", "", ""});
   private static final String[] particleLabels = decodeAll(new String[]{"", "", ""});
   private static final String[] renderModeLabels = decodeAll(new String[]{"", "", ""});
   private static final String[] chatVisibilityLabels = decodeAll(new String[]{"", "", ""});
   private static final String[] mainHandLabels = decodeAll(new String[]{"", "", ""});
   private static final String[] difficultyLabels = decodeAll(new String[]{"", "", ""});
   private static final String[] graphicsLabels = decodeAll(new String[]{"", ""});
   public float mouseSensitivity = 0.5F;
   public boolean showFps;
   /**
    * Stays -1 unless the two-argument constructor replaces it with 12 or 8. canUseFancyGraphics
    * treats any value below 4 as too short for fancy graphics.
    */
   public int renderDistance = -1;
   public boolean autoJump = true;
   public boolean sneakToggle;
   public boolean chatColors;
   public boolean chatLinks = true;
   /**
    * Stored as an int. setOptionFloat truncates the slider value, and getOptionDisplayString
    * compares the raw value with FPS_LIMIT's maximum.
    */
   public int fpsLimit = 120;
   public boolean showDebugInfo = true;
   /**
    * Cycles through 0..2 in cycleOption. loadOptions also maps the STRINGS[81] token to 2 and the
    * STRINGS[103] token to 0.
    */
   public int particleSetting = 2;
   public boolean fancyGraphics = true;
   /**
    * Filled from JSON by loadOptions and written back with gson.toJson; replaced by an empty list
    * when the JSON yields null.
    */
   public List recentServers = Lists.newArrayList();
   public Perspective perspective;
   public int thirdPerson;
   public boolean viewBobbing;
   public boolean entityShadows;
   public boolean pauseOnLostFocus;
   public float fieldOfView;
   public boolean autoSaveEnabled;
   public boolean handSwapping;
   public boolean fullscreen;
   public boolean vsyncEnabled;
   public boolean reducedDebug;
   public boolean narratorEnabled;
   public boolean hideLightning;
   /**
    * Starts out holding every EntityFlag. It is private, so changes go through setSkinPart or
    * enableSkinPart, and both trigger notifySettingsChanged.
    */
   private final Set enabledSkinParts;
   public boolean hudHidden;
   public int chatWidth;
   public int chatHeight;
   public boolean showHearts;
   public float masterVolume;
   public float hostileVolume;
   public float ambientVolume;
   public float musicVolume;
   public boolean useNativeFont;
   public int chatScale;
   public int renderDistanceSetting;
   /**
    * Holds only the categories read from the file or set through setSoundVolume; getSoundVolume
    * reports 1.0 for the rest.
    */
   private Map soundVolumes;
   public float lightingLevel;
   public float cloudDensity;
   public float grassDetail;
   public float shadowStrength;
   public float mipmapLevel;
   public int cloudStyle;
   public boolean toolTips;
   public String fallbackLanguage;
   public int mainHandIndex;
   public int offHandIndex;
   public int screenSkin;
   public RegistryEntry keyForward;
   public RegistryEntry keyBackward;
   public RegistryEntry keyLeft;
   public RegistryEntry keyRight;
   public RegistryEntry keyJump;
   public RegistryEntry keySneak;
   public RegistryEntry keySprint;
   public RegistryEntry keyDrop;
   public RegistryEntry keyInventory;
   public RegistryEntry keyUse;
   public RegistryEntry keyPlayerList;
   public RegistryEntry keyChat;
   public RegistryEntry keyCommand;
   public RegistryEntry keyPickBlock;
   public RegistryEntry keyScreenshot;
   public RegistryEntry keyTogglePerspective;
   public RegistryEntry keySmoothCamera;
   public RegistryEntry keySwapHands;
   public RegistryEntry keyAdvancements;
   public RegistryEntry keyMenuDebug;
   public RegistryEntry keyHotbar1;
   public RegistryEntry keyHotbar2;
   public RegistryEntry keyHotbar3;
   public RegistryEntry keyHotbar4;
   /**
    * Nine bindings with key codes 2 through 10, appended to the end of allKeyBindings.
    */
   public RegistryEntry[] numberKeyBindings;
   /**
    * All 33 bindings: the 24 named ones in a fixed order, then the nine number bindings.
    * saveOptions writes them in this order, and loadOptions compares every file line against every
    * entry.
    */
   public RegistryEntry[] allKeyBindings;
   /**
    * Null after the no-argument constructor. setOptionFloat, cycleOption, setSoundVolume and
    * notifySettingsChanged all dereference it.
    */
   protected GameClient game;
   /**
    * Null after the no-argument constructor. In that case loadOptions only logs an error, and the
    * file write in saveOptions fails inside its try block.
    */
   private File optionsFile;
   /**
    * The file holds this value's numeric id, written with getId and turned back into a constant by
    * Difficulty.byLevel.
    */
   public Difficulty graphicsMode;
   public boolean cloudsVisible;
   public int scrollSpeed;
   public boolean invertYAxis;
   public boolean forceUnicode;
   public String lastServer;
   public boolean autoHide;
   public boolean smartCulling;
   public float fovHeight;
   public float effectVolume;
   public float armorHud;
   /**
    * cycleOption keeps it within 0..3 through its & 3 mask, but a value read from the file is not
    * bounded; lookupLabel clamps it when displayed.
    */
   public int heldItemSlot;
   public int hudLayout;
   public String playerName;
   public boolean debugCrashReport;
   /** The address of the stream ingest server picked in the stream's server list; empty for the default one. */
   public String preferredServer = "";
   /** Whether the multiplayer list hides the addresses of the worlds in it. */
   public boolean showAltText;
   /** Framebuffer objects on (the FBO_ENABLE option); the GL state checks it before drawing through one. */
   public boolean useVertexBuffers = true;

   /**
    * Sets every default first. It then points optionsFile into dataDir, caps the RENDER_DISTANCE
    * slider at 16, and picks a render distance of 12 on a high-end system or 8 otherwise. Only
    * after that does it call loadOptions, so values from the file override each default, and
    * loadOptions finds optionsFile already set.
    */
   public GameSettings(GameClient game, File dataDir) {
      this.perspective = Perspective.FIRST_PERSON;
      this.viewBobbing = true;
      this.entityShadows = true;
      this.pauseOnLostFocus = true;
      this.fieldOfView = 1.0F;
      this.autoSaveEnabled = true;
      this.handSwapping = true;
      this.vsyncEnabled = true;
      this.hideLightning = true;
      this.enabledSkinParts = Sets.newHashSet(EntityFlag.values());
      this.showHearts = true;
      this.masterVolume = 1.0F;
      this.hostileVolume = 1.0F;
      this.ambientVolume = 0.44366196F;
      this.musicVolume = 1.0F;
      this.useNativeFont = true;
      this.chatScale = 4;
      this.renderDistanceSetting = 1;
      this.soundVolumes = Maps.newEnumMap(SoundCategory.class);
      this.lightingLevel = 0.5F;
      this.cloudDensity = 1.0F;
      this.grassDetail = 1.0F;
      this.shadowStrength = 0.5412844F;
      this.mipmapLevel = 0.31690142F;
      this.cloudStyle = 1;
      this.toolTips = true;
      this.fallbackLanguage = "";
      this.mainHandIndex = 0;
      this.offHandIndex = 0;
      this.screenSkin = 0;
      // Each binding takes a key, a key code and a group key. Positive codes are keyboard codes,
      // and 0 leaves the binding unbound, since isKeyDown reports false for it. -100, -99 and -98
      // reach mouse buttons 0, 1 and 2 through the +100 offset in isKeyDown.
      this.keyForward = new RegistryEntry(STRINGS[24], 17, STRINGS[19]);
      this.keyBackward = new RegistryEntry(STRINGS[54], 30, STRINGS[19]);
      this.keyLeft = new RegistryEntry(STRINGS[42], 31, STRINGS[19]);
      this.keyRight = new RegistryEntry(STRINGS[34], 32, STRINGS[19]);
      this.keyJump = new RegistryEntry(STRINGS[17], 57, STRINGS[19]);
      this.keySneak = new RegistryEntry(STRINGS[49], 42, STRINGS[19]);
      this.keySprint = new RegistryEntry(STRINGS[29], 18, STRINGS[32]);
      this.keyDrop = new RegistryEntry(STRINGS[30], -99, STRINGS[43]);
      this.keyInventory = new RegistryEntry(STRINGS[23], 16, STRINGS[43]);
      this.keyUse = new RegistryEntry(STRINGS[31], -100, STRINGS[43]);
      this.keyPlayerList = new RegistryEntry(STRINGS[46], -98, STRINGS[43]);
      this.keyChat = new RegistryEntry(STRINGS[40], 29, STRINGS[43]);
      this.keyCommand = new RegistryEntry(STRINGS[47], 20, STRINGS[50]);
      this.keyPickBlock = new RegistryEntry(STRINGS[22], 15, STRINGS[50]);
      this.keyScreenshot = new RegistryEntry(STRINGS[41], 53, STRINGS[50]);
      this.keyTogglePerspective = new RegistryEntry(STRINGS[38], 60, STRINGS[39]);
      this.keySmoothCamera = new RegistryEntry(STRINGS[27], 63, STRINGS[39]);
      this.keySwapHands = new RegistryEntry(STRINGS[52], 0, STRINGS[39]);
      this.keyAdvancements = new RegistryEntry(STRINGS[26], 87, STRINGS[39]);
      this.keyMenuDebug = new RegistryEntry(STRINGS[36], 0, STRINGS[39]);
      this.keyHotbar1 = new RegistryEntry(STRINGS[21], 64, STRINGS[44]);
      this.keyHotbar2 = new RegistryEntry(STRINGS[18], 65, STRINGS[44]);
      this.keyHotbar3 = new RegistryEntry(STRINGS[33], 0, STRINGS[44]);
      this.keyHotbar4 = new RegistryEntry(STRINGS[56], 0, STRINGS[44]);
      this.numberKeyBindings = new RegistryEntry[]{new RegistryEntry(STRINGS[28], 2, STRINGS[32]), new RegistryEntry(STRINGS[51], 3, STRINGS[32]), new RegistryEntry(STRINGS[35], 4, STRINGS[32]), new RegistryEntry(STRINGS[25], 5, STRINGS[32]), new RegistryEntry(STRINGS[20], 6, STRINGS[32]), new RegistryEntry(STRINGS[48], 7, STRINGS[32]), new RegistryEntry(STRINGS[45], 8, STRINGS[32]), new RegistryEntry(STRINGS[53], 9, STRINGS[32]), new RegistryEntry(STRINGS[37], 10, STRINGS[32])};
      // ArrayUtils.addAll returns a new array with the nine number bindings after the 24 named
      // ones. The same RegistryEntry objects are shared with the individual fields, so a code
      // loaded through this array shows in those fields too.
      this.allKeyBindings = (RegistryEntry[])ArrayUtils.addAll(new RegistryEntry[]{this.keyUse, this.keyDrop, this.keyForward, this.keyBackward, this.keyLeft, this.keyRight, this.keyJump, this.keySneak, this.keyInventory, this.keySprint, this.keyCommand, this.keyPickBlock, this.keyPlayerList, this.keyScreenshot, this.keyTogglePerspective, this.keySmoothCamera, this.keySwapHands, this.keyChat, this.keyHotbar1, this.keyHotbar2, this.keyHotbar3, this.keyHotbar4, this.keyAdvancements, this.keyMenuDebug}, this.numberKeyBindings);
      this.graphicsMode = Difficulty.NORMAL;
      this.lastServer = "";
      // Kept only until loadOptions finds a player-name line that has a value part.
      this.playerName = STRINGS[55];
      this.debugCrashReport = false;
      this.game = game;
      this.optionsFile = new File(dataDir, STRINGS[119]);
      // Set on the shared ButtonEntry constant, so the new maximum applies to every user of
      // RENDER_DISTANCE, not just this instance.
      ButtonEntry.RENDER_DISTANCE.setMaxValue(16.0F);
      this.renderDistance = game.isHighEndSystem() ? 12 : 8;
      this.loadOptions();
   }

   /**
    * Builds the same defaults as the other constructor, but leaves game and optionsFile null and
    * renderDistance at -1. It does not change the RENDER_DISTANCE maximum and reads no file.
    */
   public GameSettings() {
      this.perspective = Perspective.FIRST_PERSON;
      this.viewBobbing = true;
      this.entityShadows = true;
      this.pauseOnLostFocus = true;
      this.fieldOfView = 1.0F;
      this.autoSaveEnabled = true;
      this.handSwapping = true;
      this.vsyncEnabled = true;
      this.hideLightning = true;
      this.enabledSkinParts = Sets.newHashSet(EntityFlag.values());
      this.showHearts = true;
      this.masterVolume = 1.0F;
      this.hostileVolume = 1.0F;
      this.ambientVolume = 0.44366196F;
      this.musicVolume = 1.0F;
      this.useNativeFont = true;
      this.chatScale = 4;
      this.renderDistanceSetting = 1;
      this.soundVolumes = Maps.newEnumMap(SoundCategory.class);
      this.lightingLevel = 0.5F;
      this.cloudDensity = 1.0F;
      this.grassDetail = 1.0F;
      this.shadowStrength = 0.5412844F;
      this.mipmapLevel = 0.31690142F;
      this.cloudStyle = 1;
      this.toolTips = true;
      this.fallbackLanguage = "";
      this.mainHandIndex = 0;
      this.offHandIndex = 0;
      this.screenSkin = 0;
      this.keyForward = new RegistryEntry(STRINGS[24], 17, STRINGS[19]);
      this.keyBackward = new RegistryEntry(STRINGS[54], 30, STRINGS[19]);
      this.keyLeft = new RegistryEntry(STRINGS[42], 31, STRINGS[19]);
      this.keyRight = new RegistryEntry(STRINGS[34], 32, STRINGS[19]);
      this.keyJump = new RegistryEntry(STRINGS[17], 57, STRINGS[19]);
      this.keySneak = new RegistryEntry(STRINGS[49], 42, STRINGS[19]);
      this.keySprint = new RegistryEntry(STRINGS[29], 18, STRINGS[32]);
      this.keyDrop = new RegistryEntry(STRINGS[30], -99, STRINGS[43]);
      this.keyInventory = new RegistryEntry(STRINGS[23], 16, STRINGS[43]);
      this.keyUse = new RegistryEntry(STRINGS[31], -100, STRINGS[43]);
      this.keyPlayerList = new RegistryEntry(STRINGS[46], -98, STRINGS[43]);
      this.keyChat = new RegistryEntry(STRINGS[40], 29, STRINGS[43]);
      this.keyCommand = new RegistryEntry(STRINGS[47], 20, STRINGS[50]);
      this.keyPickBlock = new RegistryEntry(STRINGS[22], 15, STRINGS[50]);
      this.keyScreenshot = new RegistryEntry(STRINGS[41], 53, STRINGS[50]);
      this.keyTogglePerspective = new RegistryEntry(STRINGS[38], 60, STRINGS[39]);
      this.keySmoothCamera = new RegistryEntry(STRINGS[27], 63, STRINGS[39]);
      this.keySwapHands = new RegistryEntry(STRINGS[52], 0, STRINGS[39]);
      this.keyAdvancements = new RegistryEntry(STRINGS[26], 87, STRINGS[39]);
      this.keyMenuDebug = new RegistryEntry(STRINGS[36], 0, STRINGS[39]);
      this.keyHotbar1 = new RegistryEntry(STRINGS[21], 64, STRINGS[44]);
      this.keyHotbar2 = new RegistryEntry(STRINGS[18], 65, STRINGS[44]);
      this.keyHotbar3 = new RegistryEntry(STRINGS[33], 0, STRINGS[44]);
      this.keyHotbar4 = new RegistryEntry(STRINGS[56], 0, STRINGS[44]);
      this.numberKeyBindings = new RegistryEntry[]{new RegistryEntry(STRINGS[28], 2, STRINGS[32]), new RegistryEntry(STRINGS[51], 3, STRINGS[32]), new RegistryEntry(STRINGS[35], 4, STRINGS[32]), new RegistryEntry(STRINGS[25], 5, STRINGS[32]), new RegistryEntry(STRINGS[20], 6, STRINGS[32]), new RegistryEntry(STRINGS[48], 7, STRINGS[32]), new RegistryEntry(STRINGS[45], 8, STRINGS[32]), new RegistryEntry(STRINGS[53], 9, STRINGS[32]), new RegistryEntry(STRINGS[37], 10, STRINGS[32])};
      this.allKeyBindings = (RegistryEntry[])ArrayUtils.addAll(new RegistryEntry[]{this.keyUse, this.keyDrop, this.keyForward, this.keyBackward, this.keyLeft, this.keyRight, this.keyJump, this.keySneak, this.keyInventory, this.keySprint, this.keyCommand, this.keyPickBlock, this.keyPlayerList, this.keyScreenshot, this.keyTogglePerspective, this.keySmoothCamera, this.keySwapHands, this.keyChat, this.keyHotbar1, this.keyHotbar2, this.keyHotbar3, this.keyHotbar4, this.keyAdvancements, this.keyMenuDebug}, this.numberKeyBindings);
      this.graphicsMode = Difficulty.NORMAL;
      this.lastServer = "";
      this.playerName = STRINGS[55];
      this.debugCrashReport = false;
   }

   // Each constant is stored XOR-masked with a repeating five-value key and unmasked once at class load.
   private static String[] decodeAll(String[] encoded) {
      // Rewrites the array in place and returns that same array, so each static initializer gets
      // back the array it passed in.
      for(int index = 0; index < encoded.length; ++index) {
         char[] chars = encoded[index].toCharArray();

         // The mask depends only on the character's position modulo 5. For example, position 7
         // gives 7 % 5 = 2 and mask 64, and position 10 starts the cycle again at 85.
         for(int pos = 0; pos < chars.length; ++pos) {
            int mask;
            switch(pos % 5) {
            case 0:
               mask = 85;
               break;
            case 1:
               mask = 47;
               break;
            case 2:
               mask = 64;
               break;
            case 3:
               mask = 68;
               break;
            default:
               mask = 45;
               break;
            }

            // XOR with a fixed mask is its own inverse, so running the loop a second time would
            // restore the stored form.
            chars[pos] = (char)(chars[pos] ^ mask);
         }

         // Interned so that equal constants share one String instance.
         encoded[index] = new String(chars).intern();
      }

      return encoded;
   }

   public static String getKeyName(int keyCode) {
      // A negative code is formatted through I18n with keyCode + 101, a number counted from one:
      // -100 gives 1 and -98 gives 3. Zero and positive codes go to LWJGL's Keyboard.getKeyName.
      return keyCode < 0 ? I18n.format(STRINGS[176], keyCode + 101) : Keyboard.getKeyName(keyCode);
   }

   // Negative codes are mouse buttons offset by -100
   public static boolean isKeyDown(RegistryEntry binding) {
      // Code 0 counts as unbound and reads false without polling any device. For example, -99
      // checks mouse button 1, while 42 checks keyboard code 42.
      return binding.getId() == 0?false:(binding.getId() < 0?Mouse.isButtonDown(binding.getId() + 100):Keyboard.isKeyDown(binding.getId()));
   }

   /**
    * Stores the new code and rewrites the whole options file at once, which also runs
    * notifySettingsChanged.
    */
   public void setKeyBinding(RegistryEntry binding, int keyCode) {
      binding.setId(keyCode);
      this.saveOptions();
   }

   /**
    * Routes a slider value to its field by comparing the option against each constant in turn. It
    * neither clamps the value nor calls saveOptions. Integer fields drop the fraction, so 59.9
    * becomes 59.
    */
   public void setOptionFloat(ButtonEntry option, float value) {
      if(option == ButtonEntry.MOUSE_SENSITIVITY) {
         this.mouseSensitivity = value;
      }

      if(option == ButtonEntry.FOV_HEIGHT) {
         this.fovHeight = value;
      }

      if(option == ButtonEntry.EFFECT_VOLUME) {
         this.effectVolume = value;
      }

      if(option == ButtonEntry.ARMOR_HUD) {
         this.armorHud = value;
      }

      if(option == ButtonEntry.FPS_LIMIT) {
         this.fpsLimit = (int)value;
      }

      if(option == ButtonEntry.FIELD_OF_VIEW) {
         this.fieldOfView = value;
         // Each of the five options from here to MASTER_VOLUME calls rebuildChat on the overlay's
         // chat panel right after storing its value.
         this.game.ingameOverlay.getChatPanel().rebuildChat();
      }

      if(option == ButtonEntry.MUSIC_VOLUME) {
         this.musicVolume = value;
         this.game.ingameOverlay.getChatPanel().rebuildChat();
      }

      if(option == ButtonEntry.AMBIENT_VOLUME) {
         this.ambientVolume = value;
         this.game.ingameOverlay.getChatPanel().rebuildChat();
      }

      if(option == ButtonEntry.HOSTILE_VOLUME) {
         this.hostileVolume = value;
         this.game.ingameOverlay.getChatPanel().rebuildChat();
      }

      if(option == ButtonEntry.MASTER_VOLUME) {
         this.masterVolume = value;
         this.game.ingameOverlay.getChatPanel().rebuildChat();
      }

      if(option == ButtonEntry.RENDER_DISTANCE_SETTING) {
         int previous = this.renderDistanceSetting;
         this.renderDistanceSetting = (int)value;
         // The old int is compared with the float value, not with the truncated result. Moving
         // from 2 to 2.5 stores 2 again, yet still counts as a change and reloads resources; an
         // equal value skips both the atlas update and the reload.
         if(previous != value) {
            this.game.getTextureAtlas().applyRenderDistanceSetting(this.renderDistanceSetting);
            this.game.scheduleResourceReload();
         }
      }

      if(option == ButtonEntry.CHAT_SCALE) {
         int previous = this.chatScale;
         this.chatScale = (int)value;
         // Same test as above: the old int against the untruncated float.
         if(previous != value) {
            this.game.getTextureAtlas().applyChatScale(this.chatScale);
            this.game.scheduleResourceReload();
         }
      }

      if(option == ButtonEntry.RENDER_DISTANCE) {
         this.renderDistance = (int)value;
      }

      if(option == ButtonEntry.LIGHTING_LEVEL) {
         this.lightingLevel = value;
      }

      if(option == ButtonEntry.CLOUD_DENSITY) {
         this.cloudDensity = value;
         // Cloud density and grass detail both make the environment renderer reload after the
         // field is stored.
         this.game.getEnvironmentRenderer().reloadEnvironment();
      }

      if(option == ButtonEntry.GRASS_DETAIL) {
         this.grassDetail = value;
         this.game.getEnvironmentRenderer().reloadEnvironment();
      }

      if(option == ButtonEntry.SHADOW_STRENGTH) {
         this.shadowStrength = value;
      }

      if(option == ButtonEntry.MIPMAP_LEVEL) {
         this.mipmapLevel = value;
      }

   }

   /**
    * Advances a toggle or cycle option, then always saves. Toggles ignore step, while cycles add
    * step and wrap.
    */
   public void cycleOption(ButtonEntry option, int step) {
      if(option == ButtonEntry.SHOW_FPS) {
         this.showFps = !this.showFps;
      }

      if(option == ButtonEntry.HELD_ITEM_SLOT) {
         // Addition binds tighter than &, so this is (heldItemSlot + step) & 3. That wraps within
         // 0..3 in both directions: 3 + 1 gives 0, and 0 - 1 gives 3.
         this.heldItemSlot = this.heldItemSlot + step & 3;
      }

      if(option == ButtonEntry.HUD_LAYOUT) {
         // The % 3 wraps upward steps, so 2 + 1 gives 0. A negative sum keeps its sign in Java, so
         // 0 - 1 gives -1, which lookupLabel then shows as entry 0.
         this.hudLayout = (this.hudLayout + step) % 3;
      }

      if(option == ButtonEntry.AUTO_JUMP) {
         this.autoJump = !this.autoJump;
      }

      if(option == ButtonEntry.FANCY_GRAPHICS) {
         this.fancyGraphics = !this.fancyGraphics;
      }

      if(option == ButtonEntry.DEBUG_CRASH_REPORT) {
         this.debugCrashReport = !this.debugCrashReport;
         FontRenderer fontRenderer = this.game.fontRenderer;
         boolean unicode;
         // The unicode flag ends up true when the language manager is ready or the option is now
         // on. It is false only when neither holds.
         if(!this.game.getLanguageManager().isReady() && !this.debugCrashReport) {
            unicode = false;
         } else {
            unicode = true;
         }

         fontRenderer.setUnicodeFlag(unicode);
      }

      if(option == ButtonEntry.CHAT_COLORS) {
         this.chatColors = !this.chatColors;
         this.game.levelRenderer.reloadRenderers();
      }

      if(option == ButtonEntry.CHAT_LINKS) {
         this.chatLinks = !this.chatLinks;
      }

      if(option == ButtonEntry.SNEAK_TOGGLE) {
         this.sneakToggle = !this.sneakToggle;
         this.game.refreshDisplay();
      }

      if(option == ButtonEntry.SHOW_DEBUG_INFO) {
         this.showDebugInfo = !this.showDebugInfo;
         this.game.levelRenderer.reloadRenderers();
      }

      if(option == ButtonEntry.PARTICLES) {
         this.particleSetting = (this.particleSetting + step) % 3;
         this.game.levelRenderer.reloadRenderers();
      }

      if(option == ButtonEntry.PERSPECTIVE) {
         this.perspective = Perspective.fromId((this.perspective.getId() + step) % 3);
      }

      if(option == ButtonEntry.CLOUD_STYLE) {
         this.cloudStyle = (this.cloudStyle + step) % 3;
      }

      if(option == ButtonEntry.TOOL_TIPS) {
         this.toolTips = !this.toolTips;
      }

      if(option == ButtonEntry.MAIN_HAND) {
         this.mainHandIndex = (this.mainHandIndex + step) % 3;
      }

      if(option == ButtonEntry.OFF_HAND) {
         this.offHandIndex = (this.offHandIndex + step) % 3;
      }

      if(option == ButtonEntry.SCREEN_SKIN) {
         this.screenSkin = (this.screenSkin + step) % 2;
      }

      if(option == ButtonEntry.VIEW_BOBBING) {
         this.viewBobbing = !this.viewBobbing;
      }

      if(option == ButtonEntry.ENTITY_SHADOWS) {
         this.entityShadows = !this.entityShadows;
      }

      if(option == ButtonEntry.PAUSE_ON_LOST_FOCUS) {
         this.pauseOnLostFocus = !this.pauseOnLostFocus;
      }

      if(option == ButtonEntry.AUTO_SAVE) {
         this.autoSaveEnabled = !this.autoSaveEnabled;
      }

      if(option == ButtonEntry.HAND_SWAPPING) {
         this.handSwapping = !this.handSwapping;
      }

      if(option == ButtonEntry.HIDE_HUD) {
         this.hudHidden = !this.hudHidden;
      }

      if(option == ButtonEntry.FULLSCREEN) {
         this.fullscreen = !this.fullscreen;
         // The game is toggled only when its actual state differs from the new flag, so a window
         // already in the requested mode is not flipped back.
         if(this.game.isFullscreen() != this.fullscreen) {
            this.game.toggleFullscreen();
         }
      }

      if(option == ButtonEntry.VSYNC) {
         this.vsyncEnabled = !this.vsyncEnabled;
         // Applied to the LWJGL display at once, in addition to being saved below.
         Display.setVSyncEnabled(this.vsyncEnabled);
      }

      if(option == ButtonEntry.FBO_ENABLE) {
         this.useVertexBuffers = !this.useVertexBuffers;
      }

      // Reached for every option, including one that matched none of the branches above, so the
      // file is rewritten and the server notified even when nothing changed.
      this.saveOptions();
   }

   /**
    * Returns the raw field, with ints widened to float, and 0.0 for any option not listed.
    */
   public float getOptionFloat(ButtonEntry option) {
      if(option == ButtonEntry.FOV_HEIGHT) {
         return this.fovHeight;
      } else if(option == ButtonEntry.EFFECT_VOLUME) {
         return this.effectVolume;
      } else if(option == ButtonEntry.ARMOR_HUD) {
         return this.armorHud;
      } else if(option == ButtonEntry.MOUSE_SENSITIVITY) {
         return this.mouseSensitivity;
      } else if(option == ButtonEntry.FIELD_OF_VIEW) {
         return this.fieldOfView;
      } else if(option == ButtonEntry.MUSIC_VOLUME) {
         return this.musicVolume;
      } else if(option == ButtonEntry.AMBIENT_VOLUME) {
         return this.ambientVolume;
      } else if(option == ButtonEntry.MASTER_VOLUME) {
         return this.masterVolume;
      } else if(option == ButtonEntry.HOSTILE_VOLUME) {
         return this.hostileVolume;
      } else if(option == ButtonEntry.FPS_LIMIT) {
         return (float)this.fpsLimit;
      } else if(option == ButtonEntry.RENDER_DISTANCE_SETTING) {
         return (float)this.renderDistanceSetting;
      } else if(option == ButtonEntry.CHAT_SCALE) {
         return (float)this.chatScale;
      } else if(option == ButtonEntry.RENDER_DISTANCE) {
         return (float)this.renderDistance;
      } else if(option == ButtonEntry.LIGHTING_LEVEL) {
         return this.lightingLevel;
      } else if(option == ButtonEntry.CLOUD_DENSITY) {
         return this.cloudDensity;
      } else if(option == ButtonEntry.GRASS_DETAIL) {
         return this.grassDetail;
      } else if(option == ButtonEntry.SHADOW_STRENGTH) {
         return this.shadowStrength;
      } else {
         return option == ButtonEntry.MIPMAP_LEVEL?this.mipmapLevel:0.0F;
      }
   }

   public boolean getOptionBoolean(ButtonEntry option) {
      // ModeOrdinalMap.ordinalMap turns the option's ordinal into a case number; any option it
      // maps outside 1 to 16 reads as false.
      switch(ModeOrdinalMap.ordinalMap[option.ordinal()]) {
      case 1:
         return this.showFps;
      case 2:
         return this.autoJump;
      case 3:
         return this.sneakToggle;
      case 4:
         return this.chatColors;
      case 5:
         return this.chatLinks;
      case 6:
         return this.fancyGraphics;
      case 7:
         return this.viewBobbing;
      case 8:
         return this.entityShadows;
      case 9:
         return this.pauseOnLostFocus;
      case 10:
         return this.autoSaveEnabled;
      case 11:
         return this.handSwapping;
      case 12:
         return this.fullscreen;
      case 13:
         return this.vsyncEnabled;
      case 14:
         return this.hudHidden;
      case 15:
         return this.toolTips;
      case 16:
         return this.debugCrashReport;
      default:
         return false;
      }
   }

   private static String lookupLabel(String[] labels, int index) {
      // Catches stored indexes from the file or from cycling that fall outside the table. With a
      // three-entry table, 5 and -1 both show entry 0.
      if(index < 0 || index >= labels.length) {
         index = 0;
      }

      return I18n.format(labels[index]);
   }

   /**
    * Builds the button text from the translated option name plus STRINGS[14], followed by a value
    * part chosen by the option's kind. Float options mostly scale the normalized value, boolean
    * options pick one of two fixed label keys, and cycle options use their label table. An option
    * matching no branch returns the bare prefix.
    */
   public String getOptionDisplayString(ButtonEntry option) {
      String prefix = I18n.format(option.getTranslationKey()) + STRINGS[14];
      if(option.isFloatOption()) {
         float value = this.getOptionFloat(option);
         // Most branches below format this normalized value. FPS_LIMIT, RENDER_DISTANCE,
         // RENDER_DISTANCE_SETTING and CHAT_SCALE format the raw value instead.
         float normalized = option.normalizeValue(value);
         if(option == ButtonEntry.MOUSE_SENSITIVITY) {
            if(normalized == 0.0F) {
               return prefix + I18n.format(STRINGS[7]);
            }

            if(normalized == 1.0F) {
               return prefix + I18n.format(STRINGS[11]);
            }

            // Both extremes get their own labels; between them the fraction is doubled into a
            // whole number, so 0.5 shows as 100.
            return prefix + (int)(normalized * 200.0F) + "";
         }

         if(option == ButtonEntry.FOV_HEIGHT) {
            if(normalized == 0.0F) {
               return prefix + I18n.format(STRINGS[13]);
            }

            if(normalized == 1.0F) {
               return prefix + I18n.format(STRINGS[2]);
            }

            // Maps 0..1 onto 70..110: a normalized 0.5 shows 90, and 0.25 shows 80.
            return prefix + (int)(70.0F + normalized * 40.0F);
         }

         if(option == ButtonEntry.FPS_LIMIT) {
            // A raw value exactly equal to the option's maximum gets its own label instead of a
            // number.
            if(value == option.maxValue) {
               return prefix + I18n.format(STRINGS[4]);
            }

            return prefix + (int)value + STRINGS[0];
         }

         if(option == ButtonEntry.EFFECT_VOLUME) {
            if(normalized == 0.0F) {
               return prefix + I18n.format(STRINGS[9]);
            }

            if(normalized == 1.0F) {
               return prefix + I18n.format(STRINGS[8]);
            }

            return prefix + "" + (int)(normalized * 100.0F) + "";
         }

         if(option == ButtonEntry.ARMOR_HUD) {
            // Shows four times the percentage, so a normalized 0.25 reads 100.
            return prefix + (int)(normalized * 400.0F) + "";
         }

         if(option == ButtonEntry.FIELD_OF_VIEW) {
            // Maps onto 10..100: 0 shows 10, 0.5 shows 55, and 1 shows 100.
            return prefix + (int)(normalized * 90.0F + 10.0F) + "";
         }

         if(option == ButtonEntry.AMBIENT_VOLUME) {
            // This option and the one below pass the fraction to ChatPanel.scaledHeight and append
            // STRINGS[10]; HOSTILE_VOLUME uses scaledWidth instead.
            return prefix + ChatPanel.scaledHeight(normalized) + STRINGS[10];
         }

         if(option == ButtonEntry.MUSIC_VOLUME) {
            return prefix + ChatPanel.scaledHeight(normalized) + STRINGS[10];
         }

         if(option == ButtonEntry.HOSTILE_VOLUME) {
            return prefix + ChatPanel.scaledWidth(normalized) + STRINGS[10];
         }

         if(option == ButtonEntry.RENDER_DISTANCE) {
            return prefix + (int)value + STRINGS[16];
         }

         if(option == ButtonEntry.RENDER_DISTANCE_SETTING) {
            // A setting of exactly 1 shows STRINGS[12], the same label key a disabled boolean
            // uses; CHAT_SCALE does the same for 0.
            if(value == 1.0F) {
               return prefix + I18n.format(STRINGS[12]);
            }

            return prefix + (int)value;
         }

         if(option == ButtonEntry.CHAT_SCALE) {
            if(value == 0.0F) {
               return prefix + I18n.format(STRINGS[12]);
            }

            return prefix + (int)value;
         }

         if(option == ButtonEntry.MIPMAP_LEVEL) {
            return prefix + ValueFormatter.scaleMipmap(normalized) + STRINGS[0];
         }

         if(option == ButtonEntry.SHADOW_STRENGTH) {
            return prefix + ValueFormatter.scaleShadow(normalized) + STRINGS[1];
         }

         if(option == ButtonEntry.LIGHTING_LEVEL) {
            // Formatted with String.format rather than I18n, so STRINGS[15] acts as a format
            // pattern for the scaled float.
            return prefix + String.format(STRINGS[15], new Object[]{Float.valueOf(ValueFormatter.scaleLighting(normalized))});
         }

         // Any remaining float option shows the STRINGS[12] label at 0, and otherwise a truncated
         // percentage, so 0.456 shows 45.
         if(normalized == 0.0F) {
            return prefix + I18n.format(STRINGS[12]);
         }

         return prefix + (int)(normalized * 100.0F) + "";
      } else if(option.isBooleanOption()) {
         boolean enabled = this.getOptionBoolean(option);
         // A true value selects STRINGS[6] and false selects STRINGS[12], the same pair FBO_ENABLE
         // uses below.
         return enabled?prefix + I18n.format(STRINGS[6]):prefix + I18n.format(STRINGS[12]);
      } else {
         if(option == ButtonEntry.HELD_ITEM_SLOT) {
            // Each cycle option's stored int goes through lookupLabel, so a value out of range
            // shows the first label instead of throwing.
            return prefix + lookupLabel(ambientOcclusionLabels, this.heldItemSlot);
         }

         if(option == ButtonEntry.PERSPECTIVE) {
            return prefix + I18n.format(this.perspective.getLabelKey());
         }

         if(option == ButtonEntry.HUD_LAYOUT) {
            return prefix + lookupLabel(particleLabels, this.hudLayout);
         }

         if(option == ButtonEntry.PARTICLES) {
            return prefix + lookupLabel(renderModeLabels, this.particleSetting);
         }

         if(option == ButtonEntry.CLOUD_STYLE) {
            return prefix + lookupLabel(chatVisibilityLabels, this.cloudStyle);
         }

         if(option == ButtonEntry.MAIN_HAND) {
            return prefix + lookupLabel(mainHandLabels, this.mainHandIndex);
         }

         if(option == ButtonEntry.OFF_HAND) {
            return prefix + lookupLabel(difficultyLabels, this.offHandIndex);
         }

         if(option == ButtonEntry.SCREEN_SKIN) {
            return prefix + lookupLabel(graphicsLabels, this.screenSkin);
         }

         if(option == ButtonEntry.FBO_ENABLE) {
            // FBO_ENABLE is handled here rather than in getOptionBoolean, reading useVertexBuffers
            // directly.
            return this.useVertexBuffers?prefix + I18n.format(STRINGS[6]):prefix + I18n.format(STRINGS[12]);
         }

         if(option == ButtonEntry.SHOW_DEBUG_INFO) {
            // Stored as a boolean, but shown with its own two label keys, STRINGS[3] and
            // STRINGS[5].
            if(this.showDebugInfo) {
               return prefix + I18n.format(STRINGS[3]);
            }

            String offKey = STRINGS[5];
            return prefix + I18n.format(STRINGS[5]);
         }
      }

      return prefix;
   }

   /**
    * Reads the options file line by line and overlays matching fields; a field whose key never
    * appears keeps its current value. A missing file returns at once and keeps the defaults.
    */
   public void loadOptions() {
      try {
         if(!this.optionsFile.exists()) {
            return;
         }

         BufferedReader reader = new BufferedReader(new FileReader(this.optionsFile));
         String previousLine = "";
         // Cleared before reading, so only categories present in this file keep a stored volume;
         // the rest fall back to 1.0 in getSoundVolume.
         this.soundVolumes.clear();

         String line;
         while((line = reader.readLine()) != null) {
            // Each line has its own try block. A line with no value part (parts[1] out of bounds)
            // or a number that fails to parse is logged as a warning, and reading goes on with the
            // next line. Fields already assigned from that line keep their new values.
            try {
               String[] parts = line.split("");
               // Every check below, including the binding, sound and skin loops, runs for each
               // line; none of them stops at the first match.
               if(parts[0].equals(STRINGS[114])) {
                  this.mouseSensitivity = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[106])) {
                  this.fovHeight = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[94])) {
                  this.effectVolume = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[69])) {
                  this.armorHud = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[112])) {
                  // A boolean is true only when the value equals STRINGS[81]. Any other text,
                  // including a misspelling, gives false rather than a warning.
                  this.showFps = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[116])) {
                  this.renderDistance = Integer.parseInt(parts[1]);
               }

               if(parts[0].equals(STRINGS[57])) {
                  this.heldItemSlot = Integer.parseInt(parts[1]);
               }

               if(parts[0].equals(STRINGS[99])) {
                  this.hudLayout = Integer.parseInt(parts[1]);
               }

               if(parts[0].equals(STRINGS[102])) {
                  this.autoJump = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[63])) {
                  this.sneakToggle = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[95])) {
                  this.chatColors = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[100])) {
                  this.fpsLimit = Integer.parseInt(parts[1]);
               }

               if(parts[0].equals(STRINGS[109])) {
                  this.chatLinks = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[61])) {
                  this.graphicsMode = Difficulty.byLevel(Integer.parseInt(parts[1]));
               }

               if(parts[0].equals(STRINGS[72])) {
                  this.showDebugInfo = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[60])) {
                  // Accepts the same two tokens as parseOptionFloat, reading STRINGS[81] as 2 and
                  // STRINGS[103] as 0, before falling back to a plain integer.
                  if(parts[1].equals(STRINGS[81])) {
                     this.particleSetting = 2;
                  } else if(parts[1].equals(STRINGS[103])) {
                     this.particleSetting = 0;
                  } else {
                     this.particleSetting = Integer.parseInt(parts[1]);
                  }
               }

               if(parts[0].equals(STRINGS[111])) {
                  this.fancyGraphics = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[83])) {
                  // The JSON is taken from just after the first colon (char 58) to the end of the
                  // line, so colons inside the JSON survive. Gson returns null for a literal null,
                  // and that is replaced by an empty list. Malformed JSON throws into the per-line
                  // catch, and the old list stays.
                  this.recentServers = (List)gson.fromJson(line.substring(line.indexOf(58) + 1), listTypeToken);
                  if(this.recentServers == null) {
                     this.recentServers = Lists.newArrayList();
                  }
               }

               if(parts[0].equals(STRINGS[64]) && parts.length >= 2) {
                  // Needs a value part, then keeps the whole rest of the line after the first
                  // colon, so any later colons stay in the value. playerName below keeps only
                  // parts[1] instead.
                  this.lastServer = line.substring(line.indexOf(58) + 1);
               }

               if(parts[0].equals(STRINGS[113]) && parts.length >= 2) {
                  this.playerName = parts[1];
               }

               if(parts[0].equals(STRINGS[89])) {
                  this.perspective = Perspective.fromId(Integer.parseInt(parts[1]));
               }

               if(parts[0].equals(STRINGS[108])) {
                  this.viewBobbing = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[68])) {
                  this.entityShadows = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[118])) {
                  this.pauseOnLostFocus = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[62])) {
                  this.fieldOfView = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[65])) {
                  this.autoSaveEnabled = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[58])) {
                  this.handSwapping = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[85])) {
                  this.fullscreen = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[84])) {
                  this.vsyncEnabled = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[71])) {
                  this.reducedDebug = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[91])) {
                  this.narratorEnabled = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[98])) {
                  this.hideLightning = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[70])) {
                  this.hudHidden = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[97])) {
                  this.chatHeight = Integer.parseInt(parts[1]);
               }

               if(parts[0].equals(STRINGS[74])) {
                  this.chatWidth = Integer.parseInt(parts[1]);
               }

               if(parts[0].equals(STRINGS[88])) {
                  this.showHearts = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[104])) {
                  this.musicVolume = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[110])) {
                  this.ambientVolume = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[86])) {
                  this.masterVolume = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[77])) {
                  this.hostileVolume = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[93])) {
                  this.useNativeFont = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[82])) {
                  this.chatScale = Integer.parseInt(parts[1]);
               }

               if(parts[0].equals(STRINGS[87])) {
                  this.renderDistanceSetting = Integer.parseInt(parts[1]);
               }

               if(parts[0].equals(STRINGS[92])) {
                  this.lightingLevel = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[96])) {
                  this.cloudDensity = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[78])) {
                  this.grassDetail = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[76])) {
                  this.shadowStrength = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[105])) {
                  this.mipmapLevel = this.parseOptionFloat(parts[1]);
               }

               if(parts[0].equals(STRINGS[107])) {
                  this.cloudStyle = Integer.parseInt(parts[1]);
               }

               if(parts[0].equals(STRINGS[90])) {
                  this.toolTips = parts[1].equals(STRINGS[81]);
               }

               if(parts[0].equals(STRINGS[59]) && parts.length >= 2) {
                  // Same rule as lastServer: a value part is required, and everything after the
                  // first colon is kept.
                  this.fallbackLanguage = line.substring(line.indexOf(58) + 1);
               }

               if(parts[0].equals(STRINGS[75])) {
                  this.mainHandIndex = Integer.parseInt(parts[1]);
               }

               if(parts[0].equals(STRINGS[117])) {
                  this.offHandIndex = Integer.parseInt(parts[1]);
               }

               if(parts[0].equals(STRINGS[115])) {
                  this.screenSkin = Integer.parseInt(parts[1]);
               }

               if(parts[0].equals(STRINGS[67])) {
                  this.debugCrashReport = parts[1].equals(STRINGS[81]);
               }

               RegistryEntry[] bindings = this.allKeyBindings;
               int count = bindings.length;

               for(int index = 0; index < count; ++index) {
                  RegistryEntry binding = bindings[index];
                  // A binding line's key is STRINGS[80] followed by the binding's own key. A code
                  // that is not an integer throws into the per-line catch.
                  if(parts[0].equals(STRINGS[80] + binding.getKey())) {
                     binding.setId(Integer.parseInt(parts[1]));
                  }
               }

               SoundCategory[] categories = SoundCategory.values();
               count = categories.length;

               for(int index = 0; index < count; ++index) {
                  SoundCategory category = categories[index];
                  if(parts[0].equals(STRINGS[73] + category.getName())) {
                     // Sound lines use STRINGS[73] plus the category name, and their values go
                     // through the same token handling as parseOptionFloat.
                     this.soundVolumes.put(category, Float.valueOf(this.parseOptionFloat(parts[1])));
                  }
               }

               EntityFlag[] flags = EntityFlag.values();
               count = flags.length;

               for(int index = 0; index < count; ++index) {
                  EntityFlag flag = flags[index];
                  if(parts[0].equals(STRINGS[101] + flag.getFlagName())) {
                     // setSkinPart also calls notifySettingsChanged, so each skin line read sends
                     // a packet if a player already exists.
                     this.setSkinPart(flag, parts[1].equals(STRINGS[81]));
                  }
               }
            } catch (Exception e) {
               // The whole raw line goes into the warning.
               LOGGER.warn(STRINGS[66] + line);
            }
         }

         // Runs once after the last line, so the rebuild sees every code loaded above.
         RegistryEntry.rebuildIdMap();
         reader.close();
      } catch (Exception e) {
         // Reached for failures outside the per-line try, such as opening the file;
         // RegistryEntry.rebuildIdMap is then skipped.
         LOGGER.error(STRINGS[79], e);
      }

   }

   private float parseOptionFloat(String text) {
      // Two tokens are accepted besides plain numbers: STRINGS[81] reads as 1.0 and STRINGS[103]
      // as 0.0. Anything else goes to Float.parseFloat, whose NumberFormatException ends up in
      // loadOptions' per-line catch.
      return text.equals(STRINGS[81])?1.0F:(text.equals(STRINGS[103])?0.0F:Float.parseFloat(text));
   }

   /**
    * Rewrites the options file from scratch, since FileWriter truncates it. It writes one line per
    * field, then one per key binding, sound category and skin flag, in array order. Any failure is
    * logged as an error.
    */
   public void saveOptions() {
      try {
         PrintWriter writer = new PrintWriter(new FileWriter(this.optionsFile));
         // Field lines here use STRINGS entries 120 to 175, while loadOptions matches keys from 57
         // to 119. Only the binding, sound and skin prefixes (80, 73, 101) are shared, so adding
         // an option means editing both methods.
         writer.println(STRINGS[162] + this.showFps);
         writer.println(STRINGS[159] + this.mouseSensitivity);
         writer.println(STRINGS[166] + this.fovHeight);
         writer.println(STRINGS[120] + this.effectVolume);
         writer.println(STRINGS[167] + this.armorHud);
         writer.println(STRINGS[156] + this.renderDistance);
         writer.println(STRINGS[164] + this.heldItemSlot);
         writer.println(STRINGS[124] + this.hudLayout);
         writer.println(STRINGS[136] + this.autoJump);
         writer.println(STRINGS[157] + this.sneakToggle);
         writer.println(STRINGS[153] + this.chatColors);
         writer.println(STRINGS[148] + this.fpsLimit);
         writer.println(STRINGS[151] + this.chatLinks);
         // graphicsMode here and perspective below are written as numeric ids, which
         // Difficulty.byLevel and Perspective.fromId turn back into constants on load.
         writer.println(STRINGS[152] + this.graphicsMode.getId());
         writer.println(STRINGS[147] + this.showDebugInfo);
         writer.println(STRINGS[155] + this.particleSetting);
         writer.println(STRINGS[169] + this.fancyGraphics);
         // Written as one JSON array, which loadOptions reads back from the rest of the line after
         // its first colon.
         writer.println(STRINGS[132] + gson.toJson(this.recentServers));
         writer.println(STRINGS[139] + this.lastServer);
         writer.println(STRINGS[138] + this.playerName);
         writer.println(STRINGS[168] + this.perspective.getId());
         writer.println(STRINGS[122] + this.viewBobbing);
         writer.println(STRINGS[158] + this.entityShadows);
         writer.println(STRINGS[137] + this.pauseOnLostFocus);
         writer.println(STRINGS[161] + this.fieldOfView);
         writer.println(STRINGS[174] + this.autoSaveEnabled);
         writer.println(STRINGS[130] + this.handSwapping);
         writer.println(STRINGS[149] + this.fullscreen);
         writer.println(STRINGS[131] + this.vsyncEnabled);
         writer.println(STRINGS[144] + this.reducedDebug);
         writer.println(STRINGS[142] + this.narratorEnabled);
         writer.println(STRINGS[134] + this.hideLightning);
         writer.println(STRINGS[143] + this.hudHidden);
         writer.println(STRINGS[121] + this.chatWidth);
         writer.println(STRINGS[146] + this.chatHeight);
         writer.println(STRINGS[172] + this.showHearts);
         writer.println(STRINGS[126] + this.musicVolume);
         writer.println(STRINGS[135] + this.ambientVolume);
         writer.println(STRINGS[127] + this.masterVolume);
         writer.println(STRINGS[170] + this.hostileVolume);
         writer.println(STRINGS[129] + this.useNativeFont);
         writer.println(STRINGS[173] + this.chatScale);
         writer.println(STRINGS[125] + this.renderDistanceSetting);
         writer.println(STRINGS[128] + this.lightingLevel);
         writer.println(STRINGS[171] + this.cloudDensity);
         writer.println(STRINGS[133] + this.grassDetail);
         writer.println(STRINGS[160] + this.shadowStrength);
         writer.println(STRINGS[175] + this.mipmapLevel);
         writer.println(STRINGS[145] + this.cloudStyle);
         writer.println(STRINGS[165] + this.toolTips);
         writer.println(STRINGS[140] + this.fallbackLanguage);
         writer.println(STRINGS[141] + this.mainHandIndex);
         writer.println(STRINGS[154] + this.offHandIndex);
         writer.println(STRINGS[163] + this.screenSkin);
         writer.println(STRINGS[150] + this.debugCrashReport);
         RegistryEntry[] bindings = this.allKeyBindings;
         int count = bindings.length;

         for(int index = 0; index < count; ++index) {
            RegistryEntry binding = bindings[index];
            // Written in allKeyBindings order with each binding's current code.
            writer.println(STRINGS[80] + binding.getKey() + "" + binding.getId());
         }

         SoundCategory[] categories = SoundCategory.values();
         count = categories.length;

         for(int index = 0; index < count; ++index) {
            SoundCategory category = categories[index];
            // getSoundVolume supplies 1.0 for categories never set, so every category gets a line.
            writer.println(STRINGS[73] + category.getName() + "" + this.getSoundVolume(category));
         }

         EntityFlag[] flags = EntityFlag.values();
         count = flags.length;

         for(int index = 0; index < count; ++index) {
            EntityFlag flag = flags[index];
            // Each flag is written with whether the set holds it, so disabled flags also get a
            // line.
            writer.println(STRINGS[101] + flag.getFlagName() + "" + this.enabledSkinParts.contains(flag));
         }

         writer.close();
      } catch (Exception e) {
         LOGGER.error(STRINGS[123], e);
      }

      // Outside the try, so the server is notified even when the file write failed.
      this.notifySettingsChanged();
   }

   public float getSoundVolume(SoundCategory category) {
      // A missing category counts as full volume, 1.0; entries come only from loadOptions and
      // setSoundVolume.
      return this.soundVolumes.containsKey(category)?((Float)this.soundVolumes.get(category)).floatValue():1.0F;
   }

   public void setSoundVolume(SoundCategory category, float volume) {
      // The sound manager is told before the map is updated. The new value reaches the file only
      // at the next saveOptions.
      this.game.getSoundManager().handleEvent(category, volume);
      this.soundVolumes.put(category, Float.valueOf(volume));
   }

   public void notifySettingsChanged() {
      // Does nothing until a player exists. Otherwise it ORs each enabled flag's mask into one
      // int, so flags with masks 1 and 4 give 5, and sends that mask with playerName,
      // renderDistance, perspective and viewBobbing in one packet.
      if(this.game.player != null) {
         int mask = 0;
         Iterator iterator = this.enabledSkinParts.iterator();

         while(iterator.hasNext()) {
            EntityFlag flag = (EntityFlag)iterator.next();
            mask |= flag.getMask();
         }

         this.game.player.connection.sendPacket(new PackedItemEntry(this.playerName, this.renderDistance, this.perspective, this.viewBobbing, mask));
      }

   }

   public Set getEnabledSkinParts() {
      // Returns an immutable copy, so callers cannot change the set without going through the
      // methods that notify the server.
      return ImmutableSet.copyOf(this.enabledSkinParts);
   }

   public void setSkinPart(EntityFlag flag, boolean enabled) {
      // Adding a flag already present, or removing one that is absent, leaves the set unchanged,
      // but the server is notified either way.
      if(enabled) {
         this.enabledSkinParts.add(flag);
      } else {
         this.enabledSkinParts.remove(flag);
      }

      this.notifySettingsChanged();
   }

   public void enableSkinPart(EntityFlag flag) {
      // Toggles the flag, adding it when absent and removing it when present, then notifies the
      // server. The membership test reads through the immutable copy.
      if(!this.getEnabledSkinParts().contains(flag)) {
         this.enabledSkinParts.add(flag);
      } else {
         this.enabledSkinParts.remove(flag);
      }

      this.notifySettingsChanged();
   }

   public boolean canUseFancyGraphics() {
      // A render distance below 4 rules out fancy graphics whatever the flag says: 3 gives false,
      // while 8 with fancyGraphics on gives true.
      return this.renderDistance < 4?false:this.fancyGraphics;
   }
}
