// Stand-in for Walle (com.meituan.android.walle), which no registry here serves: only the members this app uses.
package com.meituan.android.walle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** Writes a channel into an APK's Signing Block, which the APK's v2+ signature does not cover. */
public final class ChannelWriter {

    private ChannelWriter() {
    }

    /** Puts {"channel": channel} under the channel id, replacing any earlier channel. */
    public static void put(File apkFile, String channel) throws IOException, SignatureNotFoundException {
        byte[] json;
        try {
            json = new JSONObject().put("channel", channel).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        try (RandomAccessFile apk = new RandomAccessFile(apkFile, "rw")) {
            ApkSigningBlock block = ApkSigningBlock.read(apk);
            block.pairs.put(ApkSigningBlock.CHANNEL_ID, json);
            // The central directory and its end record move behind the new block, and the end
            // record's central-directory offset follows them.
            byte[] tail = new byte[(int) (apk.length() - block.cdOffset)];
            apk.seek(block.cdOffset);
            apk.readFully(tail);
            byte[] newBlock = block.toBytes();
            long newCdOffset = block.blockStart + newBlock.length;
            ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN)
                    .putInt((int) (block.eocdOffset - block.cdOffset + 16), (int) newCdOffset);
            apk.setLength(block.blockStart);
            apk.seek(block.blockStart);
            apk.write(newBlock);
            apk.write(tail);
        }
    }
}
