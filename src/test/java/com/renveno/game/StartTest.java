/*
 * Checks the app's start under Robolectric. Agreeing to PermissionActivity's privacy dialog stores
 * a flag and moves to SplashActivity, while declining finishes with no next screen. The splash
 * ends in a refusal dialog. MainActivity's four bottom tabs each show only their own fragment, and
 * back needs two presses to exit. Each test connects the backend first.
 */
package com.renveno.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.comm.lib.comm.KSPManager;
import com.flyco.tablayout.CommonTabLayout;
import com.renveno.game.view.activity.user.PermissionActivity;
import com.renveno.game.view.fragment.CategoryFragment;
import com.renveno.game.view.fragment.CustomerFragment;
import com.renveno.game.view.fragment.HomeFragment;
import com.renveno.game.view.fragment.MeFragment;
import com.renveno.game.view.other.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start: the privacy gate, the splash's tamper check and the main screen's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() {
        Backend.connect();
    }

    @Test
    public void agreeingLeadsToTheSplashAndIsRemembered() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertTrue(Screens.latestDialog().isShowing());
        Screens.clickInDialog(R.id.dialog_permission_agree_yes);
        Backend.until(() -> true);

        // The agreement is stored under this key; reading it with default false means an absent
        // key counts as not agreed.
        assertTrue(KSPManager.getInstance().getBoolean("sp.privacy.agree", false));
        Intent next = shadowOf(permission).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(permission.isFinishing());

        // The next start skips the dialog.
        PermissionActivity again = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The second PermissionActivity, built in the same test, finds the stored flag and starts
        // the splash without any click.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningExits() {
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        Screens.clickInDialog(R.id.dialog_permission_agree_no);
        Backend.until(() -> true);

        // Declining leaves the key false or absent, so the gate stays closed.
        assertFalse(KSPManager.getInstance().getBoolean("sp.privacy.agree", false));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theSplashRefusesThisUnsignedBuild() {
        Backend.agreedToPrivacy();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.until(() -> Screens.latestDialog() != null);
        // The dialog's visible texts are joined by List.toString and searched for the word, so it
        // may appear in any of them.
        assertTrue(Screens.texts(Screens.latestDialog().getWindow().getDecorView()).toString().contains("hacked"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theMainScreenSwitchesItsFourTabsAndBackTwiceExits() {
        Backend.agreedToPrivacy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.mTabLayout_2);
        assertEquals(4, tabs.getTabCount());
        Class<?>[] pages = {HomeFragment.class, CategoryFragment.class, CustomerFragment.class, MeFragment.class};
        // In descending order every click moves to a tab other than the one clicked before. Tab 0
        // is then reached by a click rather than left as whichever tab the screen opened on.
        for (int i = 3; i >= 0; i--) {
            Screens.openTab(main, i);
            assertEquals(i, tabs.getCurrentTab());
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (int page = 0; page < pages.length; page++) {
                    if (pages[page].isInstance(f)) {
                        // Exactly the fragment whose index matches the clicked tab must be
                        // visible; fragments of other classes in the manager are ignored.
                        assertEquals(page == i, !f.isHidden());
                    }
                }
            }
        }

        // The first back press only shows the toast and keeps the activity; the second one
        // finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
