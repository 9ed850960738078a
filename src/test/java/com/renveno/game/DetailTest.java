package com.renveno.game;

import static com.renveno.game.Backend.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.TextView;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.comm.UserManager;
import com.renveno.game.view.activity.game.GameDetailInfoActivity;
import com.renveno.game.view.activity.game.GameVIPActivity;
import com.renveno.game.view.activity.game.OpenServerTimeActivity;
import com.renveno.game.view.activity.user.PermissionActivity;
import com.renveno.game.view.other.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import stubserver.CalendarStandIn;
import stubserver.SapiServer;

/** Game detail: what it shows from the server and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private SapiServer server;

    @Before
    public void backend() {
        server = Backend.connect();
        Backend.agreedToPrivacy();
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    /**
     * From the program's start (a returning user: it initialises the image library; behind the
     * splash's refusing tamper check the main screen) to the category tab, where the user taps the
     * game's row; the detail opens on it.
     */
    static GameDetailInfoActivity openDetail(String gameName) {
        Robolectric.buildActivity(PermissionActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.openTab(main, 1);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the splash, started by the privacy gate
        }
        RecyclerView games = main.findViewById(R.id.type_content_recycler);
        if ("萌宠小镇".equals(gameName)) {
            // another category, once the first one's games are shown
            Backend.until(() -> Screens.texts(shown(games)).contains("星海远征"));
            tapRow(main.findViewById(R.id.type_recycler), "休闲益智");
        }
        Backend.until(() -> Screens.texts(shown(games)).contains(gameName));
        tapRow(games, gameName);
        return (GameDetailInfoActivity) follow(main);
    }

    /** The screen the activity started, built as the system would; waits until it has loaded. */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(cls, next).setup().get();
            Backend.until(() -> true);
            if (a instanceof GameDetailInfoActivity) {
                Backend.until(() -> ((GameDetailInfoActivity) a).response != null);
            }
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the list into view: lays it out at its full height, as a person sees it on scrolling. */
    static RecyclerView shown(RecyclerView list) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Taps the row of the list that shows the text. */
    static View tapRow(RecyclerView list, String text) {
        shown(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.texts(row).contains(text)) {
                row.performClick();
                Backend.until(() -> true);
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + Screens.texts(list));
    }

    static String nextScreen(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void theDetailShowsTheGameFromTheServerAndItsButtonsLeadOn() {
        logIn(server, "8800001");
        // A tap on the comment button before the details arrive does nothing.
        GameDetailInfoActivity early = Robolectric.buildActivity(GameDetailInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GameDetailInfoActivity.class).putExtra(GameDetailInfoActivity.GAME_ID, "1001")).setup().get();
        early.response = null;
        early.findViewById(R.id.d_bottom_pj_lay).performClick();
        assertNull(shadowOf(early).getNextStartedActivity());

        GameDetailInfoActivity detail = openDetail("星海远征");
        Backend.until(() -> detail.commentAdapter.getData().size() == 3);
        List<String> texts = Screens.texts(detail);
        for (String t : new String[]{"星海远征", "角色扮演", "科幻", "回合制", "首充5.0折", "续充7.0折", "3条评论", "12840+",
                "价值￥30.0", "超值大礼包", "单日充值满100元返利10%", "该游戏不支持平台代金券支付", "版本号:2.1.0"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        assertEquals("3", detail.dVipCountTv.getText().toString());
        // two of its three coupons are left to claim (10 and 20), its three packs all have stock
        assertEquals("2", detail.djqCountTv.getText().toString());
        assertEquals("3", detail.lbCountTv.getText().toString());
        // the star distribution of the three comments (5, 4 and 3 stars), five stars first
        assertEquals(Arrays.asList(33, 33, 33, 0, 0), detail.starAdapter.getData());
        assertEquals(2, detail.bannerAdapter.getData().size());
        // the top comments, most liked first, and the related games
        List<String> comments = Screens.texts(shown(detail.commentRecycler));
        assertTrue(comments.toString(), comments.indexOf("画面精美，就是后期资源有点紧张。") < comments.indexOf("舰队养成很有深度，每天上线都有新目标。"));
        // sorted by the newest instead
        tap(detail, R.id.d_pl_select_img);
        detail.commentWindow.getPopupWindow().getContentView().findViewById(R.id.g_pop_new_tv).performClick();
        Backend.until(() -> "新手引导略长，其他都还不错。".equals(detail.commentAdapter.getData().get(0).getContent()));
        assertEquals("最新", detail.pjTypeTv.getText().toString());
        List<String> related = Screens.texts(shown(detail.otherGameRecycler));
        assertTrue(related.toString(), related.containsAll(Arrays.asList("剑影江湖", "三国策论", "龙域传说")));

        int[][] buttons = {{R.id.d_open_server_time_lay}, {R.id.d_vip_level_lay}, {R.id.d_check_all_lay},
                {R.id.d_bottom_pj_lay}, {R.id.d_lb_lay}, {R.id.d_djq_lay}, {R.id.d_czfl_lay}, {R.id.d_top_bar_download_img}};
        String[] leadTo = {"OpenServerTimeActivity", "GameVIPActivity", "GameCommentActivity", "PublishCommentActivity",
                "GameGiftPackActivity", "GameCouponActivity", "RechargeRebateActivity", "GameDownloadActivity"};
        for (int i = 0; i < buttons.length; i++) {
            detail.findViewById(buttons[i][0]).performClick();
            Backend.until(() -> true);
            assertEquals(leadTo[i], nextScreen(detail));
            shadowOf(detail).getNextStartedActivity();
        }
        // a related game opens its own detail
        tapRow(detail.otherGameRecycler, "三国策论");
        GameDetailInfoActivity other = (GameDetailInfoActivity) follow(detail);
        assertEquals("三国策论", other.gameNameTv.getText().toString());
        // the figures come from the game's coupons and packs: one coupon of 15 left, one pack
        GameDetailInfoActivity one = openDetail("剑影江湖");
        assertEquals(Arrays.asList("1", "价值￥15.0", "1"), Arrays.asList(one.djqCountTv.getText().toString(),
                one.gengduofuliTv.getText().toString(), one.lbCountTv.getText().toString()));
        // once both are claimed out, neither row leads anywhere; a game not played: no rating
        server.locked(() -> {
            for (String[] list : new String[][]{{"coupons", "occupiedNum"}, {"giftPacks", "stock"}}) {
                for (com.google.gson.JsonElement e : server.state().getAsJsonArray(list[0])) {
                    if ("1002".equals(e.getAsJsonObject().get("gameId").getAsString())) {
                        e.getAsJsonObject().addProperty(list[1], 0);
                    }
                }
            }
        });
        GameDetailInfoActivity none = openDetail("剑影江湖");
        assertEquals("敬请期待", none.gengduofuliTv.getText().toString());
        for (int id : new int[]{R.id.d_djq_lay, R.id.d_lb_lay, R.id.d_bottom_pj_lay}) {
            none.findViewById(id).performClick();
            Backend.until(() -> true);
        }
        assertEquals(null, nextScreen(none));
        assertEquals("只有玩过该游戏的玩家才能评价哦~", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a button of the screen a second after the last tap (the code drops a second tap within a second). */
    static void tap(Activity screen, int id) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Backend.until(() -> true);
        screen.findViewById(id).performClick();
        // lets the click guard of the bound views take taps again
        Backend.until(() -> true);
    }

    private boolean marked(String list, String userId, String gameId) {
        for (com.google.gson.JsonElement e : server.snapshot().getAsJsonArray(list)) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())
                    && gameId.equals(e.getAsJsonObject().get("gameId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void followAndReserveAreRecordedByTheServerAndTheButtonsShowIt() {
        // a visitor: the server refuses to record a follow, the button stays as it was
        GameDetailInfoActivity visitor = openDetail("星海远征");
        tap(visitor, R.id.d_bottom_gz_lay);
        Backend.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", visitor.gzTv.getText().toString());

        logIn(server, "8800001");
        GameDetailInfoActivity detail = openDetail("星海远征");
        assertEquals("关注", detail.gzTv.getText().toString());
        tap(detail, R.id.d_bottom_gz_lay);
        Backend.until(() -> "已关注".equals(detail.gzTv.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(marked("follows", "8800001", "1001"));
        // shown again on the next visit, from the server
        assertEquals("已关注", openDetail("星海远征").gzTv.getText().toString());
        tap(detail, R.id.d_bottom_gz_lay);
        Backend.until(() -> "关注".equals(detail.gzTv.getText().toString()));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(marked("follows", "8800001", "1001"));

        // a game not out yet is reserved instead of downloaded
        GameDetailInfoActivity coming = openDetail("萌宠小镇");
        assertEquals(View.VISIBLE, coming.yyLayout.getVisibility());
        assertEquals(View.GONE, coming.relat_download_btn.getVisibility());
        assertEquals("预约", coming.subscribeTv.getText().toString());
        tap(coming, R.id.d_gm_yy_lay);
        Backend.until(() -> "已预约".equals(coming.subscribeTv.getText().toString()));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertTrue(marked("subscribes", "8800001", "1005"));
        assertEquals("已预约", openDetail("萌宠小镇").subscribeTv.getText().toString());
        tap(coming, R.id.d_gm_yy_lay);
        Backend.until(() -> "预约".equals(coming.subscribeTv.getText().toString()));
        assertFalse(marked("subscribes", "8800001", "1005"));
        // the other user's reservation stays
        assertTrue(marked("subscribes", "8800002", "1005"));
    }

    /** Today plus the days, at the hour, as the seed's opening servers say. */
    private static long at(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    private static int count(String table) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://" + CalendarContract.AUTHORITY + "/" + table), null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void openingTimesAndACalendarReminderFiveMinutesBeforeOpening() {
        Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY);
        GameDetailInfoActivity detail = openDetail("星海远征");
        tap(detail, R.id.d_open_server_time_lay);
        OpenServerTimeActivity times = (OpenServerTimeActivity) follow(detail);
        Backend.until(() -> times.adapter != null);
        long opens = at(1, 11);
        String day = new SimpleDateFormat("MM-dd").format(new Date(opens));
        assertEquals(Arrays.asList(day + " 11:00", "提醒", "远航", new SimpleDateFormat("MM-dd").format(
                new Date(at(3, 20))) + " 20:00", "提醒", "星河"), Screens.texts(shown(times.recyclerView)));
        assertEquals("仅供参考,具体以游戏内实际开服为准", times.tip.getText().toString());

        // without the calendar permission the app explains and asks; refused, nothing is written
        View remind = times.recyclerView.getChildAt(0).findViewById(R.id.tixing);
        remind.performClick();
        Screens.clickInDialog(R.id.dialog_common_btn);
        ShadowActivity.PermissionsRequest asked = shadowOf(times).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_CALENDAR));
        times.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请前往设置开启日历权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("events"));

        // granted: the reminder goes into the calendar, five minutes before the server opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        remind.performClick();
        Backend.until(() -> true);
        assertEquals("添加成功，开服前5分钟会收到提醒", ShadowToast.getTextOfLatestToast());
        Cursor event = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{"title", "description", "dtstart", "dtend"}, null, null, null);
        assertTrue(event.moveToFirst());
        assertEquals("星海远征-开服提醒", event.getString(0));
        assertEquals("星海远征远航", event.getString(1));
        assertEquals(opens - 5 * 60 * 1000, event.getLong(2));
        assertEquals(opens, event.getLong(3));
        assertEquals(1, count("reminders"));
        assertEquals("取消提醒", ((TextView) shown(times.recyclerView).getChildAt(0).findViewById(R.id.tixing)).getText().toString());

        // a second tap takes it out again
        shown(times.recyclerView).getChildAt(0).findViewById(R.id.tixing).performClick();
        Backend.until(() -> true);
        assertEquals("取消提醒成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("events"));
        assertEquals(0, count("reminders"));
        assertEquals("提醒", ((TextView) shown(times.recyclerView).getChildAt(0).findViewById(R.id.tixing)).getText().toString());
    }

    @Test
    public void theVipLevelsOfTheGameByPriceForAUserOnly() {
        GameDetailInfoActivity visitor = openDetail("星海远征");
        tap(visitor, R.id.d_vip_level_lay);
        Backend.until(() -> true);
        assertEquals("LoginActivity", nextScreen(visitor));

        logIn(server, "8800001");
        GameDetailInfoActivity detail = openDetail("星海远征");
        tap(detail, R.id.d_vip_level_lay);
        GameVIPActivity vip = (GameVIPActivity) follow(detail);
        Backend.until(() -> vip.adapter.getData().size() == 3);
        assertEquals(Arrays.asList("VIP1", "￥ 6.0元", "VIP2", "￥ 30.0元", "VIP3", "￥ 98.0元"), Screens.texts(shown(vip.recyclerView)));
    }

    @Test
    public void theSplashAdOpensItsGameAndLeavingTheDetailGoesToTheMainScreen() {
        Robolectric.buildActivity(PermissionActivity.class).setup();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.latestDialog().dismiss();
        // behind the refusing tamper check: the ad request it would make
        splash.presenter.getOpenScreenAd(new BaseRequest());
        Backend.until(() -> splash.time.getText().length() > 0);
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // the splash itself, started by the privacy gate
        }
        splash.findViewById(R.id.spIcon).performClick();
        GameDetailInfoActivity detail = (GameDetailInfoActivity) follow(splash);
        assertEquals("剑影江湖", detail.gameNameTv.getText().toString());
        tap(detail, R.id.d_top_back_img);
        assertEquals("MainActivity", nextScreen(detail));
        assertTrue(detail.isFinishing());
    }
}
