/*
 * Drives MainActivity's Mine tab under Robolectric after a log-in. It finds the MineFragment among
 * the support fragments, reads its text views, and clicks through to the profile, nick-name and
 * settings screens. Robolectric only records the Intents that are started, so each next screen is
 * built from the Intent the previous one launched. The first test checks that a nick name saved on
 * NickChangeActivity reaches the Mine tab after MainActivity is paused and resumed. The second
 * checks that logging out empties the stored token and flag, and that the Mine tab then opens
 * LoginActivity.
 */
package com.dormelix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.ui.activity.LoginActivity;
import com.dormelix.user.ui.activity.MainActivity;
import com.dormelix.user.ui.activity.NickChangeActivity;
import com.dormelix.user.ui.activity.PersionalInfoActivity;
import com.dormelix.user.ui.activity.SystemSettingActivity;
import com.dormelix.user.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** From the Mine tab: edit the nick name, log out. */
public class MineTabTest extends AccountTestBase {

    /** The Mine tab's view, once MainActivity has shown it. */
    static View mine(MainActivity main) {
        // Scans every fragment the support manager holds and returns the view of the first
        // MineFragment, or null when none is held, for example before rb_mine has been clicked.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        return null;
    }

    static String mineText(MainActivity main, int id) {
        View v = mine(main);
        // Gives an empty string instead of throwing while the Mine tab is absent, so a condition
        // built on it can be passed to waitFor before the tab exists.
        return v == null ? "" : ((TextView) v.findViewById(id)).getText().toString();
    }

    static ActivityController<MainActivity> openMineTab(String phone) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.rb_mine);
        // The account text must equal the logged-in phone, which shows the tab has loaded the
        // user's data and not only been created.
        waitFor(() -> phone.equals(mineText(c.get(), R.id.tv_account)));
        return c;
    }

    static void clickOnMine(MainActivity main, int id) {
        mine(main).findViewById(id).performClick();
        // Runs the main looper's pending tasks so work posted by the click has run before the
        // caller checks for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changedNickNameShowsOnTheMineTab() {
        logIn("13922220001", "1");
        ActivityController<MainActivity> c = openMineTab("13922220001");
        clickOnMine(c.get(), R.id.ll_info);
        Intent info = waitForStarted(c.get(), PersionalInfoActivity.class);
        PersionalInfoActivity profile = Robolectric.buildActivity(PersionalInfoActivity.class, info).setup().get();
        String oldName = mineText(c.get(), R.id.tv_name);
        // The profile screen must show the same name as the Mine tab before any edit, which also
        // makes the test wait until its data is there.
        waitFor(() -> oldName.equals(text(profile, R.id.tv_name)));

        click(profile, R.id.tv_name);
        NickChangeActivity nick = Robolectric.buildActivity(NickChangeActivity.class,
                waitForStarted(profile, NickChangeActivity.class)).setup().get();
        // The editor starts filled with the current name.
        assertEquals(oldName, ((EditText) nick.findViewById(R.id.et_nick)).getText().toString());
        ((EditText) nick.findViewById(R.id.et_nick)).setText("小明");
        click(nick, R.id.tv_commit);
        waitForToast("修改成功");

        // The test relies on a pause and resume of MainActivity to bring the edited name onto the
        // Mine tab.
        c.pause().resume();
        waitFor(() -> "小明".equals(mineText(c.get(), R.id.tv_name)));
    }

    @Test
    public void logOutClearsTheTokenAndTheMineTabSendsToLogin() {
        logIn("13922220002", "1");
        MainActivity main = openMineTab("13922220002").get();
        clickOnMine(main, R.id.tv_setting);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class,
                waitForStarted(main, SystemSettingActivity.class)).setup().get();
        click(settings, R.id.tv_logout);
        waitForStarted(settings, LoginActivity.class);
        // Log-out must leave the token as an empty string: a removed key would give the default
        // null and fail. has_logged is read with default true, so it passes only when it was
        // stored as false.
        assertEquals("", prefs().getString("token", null));
        assertFalse(prefs().getBoolean("has_logged", true));

        // Switching to the home tab and back repeats the Mine click, which after log-out must
        // start LoginActivity.
        click(main, R.id.rb_main);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.rb_mine);
        waitForStarted(main, LoginActivity.class);
    }
}
