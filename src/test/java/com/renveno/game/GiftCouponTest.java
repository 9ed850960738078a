/*
 * Drives the coupon screens under Robolectric against the stub SapiServer and checks both what the
 * views show and what the server recorded. Each test logs a user in through GiftScreens, builds
 * MainActivity and reaches a screen by the app's own navigation. It then waits with Backend.until
 * for the asynchronous loads before tapping rows. Claims are checked by reading the newest record
 * the server keeps under a key such as "userCoupons" or "defaultCouponPlayers". The assertions
 * depend on the seeded users: 8800001 has roles and a real name, while 8800002 has no role in game
 * 1001 and no real name.
 */
package com.renveno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.view.activity.game.CouponRedemptionDetailActivity;
import com.renveno.game.view.activity.game.GameCouponActivity;
import com.renveno.game.view.activity.game.GameCouponDetailActivity;
import com.renveno.game.view.activity.platform.UserVoucherActivity;
import com.renveno.game.view.activity.user.CouponRedemptionActivity;
import com.renveno.game.view.activity.user.RealNameCertificationActivity;
import com.renveno.game.view.fragment.VoucherFragment;
import com.renveno.game.view.widget.dialog.GamePlayerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.SapiServer;

/** Game coupons for a chosen role, the coupon centre and my vouchers. */
@RunWith(RobolectricTestRunner.class)
public class GiftCouponTest {

    /**
     * Set by backend() before each test; the tests read its recorded state and call counts.
     */
    private SapiServer server;

    @Before
    public void backend() {
        server = GiftScreens.start();
    }

