/*
 * AES helpers that use a key built from the bytes of a fixed string. decrypt turns ciphertext back
 * into text, while run encrypts a string, logs it, decrypts it again and prints the result.
 */
package com.solvefen.Helpers;

import com.solvefen.Utils.LogsAndToasts;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Obfuscate {

    /**
     * Uses the provider's default mode and padding for "AES". Returns null after printing the
     * stack trace if the key, padding or input is rejected, so callers must check for null.
     */
    public String decrypt(byte[] encrypted) {
        String val = null;
        SecretKeySpec skeySpec = new SecretKeySpec("PLACEHOLDER_KEY_".getBytes(), "AES");
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            val = new String(cipher.doFinal(encrypted));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Returns nothing: its only output is log and standard-error lines, and failures are printed
     * rather than thrown.
     */
    public void run(String text) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec("PLACEHOLDER_KEY_".getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(text.getBytes());
            LogsAndToasts.showLogD("enc", new String(encrypted)); // I'll convert to String for display purpose.
            System.err.println("encrypt" + new String(encrypted)); // I'll convert to String for display purpose.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] original = cipher.doFinal(encrypted);
            String originalString = new String(original);
            System.err.println(originalString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
