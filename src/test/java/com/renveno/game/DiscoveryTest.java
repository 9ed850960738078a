package com.renveno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.comm.KRxBus;
import com.comm.lib.comm.KSPManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.rxbus.MobileLoginEvent;
import com.renveno.game.comm.UserManager;
import com.renveno.game.view.activity.game.GameDetailInfoActivity;
import com.renveno.game.view.activity.game.GameListMultiDataActivity;
import com.renveno.game.view.activity.game.Home648ActivitysActivity;
import com.renveno.game.view.activity.game.RankingControllerListActivity;
import com.renveno.game.view.activity.game.SearchGameActivity;
import com.renveno.game.view.activity.user.PermissionActivity;
import com.renveno.game.view.fragment.HomeFragment;
import com.renveno.game.view.fragment.RecommendFragment;
import com.renveno.game.view.widget.dialog.HomeAdDialog;
import com.renveno.game.view.widget.dialog.NewestDialog;
import com.renveno.game.view.widget.dialog.UpdateDialog;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.SapiServer;

/** The home tab and its recommendation feed. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    private SapiServer server;

    @Before
    public void backend() {
        server = Backend.connect();
        Backend.agreedToPrivacy();
        UserManager.getInstance().cleanUser(RuntimeEnvironment.getApplication());
        // the program's start for a returning user: the privacy gate (consent stored) starts the libraries
        Robolectric.buildActivity(PermissionActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Logs a user of the server in, as a log-in screen would with the server's answer. */
    static void logIn(SapiServer server, String userId) {
        JsonObject user = server.userView(userId);
        user.addProperty("token", server.issueToken(userId));
        UserManager.getInstance().login(new Gson().fromJson(user, GameUserResponse.class));
    }

    /** The item of a list of the server's state with that id, or null. */
    static JsonObject item(SapiServer server, String list, String id) {
        for (com.google.gson.JsonElement e : server.snapshot().getAsJsonArray(list)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The latest dialog of that class still showing, or null. */
    static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (cls.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return cls.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** Lays a list out on a tall screen, so that every row is bound, and returns its rows. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** Clicks the first view under root that shows the text, then lets the app react. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + Screens.texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        Backend.until(() -> true);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The simple name of the screen the app started last (after it has reacted). */
    static String nextScreen(Activity from) {
        Backend.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Row i of the feed, laid out afresh (a layout pass of the screen's own size recycles rows below it). */
    private static View row(RecommendFragment feed, int i) {
        return rows(feed.recyclerView).get(i);
    }

    private static List<String> tabTitles(HomeFragment home) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < home.tab.getTabCount(); i++) {
            out.addAll(Screens.texts(home.tab.getTabAt(i).getCustomView()));
        }
        return out;
    }

    @Test
    public void theHomeTabTurnsTheMenusIntoTabsAndShowsTheNewVersionTheAdAndTheUnreadBadge() {
        JsonObject version = new JsonObject();
        version.addProperty("id", "v140");
        version.addProperty("pkgName", "com.renveno.game");
        version.addProperty("versionNum", "1.4.0");
        version.addProperty("versionInfo", "新增648礼包专场");
        version.addProperty("apkUrl", server.baseUrl() + "/files/app-1.3.1.apk");
        server.state().getAsJsonArray("appVersions").add(version);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        Backend.until(() -> home.tab.getTabCount() == 3 && shown(HomeAdDialog.class) != null && shown(UpdateDialog.class) != null);
        // "推荐" first, then a tab per NEW_HOME menu; the other menus are entries beside them.
        assertEquals(Arrays.asList("推荐", "新游", "休闲"), tabTitles(home));
        assertEquals(Arrays.asList("排行榜", "648礼包"), Screens.texts(home.add_tab));
        assertTrue(Screens.texts(shown(UpdateDialog.class).getWindow().getDecorView()).contains("新增648礼包专场"));
        // The home ad (a NAV_THEME ad) opens its theme's game list.
        shown(HomeAdDialog.class).adImg.performClick();
        assertEquals("t-new", next(main, GameListMultiDataActivity.class).getStringExtra("themeId"));

        // A visitor has no badge, and the message icon asks for a log-in first.
        assertEquals(View.GONE, home.messageId.getVisibility());
        home.homeMsgIcon.performClick();
        assertEquals("LoginActivity", nextScreen(main));
        // Logged in (the log-in screen posts MobileLoginEvent): the badge counts the unread messages.
        logIn(server, "8800001");
        KRxBus.post(new MobileLoginEvent(UserManager.getInstance().getUserInfo()));
        Backend.until(() -> home.messageId.getVisibility() == View.VISIBLE);
        assertEquals("2", home.messageId.getText().toString());
        home.homeMsgIcon.performClick();
        assertEquals("MessageCenterActivity", nextScreen(main));
        home.homeDownloadIcon.performClick();
        assertEquals("GameDownloadActivity", nextScreen(main));
        home.bsSearchEdit.performClick();
        next(main, SearchGameActivity.class);
        tap(home.add_tab, "排行榜");
        next(main, RankingControllerListActivity.class);
        tap(home.add_tab, "648礼包");
        next(main, Home648ActivitysActivity.class);
    }

    @Test
    public void theHomeAdCanBeHiddenForTheRestOfTheDayAndNoUpdateIsOfferedToTheCurrentVersion() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.until(() -> shown(HomeAdDialog.class) != null);
        assertNull(shown(UpdateDialog.class));
        HomeAdDialog ad = shown(HomeAdDialog.class);
        ad.radio.performClick();
        ad.close.performClick();
        assertFalse(ad.isShowing());
        assertNull(openHomeAgain(2));
        // The next day it is back.
        KSPManager.getInstance().putString(HomeFragment.SP_HOME_AD_HIDE_DAY, String.valueOf(System.currentTimeMillis() - 86_400_000L));
        openHomeAgain(3);
        Backend.until(() -> shown(HomeAdDialog.class) != null);
    }

    private HomeAdDialog openHomeAgain(int adCalls) {
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.until(() -> server.callCount("game/api/adInfo/getHomeAd") == adCalls);
        long answered = System.currentTimeMillis() + 500;
        Backend.until(() -> System.currentTimeMillis() > answered);
        return shown(HomeAdDialog.class);
    }

    @Test
    public void theFeedShowsBannersEntriesAndThemeCardsEachLeadingOnAndTheNoticeAsOftenAsServed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        Backend.until(() -> home.tab.getTabCount() == 3);
        RecommendFragment feed = fragment(home.getChildFragmentManager(), RecommendFragment.class);
        Backend.until(() -> feed.adapter != null && shown(NewestDialog.class) != null);
        // The newest notice, whose server allows one showing a day.
        assertTrue(Screens.texts(shown(NewestDialog.class).getWindow().getDecorView()).contains("本周四 02:00-04:00 服务器维护，期间无法登录。"));
        shown(NewestDialog.class).dismiss();

        rows(feed.recyclerView);
        List<String> texts = Screens.texts(feed.recyclerView);
        for (String s : new String[]{"排行榜", "分类", "开服表", "新游专题", "领券中心", "热门推荐", "大家都在玩", "新游上线", "休闲时光"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // The banner row: the banner shown first opens its game.
        Banner banner = row(feed, 0).findViewById(R.id.banner_ctl);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        assertEquals("1002", next(main, GameDetailInfoActivity.class).getStringExtra("game_id"));
        // The entry menu: a theme entry opens its theme, the rankings entry the rankings.
        tap(row(feed, 1), "新游专题");
        assertEquals("t-new", next(main, GameListMultiDataActivity.class).getStringExtra("themeId"));
        tap(row(feed, 1), "排行榜");
        next(main, RankingControllerListActivity.class);
        // A theme card: its game opens the detail, "more" the theme's list (the card of 新游上线 has none).
        tap(row(feed, 2), "剑影江湖");
        assertEquals("1002", next(main, GameDetailInfoActivity.class).getStringExtra("game_id"));
        tap(row(feed, 2), "更多");
        Intent more = next(main, GameListMultiDataActivity.class);
        assertEquals("t-hot", more.getStringExtra("themeId"));
        assertEquals("HOMELIST", more.getStringExtra("type"));
        assertEquals(View.GONE, row(feed, 3).findViewById(R.id.item_tj_more_tv).getVisibility());
        // A GOCATEGORY card's "more" leads to the category tab.
        tap(row(feed, 4), "更多");
        Backend.until(() -> main.mTabLayout_2.getCurrentTab() == 1);

        // The theme tab 新游 loads its own page; the notice is not shown again today.
        Screens.openTab(main, 0);
        home.tab.getTabAt(1).select();
        RecommendFragment theme = (RecommendFragment) home.getChildFragmentManager().getFragments().get(1);
        Backend.until(() -> theme.adapter != null && server.callCount("game/api/notice/getNewest") == 2);
        assertEquals("t-new", theme.themeId);
        List<String> themeTexts = Screens.texts(rows(theme.recyclerView).get(1));
        assertTrue(themeTexts.toString(), themeTexts.contains("新游上线"));
        long answered = System.currentTimeMillis() + 500;
        Backend.until(() -> System.currentTimeMillis() > answered);
        assertNull(shown(NewestDialog.class));
    }
}
