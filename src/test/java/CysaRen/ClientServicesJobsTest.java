package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Audit of the client services: pack metadata and the client player's skin and cape. */
public class ClientServicesJobsTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private GameClient client(String name) {
      return new GameClient(name, "-", folder.getRoot(), 854, 480, false);
   }

   @Test
   public void packMetadataIsReadWithTheClientsLoader() {
      // every section name is a hidden string, so the section and its fields all stand under the empty name
      String meta = "{\"\": {\"\": 3}}";
      BiomeEntry pack = (BiomeEntry) FileResourcePack.parseDefinition(this.client("player").getAssetContext().entryReader,
            new ByteArrayInputStream(meta.getBytes(StandardCharsets.UTF_8)), new TaggedStackSerializer().getTypeName());
      assertEquals(3, pack.getWeight());
      assertEquals("3", pack.getBiome().getText());
   }

   @Test
   public void aDownloadedSkinOrCapeBecomesTheClientPlayersOwn() {
      RemotePlayer player = new RemotePlayer(new TestWorld(), new GameProfile(UUID.randomUUID(), ""));
      NamespacedId cape = new NamespacedId("test", "cape");
      new TextureDownloadJob(null, "cape", cape, new SkinImageTransformer(null, null, player, MinecraftProfileTexture.Type.CAPE, cape))
            .setImage(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB));
      assertTrue(player.hasCape());
      assertEquals(cape, player.getCapeLocation());
      assertFalse(player.hasSkin());

      NamespacedId skin = new NamespacedId("test", "skin");
      new TextureDownloadJob(null, "skin", skin, new SkinImageTransformer(null, null, player, MinecraftProfileTexture.Type.SKIN, skin))
            .setImage(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB));
      assertEquals(skin, player.getSkinLocation());
      assertEquals(cape, player.getCapeLocation());
   }
}
