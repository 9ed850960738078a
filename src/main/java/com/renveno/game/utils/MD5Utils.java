/*
 * Hashes a string with MD5 and returns the digest as lowercase hex, left-padded with zeros to
 * exactly 32 characters.
 */
package com.renveno.game.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类*
 */
public class MD5Utils {
    public MD5Utils() {
    }

    /**
     * The text is encoded with the platform default charset, so non-ASCII input can hash
     * differently from Md5Utl.sign on a platform whose default is not UTF-8.
     */
    public static String toMD5(String text) {
        //生成实现指定摘要算法的 MessageDigest 对象。
        MessageDigest md;
        //创建具有指定算法名称的摘要
        try {
            md = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            // A missing digest algorithm is reported as an unchecked exception, so callers need no
            // try/catch.
            throw new RuntimeException("没有md5这个算法！");
        }
        //使用指定的字节数组对摘要进行最后更新，然后完成摘要计算。
        byte[] digest = md.digest(text.getBytes());

        // Signum 1 reads the 16 digest bytes as a non-negative number, so toString(16) has no
        // minus sign but drops leading zeros, e.g. a digest starting with byte 0x0a gives only 31
        // digits.
        BigInteger bigInteger = new BigInteger(1, digest);
        //16进制数字
        String hex = bigInteger.toString(16);
        //在前面补0，凑足32位
        for (int i = hex.length(); i < 32; i++) {
            // Prepends one "0" per missing digit, so the 31-digit example above becomes 32
            // characters.
            hex = "0" + hex;
        }

        return hex;
    }

}
