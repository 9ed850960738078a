/*
 * Tests the coupon-pack shop: listing packs, ordering through Alipay or WeChat, polling the order
 * state, and claiming the coupons of bought packs. Before each test the stub server is started and
 * AlipayApp hooks RxJava's assembly. The hook replaces the Observable that PayManager creates for
 * an Alipay payment with one that returns a scripted result. The hook is cleared after each test
 * by resetting RxJavaPlugins. Orders are read back from the server's "orders" array, and the
 * screen's state polling is driven by advancing the clock with GiftScreens.clockUntil.
 */
package com.renveno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renveno.game.comm.PayManager;
import com.renveno.game.view.activity.game.BuyVoucherActivity;
import com.renveno.game.view.activity.game.BuyVoucherOkActivity;
import com.renveno.game.view.hybrid.CommBrowserActivity2;
import com.renveno.game.view.widget.dialog.BuyVoucherDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.SapiServer;

/** Buying a coupon pack, claiming its coupons and the ways an order is paid. */
@RunWith(RobolectricTestRunner.class)
public class GiftPayTest {

    /**
     * The Alipay app, which this machine lacks. The served SDK's PayTask would hand it the order
     * and, without it, go online to Alipay's servers (and Robolectric cannot shadow its
     * bytecode); so the test takes the order string where PayManager hands it to PayTask.payV2
     * and answers as the Alipay app whose user did what "status" says.
     */
    static final class AlipayApp {
        /**
         * Every order string handed to the fake payV2, in arrival order; static, so backend()
         * clears it before each test.
         */
        static final List<String> orders = new ArrayList<>();
        /**
         * The resultStatus the fake returns; backend() sets it back to "6001" before each test.
         */
        static String status = "6001";

        static void install() {
            // The hook sees every Observable as it is assembled. Only an ObservableCreate whose
            // source is a lambda from PayManager is replaced.
            RxJavaPlugins.setOnObservableAssembly(o -> {
                if (o instanceof ObservableCreate) {
                    Object source = field(o, ObservableCreate.class, "source");
                    if (source.getClass().getName().startsWith(PayManager.class.getName() + "$$Lambda")) {
                        // The lambda's captured String field is taken as the order string the app
                        // would pass to the Alipay SDK.
                        for (Field f : source.getClass().getDeclaredFields()) {
                            if (f.getType() == String.class) {
                                String orderInfo = (String) field(source, source.getClass(), f.getName());
                                // fromCallable defers the fake payment until subscription, so it
                                // runs wherever PayManager's chain subscribes.
                                return Observable.fromCallable(() -> payV2(orderInfo));
                            }
                        }
                    }
                }
                // All other observables are returned unchanged.
                return o;
            });
        }

        /**
         * Records the order and answers with the resultStatus, memo and result keys of the Alipay
         * SDK's payV2 map; the memo carries the user-cancelled text only when the status is
         * "6001".
         */
        private static Map<String, String> payV2(String orderInfo) {
            orders.add(orderInfo);
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", status);
            result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
            result.put("result", "");
            return result;
        }

        /**
         * Reads a private field by reflection; a failure becomes an AssertionError so the test
         * fails instead of continuing without the hook's data.
         */
        private static Object field(Object o, Class<?> type, String name) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    private SapiServer server;

    @Before
    public void backend() {
        // A new server for each test; the static Alipay state is then reset and the hook installed
        // again.
        server = GiftScreens.start();
        AlipayApp.orders.clear();
        AlipayApp.status = "6001";
        AlipayApp.install();
    }

