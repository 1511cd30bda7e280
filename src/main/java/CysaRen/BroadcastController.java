/*
 * Declares the controls and queries a broadcasting backend exposes: start, stop, pause, connect,
 * disconnect and preview, frame submission, state and error reporting, ingest server listing, chat
 * access, stream title and mute.
 */
package CysaRen;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.chat.ChatUserInfo;

public interface BroadcastController {

   void start();

   void stop();

   void pause();

   boolean isStreaming();

   boolean isPaused();

   boolean isConnected();

   void submitFrame(ExtraProperties component, long time);

   /**
    * Takes a start and an end time, where submitFrame takes a single time.
    */
   void submitFrameRange(ExtraProperties component, long start, long end);

   boolean isAudioEnabled();

   void reset();

   void flush();

   void connect();

   void disconnect();

   void startPreview();

   void stopPreview();

   IngestServer[] getIngestServers();

   void refresh();

   ChatChannel getChatChannel();

   boolean isLive();

   int getViewerCount();

   boolean isRecording();

   String getStreamTitle();

   ChatUserInfo getChatUser(String name);

   void setStreamTitle(String title);

   boolean isOnline();

   ErrorCode getLastError();

   boolean isReady();

   void setMuted(boolean muted);

   boolean isPrivate();

   /**
    * Reports state as a StreamFailure value, apart from getLastError, which gives an ErrorCode.
    */
   StreamFailure getState();
}
