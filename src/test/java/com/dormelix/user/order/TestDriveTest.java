/*
 * Books a test drive from a car's detail page, then checks the test-drive order list and its
 * detail through a cancel. Also checks the booking form's field checks, and that a user logged in
 * with type "5" is refused both a test drive and a reservation. `carDetail` is also used by
 * `OrderCarTest` to reach a car's page.
 */
package com.dormelix.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dormelix.user.R;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.CarTestDriveOrderActivity;
import com.dormelix.user.ui.activity.CarTestDriveOrderDetailActivity;
import com.dormelix.user.ui.activity.SubmitSuccessActivity;
import com.dormelix.user.ui.activity.TryDriveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Book a test drive from a car's page, then find it among the test-drive orders and cancel it. */
public class TestDriveTest extends OrderTestBase {

    static CarDetailActivity carDetail() {
        // Opens car "1" with type "0" and returns only after the page has filled its car name, so
        // it has loaded.
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class,
                new Intent().putExtra("vehicleBasicId", "1").putExtra("type", "0")).setup().get();
        waitFor(() -> !text(detail, R.id.car_audi).isEmpty());
        return detail;
    }

    @Test
    public void bookTestDriveFindItInListThenCancel() throws Exception {
        logIn("13800000151", "1");
        CarDetailActivity detail = carDetail();
        tap(detail, R.id.tv_try_drive);
        waitFor(() -> dialog() != null && dialog().isShowing());
        dialog().findViewById(R.id.tv_confirm).performClick();
        TryDriveActivity drive = Robolectric.buildActivity(TryDriveActivity.class,
                waitForStarted(detail, TryDriveActivity.class)).setup().get();
        // The test-drive screen keeps its picker in `mTimePicker`; the returned time is compared
        // with the list row later.
        String time = pickTomorrow(drive, "mTimePicker");
        ((EditText) drive.findViewById(R.id.et_name)).setText("张三");
        ((EditText) drive.findViewById(R.id.et_phone)).setText("13800000151");
        tap(drive, R.id.tv_confirm);
        Intent done = waitForStarted(drive, SubmitSuccessActivity.class);
        // A test-drive booking opens the result screen with type "3".
        assertEquals("3", done.getStringExtra("type"));

        SubmitSuccessActivity success = Robolectric.buildActivity(SubmitSuccessActivity.class, done).setup().get();
        tap(success, R.id.tv_shop);
        CarTestDriveOrderActivity list = Robolectric.buildActivity(CarTestDriveOrderActivity.class,
                waitForStarted(success, CarTestDriveOrderActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitFor(() -> rows(rv).size() == 1);
        View row = rows(rv).get(0);
        // A new booking is listed in its initial, not-yet-accepted state, with the car's name and
        // the chosen time.
        assertEquals("未接单", text(row, R.id.tv_type));
        assertEquals("比亚迪 汉EV", text(row, R.id.tv_car_name));
        assertEquals("试驾时间：" + time, text(row, R.id.tv_time));

        // The row's cancel button opens the reason dialog; submitting with no reason only shows a
        // toast.
        row.findViewById(R.id.tv_cancel).performClick();
        dialog().findViewById(R.id.tv_tv_submit).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        submitReason(1);
        // Unlike the reservation tabs, this list keeps the cancelled order and shows its new
        // state.
        waitFor(() -> rows(rv).size() == 1 && "已取消".equals(text(rows(rv).get(0), R.id.tv_type)));

        rows(rv).get(0).performClick();
        CarTestDriveOrderDetailActivity orderDetail = Robolectric.buildActivity(CarTestDriveOrderDetailActivity.class,
                waitForStarted(list, CarTestDriveOrderDetailActivity.class)).setup().get();
        waitFor(() -> "已取消".equals(text(orderDetail, R.id.tv_type)));
        assertEquals("张三", text(orderDetail, R.id.tv_persion));
        // A cancelled order's detail hides the cancel area.
        assertEquals(View.GONE, orderDetail.findViewById(R.id.rl_cancel).getVisibility());
    }

    @Test
    public void testDriveWithoutTimeNameOrValidPhoneIsRefused() throws Exception {
        logIn("13800000152", "1");
        // Counts stored bookings first, so the end can show that no refused attempt added one.
        int booked = count("testDrives");
        TryDriveActivity drive = Robolectric.buildActivity(TryDriveActivity.class, new Intent()
                .putExtra("carVersionId", "11").putExtra("storeId", "1")).setup().get();
        // Checks run in this order: time, then name, then phone present, then a valid phone; each
        // tap stops at the first one missing.
        tap(drive, R.id.tv_confirm);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        pickTomorrow(drive, "mTimePicker");
        tap(drive, R.id.tv_confirm);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) drive.findViewById(R.id.et_name)).setText("李四");
        tap(drive, R.id.tv_confirm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) drive.findViewById(R.id.et_phone)).setText("1380000");
        tap(drive, R.id.tv_confirm);
        assertEquals("请输入合法的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(drive).getNextStartedActivity());
        assertEquals(booked, count("testDrives"));
    }

    @Test
    public void serviceStoreUserIsRefusedTestDriveAndReservation() {
        // The type "5" login is the one the test name calls a service-store user.
        logIn("13800000153", "5");
        CarDetailActivity detail = carDetail();
        tap(detail, R.id.tv_try_drive);
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        // Clearing toasts makes sure the second assertion sees a toast from the reservation
        // button, not the one left by the first tap.
        ShadowToast.reset();
        tap(detail, R.id.tv_order_car);
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        // A refused action opens no dialog and starts no screen.
        assertNull(dialog());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
