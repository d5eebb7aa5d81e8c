/*
 * Robolectric tests of MainActivity's home feed. Each test starts from openFeed, which marks the
 * launch as not the first, starts the activity through MainScreenBase, denies the permission
 * request, and waits until all three banner pagers have adapters and the news list has rows. The
 * tests then compare what the screen shows or starts with the records in api's store: banner
 * counts per position, the newest news titles, the activity and extra that each banner or header
 * row opens, and the car grid under each tab. KINDS and ROWS are lookup tables that pair a record
 * kind with the activity class and extra name the tests expect.
 */
package com.dormelix.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.ExperienceCenterDetailActivity;
import com.dormelix.user.ui.activity.FinancialActivity;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.dormelix.user.ui.activity.JumpWebActivity;
import com.dormelix.user.ui.activity.LecturerDetailActivity;
import com.dormelix.user.ui.activity.MainActivity;
import com.dormelix.user.ui.activity.MainBrandCarListActivity;
import com.dormelix.user.ui.activity.NewsDetailWebActivity;
import com.dormelix.user.ui.activity.StudentDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class HomeFeedTest extends MainScreenBase {

    /**
     * POSITIONS and BANNERS are parallel arrays. The banner records whose position is POSITIONS[i]
     * are expected in the pager inside BANNERS[i]; for example, position "15" belongs to the
     * center banner.
     */
    private static final String[] POSITIONS = {"6", "15", "16"};
    private static final int[] BANNERS = {R.id.top_banner, R.id.center_banner, R.id.bottom_banner};

    /** A later launch whose user denies the permissions: the page loads at the default place. */
    private MainActivity openFeed() {
        // commit writes synchronously, so the flag is stored before startMain builds the activity.
        prefs().edit().putBoolean("isFirstLaunch", false).commit();
        MainActivity main = startMain().get();
        denyPermissions(main);
        // The feed loads asynchronously. This wait holds until every banner pager has an adapter
        // and the news list has at least one row, so the tests can read both directly.
        waitFor(() -> {
            for (int id : BANNERS) if (pager(main, id).getAdapter() == null) return false;
            return ((ListView) main.findViewById(R.id.lv_news)).getAdapter().getCount() > 0;
        });
        while (shadowOf(main).getNextStartedActivity() != null) ;  // the permission request
        return main;
    }

    /**
     * Each banner id names a container whose first child is the pager. A different layout fails
     * here with a ClassCastException.
     */
    private static ViewPager pager(Activity a, int bannerId) {
        return (ViewPager) ((ViewGroup) a.findViewById(bannerId)).getChildAt(0);
    }

    /**
     * Matches on the position string, so "6" and "06" would differ. The result keeps the store's
     * list order.
     */
    private static List<JsonObject> banners(String position) {
        return api.getStore().list("banners").stream()
                .filter(b -> b.get("position").getAsString().equals(position)).collect(Collectors.toList());
    }

    @Test
    public void feedShowsTheStandInsBannersAndNews() {
        MainActivity main = openFeed();
        for (int i = 0; i < POSITIONS.length; i++) {
            // Each position's pager needs exactly one page per banner record with that position.
            assertEquals("position " + POSITIONS[i], banners(POSITIONS[i]).size(), pager(main, BANNERS[i]).getAdapter().getCount());
        }
        // The expected news is every store record sorted on the createAt string, newest first by
        // string order, then cut to three titles. The assertion below compares whole lists, so the
        // news list must show exactly these three rows in this order and no more.
        List<String> newest = api.getStore().list("news").stream()
                .sorted(Comparator.comparing((JsonObject n) -> n.get("createAt").getAsString()).reversed())
                .limit(3).map(n -> n.get("title").getAsString()).collect(Collectors.toList());
        ListView news = main.findViewById(R.id.lv_news);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < news.getAdapter().getCount(); i++) {
            // Rows are built with getView(i, null, news) instead of read from laid-out children,
            // so every adapter row is checked whether or not it would be on screen.
            shown.add(((TextView) news.getAdapter().getView(i, null, news).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(newest, shown);
    }

    /** Banner type -> the screen it opens and the extra carrying the target (type 6 opens nothing). */
    private static final Object[][] KINDS = {
            {"1", JumpWebActivity.class, "url"},
            {"2", GoodsDetailActivity.class, "goodsId"},
            {"3", ExperienceCenterDetailActivity.class, "storeId"},
            {"4", CarDetailActivity.class, "vehicleBasicId"},
            {"5", NewsDetailWebActivity.class, "id"},
            {"7", LecturerDetailActivity.class, "id"},
            {"8", StudentDetailActivity.class, "id"},
    };

    @Test
    public void aBannerOfEachKindOpensItsScreen() {
        MainActivity main = openFeed();
        // The three sets are: seen, built from intents actually started; expected, built from the
        // store's banner records; and kinds, the banner types found among those records. Entries
        // in seen and expected are strings of the form "class extra=value", and sets collapse
        // duplicate banners.
        Set<String> seen = new HashSet<>();
        Set<String> expected = new HashSet<>();
        Set<String> kinds = new HashSet<>();
        for (int p = 0; p < POSITIONS.length; p++) {
            for (JsonObject b : banners(POSITIONS[p])) {
                for (Object[] k : KINDS) {
                    if (k[0].equals(b.get("type").getAsString())) {
                        // For example, a type "2" banner whose target is "7" adds
                        // "…GoodsDetailActivity goodsId=7". A type missing from KINDS, such as
                        // "6", adds nothing.
                        expected.add(((Class<?>) k[1]).getName() + " " + k[2] + "=" + b.get("target").getAsString());
                        kinds.add((String) k[0]);
                    }
                }
            }
            // Every page of the banner, tapped; each tap opens at most one screen.
            ViewPager pager = pager(main, BANNERS[p]);
            // Raising the offscreen limit to the page count makes the pager keep every page as a
            // child after the looper idles. Without it, only the pages near the current one exist
            // to be tapped, and the assertion below fails.
            pager.setOffscreenPageLimit(pager.getAdapter().getCount());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pager.getAdapter().getCount(), pager.getChildCount());
            for (int c = 0; c < pager.getChildCount(); c++) {
                pager.getChildAt(c).performClick();
                Intent started = shadowOf(main).getNextStartedActivity();
                // A page whose tap starts nothing is skipped. Otherwise the tap must have started
                // exactly one activity, which the next line checks.
                if (started == null) continue;
                assertNull(shadowOf(main).getNextStartedActivity());
                String cls = started.getComponent().getClassName();
                for (Object[] k : KINDS) {
                    if (((Class<?>) k[1]).getName().equals(cls)) {
                        seen.add(cls + " " + k[2] + "=" + started.getStringExtra((String) k[2]));
                        // A car detail opened from a banner must also carry type "0".
                        if (k[0].equals("4")) assertEquals("0", started.getStringExtra("type"));
                    }
                }
                @SuppressWarnings("unchecked")
                Activity screen = Robolectric.buildActivity((Class<? extends Activity>) classOf(cls), started).setup().get();
                assertFalse(cls, screen.isFinishing());
            }
        }
        // The store's banners must cover all seven kinds in KINDS. Equal sets then mean every
        // banner target was opened with its own id and nothing else was opened.
        assertEquals(7, kinds.size());
        assertEquals(expected, seen);
    }

    /** Header rows: list view, name view, screen, extra with the id, stand-in list, its name field. */
    private static final Object[][] ROWS = {
            {R.id.vp_experience_store, R.id.tv_name, ExperienceCenterDetailActivity.class, "storeId", "stores", "storeName"},
            {R.id.tv_one, R.id.tv_one, MainBrandCarListActivity.class, "id", "brands", "brandName"},
            {R.id.gv_car_type, R.id.tv_car_name, CarDetailActivity.class, "vehicleBasicId", "cars", "name"},
            {R.id.gv_lecturer, R.id.tv_name, LecturerDetailActivity.class, "id", "teachers", "name"},
            {R.id.gv_student, R.id.tv_name, StudentDetailActivity.class, "id", "students", "name"},
            {R.id.lv_accessore, R.id.tv_name, GoodsDetailActivity.class, "goodsId", "goods", "goodsName"},
            {R.id.lv_news, R.id.tv_name, NewsDetailWebActivity.class, "id", "news", "title"},
    };

    @Test
    public void headerRowsOpenTheItemTheyShowAndFinancialOpensItsPage() {
        MainActivity main = openFeed();
        for (Object[] row : ROWS) {
            // The header view may be an AdapterView (its row 0 is built and item-clicked), a
            // ViewPager (its first page is tapped), or a plain view that is tapped itself, as with
            // tv_one.
            View list = main.findViewById((int) row[0]);
            View first;
            if (list instanceof AdapterView) {
                AdapterView<?> av = (AdapterView<?>) list;
                first = av.getAdapter().getView(0, null, av);
                // Position 0 with row id 0 goes to the view's item-click listener, the same way a
                // user's tap would.
                av.performItemClick(first, 0, 0);
            } else {
                first = list instanceof ViewPager ? ((ViewPager) list).getChildAt(0) : list;
                first.performClick();
            }
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[2]).getName(), started.getComponent().getClassName());
            // The started intent's id extra is used to look up the record in the list named by
            // row[4]. contains lets the shown text hold more than the record's name field, such as
            // a prefix or price.
            JsonObject item = api.getStore().find((String) row[4], started.getStringExtra((String) row[3]));
            String shown = ((TextView) first.findViewById((int) row[1])).getText().toString();
            assertTrue(shown, shown.contains(item.get((String) row[5]).getAsString()));
        }
        click(main, R.id.ll_financial);
        Intent financial = shadowOf(main).getNextStartedActivity();
        assertEquals(FinancialActivity.class.getName(), financial.getComponent().getClassName());
        // Only the scheme of the financial URL is checked, not its host or path.
        assertTrue(financial.getStringExtra("url").startsWith("https://"));
        assertFalse(Robolectric.buildActivity(FinancialActivity.class, financial).setup().get().isFinishing());
    }

    @Test
    public void carTabsSwitchTheGridBetweenHotNewAndDemoCars() {
        MainActivity main = openFeed();
        GridView grid = main.findViewById(R.id.gv_car_type);
        List<JsonObject> cars = api.getStore().list("cars");
        String[] flags = {"hot", "new", "exp"};
        int[] tabs = {R.id.tv_hot, R.id.tv_new, R.id.tv_sort};
        // The tabs are walked from last to first (sort, then new, then hot), so each click moves
        // away from the tab shown just before, and hot is checked after switching back to it.
        for (int t = tabs.length - 1; t >= 0; t--) {
            String flag = flags[t];
            click(main, tabs[t]);
            // Expected cells are the first six cars, in store order, whose flag field is "1". The
            // grid must show exactly these, in the same order.
            List<String> expected = cars.stream().filter(c -> "1".equals(c.get(flag).getAsString()))
                    .limit(6).map(c -> c.get("name").getAsString()).collect(Collectors.toList());
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View cell = grid.getAdapter().getView(i, null, grid);
                String name = ((TextView) cell.findViewById(R.id.tv_car_name)).getText().toString();
                String price = ((TextView) cell.findViewById(R.id.tv_price)).getText().toString();
                // The car is found by its displayed name. If the name is not in the store, get()
                // throws, and with duplicate names the first record wins.
                JsonObject car = cars.stream().filter(c -> c.get("name").getAsString().equals(name)).findFirst().get();
                // The price text must be the fixed placeholder string exactly when maxSystemPrice
                // is 9999999999, and some other text otherwise. The message names the cell that
                // broke the rule.
                assertEquals(name + " " + price, car.get("maxSystemPrice").getAsLong() == 9999999999L, price.equals("敬请期待"));
                shown.add(name);
            }
            assertEquals(flag, expected, shown);
        }
    }

    private static Class<?> classOf(String name) {
        // Turns ClassNotFoundException into an AssertionError, so an unknown class name fails the
        // test without a checked exception.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
