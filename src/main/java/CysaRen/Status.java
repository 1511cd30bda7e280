package CysaRen;

/** Where the stream chat's connection to a channel stands (mapped for switches in {@link EnumOrdinalMaps}). */
public enum Status {
    CONNECTING,
    CONNECTED,
    DISCONNECTED;
}
