package com.dormelix.user.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelix.stub.api.Req;
import com.dormelix.stub.api.Store;
import com.dormelix.user.AppTestBase;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the shop tests: views by their shown text, the stand-in's records, goods opened and put in the cart. */
abstract class ShopTestBase extends AppTestBase {

    /**
     * ButterKnife's clicks stay off until a runnable it posts runs; a test that ends right after a
     * click leaves them off for the next one (the runnable is dropped), so each test starts with them on.
     */
    /** The shown TextView under v with exactly this text, or null. */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** Taps the view showing text (or its nearest clickable parent). */
    static void tap(Activity a, String text) {
        View v = find(a, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The stand-in's records of a user in one of its state lists (cart, addresses, trades), newest last. */
    static List<JsonObject> records(String phone, String table) {
        Store store = api.getStore();
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            String user = store.userByPhone(phone).id;
            for (JsonObject o : store.list(table)) if (user.equals(o.get("userId").getAsString())) out.add(o);
        }
        return out;
    }

    /** An address of the user, put straight into the stand-in. */
    static void addAddress(String phone, String name, boolean isDefault) {
        Store store = api.getStore();
        synchronized (store) {
            if (!store.data.has("addresses")) store.data.add("addresses", new JsonArray());
            store.data.getAsJsonArray("addresses").add(Req.obj("id", store.nextId(), "userId", store.userByPhone(phone).id,
                    "contactName", name, "contactPhone", "13900001111", "address", "文三路100号",
                    "defaultAddress", isDefault ? "1" : "0", "provinceId", "33", "cityId", "3301", "districtId", "330106",
                    "pcdVO", Req.obj("province", "浙江省", "city", "杭州市", "district", "西湖区")));
        }
    }

    static GoodsDetailActivity openGoods(String goodsId) {
        Intent i = new Intent().putExtra("goodsId", goodsId);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, i).setup().get();
        waitFor(() -> text(a, R.id.tv_goodsName).startsWith("【"));
        return a;
    }

    static void addToCart(String goodsId) {
        GoodsDetailActivity a = openGoods(goodsId);
        click(a, R.id.tv_add);
        waitForToast("加入购物车成功");
        a.finish();
    }
}
