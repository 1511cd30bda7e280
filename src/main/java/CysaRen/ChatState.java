package CysaRen;

/** Where the stream chat stands: set up and connected, or failed (or shut down). */
public enum ChatState {
    CONNECTED,
    FAILED;
}
