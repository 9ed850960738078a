/*
 * Produces a stable terminal identifier for the device and persists it together with the device
 * values it was derived from. getTerminalId builds a fresh MD5-based identifier from IMEI or CPU
 * serial plus Android ID and Wi-Fi MAC. It then reads a JSON record named .terminal, from a hidden
 * directory on external storage when mounted and otherwise from app-private storage. With no
 * record it writes one and returns the fresh identifier; with a readable record it returns the
 * stored identifier, so the value survives later changes in the device readings. The remaining
 * static methods are the read, write and delete helpers behind that choice.
 */
package app.network;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.netinfo.AppContext;
import app.log.Logger;

/**
 * 根据手机的IMEI,CPUID AndroidId MAC地址生成唯一激活码文件
 * 
 */
public class TerminalIdStore {
    /**
     * Tag passed to Logger for errors in the file helpers.
     */
    public static final String logTag = "w";
    /**
     * Set on the first mismatch between stored and current device values; while it stays true,
     * later mismatches skip building the change map.
     */
    public static boolean reported;

    /**
     * 读取激活文件中的终端标识；不存在时生成并写入激活文件
     */
    public static String getTerminalId() {
        // The four current values are gathered first; they are both the content of a new record
        // and the reference for checking an existing one.
        String mac = DeviceInfo.getWifiMacAddress(AppContext.getInstance().getContext());
        String androidId = DeviceInfo.getAndroidId(AppContext.getInstance().getContext());
        String imei = DeviceInfo.getImei(AppContext.getInstance().getContext());
        String id = buildTerminalId(AppContext.getInstance().getContext());
        boolean isSd = DeviceInfo.isSdCardMounted();
        String text = null;
        // Mount state at call time picks which of the two locations is read and written; they are
        // never consulted together.
        if (isSd) {
            text = readExternalFile(".terminal");
        } else {
            text = readInternalFile(AppContext.getInstance().getContext(), ".terminal");
        }
        // Null (absent file or read error) and empty text (a file holding only blank lines) both
        // count as no record.
        if (TextUtils.isEmpty(text)) {
            // 不存在激活文件时，则创建
            JSONObject object = new JSONObject();
            try {
                object.put("mac", mac);
                object.put("androidid", androidId);
                object.put("imei", imei);
                // The key is spelled terminlid, and the reads below use the same spelling, so both
                // must change together or existing records stop parsing.
                object.put("terminlid", id);
                if (isSd) {
                    writeExternalFile(object.toString(), ".terminal");

                } else {
                    writeInternalFile(object.toString(), AppContext.getInstance().getContext(), ".terminal");
                }
                // A newly written record returns the freshly built identifier immediately, without
                // reparsing.
                return id;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            JSONObject object = new JSONObject(text);
            String mac1 = object.getString("mac");
            String androidId1 = object.getString("androidid");
            String imei1 = object.getString("imei");
            String id1 = object.getString("terminlid");
            // A difference in any one field counts as a change, and the stored identifier then
            // replaces the fresh one. For example, after a MAC change the fresh MD5 differs, but
            // id1 from the file is returned. A missing key makes getString throw, which is handled
            // below.
            if (!mac1.equals(mac) || !androidId1.equals(androidId) || !imei1.equals(imei) || !id1.equals(id)) {
                if (!reported) {
                    // Pairs each current value with its stored counterpart under an old_ prefix;
                    // reported guards this block.
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("mac", mac);
                    params.put("androidid", androidId);
                    params.put("imei", imei);
                    params.put("terminlid", id);
                    params.put("old_mac", mac1);
                    params.put("old_androidid", androidId1);
                    params.put("old_imei", imei1);
                    params.put("old_terminlid", id1);
                    reported = true;
                }
                id = id1;
            }
        } catch (JSONException e) {
            // Unparseable text or a missing key lands here. The record is deleted so the next call
            // rewrites it, and this call returns the fresh identifier.
            if (isSd) {
                deleteExternalFile(".terminal");
            } else {
                AppContext.getInstance().getContext().deleteFile(".terminal");
            }
            e.printStackTrace();
        }
        return id;
    }

    /**
     * 生成唯一性标识 规则：两次读取的 imei 一致时使用 imei，否则使用 cpu 序列号。后面追加 androidId 和 mac(wifi)
     */
    public static String buildTerminalId(Context context) {

        // IMEI is read twice and used only if both reads agree. getImei returns an empty string
        // rather than null on failure, so two empty reads also agree and the base becomes empty;
        // the CPU serial is used only when the two reads differ.
        String imei = DeviceInfo.getImei(context);
        String des = null;
        String imei1 = DeviceInfo.getImei(context);
        if ((imei != null && imei.equals(imei1)) || (imei == null && imei1 == null)) {
            des = DeviceInfo.getImei(context);
        } else {
            des = DeviceInfo.readCpuSerial();
        }
        // Example: base "A", Android ID "B" and MAC "C" concatenate to "ABC", which is passed with
        // UTF-8 to Md5Utils.md5.
        des = des + DeviceInfo.getAndroidId(context) + DeviceInfo.getWifiMacAddress(context);

        return Md5Utils.md5(des, "UTF-8");
    }

    public static void deleteInternalDir(Context context, String name) {
        try {
            // getDir creates the directory when it is absent, and File.delete removes it only if
            // it is empty.
            File dir = context.getDir(name, Context.MODE_PRIVATE);
            if (dir != null && dir.exists())
                dir.delete();
        } catch (Exception e) {
            Logger.error(logTag, e.getLocalizedMessage());
        }
    }

    public static void deleteExternalFile(String fileName) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File filesDir = Environment.getExternalStorageDirectory();

                // Same path layout as the external read and write helpers: external storage root,
                // the hidden directory, then the file name.
                File f = new File(filesDir.getAbsolutePath() + File.separator + ".iapppay_trans" + File.separator + fileName);
                if (f.exists())
                    f.delete();
            }
        } catch (Exception e) {
            Logger.error(logTag, e.getLocalizedMessage());
        }
    }

    /**
     * 写内部存储
     * 
     * @param content
     *            写入的内容
     * @param fileName
     *            指定写入的文件名
     */
    public static void writeInternalFile(String content, Context ctx, String fileName) {
        try {
            // MODE_PRIVATE replaces any existing content, so each write stores the whole record
            // anew.
            FileOutputStream mOut = ctx.openFileOutput(fileName, Context.MODE_PRIVATE);
            // getBytes uses the platform default charset, which readInternalFile also uses when
            // decoding.
            mOut.write(content.getBytes());
            mOut.close();
        } catch (Exception e) {
            Logger.error(logTag, e.getLocalizedMessage());
        }

    }

    /**
     * 写外存，向外存写激活码
     * 
     * @param content
     *            写入的内容
     * @param fileName
     *            指定写入的文件名
     */
    public static void writeExternalFile(String content, String fileName) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            try {
                File filesDir = Environment.getExternalStorageDirectory();
                File dir = new File(filesDir.getAbsolutePath() + File.separator + ".iapppay_trans");
                File f = new File(filesDir.getAbsolutePath() + File.separator + ".iapppay_trans" + File.separator + fileName);
                // mkdir creates only the last path level, which is enough because the storage root
                // already exists.
                if (!dir.exists()) {
                    dir.mkdir();
                    f.createNewFile();

                } else {
                    if (!f.exists())
                        f.createNewFile();
                }

                // FileOutputStream truncates an existing file, so the record is replaced rather
                // than appended.
                FileOutputStream fos = new FileOutputStream(f);
                fos.write(content.getBytes());
                fos.close();
            } catch (Exception e) {
                Logger.error(logTag, e.getLocalizedMessage());
            }
        }
    }

    /**
     * 读取内部存储的 Terminal_id, 即读取指定文件的内容
     * 
     * @param fileName
     *            指定读取的文件名
     */
    public static String readInternalFile(Context context, String fileName) {
        try {
            // openFileInput throws FileNotFoundException when the file is absent; the catch logs
            // it and the method returns null.
            FileInputStream in = context.openFileInput(fileName);
            if (in == null)
                return null;

            ByteArrayOutputStream tmpOut = new ByteArrayOutputStream();
            // available() sizes the buffer to the file when it reports a size, with 0 falling back
            // to 1024; either way the loop reads until -1.
            byte[] buf = new byte[in.available() == 0 ? 1024 : in.available()];
            int len;
            while ((len = in.read(buf)) != -1)
                tmpOut.write(buf, 0, len);

            tmpOut.close();
            in.close();

            // Decodes with the platform default charset, matching getBytes in writeInternalFile.
            return tmpOut.toString();
        } catch (Exception e) {
            Logger.error(logTag, e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * 从外存文件读取激活码
     * 
     * @param fileName
     *            指定读取的文件名
     */
    public static String readExternalFile(String fileName) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            try {
                File filesDir = Environment.getExternalStorageDirectory();
                String pathPrarent = filesDir.getAbsolutePath() + File.separator + ".iapppay_trans" + File.separator;
                File f = new File(pathPrarent + fileName);
                if (f.exists()) {
                    FileInputStream fis = new FileInputStream(f);

                    InputStreamReader isr = new InputStreamReader(fis);
                    BufferedReader bufferedReader = new BufferedReader(isr);
                    StringBuffer sb = new StringBuffer();
                    String lineTxt = "";
                    // Lines are joined without separators and blank lines are skipped, so
                    // multi-line content comes back flattened; the single-line JSON written by
                    // getTerminalId passes through unchanged.
                    while ((lineTxt = bufferedReader.readLine()) != null) {
                        if (lineTxt.trim().length() > 0) {
                            sb.append(lineTxt);
                        }
                    }

                    fis.close();
                    // An existing file with no non-blank lines yields an empty string, which
                    // getTerminalId treats like a missing record.
                    return sb.toString();

                }
            } catch (Exception e) {
                Logger.error(logTag, e.getLocalizedMessage());
            }
        }
        // Null when storage is not mounted, the file is missing, or reading failed.
        return null;
    }

}
