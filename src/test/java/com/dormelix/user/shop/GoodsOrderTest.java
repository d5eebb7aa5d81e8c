package com.dormelix.user.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dormelix.user.R;
import com.dormelix.user.ui.activity.AddressActivity;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.dormelix.user.ui.activity.OrderCommitActivity;
import com.dormelix.user.ui.activity.ServiceStationOrderActivity;
import com.dormelix.user.ui.activity.ShoppingCartActivity;
import com.dormelix.user.ui.activity.SubmitSuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 20 and 21: check out the cart, then the goods order in the order list. */
public class GoodsOrderTest extends ShopTestBase {

    @Test
    public void checkOutWithAnAddressFindTheOrderAndCancelItWithAReason() {
        String phone = "13800000211";
        logIn(phone, "5");
        addAddress(phone, "赵六", true);
        addAddress(phone, "钱七", false);
        addToCart("4");   // purchase price 300
        addToCart("4");

        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> ((ListView) cart.findViewById(R.id.lv_goods)).getChildCount() == 1);
        click(cart, R.id.cb_select_all);
        click(cart, R.id.tv_pay);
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
        assertTrue(pick.isFinishing());
        cc.pause().stop().restart().start().resume();
        assertEquals("钱七", text(commit, R.id.tv_consignee_name));
        click(commit, R.id.tv_submit);
        Intent done = waitForStarted(commit, SubmitSuccessActivity.class);
        assertEquals("2", done.getStringExtra("type"));
        assertEquals(0, CartTest.cart(phone).size());

        SubmitSuccessActivity success = Robolectric.buildActivity(SubmitSuccessActivity.class, done).setup().get();
        click(success, R.id.tv_confirm);
        ServiceStationOrderActivity orders = Robolectric.buildActivity(ServiceStationOrderActivity.class,
                waitForStarted(success, ServiceStationOrderActivity.class)).setup().get();
        RecyclerView rv = orders.findViewById(R.id.rv_order);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);   // all orders
        click(orders, R.id.ll_no_pay);
        waitFor(() -> find(orders, "待付款") != null && find(orders, "【G0004】全包围脚垫") != null);
        assertEquals(1, rv.getAdapter().getItemCount());

        tap(orders, "取消订单");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_tv_submit).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.tv_reason).performClick();
        PopupWindow reasons = ReflectionHelpers.getField(orders, "mReasonPopWindow");
        ListView lv = reasons.getContentView().findViewById(R.id.lv_reason);
        lv.performItemClick(null, 1, 1);   // 不想买了
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("买错了");
        dialog.findViewById(R.id.tv_tv_submit).performClick();
        waitForToast("订单已取消");
        waitFor(() -> rv.getAdapter().getItemCount() == 0);

        JsonObject trade = records(phone, "trades").get(0);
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
        waitFor(() -> text(commit, R.id.tv_consignee_name).equals("请选择收货地址"));
        click(commit, R.id.tv_submit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertTrue(records(phone, "trades").isEmpty());
        assertEquals(null, shadowOf(commit).getNextStartedActivity());
    }
}
