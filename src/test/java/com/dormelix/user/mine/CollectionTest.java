package com.dormelix.user.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dormelix.user.AppTestBase;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.MyCollectionActivity;
import com.dormelix.user.ui.fragment.CarSearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Collect a car from its detail, find it in the car tab of my collections, cancel it. */
public class CollectionTest extends AppTestBase {

    /** The car tab of MyCollectionActivity of a type ("1" collections, "2" footprints), once its list has loaded. */
    static RecyclerView carTab(String type) {
        MyCollectionActivity mine = Robolectric.buildActivity(MyCollectionActivity.class, new Intent().putExtra("type", type)).setup().get();
        click(mine, R.id.ll_car);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
                if (f instanceof CarSearchFragment && f.isVisible()) list[0] = f.getView().findViewById(R.id.base_rv_list);
            }
            return list[0] != null && list[0].isShown();
        });
        return list[0];
    }

    @Test
    public void collectCarFindItInCarTabThenCancel() {
        logIn("13920000002", "1");
        Intent in = new Intent().putExtra("vehicleBasicId", "2").putExtra("type", "0");
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, in).setup().get();
        waitFor(() -> "蔚来 ET5".equals(text(detail, R.id.car_audi)));
        click(detail, R.id.ll_collect);
        waitForToast("收藏成功");

        RecyclerView cars = carTab("1");
        assertEquals(1, cars.getAdapter().getItemCount());
        assertEquals("蔚来 ET5", CouponTest.rowText(cars, 0, R.id.tv_car_name));
        // the viewed car is also among the footprints
        assertEquals(1, carTab("2").getAdapter().getItemCount());

        // the detail reloads its collect state (shown in red), so the same button now cancels
        TextView collect = detail.findViewById(R.id.tv_collect);
        waitFor(() -> collect.getCurrentTextColor() == Color.parseColor("#F75940"));
        click(detail, R.id.ll_collect);
        waitForToast("取消收藏成功");
        assertEquals(0, carTab("1").getAdapter().getItemCount());
    }
}
