package com.renveno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import com.comm.lib.app.AppManager;
import com.comm.lib.utils.FileUtils;
import com.google.gson.Gson;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.comm.LogManager;
import com.renveno.game.comm.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import stubserver.SapiServer;

/** The channel provider that game SDKs read, and the upload of the previous session's log. */
@RunWith(RobolectricTestRunner.class)
public class ChannelProviderAndLogUploadTest {

    private SapiServer server;

    @Before
    public void backend() {
        server = Backend.connect();
        Backend.agreedToPrivacy();
    }

    @Test
    public void theProviderStoresAndReturnsTheChannel() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.renveno.game.sdkdeviceid/user"), null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("dev", cursor.getString(cursor.getColumnIndex("name")));
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void aLoggedInUsersPreviousLogIsZippedAndUploaded() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File previous = new File(FileUtils.getFilePath(app, "log"), "xlog");
        previous.mkdirs();
        try (FileWriter writer = new FileWriter(new File(previous, "2026-12-15"))) {
            writer.write("INFO | yesterday's session\n");
        }
        // That upload failed, and the session after it logged into the other folder.
        File last = new File(FileUtils.getFilePath(app, "log"), "xlog1/2026-12-16");
        last.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(last)) {
            writer.write("INFO | the last session\n");
        }
        UserManager.getInstance().login(new Gson().fromJson(
                "{\"id\":\"8800001\",\"token\":\"" + server.issueToken("8800001") + "\"}", GameUserResponse.class));
        // the process started with no screen (a game asked the device-id provider)
        assertNull(AppManager.getInstance().currentActivity());

        LogManager.init(app);
        Backend.until(() -> server.uploads().keySet().stream().anyMatch(k -> k.startsWith("log/8800001/")));

        for (Map.Entry<String, byte[]> upload : server.uploads().entrySet()) {
            if (upload.getKey().startsWith("log/8800001/")) {
                assertTrue(upload.getKey().endsWith(".zip"));
                ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(upload.getValue()));
                // The folder also holds the log that this process wrote at its start.
                boolean found = false;
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    found |= entry.getName().endsWith("2026-12-15");
                }
                assertTrue(found);
            }
        }
        // The uploaded session's folder is emptied; the new session logs into the other one.
        Backend.until(() -> previous.listFiles().length == 0);
        // The last session's log stays for the next upload.
        assertTrue(last.exists());
    }
}
