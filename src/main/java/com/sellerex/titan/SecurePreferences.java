/*
 * Keeps a SharedPreferences file in which every value is stored AES/CBC-encrypted and
 * Base64-encoded, and key names can be AES/ECB-encrypted as well. The constructor creates four
 * ciphers, has initKeys derive one AES key from a caller string, and opens the file. getString,
 * put and removeValue then share those ciphers and that file. Each of them first turns the
 * caller's key into its stored form when encrypted is set, then reads, writes or deletes. Cipher
 * and encoding failures are raised as the unchecked SecurePreferencesException.
 */
package com.sellerex.titan;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurePreferences
{
    /**
     * The value ciphers come as a pair, one for each direction, so each stays initialised in its
     * own mode and the pair can be reused for every entry.
     */
    public final Cipher encyptCbcCipher;
    public final Cipher dyptCbcCipher;
    /**
     * The key-name ciphers use ECB, which has no IV, so the same name always encrypts to the same
     * bytes. That is what lets getString and removeValue find the entry that put wrote.
     */
    public final Cipher encryptEcbCipher;
    public final Cipher dyptEcbCipher;

    public final SharedPreferences preferences;
    /**
     * When true, key names are stored in encrypted form. removeValue also tries the plain name
     * either way.
     */
    public final boolean encrypted;

    /**
     * The ciphers must exist before initKeys initialises them. If setup fails, the error is logged
     * through GameApp.debuggerException and rethrown unchecked, and no instance is created.
     */
    public SecurePreferences(Context context, String sharedPrefsFilename, String uniqueKey, boolean encryptKeys) throws SecurePreferencesException {
        try {
            encyptCbcCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            dyptCbcCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            encryptEcbCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            dyptEcbCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            initKeys(uniqueKey);
            preferences = context.getSharedPreferences(sharedPrefsFilename, Context.MODE_PRIVATE);
            encrypted = encryptKeys;
        } catch (GeneralSecurityException e) {
            GameApp.debuggerException(e);
            throw new SecurePreferencesException(e);
        } catch (UnsupportedEncodingException e) {
            GameApp.debuggerException(e);
            throw new SecurePreferencesException(e);
        }
    }

    /**
     * Builds a 32-byte AES key from the SHA-256 digest of uniqueKey's UTF-8 bytes. The IV is the
     * first block-size bytes (16 for AES) of a fixed string's default-charset bytes. Because of
     * this, the same uniqueKey rebuilds the same key and IV in every run, so values written
     * earlier can still be read.
     */
    public final void initKeys(String uniqueKey) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException
    {
        String data = "fldsjfodasjifudslfjdsaofshaufihadsf";

        byte[] iv = new byte[encyptCbcCipher.getBlockSize()];
        System.arraycopy(data.getBytes(), 0, iv, 0, encyptCbcCipher.getBlockSize());
        IvParameterSpec ivParamsSpec = new IvParameterSpec(iv);

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.reset();
        byte[] hash = md.digest(uniqueKey.getBytes("UTF-8"));
        SecretKeySpec key = new SecretKeySpec(hash, "AES/CBC/PKCS5Padding");

        // doFinal returns a cipher to its initialised state, so each later call starts again from
        // this same IV.
        encyptCbcCipher.init(Cipher.ENCRYPT_MODE, key, ivParamsSpec);
        dyptCbcCipher.init(Cipher.DECRYPT_MODE, key, ivParamsSpec);

        encryptEcbCipher.init(Cipher.ENCRYPT_MODE, key);
        dyptEcbCipher.init(Cipher.DECRYPT_MODE, key);
    }

    /**
     * Returns the decrypted value, or "" when the entry is absent or cannot be Base64-decoded,
     * decrypted or read as UTF-8. Failing to encrypt the key name is thrown, not swallowed.
     */
    public String getString(String key)
    {
        if (encrypted) {
            byte[] encryptedKey;
            try {
                byte[] keyBytes = key.getBytes("UTF-8");
                try {
                    encryptedKey = encryptEcbCipher.doFinal(keyBytes);
                } catch (Exception e) {
                    throw new SecurePreferencesException(e);
                }
            } catch (Exception e) {
                GameApp.debuggerException(e);
                throw new SecurePreferencesException(e);
            }
            // NO_WRAP keeps the encoded name on one line, and put and removeValue derive the name
            // the same way, so all three address the same entry.
            key = Base64.encodeToString(encryptedKey, Base64.NO_WRAP);
        }

        if (preferences.contains(key))
        {
            String enc = preferences.getString(key, "");
            String value = "";
            try {
                byte[] decoded = Base64.decode(enc, Base64.NO_WRAP);
                byte[] decrypted;
                try {
                    decrypted = dyptCbcCipher.doFinal(decoded);
                } catch (Exception e) {
                    throw new SecurePreferencesException(e);
                }
                value = new String(decrypted, "UTF-8");
            } catch (Exception e) {
                // just clear it
            }
            // An empty result means the entry could not be read or was stored empty. In either
            // case it is deleted, so a value that fails to decrypt is removed on this read and
            // returns "" from then on.
            if (value.isEmpty()) {
                preferences.edit().remove(key).apply();
            }

            return value;
        }

        return "";
    }

    /**
     * Stores the Base64 text of the value's AES/CBC encryption under the stored form of the key.
     * Writes go through apply, so they are queued and not yet on disk when put returns.
     */
    public void put(String key, String value)
    {
        if (encrypted) {
            byte[] encryptedKey;
            try {
                byte[] keyBytes = key.getBytes("UTF-8");
                try {
                    encryptedKey = encryptEcbCipher.doFinal(keyBytes);
                } catch (Exception e) {
                    throw new SecurePreferencesException(e);
                }
            } catch (Exception e) {
                GameApp.debuggerException(e);
                throw new SecurePreferencesException(e);
            }
            key = Base64.encodeToString(encryptedKey, Base64.NO_WRAP);
        }

        // A null or empty value deletes the entry instead of storing it, so put never writes an
        // empty string.
        if (value == null || value.isEmpty())
        {
            if (preferences.contains(key)) {
                preferences.edit().remove(key).apply();
            }
            return;
        }

        byte[] bytes;
        try {
            byte[] valueBytes = value.getBytes("UTF-8");
            try {
                bytes = encyptCbcCipher.doFinal(valueBytes);
            } catch (Exception e) {
                throw new SecurePreferencesException(e);
            }
        } catch (Exception e) {
            GameApp.debuggerException(e);
            throw new SecurePreferencesException(e);
        }

        String finalString = Base64.encodeToString(bytes, Base64.NO_WRAP);
        preferences.edit().putString(key, finalString).apply();
    }

    /**
     * Deletes the entry under the plain key and, when encrypted is set, also the entry under the
     * encrypted name. This clears data written with either setting.
     */
    public void removeValue(String key)
    {
        // This runs before the key is encrypted, so the plain-named entry is removed even if the
        // encryption below throws.
        if (preferences.contains(key)) {
            preferences.edit().remove(key).apply();
        }

        if (encrypted) {
            byte[] encryptedKey;
            try {
                byte[] keyBytes = key.getBytes("UTF-8");
                try {
                    encryptedKey = encryptEcbCipher.doFinal(keyBytes);
                } catch (Exception e) {
                    throw new SecurePreferencesException(e);
                }
            } catch (Exception e) {
                GameApp.debuggerException(e);
                throw new SecurePreferencesException(e);
            }
            key = Base64.encodeToString(encryptedKey, Base64.NO_WRAP);
        }

        if (preferences.contains(key)) {
            preferences.edit().remove(key).apply();
        }
    }

    /**
     * Unchecked wrapper for the cipher and encoding failures above.
     */
    public static class SecurePreferencesException extends RuntimeException {
        public SecurePreferencesException(Throwable e) {
            super(e);
        }
    }
}
