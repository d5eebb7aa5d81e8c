/*
 * Checks the academy tab of the main screen, the paged lecturer list, and the lecturer and student
 * details against the records in `api`'s store. Rows are read with `SearchTest.rows` and `texts`,
 * which give each row's texts joined with "|", so a row's first field is its name. The collection
 * test runs the same steps on a lecturer and a student detail, checking the store, the icon and
 * the share dialog's WeChat step.
 */
package com.dormelix.user.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dormelix.user.content.SearchTest.rows;
import static com.dormelix.user.content.SearchTest.texts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dormelix.stub.api.Req;
import com.dormelix.stub.api.Store;
import com.dormelix.user.AppTestBase;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.LecturerActivity;
import com.dormelix.user.ui.activity.LecturerDetailActivity;
import com.dormelix.user.ui.activity.MainActivity;
import com.dormelix.user.ui.activity.StudentDetailActivity;
import com.dormelix.user.ui.fragment.SchoolFragment;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The academy tab, the lecturer list and the lecturer/student details. */
public class SchoolTest extends AppTestBase {

    @Test
    public void theAcademyTabShowsTheBannerAndTheRecommendedLecturersAndStudents() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_school);
        // A one-slot array lets the lambda store the fragment it finds for use after the wait.
        Fragment[] school = new Fragment[1];
        waitFor(() -> (school[0] = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)) instanceof SchoolFragment);
        View tab = school[0].getView();
        AdapterView<?> lecturers = tab.findViewById(R.id.lv_lecturer);
        AdapterView<?> students = tab.findViewById(R.id.gv_student);
        // The banner's first child is taken as its pager, whose adapter counts the pages.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        // The tab is loaded once it shows 6 lecturers, 8 students and 2 banner pages.
        waitFor(() -> lecturers.getCount() == 6 && students.getCount() == 8
                && banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // Both lists show the store's first entries, in the store's order.
        assertEquals(names("teachers", 6), shown(lecturers));
        assertEquals(names("students", 8), shown(students));

        // The third lecturer row opens the detail with id "3".
        lecturers.performItemClick(null, 2, 2);
        Intent open = waitForStarted(main, LecturerDetailActivity.class);
        assertEquals("3", open.getStringExtra("id"));
    }

    @Test
    public void theLecturerListPagesOnLoadMoreAndARowOpensThatLecturersDetail() {
        // Adds ten copies of the first ten lecturers with ids 100 to 109 and names ending 0 to 9,
        // so the list needs more than one page.
        JsonArray teachers = api.getStore().data.getAsJsonArray("teachers");
        for (int i = 0; i < 10; i++) {
            JsonObject t = teachers.get(i).getAsJsonObject().deepCopy();
            t.addProperty("id", "" + (100 + i));
            t.addProperty("name", "讲师" + i);
            teachers.add(t);
        }
        LecturerActivity screen = Robolectric.buildActivity(LecturerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The first page shows 15 rows; loading more brings it to 17, the last row being the copy
        // with id 109.
        waitFor(() -> rows(list).size() == 15);
        ((RefreshLoadMoreLayout) screen.findViewById(R.id.v_refresh)).autoLoadMore();
        waitFor(() -> rows(list).size() == 17);
        assertTrue(rows(list).get(16).startsWith("讲师9|"));

        // The row view at position 16 is clicked, since the row strings cannot be clicked.
        list.getChildAt(16).performClick();
        Intent open = waitForStarted(screen, LecturerDetailActivity.class);
        assertEquals("109", open.getStringExtra("id"));
        LecturerDetailActivity detail = Robolectric.buildActivity(LecturerDetailActivity.class, open).setup().get();
        waitFor(() -> !text(detail, R.id.tv_name).isEmpty());
        assertEquals("讲师9", text(detail, R.id.tv_name));
        JsonObject t = api.getStore().find("teachers", "109");
        // The detail shows the stored title, and the stored content is loaded into the web view as
        // data with a base URL.
        assertEquals(Req.s(t, "professionalTitle"), text(detail, R.id.tv_level));
        WebView web = detail.findViewById(R.id.webView);
        assertEquals(Req.s(t, "content"), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void collectOnALecturerOrStudentDetailChangesTheCollectionsAndTheIcon() {
        String token = logIn("13700000024", "1");
        // The token maps to a user key, which finds the user whose collections are checked.
        Store.User user = api.getStore().users.get(api.getStore().tokens.get(token));
        Activity[] details = {
                Robolectric.buildActivity(LecturerDetailActivity.class, new Intent().putExtra("id", "2")).setup().get(),
                Robolectric.buildActivity(StudentDetailActivity.class, new Intent().putExtra("id", "4")).setup().get()};
        // Each pair goes to `inCollection` with the user; its second value is the id that detail
        // was opened with.
        String[][] marks = {{"4", "2"}, {"5", "4"}};
        for (int i = 0; i < 2; i++) {
            Activity detail = details[i];
            ImageView collect = detail.findViewById(R.id.base_iv_right_left);
            waitFor(() -> !text(detail, R.id.tv_name).isEmpty());
            // Each click toggles: the first adds to the collection ("1") and sets the selected
            // icon, the second removes it ("0") and restores the default icon.
            collect.performClick();
            waitForToast("收藏成功");
            assertEquals("1", api.getStore().inCollection(user, marks[i][0], marks[i][1]));
            waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.icon_school_collectiion_selected);
            collect.performClick();
            waitForToast("取消收藏成功");
            assertEquals("0", api.getStore().inCollection(user, marks[i][0], marks[i][1]));
            waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.icon_school_collection_default);

            // sharing reaches the WeChat step, absent here
            ShadowToast.reset();
            // Sharing opens a dialog whose WeChat choice ends in a toast saying WeChat is not
            // installed, since WeChat is absent.
            detail.findViewById(R.id.base_iv_right_right).performClick();
            Dialog share = ShadowDialog.getLatestDialog();
            share.findViewById(R.id.img_wechat).performClick();
            waitForToast("您还未安装微信");
        }
    }

    /**
     * Names of the first n entries of a store list; `subList` throws if the list holds fewer than
     * n.
     */
    private static List<String> names(String list, int n) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : api.getStore().list(list).subList(0, n)) out.add(Req.s(o, "name"));
        return out;
    }

    /**
     * Builds each row from the adapter rather than reading laid-out children, so every row counts,
     * whether or not it is on screen.
     */
    private static List<String> shown(AdapterView<?> view) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) {
            View row = view.getAdapter().getView(i, null, view);
            // Keeps the text before the first "|", which is the row's name.
            out.add(texts(row).split("\\|")[0]);
        }
        return out;
    }
}
