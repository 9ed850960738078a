/*
 * Drives the profile screen and the account screens reached from it under Robolectric against the
 * stub server, then checks what the screens show and what the server state holds. Each test logs
 * in a seeded user through AccountTest.start, opens the me tab and clicks the user card to get a
 * UserInfoActivity, then follows started intents screen by screen with next. Input and list
 * dialogs are found by walking the latest dialog's view tree. Verification codes are read back
 * from the server's smsCodes state instead of being typed from a fixed value. The server chosen in
 * the server test is reset in a finally block.
 */
package com.renveno.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.renveno.game.comm.ChannelHelper;
import com.renveno.game.comm.UserManager;
import com.renveno.game.view.activity.user.BindUserPwdActivity;
import com.renveno.game.view.activity.user.TheCancellationActivity;
import com.renveno.game.view.activity.user.TheCancellationActivity2;
import com.renveno.game.view.activity.user.TheCancellationActivity3;
import com.renveno.game.view.activity.user.TheCancellationActivity4;
import com.renveno.game.view.activity.user.UpdateBindPhoneActivity;
import com.renveno.game.view.activity.user.UpdatePhoneNumberActivity;
import com.renveno.game.view.activity.user.UpdatePwdActivity;
import com.renveno.game.view.activity.user.UserInfoActivity;
import com.renveno.game.view.fragment.MeFragment;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.SapiServer;

