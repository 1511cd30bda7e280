package CysaRen;

/**
 * Why streaming can't be used, as the stream error screen ({@link ErrorScreen}) tells it: the text it shows and,
 * for the reasons that have a page of help, the label of the button that opens it.
 */
public enum StreamErrorReason {
    GL_CAPABILITIES("The graphics card lacks what streaming needs:", null),
    MATCHED_LOAD_ERROR("The streaming library was not found.", "Help"),
    LOAD_ERROR("The streaming library could not be loaded.", "Help"),
    OS_TOO_OLD("This version of the operating system is too old to stream.", "Help"),
    UNSUPPORTED_SYSTEM("Streaming is not supported on this system.", "Help"),
    NETWORK_ERROR("Streaming could not be set up.", null),
    STREAM_IDLE("Log in with an account to stream.", "Help"),
    SERVER_ERROR("No streaming account is linked to this login.", "Help"),
    STATE_ERROR("Streaming is not available.", "Help"),
    CONNECTION_ERROR("Streaming is not ready yet.", null),
    ERROR_CODE("Streaming failed:", null),
    UNKNOWN("Streaming can't be used.", null);

    private final ChatComponent details;
    private final ChatComponent button;

    StreamErrorReason(String details, String button) {
        this.details = new ChatComponentText(details);
        this.button = button == null ? null : new ChatComponentText(button);
    }

    public ChatComponent getDetailsComponent() {
        return this.details;
    }

    public ChatComponent getButtonComponent() {
        return this.button;
    }
}
