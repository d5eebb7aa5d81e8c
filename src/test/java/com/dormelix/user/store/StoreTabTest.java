/*
 * Drives MainActivity's store tab through the StoreTab helper: the store slots in list header 1,
 * the car list narrowed by the price, area and brand filters, the viewing history and the entry
 * screens that open car lists. Each test opens the tab with openTab, which waits for the first
 * answer, hands the tab a location fix and waits for every call to finish. Screens the tab starts
 * are built from the intent it sent, and the tab is paused and then resumed around them as it
 * would be on a phone. Static Constants flags are reset before each test so no filter state
 * carries over from one test to the next.
 */
package com.dormelix.user.store;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.ExperienceCenterDetailActivity;
import com.dormelix.user.ui.activity.MainBrandCarListActivity;
import com.dormelix.user.ui.activity.NewCarActivity;
import com.dormelix.user.ui.activity.SeeHistoryActivity;
import com.dormelix.user.ui.activity.SelectCarSignActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The store tab: nearby stores, filtered cars, a brand, the viewing history. */
public class StoreTabTest extends StoreTestBase {

    /**
     * This is the same point ExperienceStoreTest puts in Constants, so both sets of tests see the
     * same nearest store.
     */
    private static final double LAT = 30.21, LNG = 120.21;

    @Before
    public void clearFlags() {
        // These are static, so a brand or flag set by one test would otherwise still be in force
        // in the next one.
        Constants.CENTER_BRANDID = "";
        Constants.TO_SELECT_BRAND = false;
        Constants.TO_CAR_DETAIL = false;
    }

    @Test
    public void listsStoresNearestFirstAndFiltersNarrowTheCars() {
        StoreTab tab = openTab();
        // Header 1 holds four store slots, nearest first; after the fix, Binjiang is 0.20 km away.
        waitFor(() -> "滨江体验中心".equals(tab.headerText(1, R.id.tv_store_name_one)));
        assertEquals("0.20KM", tab.headerText(1, R.id.tv_store_distance_one));
        assertEquals("西湖体验中心", tab.headerText(1, R.id.tv_store_name_two));
        assertEquals("余杭体验中心", tab.headerText(1, R.id.tv_store_name_three));
        assertEquals("宁波体验中心", tab.headerText(1, R.id.tv_store_name_four));
        // Six cars show with no filter set; the filter checks below are all measured against this
        // count.
        waitFor(() -> tab.cars().size() == 6);

        pick(tab, R.id.rl_price, "15万以下");
        // Picking a filter sends a new request, so the list is read only after every call has
        // finished.
        waitForNetwork();
        assertEquals(asList("埃安 S 13.58万"), tab.cars());
        // the area keeps the price: Yuhang's store has no car under 150000
        tab.clickFilter(R.id.rl_area);
        ListView province = tab.main.findViewById(R.id.lv_province);
        waitFor(() -> province.getAdapter().getCount() == 3);
        // The area is chosen in three steps: the province at position 1, that province's first
        // city, then the area at position 2. performItemClick with a null view passes the position
        // as both position and id.
        province.performItemClick(null, 1, 1);
        ((ListView) tab.main.findViewById(R.id.lv_city)).performItemClick(null, 0, 0);
        ((ListView) tab.main.findViewById(R.id.lv_area)).performItemClick(null, 2, 2);
        waitForNetwork();
        // The empty result shows that the price chosen earlier still applies alongside the new
        // area.
        assertEquals(asList(), tab.cars());
        // Setting the price back to "all" leaves only the area filter, which yields that store's
        // three cars.
        pick(tab, R.id.rl_price, "全部");
        waitForNetwork();
        assertEquals(asList("蔚来 ET5 29.8万", "小鹏 G6 20.99-24.99万", "蔚来 ET9 敬请期待"), tab.cars());

        // The first store slot opens the detail screen with that store's id.
        tab.header(1).findViewById(R.id.ll_center_one).performClick();
        assertEquals("2", waitForStarted(tab.main, ExperienceCenterDetailActivity.class).getStringExtra("storeId"));
    }

