/*
 * Checks the car detail screen: the store shown for a car, which the store list can change,
 * collecting and uncollecting the car as seen in the store's collections, and the spec sheet
 * opened for the car. The screens read the location and the store-selection flag from static
 * Constants, so fix() sets them before every test.
 */
package com.dormelix.user.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dormelix.stub.api.Store;
import com.dormelix.user.R;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.ui.activity.CarConfigWebActivity;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.SelectStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Studying a car model (store choice, collect, spec sheet). */
public class CarDetailTest extends StoreTestBase {

    /**
     * The Constants fields are static and outlive each test, so they are reset here each time.
     */
    @Before
    public void fix() {
        // as HomePageFragment's location callback leaves them, beside the Binjiang store
        Constants.LAT = "30.21";
        Constants.LNG = "120.21";
        Constants.TO_SELECT_STORE = false;
    }

    /**
     * Opens a car with type "0" and waits until a store name has been filled in.
     */
    private static ActivityController<CarDetailActivity> open(String carId) {
        Intent i = new Intent().putExtra("vehicleBasicId", carId).putExtra("type", "0");
        ActivityController<CarDetailActivity> c = Robolectric.buildActivity(CarDetailActivity.class, i).setup();
        waitFor(() -> !text(c.get(), R.id.tv_store_name).isEmpty());
        return c;
    }

    @Test
    public void choosingAStoreReturnsItToTheCarDetail() {
        ActivityController<CarDetailActivity> c = open("1");
        CarDetailActivity detail = c.get();
        // the nearest store that has the car
        assertEquals("滨江体验中心", text(detail, R.id.tv_store_name));

        click(detail, R.id.img_store_more);
        Intent i = waitForStarted(detail, SelectStoreActivity.class);
        // The detail is paused while the list is in front and resumed after, as on a real return.
        c.pause();
        SelectStoreActivity select = Robolectric.buildActivity(SelectStoreActivity.class, i).setup().get();
        RecyclerView rv = select.findViewById(R.id.Recycle_View);
        // All three rows must be bound before row 2 can be tapped.
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(2) != null);
        assertEquals("西湖体验中心", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_store_name)).getText().toString());
        // Tapping a row picks that store and closes the list.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(select.isFinishing());

        c.resume();
        assertEquals("宁波体验中心", text(detail, R.id.tv_store_name));
        assertEquals("鄞州区天童南路400号", text(detail, R.id.tv_store_address));
        // Name, address and distance come back from the store list with the pick.
        assertEquals("135.92KM", text(detail, R.id.tv_store_distance));
        // the detail is asked again for that store, and its answer keeps it
        waitForNetwork();
        assertEquals("宁波体验中心", text(detail, R.id.tv_store_name));
    }

    @Test
    public void collectTogglesAndTheSpecSheetOpensForTheCar() {
        // Collecting needs a logged-in user.
        logIn("13800001401", "1");
        CarDetailActivity detail = open("3").get();
        Store store = api.getStore();

        click(detail, R.id.ll_collect);
        waitForToast("收藏成功");
        synchronized (store) {
            // The mark is looked up for this user and car "3".
            assertNotNull(store.findMark(store.collections, store.userByPhone("13800001401"), "3", "3"));
        }
        // the reload after collecting turns the button into "cancel"
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_collect)).getCurrentTextColor() == 0xFFF75940);
        click(detail, R.id.ll_collect);
        waitForToast("取消收藏成功");
        synchronized (store) {
            // A second tap removes the mark again.
            assertNull(store.findMark(store.collections, store.userByPhone("13800001401"), "3", "3"));
        }

        click(detail, R.id.tv_config);
        Intent config = waitForStarted(detail, CarConfigWebActivity.class);
        // The spec sheet screen gets the car's id as "carId".
        assertEquals("3", config.getStringExtra("carId"));
    }
}
