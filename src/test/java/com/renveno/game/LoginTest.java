/*
 * Tests log-in and the account gates under Robolectric against a stub server: the Me tab's guarded
 * rows, log-in by SMS or voice code with the phone-state permission prompt, account and password
 * log-in, quick registration, the new-user welfare ad and real-name certification. Each test
 * starts from start(), which resets the server and logs out. Most tests reach the log-in screen
 * through openLogIn, which clicks a guarded row and builds the LoginActivity the app started.
 * Outcomes are read from toasts, the user UserManager saved, the screens started and the server's
 * snapshot, so a test checks both what the app showed and what the server recorded. The static
 * helpers are also used by the hand-off tests.
 */
package com.renveno.game;

import static com.renveno.game.Backend.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.app.BaseApplication;
import com.comm.lib.comm.KRxBus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.rxbus.MobileLoginEvent;
import com.renveno.game.comm.UserManager;
import com.renveno.game.view.activity.user.AboutActivity;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.activity.user.RealNameCertificationActivity;
import com.renveno.game.view.activity.user.UserInfoActivity;
import com.renveno.game.view.widget.dialog.NewRegisterUserDialog;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.SapiServer;

/**
 * Log-in and the account gates: the guard on screen methods and the one-tap fallback, log-in by SMS
 * or voice code, by account and password, quick registration, the new-user welfare ad, real name.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The stub backend, reset before each test; its snapshot shows the users and codes it holds.
     */
    private SapiServer server;

    /**
     * Runs before each test, so each one meets the server as seeded and nobody logged in.
     */
    @Before
    public void backend() {
        server = start();
    }

    /** The server as seeded, consent given, nobody logged in, no game hand-off pending. */
    static SapiServer start() {
        SapiServer server = Backend.connect();
        server.reset();
        Backend.agreedToPrivacy();
        // Logging out through UserManager clears the user the screens check before a guarded
        // action runs.
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        // Clearing the static dataSDK drops any game hand-off a previous launch left behind.
        BaseApplication.dataSDK = null;
        // ButterKnife ignores clicks until a message it queued has run; one left by an earlier test
        // (whose looper was cleared) would silence every bound click here.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    @After
    public void loggedOut() {
        // Logs out after each test too, so the UserManager singleton's user never reaches the next
        // test.
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    /** The next screen of that class started by anything (waiting for it), skipping others started before it. */
    static Intent started(Class<? extends Activity> screen) {
        // A one-element array lets the lambda hand out the match, since it can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        Backend.until(() -> {
            // Every intent pulled here is consumed, including those of other classes, so a later
            // call sees only screens started after the match. When the queue is empty, the check
            // returns false and Backend.until checks again.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Backend.until with a condition that already holds gives the work queued by the click its
        // turn, so callers can read a toast straight after.
        Backend.until(() -> true);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        // Returns null when no toast has been shown yet.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The log-in screen as a logged-out user reaches it: a guarded row of the me tab. */
    static LoginActivity openLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.openTab(main, 3);
        click(main, R.id.me_user_parent_lay);
        // The LoginActivity is built with the very intent the app started, so any extras it set
        // reach the screen.
        return Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
    }

    static List<Dialog> dialogs(Class<? extends Dialog> type) {
        List<Dialog> out = new ArrayList<>();
        // Shown dialogs stay in Robolectric's list after they are dismissed, so isShowing keeps
        // only those still up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                out.add(d);
            }
        }
        return out;
    }

    @Test
    public void aGuardedClickFallsBackFromOneTapToTheLogInScreenWhileLoggedOutAndRunsWhenLoggedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.openTab(main, 3);

        // Logged out: one-tap log-in reports itself unavailable, so the log-in screen opens instead.
        click(main, R.id.me_user_parent_lay);
        // started consumes the LoginActivity intent, so the null that follows shows no other
        // screen, such as a one-tap page, was opened along with it.
        assertNotNull(started(LoginActivity.class));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A row the guard does not list runs as it is.
        click(main, R.id.me_about_us_lay);
        assertNotNull(started(AboutActivity.class));

        // Once logged in, the same guarded row runs its own action and opens the profile.
        logIn(server, "8800001");
        click(main, R.id.me_user_parent_lay);
        assertNotNull(started(UserInfoActivity.class));
    }

    private JsonObject serverUser(String id) {
        // Searches a snapshot of the server's users array by id; it returns null for an unknown
        // id, as for an account that quick registration has only offered.
        for (JsonElement u : server.snapshot().getAsJsonArray("users")) {
            if (id.equals(u.getAsJsonObject().get("id").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private String sentCode(String mobile) {
        JsonObject codes = server.snapshot().getAsJsonObject("smsCodes");
        // Returns null when the server holds no smsCodes at all or none for this number.
        return codes != null && codes.has(mobile) ? codes.getAsJsonObject(mobile).get("code").getAsString() : null;
    }

    /** The system's permission prompt for the phone state, answered by the user. */
    private static void answerThePermissionPrompt(Activity activity, boolean allow) {
        // Robolectric records requestPermissions as an activity started for result with the
        // permission names in an extra; the first name must be READ_PHONE_STATE.
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.READ_PHONE_STATE, names[0]);
        if (allow) {
            // Granting in the application shadow makes later permission checks pass; a denial
            // leaves the permission ungranted.
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        // The answer goes back as the system's would, one result per requested name, so the
        // activity's permission callback runs with it.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        Backend.until(() -> true);
    }

    @Test
    public void smsCodeLogInSavesTheUserClosesAndAsksANewUserForTheRealName() {
        LoginActivity login = openLogIn();
        List<MobileLoginEvent> events = new ArrayList<>();
        KRxBus.subscribe(this, MobileLoginEvent.class, events::add);

        // Seven digits are refused before any request, with the invalid-phone string.
        type(login, R.id.login_phone_number, "1390000");
        click(login, R.id.up_num_bind_code_btn);
        assertEquals(login.getString(R.string.error_phone_invalid), toast());

        String mobile = "13900000077";
        type(login, R.id.login_phone_number, mobile);
        click(login, R.id.up_num_bind_code_btn);
        Button codeButton = login.findViewById(R.id.up_num_bind_code_btn);
        // The button is disabled once the request has gone out, and then the server's snapshot
        // holds the code.
        Backend.until(() -> !codeButton.isEnabled());
        String code = sentCode(mobile);
        assertEquals(6, code.length());
        // The countdown starts from 60 seconds.
        assertEquals("[60s]后重试", codeButton.getText().toString());

        // A wrong code: the server refuses it. The app explains and asks for the phone state first;
        // a refusal goes on to the log-in all the same.
        type(login, R.id.up_num_bind_code_edit, code.equals("123456") ? "654321" : "123456");
        click(login, R.id.login_confirm);
        // The first confirm shows the app's own 权限提示 dialog before the system prompt; its button
        // leads on to the prompt.
        assertTrue(Screens.texts(Screens.latestDialog().getWindow().getDecorView()).contains("权限提示"));
        Screens.clickInDialog(R.id.dialog_common_btn);
        Backend.until(() -> true);
        // Denying still lets the log-in request go out, which the server then refuses for the
        // wrong code.
        answerThePermissionPrompt(login, false);
        Backend.until(() -> "验证码错误".equals(toast()));
        assertFalse(UserManager.getInstance().isUserLogined());

        // The right one, asked for again by voice (the previous code is no longer valid).
        click(login, R.id.up_num_voice2_tv);
        // the app empties the field once the new code is sent
        Backend.until(() -> ((EditText) login.findViewById(R.id.up_num_bind_code_edit)).getText().length() == 0);
        // The voice request replaces the stored code, so it differs from the SMS code and is
        // stored with kind voice.
        assertNotEquals(code, sentCode(mobile));
        assertEquals("voice", server.snapshot().getAsJsonObject("smsCodes").getAsJsonObject(mobile).get("kind").getAsString());
        type(login, R.id.up_num_bind_code_edit, sentCode(mobile));
        // Within the hour no explanation again: the system asks, and this time the user allows.
        click(login, R.id.login_confirm);
        // This time the permission is allowed, and the log-in goes on with the right code.
        answerThePermissionPrompt(login, true);
        Backend.until(() -> UserManager.getInstance().isUserLogined());

        GameUserResponse user = UserManager.getInstance().getUserInfo();
        assertEquals(mobile, user.getMobile());
        // The saved token must map, on the server, to the saved user's id.
        assertEquals(user.getId(), server.userOfToken(user.getToken()).get("id").getAsString());
        // Exactly one MobileLoginEvent reaches the subscriber for the successful log-in.
        Backend.until(() -> events.size() == 1);
        assertTrue(login.isFinishing());
        // A new account has no ID card yet: the real-name screen follows, and the welfare ad.
        assertNotNull(started(RealNameCertificationActivity.class));
        Backend.until(() -> !dialogs(NewRegisterUserDialog.class).isEmpty());

        // The countdown ends after 60 s and offers the code again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // 61 seconds of looper time passes the 60-second countdown, so the button text and its
        // enabled state are reset.
        assertEquals("重新获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());
        // Unsubscribing removes the test from the bus, so events of later tests do not reach its
        // list.
        KRxBus.unSubscribe(this);
    }

    /** The second tab of the log-in screen, with the account and password typed in. */
    static LoginActivity accountTab(String account, String password) {
        // Opens the log-in screen while logged out, then switches to the account tab and fills
        // both fields without submitting.
        LoginActivity login = openLogIn();
        click(login, R.id.tab2);
        type(login, R.id.login_zh, account);
        type(login, R.id.login_zh_mima, password);
        return login;
    }

    @Test
    public void accountLogInChecksThePasswordAndSendsAUserWithoutIdCardToTheRealNameScreen() {
        // A password of one space counts as empty and is refused before any request.
        LoginActivity login = accountTab("8800002", " ");
        click(login, R.id.login_zh_btn);
        assertEquals("请输入密码", toast());

        type(login, R.id.login_zh_mima, "xyz67891");
        click(login, R.id.login_zh_btn);
        // A password one character off is sent, refused by the server, and leaves nobody logged
        // in.
        Backend.until(() -> "账号或密码错误".equals(toast()));
        assertFalse(UserManager.getInstance().isUserLogined());

        type(login, R.id.login_zh_mima, "xyz67890");
        click(login, R.id.login_zh_btn);
        Backend.until(() -> UserManager.getInstance().isUserLogined());
        // The token the app saved must belong to 8800002 on the server.
        assertEquals("8800002", server.userOfToken(UserManager.getInstance().getUserInfo().getToken()).get("id").getAsString());
        assertTrue(login.isFinishing());
        // 8800002 is seeded without an ID card, so the real-name screen follows the log-in.
        assertNotNull(started(RealNameCertificationActivity.class));
    }

    @Test
    public void quickRegistrationTakesTheServersAccountAndAPasswordOfLettersAndDigits() {
        LoginActivity login = openLogIn();
        click(login, R.id.tab3);
        TextView account = login.findViewById(R.id.zhanghao);
        // The registration tab asks the server for a free account id and shows it once the server
        // answers.
        Backend.until(() -> account.getText().length() > 0);
        String uid = account.getText().toString();
        // The offered id must not exist on the server until the registration is sent.
        assertNull(serverUser(uid));

        type(login, R.id.zhuce_pwd, "abc123");
        click(login, R.id.login_zhuce);
        // The agreement box is checked before the password rules, so even abc123 is refused while
        // it is unticked.
        assertEquals("请先同意注册协议", toast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        type(login, R.id.zhuce_pwd, "ab12c");
        click(login, R.id.login_zhuce);
        // ab12c has five characters, below the range of six to sixteen.
        assertEquals("请输入6-16位的密码", toast());
        type(login, R.id.zhuce_pwd, "abcdefg");
        click(login, R.id.login_zhuce);
        // abcdefg has a valid length but no digit.
        assertEquals("密码必须是数字+字母组合", toast());

        type(login, R.id.zhuce_pwd, " abc1234 ");
        click(login, R.id.login_zhuce);
        Backend.until(() -> UserManager.getInstance().isUserLogined());
        assertEquals(uid, UserManager.getInstance().getUserInfo().getId());
        JsonObject user = server.userOfToken(UserManager.getInstance().getUserInfo().getToken());
        assertEquals(uid, user.get("id").getAsString());
        // The surrounding spaces are trimmed before sending, so the server stores abc1234.
        assertEquals("abc1234", user.get("password").getAsString());
        assertTrue(login.isFinishing());
        assertNotNull(started(RealNameCertificationActivity.class));
    }

    @Test
    public void theNewUserWelfareAdAfterLogInIsClaimedOnce() {
        // The seeded balance is read first, so the claim can be checked as an exact increase.
        int coins = serverUser("8800001").get("give_coins").getAsInt();
        LoginActivity login = accountTab("8800001", "abc12345");
        click(login, R.id.login_zh_btn);
        Backend.until(() -> !dialogs(NewRegisterUserDialog.class).isEmpty());
        NewRegisterUserDialog ad = (NewRegisterUserDialog) dialogs(NewRegisterUserDialog.class).get(0);
        // The first ad offered after this log-in is adw1.
        assertEquals("adw1", ad.response.getId());

        ad.findViewById(R.id.adImg).performClick();
        Backend.until(() -> !ad.isShowing());
        Dialog result = Screens.latestDialog();
        assertTrue(Screens.texts(result.getWindow().getDecorView()).containsAll(Arrays.asList("领取成功", "10个赠送币已发放到您的账户")));
        // Claiming raises give_coins by exactly 10, the amount the result dialog names.
        assertEquals(coins + 10, serverUser("8800001").get("give_coins").getAsInt());

        // The claimed ad is not offered again at the next log-in; the next one is.
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        click(accountTab("8800001", "abc12345"), R.id.login_zh_btn);
        Backend.until(() -> !dialogs(NewRegisterUserDialog.class).isEmpty());
        // With adw1 claimed, the next log-in offers ad3 instead.
        assertEquals("ad3", ((NewRegisterUserDialog) dialogs(NewRegisterUserDialog.class).get(0)).response.getId());
    }

    @Test
    public void realNameCertificationChecksNameAndIdNumberThenRefreshesTheProfile() {
        LoginActivity login = accountTab("8800002", "xyz67890");
        click(login, R.id.login_zh_btn);
        Backend.until(() -> UserManager.getInstance().isUserLogined());
        // The certification screen is built from the intent the log-in started.
        RealNameCertificationActivity cert = Robolectric.buildActivity(RealNameCertificationActivity.class,
                started(RealNameCertificationActivity.class)).setup().get();

        click(cert, R.id.cer_ok_btn);
        // An empty name is refused first, before the ID number is looked at.
        assertEquals("请输入真实姓名", toast());
        type(cert, R.id.cer_name_edit, "李四");
        type(cert, R.id.cer_card_id_edit, "110101199001011235");
        click(cert, R.id.cer_ok_btn);
        // This number is refused on the device with the invalid-ID message.
        assertEquals("请输入正确的身份证号", toast());

        type(cert, R.id.cer_card_id_edit, " 11010519491231002x ");
        click(cert, R.id.cer_ok_btn);
        Backend.until(() -> "认证成功".equals(toast()));
        // The spaces are trimmed and the lowercase x is upper-cased before sending, so the server
        // stores 11010519491231002X.
        assertEquals("11010519491231002X", serverUser("8800002").get("IDCard").getAsString());
        assertEquals("李四", serverUser("8800002").get("realName").getAsString());
        // After success the app reads the profile again, so the saved user's IDCard changes as
        // well.
        Backend.until(() -> "11010519491231002X".equals(UserManager.getInstance().getUserInfo().getIDCard()));
        assertTrue(cert.isFinishing());
    }
}
