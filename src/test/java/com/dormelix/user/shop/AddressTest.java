/*
 * Drives the address list screen, opened with the extras the Mine tab uses, through adding,
 * editing and deleting an address, and checks the records the store behind api keeps for the user.
 * Forms and the region picker are dialogs, and each step reads the newest one with
 * ShadowDialog.getLatestDialog, so a helper must run right after the click that opens its dialog.
 * pickRegion reaches the activity's pvCustomOptions picker by reflection to set province, city and
 * district positions. The second test checks that a default box ticked in a form closed with reset
 * does not reach the next form.
 */
package com.dormelix.user.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.AddressActivity;
import com.dormelix.user.utils.ACache;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Shipping addresses, as the Mine tab opens them. */
public class AddressTest extends ShopTestBase {

    @Test
    public void addAnAddressWithTheRegionPickerEditItAndDeleteIt() {
        // Each test logs in with its own phone, so records() sees only this test's rows.
        String phone = "13800000221";
        logIn(phone, "5");
        Intent mine = new Intent().putExtra("type", "1").putExtra("orderPage", "");
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, mine).setup().get();
        RecyclerView rv = a.findViewById(R.id.Recycle_View);

        // The title's right button opens the empty add form, the newest dialog from here on.
        click(a, R.id.tv_title_right);
        Dialog form = ShadowDialog.getLatestDialog();
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_phone, "13911112222");
        type(form, R.id.et_address_detail, "天童南路88号");
        form.findViewById(R.id.tv_confirm).performClick();
        // Confirming without a region only shows a toast; nothing is sent, so the later add makes
        // the user's first record.
        assertEquals("请选择收获地址", ShadowToast.getTextOfLatestToast());
        // Positions 0, 1, 0 give the province, city and district joined in the next assertion.
        pickRegion(a, form, 0, 1, 0);
        assertEquals("浙江省宁波市鄞州区", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        // Confirming the picker also stores the chosen area in ACache under "area", key
        // "area_pcd".
        assertTrue(ACache.get(a, "area").getAsString("area_pcd").contains("鄞州区"));
        form.findViewById(R.id.tv_confirm).performClick();
        waitForToast("添加成功");
        // The list reloads after the add call answers, so the row is awaited rather than read at
        // once.
        waitFor(() -> find(a, "浙江省宁波市鄞州区天童南路88号") != null);
        assertEquals("收件人:张三", text(rv.getChildAt(0), R.id.tv_name));

        // The edit form opens prefilled from the row, as the next assertion checks.
        rv.getChildAt(0).findViewById(R.id.img_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("天童南路88号", ((EditText) edit.findViewById(R.id.et_address_detail)).getText().toString());
        type(edit, R.id.et_address_detail, "中山路1号大院");
        // Positions 1, 0, 1 move the address to another province; the saved districtId below shows
        // the change reached the record.
        pickRegion(a, edit, 1, 0, 1);
        edit.findViewById(R.id.tv_confirm).performClick();
        waitForToast("修改成功");
        waitFor(() -> find(a, "江苏省南京市秦淮区中山路1号大院") != null);
        // Records keep insertion order, so index 0 is the address added above.
        JsonObject saved = records(phone, "addresses").get(0);
        assertEquals("320104", saved.get("districtId").getAsString());
        assertEquals("张三", saved.get("contactName").getAsString());

        rv.getChildAt(0).findViewById(R.id.img_delete).performClick();
        waitForToast("删除成功");
        // The adapter empties only after the delete answer and a reload.
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertTrue(records(phone, "addresses").isEmpty());
    }

    @Test
    public void aDefaultTickedInALeftFormIsNotSentWithTheNextOne() {
        String phone = "13800000222";
        logIn(phone, "5");
        // A default address already exists, so it is record 0 with defaultAddress "1".
        addAddress(phone, "李四", true);
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("type", "1").putExtra("orderPage", "")).setup().get();
        click(a, R.id.tv_title_right);
        Dialog left = ShadowDialog.getLatestDialog();
        // The default box is ticked, then reset closes that form unsent.
        left.findViewById(R.id.ck_set_address).performClick();
        left.findViewById(R.id.tv_reset).performClick();
        // Runs the work the dismissal posted before the next form opens.
        shadowOf(Looper.getMainLooper()).idle();

        click(a, R.id.tv_title_right);
        Dialog form = ShadowDialog.getLatestDialog();
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_phone, "13911112222");
        type(form, R.id.et_address_detail, "天童南路88号");
        pickRegion(a, form, 0, 1, 0);
        form.findViewById(R.id.tv_confirm).performClick();
        waitForToast("添加成功");
        // The existing address stays the default and the new one, record 1, is sent as "0": the
        // earlier tick did not carry over.
        assertEquals("1", records(phone, "addresses").get(0).get("defaultAddress").getAsString());
        assertEquals("0", records(phone, "addresses").get(1).get("defaultAddress").getAsString());
    }

    /** Opens the region picker from the form, chooses the given positions and confirms. */
    private static void pickRegion(AddressActivity a, Dialog form, int p, int c, int d) {
        form.findViewById(R.id.tv_address).performClick();
        waitFor(() -> ReflectionHelpers.getField(a, "pvCustomOptions") != null && ShadowDialog.getLatestDialog() != form);
        OptionsPickerView<?> picker = ReflectionHelpers.getField(a, "pvCustomOptions");
        picker.setSelectOptions(p, c, d);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
