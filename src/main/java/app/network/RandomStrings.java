/*
 * Builds one random string of length (16) distinct letters and digits by shuffling the
 * 62-character alphabet and keeping its prefix, then caches it, so every later call returns that
 * same string.
 */
package app.network;

import java.util.Random;

public class RandomStrings {

    public static String alphabet = new String("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");

    public static int length = 16;

    public static String cachedString;

    public static String getRandomString() {
        if (cachedString != null) {
            return cachedString;
        }
        byte[] bytes = alphabet.getBytes();
        Random r = new Random();
        for (int i = 0; i < bytes.length; i++) {
            int j = r.nextInt(bytes.length);
            byte d = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = d;
        }

        cachedString = new String(bytes, 0, length);
        return cachedString;
    }
}
