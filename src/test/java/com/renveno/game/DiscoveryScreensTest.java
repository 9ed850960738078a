/*
 * Robolectric tests that walk from the home tab to the theme list, the rankings, search and the
 * 648 gift page, all backed by the server returned by Backend.connect. Each test starts from the
 * same setup: a visitor on a freshly built main screen whose home fragment has loaded its three
 * tabs. A test taps into a screen, starts it from the intent the main screen asked for, and waits
 * with Backend.until for its adapter or data. It then checks the names shown in lists, the game_id
 * extra of the intents that rows start, the toasts, and the server's records read through
 * snapshot.
 */
package com.renveno.game;

import static com.renveno.game.DiscoveryTest.fragment;
import static com.renveno.game.DiscoveryTest.item;
import static com.renveno.game.DiscoveryTest.logIn;
import static com.renveno.game.DiscoveryTest.next;
import static com.renveno.game.DiscoveryTest.nextScreen;
import static com.renveno.game.DiscoveryTest.rows;
import static com.renveno.game.DiscoveryTest.shown;
import static com.renveno.game.DiscoveryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renveno.game.comm.UserManager;
import com.renveno.game.view.activity.game.GameListMultiDataActivity;
import com.renveno.game.view.activity.game.Home648ActivitysActivity;
import com.renveno.game.view.activity.game.RankingControllerListActivity;
import com.renveno.game.view.activity.game.SearchGameActivity;
import com.renveno.game.view.activity.user.PermissionActivity;
import com.renveno.game.view.fragment.HomeFragment;
import com.renveno.game.view.fragment.RankingImplFragment;
import com.renveno.game.view.fragment.RecommendFragment;
import com.renveno.game.view.widget.dialog.CommonDialog3;
import com.renveno.game.view.widget.dialog.NewestDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.SapiServer;

