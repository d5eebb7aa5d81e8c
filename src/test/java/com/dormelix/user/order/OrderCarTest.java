/*
 * Reserves a car from its detail page, with a coupon and a deposit payment. The walk is detail
 * dialog, `OrderCarActivity`, `SelectCouponActivity`, then the payment dialog, built up by
 * `reserveWithCoupon`. Alipay's outcome is set through the static `PayTask.resultStatus`: "9000"
 * gives success, and the base class puts it back to "4000" after every test. WeChat's outcome is
 * delivered by calling `WXPayEntryActivity.onResp` directly. The result screen is opened with type
 * "4" on success and "5" on failure.
 */
package com.dormelix.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.dormelix.stub.api.Store;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.CarAdvanceOrderActivity;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.OrderCarActivity;
import com.dormelix.user.ui.activity.SelectCouponActivity;
import com.dormelix.user.ui.activity.SubmitSuccessActivity;
import com.dormelix.user.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/** Reserve a car from its page, with a coupon, and pay the deposit. */
public class OrderCarTest extends OrderTestBase {

    /** Gives the user a coupon of the stand-in's list, as claiming it in the coupon centre does. */
    static void holdCoupon(String phone, String discountId) {
        // Writes under the store's lock because the server threads answering the screens read the
        // same data.
        Store store = api.getStore();
        synchronized (store) {
            // The coupon list is created on first use, so the first coupon given in a run does not
            // fail.
            if (!store.data.has("userCoupons")) store.data.add("userCoupons", new JsonArray());
            JsonObject c = new JsonObject();
            c.addProperty("id", store.nextId());
            // The owner is found by phone, so the user must already exist, which the preceding
            // `logIn` ensures.
            c.addProperty("userId", store.userByPhone(phone).id);
            c.addProperty("discountId", discountId);
            store.data.getAsJsonArray("userCoupons").add(c);
        }
    }

    /** From the car's page to the payment dialog of a reservation, the 1000 coupon chosen on the way. */
    static OrderCarActivity reserveWithCoupon(String phone) throws Exception {
        logIn(phone, "1");
        // Gives the user discount "1"; choosing it lowers the price from 5000.00 to 4000.00.
        holdCoupon(phone, "1");
        CarDetailActivity detail = TestDriveTest.carDetail();
        tap(detail, R.id.tv_order_car);
        // Tapping reserve first shows a dialog; only its confirm starts the order screen.
        waitFor(() -> dialog() != null && dialog().isShowing());
        dialog().findViewById(R.id.tv_confirm).performClick();
        ActivityController<OrderCarActivity> c = Robolectric.buildActivity(OrderCarActivity.class,
                waitForStarted(detail, OrderCarActivity.class)).setup();
        OrderCarActivity order = c.get();
        // Before any coupon, the amount to pay is the full 5000.00.
        assertEquals("￥5000.00", text(order, R.id.tv_pay_money));

        tap(order, R.id.tv_discount);
        SelectCouponActivity coupons = Robolectric.buildActivity(SelectCouponActivity.class,
                waitForStarted(order, SelectCouponActivity.class)).setup().get();
        RecyclerView rv = coupons.findViewById(R.id.rv_list);
        // Two coupons are offered; the one at position 1 is the one that takes 1000 off.
        waitFor(() -> rows(rv).size() == 2);
        rows(rv).get(1).findViewById(R.id.tv_use).performClick();
        // Choosing a coupon closes the coupon screen at once.
        assertTrue(coupons.isFinishing());
        // Pausing and resuming the order screen, as on a return from the coupon screen, makes it
        // show the new total of 4000.00.
        c.pause().resume();
        assertEquals("￥4000.00", text(order, R.id.tv_pay_money));

        // The order screen keeps its time picker in the field `pvCustomTime`.
        pickTomorrow(order, "pvCustomTime");
        ((EditText) order.findViewById(R.id.et_name)).setText("王五");
        ((EditText) order.findViewById(R.id.et_phone)).setText(phone);
        tap(order, R.id.tv_confirm);
        // Returns once the payment dialog with the Alipay option is showing, leaving each test to
        // choose how to pay.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.llayout_alipay) != null && dialog().isShowing());
        return order;
    }

