/*
 * Static crypto helpers over the standard Java security API: MD5 digests, RSA encryption with an
 * X.509-encoded public key and PKCS#1 padding, and AES in ECB mode with PKCS5 padding. Both AES
 * methods build their key through aesKey, so encryption and decryption get the same 16-byte key
 * from the same input bytes.
 */
package app.security;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密码助手类, 用于加解密等操作
 */

public class CryptoUtils {

	public static byte[] md5(byte[] data) throws NoSuchAlgorithmException {
		MessageDigest algorithm = MessageDigest.getInstance("MD5");
		byte[] digest = algorithm.digest(data);
		return digest;
	}

    //RSA加密
    public static byte[] rsaEncrypt(byte[] pubKey, byte[] data) throws Exception {
        // 初始化公钥
        // 密钥材料转换
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(pubKey);
        // 实例化密钥工厂
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // 产生公钥
        PublicKey pubk = keyFactory.generatePublic(x509KeySpec);

        // 数据加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // PKCS#1 v1.5 padding limits the input to the key's byte length minus 11, so this suits
        // short data such as a symmetric key.
        cipher.init(Cipher.ENCRYPT_MODE, pubk);
        byte[] enc = cipher.doFinal(data);
        return enc;
    }

    //处理AES密钥
    public static SecretKeySpec aesKey(final byte[] key4) {
        byte[] aesKey = key4;
        // A shorter key is copied into a new 16-byte array with a zero tail, e.g. a 10-byte key
        // keeps bytes 0–9 and gains six zero bytes.
        if (key4.length < 16) {
            int n = key4.length;
            aesKey = new byte[16];
            for(int i=0; i< n; i++) {
                aesKey[i] = key4[i];
            }
            for(int i=n; i< aesKey.length; i++) {
                aesKey[i] = 0;
            }
        }

        // 不足16字节时用0填充, 只取前16字节
        SecretKeySpec secretKey = new SecretKeySpec(aesKey, 0,16, "AES");
        return secretKey;
    }

    //AES加密
    public static byte[] aesEncrypt(final byte[] key4, final byte[] data) throws Exception {
        SecretKeySpec secretKey = aesKey(key4);
        // With PKCS5 padding the output is the input rounded up to the next multiple of 16, with a
        // full extra block when the input is already aligned: 20 bytes become 32, and 16 also
        // become 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] enc = cipher.doFinal(data);
        return enc;
    }

    //AES解密
    public static byte[] aesDecrypt(final byte[] key4, final byte[] enc) throws Exception {
        SecretKeySpec secretKey = aesKey(key4);
        // 解密
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        // A wrong key or damaged ciphertext usually fails the padding check here and throws.
        byte[] bytes = cipher.doFinal(enc);
        return bytes;
    }
}
