/*
 * Base for MainActivity tests. startMain builds and fully sets up the activity and records its
 * controller, so that the @After method pauses, stops and destroys each one, even when a test
 * starts several. denyPermissions waits for the activity's permission request and answers it
 * directly through onRequestPermissionsResult. The two finder helpers return null when nothing
 * matches instead of failing.
 */
package com.dormelix.user.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.dormelix.user.AppTestBase;
import com.dormelix.user.ui.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MainActivity's tests: builds it (and destroys it after), answers the permission request, finds dialogs. */
abstract class MainScreenBase extends AppTestBase {

    /**
     * JUnit creates a new instance for each test, so this list holds only the current test's
     * activities.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @After
    public void destroyMain() {
        for (ActivityController<MainActivity> c : started) c.pause().stop().destroy();
    }

    protected ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        return c;
    }

    /** Answers the permission request the home page made with "deny" for all. */
    protected static void denyPermissions(MainActivity m) {
        waitFor(() -> shadowOf(m).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest req = shadowOf(m).getLastRequestedPermission();
        // There is one result per requested permission, in the same order; the result array's
        // length must match the requested array's.
        int[] results = new int[req.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        m.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
    }

    /** The shown dialog holding a view with this id, or null. */
    protected static Dialog shownDialogWith(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs already dismissed, so isShowing limits the search
            // to visible ones. The first match in list order wins.
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    protected static Fragment shownFragment(MainActivity m, Class<?> type) {
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the given type that is added and not hidden.
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }
}