    @Test
    public void brandPickedInSelectCarSignListsOnlyThatBrandsCars() {
        StoreTab tab = openTab();
        waitFor(() -> tab.cars().size() == 6);

        SelectCarSignActivity sign = openSelectSign(tab);
        ListView brands = sign.findViewById(R.id.listview_all_city);
        // The adapter is null until the brands arrive, so the wait checks for null before
        // counting.
        waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 5);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            names.add(((TextView) brands.getAdapter().getView(i, null, brands).findViewById(R.id.tv_car_name)).getText().toString());
        }
        assertEquals(asList("埃安", "比亚迪", "理想", "蔚来", "小鹏"), names);
        // Tapping a brand closes the select screen; the tab shows only that brand's cars once it
        // is resumed, as it would be on returning.
        brands.getAdapter().getView(3, null, brands).performClick();
        assertTrue(sign.isFinishing());
        tab.resume();
        waitFor(() -> tab.cars().equals(asList("蔚来 ET5 29.8万", "蔚来 ET9 敬请期待")));

        sign = openSelectSign(tab);
        // tv_all clears the brand, and the full list of six cars returns after the tab resumes.
        click(sign, R.id.tv_all);
        assertTrue(sign.isFinishing());
        tab.resume();
        waitFor(() -> tab.cars().size() == 6);
    }

    @Test
    public void carOpenedFromTheListShowsNameAndPriceThenAppearsInTheViewingHistory() {
        // Logs in first, since the history checked below is that of a signed-in user.
        logIn("13800001201", "1");
        StoreTab tab = openTab();
        waitFor(() -> tab.cars().size() == 6);
        // one version ("X万"), a range ("X-Y万"), and 9999999999 ("敬请期待")
        assertTrue(tab.cars().containsAll(asList("埃安 S 13.58万", "比亚迪 汉EV 20.98-25.98万", "蔚来 ET9 敬请期待")));
        // The viewed-cars block stays hidden until a car has been opened.
        assertEquals(View.GONE, tab.header(1).findViewById(R.id.ll_see).getVisibility());

        // A car with the coming-soon price hides both action buttons without removing them from
        // the layout.
        CarDetailActivity detail = openCar(tab, "蔚来 ET9");
        // a coming-soon car can be neither test-driven nor ordered
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_try_drive).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_order_car).getVisibility());
        openCar(tab, "埃安 S");

        // The latest car viewed takes the first slot, so "埃安 S", opened second, comes before "蔚来
        // ET9". With two cars viewed, the third slot is invisible.
        waitFor(() -> "蔚来 ET9".equals(tab.headerText(1, R.id.tv_see_car_name_two)));
        assertEquals("埃安 S", tab.headerText(1, R.id.tv_see_car_name_one));
        assertEquals("13.58万", tab.headerText(1, R.id.tv_see_car_price_one));
        assertEquals("敬请期待", tab.headerText(1, R.id.tv_see_car_price_two));
        assertEquals(View.INVISIBLE, tab.header(1).findViewById(R.id.ll_see_three).getVisibility());

        tab.header(1).findViewById(R.id.tv_see_more).performClick();
        Intent i = waitForStarted(tab.main, SeeHistoryActivity.class);
        ListView history = Robolectric.buildActivity(SeeHistoryActivity.class, i).setup().get().findViewById(R.id.lv_car);
        // The history screen lists the cars in the same order as the header.
        assertEquals("埃安 S 13.58万", StoreTab.rowText(history.getAdapter().getView(0, null, history)));
        assertEquals("蔚来 ET9 敬请期待", StoreTab.rowText(history.getAdapter().getView(1, null, history)));
    }

    @Test
    public void entryImagesAndBrandListsShowTheirCars() {
        StoreTab tab = openTab();
        tab.header(0).findViewById(R.id.img_hot).performClick();
        Intent i = waitForStarted(tab.main, NewCarActivity.class);
        // The hot-cars image opens NewCarActivity with type "1000", which then lists three cars.
        assertEquals("1000", i.getStringExtra("type"));
        ListView hot = Robolectric.buildActivity(NewCarActivity.class, i).setup().get().findViewById(R.id.lv_car);
        waitFor(() -> hot.getAdapter().getCount() == 3);
        assertEquals("理想 L7 31.98万", StoreTab.rowText(hot.getAdapter().getView(2, null, hot)));

        // the home page's brand buttons open a brand's cars by its id
        MainBrandCarListActivity brand = Robolectric.buildActivity(MainBrandCarListActivity.class, new Intent().putExtra("id", "2")).setup().get();
        ListView cars = brand.findViewById(R.id.lv_car);
        waitFor(() -> cars.getAdapter().getCount() == 2);
        assertEquals("蔚来 ET9 敬请期待", StoreTab.rowText(cars.getAdapter().getView(1, null, cars)));
        // This list has no header rows, so position 1 is the second car, whose id is "6".
        cars.performItemClick(null, 1, 1);
        assertEquals("6", waitForStarted(brand, CarDetailActivity.class).getStringExtra("vehicleBasicId"));
    }

    /** The store tab, located beside the Binjiang store once its first answer (without coordinates) is in, as on a phone. */
    static StoreTab openTab() {
        StoreTab tab = new StoreTab();
        // Waits for the first answer, which arrives before any location is known; only then is the
        // fix handed over, which sends a second request. waitForNetwork lets that request finish,
        // so callers see the stores ordered by distance.
        waitFor(() -> !tab.headerText(1, R.id.tv_store_name_one).isEmpty());
        tab.locate(LAT, LNG);
        waitForNetwork();
        return tab;
    }

    /** Opens a car from the tab's list, waits for its name, goes back to the tab. */
    private static CarDetailActivity openCar(StoreTab tab, String name) {
        tab.openCar(name);
        Intent i = waitForStarted(tab.main, CarDetailActivity.class);
        // The tab is paused while the detail screen covers it, so the resume at the end makes it
        // reload and show the newly viewed car.
        tab.controller.pause();
        ActivityController<CarDetailActivity> detail = Robolectric.buildActivity(CarDetailActivity.class, i).setup();
        waitFor(() -> name.equals(text(detail.get(), R.id.car_audi)));
        // All calls the detail screen made are allowed to finish before leaving, so the viewed car
        // has been sent before the tab reloads.
        waitForNetwork();
        click(detail.get(), R.id.rl_back);
        detail.pause().stop().destroy();
        tab.controller.resume();
        // Returns the destroyed activity; its views can still be read, as the visibility checks in
        // the caller do.
        return detail.get();
    }

    private static SelectCarSignActivity openSelectSign(StoreTab tab) {
        tab.clickFilter(R.id.rl_sign);
        Intent i = waitForStarted(tab.main, SelectCarSignActivity.class);
        tab.controller.pause();
        return Robolectric.buildActivity(SelectCarSignActivity.class, i).setup().get();
    }

    /** Opens a filter of the bar (once its entries have arrived) and taps the named entry. */
    private static void pick(StoreTab tab, int bar, String name) {
        RecyclerView rv = tab.main.findViewById(R.id.rv_filter);
        waitFor(() -> {
            // The filter is clicked again on each try, because a click made before the entries
            // arrive shows a list with at most one entry.
            tab.clickFilter(bar);
            return rv.getAdapter().getItemCount() > 1;
        });
        // Waits for the first row to be laid out before reading the rows by position.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tv_regison)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        // Reached when no row's text matches, so a renamed filter entry fails here by name.
        throw new AssertionError("no filter entry " + name);
    }
}
