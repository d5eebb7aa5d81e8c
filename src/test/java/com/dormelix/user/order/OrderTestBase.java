package com.dormelix.user.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dormelix.user.AppTestBase;
import com.dormelix.user.R;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** What the order screens' tests share: the time picker, the lists' rows, dialogs and reason popups. */
abstract class OrderTestBase extends AppTestBase {

    /** Taps the time field, turns the picker (kept in the screen's field) to tomorrow 10:00 and confirms; returns that time. */
    static String pickTomorrow(Activity a, String pickerField) throws Exception {
        tap(a, R.id.tv_drive_time);
        Field f = a.getClass().getDeclaredField(pickerField);
        f.setAccessible(true);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        ((TimePickerView) f.get(a)).setDate(c);
        dialog().findViewById(R.id.tv_commit).performClick();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c.getTime());
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks a bound view and lets the main looper run (ButterKnife takes one click a looper turn). */
    static void tap(Activity a, int id) {
        click(a, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many records a state list of the stand-in holds. */
    static int count(String table) {
        synchronized (api.getStore()) {
            return api.getStore().list(table).size();
        }
    }

    /** Makes Alipay's app look installed (the screens check that the alipays: link resolves) and its answer failed. */
    static void alipayInstalled() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.eg.android.AlipayGphone.AlipayLogin";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    @After
    public void alipayFailsAgain() {
        PayTask.resultStatus = "4000";
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The list's row views, laid out as on a phone screen. */
    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** In the open cancel/refund dialog, picks the reason at a position of the popup list and submits. */
    static void submitReason(int position) {
        Dialog d = dialog();
        d.findViewById(R.id.tv_reason).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = p.getContentView().findViewById(R.id.lv_reason);
        lv.performItemClick(null, position, position);
        d.findViewById(R.id.tv_tv_submit).performClick();
    }
}
