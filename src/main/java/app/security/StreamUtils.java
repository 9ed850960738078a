/*
 * Writes and reads big-endian 4-byte ints and length-prefixed byte arrays, the framing the packet
 * code uses. A length of -1 stands for a null array.
 */
package app.security;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流读写工具
 */
final public class StreamUtils {

	//读写4字节int类型
	public static void writeInt(int value, OutputStream out) throws IOException {
		// Most significant byte goes first, so 258 is written as 00 00 01 02.
		out.write((value >>> 24) & 0xFF);
		out.write((value >>> 16) & 0xFF);
		out.write((value >>>  8) & 0xFF);
		out.write((value >>>  0) & 0xFF);
	}

	//读写字节数组: 4字节长度+数据内容
	public static void writeBytes(byte[] bytes, OutputStream out) throws IOException {
		if (bytes==null) {
			writeInt(-1, out);
		} else {
			writeInt(bytes.length, out);
			if (bytes.length > 0) out.write(bytes);
		}
	}

	//读写字节数组: 4字节长度+数据内容
	public static byte[] readBytes(InputStream in) throws IOException {
		int len = readInt(in);
		if (len==-1) return null;
		byte[] bytes = new byte[len];
		if(len==0) return bytes;
		// All len bytes must arrive from this single read call. A stream that delivers fewer at
		// once throws EOFException even if more would follow.
		int nread = in.read(bytes, 0, len);
		if(nread==len)
		    return bytes;
		throw new EOFException();
	}

	public static int readInt(InputStream in) throws IOException {
		int v0 = in.read();
		int v1 = in.read();
		int v2 = in.read();
		int v3 = in.read();
		// read returns -1 at end of stream, so any missing byte makes the OR negative.
		if((v0|v1|v2|v3)<0) throw new EOFException();
		return (v0<<24)+(v1<<16)+(v2<<8)+(v3<<0);
	}
}
