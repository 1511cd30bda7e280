/*
 * Looks up the profile's textures through the loader's session service. When that returns none, it
 * fills in the profile's properties and asks again without requiring security, then queues a
 * SkinTextureTask on the game client that holds this task and the textures.
 */
package CysaRen;

import com.mojang.authlib.GameProfile;

import java.util.Map;

class ProfileFetchTask implements Runnable
{
    final GameProfile profile;
    final boolean requireSecure;
    final TextureListener callback;
    final SkinTextureLoader loader;

    ProfileFetchTask(SkinTextureLoader loader, GameProfile profile, boolean requireSecure, TextureListener callback)
    {
        this.loader = loader;
        this.profile = profile;
        this.requireSecure = requireSecure;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        Map textures = loader.sessionService.getTextures(profile, requireSecure);

        if (textures.isEmpty())
        {
            // The retry adds its textures to the first, empty map, so the queued task gets a
            // single map either way.
            GameProfile newProfile = loader.sessionService.fillProfileProperties(profile);
            textures.putAll(loader.sessionService.getTextures(newProfile, false));
        }

        GameClient.getTaskQueue().add(new SkinTextureTask(this, textures));
    }

}
