/*
 * Server-side handler that drives one client through login. A GameProfilePacket in HELLO stores
 * the profile and either sends an encryption request (KEY_SENT) or goes straight to AUTHENTICATED.
 * An EncryptionResponsePacket in KEY_SENT checks the verify token, enables encryption and starts a
 * ServerJoinThread. onTick calls authenticate while the state is AUTHENTICATED, which asks the
 * player list for permission, sends the login packet and hands the connection to the player list;
 * a tick counter sends a disconnect message once it reaches 600.
 */
package CysaRen;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKey;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoginSession implements PacketListener {
   /**
    * Shared by all sessions; gives each join thread a distinct numeric name suffix.
    */
   private static final AtomicInteger idCounter = new AtomicInteger(0);
   static final Logger LOGGER = LogManager.getLogger();
   private static final Random RANDOM = new SecureRandom();
   /**
    * Four random bytes filled in the constructor; the client sends them back encrypted, and
    * visit(EncryptionResponsePacket) compares them to reject a mismatched key exchange.
    */
   private final byte[] verifyToken = new byte[4];
   final MinecraftServer server;
   public final NetworkConnection connection;
   LoginState state;
   private int tickCounter;
   GameProfile profile;
   String serverId;
   SecretKey sharedSecret;
   private static final String[] lookupStrings;


   public LoginSession(MinecraftServer server, NetworkConnection connection) {
      this.state = LoginState.HELLO;
      // serverId starts empty and is sent unchanged in the encryption request.
      this.serverId = "";
      this.server = server;
      this.connection = connection;
      RANDOM.nextBytes(this.verifyToken);
   }

   @Override
   public void onTick() {
      if(this.state == LoginState.AUTHENTICATED) {
         this.authenticate();
      }

      // The post-increment fires when the counter was 600 before this call, which is the 601st
      // tick; the counter keeps rising, so this happens only on that tick.
      if(this.tickCounter++ == 600) {
         this.sendMessage(lookupStrings[11]);
      }

   }

   /**
    * Sends a HolderSlot packet carrying the reason, then disconnects with the same component;
    * failures are logged, not thrown.
    */
   public void sendMessage(String reason) {
      try {
         LOGGER.info(lookupStrings[7] + this.describe() + lookupStrings[5] + reason);
         ChatComponentText component = new ChatComponentText(reason);
         this.connection.sendPacket(new HolderSlot(component));
         this.connection.disconnect(component);
      } catch (Exception e) {
         LOGGER.error(lookupStrings[6], e);
      }
   }

   public void authenticate() {
      if(!this.profile.isComplete()) {
         // A profile without a full identity gets a name-based UUID built from a table prefix plus
         // the player name in UTF-8, so the same name always maps to the same UUID.
         UUID uuid = UUID.nameUUIDFromBytes((lookupStrings[0] + this.profile.getName()).getBytes(Charsets.UTF_8));
         this.profile = new GameProfile(uuid, this.profile.getName());
      }

      // canLogin returns null when the player may join; any other value is a refusal reason sent
      // to the client.
      String reason = this.server.getPlayerList().canLogin(this.connection.getRemoteAddress(), this.profile);
      if(reason != null) {
         this.sendMessage(reason);
         if(Config.debugFlag == 0) {
            return;
         }
      }

      // Leaving AUTHENTICATED here stops onTick from calling authenticate again.
      this.state = LoginState.AUTHENTICATING;
      this.connection.sendPacket(new LoginRequestPacket(this.profile));
      this.server.getPlayerList().login(this.connection, this.server.getPlayerList().createPlayer(this.profile));
   }

   @Override
   public void onChatComponent(ChatComponent component) {
      LOGGER.info(this.describe() + lookupStrings[2] + component.getText());
   }

   public String describe() {
      // Before a profile arrives, only the remote address is shown.
      return this.profile != null?this.profile.toString() + lookupStrings[12] + this.connection.getRemoteAddress().toString() + "":String.valueOf(this.connection.getRemoteAddress());
   }

   @Override
   public void onEventPair(ConnectionInfo previous, ConnectionInfo next) {
      // A protocol switch is allowed only while AUTHENTICATING or HELLO, and only into PLAY or
      // LOGIN; otherwise validState throws IllegalStateException.
      boolean valid = this.state == LoginState.AUTHENTICATING || this.state == LoginState.HELLO;
      Validate.validState(valid, lookupStrings[3], new Object[0]);
      valid = next == ConnectionInfo.PLAY || next == ConnectionInfo.LOGIN;
      Validate.validState(valid, lookupStrings[4] + next, new Object[0]);
   }

   @Override
   public void visit(GameProfilePacket packet) {
      Validate.validState(this.state == LoginState.HELLO, lookupStrings[1], new Object[0]);
      this.profile = packet.getProfile();
      // Encryption is requested only when isSpawnAnimals is true and the connection is not a local
      // channel; otherwise the session goes straight to AUTHENTICATED.
      if(this.server.isSpawnAnimals() && !this.connection.isLocalChannel()) {
         this.state = LoginState.KEY_SENT;
         this.connection.sendPacket(new EncryptionRequest(this.serverId, this.server.getKeyPair().getPublic(), this.verifyToken));
         if(Config.debugFlag == 0) {
            return;
         }
      }

      this.state = LoginState.AUTHENTICATED;
   }

   @Override
   public void visit(EncryptionResponsePacket packet) {
      Validate.validState(this.state == LoginState.KEY_SENT, lookupStrings[9], new Object[0]);
      PrivateKey privateKey = this.server.getKeyPair().getPrivate();
      // The returned token is decrypted with the server's private key, and a mismatch throws
      // before any secret is stored.
      if(!Arrays.equals(this.verifyToken, packet.getVerifyToken(privateKey))) {
         throw new IllegalStateException(lookupStrings[8]);
      } else {
         this.sharedSecret = packet.getSecretKey(privateKey);
         this.state = LoginState.ENCRYPTED;
         // Encryption is switched on with the decrypted secret before the ServerJoinThread starts
         // with a name ending in the next counter value.
         this.connection.enableEncryption(this.sharedSecret);
         (new ServerJoinThread(this, lookupStrings[10] + idCounter.incrementAndGet())).start();
      }
   }

   static {
      // Decode the XOR-encoded string table.
      String[] strings = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
      for(int index = 0; index < strings.length; ++index) {
         char[] chars = strings[index].toCharArray();
         for(int pos = 0; pos < chars.length; ++pos) {
            int key;
            switch(pos % 5) {
            case 0:
               key = 77;
               break;
            case 1:
               key = 80;
               break;
            case 2:
               key = 107;
               break;
            case 3:
               key = 5;
               break;
            default:
               key = 51;
            }
            chars[pos] = (char)(chars[pos] ^ key);
         }
         strings[index] = (new String(chars)).intern();
      }
      lookupStrings = strings;
   }
}
