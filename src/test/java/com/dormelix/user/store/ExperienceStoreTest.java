/*
 * Drives the store screens under Robolectric: the nearby-store list, a store's detail with its
 * cars and promotion cards, the promotions list, and the navigation screen for the store and its
 * nearest service point. Robolectric only records the intent that each tap starts and does not
 * launch it, so each test reads that intent with waitForStarted, checks its extras, then builds
 * the next screen from it with start. Lists fill from answers that arrive later, so every read
 * waits behind waitFor until the row or text is present. The coordinates set before each test
 * place the user beside the Binjiang store, which is why that store heads every nearest-first
 * list.
 */
package com.dormelix.user.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.CarMovableActivity;
import com.dormelix.user.ui.activity.ExperienceCenterDetailActivity;
import com.dormelix.user.ui.activity.MedicalCenterActivity;
import com.dormelix.user.ui.activity.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Stores past the store tab: more stores, a store's cars and activities, calling and navigating. */
public class ExperienceStoreTest extends StoreTestBase {

    /**
     * Runs before each test. LAT and LNG are static, so without this reset the distances and order
     * would depend on what an earlier test left in them.
     */
    @Before
    public void fix() {
        // as HomePageFragment's location callback leaves them, beside the Binjiang store
        Constants.LAT = "30.21";
        Constants.LNG = "120.21";
    }

    /**
     * setup() runs create, start and resume, so the returned activity has already read the
     * intent's extras and sent its first requests.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row's view at this adapter position once laid out (scrolled to). */
    private static View row(RecyclerView rv, int position) {
        // Rows off screen have no view holder, so this waits for the adapter to hold the position,
        // scrolls so the row is bound, then waits for its holder; without the scroll,
        // findViewHolderForAdapterPosition stays null and the wait never ends.
        waitFor(() -> rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the row has no such id.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void moreStoresNearestFirstThenAStoresCarsAndActivities() {
        // The extras are strings and match the coordinates set in fix().
        Activity more = start(MedicalCenterActivity.class, new Intent().putExtra("lat", "30.21").putExtra("lng", "120.21"));
        RecyclerView stores = more.findViewById(R.id.Recycle_View);
        // Waits for all four stores before any row is read, so the order is checked on the
        // complete list; position 2 is left unchecked.
        waitFor(() -> stores.getAdapter().getItemCount() == 4);
        assertEquals("滨江体验中心", text(row(stores, 0), R.id.tv_name));
        assertEquals("西湖体验中心", text(row(stores, 1), R.id.tv_name));
        assertEquals("宁波体验中心", text(row(stores, 3), R.id.tv_name));
        // The second-nearest store is tapped, and its detail is expected to open with storeId "1".
        row(stores, 1).performClick();
        Intent i = waitForStarted(more, ExperienceCenterDetailActivity.class);
        assertEquals("1", i.getStringExtra("storeId"));

        // Built from the captured intent, so the detail receives exactly the extras the list sent.
        ExperienceCenterDetailActivity store = start(ExperienceCenterDetailActivity.class, i);
        RecyclerView cars = store.findViewById(R.id.rv_car);
        // Position 0 of rv_car is a header that carries the store's name, distance and promotion
        // cards; the cars start at position 1.
        View header = row(cars, 0);
        waitFor(() -> "西湖体验中心".equals(text(header, R.id.tv_name)));
        assertEquals("距离你8.87公里", text(header, R.id.tv_distance));
        // the cars on sale, after the header
        waitFor(() -> cars.getAdapter().getItemCount() == 4);
        assertEquals("比亚迪 汉EV", text(row(cars, 1), R.id.tv_name));
        assertEquals("20.98-25.98万", text(row(cars, 1), R.id.tv_price));
        assertEquals("蔚来 ET5", text(row(cars, 2), R.id.tv_name));
        // two of them have an activity: two cards, no "see all"
        assertEquals("比亚迪 汉EV", text(header, R.id.tv_car_name_one));
        assertEquals("3000", text(header, R.id.tv_less_money_one));
        assertEquals("小鹏 G6", text(header, R.id.tv_car_name_two));
        // With only two promotions, the third card and the "see all" link are hidden.
        assertEquals(View.GONE, header.findViewById(R.id.ll_movable_three).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.tv_see_all).getVisibility());
        // Row 2 is the second car; its intent carries the car id, the store id and a type of "1".
        row(cars, 2).performClick();
        Intent car = waitForStarted(store, CarDetailActivity.class);
        assertEquals("2", car.getStringExtra("vehicleBasicId"));
        assertEquals("1", car.getStringExtra("storeId"));
        assertEquals("1", car.getStringExtra("type"));

        // the store's promotions ("see all" opens them with the store id)
        Activity promos = start(CarMovableActivity.class, new Intent().putExtra("storeId", "1"));
        RecyclerView list = promos.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("小鹏 G6", text(row(list, 1), R.id.tv_car_name));
        row(list, 1).performClick();
        car = waitForStarted(promos, CarDetailActivity.class);
        assertEquals("3", car.getStringExtra("vehicleBasicId"));
        assertEquals("1", car.getStringExtra("storeId"));
    }

    @Test
    public void theStoreAndItsServicePointsCanBeCalledAndNavigatedTo() {
        // Starts the detail straight from a store id, without passing through the list screen.
        ExperienceCenterDetailActivity store = start(ExperienceCenterDetailActivity.class, new Intent().putExtra("storeId", "1"));
        View header = row((RecyclerView) store.findViewById(R.id.rv_car), 0);
        // The text carries a label before the point's name, and the label is stripped before
        // comparing.
        waitFor(() -> "文三路售后服务点".equals(text(header, R.id.tv_receent).replace("距离最近的点：", "")));

        header.findViewById(R.id.ll_center_address).performClick();
        // The tap only records an intent, so the navigation screen is built from it here.
        NavigationActivity nav = start(NavigationActivity.class, waitForStarted(store, NavigationActivity.class));
        assertEquals("西湖体验中心", text(nav, R.id.tv_center_name));
        click(nav, R.id.tv_center_nav);
        // getLatestDialog returns the most recently shown dialog, which is the chooser that the
        // nav button opened.
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.llayout_gd).performClick();
        // Under Robolectric no map app is installed, so each choice shows its not-installed toast
        // and launches nothing.
        waitForToast("暂未安装高德地图");
        choose.findViewById(R.id.llayout_bd).performClick();
        waitForToast("暂未安装百度地图");

        // the service points load beside the detail; the one nearest the store is shown first
        waitForNetwork();
        header.findViewById(R.id.ll_service_address).performClick();
        nav = start(NavigationActivity.class, waitForStarted(store, NavigationActivity.class));
        assertEquals("文三路售后服务点", text(nav, R.id.tv_service_name));
        assertEquals("057180000001", text(nav, R.id.tv_phone));
        click(nav, R.id.tv_call_phone);
        // getNextStartedActivity takes the oldest recorded intent off the queue; the call button
        // starts ACTION_CALL with a tel: URI built from the shown number.
        Intent call = shadowOf(nav).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:057180000001", call.getDataString());
    }
}
