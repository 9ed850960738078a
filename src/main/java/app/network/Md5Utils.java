package app.network;

import java.security.MessageDigest;

public class Md5Utils {
    public static String md5(String origin, String charsetname) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            // Returns an empty string when MD5 is unavailable.
            return "";
        }

        // When charsetname is given, the text is encoded with it. Otherwise each char is cut to its low
        // eight bits, so only ISO-8859-1 text hashes as its encoded bytes would.
        char[] chars = origin.toCharArray();
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }
        if (charsetname != null && charsetname.length() > 0) {
            try {
                bytes = origin.getBytes(charsetname);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        byte[] result = md.digest(bytes);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < result.length; i++) {
            int n = result[i] & 0xFF;
            if (n < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(n));
        }

        return sb.toString();
    }
}
