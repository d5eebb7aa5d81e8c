/*
 * Covers SearchActivity and SearchResultActivity against the stub store. TABS gives, for each
 * result tab, the views to click, the fragment, the store list and fields to match, the detail
 * screen and the intent key holding the id. The keyword test computes each tab's expected matches
 * with matches and compares counts, shown names and the first row's detail. Other tests cover the
 * search history kept across a resume and the hot searches' targets and click counts. recycler,
 * rows and texts are shared helpers that NewsTest and NoticeTest also call to read a list's rows
 * as text.
 */
package com.dormelix.user.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelix.stub.api.Req;
import com.dormelix.user.AppTestBase;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.ExperienceCenterDetailActivity;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.dormelix.user.ui.activity.LecturerDetailActivity;
import com.dormelix.user.ui.activity.NewsDetailWebActivity;
import com.dormelix.user.ui.activity.RecommendActivity;
import com.dormelix.user.ui.activity.SearchActivity;
import com.dormelix.user.ui.activity.SearchResultActivity;
import com.dormelix.user.ui.activity.StudentDetailActivity;
import com.dormelix.user.ui.fragment.AccessoriesSearchFragment;
import com.dormelix.user.ui.fragment.CarSearchFragment;
import com.dormelix.user.ui.fragment.ExperienceCenterSearchFragment;
import com.dormelix.user.ui.fragment.LecturerSearchFragment;
import com.dormelix.user.ui.fragment.NewsSearchFragment;
import com.dormelix.user.ui.fragment.StudentSearchFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Search everything. */
public class SearchTest extends AppTestBase {

    /** A tab: its click view, label, fragment, stand-in list, fields the keyword is matched on (first = shown name), detail, id key. */
    private static final Object[][] TABS = {
            {R.id.ll_experience_center, R.id.tv_experience_center, ExperienceCenterSearchFragment.class, "stores",
                    new String[]{"storeName", "address"}, ExperienceCenterDetailActivity.class, "storeId"},
            {R.id.ll_accessories, R.id.tv_accessories, AccessoriesSearchFragment.class, "goods",
                    new String[]{"goodsName", "goodsNo"}, GoodsDetailActivity.class, "goodsId"},
            {R.id.ll_car, R.id.tv_car, CarSearchFragment.class, "cars", new String[]{"name"}, CarDetailActivity.class, "vehicleBasicId"},
            {R.id.ll_lecturer, R.id.tv_lecturer, LecturerSearchFragment.class, "teachers", new String[]{"name"}, LecturerDetailActivity.class, "id"},
            {R.id.ll_student, R.id.tv_student, StudentSearchFragment.class, "students", new String[]{"name"}, StudentDetailActivity.class, "id"},
            {R.id.ll_news, R.id.tv_news, NewsSearchFragment.class, "news", new String[]{"title"}, NewsDetailWebActivity.class, "id"},
    };

    @Test
    public void keywordSearchFillsEachTabWithOnlyTheMatchesAndEachRowOpensItsDetail() {
        // together these keywords hit every tab, each leaving some of its items out
        for (String keyword : new String[]{"三", "来", "充", "周"}) {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            ((TextView) search.findViewById(R.id.et_search)).setText(" " + keyword + " ");
            // The keyword is typed with spaces around it, and the intent must carry it trimmed.
            click(search, R.id.tv_search);
            Intent open = waitForStarted(search, SearchResultActivity.class);
            assertEquals(keyword, open.getStringExtra("search"));

            SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
            for (Object[] tab : TABS) {
                String[] fields = (String[]) tab[4];
                List<JsonObject> expected = matches((String) tab[3], fields, keyword);
                // The tab label ends with the match count in parentheses, for example (2) for two
                // hits, which also shows the counts have loaded.
                waitFor(() -> text(result, (Integer) tab[1]).endsWith("(" + expected.size() + ")"));
                click(result, (Integer) tab[0]);
                // The rows are read once and reused for every check below, including which item is
                // shown first.
                List<String> rows = rows(list(result, (Class<?>) tab[2]));
                assertEquals(tab[3] + " for " + keyword + ": " + rows, expected.size(), rows.size());
                for (JsonObject item : expected) {
                    // Each expected item's shown name, its first field, must appear in some row,
                    // in any order.
                    assertTrue(tab[3] + " lacks " + item, rows.stream().anyMatch(r -> r.contains(Req.s(item, fields[0]))));
                }
                // A tab with no matches has no row to open.
                if (expected.isEmpty()) continue;
                list(result, (Class<?>) tab[2]).getChildAt(0).performClick();
                Intent detail = waitForStarted(result, (Class<?>) tab[5]);
                // The item shown first is found by its name, because row order need not follow the
                // store. Its id must reach the detail under the tab's key, for example goodsId for
                // goods.
                JsonObject first = expected.stream().filter(i -> rows.get(0).contains(Req.s(i, fields[0]))).findFirst().get();
                assertEquals(Req.s(first, "id"), detail.getStringExtra((String) tab[6]));
            }
        }
    }

