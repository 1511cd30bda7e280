/*
 * Carries a handshake reply holding a secret key and a verify token, each encrypted with a public
 * key. The public-key constructor builds it for sending, while the no-argument one starts with
 * empty arrays for readData to fill. The getters decrypt with the matching private key. writeData
 * and readData must keep the same field order, secret first, or the two arrays swap on the wire.
 */
package CysaRen;

import io.netty.buffer.ByteBuf;

import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.SecretKey;

public class EncryptionResponsePacket extends Packet {
   private byte[] encryptedSecret;
   private byte[] encryptedVerifyToken;

   public EncryptionResponsePacket() {
      this.encryptedSecret = new byte[0];
      this.encryptedVerifyToken = new byte[0];
   }

   public EncryptionResponsePacket(SecretKey secretkey, PublicKey publickey, byte[] verifyToken) {
      this.encryptedSecret = CryptoUtil.encrypt(publickey, secretkey.getEncoded());
      this.encryptedVerifyToken = CryptoUtil.encrypt(publickey, verifyToken);
   }

   @Override
   public void readData(PacketBuffer buffer) {
      this.encryptedSecret = readLengthPrefixed((ByteBuf)buffer);
      this.encryptedVerifyToken = readLengthPrefixed((ByteBuf)buffer);
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      writeLengthPrefixed(buffer, this.encryptedSecret);
      writeLengthPrefixed(buffer, this.encryptedVerifyToken);
   }

   public void processPacket(PacketListener handler) {
      handler.visit(this);
   }

   public SecretKey getSecretKey(PrivateKey privatekey) {
      return CryptoUtil.decryptSecretKey(privatekey, this.encryptedSecret);
   }

   public byte[] getVerifyToken(PrivateKey privatekey) {
      // A null private key returns the token bytes still encrypted instead of decrypting them.
      return privatekey == null ? this.encryptedVerifyToken : CryptoUtil.decrypt(privatekey, this.encryptedVerifyToken);
   }

   @Override
   public void handle(WorldEventListener listener) {
      // The listener must also be a PacketListener or the cast throws ClassCastException;
      // processPacket then dispatches back to the handler's visit overload for this packet.
      this.processPacket((PacketListener)listener);
   }
}
