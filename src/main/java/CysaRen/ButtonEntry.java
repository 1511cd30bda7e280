package CysaRen;

import java.util.Locale;

/**
 * The options of the game settings: a slider over a range (snapped to a step where it has one), an on/off
 * switch, or a choice that cycles through its values.
 */
public enum ButtonEntry {
    MOUSE_SENSITIVITY(0.0F, 1.0F, 0.0F),
    FOV_HEIGHT(0.0F, 1.0F, 0.0F),
    EFFECT_VOLUME(0.0F, 1.0F, 0.0F),
    ARMOR_HUD(0.0F, 1.0F, 0.0F),
    FIELD_OF_VIEW(0.0F, 1.0F, 0.0F),
    MUSIC_VOLUME(0.0F, 1.0F, 0.0F),
    AMBIENT_VOLUME(0.0F, 1.0F, 0.0F),
    MASTER_VOLUME(0.0F, 1.0F, 0.0F),
    HOSTILE_VOLUME(0.0F, 1.0F, 0.0F),
    FPS_LIMIT(10.0F, 250.0F, 10.0F),
    RENDER_DISTANCE_SETTING(1.0F, 16.0F, 1.0F),
    CHAT_SCALE(0.0F, 4.0F, 1.0F),
    RENDER_DISTANCE(2.0F, 16.0F, 1.0F),
    LIGHTING_LEVEL(0.0F, 1.0F, 0.0F),
    CLOUD_DENSITY(0.0F, 1.0F, 0.0F),
    GRASS_DETAIL(0.0F, 1.0F, 0.0F),
    SHADOW_STRENGTH(0.0F, 1.0F, 0.0F),
    MIPMAP_LEVEL(0.0F, 1.0F, 0.0F),
    SHOW_FPS(true),
    AUTO_JUMP(true),
    SNEAK_TOGGLE(true),
    CHAT_COLORS(true),
    CHAT_LINKS(true),
    FANCY_GRAPHICS(true),
    VIEW_BOBBING(true),
    ENTITY_SHADOWS(true),
    PAUSE_ON_LOST_FOCUS(true),
    AUTO_SAVE(true),
    HAND_SWAPPING(true),
    FULLSCREEN(true),
    VSYNC(true),
    HIDE_HUD(true),
    TOOL_TIPS(true),
    DEBUG_CRASH_REPORT(true),
    GUI_SCALE(false),
    HUD_LAYOUT(false),
    PARTICLES(false),
    PERSPECTIVE(false),
    CLOUD_STYLE(false),
    MAIN_HAND(false),
    OFF_HAND(false),
    SCREEN_SKIN(false),
    SHOW_DEBUG_INFO(false),
    SHARE_STATS(false),
    AMBIENT_OCCLUSION(false),
    ANAGLYPH(false),
    ADVANCED_OPENGL(false),
    GAMMA(false),
    RENDER_CLOUDS(false),
    FBO_ENABLE(false),
    ROW1_LEFT(false),
    ROW1_RIGHT(false),
    ROW2_LEFT(false),
    ROW2_RIGHT(false),
    ROW3_LEFT(false),
    ROW3_RIGHT(false),
    ROW4_LEFT(false),
    ROW4_RIGHT(false),
    ROW5_LEFT(false);

    // the switches in the order the settings' switch map counts them, and other names the screens give options
    public static final ButtonEntry FIRST = SHOW_FPS, SECOND = AUTO_JUMP, THIRD = SNEAK_TOGGLE, FOURTH = CHAT_COLORS,
            FIFTH = CHAT_LINKS, SIXTH = FANCY_GRAPHICS, SEVENTH = VIEW_BOBBING, EIGHTH = ENTITY_SHADOWS,
            NINTH = PAUSE_ON_LOST_FOCUS, TENTH = AUTO_SAVE, ELEVENTH = HAND_SWAPPING, TWELFTH = FULLSCREEN,
            THIRTEENTH = VSYNC, FOURTEENTH = HIDE_HUD, FIFTEENTH = TOOL_TIPS, SIXTEENTH = DEBUG_CRASH_REPORT;
    public static final ButtonEntry GRAPHICS = FANCY_GRAPHICS, FRAMERATE_LIMIT = FPS_LIMIT, USE_FULLSCREEN = FULLSCREEN,
            ENABLE_VSYNC = VSYNC, MIPMAP_LEVELS = CHAT_SCALE, ANISOTROPIC_FILTERING = RENDER_DISTANCE_SETTING,
            OPTION_KEY = DEBUG_CRASH_REPORT, HELD_ITEM_SLOT = GUI_SCALE;

    private final boolean floatOption;
    private final boolean booleanOption;
    private final float valueStep;
    private final float minValue;
    public float maxValue;

    ButtonEntry(float minValue, float maxValue, float valueStep) {
        this.floatOption = true;
        this.booleanOption = false;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.valueStep = valueStep;
    }

    ButtonEntry(boolean booleanOption) {
        this.floatOption = false;
        this.booleanOption = booleanOption;
        this.minValue = 0.0F;
        this.maxValue = 1.0F;
        this.valueStep = 0.0F;
    }

    public static ButtonEntry byId(int id) {
        for (ButtonEntry option : values()) {
            if (option.getId() == id) {
                return option;
            }
        }
        return null;
    }

    public int getId() {
        return this.ordinal();
    }

    public String getTranslationKey() {
        return "options." + this.name().toLowerCase(Locale.ROOT);
    }

    public boolean isFloatOption() {
        return this.floatOption;
    }

    public boolean isBooleanOption() {
        return this.booleanOption;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /** The value as a share (0 to 1) of the option's range, after snapping it to a step. */
    public float normalizeValue(float value) {
        return clamp((this.snapToStepClamp(value) - this.minValue) / (this.maxValue - this.minValue), 0.0F, 1.0F);
    }

    /** The value in the option's range for a share (0 to 1) of it, snapped to a step. */
    public float denormalizeValue(float share) {
        return this.snapToStepClamp(this.minValue + (this.maxValue - this.minValue) * clamp(share, 0.0F, 1.0F));
    }

    private float snapToStepClamp(float value) {
        if (this.valueStep > 0.0F) {
            value = this.valueStep * (float) Math.round(value / this.valueStep);
        }
        return clamp(value, this.minValue, this.maxValue);
    }

    private static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }
}