    @Test
    public void reservationStaysUnpaidWhenThePaymentFails() throws Exception {
        // With Alipay resolvable and `resultStatus` left at the failing value, the payment is
        // attempted and fails.
        alipayInstalled();
        OrderCarActivity order = reserveWithCoupon("13800000171");
        dialog().findViewById(R.id.llayout_alipay).performClick();
        Intent failed = waitForStarted(order, SubmitSuccessActivity.class);
        // A failed payment still opens the result screen, with type "5".
        assertEquals("5", failed.getStringExtra("type"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        SubmitSuccessActivity result = Robolectric.buildActivity(SubmitSuccessActivity.class, failed).setup().get();
        assertEquals("预订失败", text(result, R.id.tv_result));
        tap(result, R.id.tv_shop);
        CarAdvanceOrderActivity list = Robolectric.buildActivity(CarAdvanceOrderActivity.class,
                waitForStarted(result, CarAdvanceOrderActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_order);
        waitFor(() -> rows(rv).size() == 1);
        assertEquals("待支付", text(rows(rv).get(0), R.id.tv_status));
        // The order remains unpaid with the discounted amount of 4000.00, not 5000.00.
        assertEquals("实际支付金额：¥4000.00", text(rows(rv).get(0), R.id.tv_pay_money));

        // the coupon spent on the order is offered no more
        tap(order, R.id.tv_discount);
        SelectCouponActivity coupons = Robolectric.buildActivity(SelectCouponActivity.class,
                waitForStarted(order, SelectCouponActivity.class)).setup().get();
        waitFor(() -> true);
        assertEquals(1, rows((RecyclerView) coupons.findViewById(R.id.rv_list)).size());
    }

    @Test
    public void paidDepositOpensTheSuccessScreen() throws Exception {
        alipayInstalled();
        OrderCarActivity order = reserveWithCoupon("13800000172");
        // "9000" is the result status this screen takes as a paid deposit.
        PayTask.resultStatus = "9000";
        dialog().findViewById(R.id.llayout_alipay).performClick();
        Intent done = waitForStarted(order, SubmitSuccessActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", done.getStringExtra("type"));
        // The order info sent to Alipay is URL-encoded; once decoded it must carry the discounted
        // total of 4000.00.
        assertTrue(URLDecoder.decode(PayTask.lastOrderInfo, "UTF-8").contains("\"total_amount\":\"4000.00\""));

        SubmitSuccessActivity success = Robolectric.buildActivity(SubmitSuccessActivity.class, done).setup().get();
        assertEquals("预定成功", text(success, R.id.tv_result));
        tap(success, R.id.tv_shop);
        // The success screen's shop button leads to the reservation list.
        waitForStarted(success, CarAdvanceOrderActivity.class);
    }

    @Test
    public void weChatsAnswerDecidesTheResultScreen() throws Exception {
        logIn("13800000173", "1");
        // The order screen opens directly with the car version, store and price as extras, so no
        // coupon is involved.
        OrderCarActivity order = Robolectric.buildActivity(OrderCarActivity.class, new Intent()
                .putExtra("carVersionId", "11").putExtra("storeId", "1").putExtra("orderMoney", "5000.00")).setup().get();
        pickTomorrow(order, "pvCustomTime");
        ((EditText) order.findViewById(R.id.et_name)).setText("钱七");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800000173");
        tap(order, R.id.tv_confirm);
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.llayout_wechat) != null && dialog().isShowing());
        dialog().findViewById(R.id.llayout_wechat).performClick();
        // With WeChat absent, choosing it shows a toast, but the order screen still waits for
        // WeChat's answer.
        assertEquals("请确认手机上已安装微信，并已开通支付功能", ShadowToast.getTextOfLatestToast());

        // WeChat's app is absent: its answers are handed to WXPayEntryActivity as the app would
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode -2 is the answer taken as a cancelled payment: a toast, the entry screen closes,
        // and the order screen opens the failed result (type "5").
        resp.errCode = -2;
        cancelled.onResp(resp);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        assertEquals("5", waitForStarted(order, SubmitSuccessActivity.class).getStringExtra("type"));

        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The same response object is reused with errCode 0, which opens the success result (type
        // "4").
        resp.errCode = 0;
        paid.onResp(resp);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", waitForStarted(order, SubmitSuccessActivity.class).getStringExtra("type"));
    }
}
