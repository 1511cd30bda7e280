package CysaRen;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

// Keeps the profile a name lookup found in the first slot of the array it is given.
final class ProfileResultCollector implements ProfileLookupCallback {
   final GameProfile[] result;

   ProfileResultCollector(GameProfile[] result) {
      this.result = result;
   }

   @Override
   public void onProfileLookupSucceeded(GameProfile profile) {
      this.result[0] = profile;
   }

   @Override
   public void onProfileLookupFailed(GameProfile profile, Exception exception) {
      this.result[0] = null;
   }
}
