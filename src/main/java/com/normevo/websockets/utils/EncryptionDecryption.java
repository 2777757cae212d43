/*
 * Turns strings into Triple DES ciphertext carried as Base64 text and back, with the key also
 * given as Base64. encrypt and decrypt each build a fresh Cipher from ALGO and a key from
 * getSecreteKey, sharing no state. On any exception they call Utils.log and return the input
 * unchanged.
 */
package com.normevo.websockets.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionDecryption {
    public static String ALGO = "DESede/ECB/PKCS7Padding";

    public EncryptionDecryption() {
    }

    public static String decrypt(String data, String fkey) {
        try {
            // Input must be Base64 of whole cipher blocks; otherwise an exception returns data as
            // given.
            byte[] encryptedBytes = Base64.decode(data.getBytes(), Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(ALGO);
            cipher.init(Cipher.DECRYPT_MODE, getSecreteKey(fkey));
            byte[] decValue = cipher.doFinal(encryptedBytes);
            String decryptedValue = new String(decValue, StandardCharsets.UTF_8);
            return decryptedValue;
        } catch (Exception e) {
            Utils.log(e);
        }
        return data;
    }

    /**
     * Encrypts the plain text
     */
    public static String encrypt(String data, String fkey) {
        try {
            Cipher cipher = Cipher.getInstance(ALGO);
            cipher.init(Cipher.ENCRYPT_MODE, getSecreteKey(fkey));
            byte[] encryptedBytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            byte[] encval = Base64.encode(encryptedBytes, Base64.DEFAULT);
            return new String(encval);
        } catch (Exception e) {
            Utils.log(e);
        }
        return data;
    }


    public static SecretKey getSecreteKey(String fkey) {
        byte[] decoded = Base64.decode(fkey.getBytes(), Base64.DEFAULT);
        // SecretKeySpec accepts any length here; a key of the wrong size for DESede fails later in
        // cipher.init.
        SecretKey secretKey = new SecretKeySpec(decoded, 0, decoded.length, "DESede");
        return secretKey;
    }


}
