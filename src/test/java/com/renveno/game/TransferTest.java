/*
 * Drives the Me tab's sub-account recovery and transfer-game screens against a stub server,
 * checking both what they show and what the server holds afterwards. Each test logs in user
 * 8800001, opens a screen from the Me tab through fromMeTab and taps through it. Replies arrive
 * asynchronously, so the tests wait on toasts or list sizes. Balances are arranged by editing the
 * server's state() directly. Platform coins sit on the user object, while transfer points are the
 * sum of the user's integralRecords, so adding or removing a record changes the balance the app
 * sees.
 */
package com.renveno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renveno.game.view.activity.user.XiaoHaoLayActivity;
import com.renveno.game.view.activity.user.XiaoHaoLayRecordActivity;
import com.renveno.game.view.activity.user.ZhuanYouCenterActivity;
import com.renveno.game.view.activity.user.ZhuanYouDetailActivity;
import com.renveno.game.view.activity.user.ZhuanYouExchangeActivity;
import com.renveno.game.view.activity.user.ZhuanYouExchangeRecordActivity;
import com.renveno.game.view.activity.user.ZhuanYouGifsActivity;
import com.renveno.game.view.activity.user.ZhuanYouLingQuDetailsActivity;
import com.renveno.game.view.activity.user.ZhuanYouRulesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.SapiServer;

