/*
 * Walks goods orders from checkout through the order list to the order detail screen, checking
 * both the screens and the trade records the store keeps. records() hands back the store's own
 * JsonObjects, so asserts on a trade read what the app's calls wrote, and setStatus moves an order
 * as the back office would before a fresh detail screen is opened on it. Pop-up lists and the date
 * picker are private fields of the screens, reached by reflection: pick clicks a row of a
 * PopupWindow's lv_reason list, and pickDate sets a TimePickerView day and confirms it.
 */
package com.dormelix.user.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.view.TimePickerView;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.AddressActivity;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.dormelix.user.ui.activity.OrderCommitActivity;
import com.dormelix.user.ui.activity.ServiceOrderDetailsActivity;
import com.dormelix.user.ui.activity.ServiceStationOrderActivity;
import com.dormelix.user.ui.activity.ShoppingCartActivity;
import com.dormelix.user.ui.activity.SubmitSuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/** Check out the cart, then the goods order in the order list. */
public class GoodsOrderTest extends ShopTestBase {

    @Test
    public void checkOutWithAnAddressFindTheOrderAndCancelItWithAReason() {
        String phone = "13800000211";
        logIn(phone, "5");
        // The first address is the default the checkout screen starts with; the second is picked
        // later.
        addAddress(phone, "赵六", true);
        addAddress(phone, "钱七", false);
        // Adding goods 4 twice leaves one cart row of number 2, so the total is 2 × 300 = 600.
        addToCart("4");   // purchase price 300
        addToCart("4");

        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> ((ListView) cart.findViewById(R.id.lv_goods)).getChildCount() == 1);
        click(cart, R.id.cb_select_all);
        click(cart, R.id.tv_pay);
        // The controller is kept so the checkout screen can later be stopped and restarted.
        ActivityController<OrderCommitActivity> cc = Robolectric.buildActivity(OrderCommitActivity.class,
                waitForStarted(cart, OrderCommitActivity.class)).setup();
        OrderCommitActivity commit = cc.get();
        waitFor(() -> text(commit, R.id.tv_consignee_name).equals("赵六"));   // the default address
        assertEquals("¥600.00", text(commit, R.id.tv_total_money));

        click(commit, R.id.ll_address);   // another address, picked in the list
        AddressActivity pick = Robolectric.buildActivity(AddressActivity.class,
                waitForStarted(commit, AddressActivity.class)).setup().get();
        waitFor(() -> find(pick, "收件人:钱七") != null);
        tap(pick, "收件人:钱七");
        // Tapping a row in this list picks the address and closes the list.
        assertTrue(pick.isFinishing());
        // Stopping and restarting the checkout screen, as a return from the list would, makes it
        // show the picked address.
        cc.pause().stop().restart().start().resume();
        assertEquals("钱七", text(commit, R.id.tv_consignee_name));
        click(commit, R.id.tv_submit);
        Intent done = waitForStarted(commit, SubmitSuccessActivity.class);
        // The success screen is started with type "2" after a goods order, and the submit emptied
        // the cart.
        assertEquals("2", done.getStringExtra("type"));
        assertTrue(records(phone, "cart").isEmpty());