/** The screens the home tab leads to: theme lists, rankings, search, the 648 gift page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryScreensTest {

    /**
     * The server's state is changed directly where a test needs a different seed, and read back
     * through snapshot to check what a claim recorded.
     */
    private SapiServer server;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void backend() {
        server = Backend.connect();
        Backend.agreedToPrivacy();
        // Clearing the stored user makes every test begin as a visitor; tests that need an account
        // call logIn themselves before opening a screen.
        UserManager.getInstance().cleanUser(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(PermissionActivity.class).setup();
        // The permission screen runs first, and the queue of started activities is then emptied so
        // that later lookups of the next started screen see only what the main screen or a later
        // screen started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        // Tests tap the home fragment's tabs and feed, so nothing may run before its three tabs
        // have arrived from the server.
        Backend.until(() -> home.tab.getTabCount() == 3);
    }

    /** Starts the screen the main screen asked for last, as the system would. */
    private <T extends Activity> T follow(Class<T> cls) {
        // The activity is built with the very intent the main screen started for that class, so it
        // gets the same extras it would get on a device; screens started from other screens are
        // looked up on those screens instead.
        return Robolectric.buildActivity(cls, next(main, cls)).setup().get();
    }

    /**
     * Gathers the text of the nameId view in each row, skipping rows that lack that view or show
     * it empty; this is how the theme list's footer row is left out of its three game names.
     */
    private static List<String> names(RecyclerView list, int nameId) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            View name = row.findViewById(nameId);
            if (name != null && ((android.widget.TextView) name).length() > 0) {
                out.add(((android.widget.TextView) name).getText().toString());
            }
        }
        return out;
    }

    @Test
    public void aThemeCardsMoreListsTheThemesGamesEachOpeningItsDetail() {
        RecommendFragment feed = fragment(home.getChildFragmentManager(), RecommendFragment.class);
        Backend.until(() -> feed.adapter != null);
        // The third row of the recommend feed is the theme card; its "更多" opens the full list for
        // that theme.
        tap(rows(feed.recyclerView).get(2), "更多");
        GameListMultiDataActivity list = follow(GameListMultiDataActivity.class);
        Backend.until(() -> list.gameListMultiDataAdapter != null);
        // 热门推荐's games, then the HOME theme's footer leading back home.
        assertEquals(Arrays.asList("剑影江湖", "星海远征", "龙域传说"), names(list.mRecyclerView, R.id.item_gm_title_tv));
        // The fourth adapter entry, with id "-1", is the footer row; tapping it finishes the list
        // rather than starting a detail.
        assertEquals("-1", list.gameListMultiDataAdapter.getData().get(3).getId());
        tap(rows(list.mRecyclerView).get(1), "星海远征");
        assertEquals("1001", shadowOf(list).getNextStartedActivity().getStringExtra("game_id"));
        tap(rows(list.mRecyclerView).get(3), "更多");
        assertTrue(list.isFinishing());

        // A theme the server no longer has: its message, in place of the list.
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), GameListMultiDataActivity.class).putExtra("themeId", "t-gone");
        // Built straight from an intent, since no row on the home tab leads to a theme the server
        // does not have.
        GameListMultiDataActivity missing = Robolectric.buildActivity(GameListMultiDataActivity.class, gone).setup().get();
        Backend.until(() -> "专题不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Screens.texts(missing).contains("专题不存在"));
    }

    @Test
    public void theRankingsShowThreeListsEachOpeningItsGames() {
        tap(home.add_tab, "排行榜");
        RankingControllerListActivity ranking = follow(RankingControllerListActivity.class);
        Backend.until(() -> ranking.hotFragment != null && ranking.hotFragment.adapter != null);
        assertEquals(Arrays.asList("剑影江湖", "星海远征", "三国策论", "萌宠小镇"), names(ranking.hotFragment.recyclerView, R.id.ranking_name_tv));
        // Each ranking tab is a layout that, once tapped, creates its fragment on first use and
        // loads its list, so the test waits for both the fragment and its adapter.
        ranking.weekLay.performClick();
        Backend.until(() -> ranking.weekFragment != null && ranking.weekFragment.adapter != null);
        assertEquals(Arrays.asList("龙域传说", "萌宠小镇", "方块消消乐"), names(ranking.weekFragment.recyclerView, R.id.ranking_name_tv));
        // Moving to the week tab hides the hot fragment and keeps it, rather than removing it.
        assertTrue(ranking.hotFragment.isHidden());
        ranking.plyLay.performClick();
        Backend.until(() -> ranking.plyFragment != null && ranking.plyFragment.adapter != null);
        RankingImplFragment must = ranking.plyFragment;
        assertEquals(Arrays.asList("剑影江湖", "龙域传说"), names(must.recyclerView, R.id.ranking_name_tv));
        tap(rows(must.recyclerView).get(1), "龙域传说");
        assertEquals("1006", shadowOf(ranking).getNextStartedActivity().getStringExtra("game_id"));
    }

    @Test
    public void anEmptyRankingHidesItsTabAndTheNextOneOpensFirst() {
        // The first ranking is emptied before the ranking screen is opened, so its first load
        // already finds no games.
        server.state().getAsJsonArray("rankings").get(0).getAsJsonObject().add("gameIds", new JsonArray());
        tap(home.add_tab, "排行榜");
        RankingControllerListActivity ranking = follow(RankingControllerListActivity.class);
        Backend.until(() -> ranking.weekFragment != null && ranking.weekFragment.adapter != null);
        assertEquals(View.GONE, ranking.hotLay.getVisibility());
        assertTrue(ranking.weekLay.isSelected());
        // The hot tab's fragment is never created, because the screen opens on the week tab.
        assertEquals(null, ranking.hotFragment);
    }

    @Test
    public void searchShowsHotGamesAndTagsAndSearchesAsTypedByTagOrByTheKey() {
        home.bsSearchEdit.performClick();
        SearchGameActivity search = follow(SearchGameActivity.class);
        Backend.until(() -> search.searchGameHotAdapter != null);
        assertEquals(Arrays.asList("剑影江湖", "龙域传说", "星海远征"), names(search.hotRecycler, R.id.gameName));
        assertEquals(Arrays.asList("角色扮演", "休闲益智"), Screens.texts(search.chooselableLable));
        // The search key with nothing typed.
        search.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // Typing: the search runs once the typing pauses.
        search.editText.setText("剑");
        // Moves the main looper's clock 600 ms ahead so that the search, which is delayed until
        // typing pauses, gets to run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Backend.until(() -> search.resultLay.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.defaultLay.getVisibility());
        assertEquals(Arrays.asList("剑影江湖"), names(search.resultRecycler, R.id.item_gm_title_tv));
        tap(rows(search.resultRecycler).get(0), "剑影江湖");
        assertEquals("1002", shadowOf(search).getNextStartedActivity().getStringExtra("game_id"));

        // A tag searches by its category; the key searches what is typed.
        search.editText.setText("");
        // Clearing the text brings back the default layout, where the tags are tapped next.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Backend.until(() -> search.defaultLay.getVisibility() == View.VISIBLE);
        tap(search.chooselableLable, "休闲益智");
        Backend.until(() -> search.resultLay.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("方块消消乐", "萌宠小镇"), names(search.resultRecycler, R.id.item_gm_title_tv));
        // The box is overwritten in place and only the key's release is sent; the test then waits
        // until the results are exactly the one game matching "星海".
        search.editText.getText().replace(0, search.editText.length(), "星海");
        search.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Backend.until(() -> names(search.resultRecycler, R.id.item_gm_title_tv).equals(Arrays.asList("星海远征")));

        // Nothing found: "more games" leads back to the home tab, whatever tab the main screen was left on.
        search.editText.setText("不存在的游戏");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Backend.until(() -> search.noResultLay.getVisibility() == View.VISIBLE);
        // The main screen is moved to another tab first, so the check below shows that "更多游戏"
        // switches it back to tab 0 and shows the home fragment again.
        Screens.openTab(main, 3);
        tap(search.noResultLay, "更多游戏");
        assertTrue(search.isFinishing());
        Backend.until(() -> main.mTabLayout_2.getCurrentTab() == 0 && !home.isHidden());
    }

    /**
     * Counts the claim records that match both the user and the pack in a snapshot of the server's
     * state; a second claim of the same pack would make this 2.
     */
    private int claims(String userId, String packId) {
        int n = 0;
        for (com.google.gson.JsonElement e : server.snapshot().getAsJsonArray("giftClaims")) {
            JsonObject c = e.getAsJsonObject();
            n += userId.equals(c.get("userId").getAsString()) && packId.equals(c.get("packId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Waits for all three packs before returning, because callers tap rows by position.
     */
    private Home648ActivitysActivity open648() {
        tap(home.add_tab, "648礼包");
        Home648ActivitysActivity page = follow(Home648ActivitysActivity.class);
        Backend.until(() -> page.adapter.getData().size() == 3);
        return page;
    }

    @Test
    public void theGiftPageClaimsAPackForALoggedInRealNamedUserAndLeadsToTheRecordAndTheGames() {
        logIn(server, "8800001");
        Home648ActivitysActivity page = open648();
        assertEquals("登录即领价值648元的游戏礼包", page.remark.getText().toString());
        assertEquals(Arrays.asList("剑影江湖648礼包", "龙域传说648礼包", "萌宠小镇648礼包"), names(page.huodongList, R.id.titleduihuanma));
        tap(rows(page.huodongList).get(0), "领取");
        Backend.until(() -> "已领".equals(((android.widget.TextView) rows(page.huodongList).get(0).findViewById(R.id.lingqu)).getText().toString()));
        assertEquals(1, claims("8800001", "gp648-1002"));
        // After this one claim, the server reports a stock of 199 left for the pack.
        assertEquals(199, item(server, "giftPacks", "gp648-1002").get("stock").getAsInt());
        // A pack no longer in stock: the server's refusal is shown.
        tap(rows(page.huodongList).get(2), "领取");
        Backend.until(() -> "礼包已领完".equals(ShadowToast.getTextOfLatestToast()));

        // The rules, the claim record and a game's icon.
        page.hdgz.performClick();
        Backend.until(() -> true);
        assertTrue(Screens.texts(shown(NewestDialog.class).getWindow().getDecorView()).contains(
                "每个账号每款礼包限领一次，领取前需完成实名认证，礼包码在领取记录中查看。"));
        page.lingqujilu.performClick();
        assertEquals("MyBagsActivity", nextScreen(page));
        // A tap on the icon alone, not the row, opens that game's detail, here game 1006 for the
        // second pack.
        rows(page.huodongList).get(1).findViewById(R.id.item_gm_icon_img).performClick();
        assertEquals("1006", shadowOf(page).getNextStartedActivity().getStringExtra("game_id"));
    }

    @Test
    public void claimingAsksAVisitorToLogInAndAUserWithoutRealNameToCertifyFirst() {
        Home648ActivitysActivity visitor = open648();
        tap(rows(visitor.huodongList).get(0), "领取");
        // A visitor is sent to log in and no claim request is made.
        assertEquals("LoginActivity", nextScreen(visitor));

        logIn(server, "8800002");
        Home648ActivitysActivity user = open648();
        tap(rows(user.huodongList).get(0), "领取");
        // User 8800002 is logged in but has no real name on record, so a claim first shows the
        // certification dialog.
        CommonDialog3 certify = shown(CommonDialog3.class);
        assertTrue(Screens.texts(certify.getWindow().getDecorView()).contains("领取之前，请先实名认证哦"));
        certify.findViewById(R.id.dialog_common_btn).performClick();
        assertEquals("RealNameCertificationActivity", nextScreen(user));
        // Going to certification records no claim for this user.
        assertEquals(0, claims("8800002", "gp648-1002"));
    }
}