/** Sub-account recovery and the transfer-game welfare, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    private SapiServer server;

    @Before
    public void backend() {
        server = GiftScreens.start();
    }

    /** Logs in, opens the Me tab and taps its row; answers the screen that opens. */
    private <T extends Activity> T fromMeTab(int rowId, Class<T> screen) {
        // The log-in happens before MainActivity is built, so the Me tab opens as that user.
        GiftScreens.logIn(server, "8800001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the Me tab, the last of the four bottom tabs.
        Screens.openTab(main, 3);
        main.findViewById(rowId).performClick();
        return GiftScreens.open(main, screen);
    }

    private JsonObject user() {
        // Looks the user up in the server's live state on each call, so changes the test makes
        // with addProperty are what the server answers with next; no match fails the test.
        for (com.google.gson.JsonElement u : server.state().getAsJsonArray("users")) {
            if ("8800001".equals(u.getAsJsonObject().get("id").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Confirms the latest dialog and waits until the latest toast equals the given text exactly; a
     * different toast keeps the wait going.
     */
    private static void confirmAndWaitFor(String toast) {
        Screens.clickInDialog(R.id.dialog_common_btn);
        Backend.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void subAccountIsRecoveredForCoinsAndRedeemed() {
        XiaoHaoLayActivity lay = fromMeTab(R.id.me_xiaohao_lay, XiaoHaoLayActivity.class);
        Backend.until(() -> lay.xiaoHaoLayActivityAdapter.getData().size() == 2);
        View game = GiftScreens.row(lay.recyclerList, 0);
        assertEquals("星海远征", text(game, R.id.gameTitle));
        RecyclerView accounts = game.findViewById(R.id.xiaohaoList);
        View first = GiftScreens.row(accounts, 0);
        assertEquals("30平台币", text(first, R.id.coins));
        first.findViewById(R.id.huishou).performClick();
        confirmAndWaitFor("回收成功，获得30平台币");
        // 150 is the seeded balance plus the 30 coins the recovered account was worth, so the seed
        // held 120.
        assertEquals(150, user().get("platform_coins").getAsInt());
        // The list is read again: the account now waits to be redeemed.
        Backend.until(() -> "赎回".equals(text(GiftScreens.row((RecyclerView) GiftScreens.row(lay.recyclerList, 0).findViewById(R.id.xiaohaoList), 0), R.id.huishou)));

        // mydjq opens the record screen, whose list holds three recoveries.
        lay.mydjq.performClick();
        XiaoHaoLayRecordActivity records = GiftScreens.open(lay, XiaoHaoLayRecordActivity.class);
        Backend.until(() -> records.xiaoHaoLayRecordActivityAdapter.getData().size() == 3);
        View latest = GiftScreens.row(records.recylerList, 0);
        assertEquals("星海旧号一", text(latest, R.id.xiaohaoTitle));
        assertEquals("已过期", text(GiftScreens.row(records.recylerList, 2), R.id.huishou));
        // Coins spent in the meantime: the redemption is refused.
        user().addProperty("platform_coins", 10);
        // With 10 coins against a 30-coin redemption, the server refuses and the toast names the
        // cost.
        latest.findViewById(R.id.huishou).performClick();
        confirmAndWaitFor("平台币不足，赎回需要30平台币");
        // 40 coins cover the 30 needed, leaving the 10 asserted below.
        user().addProperty("platform_coins", 40);
        // The row is looked up again rather than reusing latest, since the list may have been
        // rebound after the refused attempt.
        GiftScreens.row(records.recylerList, 0).findViewById(R.id.huishou).performClick();
        confirmAndWaitFor("赎回成功");
        Backend.until(() -> "已赎回".equals(text(GiftScreens.row(records.recylerList, 0), R.id.huishou)));
        assertEquals(10, user().get("platform_coins").getAsInt());
        assertTrue(server.state().getAsJsonArray("recoveryPlayers").get(0).getAsJsonObject().get("status").getAsString().equals("TODO_RECOVERY"));
    }

    /** The transfer-game centre, its points read for the user. */
    private ZhuanYouCenterActivity centre() {
        ZhuanYouCenterActivity centre = fromMeTab(R.id.me_my_zy_lay, ZhuanYouCenterActivity.class);
        // The centre is ready once its adapter holds the two seeded games.
        Backend.until(() -> centre.getZhuanYouCenterActivityAdapter().getData().size() == 2);
        return centre;
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Transfer points are not stored as a field. They are summed over the user's records in a
     * snapshot of the server, so a negative record lowers them.
     */
    private int points() {
        int sum = 0;
        for (com.google.gson.JsonElement r : server.snapshot().getAsJsonArray("integralRecords")) {
            if ("8800001".equals(r.getAsJsonObject().get("userId").getAsString())) {
                sum += r.getAsJsonObject().get("integral").getAsInt();
            }
        }
        return sum;
    }

    @Test
    public void centreShowsPointsGamesAndRules() {
        ZhuanYouCenterActivity centre = centre();
        // 110 is the sum of the seeded records for this user, as points() would compute it.
        assertEquals("110", shown(centre, R.id.zhuanyoudian));
        View game = GiftScreens.row(centre.findViewById(R.id.zhuanyouList), 0);
        assertEquals("星海远征", text(game, R.id.gameName));
        assertEquals("共2个福利", text(game, R.id.welfareNum));
        // One pack of the exchanged tier is still to be claimed.
        Backend.until(() -> "1".equals(shown(centre, R.id.libao)));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.lingqu).getVisibility());

        centre.findViewById(R.id.guizheshuoming).performClick();
        Intent rules = shadowOf(centre).getNextStartedActivity();
        assertEquals(ZhuanYouRulesActivity.class.getName(), rules.getComponent().getClassName());
        // The rules text travels in the intent's data extra; building the rules screen from that
        // intent checks that it starts with it.
        assertTrue(rules.getStringExtra("data").contains("转游规则"));
        Robolectric.buildActivity(ZhuanYouRulesActivity.class, rules).setup();
    }

    @Test
    public void pointsBuyOneWelfareTierOfAGame() {
        ZhuanYouCenterActivity centre = centre();
        GiftScreens.row(centre.findViewById(R.id.zhuanyouList), 0).performClick();
        ZhuanYouLingQuDetailsActivity details = GiftScreens.open(centre, ZhuanYouLingQuDetailsActivity.class);
        // The centre hands its 110 points to the detail screen in the acount extra.
        assertEquals(110, details.getIntent().getIntExtra("acount", 0));
        Backend.until(() -> details.getZhuanYouLingQuDetailsActivityAdapter() != null);
        RecyclerView tiers = details.findViewById(R.id.recyclerList);
        // The second tier costs 200, more than the 110 held, so the click below is refused on
        // points.
        assertEquals("兑换（消耗200转游点）", text(GiftScreens.row(tiers, 1), R.id.integral2));
        // The dearer tier costs more than the user has.
        GiftScreens.row(tiers, 1).findViewById(R.id.integral2).performClick();
        confirmAndWaitFor("转游点不足");

        // The first tier's button has id integral and the second's integral2, so each row is
        // tapped by its own id.
        GiftScreens.row(tiers, 0).findViewById(R.id.integral).performClick();
        Screens.clickInDialog(R.id.dialog_common_btn);
        // Success is reported in a dialog rather than a toast, so the wait reads the latest
        // dialog's texts.
        Backend.until(() -> Screens.texts(Screens.latestDialog().getWindow().getDecorView()).contains("兑换成功"));
        // 110 minus the first tier's price leaves 50, so that tier cost 60.
        assertEquals(50, points());
        Backend.until(() -> "已兑换".equals(text(GiftScreens.row((RecyclerView) details.findViewById(R.id.recyclerList), 0), R.id.integral)));
        // One tier per game.
        GiftScreens.row((RecyclerView) details.findViewById(R.id.recyclerList), 1).findViewById(R.id.integral2).performClick();
        // The refusal now names the one-tier-per-game rule, not the price.
        confirmAndWaitFor("每款游戏仅限兑换一档转游权益");
    }

    @Test
    public void subAccountTurnsIntoPointsAndIsRedeemed() {
        ZhuanYouCenterActivity centre = centre();
        centre.findViewById(R.id.duihuandian).performClick();
        ZhuanYouExchangeActivity exchange = GiftScreens.open(centre, ZhuanYouExchangeActivity.class);
        Backend.until(() -> exchange.getZhuanYouExchangeActivityAdapter().getData().size() == 2);
        // The exchange list nests accounts inside each game row: row 0 of the outer list, then row
        // 0 of its itemList.
        View account = GiftScreens.row(GiftScreens.row(exchange.findViewById(R.id.rcRecycler), 0).findViewById(R.id.itemList), 0);
        assertEquals("三国转游号", text(account, R.id.name));
        account.findViewById(R.id.duihuanBtn).performClick();
        confirmAndWaitFor("兑换成功，获得120转游点");
        // 110 plus the 120 the account was worth.
        assertEquals(230, points());
        // The adapter drops from two entries to one once the exchanged account is gone.
        Backend.until(() -> exchange.getZhuanYouExchangeActivityAdapter().getData().size() == 1);

        exchange.findViewById(R.id.duihuanjilu).performClick();
        ZhuanYouExchangeRecordActivity records = GiftScreens.open(exchange, ZhuanYouExchangeRecordActivity.class);
        Backend.until(() -> records.getZhuanYouExchangeRecordActivityAdapter().getData().size() == 3);
        RecyclerView list = records.findViewById(R.id.recordList);
        assertEquals("已过期", text(GiftScreens.row(list, 2), R.id.duihuanBtn));
        // The points were spent meanwhile: no redemption.
        JsonObject spent = new JsonObject();
        spent.addProperty("userId", "8800001");
        // A record of -200 brings the 230 points down to 30, below the 120 the redemption takes
        // back.
        spent.addProperty("integral", -200);
        server.state().getAsJsonArray("integralRecords").add(spent);
        GiftScreens.row(list, 0).findViewById(R.id.duihuanBtn).performClick();
        confirmAndWaitFor("转游点不足，无法赎回");
        // The same object is removed, restoring 230.
        server.state().getAsJsonArray("integralRecords").remove(spent);
        GiftScreens.row(list, 0).findViewById(R.id.duihuanBtn).performClick();
        confirmAndWaitFor("赎回成功");
        Backend.until(() -> "已赎回".equals(text(GiftScreens.row((RecyclerView) records.findViewById(R.id.recordList), 0), R.id.duihuanBtn)));
        // 230 less the 120 returned by the redemption is the starting 110.
        assertEquals(110, points());
    }

    @Test
    public void giftPackIsClaimedAndItsCodeCopied() {
        ZhuanYouCenterActivity centre = centre();
        centre.findViewById(R.id.zhuanyoulibao).performClick();
        ZhuanYouGifsActivity gifts = GiftScreens.open(centre, ZhuanYouGifsActivity.class);
        Backend.until(() -> gifts.getZhuanYouGifsActivityAdapter().getData().size() == 1);
        RecyclerView packs = GiftScreens.row(gifts.findViewById(R.id.gifList), 0).findViewById(R.id.itemList);
        // The same literal id both shows the claimed label and takes the claim tap.
        assertEquals("已领取", text(GiftScreens.row(packs, 0), 2131231526));
        GiftScreens.row(packs, 1).findViewById(2131231526).performClick();
        // The claim result appears in a PopupWindow, found through the application's shadow.
        Backend.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The code the server recorded for the newest claim must be the one shown and the one
        // copied.
        String code = GiftScreens.last(server, "turnGiftClaims").get("code").getAsString();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(code, text(pop, R.id.gp_pop_code_tv));
        pop.findViewById(R.id.gp_pop_copy_tv).performClick();
        assertEquals(code, GiftScreens.clipboard());
        Backend.until(() -> "已领取".equals(text(GiftScreens.row((RecyclerView) GiftScreens.row(gifts.findViewById(R.id.gifList), 0).findViewById(R.id.itemList), 1), 2131231526)));
    }

    @Test
    public void pointRecordsArePaged() {
        // Twenty extra records with rising createTime, so they sort ahead of the seeded ones and
        // the newest, number 19, comes first.
        for (int i = 0; i < 20; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", "8800001");
            r.addProperty("title", "活动奖励" + i);
            r.addProperty("gameName", "星海远征");
            r.addProperty("createTime", 1700300000000L + i);
            r.addProperty("integral", 1);
            server.state().getAsJsonArray("integralRecords").add(r);
        }
        ZhuanYouCenterActivity centre = centre();
        centre.findViewById(R.id.jilulingqu).performClick();
        ZhuanYouDetailActivity detail = GiftScreens.open(centre, ZhuanYouDetailActivity.class);
        // The first page holds exactly the 20 added records.
        Backend.until(() -> detail.getZhuanYouDetailActivityAdapter().getData().size() == 20);
        assertEquals("活动奖励19", detail.getZhuanYouDetailActivityAdapter().getData().get(0).getTitle());
        // Pulled up at the end of the list: the next page.
        View refresh = detail.findViewById(R.id.myfansRefresh);
        RecyclerView list = detail.findViewById(R.id.rcRecycler);
        CardTest.pullUp(refresh, list);
        // The next page brings the three seeded records, 23 in all.
        Backend.until(() -> detail.getZhuanYouDetailActivityAdapter().getData().size() == 23);
        assertEquals(30, detail.getZhuanYouDetailActivityAdapter().getData().get(22).getIntegral());
        // Past the end: nothing more, nothing twice.
        int calls = server.callCount("/game/api/turn/getIntegralRecordList");
        CardTest.pullUp(refresh, list);
        // The screen's request object is shared, so the refresh below waits until this one was sent.
        Backend.until(() -> server.callCount("/game/api/turn/getIntegralRecordList") == calls + 1);
        // After that request, idling 500 ms more gives a late reply time to land before the size
        // is checked for duplicates.
        GiftScreens.idle(java.time.Duration.ofMillis(500));
        Backend.until(() -> true);
        assertEquals(23, detail.getZhuanYouDetailActivityAdapter().getData().size());
        // A refresh with true starts over from the first page, so the list shrinks back to 20.
        detail.presenter.getIntegralRecordList(true);
        Backend.until(() -> detail.getZhuanYouDetailActivityAdapter().getData().size() == 20);
    }
}
