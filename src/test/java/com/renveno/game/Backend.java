package com.renveno.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.inf.AbsReceiver;
import com.comm.lib.comm.KSPManager;
import com.google.gson.Gson;
import com.renveno.game.app.SApplication;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.comm.ChannelHelper;
import com.renveno.game.comm.UserManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.SapiServer;

/**
 * Starts stubs/server once per test sandbox and points the app at it, through the app's own server
 * setting, before SAPI is first used; runs the main looper until the app has reacted.
 */
public final class Backend {

    private static SapiServer server;

    private Backend() {
    }

    public static SapiServer connect() {
        if (server == null) {
            server = SapiServer.start();
        } else {
            server.reset();  // each test starts from the seed
        }
        // Aria's listeners are static too: an earlier test's screens, which a device would have
        // closed (and so unregistered), must not hear this test's downloads.
        AriaManager aria = AriaManager.getInstance();
        if (aria != null) {
            for (AbsReceiver receiver : new ArrayList<>(aria.getReceiver().values())) {
                aria.removeReceiver(receiver.obj);
            }
        }
        // ButterKnife's click guard is static: a test that ended mid-click must not silence the next.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ChannelHelper.changeServer(RuntimeEnvironment.getApplication(), server.baseUrl());
        return server;
    }

    /** Consent given earlier, as a returning user has it, and the start-up that follows it. */
    public static void agreedToPrivacy() {
        KSPManager.getInstance().putBoolean("sp.privacy.agree", true);
        SApplication.getInstance().initApplocation();
    }

    /** A user logged in on this device, with a token the server knows. */
    public static void logIn(SapiServer server, String userId) {
        UserManager.getInstance().login(new Gson().fromJson(
                "{\"id\":\"" + userId + "\",\"token\":\"" + server.issueToken(userId) + "\"}", GameUserResponse.class));
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app; latest toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