        SubmitSuccessActivity success = Robolectric.buildActivity(SubmitSuccessActivity.class, done).setup().get();
        click(success, R.id.tv_confirm);
        ServiceStationOrderActivity orders = Robolectric.buildActivity(ServiceStationOrderActivity.class,
                waitForStarted(success, ServiceStationOrderActivity.class)).setup().get();
        RecyclerView rv = orders.findViewById(R.id.rv_order);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);   // all orders
        // The unpaid filter still lists the one new order.
        click(orders, R.id.ll_no_pay);
        waitFor(() -> find(orders, "待付款") != null && find(orders, "【G0004】全包围脚垫") != null);
        assertEquals(1, rv.getAdapter().getItemCount());

        tap(orders, "取消订单");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with no reason only toasts and leaves the dialog open.
        dialog.findViewById(R.id.tv_tv_submit).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.tv_reason).performClick();
        pick(orders, "mReasonPopWindow", 1);   // 不想买了
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("买错了");
        dialog.findViewById(R.id.tv_tv_submit).performClick();
        waitForToast("订单已取消");
        // The cancelled order drops out of the unpaid list after the reload.
        waitFor(() -> rv.getAdapter().getItemCount() == 0);

        JsonObject trade = records(phone, "trades").get(0);
        // The cancel sets status "9"; reason row 1 is stored as cancelReasonId "4", with the
        // remark and the picked contact.
        assertEquals("9", trade.get("status").getAsString());
        assertEquals("4", trade.get("cancelReasonId").getAsString());
        assertEquals("买错了", trade.get("remark").getAsString());
        assertEquals("钱七", trade.get("contactName").getAsString());
    }

    @Test
    public void checkOutWithNoAddressIsRefused() {
        String phone = "13800000212";
        logIn(phone, "5");
        GoodsDetailActivity goods = openGoods("5");
        click(goods, R.id.tv_pay);   // buy now
        OrderCommitActivity commit = Robolectric.buildActivity(OrderCommitActivity.class,
                waitForStarted(goods, OrderCommitActivity.class)).setup().get();
        // With no address the consignee line shows the placeholder.
        waitFor(() -> text(commit, R.id.tv_consignee_name).equals("请选择收货地址"));
        click(commit, R.id.tv_submit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());   // the screen's check, before any call
        assertEquals(null, shadowOf(commit).getNextStartedActivity());
    }

    @Test
    public void theOrderDetailPaysByBankTransferAndTakesTheAfterSaleSteps() {
        String phone = "13800000213";
        logIn(phone, "5");
        addAddress(phone, "孙八", true);
        GoodsDetailActivity goods = openGoods("2");
        click(goods, R.id.tv_pay);   // buy now
        OrderCommitActivity commit = Robolectric.buildActivity(OrderCommitActivity.class,
                waitForStarted(goods, OrderCommitActivity.class)).setup().get();
        waitFor(() -> text(commit, R.id.tv_consignee_name).equals("孙八"));
        click(commit, R.id.tv_submit);
        waitForStarted(commit, SubmitSuccessActivity.class);
        // The trade is the store's live record, so later changes to it are seen here.
        JsonObject trade = records(phone, "trades").get(0);

        ServiceOrderDetailsActivity d = detail(trade);
        assertEquals("等待买家付款", text(d, R.id.tv_status));
        // The detail shows the total without decimals, unlike the checkout's ¥600.00.
        assertEquals("¥450", text(d, R.id.tv_total_money));
        click(d, R.id.tv_right);   // 付款
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.tv_confirm).performClick();
        // The account is checked first, then the bank, then the date.
        assertEquals("请输入汇款账号", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.et_account)).setText("6222000011112222");
        // The bank list loads in the background; three rows must be there before one is picked.
        waitFor(() -> popupList(d, "mBankPopWindow").getCount() == 3);
        pay.findViewById(R.id.tv_bank).performClick();
        pick(d, "mBankPopWindow", 1);   // 中国建设银行
        pay.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择转账日期", ShadowToast.getTextOfLatestToast());
        // A transfer dated yesterday is refused when picked; only today passes.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(d, pay, yesterday);
        assertEquals("付款时间必须是今天", ShadowToast.getTextOfLatestToast());
        pickDate(d, pay, Calendar.getInstance());
        pay.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> text(d, R.id.tv_status).equals("待审核到账"));
        // Bank row 1 is sent as payBankId "CCB".
        assertEquals("CCB", trade.get("payBankId").getAsString());

        setStatus(trade, "3");   // the transfer was checked
        // A new detail screen per status, since each loads the order when created.
        ServiceOrderDetailsActivity d3 = detail(trade);
        click(d3, R.id.tv_right);   // 退款
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason).performClick();
        pick(d3, "mRefundPopWindow", 2);   // 卖家缺货
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tv_submit).performClick();
        waitFor(() -> text(d3, R.id.tv_status).equals("退款申请中"));
        // Refund row 2 is stored as refundReason "3".
        assertEquals("3", trade.get("refundReason").getAsString());

        setStatus(trade, "8");   // the refund was refused
        ServiceOrderDetailsActivity d8 = detail(trade);
        click(d8, R.id.tv_right);   // 正常发货
        // After a refused refund, asking for normal shipping moves the order back to awaiting
        // shipment.
        waitFor(() -> text(d8, R.id.tv_status).equals("等待卖家发货"));

        setStatus(trade, "4");   // shipped
        ServiceOrderDetailsActivity d4 = detail(trade);
        click(d4, R.id.tv_right);   // 退货
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason).performClick();
        pick(d4, "mReturnPopWindow", 0);   // 质量有问题
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tv_submit).performClick();
        waitFor(() -> text(d4, R.id.tv_status).equals("退货申请中"));
        // Return row 0 is stored as returnReason "5".
        assertEquals("5", trade.get("returnReason").getAsString());

        // Back to shipped so the left button confirms receipt.
        setStatus(trade, "4");
        ServiceOrderDetailsActivity d5 = detail(trade);
        click(d5, R.id.tv_left);   // 确认收货
        waitFor(() -> text(d5, R.id.tv_status).equals("已完成"));
    }

    /** Picks a row of one of the screen's pop-up lists (reasons, banks). */
    private static void pick(Activity a, String popup, int position) {
        // The position also serves as the row id; no row view is passed.
        popupList(a, popup).performItemClick(null, position, position);
    }

    private static ListView popupList(Activity a, String popup) {
        // Every pop-up's content view holds its rows in lv_reason.
        return ((PopupWindow) ReflectionHelpers.getField(a, popup)).getContentView().findViewById(R.id.lv_reason);
    }

    /** What the back office does: moves the order in the stand-in. */
    private static void setStatus(JsonObject trade, String status) {
        synchronized (api.getStore()) {
            trade.addProperty("status", status);
        }
    }

    private static ServiceOrderDetailsActivity detail(JsonObject trade) {
        Intent i = new Intent().putExtra("orderId", trade.get("id").getAsString());
        ServiceOrderDetailsActivity d = Robolectric.buildActivity(ServiceOrderDetailsActivity.class, i).setup().get();
        // An empty status means the order has not loaded yet.
        waitFor(() -> !text(d, R.id.tv_status).isEmpty());
        return d;
    }

    /**
     * Clicking tv_date shows the screen's pvCustomTime picker; the day is set on it and its commit
     * button, in the newest dialog, runs the screen's date check.
     */
    private static void pickDate(ServiceOrderDetailsActivity d, Dialog pay, Calendar day) {
        pay.findViewById(R.id.tv_date).performClick();
        TimePickerView picker = ReflectionHelpers.getField(d, "pvCustomTime");
        picker.setDate(day);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
    }
}
