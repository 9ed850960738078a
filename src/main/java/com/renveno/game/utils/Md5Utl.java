/*
 * Signs strings by MD5-hashing their UTF-8 bytes and encoding the digest as lowercase hex through
 * commons-codec. getContentBytes chooses the encoding and turns an unknown charset name into a
 * RuntimeException that names it.
 */
package com.renveno.game.utils;

import org.apache.commons.codec.binary.Hex;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utl {
    private static byte[] getContentBytes(String content, String charset) {
        // A null or empty charset falls back to the platform default encoding instead of failing.
        if (charset == null || "".equals(charset)) {
            return content.getBytes();
        }
        try {
            return content.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            // Rethrown unchecked with the rejected charset name in the message, so callers need
            // not handle the checked exception.
            throw new RuntimeException("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:" + charset);
        }
    }

    /**
     * 签名字符串（UTF-8编码）
     *
     * @param text 需要签名的字符串
     * @return 签名结果
     */
    public static String sign(String text) {
        // The charset is fixed here, so the result does not depend on the platform default
        // encoding.
        byte[] bytes = getContentBytes(text, "UTF-8");

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(bytes);
            // Hex.encodeHexString writes two digits per byte, so leading zero bytes are kept and
            // the result is always 32 characters without extra padding.
            return Hex.encodeHexString(digest);

        } catch (NoSuchAlgorithmException e) {
            // The checked lookup exception is wrapped so the method signature stays free of
            // checked exceptions.
            throw new IllegalArgumentException(e);
        }
    }

}
