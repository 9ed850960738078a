/*
 * Exercises the me tab and the list screens it opens under Robolectric against the stub server,
 * and provides the start-up helpers the settings tests share. start puts a user into UserManager
 * (or logs out for a visitor), builds the permission screen and waits for the config request to
 * succeed. It then clears started intents and builds MainActivity, waiting for the me tab's
 * profile refresh. From there meTab finds the MeFragment, open taps one of its rows and builds the
 * started screen, and the tests compare texts, adapters and the server's snapshot or state. Picker
 * and popup helpers drive the order filters through the latest dialog or popup window.
 */
package com.renveno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.comm.UserManager;
import com.renveno.game.event.IConfigListener;
import com.renveno.game.view.activity.game.BuyVoucherActivity;
import com.renveno.game.view.activity.game.CommentReplyActivity;
import com.renveno.game.view.activity.game.GameDetailInfoActivity;
import com.renveno.game.view.activity.game.GameDownloadActivity;
import com.renveno.game.view.activity.game.UserGameManagerActivity;
import com.renveno.game.view.activity.platform.PlatformGoldActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardBuyActivity;
import com.renveno.game.view.activity.user.AboutActivity;
import com.renveno.game.view.activity.user.CouponRedemptionActivity;
import com.renveno.game.view.activity.user.FeedbackActivity;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.activity.user.MessageCenterActivity;
import com.renveno.game.view.activity.user.MyBagsActivity;
import com.renveno.game.view.activity.user.MyOrderRecordActivity;
import com.renveno.game.view.activity.user.MyRechargeRebateDetailsActivity;
import com.renveno.game.view.activity.user.PermissionActivity;
import com.renveno.game.view.activity.user.UserInfoActivity;
import com.renveno.game.view.activity.platform.UserVoucherActivity;
import com.renveno.game.view.activity.user.XiaoHaoLayActivity;
import com.renveno.game.view.activity.user.ZhuanYouCenterActivity;
import com.renveno.game.view.fragment.MeFragment;
import com.renveno.game.view.fragment.MessageCenterFragment;
import com.renveno.game.view.fragment.UserGameInfoFragment;
import com.renveno.game.view.hybrid.CommBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import stubserver.SapiServer;

