package CysaRen;

/** The case numbers of the stream error screen's switches over the error reasons, systems and stream states. */
class SwitchMaps {
    static final int[] actionKindMap = new int[StreamErrorReason.values().length];
    static final int[] osTypeMap = new int[ChestType.values().length];
    static final int[] stateMap = new int[StreamFailure.values().length];

    static {
        actionKindMap[StreamErrorReason.MATCHED_LOAD_ERROR.ordinal()] = 1;
        actionKindMap[StreamErrorReason.LOAD_ERROR.ordinal()] = 2;
        actionKindMap[StreamErrorReason.OS_TOO_OLD.ordinal()] = 3;
        actionKindMap[StreamErrorReason.UNSUPPORTED_SYSTEM.ordinal()] = 4;
        actionKindMap[StreamErrorReason.STREAM_IDLE.ordinal()] = 5;
        actionKindMap[StreamErrorReason.SERVER_ERROR.ordinal()] = 6;
        actionKindMap[StreamErrorReason.STATE_ERROR.ordinal()] = 7;
        osTypeMap[ChestType.WINDOWS.ordinal()] = 1;
        osTypeMap[ChestType.MACOS.ordinal()] = 2;
        stateMap[StreamFailure.UNAVAILABLE.ordinal()] = 1;
    }
}
