/*
 * Tests the update check MainActivity runs against the appVersion record in api's store. Before
 * each test the record is copied and the launch is marked as not the first; afterwards the saved
 * fields are written back, because the tests change version, title and force in place on shared
 * store data. Update prompts are found among Robolectric's shown dialogs, kept apart from the
 * download's ProgressDialog by isUpdate. The tests rely on pause().resume() to run the check
 * again. settle waits until OkHttp has no running or queued call and then idles the main looper,
 * so a dialog that should not appear has had its chance to.
 */
package com.dormelix.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import com.dormelix.baselib.http.OkHttpUtils;
import com.dormelix.user.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import okhttp3.Dispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdateTest extends MainScreenBase {

    private JsonObject saved;

    @Before
    public void laterLaunch() {
        saved = version().deepCopy();
        prefs().edit().putBoolean("isFirstLaunch", false).commit();
    }

    @After
    public void restoreVersion() {
        JsonObject v = version();
        // Only keys present in the saved copy are restored; a key that a test adds and that was
        // absent before stays in the record.
        for (String k : saved.keySet()) v.add(k, saved.get(k));
    }

    private static JsonObject version() {
        return api.getStore().data.getAsJsonObject("appVersion");
    }

    private static boolean isUpdate(Dialog d) {
        // ProgressDialog is a subclass of AlertDialog, so it has to be excluded explicitly.
        return d instanceof AlertDialog && !(d instanceof ProgressDialog);
    }

    /** The update dialogs shown so far, by title. */
    private static List<String> updateTitles() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Counts every update dialog shown so far, including dismissed ones, so the size
            // reflects how often an update has been offered.
            if (isUpdate(d)) out.add(String.valueOf(shadowOf((AlertDialog) d).getTitle()));
        }
        return out;
    }

    private static AlertDialog showingUpdate(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (isUpdate(d) && d.isShowing() && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) return (AlertDialog) d;
        }
        return null;
    }

    private static AlertDialog waitForUpdateDialog(String title) {
        waitFor(() -> showingUpdate(title) != null);
        return showingUpdate(title);
    }

    /** The app is signed with appSig; the archive the update downloads is signed with apkSig. */
    private static File signed(MainActivity main, String appSig, String apkSig) {
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        // Replaces the app's own signatures in the package manager. The archive info registered
        // below makes the file at apk's path report apkSig, which the update's download should
        // produce.
        pm.getInternalMutablePackageInfo(main.getPackageName()).signatures = new Signature[]{new Signature(appSig)};
        File dir = main.getExternalFilesDir(null);
        // Uses the external files directory, or the cache directory when it is unavailable. The
        // path has to be where the download is written for the registered archive info to apply.
        File apk = new File(dir != null ? dir : main.getCacheDir(), "update.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = main.getPackageName();
        archive.signatures = new Signature[]{new Signature(apkSig)};
        pm.setPackageArchiveInfo(apk.getPath(), archive);
        return apk;
    }

    private static Intent nextInstall(MainActivity main) {
        Intent i;
        // Consumes and skips started intents until it finds an ACTION_VIEW one; it returns null if
        // none is queued.
        while ((i = shadowOf(main).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) return i;
        }
        return null;
    }

    @Test
    public void newerVersionOffersTheUpdateAndOnlyAnArchiveSignedLikeTheAppIsInstalled() {
        ActivityController<MainActivity> c = startMain();
        MainActivity main = c.get();
        AlertDialog dialog = waitForUpdateDialog(version().get("updateTitle").getAsString());
        assertEquals(version().get("updateContent").getAsString(), shadowOf(dialog).getMessage().toString());
        assertEquals("跳过此版本", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // Different app and archive signatures: the download must be refused with a toast, its
        // progress dialog closed, the file removed, and no install started.
        File apk = signed(main, "0102", "0a0b");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();  // the download's, shown
        waitForToast("下载失败!");
        waitFor(() -> !progress.isShowing());
        assertFalse(apk.exists());
        assertNull(nextInstall(main));

        // The second round uses matching signatures, so the install intent must carry the
        // package-archive type, the app's provider authority and a read grant, and the file must
        // remain.
        c.pause().resume();
        AlertDialog again = waitForUpdateDialog(version().get("updateTitle").getAsString());
        signed(main, "0102", "0102");
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = nextInstall(main)) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.dormelix.user.provider", install[0].getData().getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(apk.exists());
    }

    /** Runs until every request sent so far is answered and its answer handled. */
    private static void settle() {
        // A call counts as running until its response is handled on OkHttp's threads. The looper
        // idle afterwards then runs any work posted to the main thread.
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void offer(String v, String force) {
        version().addProperty("version", v);
        version().addProperty("updateTitle", "v" + v);
        version().addProperty("force", force);
    }

    @Test
    public void offeredOnlyAboveBothTheCurrentAndTheSkippedVersionAndForcedCannotBeSkipped() {
        offer("1", "0");
        // The skipped version is stored in preferences before each check; the update dialog must
        // appear only when the offered version is above both the app's version and this value.
        prefs().edit().putString("no_update_version", "0").commit();
        ActivityController<MainActivity> c = startMain();
        settle();
        assertTrue(updateTitles().isEmpty());   // the app's own version, though above the skipped one

        offer("2", "0");
        prefs().edit().putString("no_update_version", "3").commit();
        c.pause().resume();
        settle();
        assertTrue(updateTitles().isEmpty());   // above the app's version, not above the skipped one

        offer("4", "0");
        c.pause().resume();
        AlertDialog dialog = waitForUpdateDialog("v4");
        // Tapping the negative button of the v4 prompt stores "4" as skipped. After the next
        // resume, the count of dialogs ever shown stays at 1, so v4 is not offered again.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("4", prefs().getString("no_update_version", null));
        c.pause().resume();
        settle();
        assertEquals(1, updateTitles().size());

        offer("5", "1");
        c.pause().resume();
        AlertDialog forced = waitForUpdateDialog("v5");
        // A forced update (force "1") hides the skip button, is not cancelable, and stays shown
        // after back is pressed.
        assertTrue(forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
        assertFalse(shadowOf(forced).isCancelable());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }
}
