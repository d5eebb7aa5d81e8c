package com.dormelix.user.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.MainActivity;
import com.dormelix.user.ui.activity.NavigationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 31: charging piles come from AMap's POI search, whose servers are absent here. */
public class ChargingPileTest extends StoreTestBase {

    @Test
    public void chargingPilesEndAtTheMapsFailedAnswers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitFor(() -> main.findViewById(R.id.ll_charging_pile) != null);
        click(main, R.id.ll_charging_pile);
        Intent i = waitForStarted(main, NavigationActivity.class);
        assertEquals("2", i.getStringExtra("type"));
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, i).setup().get();

        // no fix, so no station is chosen and there is no number to call
        click(nav, R.id.tv_call_phone);
        waitForToast("当前充电站没有电话");

        // a fix, as AMap's callback gives one, starts the search for stations (type 011100) around it
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.21);
        fix.setLongitude(120.21);
        fix.setCityCode("0571");
        nav.onLocationChanged(fix);
        // the search fails: its result code is shown
        waitFor(() -> ShadowToast.getTextOfLatestToast().matches("\\d+"));
        assertNotEquals("1000", ShadowToast.getTextOfLatestToast());
    }
}
