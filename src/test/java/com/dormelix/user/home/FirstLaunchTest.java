/*
 * Follows a first launch from SplashActivity through GuideActivity into MainActivity, then checks
 * that a later launch goes straight to MainActivity. On first launch MainActivity shows a policy
 * dialog, then an agreement dialog, then a permission request, and agreeing to the policy clears
 * isFirstLaunch in prefs. The second test clears that flag up front, then drives MainActivity's
 * bottom tabs and the home-tab event, using startMain, shownFragment and shownDialogWith from
 * MainScreenBase.
 */
package com.dormelix.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dormelix.user.R;
import com.dormelix.user.eventbus.EventFactory;
import com.dormelix.user.ui.activity.GuideActivity;
import com.dormelix.user.ui.activity.LoginActivity;
import com.dormelix.user.ui.activity.MainActivity;
import com.dormelix.user.ui.activity.SplashActivity;
import com.dormelix.user.ui.fragment.HomePageFragment;
import com.dormelix.user.ui.fragment.MineFragment;
import com.dormelix.user.ui.fragment.SchoolFragment;
import com.dormelix.user.ui.fragment.ShoppingMallFragment;
import com.dormelix.user.ui.fragment.StoreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class FirstLaunchTest extends MainScreenBase {

    @Test
    public void firstLaunchGoesThroughGuideAndPolicyThenLaterLaunchOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 2.9 seconds of main-looper time the splash has still started nothing; the
        // following wait lets it go on to GuideActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Intent toGuide = waitForStarted(splash, GuideActivity.class);
        // The splash finishes itself when it hands over.
        assertTrue(splash.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // The enter button stays hidden until the last guide page.
        assertEquals(View.GONE, guide.findViewById(R.id.tv_in).getVisibility());
        // Jumps straight to the last page using the adapter's count.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_in).getVisibility());
        click(guide, R.id.tv_in);
        waitForStarted(guide, MainActivity.class);
        assertTrue(guide.isFinishing());

        // MainActivity's home page: the policy dialog, then the agreement, then the permission request.
        MainActivity main = startMain().get();
        assertNotNull(shownFragment(main, HomePageFragment.class));
        // The policy dialog is told apart by having no tv_dis_agree; the agreement dialog that
        // follows has both buttons.
        Dialog policy = shownDialogWith(R.id.tv_agree);
        assertNull(policy.findViewById(R.id.tv_dis_agree));
        policy.findViewById(R.id.tv_agree).performClick();
        assertFalse(policy.isShowing());
        // Agreeing to the policy alone clears isFirstLaunch, read with default true so a missing
        // key fails.
        assertFalse(prefs().getBoolean("isFirstLaunch", true));
        Dialog agreement = shownDialogWith(R.id.tv_dis_agree);
        agreement.findViewById(R.id.tv_agree).performClick();
        assertFalse(agreement.isShowing());
        // Agreeing to the agreement asks for a permission; the loop below drains the started
        // intents that request left.
        assertNotNull(shadowOf(main).getLastRequestedPermission());
        while (shadowOf(main).getNextStartedActivity() != null) ;  // the permission request

        // A fresh splash now finds isFirstLaunch false and starts MainActivity instead of the
        // guide.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForStarted(later, MainActivity.class);
    }

    @Test
    public void tabsShowTheirPagesMineAsksForLoginAndHomeIndexSwitches() {
        // Marks the first launch as done so no policy dialog covers MainActivity.
        prefs().edit().putBoolean("isFirstLaunch", false).commit();
        MainActivity main = startMain().get();
        Class<?>[] pages = {HomePageFragment.class, StoreFragment.class, ShoppingMallFragment.class, SchoolFragment.class};
        int[] buttons = {R.id.rb_main, R.id.rb_store, R.id.rb_shop, R.id.rb_school};
        // Clicks run from the last tab back to the first, ending on home, and after each click
        // only that page may be shown and its button selected.
        for (int i = pages.length - 1; i >= 0; i--) {
            click(main, buttons[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(pages[i].getSimpleName(), shownFragment(main, pages[i]));
            assertTrue(main.findViewById(buttons[i]).isSelected());
            for (Class<?> other : pages) {
                if (other != pages[i]) assertNull(other.getSimpleName(), shownFragment(main, other));
            }
        }

        click(main, R.id.rb_mine);
        // Signed out, the Mine button starts LoginActivity, and the home page stays shown with no
        // MineFragment.
        waitForStarted(main, LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownFragment(main, MineFragment.class));
        assertNotNull(shownFragment(main, HomePageFragment.class));

        // Index 3 shows SchoolFragment and selects its button without any click.
        EventFactory.sendTransitionHomeTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shownFragment(main, SchoolFragment.class));
        assertNull(shownFragment(main, HomePageFragment.class));
        assertTrue(main.findViewById(R.id.rb_school).isSelected());

        // The event opens the Mine tab without the login check.
        EventFactory.sendTransitionHomeTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 4 shows MineFragment in place of SchoolFragment.
        assertNotNull(shownFragment(main, MineFragment.class));
        assertNull(shownFragment(main, SchoolFragment.class));
    }
}
