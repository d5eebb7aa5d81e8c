package com.dormelix.user.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.Marker;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.MainActivity;
import com.dormelix.user.ui.activity.NavigationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Charging stations from their own server (the stand-in) on the map; AMap's POI search, whose servers are absent here. */
public class ChargingPileTest extends StoreTestBase {

    @Test
    public void chargingStationsFromTheirServerAreShownAndTheMapsSearchFails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitFor(() -> main.findViewById(R.id.ll_charging_pile) != null);
        click(main, R.id.ll_charging_pile);
        Intent i = waitForStarted(main, NavigationActivity.class);
        assertEquals("2", i.getStringExtra("type"));
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, i).setup().get();

        // no station chosen yet, so there is no number to call
        click(nav, R.id.tv_call_phone);
        waitForToast("当前充电站没有电话");

        // one marker for each station of the stand-in (as the screen keeps them: the map has no size here)
        List<Marker> markers = ReflectionHelpers.getField(nav, "mList");
        waitFor(() -> markers.size() == 3);
        Marker huanglong = null;
        for (Marker m : markers) {
            if (m.getPosition().latitude == 30.2689 && m.getPosition().longitude == 120.1330) huanglong = m;
        }
        nav.onMarkerClick(huanglong);
        assertEquals("充电站：黄龙体育中心充电站", text(nav, R.id.tv_service_name));
        assertEquals("地址：西湖区黄龙路1号", text(nav, R.id.tv_address));
        click(nav, R.id.tv_call_phone);
        waitForToast("当前充电站没有电话");
        click(nav, R.id.tv_service_nav);
        Dialog maps = ShadowDialog.getLatestDialog();
        maps.findViewById(R.id.llayout_gd).performClick();
        assertEquals("暂未安装高德地图", ShadowToast.getTextOfLatestToast());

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
