/*
 * Drives the in-app browsers against a stub server whose state supplies the config addresses. The
 * first test follows the settings and about screens to the disclaimer, privacy and service pages,
 * checks each browser loads the configured address and that the server really serves the expected
 * text, then checks the customer-service tab. The second builds CommBrowserActivity directly and
 * checks HTML versus address loading, which links the WebViewClient hands to other apps, the
 * camera offer in the file chooser and load-error handling. The third covers CommBrowserActivity2,
 * opened through JumpUtils, and its two ways of closing.
 */
package com.renveno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.comm.lib.comm.KRxBus;
import com.renveno.game.bean.rxbus.CloseWebEvent;
import com.renveno.game.view.activity.user.AboutActivity;
import com.renveno.game.view.fragment.CustomerFragment;
import com.renveno.game.view.hybrid.CommBrowserActivity;
import com.renveno.game.view.hybrid.CommBrowserActivity2;
import com.renveno.game.view.hybrid.JumpUtils;
import com.renveno.game.view.hybrid.LWebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;

import stubserver.SapiServer;

/** The customer-service and legal pages from the server's config, and the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class AccountBrowserTest {

    private SapiServer server;

    /**
     * Each test connects to the stub backend and records privacy consent before any screen starts.
     */
    @Before
    public void backend() {
        server = Backend.connect();
        Backend.agreedToPrivacy();
    }

    private String config(String key) {
        // Reads a string from the config object in the server's current state; the tests compare
        // loaded URLs against these.
        return server.state().getAsJsonObject("config").get(key).getAsString();
    }

    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only the start of input, so next() returns the whole body
            // as one token.
            return s.useDelimiter("\\A").next();
        }
    }

    private static String loadedUrl(CommBrowserActivity page) {
        // The last URL passed to the page's WebView, as recorded by Robolectric's shadow.
        return shadowOf(page.commbrowserWebview.getmWebView()).getLastLoadedUrl();
    }

    @Test
    public void theLegalAndCustomerServicePagesOpenTheServersAddresses() throws IOException {
        MainActivity main = AccountTest.start(server, null);
        Screens.openTab(main, 3);
        AccountSettingsTest.click(main, R.id.me_mianze_lay);
        CommBrowserActivity disclaimer = AccountSettingsTest.next(main, CommBrowserActivity.class);
        // The browser must load exactly the configured address, and the page at it must hold the
        // disclaimer heading.
        assertEquals(config("DISCLAIMER"), loadedUrl(disclaimer));
        assertTrue(fetch(config("DISCLAIMER")).contains("免责声明"));

        AccountSettingsTest.click(main, R.id.me_about_us_lay);
        AboutActivity about = AccountSettingsTest.next(main, AboutActivity.class);
        AccountSettingsTest.click(about, R.id.yinsixieyi);
        assertEquals(config("PRIVACY_AGREEMENT"), loadedUrl(AccountSettingsTest.next(about, CommBrowserActivity.class)));
        AccountSettingsTest.click(about, R.id.fuwuxieyi);
        assertEquals(config("SERVICE_AGREEMENT"), loadedUrl(AccountSettingsTest.next(about, CommBrowserActivity.class)));
        assertTrue(fetch(config("SERVICE_AGREEMENT")).contains("用户服务协议"));

        Screens.openTab(main, 2);
        // The customer tab's fragment is found among those attached to the main activity; get()
        // fails the test if none is there.
        CustomerFragment customer = (CustomerFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomerFragment).findFirst().get();
        assertEquals(config("CUSTOMER_SERVICE"), shadowOf(customer.customerWebView.getmWebView()).getLastLoadedUrl());
    }

    @Test
    public void theBrowserShowsHtmlOrAnAddressAndHandsPaymentAndApkLinksOn() {
        Application app = RuntimeEnvironment.getApplication();
        CommBrowserActivity html = Robolectric.buildActivity(CommBrowserActivity.class, new Intent(app, CommBrowserActivity.class)
                .putExtra("url", "<p>活动规则</p>").putExtra("title", "规则").putExtra("isActionbarEnable", true)).setup().get();
        // HTML passed under url is loaded as data, which reaches the WebView Base64-encoded, so it
        // is decoded before comparing.
        assertEquals("<p>活动规则</p>", new String(Base64.decode(shadowOf(html.commbrowserWebview.getmWebView())
                .getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8));
        // With isActionbarEnable true, the title appears among the screen's texts.
        assertTrue(Screens.texts(html).contains("规则"));

        CommBrowserActivity page = Robolectric.buildActivity(CommBrowserActivity.class, new Intent(app, CommBrowserActivity.class)
                .putExtra("url", config("CUSTOMER_SERVICE"))).setup().get();
        assertEquals(config("CUSTOMER_SERVICE"), loadedUrl(page));

        WebView web = page.commbrowserWebview.getmWebView();
        LWebViewClient client = (LWebViewClient) shadowOf(web).getWebViewClient();
        // An alipays scheme link is consumed and handed to the system as a VIEW intent with the
        // same URI.
        assertTrue(client.shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?appId=1"));
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals(Uri.parse("alipays://platformapi/startApp?appId=1"), pay.getData());

        // WeChat is not installed here: the link is kept with a word to the user.
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        assertEquals(app.getString(R.string.wechat_not_install), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        String apk = server.baseUrl() + "/files/game1001.apk";
        // An APK address is consumed too and opened outside the WebView, while an ordinary page
        // address returns false so the WebView loads it itself.
        assertTrue(client.shouldOverrideUrlLoading(web, apk));
        assertEquals(Uri.parse(apk), shadowOf(app).getNextStartedActivity().getData());
        assertFalse(client.shouldOverrideUrlLoading(web, config("DISCLAIMER")));

        // The file chooser offers the camera, which is handed the photo file through the app's FileProvider.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                ShadowResolveInfo.newResolveInfo("相机", "com.example.camera", "com.example.camera.Capture"));
        // Returning true means the browser handles the chooser; the chooser it starts carries the
        // camera capture intent first among its initial intents.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, null));
        Intent camera = (Intent) shadowOf(app).getNextStartedActivity().getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The output extra, MediaStore.EXTRA_OUTPUT, is where the camera writes; it must be a
        // content URI of the app's FileProvider, name the same file as mCameraPhotoPath, and carry
        // write permission.
        Uri photo = camera.getParcelableExtra("output");
        assertEquals("content://com.renveno.game.fileprovider", photo.getScheme() + "://" + photo.getAuthority());
        assertTrue(page.mCameraPhotoPath.endsWith("/" + photo.getLastPathSegment()));
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);

        // A page that fails to load is hidden, and the browser stays open.
        client.onReceivedError(web, failed(server.baseUrl() + "/missing.html"), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        assertEquals(View.GONE, page.commbrowserWebview.getVisibility());
        assertFalse(page.isFinishing());
    }

    /** The request of the page itself (its main frame) for the url. */
    private static WebResourceRequest failed(String url) {
        // Only the URL and the main-frame flag matter here; the rest are fixed neutral values: no
        // redirect, no gesture, GET, no headers.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void thePaymentBrowserOpensOnceAndCloses() {
        MainActivity main = AccountTest.start(server, null);
        String url = config("CUSTOMER_SERVICE");
        // jump2CommBrowserLoadDataActivity3 loads an address; exactly one activity is started, and
        // the second poll finding none rules out a duplicate.
        JumpUtils.jump2CommBrowserLoadDataActivity3(main, "支付", url, true);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNull(shadowOf(main).getNextStartedActivity());
        // The captured intent is replayed into a real CommBrowserActivity2 to check its title and
        // the URL its AgentWeb view loaded.
        CommBrowserActivity2 pay = Robolectric.buildActivity(CommBrowserActivity2.class, opened).setup().get();
        assertEquals("支付", pay.view_actionbar_title2.getText().toString());
        assertEquals(url, shadowOf(pay.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
        // The back arrow finishes the screen.
        pay.view_actionbar_back2.performClick();
        assertTrue(pay.isFinishing());

        // jump2CommBrowserLoadDataActivity2 passes HTML instead, loaded with a base URL rather
        // than as an address.
        JumpUtils.jump2CommBrowserLoadDataActivity2(main, "客服", "<p>在线客服</p>", true);
        CommBrowserActivity2 service = Robolectric.buildActivity(CommBrowserActivity2.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("<p>在线客服</p>", shadowOf(service.mAgentWeb.getWebCreator().getWebView()).getLastLoadDataWithBaseURL().data);
        // Posting CloseWebEvent on the bus closes the browser; Backend.until waits for isFinishing
        // instead of asserting at once, so delivery need not be immediate.
        KRxBus.post(new CloseWebEvent());
        Backend.until(service::isFinishing);
    }
}
