/*
 * Tests the coupon centre and the my-coupons screen against the store's data after logIn: claiming
 * a coupon changes its row, a second claim is refused, and the claimed coupon appears under my
 * coupons with its status tabs filtering it. rowText is shared with other tests for reading
 * RecyclerView rows.
 */
package com.dormelix.user.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dormelix.user.AppTestBase;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.CouponActivity;
import com.dormelix.user.ui.activity.LoginActivity;
import com.dormelix.user.ui.activity.MyCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Claim a coupon in the coupon centre and find it under my coupons. */
public class CouponTest extends AppTestBase {

    /** The text of a row's view, after laying the list out. */
    static String rowText(RecyclerView list, int row, int id) {
        // A fixed measure and layout of 480 by 4000 pixels binds view holders off screen. A row
        // that does not fit in that height has no holder, and the lookup below throws a
        // NullPointerException.
        list.measure(480, 4000);
        list.layout(0, 0, 480, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void claimedCouponIsMineAndCannotBeClaimedTwice() {
        logIn("13920000001", "1");
        CouponActivity centre = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("订车立减券", rowText(list, 0, R.id.tv_name));
        assertEquals("立即领取", rowText(list, 0, R.id.tv_use));

        // The holder is fetched again for each click, because the list may rebind its rows after
        // data reloads.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use).performClick();
        waitForToast("领取成功");
        // Waits until the count is still 2 and row 0's button text has changed, which shows the
        // list was reloaded after the claim.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && "已领取".equals(rowText(list, 0, R.id.tv_use)));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use).performClick();
        waitForToast("您已领取过该优惠券");

        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        RecyclerView mineList = mine.findViewById(R.id.rv_list);
        waitFor(() -> mineList.getAdapter().getItemCount() == 1);
        assertEquals("订车立减券", rowText(mineList, 0, R.id.tv_name));
        assertEquals("未使用", rowText(mineList, 0, R.id.tv_use));
        // the tabs filter by status: nothing used yet, the claimed one is valid
        click(mine, R.id.tv_use);
        // With nothing used yet, the used tab must empty the list; the valid tab must then show
        // the claimed coupon again.
        waitFor(() -> mineList.getAdapter().getItemCount() == 0);
        click(mine, R.id.tv_effective);
        waitFor(() -> mineList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void withoutLoginTheCentreSendsToLogin() {
        // No logIn has run here, so opening the centre must toast and start the login screen.
        CouponActivity centre = Robolectric.buildActivity(CouponActivity.class).setup().get();
        waitForToast("未登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
