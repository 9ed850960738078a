package com.renveno.game;

import static com.renveno.game.LoginTest.click;
import static com.renveno.game.Backend.logIn;
import static com.renveno.game.LoginTest.started;
import static com.renveno.game.LoginTest.toast;
import static com.renveno.game.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.comm.lib.app.BaseApplication;
import com.google.gson.JsonObject;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.comm.UserManager;
import com.renveno.game.view.activity.user.CouponRedemptionActivity;
import com.renveno.game.view.activity.user.GameAuthLoginActivity;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.activity.user.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.SapiServer;

/** Other apps start the app: a game's SDK hands its player over; a game asks for a log-in by deep link. */
@RunWith(RobolectricTestRunner.class)
public class LoginHandOffTest {

    private SapiServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void backend() {
        server = LoginTest.start();
    }

    @After
    public void loggedOut() {
        UserManager.getInstance().logout(app);
        BaseApplication.dataSDK = null;
    }

    /** The game's SDK launches the app with its player and the screen it wants; the main screen follows. */
    private MainActivity launchedByTheGame(String userId, String gameToken) {
        JsonObject data = new JsonObject();
        data.addProperty("from", "GAME_SDK_TO_APP");
        data.addProperty("type", "COUPON_CENTER");
        data.addProperty("typeId", "");
        data.addProperty("gameName", "剑影江湖");
        data.addProperty("gameIcon", server.baseUrl() + "/files/icon2.png");
        data.addProperty("userId", userId);
        data.addProperty("token", gameToken);
        data.addProperty("userIcon", server.baseUrl() + "/files/avatar1.png");
        data.addProperty("userName", "玩家小明");
        data.addProperty("GameId", "1002");
        data.addProperty("title", "领券中心");
        Robolectric.buildActivity(PermissionActivity.class,
                new Intent(app, PermissionActivity.class).putExtra("sdkGameData", data.toString())).setup();
        // The splash would open the main screen next (its tamper check refuses this build).
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.base_gameGo).getVisibility());
        return main;
    }

    private View popup(int id) {
        Backend.until(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void aGamesPlayerIsLoggedInByTheGamesTokenAndTakenToTheScreenItAsks() {
        // Nobody logged in and a token the server no longer knows: the switch fails and says so.
        UserManager.getInstance().logout(app);
        launchedByTheGame("8800001", "expired-game-token");
        popup(R.id.login).performClick();
        Backend.until(() -> "游戏登录已失效，请重新登录".equals(toast()));
        assertFalse(UserManager.getInstance().isUserLogined());
        // Declining the switch leads to the log-in screen.
        BaseApplication.dataSDK = null;
        launchedByTheGame("8800001", "expired-game-token");
        popup(R.id.close).performClick();
        started(LoginActivity.class);

        // The same user as logged in here: straight to the screen.
        BaseApplication.dataSDK = null;
        logIn(server, "8800001");
        GameUserResponse here = UserManager.getInstance().getUserInfo();
        launchedByTheGame("8800001", server.issueToken("8800001"));
        started(CouponRedemptionActivity.class);
        // the Me tab's refresh of the profile is back (it saves the user again)
        Backend.until(() -> UserManager.getInstance().getUserInfo() != here);

        // Another user here: a popup offers to switch; the game's token logs its player in.
        BaseApplication.dataSDK = null;
        logIn(server, "8800002");
        launchedByTheGame("8800001", server.issueToken("8800001"));
        popup(R.id.login).performClick();
        Backend.until(() -> "8800001".equals(UserManager.getInstance().getUserInfo().getId()));
        assertEquals("登录成功", toast());
        assertEquals("8800001", server.userOfToken(UserManager.getInstance().getUserInfo().getToken()).get("id").getAsString());
        started(CouponRedemptionActivity.class);
    }

    private Intent answerTo(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    @Test
    public void aGameAsksForALogInByDeepLinkAndGetsTheTokenByBroadcast() {
        String action = "com.example.game.AUTH_LOGIN";
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("renveno://authlogin?type=login&user_package_name=com.example.game&action=" + action));
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(GameAuthLoginActivity.class.getName(), target.activityInfo.name);
        link.setClassName(app, target.activityInfo.name);

        // Not logged in: the log-in screen first, then the answer.
        GameAuthLoginActivity auth = Robolectric.buildActivity(GameAuthLoginActivity.class, link).setup().get();
        Intent loginIntent = started(LoginActivity.class);
        assertTrue(loginIntent.getBooleanExtra("type", false));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        click(login, R.id.tab2);
        type(login, R.id.login_zh, "8800001");
        type(login, R.id.login_zh_mima, "abc12345");
        click(login, R.id.login_zh_btn);
        Backend.until(() -> answerTo(action) != null);
        Intent answer = answerTo(action);
        assertEquals("com.example.game", answer.getPackage());
        assertEquals("8800001", answer.getStringExtra("app_pkg"));
        assertEquals("8800001", server.userOfToken(answer.getStringExtra("token")).get("id").getAsString());
        assertTrue(auth.isFinishing());

        // Logged in: the answer comes at once.
        shadowOf(app).clearBroadcastIntents();
        GameAuthLoginActivity again = Robolectric.buildActivity(GameAuthLoginActivity.class, link).setup().get();
        assertEquals(UserManager.getInstance().getUserInfo().getToken(), answerTo(action).getStringExtra("token"));
        assertTrue(again.isFinishing());
    }
}
