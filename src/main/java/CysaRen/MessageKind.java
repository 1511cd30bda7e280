package CysaRen;

/** The kinds of line the stream chat receives (mapped for switches in {@link EnumOrdinalMaps}). */
public enum MessageKind {
    NORMAL,
    ACTION,
    NOTICE,
    WHISPER,
    SYSTEM;
}
