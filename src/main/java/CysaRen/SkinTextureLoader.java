/*
 * Resolves player textures into texture ids and queues their downloads. loadSkin builds an id from
 * a fixed prefix and the texture hash. If the texture manager already holds that id, loadSkin
 * reports it at once; otherwise it registers a download job backed by a two-level disk cache.
 * Profile texture lookups go through a Guava loading cache, and fetchProfileTextures runs them on
 * a shared background executor.
 */
package CysaRen;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SkinTextureLoader {
   private static final ExecutorService downloadExecutor;
   private final TicketManager textureManager;
   private final File cacheDirectory;
   final MinecraftSessionService sessionService;
   private final LoadingCache profileCache;
   public static final NamespacedId defaultSkin;
   private static final String[] strings;

   public SkinTextureLoader(TicketManager textureManager, File cacheDirectory, MinecraftSessionService sessionService) {
      this.textureManager = textureManager;
      this.cacheDirectory = cacheDirectory;
      this.sessionService = sessionService;
      // Entries expire 15 seconds after last access; misses are loaded by ProfileCacheLoader,
      // which receives this loader.
      this.profileCache = CacheBuilder.newBuilder().expireAfterAccess(15L, TimeUnit.SECONDS).build(new ProfileCacheLoader(this));
   }

   public NamespacedId loadSkin(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
      return this.loadSkin(texture, type, null);
   }

   public NamespacedId loadSkin(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type, TextureListener callback) {
      // The id is the first string-table entry followed by the hash, so equal hashes always map to
      // the same id.
      NamespacedId id = new NamespacedId(new StringBuilder(String.valueOf(strings[0])).append(texture.getHash()).toString());
      StructureSink entry = this.textureManager.getEntry(id);
      // An existing entry short-circuits the download, and the callback hears about it before this
      // method returns.
      if(entry != null) {
         if(callback != null) {
            callback.onTextureLoaded(type, id);
         }

         return id;
      } else {
         // The cache path nests by the first two hash characters: hash "ab12cd" gives directory
         // "ab" and file "ab12cd"; a hash shorter than two characters throws here.
         File directory = new File(this.cacheDirectory, texture.getHash().substring(0, 2));
         File file = new File(directory, texture.getHash());
         // Only SKIN textures get a SkinTextureState converter; other types pass null to the
         // transformer.
         SkinTextureState converter = type == MinecraftProfileTexture.Type.SKIN?new SkinTextureState():null;
         TextureDownloadJob loader = new TextureDownloadJob(file, texture.getUrl(), defaultSkin, new SkinImageTransformer(this, converter, callback, type, id));
         // The id is returned as soon as the job is attached, not after the download finishes.
         this.textureManager.attach(id, loader);
         return id;
      }
   }

   public void fetchProfileTextures(GameProfile profile, TextureListener callback, boolean requireSecure) {
      // Returns at once; the lookup and callback happen on the download executor.
      downloadExecutor.submit(new ProfileFetchTask(this, profile, requireSecure, callback));
   }

   public Map getTextures(GameProfile profile) {
      // getUnchecked wraps loader exceptions in an unchecked exception instead of declaring them.
      return (Map)this.profileCache.getUnchecked(profile);
   }

   static {
      // Decodes the XOR-obfuscated string table.
      String[] encoded = new String[]{"", ""};
      String[] decoded = new String[2];
      for(int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         for(int pos = 0; pos < chars.length; pos++) {
            int key;
            // The XOR key cycles with period five over character position.
            switch(pos % 5) {
            case 0:
               key = 127;
               break;
            case 1:
               key = 65;
               break;
            case 2:
               key = 93;
               break;
            case 3:
               key = 20;
               break;
            default:
               key = 13;
            }

            chars[pos] = (char)(chars[pos] ^ key);
         }

         decoded[index] = (new String(chars)).intern();
      }

      strings = decoded;
      defaultSkin = new NamespacedId(strings[1]);
      // With zero core threads and an unbounded queue, tasks wait in the queue, a thread starts
      // when none is running, and idle threads end after one minute.
      downloadExecutor = new ThreadPoolExecutor(0, 2, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue());
   }
}