    /**
     * Relies on findViewById's generic return type, so the caller's target type decides the cast;
     * a missing id yields null.
     */
    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    /**
     * Opens the game's coupon list through the same ViewUiManager call the game detail uses, with
     * the game id as the only extra, after logging the user in.
     */
    private GameCouponActivity gameCoupons(String userId, String gameId) {
        GiftScreens.logIn(server, userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("game_id", gameId);
        // The game detail's "代金券" button.
        ViewUiManager.getInstance().goGameCouponActivity(main, extras);
        return GiftScreens.open(main, GameCouponActivity.class);
    }

    @Test
    public void gameCouponsAreClaimedForTheChosenRole() {
        GameCouponActivity coupons = gameCoupons("8800001", "1001");
        // Game 1001 has three coupons in the seeded data; waiting on the size keeps the taps from
        // racing the first load.
        Backend.until(() -> coupons.adapter.getData().size() == 3);
        // The role switch is shown because 8800001 has roles in this game.
        assertEquals(View.VISIBLE, coupons.qiehuan.getVisibility());

        // No role chosen yet: the claim asks for one.
        GiftScreens.row(coupons.recyclerView, 0).findViewById(R.id.djq_receive_tv).performClick();
        assertEquals("请先选择游戏小号", ShadowToast.getTextOfLatestToast());
        GamePlayerDialog roles = (GamePlayerDialog) Screens.latestDialog();
        // Confirming the role dialog with nothing picked only shows a toast and leaves the dialog
        // open.
        roles.dialogCommonBtn.performClick();
        assertEquals("请先选择小号", ShadowToast.getTextOfLatestToast());
        assertTrue(roles.isShowing());
        GiftScreens.row(roles.playerList, 1).performClick();
        // The first item's reference is kept so the wait below sees a refetched list by object
        // identity, not only by the changed label.
        Object before = coupons.adapter.getData().get(0);
        roles.dialogCommonBtn.performClick();
        // Saved, the list is read again for the role.
        Backend.until(() -> "已选小号：星海小号二".equals(coupons.nameMsg.getText().toString()) && coupons.adapter.getData().get(0) != before);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The chosen role is saved on the server as the default coupon player for the game.
        assertEquals("p-1001-b", GiftScreens.last(server, "defaultCouponPlayers").get("playerId").getAsString());

        GiftScreens.row(coupons.recyclerView, 0).findViewById(R.id.djq_receive_tv).performClick();
        Backend.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject held = GiftScreens.last(server, "userCoupons");
        assertEquals("c1001-10", held.get("couponId").getAsString());
        assertEquals("p-1001-b", held.get("playerId").getAsString());
        // The claimed row changes its button text to "已领取".
        assertEquals("已领取", text(GiftScreens.row(coupons.recyclerView, 0), R.id.djq_receive_tv).getText().toString());

        // The sold-out coupon: the server's refusal is shown.
        GiftScreens.row(coupons.recyclerView, 2).findViewById(R.id.djq_receive_tv).performClick();
        // Row 2 is the sold-out coupon; only the server's refusal message appears.
        Backend.until(() -> "代金券已领完".equals(ShadowToast.getTextOfLatestToast()));

        // A row's detail claims for the same role.
        GiftScreens.row(coupons.recyclerView, 1).performClick();
        // Tapping a row body, not its button, opens the coupon's detail on top of the list.
        GameCouponDetailActivity detail = GiftScreens.open(coupons, GameCouponDetailActivity.class);
        assertEquals("满 ￥100可用", detail.fillMoneyTv.getText().toString());
        detail.receiveBtn.performClick();
        // A successful claim in the detail also disables its button, so the wait covers both.
        Backend.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()) && !detail.receiveBtn.isEnabled());
        held = GiftScreens.last(server, "userCoupons");
        assertEquals("c1001-20", held.get("couponId").getAsString());
        assertEquals("p-1001-b", held.get("playerId").getAsString());
        assertEquals("已领取", detail.receiveBtn.getText().toString());
    }

    @Test
    public void withoutARoleTheGameAsksForOneAndTheDefaultRoleIsRemembered() {
        // 8800002 has no role in 1001: claiming asks to create one.
        GameCouponActivity none = gameCoupons("8800002", "1001");
        Backend.until(() -> none.adapter.getData().size() == 3);
        // With no role in the game, the switch is hidden and the label asks the user to create a
        // game account.
        assertEquals(View.GONE, none.qiehuan.getVisibility());
        assertEquals("请先创建游戏账号，在领取代金券哦", none.nameMsg.getText().toString());
        GiftScreens.row(none.recyclerView, 0).findViewById(R.id.djq_receive_tv).performClick();
        // The claim opens a dialog instead of a toast; its text is gathered from the dialog's
        // decor view.
        assertTrue(Screens.texts(Screens.latestDialog().getWindow().getDecorView()).contains("请先创建游戏账号"));

        // 8800001 chose 剑影小号 for 1002 before: it is preselected and its claim shows.
        GameCouponActivity known = gameCoupons("8800001", "1002");
        // The remembered role for 1002 is preselected without any dialog, and that game has a
        // single coupon.
        Backend.until(() -> "已选小号：剑影小号".equals(known.nameMsg.getText().toString()) && known.adapter.getData().size() == 1);
        assertEquals("已领取", text(GiftScreens.row(known.recyclerView, 0), R.id.djq_receive_tv).getText().toString());
    }

    @Test
    public void couponCentreClaimsARowAndFiltersByTag() {
        GiftScreens.logIn(server, "8800001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 3 holds the "me" page with the coupon-centre entry.
        Screens.openTab(main, 3);
        main.findViewById(R.id.me_lqzx).performClick();
        CouponRedemptionActivity centre = GiftScreens.open(main, CouponRedemptionActivity.class);
        // The centre lists three coupon groups for this user.
        Backend.until(() -> centre.adapter.getData().size() == 3);
        assertEquals(View.VISIBLE, centre.gzsm.getVisibility());
        View group = GiftScreens.row(centre.recyclerList, 0);
        assertEquals("一键领取", text(group, R.id.lingqu).getText().toString());
        assertEquals("已领完", text(GiftScreens.row(centre.recyclerList, 2), R.id.lingqu).getText().toString());

        text(group, R.id.lingqu).performClick();
        Backend.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Counts 8800001's records whose childId starts with "pc-new"; records without a childId
        // count as an empty string and are skipped.
        int held = 0;
        for (com.google.gson.JsonElement e : server.snapshot().getAsJsonArray("userCoupons")) {
            String child = e.getAsJsonObject().has("childId") ? e.getAsJsonObject().get("childId").getAsString() : "";
            held += child.startsWith("pc-new") && "8800001".equals(e.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        // The one-tap claim of the first group created three such copies.
        assertEquals(3, held);
        assertEquals("已领取", text(GiftScreens.row(centre.recyclerList, 0), R.id.lingqu).getText().toString());

        // A row's detail claims the copies of its coupon that the user lacks (one of three is held).
        GiftScreens.row(centre.recyclerList, 1).performClick();
        CouponRedemptionDetailActivity detail = GiftScreens.open(centre, CouponRedemptionDetailActivity.class);
        // The detail shows the coupon's copy count, three here, while the user already holds one
        // of them.
        assertEquals("x3张", detail.count.getText().toString());
        detail.receiveBtn.performClick();
        Backend.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()) && !detail.receiveBtn.isEnabled());
        // The newest record is the third copy, so only the missing copy was claimed.
        assertEquals("pc-rc30-3", GiftScreens.last(server, "userCoupons").get("childId").getAsString());
        // A static flag on the centre screen is set by the detail's claim.
        assertTrue(CouponRedemptionActivity.islingqu);

        // The "新人专享" tag lists its one row and shows the tag's remark.
        GiftScreens.row(centre.tagList, 1).performClick();
        // Selecting the second tag reloads the list down to its single row.
        Backend.until(() -> centre.adapter.getData().size() == 1);
        // The remark bar becomes visible only for a tag that has a remark.
        assertEquals(View.VISIBLE, centre.linear.getVisibility());
        assertEquals("新用户注册7天内可领", centre.titleDesc.getText().toString());

        centre.gzsm.performClick();
        // The rules dialog's texts are joined into one string before searching for the rule line.
        assertTrue(Screens.texts(Screens.latestDialog().getWindow().getDecorView()).toString().contains("每个账号每种券限领一次"));
        Screens.latestDialog().dismiss();
        // A short idle lets the dismissal finish before the next tap.
        GiftScreens.idle(java.time.Duration.ofMillis(10));
        centre.mydjq.performClick();
        // "我的代金券" starts the voucher screen; only the started intent is checked.
        assertEquals(UserVoucherActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        // Without a real name a claim leads to the certification instead.
        GiftScreens.logIn(server, "8800002");
        // The centre is built directly for the second user, without going through MainActivity.
        CouponRedemptionActivity unnamed = Robolectric.buildActivity(CouponRedemptionActivity.class).setup().get();
        Backend.until(() -> unnamed.adapter.getData().size() == 3);
        text(GiftScreens.row(unnamed.recyclerList, 1), R.id.lingqu).performClick();
        // The real-name toast appears at once, but the certification screen is started later, so
        // it is awaited separately.
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        Backend.until(() -> shadowOf(unnamed).peekNextStartedActivity() != null);
        assertEquals(RealNameCertificationActivity.class.getName(), shadowOf(unnamed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myVouchersAreSplitIntoUnusedUsedAndExpired() {
        GiftScreens.logIn(server, "8800001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.openTab(main, 3);
        main.findViewById(R.id.me_my_djq_lay).performClick();
        UserVoucherActivity vouchers = GiftScreens.open(main, UserVoucherActivity.class);
        // The tabs and pager are filled once the voucher data arrives, which is marked by the
        // pager getting an adapter.
        Backend.until(() -> vouchers.viewPager.getAdapter() != null);
        assertEquals(3, vouchers.tabLayout.getTabCount());
        // One row per tab: the expected label and the text each row must contain, in tab order
        // unused, used, expired.
        String[][] expected = {{"平台代金券", "充值满300减30"}, {"游戏代金券(仅限\"剑影小号\"小号使用)", "已使用"}, {"平台代金券", "已过期"}};
        for (int tab = 0; tab < 3; tab++) {
            vouchers.viewPager.setCurrentItem(tab);
            // Idling lets the selected page's fragment attach and load before it is read.
            GiftScreens.idle(java.time.Duration.ofMillis(200));
            VoucherFragment page = GiftScreens.visibleVoucher(vouchers, tab);
            assertEquals(1, page.adapter.getData().size());
            List<String> texts = GiftScreens.texts(page.recyclerView);
            assertTrue(texts.toString(), texts.contains(expected[tab][0]) && texts.contains(expected[tab][1]));
        }

        // An unused platform coupon opens the platform coupon's detail.
        vouchers.viewPager.setCurrentItem(0);
        // Page 0 holds the unused platform coupon.
        VoucherFragment unused = GiftScreens.visibleVoucher(vouchers, 0);
        GiftScreens.row(unused.recyclerView, 0).performClick();
        CouponRedemptionDetailActivity detail = GiftScreens.open(vouchers, CouponRedemptionDetailActivity.class);
        // A held platform coupon opens the centre's detail screen, already marked as claimed.
        assertEquals("平台代金券", detail.typeTv.getText().toString());
        assertEquals("已领取", detail.receiveBtn.getText().toString());
    }
}
