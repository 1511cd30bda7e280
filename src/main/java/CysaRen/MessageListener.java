package CysaRen;

/**
 * Receives the messages of a {@link app.log.MessageBroadcaster}.
 */
public interface MessageListener {
	void onMessage(String message);
}