/** The me tab and the lists behind it: my games, messages, feedback, order records. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Stub backend for the current test, read by find, the message count and the feedback check.
     */
    private SapiServer server;

    /**
     * Runs before each test, so each one gets a connection and stored privacy consent before start
     * builds any screen.
     */
    @Before
    public void backend() {
        server = Backend.connect();
        Backend.agreedToPrivacy();
    }

    /**
     * The program started by a returning user (logged in as userId, or a visitor when null): the
     * launcher with consent stored, the splash's config, then the main screen behind the splash's
     * tamper check.
     */
    static MainActivity start(SapiServer server, String userId) {
        // A null id logs out so the me tab shows the visitor state. Otherwise the server's view of
        // the user gets a newly issued token and is logged in as a GameUserResponse.
        if (userId == null) {
            UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        } else {
            JsonObject u = server.userView(userId);
            u.addProperty("token", server.issueToken(userId));
            UserManager.getInstance().login(new Gson().fromJson(u, GameUserResponse.class));
        }
        Backend.agreedToPrivacy();
        // The launcher is built only to run its start-up; what it starts is cleared below so tests
        // see only the intents from their own taps.
        Robolectric.buildActivity(PermissionActivity.class).setup();
        // One-element array so the anonymous listener can set the flag. Error leaves it false, so
        // a failed config request makes the wait time out.
        boolean[] config = {false};
        OthersModelImpl.getInstance().getConfig(new IConfigListener() {
            @Override
            public void Success() {
                config[0] = true;
            }

            @Override
            public void Error() {
            }
        });
        Backend.until(() -> config[0]);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The held user object is compared by reference, so the wait ends when the refresh stores
        // a new object, even if no field changed.
        GameUserResponse before = UserManager.getInstance().getUserInfo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (userId != null) {
            // the Me tab's refresh of the profile is back (it saves the user again)
            Backend.until(() -> UserManager.getInstance().getUserInfo() != before);
        }
        return main;
    }

    /**
     * Linear scan of the snapshot's users array by id string; it returns null when no user has
     * that id.
     */
    static JsonObject find(SapiServer server, String userId) {
        for (JsonElement e : server.snapshot().getAsJsonArray("users")) {
            if (userId.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The me tab of the started program. */
    private MeFragment meTab(String userId) {
        // Index 3 is the tab that holds MeFragment; any MeFragment found is accepted.
        MainActivity main = start(server, userId);
        Screens.openTab(main, 3);
        return fragment(main, MeFragment.class, f -> true);
    }

    /**
     * Returns the first fragment of the type that passes the predicate, in the order the
     * activity's support fragment manager lists them. It throws an AssertionError naming the type
     * when none matches; only fragments held directly by that manager are searched.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, java.util.function.Predicate<T> which) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && which.test(type.cast(f))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the me tab's row and opens the screen it starts. */
    private static <T extends Activity> T open(MeFragment me, int row, Class<T> screen) {
        // The row is tapped on the fragment's view, and the started intent is taken from its
        // activity.
        me.getView().findViewById(row).performClick();
        Backend.until(() -> true);
        return AccountSettingsTest.next(me.getActivity(), screen);
    }

    /**
     * Pops the next started intent and returns its class name, or null when nothing was started,
     * so a test can compare it without a NullPointerException.
     */
    static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * On timeout the error lists every text actually shown under root.
     */
    private static void waitForText(View root, String text) {
        try {
            Backend.until(() -> Screens.texts(root).toString().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + Screens.texts(root));
        }
    }

    @Test
    public void theMeTabShowsTheUserAndEachRowLeadsWhereTheCodeRoutesIt() {
        // Counts the seeded messages of 8801101 that are still unread before the app starts. A
        // count of 2 must then appear as the badge text "2", and zero must leave the badge hidden
        // once the unread data has loaded.
        int unread = 0;
        for (JsonElement m : server.snapshot().getAsJsonArray("messages")) {
            JsonObject message = m.getAsJsonObject();
            unread += "8801101".equals(message.get("userId").getAsString()) && !message.get("read").getAsBoolean() ? 1 : 0;
        }
        MeFragment me = meTab("8801101");
        // Final copy of unread so the lambda below can use it.
        int count = unread;
        // The unread badge counts the user's unread messages (none left once the message centre was read).
        Backend.until(() -> count > 0 ? me.messageId.getVisibility() == View.VISIBLE && (count + "").equals(me.messageId.getText().toString())
                : me.unReadsMessageBean != null && me.messageId.getVisibility() == View.GONE);
        List<String> card = Screens.texts(me.getView());
        // The phone appears masked as 139****1101, with four middle digits starred.
        for (String shown : new String[]{find(server, "8801101").get("nickname").getAsString(), "139****1101", "未实名", "立即领取", "去购买"}) {
            assertTrue(card.toString(), card.contains(shown));
        }
        // rows and screens are parallel arrays. Each tap is checked against the intent it started,
        // and started pops that intent, so the next row is checked only against its own intent.
        int[] rows = {R.id.me_user_parent_lay, R.id.me_open_card_cv, R.id.daijinquan, R.id.me_my_game_lay,
                R.id.me_my_lb_lay, R.id.me_my_djq_lay, R.id.me_my_ptb_lay, R.id.me_my_zy_lay, R.id.me_xiaohao_lay,
                R.id.me_lqzx, R.id.me_my_ddjl, R.id.me_my_czfl_lay, R.id.me_fankui_lay, R.id.me_about_us_lay,
                R.id.me_mianze_lay, R.id.home_msg_icon, R.id.home_download_icon};
        Class<?>[] screens = {UserInfoActivity.class, SavingMoneyCardBuyActivity.class, BuyVoucherActivity.class,
                UserGameManagerActivity.class, MyBagsActivity.class, UserVoucherActivity.class, PlatformGoldActivity.class,
                ZhuanYouCenterActivity.class, XiaoHaoLayActivity.class, CouponRedemptionActivity.class,
                MyOrderRecordActivity.class, MyRechargeRebateDetailsActivity.class, FeedbackActivity.class,
                AboutActivity.class, CommBrowserActivity.class, MessageCenterActivity.class, GameDownloadActivity.class};
        for (int i = 0; i < rows.length; i++) {
            me.getView().findViewById(rows[i]).performClick();
            Backend.until(() -> true);
            assertEquals(screens[i].getName(), started(me.getActivity()));
        }
    }

    @Test
    public void aVisitorIsSentToLogInByTheGuardedRowsOnly() {
        MeFragment me = meTab(null);
        assertEquals(View.VISIBLE, me.notLoginTv.getVisibility());
        // My games is guarded and sends a visitor to login, while about opens without a login.
        me.getView().findViewById(R.id.me_my_game_lay).performClick();
        Backend.until(() -> true);
        assertEquals(LoginActivity.class.getName(), started(me.getActivity()));
        me.getView().findViewById(R.id.me_about_us_lay).performClick();
        Backend.until(() -> true);
        assertEquals(AboutActivity.class.getName(), started(me.getActivity()));
    }

    @Test
    public void myGamesListsThePlayedFollowedAndReservedGames() {
        UserGameManagerActivity games = open(meTab("8801101"), R.id.me_my_game_lay, UserGameManagerActivity.class);
        // Pages 0 to 2 each expect two game names, and each adapter must hold exactly those two.
        // Index 1 is the followed page used below.
        String[][] pages = {{"三国策论", "剑影江湖"}, {"龙域传说", "方块消消乐"}, {"星海远征", "萌宠小镇"}};
        for (int i = 0; i < pages.length; i++) {
            games.viewPager.setCurrentItem(i);
            final int index = i;
            // All three pages share one fragment class, so each page is picked out by its
            // currentIndex.
            UserGameInfoFragment page = fragment(games, UserGameInfoFragment.class, f -> f.currentIndex == index);
            // Waiting for the first name gives the page's load time to finish before the list is
            // read.
            waitForText(page.getView(), pages[i][0]);
            List<String> shown = Screens.texts(page.recyclerView);
            for (String name : pages[i]) {
                assertTrue(shown.toString(), shown.contains(name));
            }
            assertEquals(pages[i].length, page.recyclerView.getAdapter().getItemCount());
        }
        // A followed game opens its detail.
        UserGameInfoFragment followed = fragment(games, UserGameInfoFragment.class, f -> f.currentIndex == 1);
        // The first followed game must start the detail screen with game_id 1006.
        followed.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(games).getNextStartedActivity();
        assertEquals(GameDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1006", detail.getStringExtra("game_id"));
    }

    @Test
    public void theMessageCentreShowsEachKindAndACommentMessageOpensItsComment() {
        MeFragment me = meTab("8801101");
        // The me tab's unread data must have loaded before the message centre is opened.
        Backend.until(() -> me.unReadsMessageBean != null);
        MessageCenterActivity centre = open(me, R.id.home_msg_icon, MessageCenterActivity.class);
        TabLayout tabs = centre.myGmTab;
        assertEquals("系统消息", tabs.getTabAt(0).getText().toString());
        // Tabs 1 and 2 show their counts in brackets, and selecting tab 1 drops its count from the
        // title.
        assertEquals("评论回复(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("点赞消息(1)", tabs.getTabAt(2).getText().toString());
        // The system page is the fragment with a system message adapter; the replies page is the
        // one with myMessageAdapter and index argument 1.
        MessageCenterFragment system = fragment(centre, MessageCenterFragment.class, f -> f.systemMessageAdapter != null);
        waitForText(system.getView(), "平台将于今晚02:00维护一小时");

        tabs.getTabAt(1).select();
        assertEquals("评论回复", tabs.getTabAt(1).getText().toString());
        MessageCenterFragment replies = fragment(centre, MessageCenterFragment.class, f -> f.myMessageAdapter != null
                && f.getArguments().getInt("index") == 1);
        waitForText(replies.getView(), "回复了你: 同感，后期要省着用");
        // Tapping the first reply starts CommentReplyActivity with that reply's gameId and
        // commentId.
        replies.vRecycler.getChildAt(0).performClick();
        Intent comment = shadowOf(centre).getNextStartedActivity();
        assertEquals(CommentReplyActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("1001", comment.getStringExtra("gameId"));
        assertEquals("cm-s2", comment.getStringExtra("commentId"));
        // What was shown counts as read.
        for (JsonElement m : server.snapshot().getAsJsonArray("messages")) {
            // The regex matches only msg-a1 and msg-a3, which must be marked read after they were
            // shown.
            if (m.getAsJsonObject().get("id").getAsString().matches("msg-a[13]")) {
                assertTrue(m.getAsJsonObject().get("read").getAsBoolean());
            }
        }
    }

    @Test
    public void feedbackIsSentWithinTwoHundredCharacters() {
        FeedbackActivity feedback = open(meTab("8801101"), R.id.me_fankui_lay, FeedbackActivity.class);
        // Empty content is rejected first. Then 201 copies of one character are rejected, one over
        // the 200 the toast allows; new String(new char[201]).replace builds that string.
        feedback.feedbackSubmit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        Backend.until(() -> true);
        feedback.feedbackContent.setText(new String(new char[201]).replace('\0', '长'));
        feedback.feedbackSubmit.performClick();
        assertEquals("反馈内容不能超过200字", ShadowToast.getTextOfLatestToast());
        Backend.until(() -> true);
        feedback.feedbackContent.setText("希望支持夜间模式");
        feedback.feedbackSubmit.performClick();
        // The screen finishing marks an accepted submit. The last entry in the server's feedbacks
        // then holds the user id and the text.
        Backend.until(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JsonArray sent = server.state().getAsJsonArray("feedbacks");
        JsonObject last = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals("8801101", last.get("userId").getAsString());
        assertEquals("希望支持夜间模式", last.get("content").getAsString());
    }

    /** Picks the values in the latest picker dialog and confirms. */
    private static void pick(int... values) {
        // Waits until the newest dialog is showing and contains picker columns. The list is
        // cleared on each try, so columns from an earlier check are not counted twice.
        List<NumberPicker> columns = new java.util.ArrayList<>();
        Backend.until(() -> {
            columns.clear();
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, columns);
            return !columns.isEmpty() && ShadowDialog.getLatestDialog().isShowing();
        });
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Values are applied to columns left to right in tree order; passing fewer values than
        // there are columns leaves the other columns as they are.
        for (int i = 0; i < values.length; i++) {
            columns.get(i).setValue(values[i]);
        }
        List<TextView> labels = new java.util.ArrayList<>();
        collect(root, TextView.class, labels);
        // Confirms with the first TextView whose text equals the confirm label.
        labels.stream().filter(t -> "确定".contentEquals(t.getText())).findFirst().get().performClick();
        Backend.until(() -> true);
    }

    /**
     * Adds matching views depth first but never descends into a NumberPicker, so the picker's
     * inner views are not taken as columns or as the confirm label.
     */
    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /**
     * Taps the anchor, then the choice inside the application's latest popup window.
     */
    private static void popupChoice(Activity activity, int anchor, int choice) {
        activity.findViewById(anchor).performClick();
        Backend.until(() -> true);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        Backend.until(() -> true);
    }

    @Test
    public void ordersAreFilteredByGameAndByMonth() {
        MyOrderRecordActivity orders = open(meTab("8801101"), R.id.me_my_ddjl, MyOrderRecordActivity.class);
        // This user has three orders, with ORD-acc-2 listed first.
        Backend.until(() -> orders.adapter.getData().size() == 3);
        assertEquals("ORD-acc-2", orders.adapter.getData().get(0).getOrderNo());

        // The games the user has played, latest first.
        popupChoice(orders, R.id.gameTv, R.id.bufenyouxi);
        // Value 1 in the game column picks the second game, and the list narrows to its single
        // order, ORD-acc-1.
        pick(1);
        assertEquals("剑影江湖", orders.gameTv.getText().toString());
        Backend.until(() -> orders.adapter.getData().size() == 1);
        assertEquals("ORD-acc-1", orders.adapter.getData().get(0).getOrderNo());
        assertEquals("剑影江湖", orders.adapter.getData().get(0).getGameName());
        // Choosing all games restores the three orders before the month filter is tried.
        popupChoice(orders, R.id.gameTv, R.id.quanbuyouxi);
        Backend.until(() -> orders.adapter.getData().size() == 3);

        // The month of the oldest order (400 days ago): the picker offers this year and the three before.
        Calendar then = Calendar.getInstance();
        // If 400 days back falls in the previous year, the year column gets 3 - 1 = 2, since value
        // 3 is this year; the month column takes Calendar.MONTH, which counts from 0.
        then.add(Calendar.DAY_OF_MONTH, -400);
        // The time popup uses the same bufenyouxi choice id as the game popup.
        popupChoice(orders, R.id.timeTv, R.id.bufenyouxi);
        pick(3 - (Calendar.getInstance().get(Calendar.YEAR) - then.get(Calendar.YEAR)), then.get(Calendar.MONTH));
        Backend.until(() -> orders.adapter.getData().size() == 1);
        assertEquals("ORD-acc-3", orders.adapter.getData().get(0).getOrderNo());
    }
}
