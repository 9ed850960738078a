/*
 * Drives the gift-pack screens under Robolectric against a stub server. The tests cover the game's
 * pack tabs, claiming a pack while logged out and logged in, the code popup and the clipboard, the
 * pack detail and its result back to the list, and the user's own bag of claimed codes. Each test
 * starts from a freshly reset server via GiftScreens.start and logs in through GiftScreens.logIn
 * where needed. It follows each new screen by taking the intent its caller started and building
 * that activity with it. Assertions read both the views and the server's recorded state, such as
 * its giftClaims array, and GiftScreens holds the looper, list-layout and clipboard helpers these
 * tests share.
 */
package com.renveno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.view.activity.game.GameGiftPackActivity;
import com.renveno.game.view.activity.game.GameGiftPackDetailActivity;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.activity.user.MyBagsActivity;
import com.renveno.game.view.activity.user.MyBagsDetailsActivity;
import com.renveno.game.view.fragment.GameGiftPackInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.SapiServer;

/** Gift packs of a game and my gift bag, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /**
     * The stub backend; its state is read back after a click to check what the app sent.
     */
    private SapiServer server;

    /**
     * Runs before each test, so one test's claims or log-in never reach the next.
     */
    @Before
    public void backend() {
        server = GiftScreens.start();
    }

    @Test
    public void gamePacksClaimCopyAndDetail() {
        // MainActivity only serves as the caller here; ViewUiManager starts the packs screen from
        // it, and GiftScreens.open then picks up that intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("game_id", "1001");
        // The game detail's "礼包" button, logged out.
        ViewUiManager.getInstance().goGameGiftPackActivity(main, extras);
        GameGiftPackActivity packs = GiftScreens.open(main, GameGiftPackActivity.class);
        // The info fragments exist only once the screen has set up its tabs, so the test waits for
        // one before asking which is visible.
        Backend.until(() -> packs.getSupportFragmentManager().getFragments().stream().anyMatch(GameGiftPackInfoFragment.class::isInstance));
        GameGiftPackInfoFragment normal = GiftScreens.visible(packs, GameGiftPackInfoFragment.class);
        // The data seeded for game 1001 has normal and limited packs only, so just those two tab
        // bars show and the daily and long-term ones stay gone.
        assertEquals(View.VISIBLE, packs.normalLay.getVisibility());
        assertEquals(View.VISIBLE, packs.limitLay.getVisibility());
        assertEquals(View.GONE, packs.oneDayLay.getVisibility());
        assertEquals(View.GONE, packs.longLay.getVisibility());
        List<String> tabs = Screens.texts(packs);
        assertTrue(tabs.toString(), tabs.contains("普通礼包") && tabs.contains("限时礼包") && !tabs.contains("当日礼包"));
        List<String> rows = GiftScreens.texts(normal.recyclerView);
        assertTrue(rows.toString(), rows.contains("新手礼包") && rows.contains("登录礼包") && !rows.contains("限时豪华礼包"));

        // Claiming while logged out leads to log-in; nothing is claimed.
        GiftScreens.row(normal.recyclerView, 0).findViewById(R.id.lb_receive_tv).performClick();
        Backend.until(() -> shadowOf(packs).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(packs).getNextStartedActivity().getComponent().getClassName());
        // The seeded server already holds two claims, so a count that stays at two shows the
        // logged-out click sent no claim.
        assertEquals(2, server.state().getAsJsonArray("giftClaims").size());

        // The user is saved straight into UserManager while the packs screen stays open, so the
        // next click carries the new token.
        GiftScreens.logIn(server, "8800001");
        packs.limitLay.performClick();
        // Switching to the limited tab hides the normal fragment, so visible now returns the
        // limited one.
        GameGiftPackInfoFragment limited = GiftScreens.visible(packs, GameGiftPackInfoFragment.class);
        View receive = GiftScreens.row(limited.recyclerView, 0).findViewById(R.id.lb_receive_tv);
        receive.performClick();
        Backend.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newest giftClaims entry is the claim just made: its packId gp3 is the first limited
        // row, and its giftBagSn is the code the app must show.
        JsonObject claim = GiftScreens.last(server, "giftClaims");
        assertEquals("gp3", claim.get("packId").getAsString());
        assertEquals("已领取", ((TextView) GiftScreens.row(limited.recyclerView, 0).findViewById(R.id.lb_receive_tv)).getText().toString());
        // The code pops up and is copied.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(GiftScreens.texts(pop.getContentView()).contains(claim.get("giftBagSn").getAsString()));
        pop.getContentView().findViewById(R.id.gp_pop_copy_tv).performClick();
        assertEquals(claim.get("giftBagSn").getAsString(), GiftScreens.clipboard());

        // A row opens its detail; it reads the pack from the server and shows the claim.
        GiftScreens.row(limited.recyclerView, 0).performClick();
        // The detail fills its name only when its own server request answers, so the test waits on
        // the name before reading the claim state.
        GameGiftPackDetailActivity detail = GiftScreens.open(packs, GameGiftPackDetailActivity.class);
        Backend.until(() -> "限时豪华礼包".equals(detail.nameTv.getText().toString()));
        assertEquals("已领取", detail.receiveBtn.getText().toString());
        assertEquals(claim.get("giftBagSn").getAsString(), detail.codeTv.getText().toString());
        assertEquals("角色等级达到30级", detail.condition.getText().toString());
    }

    @Test
    public void detailClaimsAndAnswersItsCaller() {
        // Logging in before any screen exists makes the list load with this user's claims from the
        // start.
        GiftScreens.logIn(server, "8800001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("game_id", "1001");
        ViewUiManager.getInstance().goGameGiftPackActivity(main, extras);
        // start rather than open keeps the controller, which is needed later to send the list
        // through stop and restart.
        ActivityController<GameGiftPackActivity> packsScreen = GiftScreens.start(main, GameGiftPackActivity.class);
        GameGiftPackActivity packs = packsScreen.get();
        Backend.until(() -> packs.getSupportFragmentManager().getFragments().stream().anyMatch(GameGiftPackInfoFragment.class::isInstance));
        GameGiftPackInfoFragment normal = GiftScreens.visible(packs, GameGiftPackInfoFragment.class);
        GiftScreens.row(normal.recyclerView, 0).performClick();
        GameGiftPackDetailActivity detail = GiftScreens.open(packs, GameGiftPackDetailActivity.class);
        Backend.until(() -> "新手礼包".equals(detail.nameTv.getText().toString()));
        assertEquals("领取", detail.receiveBtn.getText().toString());
        // An unclaimed pack shows 领取 and keeps the copy row hidden, since there is no code yet.
        assertEquals(View.GONE, detail.copyLay.getVisibility());

        detail.receiveBtn.performClick();
        Backend.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = GiftScreens.last(server, "giftClaims").get("giftBagSn").getAsString();
        assertEquals(View.VISIBLE, detail.copyLay.getVisibility());
        assertEquals(code, detail.codeTv.getText().toString());
        detail.copy.performClick();
        assertEquals(code, GiftScreens.clipboard());

        assertEquals("已领取", detail.receiveBtn.getText().toString());

        // Back hands the claim and its code to the caller; the list, back in front, reloads it.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
        Intent result = shadowOf(detail).getResultIntent();
        // The result carries GIFT_RECEIVE_TAG set to true and the code under gamePack.
        assertTrue(result.getBooleanExtra(GameGiftPackDetailActivity.GIFT_RECEIVE_TAG, false));
        assertEquals(code, result.getStringExtra("gamePack"));
        // Pausing, stopping, restarting and resuming the list's controller brings it back to the
        // front, where it reloads.
        packsScreen.pause().stop().restart().start().resume();
        // The fragment and row are fetched anew on each check, so the wait reads whatever the
        // reload has bound.
        Backend.until(() -> "已领取".equals(((TextView) GiftScreens.row(GiftScreens.visible(packs, GameGiftPackInfoFragment.class).recyclerView, 0)
                .findViewById(R.id.lb_receive_tv)).getText().toString()));
    }

    @Test
    public void myGiftBagListsClaimsAndOpensOne() {
        GiftScreens.logIn(server, "8800001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 holds the row that opens the user's gift bag.
        Screens.openTab(main, 3);
        main.findViewById(R.id.me_my_lb_lay).performClick();
        MyBagsActivity bags = GiftScreens.open(main, MyBagsActivity.class);
        // Rows exist only after the claims request has answered and filled the adapter.
        Backend.until(() -> bags.activityAdapter.getData().size() > 0);
        // Newest first: the daily pack of 三国策论, then the log-in pack of 星海远征.
        List<String> rows = GiftScreens.texts(bags.typeContentRecycler);
        // indexOf checks both presence and order: a missing log-in pack gives -1, which no index
        // of the daily pack can be below.
        assertTrue(rows.toString(), rows.indexOf("三国策论-每日礼包") >= 0 && rows.indexOf("三国策论-每日礼包") < rows.indexOf("星海远征-登录礼包"));
        assertTrue(rows.contains("MR4K8P1Z"));

        // Row 1 is the 星海远征 pack, whose seeded code DL7Q2M9X its copy button puts on the
        // clipboard.
        GiftScreens.row(bags.typeContentRecycler, 1).findViewById(R.id.copy).performClick();
        assertEquals("DL7Q2M9X", GiftScreens.clipboard());
        GiftScreens.row(bags.typeContentRecycler, 1).performClick();
        MyBagsDetailsActivity detail = GiftScreens.open(bags, MyBagsDetailsActivity.class);
        assertEquals("礼包码：DL7Q2M9X", detail.codeTv.getText().toString());
        assertEquals("星海远征", detail.gameNameTv.getText().toString());

        // Without a valid log-in the server refuses, and the error shows.
        GiftScreens.logIn(server, null);
        MyBagsActivity refused = Robolectric.buildActivity(MyBagsActivity.class).setup().get();
        Backend.until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request leaves the adapter without rows.
        assertEquals(0, refused.activityAdapter.getData().size());
    }
}

/** What the gift, coupon and pay tests share: a fresh backend, log-in, rows, started screens. */
final class GiftScreens {

    private GiftScreens() {
    }

    /**
     * Resets the server and the app's saved user, and re-enables ButterKnife clicks, before any
     * screen of a test is built.
     */
    static SapiServer start() {
        SapiServer server = Backend.connect();
        server.reset();
        Backend.agreedToPrivacy();
        UserManager.getInstance().cleanUser(RuntimeEnvironment.getApplication());
        // ButterKnife drops a click until its re-enabling message has run; one left queued by an
        // earlier test (whose looper was then cleared) would silence every bound click here.
        try {
            // The field is static, so null is passed as the instance when it is set.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the setup instead of leaving clicks silently
            // dropped.
            throw new AssertionError(e);
        }
        // What the privacy consent starts (PermissionActivity), before the screens behind the splash.
        com.renveno.game.app.SApplication.getInstance().initApplocation();
        return server;
    }

    /** Logs the user in as the log-in screen does (a null id: a token the server does not know). */
    static void logIn(SapiServer server, String userId) {
        // userView gives the server's profile for a known id. For null, an empty object gets id
        // 8800001 and the token no-such-token, so the app treats 8800001 as logged in while the
        // server refuses that token.
        JsonObject user = userId == null ? new JsonObject() : server.userView(userId);
        user.addProperty("id", userId == null ? "8800001" : userId);
        user.addProperty("token", userId == null ? "no-such-token" : server.issueToken(userId));
        UserManager.getInstance().login(new Gson().fromJson(user, GameUserResponse.class));
    }

    /** Starts the screen that the activity started last, with its intent. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        return start(from, screen).get();
    }

    /**
     * Waits until from has started an activity and consumes that intent, so the next call sees the
     * next one. It then checks the intent's target class and builds the screen with that intent;
     * 100 ms of looper time lets its first posted work run.
     */
    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> screen) {
        Backend.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        idle(Duration.ofMillis(100));
        return controller;
    }

    /** Runs the main looper, the clock going on, until the condition holds (for timed retries). */
    static void clockUntil(java.util.function.BooleanSupplier condition) {
        // Each check first moves the main looper's clock on by 100 ms, so delayed retries get to
        // fire between checks.
        Backend.until(() -> {
            idle(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static void idle(Duration d) {
        // Runs the paused main looper over the given span of simulated time, running each task
        // that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T visible(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        // Hidden fragments are skipped, so among several instances of the type the one on screen
        // is returned; if none is found, the test fails.
        idle(Duration.ofMillis(100));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return (T) f;
            }
        }
        throw new AssertionError("no visible " + type.getSimpleName());
    }

    static com.renveno.game.view.fragment.VoucherFragment visibleVoucher(androidx.fragment.app.FragmentActivity a, int index) {
        idle(Duration.ofMillis(100));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their currentIndex, not by visibility.
            if (f instanceof com.renveno.game.view.fragment.VoucherFragment && ((com.renveno.game.view.fragment.VoucherFragment) f).currentIndex == index) {
                return (com.renveno.game.view.fragment.VoucherFragment) f;
            }
        }
        throw new AssertionError("no voucher page " + index);
    }

    /** The bound row at that position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // Rows are bound only after a layout pass, so one is run before looking up the holder.
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // A position beyond the 6000-pixel height has no bound holder, so the list scrolls
            // there and lays out again.
            list.scrollToPosition(position);
            layOut(list);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    static List<String> texts(RecyclerView list) {
        layOut(list);
        return Screens.texts(list);
    }

    private static void layOut(RecyclerView list) {
        idle(Duration.ofMillis(50));
        // An exact 1080 by 6000 pixel pass binds as many rows as fit in that height, far more than
        // a phone screen shows, before rows or texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    static List<String> texts(View root) {
        return Screens.texts(root);
    }

    static JsonObject last(SapiServer server, String list) {
        com.google.gson.JsonArray a = server.state().getAsJsonArray(list);
        // The last element is the newest record; on an empty array get(-1) throws.
        return a.get(a.size() - 1).getAsJsonObject();
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip as text, which is where the screens' copy
        // buttons put a code.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
