package com.dormelix.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start in its host (not a test; run it with -Dtest=StartApp): launches the manifest's
 * MAIN/LAUNCHER activity with the API stand-in running, follows the screens it starts, prints
 * each one that comes to the front and saves a PNG of it under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h533dp-hdpi")
public class StartApp extends AppTestBase {

    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== first launch");
        open(launcher);
        Activity guide = open(next());
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        show(guide);
        click(guide, R.id.tv_in);
        Activity main = open(next());
        // the dialogs over it, in the order shown: agree to the first-launch ones, skip the update
        for (int i = 0; i < ShadowDialog.getShownDialogs().size(); i++) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (!d.isShowing()) continue;
            System.out.println("SCREEN " + d.getClass().getSimpleName() + ": " + firstText(d.getWindow().getDecorView()));
            png("Dialog", main.getWindow().getDecorView(), d.getWindow().getDecorView());
            View agree = d.findViewById(R.id.tv_agree);
            if (agree != null) agree.performClick();
            else if (d instanceof AlertDialog) ((AlertDialog) d).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            waitFor(() -> true);
        }
        System.out.println("== later launch");
        open(launcher);
        open(next());
    }

    /** Waits for the next activity the app starts. */
    private static Intent next() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** Starts the activity, lets its first requests be answered, then prints and saves it. */
    private Activity open(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // outside waitFor's 10 s: slow on a busy machine
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        show(a);
        return a;
    }

    private void show(Activity a) throws IOException {
        String title = String.valueOf(a.getTitle());
        for (int id : new int[] {R.id.base_tv_title, R.id.tv_title_mid, R.id.tv_title}) {
            View v = a.findViewById(id);
            if (v instanceof TextView && v.isShown()) title = ((TextView) v).getText().toString();
        }
        System.out.println("SCREEN " + a.getClass().getSimpleName() + ": " + title);
        png(a.getClass().getSimpleName(), a.getWindow().getDecorView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    /** Draws the screen at 480x800, and a dialog (90% wide, centred, the screen dimmed) over it. */
    private void png(String name, View screen, View... dialog) throws IOException {
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        screen.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        screen.draw(c);
        for (View v : dialog) {
            v.measure(MeasureSpec.makeMeasureSpec(432, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            c.drawColor(0x99000000);
            c.translate(24, (800 - v.getMeasuredHeight()) / 2f);
            v.draw(c);
        }
        File f = new File("target/screens/" + (++shots) + "-" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + f);
    }
}
