package app.sdk.apk.comment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

/**
 * 读取APK注释区的渠道信息.
 * <p>
 * The channel is written into the comment of the APK's ZIP "end of central directory" record,
 * as JSON ({"channel":"xxx", ...}) or as key=value pairs separated by '&amp;', ';', ',' or line
 * breaks (channel=xxx).
 */
public class ApkCommentReader {

    /** End of central directory record: signature, fixed part size and the longest comment. */
    public static final int EOCD_SIGNATURE = 0x06054b50;
    public static final int EOCD_SIZE = 22;
    public static final int MAX_COMMENT = 0xFFFF;

    public static final String KEY_CHANNEL = "channel";

    /**
     * Returns the comment and its channel, or null when the file can't be read, has no comment or
     * the comment names no channel.
     */
    public static ApkComment read(File apkFile) {
        String comment = readComment(apkFile);
        if (comment == null) {
            return null;
        }
        String channel = parseChannel(comment);
        if (channel == null || channel.length() == 0) {
            return null;
        }
        return new ApkComment(comment, channel);
    }

    /**
     * The ZIP comment as UTF-8 text, or null when there is none or the file is not a ZIP.
     */
    public static String readComment(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            long length = raf.length();
            if (length < EOCD_SIZE) {
                return null;
            }
            int tailSize = (int) Math.min(length, EOCD_SIZE + MAX_COMMENT);
            byte[] tail = new byte[tailSize];
            raf.seek(length - tailSize);
            raf.readFully(tail);
            // search backwards for the record whose comment ends exactly at the end of the file
            for (int i = tailSize - EOCD_SIZE; i >= 0; i--) {
                if (readInt(tail, i) != EOCD_SIGNATURE) {
                    continue;
                }
                int commentLength = readShort(tail, i + 20);
                if (i + EOCD_SIZE + commentLength != tailSize) {
                    continue;
                }
                if (commentLength == 0) {
                    return null;
                }
                return new String(tail, i + EOCD_SIZE, commentLength, Charset.forName("UTF-8"));
            }
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * The trimmed channel value of a comment, or null when it names none.
     */
    public static String parseChannel(String comment) {
        String text = comment.trim();
        if (text.startsWith("{")) {
            try {
                String channel = new JSONObject(text).optString(KEY_CHANNEL, "").trim();
                return channel.length() == 0 ? null : channel;
            } catch (JSONException e) {
                return null;
            }
        }
        for (String pair : text.split("[&;,\\r\\n]")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && KEY_CHANNEL.equalsIgnoreCase(pair.substring(0, eq).trim())) {
                String channel = pair.substring(eq + 1).trim();
                return channel.length() == 0 ? null : channel;
            }
        }
        return null;
    }

    public static int readInt(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }

    public static int readShort(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8;
    }
}
