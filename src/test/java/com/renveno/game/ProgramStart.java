/*
 * Walks the app's start the way a person would and prints what each screen shows. It agrees to
 * PermissionActivity's privacy dialog, follows the intent that starts into SplashActivity, then
 * prints and dismisses the splash's refusal dialog. Finally it builds MainActivity directly and
 * clicks through every bottom tab; nothing is asserted.
 */
package com.renveno.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.renveno.game.view.activity.user.PermissionActivity;
import com.renveno.game.view.other.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program (README: "Start the program"): starts stubs/server, launches the launcher
 * PermissionActivity, agrees to the privacy dialog, shows SplashActivity and its tamper check's
 * refusal, then opens MainActivity behind the check and prints what each of the four tabs shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    private static void show(String screen, Iterable<String> texts) {
        System.out.println("== " + screen);
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    @Test
    public void start() {
        // Connects the backend before any activity is built and prints the base URL it answers.
        System.out.println("backend stand-in at " + Backend.connect().baseUrl());

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        show("PermissionActivity: privacy dialog", Screens.texts(Screens.latestDialog().getWindow().getDecorView()));
        Screens.clickInDialog(R.id.dialog_permission_agree_yes);
        Backend.until(() -> true);
        // This intent is what the agreement started; it is handed to the splash's build below, so
        // the splash receives it as a real start would.
        Intent next = shadowOf(permission).getNextStartedActivity();
        System.out.println("agreed; next screen: " + next.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        // isShowing is checked as well because latestDialog can still return the privacy dialog
        // shown earlier.
        Backend.until(() -> Screens.latestDialog() != null && Screens.latestDialog().isShowing());
        show("SplashActivity: the tamper check refuses this unsigned build",
                Screens.texts(Screens.latestDialog().getWindow().getDecorView()));
        Screens.latestDialog().dismiss();

        System.out.println("(behind the tamper check) opening MainActivity");
        // The splash starts nothing after its refusal, so the main screen has to be built on its
        // own.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.mTabLayout_2);
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabViews.getChildAt(i).performClick();
            Backend.until(() -> true);
            // Gives each tab at least 1500 ms of wall-clock time to load before its texts are
            // printed.
            long end = System.currentTimeMillis() + 1500;
            Backend.until(() -> System.currentTimeMillis() > end);
            show("MainActivity, tab " + (i + 1), Screens.texts(main));
        }
        splash.finish();
    }
}
