/*
 * Checks the cart screen's selection, totals and deletion against purchase prices, and that buy
 * now is open only to the role "5" user at the purchase price. Row quantities and deletes are
 * confirmed in the store's cart records through cart(), which maps goods id to number in key
 * order.
 */
package com.dormelix.user.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dormelix.user.R;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.dormelix.user.ui.activity.OrderCommitActivity;
import com.dormelix.user.ui.activity.ShoppingCartActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The cart (select all, one row, quantities, delete) and buy now. */
public class CartTest extends ShopTestBase {

    @Test
    public void twoGoodsInTheCartAndTheTotalFollowsTheQuantityAndTheDelete() {
        logIn("13800000201", "5");
        addToCart("1");   // purchase price 2200
        addToCart("2");   // purchase price 450

        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ListView list = cart.findViewById(R.id.lv_goods);
        waitFor(() -> list.getChildCount() == 2);
        click(cart, R.id.cb_select_all);
        // Select all sums both lines: 2200 + 450 = 2650.
        assertEquals("¥2650.00", text(cart, R.id.tv_total_money));

        waitFor(() -> ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_select)).isChecked());
        // The add button raises goods 2 to two, so the total is 2200 + 2 × 450 = 3100.
        list.getChildAt(0).findViewById(R.id.rl_add).performClick();   // the newest line first: goods 2
        waitFor(() -> text(cart, R.id.tv_total_money).equals("¥3100.00"));
        // The TreeMap prints keys in order, so the string is stable whatever order the records
        // come in.
        assertEquals("{1=1, 2=2}", cart("13800000201").toString());

        click(cart, R.id.cb_select_all);    // clears the selection
        // Row 1 holds goods 1, since the newest line is on top.
        waitFor(() -> !((CheckBox) list.getChildAt(1).findViewById(R.id.cb_select)).isChecked());
        CheckBox goods1 = list.getChildAt(1).findViewById(R.id.cb_select);
        goods1.performClick();              // one row alone
        assertTrue(goods1.isChecked());
        assertEquals("¥2200.00", text(cart, R.id.tv_total_money));
        // The pay button counts the selected rows, here one.
        assertEquals("结算(1)", text(cart, R.id.tv_pay));
        goods1.performClick();              // and cleared again
        assertFalse(goods1.isChecked());
        assertEquals("¥0.00", text(cart, R.id.tv_total_money));
        assertEquals("结算(0)", text(cart, R.id.tv_pay));

        click(cart, R.id.tv_title_right);   // delete mode
        click(cart, R.id.tv_delete);
        // Deleting with nothing selected only toasts; no record changes.
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        goods1.performClick();
        click(cart, R.id.tv_delete);
        waitForToast("删除成功");
        waitFor(() -> list.getChildCount() == 1);
        // Only goods 1 goes; goods 2 keeps its number 2.
        assertEquals("{2=2}", cart("13800000201").toString());
    }

    @Test
    public void onlyAServiceStoreMayBuyNowAtItsPurchasePrice() {
        // A role "1" user is refused buy now and is not shown the purchase price block.
        logIn("13800000202", "1");
        GoodsDetailActivity user = openGoods("3");
        click(user, R.id.tv_pay);
        assertEquals("权限不足，不能购买", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, user.findViewById(R.id.ll_company).getVisibility());

        // Logging in again switches to a role "5" user, who sees goods 3's purchase price.
        logIn("13800000203", "5");
        GoodsDetailActivity store = openGoods("3");
        assertEquals("600.00", text(store, R.id.tv_purchase_price));
        click(store, R.id.tv_pay);
        Intent order = waitForStarted(store, OrderCommitActivity.class);
        // Buy now sends one piece, so the total equals the purchase price.
        assertEquals("600.00", order.getStringExtra("totalMoney"));
        @SuppressWarnings("unchecked")
        List<GoodBean> goods = (List<GoodBean>) order.getSerializableExtra("orderList");
        assertEquals("G0003", goods.get(0).getGoodsNo());
    }

    /** The stand-in's cart of a user: goods id to number. */
    static Map<String, Integer> cart(String phone) {
        // When two records share a goods id the later one overwrites the earlier in the map.
        Map<String, Integer> out = new TreeMap<>();
        for (JsonObject c : records(phone, "cart")) out.put(c.get("goodsId").getAsString(), c.get("number").getAsInt());
        return out;
    }
}
