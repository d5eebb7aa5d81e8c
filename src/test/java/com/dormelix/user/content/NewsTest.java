/*
 * Exercises the news screens against the stub API's store: HotNewsActivity's classify tabs with
 * their HotNewsFragment lists, and NewsDetailWebActivity's collect and share buttons, signed in
 * and out. Expected titles and ids are computed from the store's news list, so the assertions
 * follow its data. The paging test wraps System.out to capture the logged systemNews requests for
 * classify 1 and records each page number, tying list actions to the pages asked for. page finds a
 * classify's fragment by its id argument once it has a view, and refresher builds on it.
 */
package com.dormelix.user.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dormelix.stub.api.Req;
import com.dormelix.stub.api.Store;
import com.dormelix.user.AppTestBase;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.HotNewsActivity;
import com.dormelix.user.ui.activity.LoginActivity;
import com.dormelix.user.ui.activity.NewsDetailWebActivity;
import com.dormelix.user.ui.fragment.HotNewsFragment;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Read news; and the paging rule lists rest on, through HotNewsFragment. */
public class NewsTest extends AppTestBase {

    @Test
    public void aClassifyShowsItsNewsAndTheNextPageOnLoadMoreAndAnItemOpensItsDetail() {
        HotNewsActivity news = Robolectric.buildActivity(HotNewsActivity.class).setup().get();
        TabLayout tabs = news.findViewById(R.id.tab_new_layout);
        // Four tabs means the classify list has arrived; only the first two labels are checked,
        // through their custom views.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("全部|", SearchTest.texts(tabs.getTabAt(0).getCustomView()));
        assertEquals("行业动态|", SearchTest.texts(tabs.getTabAt(1).getCustomView()));
        tabs.getTabAt(1).select();

        // the classify's 17 items, newest first, 15 a page
        List<String> titles = titles("1");
        assertEquals(17, titles.size());
        RecyclerView list = SearchTest.recycler(page(news, "1").getView());
        // Before load-more only page one is shown: the 15 newest titles.
        waitFor(() -> SearchTest.rows(list).size() == 15);
        assertShows(SearchTest.rows(list), titles.subList(0, 15));
        // Load-more appends page two, giving one list of 17 in the same newest-first order.
        refresher(news).autoLoadMore();
        waitFor(() -> SearchTest.rows(list).size() == 17);
        assertShows(SearchTest.rows(list), titles);

        // Child 16 is the last row, which came from page two; the detail must receive that item's
        // id, looked up by title.
        list.getChildAt(16).performClick();
        Intent open = waitForStarted(news, NewsDetailWebActivity.class);
        assertEquals(id(titles.get(16)), open.getStringExtra("id"));
    }

