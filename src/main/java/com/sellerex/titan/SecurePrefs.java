/*
 * Stores string values in a private SharedPreferences file, with names and values both encrypted
 * under an AES key taken from the SHA-256 digest of secureKey. Names use ECB, so a given name
 * always maps to the same stored name, which lookups depend on. Values use CBC with a fresh random
 * IV kept in front of the ciphertext. The four Cipher objects are fields shared across calls, and
 * putValue and getValue re-initialize the CBC pair right before each use. A value that fails to
 * decrypt reads as empty and is deleted.
 */
package com.sellerex.titan;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecurePrefs {
    private static final String CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String ECB_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    /**
     * Only the first block-size bytes of this string are used, as the CBC IV of values stored
     * before each value got a random IV of its own; it must be at least one block long or the copy
     * below throws.
     */
    private static final String IV = "fldsjfodasjifudslfjdsaofshaufihadsf";

    private final boolean keysEncrypted;
    private final Cipher cbcEncryptCipher;
    private final Cipher cbcDecryptCipher;
    private final Cipher ecbEncryptCipher;
    private final Cipher ecbDecryptCipher;
    private final SecretKeySpec key;
    private final IvParameterSpec fixedIv;
    private final SecureRandom random = new SecureRandom();

    private final SharedPreferences prefs;

    public SecurePrefs(final Context context, final String name, final String secureKey, boolean encryptKeys) {
        try {
            cbcEncryptCipher = Cipher.getInstance(CBC_TRANSFORMATION);
            cbcDecryptCipher = Cipher.getInstance(CBC_TRANSFORMATION);
            ecbEncryptCipher = Cipher.getInstance(ECB_TRANSFORMATION);
            ecbDecryptCipher = Cipher.getInstance(ECB_TRANSFORMATION);
            byte[] ivb = new byte[cbcEncryptCipher.getBlockSize()];
            System.arraycopy(IV.getBytes(), 0, ivb, 0, cbcEncryptCipher.getBlockSize());
            fixedIv = new IvParameterSpec(ivb);

            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.reset();
            // A SHA-256 digest is 32 bytes, so the cipher runs as AES-256 whatever the length of
            // secureKey.
            byte[] bytes = digest.digest(secureKey.getBytes("UTF-8"));
            key = new SecretKeySpec(bytes, CBC_TRANSFORMATION);
            cbcEncryptCipher.init(Cipher.ENCRYPT_MODE, key, fixedIv);
            cbcDecryptCipher.init(Cipher.DECRYPT_MODE, key, fixedIv);
            ecbEncryptCipher.init(Cipher.ENCRYPT_MODE, key);
            ecbDecryptCipher.init(Cipher.DECRYPT_MODE, key);

            this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            // key names are always stored encrypted, whatever encryptKeys says
            this.keysEncrypted = true;
        } catch (GeneralSecurityException e) {
            // Both failure types are reported and then rethrown unchecked, so a failed
            // construction leaves no usable instance.
            GameApp.debuggerException(e);
            throw new CryptoException(e);
        } catch (UnsupportedEncodingException e) {
            GameApp.debuggerException(e);
            throw new CryptoException(e);
        }
    }

    /**
     * Encrypts the UTF-8 bytes of plainText and returns standard Base64 with no line breaks; a
     * cipher failure propagates as CryptoException.
     */
    private static String encryptToBase64(final String plainText, final Cipher cipher) {
        final byte[] bytes;
        try {
            bytes = doCipher(cipher, plainText.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            GameApp.debuggerException(e);
            throw new CryptoException(e);
        }

        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * doFinal also resets the cipher to its initialized state, which lets the ECB ciphers be
     * reused without calling init again.
     */
    private static byte[] doCipher(final Cipher cipher,final byte[] bytes) {
        try {
            return cipher.doFinal(bytes);
        } catch (final Exception e) {
            GameApp.debuggerException(e);
            throw new CryptoException(e);
        }
    }

    /**
     * Unlike encryption, a failed decrypt, such as one with the wrong key or damaged padding,
     * becomes an empty string instead of an exception.
     */
    private static String decryptFromBase64(final String encryptedBase64,final Cipher cipher) {
        final byte[] encBytes;
        final byte[] decryptedBytes;
        encBytes = Base64.decode(encryptedBase64, Base64.NO_WRAP);
        try {
            decryptedBytes = doCipher(cipher, encBytes);
        } catch (CryptoException cryptoException) {
            GameApp.debuggerException(cryptoException);
            return "";
        }

        String decrypted;
        try {
            decrypted = new String(decryptedBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            GameApp.debuggerException(e);
            decrypted = "";
        }
        return decrypted;
    }

    /**
     * Required before each CBC use because the key stays fixed while the IV changes for every
     * value; a GeneralSecurityException becomes CryptoException.
     */
    private void initCbc(final Cipher cipher, final int mode, final IvParameterSpec iv) {
        try {
            cipher.init(mode, key, iv);
        } catch (GeneralSecurityException e) {
            GameApp.debuggerException(e);
            throw new CryptoException(e);
        }
    }

    /**
     * Because keysEncrypted is always true, this returns the Base64 ECB encryption of the name,
     * and equal names give equal results.
     */
    private String encryptKey(final String key) {
        if(this.keysEncrypted) {
            return encryptToBase64(key, ecbEncryptCipher);
        } else {
            return key;
        }
    }

    public final void removeValue(final String key) {
        // attempt to remove both locations
        final String encryptedKey = encryptKey(key);
        if(prefs.contains(key)) {
            prefs.edit().remove(key).apply();
        }

        if(prefs.contains(encryptedKey)) {
            prefs.edit().remove(encryptedKey).apply();
        }
    }

    public final void putValue(final String key, final String value) {
        String encryptedKey = encryptKey(key);
        if(value == null || value.isEmpty()) {
            // null values and empty strings remove the entry instead of being stored
            if(prefs.contains(encryptedKey)) {
                prefs.edit().remove(encryptedKey).apply();
            }
            return;
        }
        // Each value gets a random IV, stored before it and a colon, so equal values differ.
        final byte[] iv = new byte[cbcEncryptCipher.getBlockSize()];
        random.nextBytes(iv);
        initCbc(cbcEncryptCipher, Cipher.ENCRYPT_MODE, new IvParameterSpec(iv));
        // With AES's 16-byte block, the IV encodes to 24 Base64 characters, and a 2-byte value
        // pads to one 16-byte block, also 24 characters, so the stored string is 49 characters
        // long.
        String encryptedValue = Base64.encodeToString(iv, Base64.NO_WRAP) + ":" + encryptToBase64(value,cbcEncryptCipher);

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(encryptedKey, encryptedValue).apply();
    }

    public final String getValue(final String key) {
        String encryptedKey = encryptKey(key);
        if(prefs.contains(encryptedKey)) {
            String stored = prefs.getString(encryptedKey,"");
            // A value with no IV of its own was stored with the fixed one.
            int sep = stored.indexOf(':');
            initCbc(cbcDecryptCipher, Cipher.DECRYPT_MODE, sep < 0 ? fixedIv : new IvParameterSpec(Base64.decode(stored.substring(0, sep), Base64.NO_WRAP)));
            String out = decryptFromBase64(stored.substring(sep + 1),cbcDecryptCipher);
            // putValue never stores an empty value, so an empty result can only mean decryption
            // failed; the entry is deleted and later reads return "" at once.
            if(out.isEmpty()) {
                // invalid
                prefs.edit().remove(encryptedKey).apply();
                return "";
            } else {
                return out;
            }
        } else {
            // A missing entry also reads as "", so callers cannot tell a missing value from a
            // failed one.
            return "";
        }
    }
}
