package CysaRen;

/**
 * Why the broadcast controller cannot stream; {@link NullBroadcastListener} reports streaming as unavailable.
 */
public enum StreamFailure {
    UNAVAILABLE;
}
