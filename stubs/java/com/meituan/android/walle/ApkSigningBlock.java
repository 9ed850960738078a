// Stand-in for Walle (com.meituan.android.walle), which no registry here serves: only the members this app uses.
package com.meituan.android.walle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ID-value pairs of an APK's Signing Block, the area just before the ZIP central directory:
 * size (8 bytes), pairs (each: 8-byte length, 4-byte id, value), size again, "APK Sig Block 42".
 * All numbers are little-endian. The channel is the pair with id CHANNEL_ID, a UTF-8 JSON object.
 */
final class ApkSigningBlock {
    static final int CHANNEL_ID = 0x71777777;
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes();
    private static final int EOCD_SIZE = 22;
    final Map<Integer, byte[]> pairs = new LinkedHashMap<>();
    long blockStart;
    long cdOffset;
    long eocdOffset;

    private static ByteBuffer read(RandomAccessFile f, long pos, int length) throws IOException {
        byte[] bytes = new byte[length];
        f.seek(pos);
        f.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    static ApkSigningBlock read(RandomAccessFile f) throws IOException, SignatureNotFoundException {
        ApkSigningBlock block = new ApkSigningBlock();
        long length = f.length();
        if (length < EOCD_SIZE) {
            throw new IOException("not a ZIP file");
        }
        // The End of Central Directory record ends the file, after a comment of at most 65535 bytes.
        int tailSize = (int) Math.min(length, EOCD_SIZE + 0xFFFF);
        ByteBuffer tail = read(f, length - tailSize, tailSize);
        block.eocdOffset = -1;
        for (int comment = 0; comment <= tailSize - EOCD_SIZE; comment++) {
            int pos = tailSize - EOCD_SIZE - comment;
            if (tail.getInt(pos) == 0x06054b50 && (tail.getShort(pos + 20) & 0xFFFF) == comment) {
                block.eocdOffset = length - tailSize + pos;
                block.cdOffset = tail.getInt(pos + 16) & 0xFFFFFFFFL;
                break;
            }
        }
        if (block.eocdOffset < 0) {
            throw new IOException("no ZIP End of Central Directory record");
        }
        if (block.cdOffset < 32 || block.cdOffset > block.eocdOffset) {
            throw new SignatureNotFoundException("no APK Signing Block");
        }
        ByteBuffer footer = read(f, block.cdOffset - 24, 24);
        for (int i = 0; i < 16; i++) {
            if (footer.get(8 + i) != MAGIC[i]) {
                throw new SignatureNotFoundException("no APK Signing Block");
            }
        }
        long size = footer.getLong(0);
        block.blockStart = block.cdOffset - size - 8;
        if (size < 24 || block.blockStart < 0 || size > Integer.MAX_VALUE
                || read(f, block.blockStart, 8).getLong(0) != size) {
            throw new SignatureNotFoundException("APK Signing Block sizes do not match");
        }
        ByteBuffer body = read(f, block.blockStart + 8, (int) size - 24);
        while (body.remaining() >= 12) {
            long pairLength = body.getLong();
            if (pairLength < 4 || pairLength > body.remaining()) {
                throw new SignatureNotFoundException("broken APK Signing Block");
            }
            int id = body.getInt();
            byte[] value = new byte[(int) pairLength - 4];
            body.get(value);
            block.pairs.put(id, value);
        }
        return block;
    }

    byte[] toBytes() {
        ByteArrayOutputStream pairBytes = new ByteArrayOutputStream();
        for (Map.Entry<Integer, byte[]> pair : pairs.entrySet()) {
            ByteBuffer head = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
            head.putLong(pair.getValue().length + 4L).putInt(pair.getKey());
            pairBytes.write(head.array(), 0, 12);
            pairBytes.write(pair.getValue(), 0, pair.getValue().length);
        }
        long size = pairBytes.size() + 24L;
        ByteBuffer out = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        out.putLong(size).put(pairBytes.toByteArray()).putLong(size).put(MAGIC);
        return out.array();
    }
}
