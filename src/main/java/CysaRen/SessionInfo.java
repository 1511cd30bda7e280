package CysaRen;

import com.mojang.authlib.GameProfile;

/** The login the client runs with, from the launch arguments: the name played as and the session (access token). */
public class SessionInfo {
   private final String username;
   private final String accessToken;

   public SessionInfo(String username, String accessToken) {
      this.username = username;
      this.accessToken = accessToken;
   }

   public String getName() {
      return this.username;
   }

   public String getAccessToken() {
      return this.accessToken;
   }

   /** IDLE when the client was started without an access token (none, or the start's "-"), else LOGGED_IN. */
   public BroadcastState getStatus() {
      return this.accessToken == null || this.accessToken.isEmpty() || this.accessToken.equals("-") ? BroadcastState.IDLE : BroadcastState.LOGGED_IN;
   }

   /** The profile of the player: the name, with the id the game makes from it. */
   public GameProfile getProfile() {
      return new GameProfile(Player.uuidFromProfile(new GameProfile(null, this.username)), this.username);
   }
}
