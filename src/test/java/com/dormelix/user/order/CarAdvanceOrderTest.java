/*
 * Drives the car-reservation screens against the records held in `api`'s store: `reserve` creates
 * a reservation over HTTP and `advance` rewrites its state in place. The list test walks one
 * unpaid and one paid order through the state tabs, with a cancel and a refund on the way. The
 * detail test rates a verified order and opens the navigation and payment options. The second test
 * shows that neither a map app nor WeChat is installed.
 */
package com.dormelix.user.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dormelix.stub.api.Store;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.CarAdvanceOrderActivity;
import com.dormelix.user.ui.activity.CarAdvanceOrderDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The reservations list by state, an order's detail, cancel, refund and rating. */
public class CarAdvanceOrderTest extends OrderTestBase {

    /** A reservation placed with the stand-in (as OrderCarActivity places it); returns its id. */
    static String reserve(String token) throws Exception {
        // The take-vehicle time is 86400000 ms (24 h) ahead, formatted to the minute, so it is
        // always a future time.
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 86400000L));
        String body = "{\"contactName\":\"赵六\",\"contactPhone\":\"13800000180\",\"experienceStoreId\":\"1\","
                + "\"vehicleVersionId\":\"11\",\"takeVehicleAt\":\"" + at + "\"}";
        Request request = new Request.Builder().url(api.getBaseUrl() + "api/user/vehicleReserve/submit").header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // The body is read as a string and then parsed; the `data` member of the answer is taken
        // as the new reservation's id.
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString();
    }

    /** Moves an order on in the stand-in as its payment (10) or the store's pick-up check (11) would. */
    static void advance(String orderId, String status) {
        // The store is shared with the server threads answering the screens, so every read or
        // write of its lists holds its lock.
        Store store = api.getStore();
        synchronized (store) {
            JsonObject o = null;
            // The loop keeps the last record whose id matches; ids are compared as strings.
            for (JsonObject r : store.list("reservations")) if (orderId.equals(r.get("id").getAsString())) o = r;
            o.addProperty("status", status);
            // The pick-up code is "C" plus the order id, which is the value the detail test
            // expects after its label.
            o.addProperty("takeVehicleCode", "C" + orderId);
            JsonObject change = new JsonObject();
            change.addProperty("status", status);
            change.addProperty("date", Store.now());
            // Appends a dated entry to the order's status history, alongside the new status.
            o.getAsJsonArray("orderStatusChangeList").add(change);
        }
    }

    /**
     * The status label of the list row at the given position, read after `rows` lays the list out.
     */
    static String status(RecyclerView rv, int row) {
        return text(rows(rv).get(row), R.id.tv_status);
    }

    @Test
    public void cancelAndRefundChangeTheOrdersStateInTheList() throws Exception {
        // Each test logs in with its own phone number, so its orders never mix with another
        // test's.
        String token = logIn("13800000181", "1");
        // The first reservation stays unpaid; the second is moved to state 10, which the list
        // shows as paid.
        reserve(token);
        String paid = reserve(token);
        advance(paid, "10");
        // A score of 4.5 is stored on the paid order; the list must still load both rows with it
        // present.
        synchronized (api.getStore()) {   // a review score with a fraction, as a server may give it
            for (JsonObject r : api.getStore().list("reservations")) if (paid.equals(r.get("id").getAsString())) r.addProperty("score", 4.5);
        }
        CarAdvanceOrderActivity list = Robolectric.buildActivity(CarAdvanceOrderActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_order);
        // The list first opens with both orders showing before any tab is tapped.
        waitFor(() -> rows(rv).size() == 2);

        tap(list, R.id.ll_no_pay);
        waitFor(() -> rows(rv).size() == 1 && "待支付".equals(status(rv, 0)));
        // On an unpaid row the left button cancels; submitting before a reason is picked must
        // raise a toast and leave the order alone.
        rows(rv).get(0).findViewById(R.id.tv_left).performClick();
        dialog().findViewById(R.id.tv_tv_submit).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        submitReason(1);
        // Once cancelled, the order drops out of the unpaid tab, leaving it empty.
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()) && rows(rv).isEmpty());
        // The tab reloads after the cancel, and that load must end before the next tab is tapped,
        // or its answer could fill the wrong tab.
        waitForAnswers();   // the tab's reload

        tap(list, R.id.ll_pay);
        waitFor(() -> rows(rv).size() == 1 && "已支付".equals(status(rv, 0)));
        // On a paid row the right button asks for a refund, again refused until a reason is
        // chosen.
        rows(rv).get(0).findViewById(R.id.tv_right).performClick();
        dialog().findViewById(R.id.tv_tv_submit).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        submitReason(0);
        waitFor(() -> "退款申请已提交".equals(ShadowToast.getTextOfLatestToast()) && rows(rv).isEmpty());
        waitForAnswers();   // the tab's reload

        tap(list, R.id.ll_return);
        waitFor(() -> rows(rv).size() == 1 && "退款申请中".equals(status(rv, 0)));
        tap(list, R.id.ll_all);
        // In the all tab the refunded order (reserved second) is expected at row 0 and the
        // cancelled one at row 1.
        waitFor(() -> rows(rv).size() == 2 && "退款申请中".equals(status(rv, 0)) && "已取消".equals(status(rv, 1)));
    }

    @Test
    public void detailRatesAVerifiedOrderAndFindsNoPaymentOrMapApp() throws Exception {
        // One order stays unpaid and the other is moved to state 11, the store's pick-up check.
        String token = logIn("13800000182", "1");
        String unpaid = reserve(token), verified = reserve(token);
        advance(verified, "11");
        CarAdvanceOrderDetailActivity detail = Robolectric.buildActivity(CarAdvanceOrderDetailActivity.class,
                new Intent().putExtra("orderId", verified)).setup().get();
        waitFor(() -> "已验证".equals(text(detail, R.id.tv_status)));
        // The pick-up code written by `advance` appears after the detail's label.
        assertEquals("取车验证码:C" + verified, text(detail, R.id.tv_salt));
        tap(detail, R.id.tv_right);
        // Confirming the rating dialog with no stars set is refused with a toast.
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请评价", ShadowToast.getTextOfLatestToast());
        tap(detail, R.id.tv_right);
        View stars = dialog().findViewById(R.id.rb_evla);
        // An ACTION_UP at x 10000, y 10 lies far past the bar's right end, so the bar takes the
        // touch at its full end before the rating is confirmed.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10000, 10, 0));
        dialog().findViewById(R.id.tv_confirm).performClick();
        // A rated verified order moves to the completed state.
        waitFor(() -> "已完成".equals(text(detail, R.id.tv_status)));

        tap(detail, R.id.tv_navigation);
        dialog().findViewById(R.id.llayout_gd).performClick();
        // The map choice in the navigation dialog finds no map app installed and only shows a
        // toast.
        assertEquals("暂未安装高德地图", ShadowToast.getTextOfLatestToast());

        CarAdvanceOrderDetailActivity toPay = Robolectric.buildActivity(CarAdvanceOrderDetailActivity.class,
                new Intent().putExtra("orderId", unpaid)).setup().get();
        waitFor(() -> "待支付".equals(text(toPay, R.id.tv_status)));
        // On an unpaid order the right button opens the payment dialog; WeChat is not installed,
        // so choosing it only shows a toast.
        tap(toPay, R.id.tv_right);
        dialog().findViewById(R.id.llayout_wechat).performClick();
        assertEquals("请确认手机上已安装微信，并已开通支付功能", ShadowToast.getTextOfLatestToast());
    }
}
