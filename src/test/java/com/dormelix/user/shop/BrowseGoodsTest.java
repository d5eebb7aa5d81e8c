/*
 * Follows goods browsing from the main screen's shop tab, whose areas come from the store's
 * goodsClassifications list, and from the classification screen through the recommend list to a
 * goods detail and its price. The first test changes the shared store and removes its entries in
 * finally, so later tests see the list unchanged.
 */
package com.dormelix.user.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.dormelix.user.R;
import com.dormelix.user.ui.activity.GoodsClassificationActivity;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.dormelix.user.ui.activity.MainActivity;
import com.dormelix.user.ui.activity.RecommendActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Browse accessories from the shop tab's areas or a classification to a goods' price. */
public class BrowseGoodsTest extends ShopTestBase {

    @Test
    public void theShopTabShowsEachOfSixAreas() {
        // Four areas are appended, ids "93" to "96" named 专区3 to 专区6 (i = 3 gives id "93").
        JsonArray top = api.getStore().data.getAsJsonArray("goodsClassifications");
        // Changes to the store are made under its lock, as every helper here does.
        synchronized (api.getStore()) {
            for (int i = 3; i <= 6; i++) {
                JsonObject area = new JsonObject();
                area.addProperty("id", "9" + i);
                area.addProperty("classifyName", "专区" + i);
                top.add(area);
            }
        }
        // Marks the first launch as done before the main screen is built.
        prefs().edit().putBoolean("isFirstLaunch", false).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            click(main.get(), R.id.rb_shop);
            // Waiting for the last added area shows the tab loaded the whole list.
            waitFor(() -> find(main.get(), "专区6") != null);
        } finally {
            // Teardown runs even when the wait fails; the four removals from the end must match
            // the four entries added above.
            main.pause().stop().destroy();
            synchronized (api.getStore()) {
                for (int i = 0; i < 4; i++) top.remove(top.size() - 1);
            }
        }
    }

    @Test
    public void aClassificationShowsItsGoodsAndAGoodsDetailItsPrice() {
        Activity cls = Robolectric.buildActivity(GoodsClassificationActivity.class).setup().get();
        waitFor(() -> find(cls, "精品装饰") != null);
        ListView left = cls.findViewById(R.id.lv_left);
        // Row 2 of the left list is the classification whose children include 座垫.
        left.performItemClick(left.getChildAt(2), 2, 2);
        waitFor(() -> find(cls, "座垫") != null);
        tap(cls, "座垫");
        Intent list = waitForStarted(cls, RecommendActivity.class);
        // The recommend list opened from a classification gets type "4".
        assertEquals("4", list.getStringExtra("type"));

        Activity rec = Robolectric.buildActivity(RecommendActivity.class, list).setup().get();
        RecyclerView rv = rec.findViewById(R.id.rv_goods);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);   // goods 3 and 6 are 座垫
        tap(rec, "【G0003】四季通用座垫");
        Intent detail = waitForStarted(rec, GoodsDetailActivity.class);

        Activity goods = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        waitFor(() -> text(goods, R.id.tv_goodsName).equals("【G0003】四季通用座垫"));
        // The detail shows the price with two decimals.
        assertEquals("799.00", text(goods, R.id.tv_goodsPrice));
    }
}
