/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding, using the UTF-8 bytes of the
 * given key as the raw key and Base64 for the ciphertext's text form. Both methods remove spaces
 * from the key and require exactly 16 characters. They print a message and return null on a bad
 * key length or any exception, so callers must check for null.
 */
package com.comm.lib.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密字符串
 */

public class AES {

    /**
     * 解密
     */
    public static String decrypt(String content, String key) {
        try {
            //判断Key是否正确
            key = key.replaceAll(" ", "");
            if (key == null) {
                System.out.print("Key为空null");
                return null;
            }
            // The check counts characters, not bytes; a 16-character ASCII key gives 16 UTF-8
            // bytes, i.e. AES-128.
            if (key.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = key.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // The input must be Base64 in the form that encrypt produces with the same key.
            byte[] encrypt = Base64.decode(content, Base64.DEFAULT);
            byte[] decrypted;
            // A wrong key or corrupt input makes doFinal throw, which ends in the null return
            // below.
            decrypted = cipher.doFinal(encrypt);
            return new String(decrypted, "utf-8");
        } catch (Exception e) {
            System.out.println(e.toString());
            return null;
        }

    }

    /**
     * 提供加密
     */
    public static String encrypt(String text, String key) {

        try {
            //判断Key是否正确
            key = key.replaceAll(" ", "");
            if (key == null) {
                System.out.print("Key为空null");
                return null;
            }
            if (key.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = key.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(text.getBytes("utf-8"));
            // On Android, Base64.DEFAULT wraps lines and adds a trailing newline; decrypt's
            // Base64.DEFAULT decoding accepts this.
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            System.out.println(e.toString());
            return null;
        }
    }
}
