/*
 * Robolectric tests that drive the download flows of the game detail, the download manager, the
 * package-install receiver and About's update check against the stub server, then compare the
 * app's screens, Aria's task list and the server's snapshot. Setup runs first in a fixed order: it
 * routes http through a connection with a case-insensitive header map, connects the server, grants
 * network permissions, reports free storage, empties FileProvider's root cache and starts the
 * app's libraries. It then waits for earlier tests' Aria loaders to release their URLs and removes
 * every task, so each test begins with no tasks. Helpers create Aria tasks the way the detail
 * button would, throttle server files, find download-manager rows by game name and read server
 * records.
 */
package com.renveno.game;

import static com.renveno.game.Backend.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.manager.ThreadTaskManager;
import com.google.gson.JsonObject;
import com.renveno.game.app.SApplication;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.UserManager;
import com.renveno.game.utils.ApkUtils;
import com.renveno.game.utils.MD5Utils;
import com.renveno.game.view.activity.game.GameDetailInfoActivity;
import com.renveno.game.view.activity.game.GameDownloadActivity;
import com.renveno.game.view.activity.user.AboutActivity;
import com.renveno.game.view.hybrid.CommBrowserActivity;
import com.renveno.game.view.other.SplashActivity;
import com.renveno.game.view.widget.ProgressButton;
import com.renveno.game.view.widget.dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.List;

import stubserver.SapiServer;

