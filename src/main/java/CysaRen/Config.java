package CysaRen;

/**
 * The client's options, each with an on/off state and a few int, float and boolean values,
 * and the code's own static switches (plain int flags, 0 by default).
 */
public enum Config {
    // flagOption and debugModeOption are the options that two callers named like the int flags FLAG and debugMode
    OVERLAY, LEVEL, SWITCH_MODE, PRESET, STRATEGY, TOGGLE_MODE, SOURCE, SCALE, LIMIT, FILTER_MODE, STRENGTH, QUALITY,
    RATE, STYLE, SMOOTHING, FACTOR, floatOption, FEATURE, DEBUG_OPTION, autoWalk, commandToggle, cycleMode, debugSetting,
    feature, featureFlags, idFilter, instance, module, option, options, profiler, secondSetting, setting, settings,
    sneakMode, store, toggleMode, toggleOption, toggleSetting, toggledOption, dynamicFovOption, zoomOption, timeFreeze, sync, flagOption, debugModeOption, renderer;

    public static int BRANCH_FLAG, BREAK_AFTER_FIRST, BREAK_FLAG, CHECKS_ENABLED, CONFIG_FLAG, CONTROL_FLAG, DEBUG,
            DEBUG_FLAG, DEBUG_MODE, ENABLED, ENABLED_FLAG, FLAG, FLAG_ENABLED, FLOW_FLAG, LOOP_BREAK_FLAG, LOOP_CONTROL,
            LOOP_FLAG, MODE, REMAINDER_MODE, SINGLE_PASS, SKIP_LOOPS, STATE, STOP_AFTER_DROP, actionChain, branchFlag, breakFlag,
            checkFlag, checkValue, configFlag, continueChecks, controlFlag, debugFlag, debugLevel, debugMode, enabled,
            enabledFlag, exitFlag, fastRender, featureFlag, flag, flagValue, flags, flowFlag, flowGuard, guard,
            guardFlag, is, layout, loginFlag, loopFlag, loopGuard, mode, modeFlag, opaque, renderDebug, renderMode,
            retryOnFailure, screenMode, sentinel, singlePass, singlePassFlag, singleWorld, spawnFlag, surfaceFlag,
            unrollLoops, value, verbose, wallFlag;
    public static boolean grayscale;

    public final String key = name();
    private boolean state;
    private final int[] ints = new int[4];
    private final float[] floats = new float[4];
    private final boolean[] booleans = new boolean[4];
    private final double[] doubles = new double[4];

    public boolean getState() {
        return state;
    }

    public void toggle() {
        state = !state;
    }

    public int getInt(int index) {
        return ints[index];
    }

    public void setInt(int index, int value) {
        ints[index] = value;
    }

    public float getFloat(int index) {
        return floats[index];
    }

    public void setFloat(int index, float value) {
        floats[index] = value;
    }

    public double getDouble(int index) {
        return doubles[index];
    }

    public void setDouble(int index, double value) {
        doubles[index] = value;
    }

    public boolean getBoolean(int index) {
        return booleans[index];
    }

    public void setBoolean(int index, boolean value) {
        booleans[index] = value;
    }
}
