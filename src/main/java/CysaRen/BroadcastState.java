package CysaRen;

/** How the login stands for streaming: IDLE when the client was started without an access token, else LOGGED_IN. */
public enum BroadcastState {
    IDLE,
    LOGGED_IN;
}
