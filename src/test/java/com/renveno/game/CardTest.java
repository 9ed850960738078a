/*
 * Tests the saving-money card and platform-coin screens reached from the me tab, against the stub
 * server. It also holds the static helpers CardRebateTest imports: log-in from the server's user
 * view, following a started screen, clicks and pull-ups that idle the main looper, and finding
 * views by text or list row. The app never completes a payment here: a test sets an order's state
 * in the server's data to true, then resumes the screen so it reads the order back. Orders are
 * searched in the server's state under its lock, since the app's requests may be adding to it.
 */
package com.renveno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.comm.UserManager;
import com.renveno.game.view.activity.platform.PlatformGoldActivity;
import com.renveno.game.view.activity.platform.PlatformGoldTheDetailActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardBuyActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardBuyJiLuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import stubserver.SapiServer;

/** The saving-money card (buy, daily coins, claim records) and platform coins (recharge, statement), from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    private SapiServer server;

    @Before
    public void backend() {
        server = Backend.connect();
        Backend.agreedToPrivacy();
    }

    private void logIn(String userId) {
        logIn(server, userId);
    }

    private JsonObject user(String userId) {
        return user(server, userId);
    }

    /** Logs the seed user in as a log-in would (the server's view of the user, with a new token). */
    static void logIn(SapiServer server, String userId) {
        // Starts from the server's own view of the user and adds a freshly issued token. The app's
        // later requests then carry a token the server knows.
        JsonObject user = server.userView(userId);
        user.addProperty("token", server.issueToken(userId));
        UserManager.getInstance().login(new Gson().fromJson(user, GameUserResponse.class));
    }

    static JsonObject user(SapiServer server, String userId) {
        // Searches the snapshot's users by id. An unknown id fails the test instead of returning
        // null.
        for (JsonElement u : server.snapshot().getAsJsonArray("users")) {
            if (userId.equals(u.getAsJsonObject().get("id").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + userId);
    }

    /** Taps a row of the me tab as the user and opens the screen it starts. */
    static <T extends Activity> ActivityController<T> fromMeTab(int rowId, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.openTab(main, 3);
        main.findViewById(rowId).performClick();
        // Returned before setup, so a caller can change the server's data before the screen is
        // created, as anExpiredCardOffersToBuyAgain does.
        return Robolectric.buildActivity(screen, next(main, screen));
    }

    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Built from the intent the from screen started, so that intent's extras reach the new
        // screen.
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    static Intent next(Activity from, Class<?> screen) {
        // Peeks so that the wait does not consume the intent. The intent is then taken, and fails
        // the test if it was for some other screen.
        Backend.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static void click(View view) {
        view.performClick();
        // until with a condition that is always true idles the main looper once and returns, so
        // whatever the click posted has run.
        Backend.until(() -> true);
    }

    /** The user's latest order of that type (GiftRoutes keeps them in "orders"). */
    private JsonObject lastOrder(String userId, String type) {
        // A one-element array lets the lambda hand its result back.
        JsonObject[] last = new JsonObject[1];
        // under the server's lock: the app's requests add orders meanwhile
        server.locked(() -> {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (userId.equals(o.get("userId").getAsString()) && type.equals(o.get("type").getAsString())) {
                    // Keeps overwriting, so the last matching order in the array wins. If none
                    // matches, null is returned. The object comes from state(), and the tests
                    // change it in place to mark an order paid.
                    last[0] = o;
                }
            }
        });
        return last[0];
    }

    /** Scrolls the list to its end and pulls the refresh layout up (load more). */
    static void pullUp(View layout, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolls to the last row, then waits until the list cannot scroll down any further.
        Backend.until(() -> !list.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        // Down at y 1500, moves to 1200 and 600, and up at 100, all at x 200 and 16 ms apart. That
        // is an upward drag of 1400 pixels on the refresh layout.
        float[] ys = {1500, 1200, 600, 100};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, 200, ys[i], 0));
        }
        Backend.until(() -> true);
    }

    static View withText(View root, String text) {
        // A depth-first search over child order that returns the first TextView whose whole text
        // equals text. It returns null if there is none, which makes a following click throw.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View row(RecyclerView list, int position) {
        // The list is measured 1080 wide and at most 10000 tall, then laid out, so that rows get
        // bound. An unbound position returns a null holder and this line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the card shop from the me tab and orders the month card with WeChat pay. */
    private ActivityController<SavingMoneyCardActivity> orderTheMonthCard() {
        logIn("8800001");
        ActivityController<SavingMoneyCardActivity> controller = fromMeTab(R.id.me_open_card_cv, SavingMoneyCardActivity.class).setup();
        SavingMoneyCardActivity shop = controller.get();
        // The seed offers four cards. Row 1 is the month card, worth 45 and sold for 18.0.
        Backend.until(() -> shop.savingMoneyCardAdapter.getData().size() == 4);
        click(row(shop.sqCardList, 1).findViewById(R.id.sqk_zk_open_car_tv));
        View pay = shop.paySelectWindow.getPopupWindow().getContentView();
        assertEquals("购买省钱卡:月卡 (价值45元)  需支付:", ((TextView) pay.findViewById(R.id.sqk_pay_select_title_tv)).getText().toString());
        assertEquals("￥18.0元", ((TextView) pay.findViewById(R.id.sqk_pay_price_tv)).getText().toString());
        click(pay.findViewById(R.id.sqk_pay_wx));
        // WeChat is not installed here: the app says so and keeps the order to ask for its state.
        Backend.until(() -> shop.smallProgramWxBean != null);
        // The wx_version_low message is shown, and the order is kept so its state can be asked for
        // later.
        assertEquals(shop.getString(R.string.wx_version_low), ShadowToast.getTextOfLatestToast());
        return controller;
    }

    @Test
    public void aBoughtCardIsOpenedOnceTheOrderReadsBackPaid() {
        ActivityController<SavingMoneyCardActivity> controller = orderTheMonthCard();
        SavingMoneyCardActivity shop = controller.get();
        // the tip comes with its own request, beside the list's
        Backend.until(() -> shop.sqkTipTv3.getText().length() > 0);
        assertEquals(View.VISIBLE, shop.sqkTipTv3.getVisibility());
        assertEquals("省钱卡为虚拟商品，开通后不支持退款", shop.sqkTipTv3.getText().toString());
        // The order just placed is of type BUY_CARD for the month card, at 18.0, and still unpaid.
        JsonObject order = lastOrder("8800001", "BUY_CARD");
        assertEquals("card-month", order.get("levelId").getAsString());
        assertEquals(18.0, order.get("price").getAsDouble(), 0.001);
        assertFalse(order.get("state").getAsBoolean());

        // The payment provider reports the order paid (only a test plays it); the user comes back.
        order.addProperty("state", true);
        // Pausing and resuming makes the shop ask for the kept order's state, which now reads
        // paid.
        controller.pause().resume();
        SavingMoneyCardBuyActivity card = follow(shop, SavingMoneyCardBuyActivity.class);
        assertTrue(shop.isFinishing());
        Backend.until(() -> "领取".equals(card.lingqu.getText().toString()));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 30);
        // The card runs 30 days from today.
        assertEquals("有效期至 " + new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()), card.effectiveTime.getText().toString());
        // The user's memberCardStatus becomes USERED.
        assertEquals("USERED", server.userView("8800001").get("memberCardStatus").getAsString());
    }

    @Test
    public void anOrderThatStaysUnpaidIsAskedTenTimesThenGivenUp() {
        ActivityController<SavingMoneyCardActivity> controller = orderTheMonthCard();
        // With the order left unpaid, resuming starts asking for its state.
        controller.pause().resume();
        long end = System.currentTimeMillis() + 20_000;
        // Advances the looper half a second at a time, for up to 20 real seconds, until the
        // give-up toast appears.
        while (!"未获取到支付结果，请稍后刷新尝试".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            SystemClock.sleep(20);
        }
        // Exactly ten state requests are made. After them the kept order is cleared and no screen
        // opens.
        assertEquals(10, server.callCount("/game/api/order/getState"));
        assertNull(controller.get().smallProgramWxBean);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(lastOrder("8800001", "BUY_CARD").get("state").getAsBoolean());
        assertEquals("NOTOPEN", server.userView("8800001").get("memberCardStatus").getAsString());
    }

    @Test
    public void aCardHolderClaimsTodaysCoinsOnceAndSeesTheRecords() {
        // User 8800002 already holds a card with an unclaimed reward for today.
        logIn("8800002");
        SavingMoneyCardBuyActivity card = fromMeTab(R.id.me_open_card_cv, SavingMoneyCardBuyActivity.class).setup().get();
        Backend.until(() -> "领取".equals(card.lingqu.getText().toString()));
        assertEquals("今日可领取奖励", card.tipTop.getText().toString());
        assertEquals("￥3.0", card.getTheAmount.getText().toString());
        assertEquals("今天", ((TextView) row(card.cartList, 0).findViewById(R.id.time)).getText().toString());
        int giftCoins = user("8800002").get("give_coins").getAsInt();

        click(card.lingqu);
        Backend.until(() -> "已领取".equals(card.lingqu.getText().toString()));
        // A claim adds 15 gift coins on the server, and the shown amount grows from 3.0 to 4.5.
        assertEquals(giftCoins + 15, user("8800002").get("give_coins").getAsInt());
        assertEquals("￥4.5", card.getTheAmount.getText().toString());
        // The button no longer claims: a second tap sends nothing.
        click(card.lingqu);
        // Only one receive request reaches the server, even after the second tap.
        assertEquals(1, server.callCount("/game/api/coins/receiveCoins"));

        click(withText(card.getWindow().getDecorView(), "领取记录"));
        SavingMoneyCardBuyJiLuActivity records = follow(card, SavingMoneyCardBuyJiLuActivity.class);
        // The adapter's row count is what shows that the records have loaded.
        Backend.until(() -> records.adapter.getData().size() > 0);
        List<String> today = Screens.texts(row(records.card_buy_recycler, 0));
        assertTrue(today.toString(), today.contains("15赠币") && today.contains("已领取"));
        // yesterday claimed, the day before missed
        assertTrue(Screens.texts(row(records.card_buy_recycler, 1)).contains("已领取"));
        assertTrue(Screens.texts(row(records.card_buy_recycler, 2)).contains("已过期"));
    }

    @Test
    public void anExpiredCardOffersToBuyAgain() {
        // The profile was read while the card ran (the me tab opens the card's page); the card has
        // ended by the time the page asks for it.
        logIn("8800002");
        // The page is built but not yet set up. Removing the second member card under the lock
        // therefore happens before the page first asks for the card.
        ActivityController<SavingMoneyCardBuyActivity> page = fromMeTab(R.id.me_open_card_cv, SavingMoneyCardBuyActivity.class);
        server.locked(() -> server.state().getAsJsonArray("memberCards").remove(1));
        SavingMoneyCardBuyActivity card = page.setup().get();
        Backend.until(() -> "再次购买".equals(card.lingqu.getText().toString()));
        assertEquals("省钱卡已过期", card.tipTop.getText().toString());
        // An expired card hides the reward list, and the button offers to buy again.
        assertEquals(View.GONE, card.cartList.getVisibility());
        click(card.lingqu);
        next(card, SavingMoneyCardActivity.class);
        // Buying again opens the card shop and finishes this page.
        assertTrue(card.isFinishing());
    }

    @Test
    public void aRechargeNeedsTenCoinsAndThePaidOrderShowsInTheStatement() {
        logIn("8800001");
        PlatformGoldActivity gold = fromMeTab(R.id.me_my_ptb_lay, PlatformGoldActivity.class).setup().get();
        // Four coin levels load. The default level costs 30.0.
        Backend.until(() -> gold.platformGoldAdapter.getData().size() == 4);
        assertEquals("充值账号：8800001", gold.pAccTv.getText().toString());
        assertEquals("平台币：120", gold.platform_coins.getText().toString());
        assertEquals("支付30.0元", gold.payBtn.getText().toString());

        gold.countEditText.setText("5");
        click(gold.payBtn);
        // Fewer than 10 coins is refused with a toast.
        assertEquals("平台币需10个起充", ShadowToast.getTextOfLatestToast());
        gold.countEditText.setText("100");
        // The price follows the typed count: 100 coins cost 10.0.
        assertEquals("支付10.0元", gold.payBtn.getText().toString());
        // WeChat pay is chosen before paying, so the order goes through the WeChat-pay call.
        click(gold.payWxLay);
        click(gold.payBtn);
        Backend.until(() -> lastOrder("8800001", "RECHARGE_COINS") != null);
        JsonObject order = lastOrder("8800001", "RECHARGE_COINS");
        assertEquals(10.0, order.get("price").getAsDouble(), 0.001);
        // A coin recharge has no card level, either absent or JSON null.
        assertFalse(order.has("levelId") && !order.get("levelId").isJsonNull());
        assertEquals(1, server.callCount("/game/api/payment/v2/appWXPay"));

        // Paid (the test plays the payment provider): the statement shows the 100 coins.
        order.addProperty("state", true);
        click(withText(gold.getWindow().getDecorView(), "平台币明细"));
        PlatformGoldTheDetailActivity statement = follow(gold, PlatformGoldTheDetailActivity.class);
        Backend.until(() -> statement.platformGoldTheDetailAdapter.getData().size() == 3);
        List<String> first = Screens.texts(row(statement.typeContentRecycler, 0));
        assertTrue(first.toString(), first.contains("充值") && first.contains("+100"));
        // The balance of 220 is the earlier 120 plus the 100 recharged.
        assertEquals(220, user("8800001").get("platform_coins").getAsInt());
    }

    @Test
    public void aRechargeNeedsARealNameAndTheStatementLoadsItsNextPageOnAPullUp() {
        // Adds 23 spending records for 8800002, dated 20 to 42 days back, to the server's data.
        for (int i = 0; i < 23; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", "coin-t" + i);
            r.addProperty("userId", "8800002");
            r.addProperty("type", "消费");
            r.addProperty("coins", "-" + (i + 1));
            r.addProperty("dayOffset", -20 - i);
            server.state().getAsJsonArray("coinRecords").add(r);
        }
        // a user without a real name gets no order
        logIn("8800002");
        PlatformGoldActivity gold = fromMeTab(R.id.me_my_ptb_lay, PlatformGoldActivity.class).setup().get();
        Backend.until(() -> gold.gameCoinsLevel != null);
        click(gold.payBtn);
        assertEquals("根据国家规定，游戏用户需要实名认证", ShadowToast.getTextOfLatestToast());
        // Lacking a real name, the user is refused before any Alipay request is sent.
        assertEquals(0, server.callCount("/game/api/payment/v2/appAliPay"));

        click(withText(gold.getWindow().getDecorView(), "平台币明细"));
        PlatformGoldTheDetailActivity statement = follow(gold, PlatformGoldTheDetailActivity.class);
        // The first page shows 20 rows.
        Backend.until(() -> statement.platformGoldTheDetailAdapter.getData().size() == 20);
        pullUp(statement.myfansRefresh, statement.typeContentRecycler);
        // The pull-up brings the total to 24. Of those, 23 were added above, so the seed holds one
        // more for this user.
        Backend.until(() -> statement.platformGoldTheDetailAdapter.getData().size() == 24);
        // the last page is past: nothing more, the rows stay
        pullUp(statement.myfansRefresh, statement.typeContentRecycler);
        // A second pull-up past the last page adds nothing and keeps the rows already shown.
        assertEquals(24, statement.platformGoldTheDetailAdapter.getData().size());
        assertEquals(View.VISIBLE, statement.myfansRefresh.getVisibility());
    }
}