/** Downloads: the detail's download button, the download manager, the install receiver, About's update. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Fresh from Backend.connect for each test; assertions read its state through snapshot() and
     * change it only inside locked().
     */
    private SapiServer server;
    private Application app;

    @Before
    public void backend() {
        // Must run before any download opens a connection, so that Aria's header lookups go
        // through AndroidHttp.
        AndroidHttp.install();
        server = Backend.connect();
        Backend.agreedToPrivacy();
        app = RuntimeEnvironment.getApplication();
        // granted at install time on a device (Aria checks them)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // free space on the device's storage (Aria checks it)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 90_000, 90_000);
        // FileProvider keeps the storage roots of the first process (an earlier test's directories)
        try {
            // The field is private and static, so it is made accessible and read with a null
            // receiver.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A failure here stops setup instead of letting the test run with roots of an earlier
            // test's directories.
            throw new IllegalStateException(e);
        }
        // what the privacy gate starts for a user who agreed (Aria among them)
        SApplication.getInstance().initApplocation();
        // Aria outlives a test: a finished download's loader lets go of the threads of its URL at its
        // next tick (a second after it started), whatever task of that URL runs them by then; so let
        // the last test's loaders finish, then start without any task
        Backend.until(() -> server.snapshot().getAsJsonObject("files").keySet().stream()
                .noneMatch(file -> ThreadTaskManager.getInstance().taskIsRunning(server.baseUrl() + "/files/" + file)));
        // After the wait above no loader holds a server URL, so removing every task cannot have a
        // finishing loader act on a task this test creates.
        Aria.download(this).removeAllTask(true);
        // The wait covers removal that completes after the call returns; tasks() reads Aria's null
        // list as empty.
        Backend.until(() -> tasks().isEmpty());
    }

    @Test
    public void theDetailDownloadsTheGameRecordsItHandsItToTheInstallerAndThenOpensIt() {
        // The download and click records on the server are checked against this user id below.
        logIn(server, "8800001");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Read before any click, so the server's counter can be checked to grow by exactly one.
        int downloads = game("1001").get("downloads").getAsInt();
        GameDetailInfoActivity detail = detail("1001");
        ProgressButton button = detail.findViewById(R.id.d_download_btn);
        // The "下载(" label appears only once the detail has loaded the game, so clicking earlier
        // would test nothing.
        Backend.until(() -> button.getText().toString().startsWith("下载("));

        // The storage permission is refused: nothing is downloaded.
        button.performClick();
        // The click asked for storage permission; the request is answered here by hand with one
        // denial for each of the two entries.
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请前往设置开启存储权限", ShadowToast.getTextOfLatestToast());
        // The denial must leave Aria without a task.
        assertTrue(tasks().isEmpty());

        // Granted: the file comes from the server and goes to the installer.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // As in DiscoveryTest.tap, an always-true wait lets the app react once before the next
        // click.
        Backend.until(() -> true);
        button.performClick();
        // "安装" replaces the progress label when Aria reports the file complete.
        Backend.until(() -> "安装".contentEquals(button.getText()));
        assertEquals("com.renveno.game.fileprovider", installIntent().getData().getAuthority());
        DownloadEntity task = tasks().get(0);
        // Task keys are the game's apkUrl, so the server's games list and Aria's task agree on the
        // file.
        assertEquals(game("1001").get("apkUrl").getAsString(), task.getKey());
        // The whole 4096-byte file arrived, as opposed to a partial one.
        assertEquals(4096, new File(task.getFilePath()).length());
        // The task's extend field carries the game JSON, including its package name, which later
        // decides what the button opens.
        assertTrue(task.getStr().contains("\"packName\":\"com.example.starsea\""));
        // The server recorded the user's download and the click (requests of their own, beside the download).
        Backend.until(() -> download("8800001", "1001") != null
                && server.snapshot().getAsJsonArray("homeLogs").toString().contains("\"targetId\":\"1001\""));
        // The server's download record stores the Aria task id as a string, linking the two.
        assertEquals(String.valueOf(task.getId()), download("8800001", "1001").get("taskId").getAsString());
        assertEquals(downloads + 1, game("1001").get("downloads").getAsInt());

        // Installed, the button opens the game.
        installPackage("com.example.starsea");
        // A new detail screen re-reads the installed packages; the old one keeps its earlier
        // button state.
        ProgressButton open = detail("1001").findViewById(R.id.d_download_btn);
        Backend.until(() -> "打开游戏".contentEquals(open.getText()));
        // Emptied first so that the next started activity read is the one this click starts.
        drainStarted();
        open.performClick();
        assertEquals("com.example.starsea", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void theDownloadManagerPausesResumesInstallsAndDeletesTellingTheServer() {
        logIn(server, "8800001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1002 (剑影江湖) is fully downloaded, state 1, before the manager opens.
        downloaded("1002");
        // 1001 was paused halfway, on a slow line
        slowLine("game1001.apk", 1024);
        // At 1024 bytes a second a 4096-byte file takes about four seconds, leaving time to stop
        // it halfway.
        long task1001 = startDownload("1001");
        Backend.until(() -> Aria.download(this).load(task1001).isRunning());
        Aria.download(this).load(task1001).stop();
        // The states this file waits on: 1 once finished, 2 after a stop and 4 while running.
        Backend.until(() -> state(task1001) == 2);
        GameDownloadActivity manager = openManager(main);
        // Rows are found by game name; 剑影江湖 is the finished 1002 and 星海远征 the stopped 1001.
        TextView finished = button(manager, "剑影江湖");
        TextView coming = button(manager, "星海远征");
        assertEquals("安装", finished.getText().toString());
        assertEquals("继续", coming.getText().toString());

        // Resumed, then paused again.
        coming.performClick();
        // A running download shows its progress as a percentage, and Aria must agree it runs.
        Backend.until(() -> coming.getText().toString().endsWith("%") && state(task1001) == 4);
        coming.performClick();
        Backend.until(() -> "继续".contentEquals(coming.getText()) && state(task1001) == 2);

        // No deleting while a download runs.
        coming.performClick();
        // 1001 runs again, so the delete of a finished row below is refused.
        Backend.until(() -> coming.getText().toString().endsWith("%"));
        delete(manager, "剑影江湖");
        assertEquals("请等待下载中的任务完成以后再删除", ShadowToast.getTextOfLatestToast());
        // The refusal keeps both rows.
        assertEquals(2, rows(manager).size());

        // Speed 0 sends the rest at once, so the resumed download finishes.
        slowLine("game1001.apk", 0);
        Backend.until(() -> "安装".contentEquals(coming.getText()));
        // The full 4096 bytes, across one stop and two resumes.
        assertEquals(4096, new File(Aria.download(this).getDownloadEntity(task1001).getFilePath()).length());
        delete(manager, "剑影江湖");
        // Deleting removes the row and, through the app's request, the server's record of 1002.
        Backend.until(() -> rows(manager).size() == 1 && download("8800001", "1002") == null);

        drainStarted();
        coming.performClick();
        // The installer receives 1001's file, compared by file name as the URI names it.
        assertTrue(installIntent().getData().toString().endsWith(new File(Aria.download(this).getDownloadEntity(task1001).getFilePath()).getName()));
    }

    @Test
    public void anInstalledDownloadIsReportedItsRowOpensTheGameAndDeletesIt() {
        logIn(server, "8800001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        downloaded("1002");
        // A game without an "installs" field counts as 0.
        int installs = game("1002").has("installs") ? game("1002").get("installs").getAsInt() : 0;
        GameDownloadActivity manager = openManager(main);
        assertEquals("安装", button(manager, "剑影江湖").getText().toString());

        // Another app was installed: nothing to report.
        int reports = server.callCount("/game/api/download/install");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        Backend.until(() -> true);
        assertEquals(reports, server.callCount("/game/api/download/install"));

        // Registered before the broadcast, so that the package manager already knows the package
        // the receiver looks up.
        installPackage("com.example.jianying");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.jianying")));
        // The server marks the user's record installed in reply to the receiver's report.
        Backend.until(() -> download("8800001", "1002") != null && download("8800001", "1002").get("installed").getAsBoolean());
        assertEquals(installs + 1, game("1002").get("installs").getAsInt());
        Backend.until(() -> "打开".contentEquals(button(manager, "剑影江湖").getText()));
        drainStarted();
        button(manager, "剑影江湖").performClick();
        assertEquals("com.example.jianying", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // The installed game's row is deleted: its task and record go, and the server is told.
        long task = tasks().get(0).getId();
        delete(manager, "剑影江湖");
        RecyclerView list = manager.findViewById(R.id.gd_list);
        Backend.until(() -> list.getAdapter().getItemCount() == 0 && download("8800001", "1002") == null);
        // Aria no longer knows the task id, not only the list row.
        assertNull(Aria.download(this).getDownloadEntity(task));
    }

    @Test
    public void aboutFindsNoNewerVersionThenDownloadsAndInstallsAPublishedOneAndOpensTheAgreements() {
        // storage granted earlier (a game's download asked for it)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the splash has stored the config
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The privacy link About opens later comes from this stored config.
        Backend.until(() -> ConfigUtils.getInstance().getPRIVACY_AGREEMENT().endsWith("/pages/privacy.html"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 holds the about entry.
        Screens.openTab(main, 3);
        main.findViewById(R.id.me_about_us_lay).performClick();
        // Built from the intent the click started, as the system would start it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        about.findViewById(R.id.btn_update).performClick();
        // The server lists no version above the running one yet.
        Backend.until(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject v140 = new JsonObject();
        v140.addProperty("id", "v140");
        v140.addProperty("pkgName", "com.renveno.game");
        v140.addProperty("versionNum", "1.4.0");
        v140.addProperty("versionInfo", "新增下载管理");
        v140.addProperty("apkUrl", server.baseUrl() + "/files/app-1.4.0.apk");
        // Not forced, so the dialog offers a normal update.
        v140.addProperty("forceUpdate", false);
        // Changed under the server's lock, since the server reads its state on its own threads.
        server.locked(() -> server.state().getAsJsonArray("appVersions").add(v140));
        // The finally block removes the added version even when an assertion fails.
        try {
            Backend.until(() -> true);
            about.findViewById(R.id.btn_update).performClick();
            Backend.until(() -> Screens.latestDialog() instanceof UpdateDialog && Screens.latestDialog().isShowing());
            UpdateDialog dialog = (UpdateDialog) Screens.latestDialog();
            assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("新增下载管理"));
            // Emptied so that installIntent finds the update's APK intent, not an earlier start.
            drainStarted();
            Screens.clickInDialog(R.id.dialog_update_confirm);
            // The confirm button turns to "安装" once the update file is complete.
            Backend.until(() -> "安装".contentEquals(dialog.dialogUpdateConfirm.getText()));
            assertEquals("com.renveno.game.fileprovider", installIntent().getData().getAuthority());
            // 8192 bytes, twice the 4096 of a game file, so this is the app's file and not a
            // game's.
            assertEquals(8192, new File(Aria.download(this).getDownloadEntity(dialog.mTaskId).getFilePath()).length());
        } finally {
            server.locked(() -> server.state().getAsJsonArray("appVersions").remove(v140));
        }

        // Lets the app settle after the dialog before the next click.
        Backend.until(() -> true);
        about.findViewById(R.id.yinsixieyi).performClick();
        // The privacy page's URL is the one stored by the splash's config.
        assertEquals(server.baseUrl() + "/pages/privacy.html", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        Backend.until(() -> true);
        about.findViewById(R.id.fuwuxieyi).performClick();
        Intent service = shadowOf(app).getNextStartedActivity();
        // The service agreement opens in the app's own browser screen.
        assertEquals(CommBrowserActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/pages/service.html", service.getStringExtra("url"));
    }

    // ---- helpers

    /** A game the user downloaded earlier from its detail, as ProgressButton.start leaves it. */
    private void downloaded(String gameId) {
        long id = startDownload(gameId);
        // Without this wait the manager could show the row still running.
        Backend.until(() -> state(id) == 1);
    }

    private long startDownload(String gameId) {
        // Aria checks storage permission, as the detail screen would have had it granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        JsonObject game = game(gameId);
        String url = game.get("apkUrl").getAsString();
        // The path is the app's APK directory plus the MD5 of the URL plus ".apk", so one URL
        // always maps to one file; create() returns the task id.
        long id = Aria.download(this).load(url).setFilePath(ApkUtils.createFilePath(app) + MD5Utils.toMD5(url) + ".apk").create();
        // Stores the whole game JSON on the task, which the manager and install check read later.
        Aria.download(this).load(id).setExtendField(game.toString()).save();
        return id;
    }

    /** The server sends that file at the given speed (0: at once). */
    private void slowLine(String file, int bytesPerSecond) {
        // bytesPerSecond on the server's file entry sets how fast that file is sent; 0 removes the
        // limit.
        server.locked(() -> server.state().getAsJsonObject("files").getAsJsonObject(file).addProperty("bytesPerSecond", bytesPerSecond));
    }

    private int state(long taskId) {
        DownloadEntity e = Aria.download(this).getDownloadEntity(taskId);
        // -1 when Aria has no entity, a value distinct from the states the tests wait for.
        return e == null ? -1 : e.getState();
    }

    private GameDownloadActivity openManager(MainActivity main) {
        Screens.openTab(main, 3);
        main.findViewById(R.id.home_download_icon).performClick();
        // Built from the started intent so the manager gets the same extras as on a device.
        GameDownloadActivity manager = Robolectric.buildActivity(GameDownloadActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Lets the manager load its task list before rows are read.
        Backend.until(() -> true);
        return manager;
    }

    /**
     * Only the children already laid out; unlike DiscoveryTest.rows, no layout pass is made.
     */
    private static List<View> rows(GameDownloadActivity manager) {
        RecyclerView list = manager.findViewById(R.id.gd_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static View row(GameDownloadActivity manager, String name) {
        for (View row : rows(manager)) {
            if (name.contentEquals(((TextView) row.findViewById(R.id.gd_name_tv)).getText())) {
                return row;
            }
        }
        // The failure lists the texts on the screen to show which rows exist.
        throw new AssertionError("no row " + name + " in " + Screens.texts(manager));
    }

    private static TextView button(GameDownloadActivity manager, String name) {
        return row(manager, name).findViewById(R.id.gd_btn);
    }

    /** A long press on the row and "删除" in the dialog that asks. */
    private static void delete(GameDownloadActivity manager, String name) {
        // The long press opens the AlertDialog that asks before deleting.
        row(manager, name).performLongClick();
        ((AlertDialog) Screens.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the app carry out the deletion and its request to the server.
        Backend.until(() -> true);
    }

    private JsonObject game(String id) {
        for (com.google.gson.JsonElement g : server.snapshot().getAsJsonArray("games")) {
            if (id.equals(g.getAsJsonObject().get("id").getAsString())) {
                return g.getAsJsonObject();
            }
        }
        // An unknown id fails the test instead of returning null.
        throw new AssertionError("no game " + id);
    }

    private JsonObject download(String userId, String gameId) {
        for (com.google.gson.JsonElement e : server.snapshot().getAsJsonArray("downloads")) {
            JsonObject d = e.getAsJsonObject();
            if (userId.equals(d.get("userId").getAsString()) && gameId.equals(d.get("gameId").getAsString())) {
                return d;
            }
        }
        // Null means the server holds no record, which the tests use to check a delete.
        return null;
    }

    private GameDetailInfoActivity detail(String gameId) {
        Intent intent = new Intent(app, GameDetailInfoActivity.class);
        intent.putExtra(GameDetailInfoActivity.GAME_ID, gameId);
        return Robolectric.buildActivity(GameDetailInfoActivity.class, intent).setup().get();
    }

    /**
     * Aria returns null rather than an empty list when there are no tasks.
     */
    private List<DownloadEntity> tasks() {
        List<DownloadEntity> list = Aria.download(this).getTaskList();
        return list == null ? new ArrayList<>() : list;
    }

    private void drainStarted() {
        // Each call pops one started intent; the loop ends when none is left.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // forget what was started before
        }
    }

    /** The installer intent the app started (an APK through the FileProvider). */
    private Intent installIntent() {
        // One-element array, since the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        Backend.until(() -> {
            // Pops every started intent and keeps the last APK one, skipping other screens started
            // in between.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if ("application/vnd.android.package-archive".equals(i.getType())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // The installer is reached by ACTION_VIEW on the APK's content URI.
        assertEquals(Intent.ACTION_VIEW, found[0].getAction());
        return found[0];
    }

    /** The package manager learns of an installed game with a launcher screen. */
    private void installPackage(String pkg) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Installing alone is not enough to open the game; it also needs an activity that a launch
        // intent can resolve.
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // MAIN with LAUNCHER is what a package's launch intent resolves to.
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * On a device HttpURLConnection is OkHttp's, whose getHeaderFields() map ignores case; the JVM's
     * does not, and the JDK's HttpServer writes "Content-length", so Aria (which looks up
     * "Content-Length" in that map) would never learn a file's length here. Installed once per JVM:
     * http connections are the JVM's, with the device's header map.
     */
    static final class AndroidHttp extends HttpURLConnection {
        /**
         * URL.setURLStreamHandlerFactory may be set only once per JVM and throws if set again, so
         * later setups skip it.
         */
        private static boolean installed;
        /**
         * The JVM's own connection, to which every call is delegated.
         */
        private final HttpURLConnection c;

        static synchronized void install() {
            if (installed) {
                return;
            }
            installed = true;
            try {
                // Created before the factory is set, so this URL keeps the JVM's default http
                // handler.
                URL jvm = new URL("http://127.0.0.1/");
                // Returning null for any other protocol leaves its default handler in place.
                URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL u) throws IOException {
                        // new URL(jvm, spec) reuses the context's default handler, so the inner
                        // connection is the JVM's and the factory is not re-entered.
                        return new AndroidHttp((HttpURLConnection) new URL(jvm, u.toString()).openConnection());
                    }
                });
            } catch (IOException e) {
                // Checked failures of setup surface as an unchecked error.
                throw new IllegalStateException(e);
            }
        }

        private AndroidHttp(HttpURLConnection c) {
            // The superclass needs a URL; the state that matters lives in c.
            super(c.getURL());
            this.c = c;
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            // nullsFirst is needed because the JVM's map keys the status line with null; with this
            // order get("Content-Length") finds "Content-length".
            Map<String, List<String>> m = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
            m.putAll(c.getHeaderFields());
            // Read-only, like the map it replaces.
            return Collections.unmodifiableMap(m);
        }

        /**
         * Every other method forwards to c, so only the header map behaves differently.
         */
        @Override public void connect() throws IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
        @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
        @Override public long getHeaderFieldDate(String name, long def) { return c.getHeaderFieldDate(name, def); }
        @Override public String getContentType() { return c.getContentType(); }
        @Override public String getContentEncoding() { return c.getContentEncoding(); }
        @Override public int getContentLength() { return c.getContentLength(); }
        @Override public long getContentLengthLong() { return c.getContentLengthLong(); }
        @Override public void setRequestMethod(String method) throws ProtocolException { c.setRequestMethod(method); }
        @Override public String getRequestMethod() { return c.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { c.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { c.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return c.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
        @Override public void setConnectTimeout(int timeout) { c.setConnectTimeout(timeout); }
        @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
        @Override public void setReadTimeout(int timeout) { c.setReadTimeout(timeout); }
        @Override public int getReadTimeout() { return c.getReadTimeout(); }
        @Override public void setDoInput(boolean on) { c.setDoInput(on); }
        @Override public boolean getDoInput() { return c.getDoInput(); }
        @Override public void setDoOutput(boolean on) { c.setDoOutput(on); }
        @Override public boolean getDoOutput() { return c.getDoOutput(); }
        @Override public void setUseCaches(boolean on) { c.setUseCaches(on); }
        @Override public boolean getUseCaches() { return c.getUseCaches(); }
        @Override public void setInstanceFollowRedirects(boolean on) { c.setInstanceFollowRedirects(on); }
        @Override public boolean getInstanceFollowRedirects() { return c.getInstanceFollowRedirects(); }
        @Override public void setChunkedStreamingMode(int chunk) { c.setChunkedStreamingMode(chunk); }
        @Override public void setFixedLengthStreamingMode(long length) { c.setFixedLengthStreamingMode(length); }
        @Override public void setFixedLengthStreamingMode(int length) { c.setFixedLengthStreamingMode(length); }
        @Override public void setIfModifiedSince(long since) { c.setIfModifiedSince(since); }
        @Override public void setAllowUserInteraction(boolean on) { c.setAllowUserInteraction(on); }
        @Override public URL getURL() { return c.getURL(); }
    }
}
