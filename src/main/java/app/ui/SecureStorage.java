/*
 * Builds four AES ciphers, CBC and ECB each for encryption and decryption, all keyed by setKey
 * from one string, and opens the named private preferences file. Any security or encoding failure
 * during construction is rethrown as CryptoException, so a constructed object always has
 * initialized set to true.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// Ciphers keyed from the SHA-256 hash of the given key, plus the preferences file they are used with.
public final class SecureStorage {

    public final Cipher cbcEncrypt;
    public final Cipher cbcDecrypt;
    public final Cipher ecbEncrypt;
    public final Cipher ecbDecrypt;
    public final SharedPreferences preferences;
    public final boolean initialized;

    public SecureStorage(Context context, String name, String key) throws CryptoException {
        try {
            cbcEncrypt = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cbcDecrypt = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ecbEncrypt = Cipher.getInstance("AES/ECB/PKCS5Padding");
            ecbDecrypt = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The ciphers have no key until this runs, so it must come before any use.
            setKey(key);
            // Mode 0 is Context.MODE_PRIVATE.
            preferences = context.getSharedPreferences(name, 0);
            initialized = true;
        }
        catch (GeneralSecurityException e) {
            throw new CryptoException(e);
        }
        catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Rekeys all four ciphers at once, so calling it again switches every cipher to the new key
     * together.
     */
    public final void setKey(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        // The IV is one cipher block long (16 bytes for AES), copied from the start of the fixed
        // string. Both CBC ciphers share it, so the encrypt and decrypt pair match.
        byte bytes[] = new byte[cbcEncrypt.getBlockSize()];
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, bytes, 0, cbcEncrypt.getBlockSize());
        IvParameterSpec ivSpec = new IvParameterSpec(bytes);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        // SHA-256 of the UTF-8 bytes of the key always yields 32 bytes, so the AES key has the
        // same length whatever the key string's length.
        bytes = digest.digest(key.getBytes("UTF-8"));
        SecretKeySpec keySpec = new SecretKeySpec(bytes, "AES/CBC/PKCS5Padding");
        // 1 and 2 are Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE; the ECB pair takes no IV.
        cbcEncrypt.init(1, keySpec, ivSpec);
        cbcDecrypt.init(2, keySpec, ivSpec);
        ecbEncrypt.init(1, keySpec);
        ecbDecrypt.init(2, keySpec);
    }
}