    @Test
    public void aListAsksPageOneOnRefreshTheNextOnLoadMoreAndStopsAtTheLastPage() {
        // Synchronized since println may run on whichever thread logs a request while the test
        // thread reads the list.
        List<String> pages = Collections.synchronizedList(new ArrayList<>());
        // The [,}] after the 1 keeps classify 10 or 11 from matching classify 1.
        Pattern request = Pattern.compile("systemNews \\{.*systemNewClassifyId=1[,}].*");
        // The { or space before page makes sure it is a whole key and not the end of a longer one.
        Pattern page = Pattern.compile("[{ ]page=(\\d+)");
        PrintStream out = System.out;
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                Matcher m = page.matcher(line);
                // A line is recorded only when it is a classify 1 request with page_size 15, and
                // then only its page number.
                if (request.matcher(line).find() && line.contains("page_size=15") && m.find()) pages.add(m.group(1));
                super.println(line);
            }
        });
        // The finally restores the real System.out even when an assertion fails, so later tests
        // are not captured.
        try {
            HotNewsActivity news = Robolectric.buildActivity(HotNewsActivity.class).setup().get();
            TabLayout tabs = news.findViewById(R.id.tab_new_layout);
            waitFor(() -> tabs.getTabCount() == 4);
            RecyclerView list = SearchTest.recycler(page(news, "1").getView());
            RefreshLoadMoreLayout refresh = refresher(news);
            waitFor(() -> SearchTest.rows(list).size() == 15);
            refresh.autoLoadMore();
            waitFor(() -> SearchTest.rows(list).size() == 17);
            // the last page was short: load more is off
            refresh.autoLoadMore();
            // Refresh asks for page 1 again and cuts the list back to 15; the recorded pages [1,
            // 2, 1] show that the load-more just before it sent no request.
            refresh.autoRefresh();
            waitFor(() -> SearchTest.rows(list).size() == 15);
            assertEquals("[1, 2, 1]", pages.toString());
            // After a refresh, load-more works again and asks for page 2, not 3.
            refresh.autoLoadMore();
            waitFor(() -> SearchTest.rows(list).size() == 17);
            assertEquals("[1, 2, 1, 2]", pages.toString());
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void theDetailShowsTheItemAndCollectsUncollectsAndShares() {
        // The returned token is the key used to find this user's record in the store for the
        // collection checks.
        String token = logIn("13700000020", "1");
        NewsDetailWebActivity detail = Robolectric.buildActivity(NewsDetailWebActivity.class,
                new Intent().putExtra("id", "5")).setup().get();
        WebView web = detail.findViewById(R.id.wv_content);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The web view loads an address built from the id given in the intent.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/news/5?id=5"));
        Store.User user = api.getStore().users.get(api.getStore().tokens.get(token));

        ImageView collect = detail.findViewById(R.id.base_iv_right_left);
        collect.performClick();
        waitForToast("收藏成功");
        // The store's collection entry for this user and item reads "1" after collecting and "0"
        // after uncollecting.
        assertEquals("1", api.getStore().inCollection(user, "6", "5"));
        // The icon's drawable resource is what the collect state changes, so it is compared by
        // resource id.
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.icon_school_collectiion_selected);
        collect.performClick();
        waitForToast("取消收藏成功");
        assertEquals("0", api.getStore().inCollection(user, "6", "5"));
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.icon_school_collection_default);

        // The share button opens a dialog; clicking img_wechat there only shows a toast in this
        // environment.
        detail.findViewById(R.id.base_iv_right_right).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.img_wechat).performClick();
        // WeChat is absent here
        waitForToast("您还未安装微信");
    }

    @Test
    public void signedOutCollectAndShareGoToLogin() {
        NewsDetailWebActivity detail = Robolectric.buildActivity(NewsDetailWebActivity.class,
                new Intent().putExtra("id", "5")).setup().get();
        detail.findViewById(R.id.base_iv_right_left).performClick();
        waitForStarted(detail, LoginActivity.class);
        // The collect click shows a toast, starts LoginActivity and leaves the store's collections
        // empty.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertTrue(api.getStore().collections.isEmpty());

        detail.findViewById(R.id.base_iv_right_right).performClick();
        waitForStarted(detail, LoginActivity.class);
        // Signed out, sharing also goes straight to login, and no dialog has been shown in this
        // test.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /**
     * Lists a classify's titles in the order the screen should show them: filtered by classifyId
     * and sorted by the createAt string, newest first.
     */
    private static List<String> titles(String classify) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject n : api.getStore().list("news")) if (classify.equals(Req.s(n, "classifyId"))) news.add(n);
        news.sort(Comparator.comparing((JsonObject n) -> Req.s(n, "createAt")).reversed());
        List<String> out = new ArrayList<>();
        for (JsonObject n : news) out.add(Req.s(n, "title"));
        return out;
    }

    private static String id(String title) {
        for (JsonObject n : api.getStore().list("news")) if (title.equals(Req.s(n, "title"))) return Req.s(n, "id");
        // Fails the test with the title as message when no news item has it.
        throw new AssertionError(title);
    }

    /**
     * A row's text is its text views joined with |, so a row matches when its first view is
     * exactly the title; appending the | keeps a title from matching a longer one.
     */
    private static void assertShows(List<String> rows, List<String> titles) {
        assertEquals(titles.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) assertTrue(rows.get(i) + " / " + titles.get(i), rows.get(i).startsWith(titles.get(i) + "|"));
    }

    /** The news page of a classify, once its view exists. */
    private static Fragment page(HotNewsActivity a, String classify) {
        // A one-slot array lets the lambda hand the found fragment out.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Matches on the id argument and requires a view, since a fragment is listed
                // before its view is created.
                if (f instanceof HotNewsFragment && classify.equals(f.getArguments().getString("id")) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static RefreshLoadMoreLayout refresher(HotNewsActivity a) {
        // Always classify 1's base_refresh layout, the only list these tests page through.
        return page(a, "1").getView().findViewById(R.id.base_refresh);
    }
}
