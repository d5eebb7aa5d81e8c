/*
 * Tests the service-store application form, reached through the join link on the login screen.
 * fill overwrites all four text fields on each call, so each refusal case replaces the previous
 * one's input. pickArea confirms the area picker without scrolling, which takes its first entries.
 * One test submits a complete form and checks the success screen and the stored application; the
 * other submits forms each missing or breaking one rule and checks the toast shown.
 */
package com.dormelix.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dormelix.user.AppTestBase;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.JoinActivity;
import com.dormelix.user.ui.activity.LoginActivity;
import com.dormelix.user.ui.activity.SubmitSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Apply to become a service store from the login screen. */
public class JoinTest extends AppTestBase {

    static JoinActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_join);
        // JoinActivity is built from the very intent the login screen started, so it receives
        // whatever extras that screen adds.
        return Robolectric.buildActivity(JoinActivity.class, waitForStarted(login, JoinActivity.class)).setup().get();
    }

    static void fill(JoinActivity j, String store, String name, String phone, String address) {
        ((EditText) j.findViewById(R.id.et_store_name)).setText(store);
        ((EditText) j.findViewById(R.id.et_name)).setText(name);
        ((EditText) j.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) j.findViewById(R.id.et_detail_address)).setText(address);
    }

    /** Opens the area picker and confirms its first entries. */
    static void pickArea(JoinActivity j) {
        click(j, R.id.tv_address);
        // Waits until the newest dialog is showing; this is taken to be the area picker opened by
        // the click.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_commit).performClick();
    }

    @Test
    public void submittedApplicationReachesSuccessPage() {
        JoinActivity j = openFromLogin();
        fill(j, "西湖服务店", "李四", "13920000005", "文三路1号");
        pickArea(j);
        // The address text is the confirmed province, city and district joined with no separator.
        assertEquals("浙江省杭州市西湖区", text(j, R.id.tv_address));
        click(j, R.id.tv_confirm);
        Intent done = waitForStarted(j, SubmitSuccessActivity.class);
        assertEquals("1", done.getStringExtra("type"));
        assertEquals("申请已提交", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, api.getStore().list("joinApplications").size());
        // The stored application keeps the picked district's id.
        assertEquals("330106", api.getStore().list("joinApplications").get(0).get("districtId").getAsString());
    }

    @Test
    public void incompleteFormIsRefused() {
        JoinActivity j = openFromLogin();
        String[][] cases = {
                {"", "李四", "13920000006", "文三路1号", "请输入店铺名称"},
                {"西湖服务店", "", "13920000006", "文三路1号", "请输入联系人姓名"},
                {"西湖服务店", "李四", "", "文三路1号", "请输入联系人电话"},
                {"西湖服务店", "李四", "1392000", "文三路1号", "请输入正确的联系方式"},
                {"西湖服务店", "李四", "13920000006", "文三路1号", "请选择地址"},
        };
        // The cases follow the order of the form's checks. Each one breaks a single rule, with all
        // earlier rules met. No area is picked in any of these cases, so the fifth, whose fields
        // are all valid, reaches the address check.
        for (String[] c : cases) {
            fill(j, c[0], c[1], c[2], c[3]);
            click(j, R.id.tv_confirm);
            waitForToast(c[4]);
        }
        pickArea(j);
        // Once an area is picked, an empty detail address is the only rule left to break.
        fill(j, "西湖服务店", "李四", "13920000006", "");
        click(j, R.id.tv_confirm);
        waitForToast("请输入详细地址");
        // No screen may have started after any refused submission.
        assertNull(shadowOf(j).getNextStartedActivity());
    }
}
