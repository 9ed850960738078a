/*
 * Builds encrypted request packets and opens the replies. The constructor stores a command number
 * and an RSA public key, and makes a session key by Base64-decoding a random string. encode writes
 * a status byte, the command, the AES ciphertext, the RSA-encrypted session key and an MD5
 * signature. decode reads status, ciphertext and signature and checks them with the same session
 * key, so it must be called on the instance that encoded the request.
 */
package app.security;

import app.network.CodecUtils;
import app.network.RandomStrings;
import app.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class SecurityPacket {
	public byte[] key;
	public int command;
	public byte[] payload;

	public SecurityPacket(int cmd, byte[] pubKey) {
		command = cmd;
		payload = pubKey;
		String str = RandomStrings.getRandomString();
		// This key goes to aesKey, which pads or cuts it to 16 bytes, but it is RSA-encrypted and
		// hashed at its full length.
		key = CodecUtils.decodeBase64(str);
	}
	
	//字节数组连接
	public static byte[] concat(byte[] a, byte[] b) {
		// A null first array returns b itself. Otherwise b is appended, e.g. [1,2] and [3] give
		// [1,2,3].
		if (a == null) return b;
		int n = a.length;
		a = Arrays.copyOf(a, n + b.length);
		System.arraycopy(b, 0, a, n, b.length);
		return a;
	}

	/**
	 * 数据加密
	 * @param data	要加密的数据
	 */
	public byte[] encode(final byte[] data) throws ErrorCodeException {
		ByteArrayOutputStream out = new ByteArrayOutputStream(4096);
		try{
			//格式: 1字节状态 + 4字节命令号 + (4+X1)AES密文 + (4+X2)RSA加密的密钥 + (4+X3)MD5签名
			out.write(0);					//非0代表错误码
			StreamUtils.writeInt(command, out);	//命令编号

			//3. AES加密内容
			byte[] dataMd5 = CryptoUtils.md5(concat(data, key));
			byte[] secData = CryptoUtils.aesEncrypt(key, data);
			StreamUtils.writeBytes(secData, out);

			//4. 使用RSA加密字串生成密文
			byte[] cipher = CryptoUtils.rsaEncrypt(payload, key);
			StreamUtils.writeBytes(cipher, out);

			//5. 数据内容的签名
			StreamUtils.writeBytes(dataMd5, out);

		} catch (Exception e) {
			// Any failure in hashing, AES, RSA or writing is wrapped as code 100, keeping the
			// cause.
			throw new ErrorCodeException(100,"加密请求数据时出错",e);
		}

		byte[] reqbody = out.toByteArray();
		return reqbody;
	}

	/**
	 * 数据解密
	 */
	public byte[] decode(final byte[] packet) {
		ByteArrayInputStream in = new ByteArrayInputStream(packet);

		//格式: 1字节错误码 + (4+X1)AES密文 + (4+X2)MD5签名
		//1. 读取错误码
		int code = in.read();
		// A non-zero first byte is the reply's error code and is thrown as-is. An empty packet
		// makes read return -1, which is thrown as code -1.
		if (code != 0) {
			Logger.error("Exception @ SecurityCodeBody" + " code: "+code);
			throw new ErrorCodeException(code);
		}

		//2. 读取响应数据
		byte[] enc;
		byte[] sign;
		try {
			enc = StreamUtils.readBytes(in);
			sign = StreamUtils.readBytes(in);
		} catch (IOException e) {
			// A truncated length prefix or body surfaces here as EOFException.
			throw new ErrorCodeException(101, "解析响应数据时出错(1)", e);
		}

		//3. AES解密内容
		byte[] data = null;
		try {
			data = CryptoUtils.aesDecrypt(key, enc);
		} catch (Exception e) {
			throw new ErrorCodeException(101, "解析响应数据时出错(2)", e);
		}

		//4. 数据内容的签名
		byte[] sign2;
		try {
			sign2 = CryptoUtils.md5(concat(data, key));
		} catch (Exception e) {
			throw new ErrorCodeException(101, "解析响应数据时出错(3),做MD5签名失败", e);
		}
		
		//比较签名
		if (!Arrays.equals(sign, sign2)) {
			throw new ErrorCodeException(101, "解析响应数据时出错(4),签名不一致");
		}
		
		return data;
	}
}
