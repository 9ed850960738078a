/*
 * Drives the main screen's category tab under Robolectric against a stub server. Each test starts
 * from the activity built in the setup and opens the tab directly or through a bus event. It then
 * waits with Backend.until until a page's adapter holds data, and checks the rows, the highlighted
 * category, the day tabs or the pull-to-refresh behaviour. Most tests end by tapping a game row
 * and checking the id handed to the detail screen. The helpers find the tab and its child pages,
 * lay lists out so every row can be tapped, simulate pull gestures and build the dates that the
 * open-test rows show.
 */
package com.renveno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.comm.KRxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GameCategoryResponse;
import com.renveno.game.bean.rxbus.ListTabKaiFuRefreshEvent;
import com.renveno.game.bean.rxbus.ListTabRefreshEvent;
import com.renveno.game.view.activity.game.GameDetailInfoActivity;
import com.renveno.game.view.activity.user.PermissionActivity;
import com.renveno.game.view.fragment.CategoryCommendFragment;
import com.renveno.game.view.fragment.CategoryFragment;
import com.renveno.game.view.fragment.CategoryOpenClothingFragment;
import com.renveno.game.view.fragment.CategoryOpenTestFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.SapiServer;

/** The category tab's three pages: by category, games opening servers, games in open test. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Stub backend returned by Backend.connect(); a test edits its state inside locked() to make a
     * later request fail.
     */
    private SapiServer server;
    /**
     * Built fresh before every test; tap() reads the activities it starts, and categoryTab()
     * searches its fragments.
     */
    private MainActivity main;

    @Before
    public void backend() {
        // The server is connected before any activity is built, so the first requests already go
        // to the stub.
        server = Backend.connect();
        // Consent is stored before the gate activity is built, so the gate goes straight on
        // instead of waiting for the user.
        Backend.agreedToPrivacy();
        // the program's start: the privacy gate (consent stored) starts the libraries
        PermissionActivity start = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        shadowOf(start).getNextStartedActivity(); // the splash, whose tamper check refuses this build
        // The main screen is built directly, since the chain from the gate does not reach it in
        // this build.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Looks only among the activity's top-level fragments; tests call it again inside until()
     * conditions because the tab may exist only after a bus event has switched to it.
     */
    private CategoryFragment categoryTab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryFragment) {
                return (CategoryFragment) f;
            }
        }
        // An assertion error fails the test with a clear message instead of returning null.
        throw new AssertionError("no category tab");
    }

    /**
     * Returns the first child page of the given type; a page exists only once the tab's pager has
     * created it, so tests select its tab before calling this.
     */
    private static <T> T page(CategoryFragment tab, Class<T> cls) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** The games listed; with their time of day when withTime (the server's opening time). */
    private static String names(List<GameBaseInfoResponse> games, boolean withTime) {
        List<String> out = new ArrayList<>();
        for (GameBaseInfoResponse g : games) {
            // Dropping the first 11 characters removes the date and the space before the time,
            // leaving "10:00" from a "yyyy-MM-dd HH:mm" start time.
            out.add(withTime ? g.getName() + " " + g.getGameStartTime().substring(11) : g.getName());
        }
        // List.toString gives the "[a, b]" form that the assertions compare against.
        return out.toString();
    }

    /** Lays a list out at full length, so that every row is there to be seen and tapped. */
    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView binds holders only for rows inside its laid-out height; a width of
        // exactly 1080 and a height of up to 20000 let every row be bound, so
        // findViewHolderForAdapterPosition does not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Taps row i of a list; returns the game id handed to the detail screen, if one opens. */
    private String tap(RecyclerView list, int i) {
        // Throws a NullPointerException if row i has no holder, for example when i is past the end
        // of the list.
        laidOut(list).findViewHolderForAdapterPosition(i).itemView.performClick();
        // The condition is true at once, so this call only gives the click's queued work a pass
        // before the started activity is read.
        Backend.until(() -> true);
        Intent next = shadowOf(main).getNextStartedActivity();
        // A tap that opens nothing returns null; a category row, for example, only swaps the list
        // in place.
        if (next == null) {
            return null;
        }
        // Any other activity started by a row fails here rather than returning a wrong id.
        assertEquals(GameDetailInfoActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(GameDetailInfoActivity.GAME_ID);
    }

    /**
     * Adds offset days in the device's time zone; Calendar rolls over the month and year, so
     * offset 1 on a month's last day gives the first of the next month.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Pulls the refresh layout by dy (down: refresh at the top; up: load more at the end). */
    private static void pull(View refresh, RecyclerView list, int dy) {
        // Scrolls far past either end (100000 pixels is more than any list here), so the drag
        // starts at the top for a refresh or at the end for a load-more.
        list.scrollBy(0, dy > 0 ? -100000 : 100000);
        // All events share the down time t and get increasing event times, which the gesture code
        // reads as one continuous drag.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        // Ten moves of dy/10 each: with dy = 400 the finger goes to y = 140, 180 … 500, a gradual
        // drag rather than a single jump.
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 50, 100 + dy * i / 10f, 0));
        }
        // The release at the final position is what fires the refresh or the load-more.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 50, 100 + dy, 0));
    }

    @Test
    public void browseByCategoryThenOpenAGame() {
        // Tab index 1 is the category tab; another test checks that mTabLayout_2 reports 1 after
        // the tab opens.
        Screens.openTab(main, 1);
        CategoryCommendFragment page = categoryTab().categoryCommendFragment;
        // The adapter is null until the page has loaded, so both checks are needed before data is
        // read.
        Backend.until(() -> page.typeContentRecyclerAdapter != null && page.typeContentRecyclerAdapter.getData().size() > 0);

        // the categories in their order, the server's default one chosen and its games listed
        assertEquals("[角色扮演, 策略, 休闲益智]", Screens.texts(laidOut(page.typeRecycler)).toString());
        // The first category carries the server's default flag.
        assertTrue(page.categoryTypeRecyclerAdapter.getData().get(0).isHasDefault());
        assertEquals("[星海远征, 剑影江湖, 龙域传说]", names(page.typeContentRecyclerAdapter.getData(), false));

        // another category: only it is highlighted, its games replace the list
        assertNull(tap(page.typeRecycler, 1));
        // The second category has two games, so a list size of 2 shows that the swap has happened.
        Backend.until(() -> page.typeContentRecyclerAdapter.getData().size() == 2);
        // One digit per category, in list order; "010" means that only the second one is flagged.
        StringBuilder chosen = new StringBuilder();
        for (GameCategoryResponse c : page.categoryTypeRecyclerAdapter.getData()) {
            chosen.append(c.isHasDefault() ? 1 : 0);
        }
        assertEquals("010", chosen.toString());
        assertTrue(Screens.texts(laidOut(page.typeContentRecycler)).containsAll(Arrays.asList("剑影江湖", "三国策论")));

        // Row 1 of the new list opens the detail screen with that game's id.
        assertEquals("1003", tap(page.typeContentRecycler, 1));
    }

    @Test
    public void aCategoryChosenOnTheHomeScreenOpensTheTabOnIt() {
        // the home screen's category entries post this event (HomeFragment, RecommendRecyclerAdapter)
        ListTabRefreshEvent event = new ListTabRefreshEvent();
        // Matches the id of the third category, not of the server's default one.
        event.themeId = "c-casual";
        KRxBus.post(event);
        // Waits for the page to exist and for this category's games, since the bus event both
        // switches the tab and loads the list.
        Backend.until(() -> categoryTab().categoryCommendFragment != null
                && names(categoryTab().categoryCommendFragment.typeContentRecyclerAdapter.getData(), false).equals("[方块消消乐, 萌宠小镇]"));
        CategoryCommendFragment page = categoryTab().categoryCommendFragment;
        assertEquals(1, main.mTabLayout_2.getCurrentTab());
        assertEquals("c-casual", page.gameCategoryResponse.getId());
        // The event's category, at index 2, is highlighted and the default at index 0 is cleared.
        assertTrue(page.categoryTypeRecyclerAdapter.getData().get(2).isHasDefault());
        assertFalse(page.categoryTypeRecyclerAdapter.getData().get(0).isHasDefault());
    }

    @Test
    public void aCategoryPagesOnLoadMoreAndAFailedRefreshKeepsTheGamesShown() {
        Screens.openTab(main, 1);
        CategoryCommendFragment page = categoryTab().categoryCommendFragment;
        Backend.until(() -> page.typeContentRecyclerAdapter != null && page.typeContentRecyclerAdapter.getData().size() > 0);
        // With two games to a page, the three games of the default category need a refresh and one
        // load-more to be shown in full.
        page.presenter.request.setPageSize(2);
        // A positive dy pulls down from the top: a refresh that reloads the first page with the
        // new size.
        pull(page.myfansRefresh, page.typeContentRecycler, 400);
        Backend.until(() -> page.typeContentRecyclerAdapter.getData().size() == 2);
        assertEquals("[星海远征, 剑影江湖]", names(page.typeContentRecyclerAdapter.getData(), false));

        // A negative dy pulls up at the end: the third game is appended to the two already shown.
        pull(page.myfansRefresh, page.typeContentRecycler, -400);
        Backend.until(() -> page.typeContentRecyclerAdapter.getData().size() == 3);
        assertEquals("[星海远征, 剑影江湖, 龙域传说]", names(page.typeContentRecyclerAdapter.getData(), false));

        // the category is gone from the server: its message, and the games already shown stay
        server.locked(() -> {
            JsonArray cats = server.state().getAsJsonArray("categories");
            for (JsonElement c : cats) {
                if ("c-rpg".equals(c.getAsJsonObject().get("id").getAsString())) {
                    cats.remove(c);
                    break;
                }
            }
        });
        pull(page.myfansRefresh, page.typeContentRecycler, 400);
        // The server's error text reaches a toast.
        Backend.until(() -> "分类不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The failed refresh neither clears the list nor hides the refresh layout.
        assertEquals(3, page.typeContentRecyclerAdapter.getData().size());
        assertEquals(View.VISIBLE, page.myfansRefresh.getVisibility());
    }

    @Test
    public void gamesOpeningServersByDayThenOpenAGame() {
        Screens.openTab(main, 1);
        CategoryFragment tab = categoryTab();
        // The second tab of myGmTab opens the page of games opening servers; the page can be
        // looked up only after this click.
        tab.myGmTab.getTabAt(1).view.performClick();
        CategoryOpenClothingFragment page = page(tab, CategoryOpenClothingFragment.class);
        Backend.until(() -> page.typeContentRecyclerAdapter != null && page.typeContentRecyclerAdapter.getData().size() > 0);

        // today first, by opening time
        assertEquals("今日开服", page.openDayTab.getTabAt(page.openDayTab.getSelectedTabPosition()).getText());
        // Today's games, sorted by opening time.
        assertEquals("[剑影江湖 10:00, 龙域传说 14:00]", names(page.typeContentRecyclerAdapter.getData(), true));
        // Each other day tab loads its own day's games, also sorted by time; until() is needed
        // because each switch is answered by the server.
        page.openDayTab.getTabAt(2).view.performClick();
        Backend.until(() -> names(page.typeContentRecyclerAdapter.getData(), true).equals("[三国策论 09:00, 星海远征 11:00]"));
        page.openDayTab.getTabAt(0).view.performClick();
        Backend.until(() -> names(page.typeContentRecyclerAdapter.getData(), true).equals("[三国策论 10:00, 方块消消乐 18:00]"));

        // After the switch the list is [三国策论, 方块消消乐], so row 1 is 方块消消乐, whose id is 1004.
        assertEquals("1004", tap(page.typeContentRecycler, 1));
    }

    @Test
    public void gamesInOpenTestByDayThenOpenAGame() {
        // the home screen's "open test" entry posts this event: the category tab's third page
        KRxBus.post(new ListTabKaiFuRefreshEvent(2));
        // The pager is null until the tab has been created by the event.
        Backend.until(() -> categoryTab().myGmViewpager != null && categoryTab().myGmViewpager.getCurrentItem() == 2);
        CategoryOpenTestFragment page = page(categoryTab(), CategoryOpenTestFragment.class);
        Backend.until(() -> page.categoryOpenTestAdapter != null && page.categoryOpenTestAdapter.getData().size() > 0);

        // one row a day, in order; tomorrow's two games by their test's time
        List<String> shown = Screens.texts(laidOut(page.typeContentRecycler));
        // Computed at run time, because the stub's test times are placed relative to today.
        String d0 = day(0), d1 = day(1), d2 = day(2);
        assertEquals(Arrays.asList(d0, "1款游戏开测", "龙域传说", "角色扮演", d0 + " 10:00 开测",
                d1, "2款游戏开测", "方块消消乐", "休闲益智", d1 + " 09:00 开测", "萌宠小镇", "休闲益智", d1 + " 15:00 开测",
                d2, "1款游戏开测", "三国策论", "策略", d2 + " 10:00 开测"), shown);
        // Each day row holds its own list of games; row 1 is tomorrow, and its row 1 is 萌宠小镇,
        // whose id is 1005.
        RecyclerView tomorrow = laidOut(page.typeContentRecycler).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.open_test_game_recycler);
        assertEquals("1005", tap(tomorrow, 1));
    }
}
