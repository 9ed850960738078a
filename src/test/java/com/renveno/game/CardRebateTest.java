/*
 * Walks the recharge-rebate flow against the stub server: a game's list of welfares, one welfare's
 * detail, the application form with a cropped screenshot, and the user's own applications grouped
 * by status. Every test starts logged in as 8800001 through CardTest.logIn. It uses CardTest's
 * click, follow, next and row helpers, each of which idles the main looper after acting. Results
 * are checked on screen and also in the server's data, such as the stored application and the
 * uploaded bytes.
 */
package com.renveno.game;

import static com.renveno.game.CardTest.click;
import static com.renveno.game.CardTest.follow;
import static com.renveno.game.CardTest.fromMeTab;
import static com.renveno.game.CardTest.next;
import static com.renveno.game.CardTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.renveno.game.bean.response.GameWelfareResponse;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.view.activity.game.ApplicationDetailsActivity;
import com.renveno.game.view.activity.game.GameDetailInfoActivity;
import com.renveno.game.view.activity.game.RechargeRebateActivity;
import com.renveno.game.view.activity.game.RechargeRebateApplyDetailsActivity;
import com.renveno.game.view.activity.game.RechargeRebateDetailsActivity;
import com.renveno.game.view.activity.user.MyRechargeRebateDetailsActivity;
import com.renveno.game.view.activity.user.PermissionActivity;
import com.renveno.game.view.fragment.MyRechargeRebateDetailsFragment;
import com.renveno.game.view.hybrid.CommBrowserActivity2;
import com.renveno.game.view.other.SplashActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.SapiServer;

/** Recharge rebates: a game's welfares and their detail, applying with a screenshot, my applications. */
@RunWith(RobolectricTestRunner.class)
public class CardRebateTest {

    private SapiServer server;

    @Before
    public void backend() {
        server = Backend.connect();
        Backend.agreedToPrivacy();
        // The log-in happens after consent and start-up, as it would for a returning user.
        CardTest.logIn(server, "8800001");
    }