/** The profile screen and the account settings behind it: nickname, avatar, phone, password, log-out, cancellation, server. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * Stub backend from Backend.connect for the current test; user(), requestCode and the
     * assertions all read it, so it must be set before any screen starts.
     */
    private SapiServer server;

    /**
     * Runs before each test, so every test has its own connection and stored privacy consent
     * before any activity is built.
     */
    @Before
    public void backend() {
        server = Backend.connect();
        Backend.agreedToPrivacy();
    }

    /**
     * Reads the user from a fresh server snapshot on each call and returns null once the account
     * is gone, which the cancellation test checks.
     */
    private JsonObject user(String id) {
        return AccountTest.find(server, id);
    }

    /** Logged in as that user, the me tab's user card opens the profile. */
    private UserInfoActivity profileOf(String id) {
        // Tab index 3 is the me tab, and its user card starts UserInfoActivity, which next then
        // builds.
        MainActivity main = AccountTest.start(server, id);
        Screens.openTab(main, 3);
        main.findViewById(R.id.me_user_parent_lay).performClick();
        return next(main, UserInfoActivity.class);
    }

    /**
     * Pops the next intent the given activity started, asserts it targets the expected class, and
     * builds that class from the same intent so its extras reach the new screen. Each call
     * consumes one intent, and it throws a NullPointerException when nothing was started.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Each tap is followed by Backend.until with a condition that is already true, the same step
     * the tests take before they inspect a result.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Backend.until(() -> true);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Asks for a code with the button; once its countdown runs, the code the phone got. */
    private String requestCode(Activity activity, int button, String mobile) {
        // Waiting for the button to become disabled marks the started countdown. Only then is the
        // code read from the server's smsCodes entry for that mobile number, so a number with no
        // entry fails here and not at the confirm step.
        click(activity, button);
        Backend.until(() -> !activity.findViewById(button).isEnabled());
        return server.state().getAsJsonObject("smsCodes").getAsJsonObject(mobile).get("code").getAsString();
    }

    /**
     * Waits for the latest toast to have exactly this text. On timeout the rethrown error names
     * the toast actually shown and the server calls made, so a rejected request can be told apart
     * from one that was never sent.
     */
    private void toast(String text) {
        try {
            Backend.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + " calls " + server.calls());
        }
    }

    /**
     * Depth-first search that returns the first view of the type, in child order. A null text
     * matches any view of that type, and a view that is not a TextView never matches a non-null
     * text. It returns null when nothing matches, so callers fail on their next call.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || (root instanceof TextView && text.contentEquals(((TextView) root).getText())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the latest input dialog and presses its button. */
    private static void inputDialog(String text, String button) {
        // Both the field and the button are searched for in the newest dialog, so this must run
        // after the click that opens it; the first EditText in the tree receives the text.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, EditText.class, null).setText(text);
        find(root, TextView.class, button).performClick();
        Backend.until(() -> true);
    }

    @Test
    public void theNicknameAndTheOnlineSwitchAreSavedAndNineTapsShowTheAppInfo() {
        UserInfoActivity info = profileOf("8801101");
        click(info, R.id.u_name_lay);
        // The first name has nine characters, one more than the eight the toast allows, so the
        // same dialog is filled again with a valid name.
        inputDialog("一二三四五六七八九", "确定");
        assertEquals("昵称不能超过8个字", ShadowToast.getTextOfLatestToast());
        inputDialog("新名字", "确定");
        // The new name must reach both the server record and the profile's own label.
        Backend.until(() -> "新名字".equals(user("8801101").get("nickname").getAsString()));
        Backend.until(() -> "新名字".equals(info.uNameTv.getText().toString()));

        // The switch only counts as saved once the server's onlineIsShow flag for the user reads
        // false.
        info.timeSwitchBtn.performClick();
        Backend.until(() -> !user("8801101").get("onlineIsShow").getAsBoolean());

        // Nine taps on the account row open a dialog; its texts are joined into one string and
        // searched for the stub server's base URL.
        for (int i = 0; i < 9; i++) {
            click(info, R.id.u_acc_lay);
        }
        String appInfo = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(appInfo, appInfo.contains("服务器地址：" + server.baseUrl()));
    }

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() {
        UserInfoActivity info = profileOf("8801102");
        // Without a phone, password management sends the user to bind one first.
        click(info, R.id.pwd_guanli);
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        // AccountTest.started pops the bind-screen intent, so the phone row is tapped to start
        // that screen again, which next can then take.
        assertEquals(UpdateBindPhoneActivity.class.getName(), AccountTest.started(info));
        click(info, R.id.u_phone_lay);
        UpdateBindPhoneActivity bind = next(info, UpdateBindPhoneActivity.class);

        // A seven-digit number is rejected with the error_phone_invalid string before any code is
        // requested.
        type(bind, R.id.up_num_bind_phone_edit, "1390000");
        click(bind, R.id.up_num_bind_code_btn);
        assertEquals(bind.getString(R.string.error_phone_invalid), ShadowToast.getTextOfLatestToast());
        type(bind, R.id.up_num_bind_phone_edit, "13900001202");
        type(bind, R.id.up_num_bind_code_edit, requestCode(bind, R.id.up_num_bind_code_btn, "13900001202"));
        click(bind, R.id.up_num_bind_ok_btn);
        toast("修改成功");
        // The number must reach the server and the locally held user before the bind screen is
        // checked as finishing.
        assertEquals("13900001202", user("8801102").get("mobile").getAsString());
        Backend.until(() -> "13900001202".equals(UserManager.getInstance().getUserInfo().getMobile()));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void theServerChosenInTheListOrTypedIsStoredForTheNextStart() {
        UserInfoActivity info = profileOf("8801101");
        try {
            click(info, R.id.setting_change_server);
            Dialog list = ShadowDialog.getLatestDialog();
            ListView items = find(list.getWindow().getDecorView(), ListView.class, null);
            items.performItemClick(null, 3, 3);
            assertEquals("http://backend.example", ChannelHelper.getCurrentServer());

            click(info, R.id.setting_change_server);
            items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
            items.performItemClick(null, 4, 4);
            Backend.until(() -> true);
            inputDialog("127.0.0.1", "修改");
            assertEquals("http://127.0.0.1:8080/", ChannelHelper.getCurrentServer());
        } finally {
            // Runs even when an assertion fails, because the chosen server is kept for later
            // starts and would otherwise point later tests away from the stub.
            ChannelHelper.changeServer(RuntimeEnvironment.getApplication(), server.baseUrl());
        }
    }

    @Test
    public void theNumberIsChangedAfterACodeToTheOldOne() {
        UserInfoActivity info = profileOf("8801103");
        click(info, R.id.u_phone_lay);
        UpdatePhoneNumberActivity check = next(info, UpdatePhoneNumberActivity.class);
        // The current number 13900001103 must first be confirmed with the code sent to it.
        String code = requestCode(check, R.id.get_code, "13900001103");
        // The wrong code can never equal the real one: it is 111111 when the real code is 000000,
        // and 000000 otherwise.
        type(check, R.id.login_phone_number, code.equals("000000") ? "111111" : "000000");
        click(check, R.id.u_logout_btn);
        toast("验证码错误");
        type(check, R.id.login_phone_number, code);
        click(check, R.id.u_logout_btn);
        // The check screen finishes only once the server accepts the code, and it then starts the
        // bind screen for the new number.
        Backend.until(() -> check.isFinishing());
        UpdateBindPhoneActivity bind = next(check, UpdateBindPhoneActivity.class);
        type(bind, R.id.up_num_bind_phone_edit, "13900001303");
        type(bind, R.id.up_num_bind_code_edit, requestCode(bind, R.id.up_num_bind_code_btn, "13900001303"));
        click(bind, R.id.up_num_bind_ok_btn);
        toast("修改成功");
        assertEquals("13900001303", user("8801103").get("mobile").getAsString());
    }

    @Test
    public void thePasswordIsSetWithACodeAndTheUserLogsOut() {
        UserInfoActivity info = profileOf("8801104");
        // This user has a phone, so password management opens the code check instead of the bind
        // prompt shown to 8801102.
        click(info, R.id.pwd_guanli);
        UpdatePwdActivity check = next(info, UpdatePwdActivity.class);
        type(check, R.id.login_phone_number, requestCode(check, R.id.get_code, "13900001104"));
        click(check, R.id.u_logout_btn);
        Backend.until(() -> check.isFinishing());
        BindUserPwdActivity pwd = next(check, BindUserPwdActivity.class);
        // Three tries follow: entries that differ, then digits only, then a letters-and-digits
        // pair that must be stored as the password on the server.
        type(pwd, R.id.pwd, "abc123");
        type(pwd, R.id.newpwd, "abc124");
        click(pwd, R.id.up_num_bind_ok_btn);
        assertEquals("2次密码不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.pwd, "123456");
        type(pwd, R.id.newpwd, "123456");
        click(pwd, R.id.up_num_bind_ok_btn);
        assertEquals("密码必须是数字+字母组合", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.pwd, "new1234");
        type(pwd, R.id.newpwd, "new1234");
        click(pwd, R.id.up_num_bind_ok_btn);
        Backend.until(() -> pwd.isFinishing());
        assertEquals("new1234", user("8801104").get("password").getAsString());
        // Setting the password also ends the local session.
        assertFalse(UserManager.getInstance().isUserLogined());
    }

    @Test
    public void loggingOutForgetsTheUserAndTheMeTabShowsNoOne() {
        UserInfoActivity info = profileOf("8801101");
        click(info, R.id.u_logout_btn);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        assertFalse(UserManager.getInstance().isUserLogined());
        // A fresh main screen built after logout must show the not-logged-in label and hide the
        // user card in its me tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.openTab(main, 3);
        MeFragment me = (MeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get();
        assertEquals(View.VISIBLE, me.notLoginTv.getVisibility());
        assertEquals(View.GONE, me.userInfoLayout.getVisibility());
    }

    @Test
    public void anAccountIsCancelledInFourSteps() {
        UserInfoActivity info = profileOf("8801105");
        click(info, R.id.zhuxiao);
        TheCancellationActivity tip = next(info, TheCancellationActivity.class);
        // The first step's tip data must have loaded before its button is pressed.
        Backend.until(() -> tip.tipBean != null);
        click(tip, R.id.u_logout_btn);
        TheCancellationActivity2 notice = next(tip, TheCancellationActivity2.class);
        click(notice, R.id.next);
        assertEquals("请同意账号注销须知", ShadowToast.getTextOfLatestToast());
        click(notice, R.id.login_agreement_service);
        // The agreement link starts a page whose url extra is the server's cancel-notice page; the
        // intent is only inspected and never built.
        Intent page = shadowOf(notice).getNextStartedActivity();
        assertEquals(server.baseUrl() + "/pages/cancel-notice.html", page.getStringExtra("url"));
        // Ticking the box directly lets the next button pass the agreement check.
        notice.checkbox.setChecked(true);
        click(notice, R.id.next);
        TheCancellationActivity3 confirm = next(notice, TheCancellationActivity3.class);
        assertEquals("8801105", ((TextView) confirm.findViewById(R.id.account)).getText().toString());
        click(confirm, R.id.next);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Each password try confirms a dialog after the next button. A wrong password only shows a
        // toast, so the screen stays open for a second try.
        type(confirm, R.id.zhuxiao_pwd, "wrong123");
        click(confirm, R.id.next);
        Screens.clickInDialog(R.id.next);
        toast("密码错误");
        type(confirm, R.id.zhuxiao_pwd, "bye12345");
        click(confirm, R.id.next);
        Screens.clickInDialog(R.id.next);
        // On success the confirm screen finishes into the result screen, the session ends, and the
        // user is gone from the server snapshot.
        Backend.until(() -> confirm.isFinishing());
        TheCancellationActivity4 result = next(confirm, TheCancellationActivity4.class);
        assertEquals("注销成功", result.message.getText().toString());
        assertFalse(UserManager.getInstance().isUserLogined());
        assertNull(user("8801105"));
    }

    @Test
    public void anAccountHoldingCoinsIsNotCancelled() {
        // Only the login from profileOf is used here. The confirm screen is built directly with
        // the cancelDutyTip extra, which skips the three earlier steps.
        profileOf("8801106");
        Bundle duty = new Bundle();
        duty.putString("cancelDutyTip", "tip");
        TheCancellationActivity3 confirm = Robolectric.buildActivity(TheCancellationActivity3.class,
                new Intent().putExtras(duty)).setup().get();
        type(confirm, R.id.zhuxiao_pwd, "coin1234");
        click(confirm, R.id.next);
        Screens.clickInDialog(R.id.next);
        // The server refuses this account, so the result screen reports failure while the session
        // and the server record both remain.
        Backend.until(() -> confirm.isFinishing());
        TheCancellationActivity4 result = next(confirm, TheCancellationActivity4.class);
        assertEquals("注销失败", result.message.getText().toString());
        assertTrue(UserManager.getInstance().isUserLogined());
        assertTrue(user("8801106") != null);
    }

    @Test
    public void anAvatarFromTheAlbumIsCroppedUploadedAndSaved() throws IOException {
        UserInfoActivity info = profileOf("8801101");
        // The avatar row opens a popup whose local-photo item starts the album picker for a
        // result.
        click(info, R.id.u_avatar_lay);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.u_pop_item_local_photo_tv).performClick();
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        // A three-byte file in the cache dir is returned as the single photo in the album's
        // EasyPhotos result list.
        File picked = new File(info.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(picked.getName(), Uri.fromFile(picked), picked.getPath(), "image/png", 3));
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));

        // The crop screen writes the square picture where it was asked to.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Four bytes are written to the output URI the crop intent asked for, so the upload can be
        // told apart from the picked file's three bytes.
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{4, 5, 6, 7});
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        // The upload key is user/8801101/ followed by the cropped file's name. The saved
        // headPortrait must end with a slash and that key, and the server's upload under the key
        // must hold the four cropped bytes.
        String key = "user/8801101/" + new File(cropped.getPath()).getName();
        Backend.until(() -> user("8801101").get("headPortrait").getAsString().endsWith("/" + key));
        assertArrayEquals(new byte[]{4, 5, 6, 7}, server.uploads().get(key));
        // the app reads the saved profile back
        Backend.until(() -> user("8801101").get("headPortrait").getAsString().equals(UserManager.getInstance().getUserInfo().getHeadPortrait()));
    }
}
