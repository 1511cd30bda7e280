/*
 * Implements BroadcastController with no effect. Every command does nothing, and every query
 * reports false, zero, null, an empty array or the UNAVAILABLE state. The only state kept is the
 * Throwable passed in, which getError returns.
 */
package CysaRen;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.chat.ChatUserInfo;

public class NullBroadcastListener implements BroadcastController {
	/**
	 * The failure given to the constructor. Only getError reads it.
	 */
	private final Throwable error;

	public NullBroadcastListener(Throwable e) {
		this.error = e;
	}

	@Override
	public void start() {

	}

	@Override
	public void stop() {

	}

	@Override
	public void pause() {

	}

	@Override
	public boolean isStreaming() {
		return false;
	}

	@Override
	public boolean isPaused() {
		return false;
	}

	@Override
	public boolean isConnected() {
		return false;
	}

	@Override
	public void submitFrame(ExtraProperties extraProperties, long duration) {

	}

	@Override
	public void submitFrameRange(ExtraProperties extraProperties, long from, long to) {

	}

	@Override
	public boolean isAudioEnabled() {
		return false;
	}

	@Override
	public void reset() {

	}

	@Override
	public void flush() {

	}

	@Override
	public void connect() {

	}

	@Override
	public void disconnect() {

	}

	@Override
	public void startPreview() {

	}

	@Override
	public void stopPreview() {

	}

	@Override
	public IngestServer[] getIngestServers() {
		// An empty array rather than null, so a caller that loops over the result runs zero times.
		return new IngestServer[0];
	}

	@Override
	public void refresh() {

	}

	@Override
	public ChatChannel getChatChannel() {
		// Null, so a caller must check the result before using it.
		return null;
	}

	@Override
	public boolean isLive() {
		return false;
	}

	@Override
	public int getViewerCount() {
		return 0;
	}

	@Override
	public boolean isRecording() {
		return false;
	}

	@Override
	public String getStreamTitle() {
		return null;
	}

	@Override
	public ChatUserInfo getChatUser(String username) {
		// Null for any username, including ones that would otherwise exist.
		return null;
	}

	@Override
	public void setStreamTitle(String s) {

	}

	@Override
	public boolean isOnline() {
		return false;
	}

	@Override
	public ErrorCode getLastError() {
		return null;
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void setMuted(boolean state) {

	}

	@Override
	public boolean isPrivate() {
		return false;
	}

	@Override
	public StreamFailure getState() {
		// The one query that returns a named state rather than false, zero or null.
		return StreamFailure.UNAVAILABLE;
	}

	public Throwable getError() {
		return this.error;
	}
}