    /**
     * The game's detail page, where the user taps "充值返利": from the start of the program (a
     * returning user: the privacy gate initialises the libraries, the splash fetches the config
     * before its tamper check refuses), opened as a game row opens it.
     */
    private static RechargeRebateActivity rebatesOf(String gameId) {
        // Only set up here. The activity it starts is drained from the application's queue below.
        Robolectric.buildActivity(PermissionActivity.class).setup();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A non-null config value means the splash's config request has been answered before any
        // game screen opens.
        Backend.until(() -> ConfigUtils.getInstance().getCUSTOMER_SERVICE() != null);
        // Pops every intent queued on the application, so none of them is later mistaken for a
        // screen the detail page started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the splash, started by the privacy gate
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailInfoActivity.class)
                .putExtra(GameDetailInfoActivity.GAME_ID, gameId);
        GameDetailInfoActivity detail = Robolectric.buildActivity(GameDetailInfoActivity.class, intent).setup().get();
        // response is non-null once the game's details have loaded. The rebate row is tapped only
        // after that point.
        Backend.until(() -> detail.response != null);
        click(detail.findViewById(R.id.d_czfl_lay));
        RechargeRebateActivity rebates = follow(detail, RechargeRebateActivity.class);
        // loaded: the list or the empty panel shows, not both
        Backend.until(() -> rebates.noResultView.getVisibility() != rebates.rechargeList.getVisibility());
        return rebates;
    }

    /** The welfare's detail, from its row of the game's rebates. */
    private static RechargeRebateDetailsActivity welfare(RechargeRebateActivity rebates, int position) {
        click(row(rebates.rechargeList, position));
        RechargeRebateDetailsActivity info = follow(rebates, RechargeRebateDetailsActivity.class);
        // Waits for data, the point at which the detail's fields are filled in, so the assertions
        // see final values.
        Backend.until(() -> info.data != null);
        return info;
    }

    /** The application form of the game's welfare at that row, once the first role is checked. */
    private static RechargeRebateApplyDetailsActivity applyFor(int position) {
        // Always uses game 1001, so position selects among that game's welfares.
        RechargeRebateDetailsActivity info = welfare(rebatesOf("1001"), position);
        click(info.shenqin);
        RechargeRebateApplyDetailsActivity form = follow(info, RechargeRebateApplyDetailsActivity.class);
        // The form is ready once the game name is filled and the button shows the label from the
        // role check. A tap before then would test an earlier state.
        Backend.until(() -> !"".equals(form.gameName.getText().toString()) && form.uLogoutBtn.getText().length() > 0);
        return form;
    }

    /** A tap as a person makes it: a view that is not clickable takes none. */
    private static void tap(View view) {
        // performClick fires even on a view that is not clickable, so this guard keeps a tap on a
        // button disabled by a failed tier check from doing anything.
        if (view.isClickable()) {
            click(view);
        }
    }

    private JsonObject lastApplication() {
        List<JsonElement> all = new ArrayList<>();
        server.snapshot().getAsJsonArray("welfareApplications").forEach(all::add);
        // The newest application is taken to be the array's last element. If the array is empty,
        // get throws an index error.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void aGamesRebatesAndTheDetailThatLeadsToTheForm() {
        RechargeRebateActivity rebates = rebatesOf("1001");
        // The seed gives game 1001 three welfares. The third one's row shows the no-application
        // text instead of an apply action.
        assertEquals(3, rebates.rechargeRebateAdapter.getData().size());
        List<String> daily = Screens.texts(row(rebates.rechargeList, 0));
        assertTrue(daily.toString(), daily.contains("单日充值返利") && daily.contains("返利") && daily.contains("申请"));
        assertTrue(Screens.texts(row(rebates.rechargeList, 2)).contains("无需申请,自动返利"));

        RechargeRebateDetailsActivity info = welfare(rebates, 0);
        assertEquals("单日充值返利", info.title.getText().toString());
        assertEquals("单日累计", info.titleDesc.getText().toString());
        assertEquals("福利码发放", info.giveOutMethod.getText().toString());
        assertEquals("审核后1-3个工作日发放", info.releaseTime.getText().toString());
        assertTrue(info.rechargeTotalTime.getText().toString().endsWith("期间任选一天"));
        // Row 1 of the rule list holds the second tier's reward. The row's texts go into the
        // failure message for diagnosis.
        assertTrue(Screens.texts(row(info.ruleList, 1)).toString(), Screens.texts(row(info.ruleList, 1)).contains("1980元宝+坐骑"));
        assertEquals("申请", info.shenqin.getText().toString());
        click(info.shenqin);
        Intent form = next(info, RechargeRebateApplyDetailsActivity.class);
        // The form receives the whole welfare as the serializable "data" extra. Its id names the
        // seed's daily welfare.
        assertEquals("wf-daily", ((GameWelfareResponse) form.getSerializableExtra("data")).getId());
    }

    @Test
    public void aCustomerServiceWelfareLeadsToTheServiceAndAGameWithoutRebatesSaysSo() {
        RechargeRebateDetailsActivity info = welfare(rebatesOf("1002"), 0);
        assertEquals("联系客服申请", info.shenqin.getText().toString());
        // Game 1002's welfare is applied for through customer service, so its button opens the
        // in-app browser instead of the form.
        click(info.shenqin);
        Intent service = next(info, CommBrowserActivity2.class);
        // The page URL is built on the stub's base URL, so it follows the server setting.
        assertEquals(server.baseUrl() + "/pages/customer.html", service.getStringExtra("url"));

        // Game 1003 has no welfares. rebatesOf still returns because only the empty panel is
        // visible, which makes the two visibilities differ.
        RechargeRebateActivity none = rebatesOf("1003");
        assertEquals(View.VISIBLE, none.noResultView.getVisibility());
        assertEquals(View.GONE, none.rechargeList.getVisibility());
        assertTrue(Screens.texts(none).contains("暂无充值返利"));
    }

    @Test
    public void applyingNeedsTheZoneAndAScreenshotThatGoesToObjectStorage() throws IOException {
        RechargeRebateApplyDetailsActivity form = applyFor(0);
        assertEquals("星海小号一", form.gameName.getText().toString());
        assertEquals("点击申请", form.uLogoutBtn.getText().toString());
        tap(form.uLogoutBtn);
        // The zone is checked before the screenshot, so the screenshot message appears only once a
        // zone is filled in.
        assertEquals("请输入所在区服", ShadowToast.getTextOfLatestToast());
        form.zone.setText("星海1区");
        form.role.setText("舰长");
        tap(form.uLogoutBtn);
        assertEquals("请先上传游戏截图", ShadowToast.getTextOfLatestToast());

        // The photo picker returns a picture, the crop screen writes its square where it is told.
        click(form.findViewById(R.id.shangchuan));
        // The picker's intent is kept so that its result can be delivered back to it.
        Intent picker = shadowOf(form).getNextStartedActivity();
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        // The bytes begin with the PNG signature. The same array is later compared with the object
        // the server received.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3, 4};
        Files.write(shot.toPath(), png);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(shot.getName(), Uri.fromFile(shot), shot.getPath(), "image/png", png.length));
        // The picker returns a list of one Photo that points at the file written above.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        // Accepting the photo starts the crop screen. Its intent carries the output URI the crop
        // would write to.
        Intent crop = shadowOf(form).getNextStartedActivity();
        // A cancelled crop leaves no screenshot to send.
        shadowOf(form).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_CANCELED, null);
        // Resetting the toasts proves that the following message is a new one and not the earlier
        // toast.
        ShadowToast.reset();
        tap(form.uLogoutBtn);
        assertEquals("请先上传游戏截图", ShadowToast.getTextOfLatestToast());
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The test writes the cropped file itself at that URI, then reports success as the crop
        // screen would.
        Files.write(new File(out.getPath()).toPath(), png);
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));

        tap(form.uLogoutBtn);
        Intent opened = next(form, ApplicationDetailsActivity.class);
        // A successful submit shows a toast and opens the detail of the new application, whose id
        // is the one the server stored.
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject application = lastApplication();
        assertEquals(application.get("id").getAsString(), opened.getStringExtra("id"));
        assertEquals("星海1区", application.get("zone").getAsString());
        assertEquals("p-1001-a", application.get("playerId").getAsString());
        // A new application starts in the platform-audit state.
        assertEquals("PLATFORMAUDIT", application.get("auditStatus").getAsString());
        String key = "8800001/" + new File(out.getPath()).getName();
        // The stored image key is the user id joined to the cropped file's name. The upload store
        // files the bytes under that key with a user/ prefix.
        assertEquals(key, application.get("playerImg").getAsString());
        assertArrayEquals(png, server.uploads().get("user/" + key));
        // After submitting, the form finishes itself.
        assertTrue(form.isFinishing());

        ApplicationDetailsActivity detail = Robolectric.buildActivity(ApplicationDetailsActivity.class, opened).setup().get();
        // The detail screen loads the application by the id in its intent.
        Backend.until(() -> detail.response != null);
        assertEquals("单日充值返利", detail.gameName.getText().toString());
        assertEquals("舰长", detail.role.getText().toString());
        assertEquals("你已达到充值档位", detail.xuyaochongzhititle.getText().toString());
    }

    @Test
    public void aRoleBelowTheTierAndARepeatedApplicationAreRefused() {
        // Row 1 is the second welfare, which the first role has already applied for.
        RechargeRebateApplyDetailsActivity form = applyFor(1);
        // The first role recharged 516 in the period, and has applied already.
        assertEquals("点击申请", form.uLogoutBtn.getText().toString());
        form.zone.setText("星海1区");
        tap(form.uLogoutBtn);
        // The server refuses the repeat, and the form stays open.
        Backend.until(() -> "已申请过该福利".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // The second role recharged 30: the server's check disables the button with its reason.
        click(form.genghuan);
        // The role list is shown in a popup window, not as a screen. Choosing row 1 selects the
        // second role.
        View roles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(row(roles.findViewById(R.id.account_game_list), 1));
        Backend.until(() -> form.uLogoutBtn.getText().toString().startsWith("充值未达标"));
        // A recharge of 30 against a tier of 500 leaves 470 to pay, which the button shows. The
        // button also stops taking taps.
        assertEquals("充值未达标，还需充值470.0元", form.uLogoutBtn.getText().toString());
        assertFalse(form.uLogoutBtn.isClickable());
    }

    @Test
    public void theServerWeighsTheRechargeOfTheChosenDay() {
        RechargeRebateApplyDetailsActivity form = applyFor(0);
        // today the first role recharged 128, two days ago 60 (the first tier needs 100)
        assertEquals("点击申请", form.uLogoutBtn.getText().toString());
        // Opens the date picker. The chosen day replaces the period shown on the form.
        click(form.findViewById(R.id.rilixuanzhe));
        DatePickerDialog picker = (DatePickerDialog) Screens.latestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -2);
        // Two days back, the first role's 60 falls short of the 100 tier by 40. Today's 128 would
        // pass.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.until(() -> form.uLogoutBtn.getText().toString().startsWith("充值未达标"));
        assertEquals("充值未达标，还需充值40.0元", form.uLogoutBtn.getText().toString());
        assertFalse(form.uLogoutBtn.isClickable());
        // The chosen date is shown without zero padding, for example 2024-3-5.
        assertEquals(new SimpleDateFormat("yyyy-M-d").format(day.getTime()), form.rechargeTotalTime.getText().toString());
    }

    @Test
    public void myApplicationsByStatusAndTheGiftCodeOfAnIssuedOne() {
        MyRechargeRebateDetailsActivity mine = fromMeTab(R.id.me_my_czfl_lay, MyRechargeRebateDetailsActivity.class).setup().get();
        MyRechargeRebateDetailsFragment all = page(mine, 0);
        // The first page lists all of the user's applications, two in the seed. The adapter is
        // null until the fragment has loaded, hence the null check.
        Backend.until(() -> all.myRechargeRebateDetailsAdapter != null && all.myRechargeRebateDetailsAdapter.getData().size() == 2);
        assertTrue(Screens.texts(row(all.myrechargerebatedatailsList, 0)).contains("平台审核"));

        // Tab 3 filters the list to issued applications, of which the seed has one.
        mine.myGmTab.getTabAt(3).select();
        MyRechargeRebateDetailsFragment issued = page(mine, 3);
        Backend.until(() -> issued.myRechargeRebateDetailsAdapter != null && issued.myRechargeRebateDetailsAdapter.getData().size() == 1);
        List<String> texts = Screens.texts(row(issued.myrechargerebatedatailsList, 0));
        assertTrue(texts.toString(), texts.contains("已发放") && texts.contains("单日充值返利") && texts.contains("申请单号：WA-s1"));

        click(row(issued.myrechargerebatedatailsList, 0));
        ApplicationDetailsActivity detail = follow(mine, ApplicationDetailsActivity.class);
        Backend.until(() -> detail.response != null);
        // The issued application's gift code is shown in this field. The copy button puts the same
        // text on the clipboard.
        assertEquals("XHYZ-8K2P-Q7M4", detail.game_duration.getText().toString());
        click(detail.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XHYZ-8K2P-Q7M4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功，请在游戏使用吧", ShadowToast.getTextOfLatestToast());
    }

    private static MyRechargeRebateDetailsFragment page(MyRechargeRebateDetailsActivity mine, int index) {
        // Selecting the page and then idling lets the pager attach and show that page's fragment.
        mine.myGmViewpager.setCurrentItem(index);
        Backend.until(() -> true);
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            // Relies on the pager marking only its current page visible to the user. If no
            // fragment is marked, the test fails.
            if (f instanceof MyRechargeRebateDetailsFragment && f.getUserVisibleHint()) {
                return (MyRechargeRebateDetailsFragment) f;
            }
        }
        throw new AssertionError("no page " + index);
    }
}
