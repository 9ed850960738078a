/*
 * Runs the app under Robolectric against the stub server that Backend.connect starts once and
 * resets before each test, with privacy consent already given. The splash tests make the ad
 * request by hand through the splash's presenter and then read which activity the splash started.
 * The token test stores a log-in with a server-issued token, then with an unknown one, and waits
 * for the tab at index 3 to react. The last test checks where a chosen server URL is stored and
 * what getCurrentServer returns once that stored value is removed.
 */
package com.renveno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.comm.KSPManager;
import com.google.gson.Gson;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.response.ScreenAdResponse;
import com.renveno.game.comm.ChannelHelper;
import com.renveno.game.comm.UserManager;
import com.renveno.game.view.other.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.SapiServer;

/** The app against stubs/server: the splash ad behind the tamper check, errors, the token, the server setting. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * Set again before every test by connect, which reuses one server instance and resets it to
     * the seed.
     */
    private SapiServer server;

    @Before
    public void backend() {
        // Connect runs first so the app's server setting already names the stub when
        // agreedToPrivacy runs the app's start-up.
        server = Backend.connect();
        Backend.agreedToPrivacy();
    }

    private static String nextScreen(SplashActivity splash) {
        // getNextStartedActivity pops the intent, so each call consumes one started screen. If
        // nothing was started it returns null and this line throws NullPointerException rather
        // than failing an assertion.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private SplashActivity splashBehindTheTamperCheck() {
        // setup drives create, start and resume. The dialog the splash shows at that point is
        // dismissed so it covers nothing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.latestDialog().dismiss();
        // Behind the refusing tamper check: the ad request it would make.
        splash.presenter.getOpenScreenAd(new BaseRequest());
        TextView time = splash.findViewById(R.id.time);
        // The countdown text stays empty until the ad answer is applied on the main thread. A
        // non-empty text therefore marks that the request has been answered.
        Backend.until(() -> time.getText().length() > 0);
        return splash;
    }

    @Test
    public void splashAdShowsItsCoverAndCountdownThenTheMainScreen() {
        SplashActivity skipped = splashBehindTheTamperCheck();
        TextView time = skipped.findViewById(R.id.time);
        assertEquals(View.VISIBLE, time.getVisibility());
        // The seed's ad lasts three seconds, so the first countdown text is 3 followed by the
        // seconds suffix. Tapping it skips straight on to MainActivity.
        assertEquals("3秒", time.getText().toString());
        time.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(skipped));

        SplashActivity waited = splashBehindTheTamperCheck();
        // Idling four simulated seconds lets the three-second countdown run out without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), nextScreen(waited));

        SplashActivity noCover = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The empty response is passed straight to the success callback, with no request made.
        // Because it has no cover, the splash moves on at once.
        noCover.getOpenScreenAdSuccess(new ScreenAdResponse());
        assertEquals(MainActivity.class.getName(), nextScreen(noCover));

        // An ad without a display time opens the main screen at once.
        SplashActivity noTime = Robolectric.buildActivity(SplashActivity.class).setup().get();
        noTime.getOpenScreenAdSuccess(new Gson().fromJson("{\"cover\":\"ad.png\",\"showSecond\":0}", ScreenAdResponse.class));
        assertEquals(MainActivity.class.getName(), nextScreen(noTime));
    }

    /**
     * The nickname "old" differs from the server's, so a changed nickname proves that the profile
     * was fetched again. The token is used exactly as given, which lets the test try an unknown
     * one.
     */
    private void logIn(String token) {
        UserManager.getInstance().login(new Gson().fromJson(
                "{\"id\":\"8800001\",\"nickname\":\"old\",\"token\":\"" + token + "\"}", GameUserResponse.class));
    }

    @Test
    public void aLoggedInRequestCarriesTheTokenAndAnErrorReachesTheView() {
        logIn(server.issueToken("8800001"));
        // Opening tab 3 makes the app ask for the user's info with the stored token.
        Screens.openTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 3);
        // The server answers the user behind the token: the profile comes back with its nickname.
        Backend.until(() -> !"old".equals(UserManager.getInstance().getUserInfo().getNickname()));
        // Expects the seed's first user to be 8800001, the user whose token was issued.
        assertEquals(server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("nickname").getAsString(),
                UserManager.getInstance().getUserInfo().getNickname());

        // An unknown token: the error envelope's message reaches the view's error callback.
        logIn("no-such-token");
        // A fresh MainActivity is built so the tab is opened, and its request sent, again under
        // the new token.
        Screens.openTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 3);
        Backend.until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theServerSettingIsRemembered() {
        // connect already stored the stub's URL through changeServer, so this reads it back.
        assertEquals(server.baseUrl(), ChannelHelper.getCurrentServer());
        ChannelHelper.changeServer(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1");
        // What a restarted app reads: the stored setting.
        assertEquals("http://127.0.0.1:1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("comm_lib_sp", 0).getString("server", null));
        assertEquals("http://127.0.0.1:1", ChannelHelper.getCurrentServer());
        KSPManager.getInstance().remove("server");
        // With the stored key removed, getCurrentServer falls back to the app's built-in default,
        // not to the value it last returned.
        assertEquals("https://api.game.example:8888", ChannelHelper.getCurrentServer());
        // A null default here shows the key is absent, not merely set to some other value.
        assertNull(KSPManager.getInstance().getString("server", null));
    }
}