    @Test
    public void historyKeepsEachKeywordOnceRefusesAnEmptyOneAndReopensItsResults() {
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = screen.get();
        // With no keyword kept yet, the history block is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        // A blank keyword and a repeat check both rules: the kept history should be the first
        // keyword once and the last one, in first-use order.
        for (String keyword : new String[]{"汉EV", "   ", "汉EV", "脚垫"}) {
            ((TextView) search.findViewById(R.id.et_search)).setText(keyword);
            click(search, R.id.tv_search);
            // an empty keyword still opens the results, but is not kept
            assertEquals(keyword.trim(), waitForStarted(search, SearchResultActivity.class).getStringExtra("search"));
        }
        // The history is read only after a pause and resume have brought the screen back.
        screen.pause().resume();
        ViewGroup history = search.findViewById(R.id.fl_history);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        assertEquals("汉EV|脚垫|", texts(history));
        // The second chip holds the second kept keyword.
        history.getChildAt(1).performClick();
        assertEquals("脚垫", waitForStarted(search, SearchResultActivity.class).getStringExtra("search"));
    }

    @Test
    public void aHotSearchOpensItsTargetByTypeAndCountsTheClick() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup hot = search.findViewById(R.id.fl_hot);
        // Four hot searches in the store give four chips.
        waitFor(() -> hot.getChildCount() == 4);
        // by type: 1 goods of a classify, 2 goods, 3 car, 4 experience center
        Object[][] opens = {{RecommendActivity.class, "id", "111", "4"}, {GoodsDetailActivity.class, "goodsId", "4", null},
                {CarDetailActivity.class, "vehicleBasicId", "1", "0"}, {ExperienceCenterDetailActivity.class, "storeId", "1", null}};
        // Each row of opens gives the screen, the extra key, its expected value and the expected
        // type extra; null means the intent has no type extra.
        for (int i = 0; i < 4; i++) {
            hot.getChildAt(i).performClick();
            Intent open = waitForStarted(search, (Class<?>) opens[i][0]);
            assertEquals(opens[i][2], open.getStringExtra((String) opens[i][1]));
            assertEquals(opens[i][3], open.getStringExtra("type"));
        }
        // The loop clicked each hot search once, so every stored clickNum must be 1.
        for (JsonObject h : api.getStore().list("hotSearches")) assertEquals(1, h.get("clickNum").getAsInt());
    }

    /**
     * An item matches when any listed field contains the keyword; the break adds it once even when
     * several fields match.
     */
    private static List<JsonObject> matches(String list, String[] fields, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : api.getStore().list(list)) {
            for (String f : fields) {
                if (Req.s(o, f).contains(keyword)) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    private static RecyclerView list(SearchResultActivity a, Class<?> fragment) {
        // First waits until a fragment of the tab's class exists with a view, then takes the first
        // such fragment.
        waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> fragment.isInstance(f) && f.getView() != null));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!fragment.isInstance(f)) continue;
            // the list shows once its answer arrived
            waitFor(() -> f.getView().findViewById(R.id.base_fl_data).getVisibility() == View.VISIBLE);
            return recycler(f.getView());
        }
        throw new AssertionError();
    }

    /**
     * Depth-first search for the first RecyclerView under v, v itself included; null when there is
     * none.
     */
    static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** The texts of each row, laid out all at once. */
    public static List<String> rows(RecyclerView list) {
        waitFor(() -> true);
        // Measures 480 wide and 100000 tall so every row is laid out as a child at once, not just
        // those a screen would fit; getChildAt can then reach any row by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)));
        return out;
    }

    /**
     * Joins every TextView's text under v in depth-first order, each followed by |; a row holding
     * a title and a date gives "title|date|", and a view with no text views gives an empty string.
     */
    public static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}
