/*
 * Logs in, opens AnnouncementActivity and follows one notice to AnnouncementDetailActivity,
 * checking its title, date and web content. It then checks that, after the list resumes, only that
 * notice has lost its unread marker.
 */
package com.dormelix.user.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.dormelix.user.AppTestBase;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.AnnouncementActivity;
import com.dormelix.user.ui.activity.AnnouncementDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Read platform notices. */
public class NoticeTest extends AppTestBase {

    @Test
    public void aNoticeOpenedFromTheListShowsItsTextAndIsMarkedRead() {
        logIn("13700000010", "1");
        ActivityController<AnnouncementActivity> screen = Robolectric.buildActivity(AnnouncementActivity.class).setup();
        AnnouncementActivity notices = screen.get();
        RecyclerView list = notices.findViewById(R.id.rv_list);
        // The adapter count is awaited before rows are read, as the list fills in after setup.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // newest first, each unread
        assertEquals(Arrays.asList("隐私政策更新|", "春节服务安排|", "平台上线公告|"), SearchTest.rows(list));
        // view_msg is the unread dot, visible on every row at first.
        for (int i = 0; i < 3; i++) assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.view_msg).getVisibility());

        list.getChildAt(1).performClick();
        Intent open = waitForStarted(notices, AnnouncementDetailActivity.class);
        // The second row carries the id "2" in the intent it starts.
        assertEquals("2", open.getStringExtra("id"));
        AnnouncementDetailActivity detail = Robolectric.buildActivity(AnnouncementDetailActivity.class, open).setup().get();
        // The time field filling in shows the detail's data has arrived.
        waitFor(() -> !text(detail, R.id.tv_time).isEmpty());
        assertEquals("春节服务安排", text(detail, R.id.tv_title));
        assertEquals("2024-02-05", text(detail, R.id.tv_time));
        WebView web = detail.findViewById(R.id.webView);
        // The body is loaded as data with a base URL, so its text is read from the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("春节期间体验店正常营业。"));

        // back on the list, which reloads on resume: only that notice lost its dot
        screen.pause().resume();
        // Waiting on both the row count and the dot keeps the check from passing on rows from
        // before the reload.
        waitFor(() -> SearchTest.rows(list).size() == 3
                && list.getChildAt(1).findViewById(R.id.view_msg).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.view_msg).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.view_msg).getVisibility());
    }
}
