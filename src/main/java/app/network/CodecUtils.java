/*
 * Hex and Base64 helpers over byte arrays; Base64 output uses NO_WRAP, so it contains no line
 * breaks.
 */
package app.network;

import android.util.Base64;

public class CodecUtils {
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int n = b & 0xFF;
            // Pads each byte to two lowercase digits, e.g. 10 becomes 0a and -1 (0xFF) becomes ff;
            // an empty array gives an empty string.
            if (n < 16) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(n));
        }

        return builder.toString();
    }

    public static byte[] decodeBase64(String content) {
        return Base64.decode(content, Base64.NO_WRAP);
    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
