/*
 * Checks on its own thread whether the connecting player has joined through the session service,
 * then records the outcome on the owning LoginSession. It reads the owner's server id, shared
 * secret and server key pair, replaces owner.profile with the service's answer, and sets
 * owner.state to AUTHENTICATED only on success. Failures send a message to the client and log an
 * error, with all texts taken from the messages table built in the static initializer.
 */
package CysaRen;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;

import java.math.BigInteger;

class ServerJoinThread extends Thread {
   final LoginSession owner;
   private static final String[] messages;

   ServerJoinThread(LoginSession owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public void run() {
      try {
         // BigInteger reads the digest bytes as a signed two's-complement number, so the hex
         // string can begin with a minus sign and has no leading zeros.
         String hash = (new BigInteger(CryptoUtil.hashWithKeys(this.owner.serverId, this.owner.server.getKeyPair().getPublic(), this.owner.sharedSecret))).toString(16);
         // The name is captured first because owner.profile is overwritten below and may become
         // null.
         String userName = this.owner.profile.getName();

         try {
            // Only the name is sent; the service answers with a full profile or null when the join
            // is not confirmed.
            this.owner.profile = this.owner.server.getSessionService().hasJoinedServer(new GameProfile(null, userName), hash);
            if (this.owner.profile != null) {
               LoginSession.LOGGER.info(messages[0] + this.owner.profile.getName() + messages[5] + this.owner.profile.getId());
               this.owner.state = LoginState.AUTHENTICATED;
            } else {
               this.owner.sendMessage(messages[4]);
               LoginSession.LOGGER.error(messages[3] + userName + messages[1]);
            }

         } catch (AuthenticationUnavailableException e) {
            throw e;
         }
      } catch (AuthenticationUnavailableException e) {
         // Reached when the session service is unavailable; owner.state is left unchanged.
         this.owner.sendMessage(messages[2]);
         LoginSession.LOGGER.error(messages[6]);
      }
   }

   static {
      // XOR-decodes the message table
      String[] decoded = new String[7];
      String[] encoded = {"", "", "", "", "", "", ""};

      // Each character is XORed with one of five keys picked by its position modulo 5, and each
      // result is interned.
      for (int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         int position = 0;

         while (position < chars.length) {
            int key;
            switch (position % 5) {
            case 0:
               key = 100;
               break;
            case 1:
               key = 40;
               break;
            case 2:
               key = 120;
               break;
            case 3:
               key = 80;
               break;
            default:
               key = 66;
            }

            chars[position] = (char) (chars[position] ^ key);
            ++position;
         }

         decoded[index] = new String(chars).intern();
      }

      messages = decoded;
   }
}
