/*
 * A Guava cache loader: on a miss, load casts the key to a GameProfile and returns the texture map
 * from the outer loader's session service.
 */
package CysaRen;

import com.google.common.cache.CacheLoader;
import com.mojang.authlib.GameProfile;

import java.util.Map;

class ProfileCacheLoader extends CacheLoader {
   final SkinTextureLoader outer;

   ProfileCacheLoader(SkinTextureLoader outer) {
      this.outer = outer;
   }

   public Map fetchTextures(GameProfile profile) {
      return this.outer.sessionService.getTextures(profile, false);
   }

   public Object load(Object key) {
      return this.fetchTextures((GameProfile)key);
   }
}
