package app.sdk.apk.meta;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 从APK内的文件读取渠道信息: a channel file under META-INF, either "META-INF/channel" holding the
 * channel as text, or an empty marker "META-INF/channel_&lt;channel&gt;" naming it.
 */
public class FileChannelReader {

    public static final String CHANNEL_FILE = "META-INF/channel";
    public static final String CHANNEL_PREFIX = "META-INF/channel_";
    /** A channel file longer than this is not a channel file. */
    public static final int MAX_SIZE = 1024;

    /**
     * Returns the trimmed channel, or null when the APK has no channel file or can't be read.
     */
    public static String read(File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        ZipFile zip = null;
        try {
            zip = new ZipFile(apkFile);
            ZipEntry entry = zip.getEntry(CHANNEL_FILE);
            if (entry != null && !entry.isDirectory()) {
                String channel = readText(zip, entry);
                if (channel != null && channel.length() > 0) {
                    return channel;
                }
            }
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_PREFIX) && name.length() > CHANNEL_PREFIX.length()) {
                    return name.substring(CHANNEL_PREFIX.length()).trim();
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    public static String readText(ZipFile zip, ZipEntry entry) throws IOException {
        InputStream in = zip.getInputStream(entry);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[256];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                if (out.size() > MAX_SIZE) {
                    return null;
                }
            }
            return new String(out.toByteArray(), "UTF-8").trim();
        } finally {
            in.close();
        }
    }
}
