package CysaRen;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil
{
    private static final String CRYPTO_NAMES[] = {
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode("")
    };
	
/**
     * Generates a new 128-bit secret key.
     * @return a secret key.
     */
    public static SecretKey generateSecretKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(CRYPTO_NAMES[1]);
            keyGenerator.init(128);
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            throw new Error(e);
        }
    }
	
	/**
     * Generates a new 1024-bit key pair.
     * @return a key pair, or null if the algorithm is unavailable.
     */
    public static KeyPair generateKeyPair() {
        try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance(CRYPTO_NAMES[6]);
			generator.initialize(1024);
			return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			System.err.println(CRYPTO_NAMES[8]);
			return null;
        }
    }
	
	/**
     * Hashes the encoded id together with the shared secret and the public key.
     */
    public static byte[] hashWithKeys(String serverId, PublicKey publicKey, SecretKey sharedSecret) {
        try {
			return digest(CRYPTO_NAMES[3], serverId.getBytes(CRYPTO_NAMES[2]), sharedSecret.getEncoded(), publicKey.getEncoded());
        } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
        }
    }

    private static byte[] digest(String algorithm, byte[]... input) {
        try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			for (byte[] bytes : input) {
			digest.update(bytes);                
			}
			return digest.digest();
        } catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
        }
    }

    /**
     * Parses an X.509-encoded public key.
     * @param keyBytes
     * @return a PublicKey object, or null if it cannot be parsed.
     */
    public static PublicKey parsePublicKey(byte[] keyBytes) {
        try {
			X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
			return KeyFactory.getInstance(CRYPTO_NAMES[6]).generatePublic(spec);
        } catch (final NoSuchAlgorithmException | InvalidKeySpecException ignored) {
			System.err.println(CRYPTO_NAMES[5]);
			return null;
        }
    }
	
	
	/**
     * Decrypts a secret key from a byte array.
     * @param key the private key used for decryption
     * @param keyBytes
     * @return a SecretKeySpec object.
     */
	
	public static SecretKey decryptSecretKey(PrivateKey key, byte[] keyBytes) {
        return new SecretKeySpec(decrypt(key, keyBytes), CRYPTO_NAMES[1]);
    }
	
	/**
     * Encrypts given data with a key.
     * @param key the type of key dictates the encryption algorithm.
     * @param data some data
     * @return the encrypted data
     */
    public static byte[] encrypt(Key key, byte[] data) {
        return crypt(Cipher.ENCRYPT_MODE, key, data);
    }

    /**
     * Decrypts given data with a key.
     * @param key the type of key dictates the decryption algorithm.
     * @param data some data
     * @return the decrypted data
     */
    public static byte[] decrypt(Key key, byte[] data) {
        return crypt(Cipher.DECRYPT_MODE, key, data);
    }
	
	private static byte[] crypt(int mode, Key key, byte[] data) {
        try {
			Cipher cipher = createCipher(mode, key.getAlgorithm(), key);
			return cipher.doFinal(data);
        } catch (IllegalBlockSizeException e) {
			e.printStackTrace();
        } catch (BadPaddingException e) {
			e.printStackTrace();
        }
        System.err.println(CRYPTO_NAMES[7]);
        return null;
    }
	
	private static Cipher createCipher(int mode, String algorithm, Key key) {
        try {
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(mode, key);
			return cipher;
        } catch (InvalidKeyException e) {
			e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
        } catch (NoSuchPaddingException e) {
			e.printStackTrace();
        }
        System.err.println(CRYPTO_NAMES[4]);
        return null;
    }
	
	/**
     * Creates a cipher that uses the key's own bytes as its IV.
     * @param opMode Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE
     * @param key the shared secret key
     * @return Cipher in the specified mode
     */
    public static Cipher createIvCipher(int opMode, Key key) {
        try {
			Cipher cipher = Cipher.getInstance(CRYPTO_NAMES[0]);
			cipher.init(opMode, key, new IvParameterSpec(key.getEncoded()));
			return cipher;
        } catch (GeneralSecurityException exception) {
			throw new RuntimeException(exception);
        }
    }

	/**
	 * Undoes the XOR applied to the stored strings.
	 */
	private static String decode(String s)
    {
        char[] chars = s.toCharArray();

        for (int token = 0; token < chars.length; ++token)
        {
            int key;

            switch (token % 5)
            {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 53;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 113;
                    break;
                default:
                    key = 62;
            }

            chars[token] = (char)(chars[token] ^ key);
        }

        return new String(chars).intern();
    }
}