    @After
    public void noAlipay() {
        // Removes the assembly hook so it cannot affect later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Returns the controller, not the activity, so a test can pause and resume the screen to
     * trigger its order check.
     */
    private ActivityController<BuyVoucherActivity> buyScreen(String userId) {
        GiftScreens.logIn(server, userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.openTab(main, 3);
        main.findViewById(R.id.daijinquan).performClick();
        ActivityController<BuyVoucherActivity> screen = GiftScreens.start(main, BuyVoucherActivity.class);
        // The shop lists two packs for these users.
        Backend.until(() -> screen.get().adapter.getData().size() == 2);
        return screen;
    }

    /** Taps "购买" on the pack's row and the pay way in the popup that opens. */
    private static PopupWindow buy(BuyVoucherActivity buy, int row, int payWay) {
        GiftScreens.row(buy.voucherListk, row).findViewById(R.id.buy).performClick();
        // The pay-way popup is taken from the application shadow as the latest one shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(payWay).performClick();
        return pop;
    }

    private JsonObject lastOrder() {
        return GiftScreens.last(server, "orders");
    }

    private int orders() {
        // Counts every stored order, of all users.
        return server.state().getAsJsonArray("orders").size();
    }

    @Test
    public void aPackIsBoughtWithAlipayAndTheScreenFollowsTheOrderState() {
        ActivityController<BuyVoucherActivity> screen = buyScreen("8800001");
        BuyVoucherActivity buy = screen.get();
        // the tip comes with its own request, beside the list's
        Backend.until(() -> buy.tip.getText().length() > 0);
        assertEquals("券包不支持平台币支付", buy.tip.getText().toString());
        List<String> row = Screens.texts(GiftScreens.row(buy.voucherListk, 0));
        assertTrue(row.toString(), row.contains("特惠券包") && row.contains("价值50.0元") && row.contains("￥30.0") && row.contains("购买"));

        // The pack's contents, then the rules.
        GiftScreens.row(buy.voucherListk, 0).findViewById(R.id.leftLinear).performClick();
        // Tapping a row's left part opens the pack's contents dialog.
        BuyVoucherDialog contents = (BuyVoucherDialog) Screens.latestDialog();
        assertEquals("4张5元券+2张15元券", contents.title.getText().toString());
        List<String> coupons = GiftScreens.texts(contents.itemList);
        // The contents show each coupon's name and count, such as x4 for the four 5-yuan coupons.
        assertTrue(coupons.toString(), coupons.contains("券包满10减5") && coupons.contains("x4") && coupons.contains("券包满50减15"));
        contents.dismiss();
        buy.huodongguizhe.performClick();
        assertTrue(Screens.texts(Screens.latestDialog().getWindow().getDecorView()).toString().contains("券包购买后在有效期内领取"));
        Screens.latestDialog().dismiss();

        // Alipay: the server's order goes to the Alipay app, whose user gives up.
        PopupWindow pop = buy(buy, 0, R.id.sqk_pay_zfb);
        // The popup repeats the pack's price of 30 yuan.
        assertTrue(Screens.texts(pop.getContentView()).contains("￥30.0元"));
        // With status "6001" the fake Alipay answers as a cancelled payment, and the screen shows
        // a failure toast.
        Backend.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = lastOrder();
        assertEquals("cp-lite", order.get("levelId").getAsString());
        assertEquals(30.0, order.get("price").getAsDouble(), 0.001);
        // The server has created the order but holds it unpaid.
        assertFalse(order.get("state").getAsBoolean());
        // The order string given to Alipay carries the server's orderNo as out_trade_no.
        assertTrue(AlipayApp.orders.get(0).contains("out_trade_no=" + order.get("orderNo").getAsString()));

        // Back from Alipay the screen asks the server, which still has the order unpaid.
        screen.pause().resume();
        // Resuming makes the screen ask the server for the order state; the test advances the
        // clock until the second check, and nothing is started while the order is unpaid.
        GiftScreens.clockUntil(() -> server.callCount("/game/api/order/getState") == 2);
        assertNull(shadowOf(buy).peekNextStartedActivity());

        // The payment reaches the backend (set by the test): the next check delivers the pack.
        server.locked(() -> order.addProperty("state", true));
        GiftScreens.clockUntil(() -> shadowOf(buy).peekNextStartedActivity() != null);
        BuyVoucherOkActivity ok = GiftScreens.open(buy, BuyVoucherOkActivity.class);
        // On a paid order the shop starts the bought-pack screen and finishes itself.
        assertTrue(buy.isFinishing());
        // The server records the purchase in the user's couponPackStatus.
        assertEquals("USERED", server.userView("8800001").get("couponPackStatus").getAsString());
        Backend.until(() -> ok.adapter.getData().size() == 1);
        assertEquals("特惠券包", ok.adapter.getData().get(0).getPackName());

        // The pack is limited to one: "继续购买" shows it no longer for sale.
        ok.jixugoumai.performClick();
        BuyVoucherActivity again = GiftScreens.open(ok, BuyVoucherActivity.class);
        Backend.until(() -> again.adapter.getData().size() == 2);
        // After one purchase the limited pack's button reads "不可购买".
        assertEquals("不可购买", ((TextView) GiftScreens.row(again.voucherListk, 0).findViewById(R.id.buy)).getText().toString());
    }

    @Test
    public void withoutARealNameNoOrderIsMade() {
        BuyVoucherActivity buy = buyScreen("8800002").get();
        int before = orders();
        // Row 1 is bought with WeChat by a user without a real name.
        buy(buy, 1, R.id.sqk_pay_wx);
        assertEquals("根据国家规定，游戏用户需要实名认证", ShadowToast.getTextOfLatestToast());
        // The idle gives any request time to reach the server before the counts are compared.
        GiftScreens.idle(Duration.ofMillis(500));
        assertEquals(before, orders());
        // The real-name check happens before any order or WeChat pay call.
        assertEquals(0, server.callCount("/game/api/payment/v2/appWXPay"));
    }

    @Test
    public void boughtPackCouponsAreClaimedOneByOneOrAllAtOnce() {
        GiftScreens.logIn(server, "8800003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.openTab(main, 3);
        // For 8800003 the same shop button opens the bought-pack screen, since this user already
        // owns packs.
        main.findViewById(R.id.daijinquan).performClick();
        BuyVoucherOkActivity ok = GiftScreens.open(main, BuyVoucherOkActivity.class);
        Backend.until(() -> ok.adapter.getData().size() == 2);
        assertEquals("券包达人", ok.userName.getText().toString());
        // The user owns two packs worth 250 yuan in total.
        assertEquals("￥250.0", ok.couponPackAmount.getText().toString());

        // The "豪华券包" is claimed coupon by coupon; its 50-yuan coupon is already claimed.
        View plus = GiftScreens.row(ok.gradList, 1);
        // The one-tap button is hidden on the partly claimed "豪华券包".
        assertEquals(View.GONE, plus.findViewById(R.id.yijainlingqu).getVisibility());
        int held = held("8800003");
        GiftScreens.row(plus.findViewById(R.id.couponList), 1).findViewById(R.id.couponState).performClick();
        GiftScreens.idle(Duration.ofMillis(300));
        // Tapping the already claimed 50-yuan coupon sends no receive request.
        assertEquals(0, server.callCount("game/api/couponPack/receive"));
        GiftScreens.row(plus.findViewById(R.id.couponList), 0).findViewById(R.id.couponState).performClick();
        // Claiming a coupon is followed by a second getNoReceives call, which reloads the list.
        Backend.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()) && server.callCount("game/api/couponPack/getNoReceives") == 2);
        Backend.until(() -> ok.adapter.getData().get(1).isHasReceiveFinish());
        // The claimed coupon adds five records to the user's coupons.
        assertEquals(held + 5, held("8800003"));
        assertEquals("已领取", text(GiftScreens.row(ok.gradList, 1), R.id.yijainlingqu));

        // The "特惠券包" is claimed whole.
        TextView all = GiftScreens.row(ok.gradList, 0).findViewById(R.id.yijainlingqu);
        assertEquals("一键领取", all.getText().toString());
        all.performClick();
        Backend.until(() -> ok.adapter.getData().get(0).isHasReceiveFinish());
        // The whole "特惠券包" adds six more, its 4 + 2 coupons, so the total is 5 + 6 = 11 above the
        // start.
        assertEquals(held + 11, held("8800003"));
        assertEquals("已领取", text(GiftScreens.row(ok.gradList, 0), R.id.yijainlingqu));
    }

    @Test
    public void weChatOrdersGoToTheAppTheMiniProgramOrTheCashierPage() {
        ActivityController<BuyVoucherActivity> screen = buyScreen("8800001");
        BuyVoucherActivity buy = screen.get();
        // WeChat app pay: the SDK is set up with the order's app id and finds no WeChat to pay in.
        buy(buy, 1, R.id.sqk_pay_wx);
        // With no WeChat on the machine, the screen shows the version-too-low string after the
        // server creates the WX_PAY order.
        Backend.until(() -> RuntimeEnvironment.getApplication().getString(R.string.wx_version_low).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("WX_PAY", lastOrder().get("payWay").getAsString());

        // The WeChat mini program: the SDK is asked to launch it.
        server.locked(() -> server.state().getAsJsonObject("payment").addProperty("wxPayWay", "WX_MINI_PAY"));
        // The log is cleared so that only this order's "sendReq" entry can satisfy the wait.
        ShadowLog.clear();
        buy(buy, 1, R.id.sqk_pay_wx);
        Backend.until(() -> server.callCount("/game/api/payment/v2/appWXPay") == 2 && !buy.isFinishing()
                && ShadowLog.getLogs().stream().anyMatch(item -> String.valueOf(item.msg).contains("sendReq")));
        GiftScreens.idle(Duration.ofMillis(200));
        assertEquals("WX_MINI_PAY", lastOrder().get("payWay").getAsString());
        // The mini-program path must not report bad pay parameters.
        assertFalse("调取支付参数错误".equals(ShadowToast.getTextOfLatestToast()));

        // H5: the server's cashier page opens once in the pay browser.
        server.locked(() -> server.state().getAsJsonObject("payment").addProperty("wxPayWay", "H5_PAY"));
        buy(buy, 1, R.id.sqk_pay_wx);
        // For H5_PAY the screen opens the server's cashier page in the pay browser.
        Backend.until(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent page = shadowOf(buy).getNextStartedActivity();
        assertEquals(CommBrowserActivity2.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/pages/pay.html?orderNo=" + lastOrder().get("orderNo").getAsString(), page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("isPay", false));
        // A second started activity would mean the cashier page opened twice.
        assertNull(shadowOf(buy).getNextStartedActivity());

        // The orders stay unpaid: after ten checks the screen gives up and says so.
        screen.pause().resume();
        // None of the orders gets paid, so the polling stops after ten state checks and shows the
        // toast.
        GiftScreens.clockUntil(() -> "未获取到支付结果，请稍后刷新尝试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, server.callCount("/game/api/order/getState"));
        for (JsonElement o : server.snapshot().getAsJsonArray("orders")) {
            // Every order of 8800001 is still unpaid.
            assertTrue(!"8800001".equals(o.getAsJsonObject().get("userId").getAsString()) || !o.getAsJsonObject().get("state").getAsBoolean());
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts every coupon record the server holds for the user.
     */
    private int held(String userId) {
        int n = 0;
        for (JsonElement e : server.snapshot().getAsJsonArray("userCoupons")) {
            n += userId.equals(e.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }
}
