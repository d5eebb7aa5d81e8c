package com.dormelix.user.store;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.dormelix.user.R;
import com.dormelix.user.ui.activity.MainActivity;
import com.dormelix.user.ui.fragment.StoreFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** MainActivity switched to the store tab (tab 1). */
final class StoreTab {

    final ActivityController<MainActivity> controller;
    final MainActivity main;
    final StoreFragment fragment;

    StoreTab() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
        main.findViewById(R.id.rb_store).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        StoreFragment f = null;
        for (Fragment x : main.getSupportFragmentManager().getFragments()) if (x instanceof StoreFragment) f = (StoreFragment) x;
        fragment = f;
    }

    /** A location fix, as AMap's callback delivers it. */
    void locate(double lat, double lng) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fragment.onLocationChanged(fix);
    }

    ListView list() {
        return main.findViewById(R.id.lv_car);
    }

    /** A header of the list: 0 entry images, 1 viewed cars and stores, 2 filter bar. */
    View header(int index) {
        return list().getAdapter().getView(index, null, list());
    }

    String headerText(int index, int id) {
        return ((TextView) header(index).findViewById(id)).getText().toString();
    }

    /** The car rows as shown: "name price". */
    List<String> cars() {
        List<String> out = new ArrayList<>();
        ListView lv = list();
        ListAdapter a = lv.getAdapter();
        int first = lv.getHeaderViewsCount(), end = a.getCount() - lv.getFooterViewsCount();
        for (int i = first; i < end; i++) out.add(rowText(a.getView(i, null, lv)));
        return out;
    }

    static String rowText(View row) {
        return ((TextView) row.findViewById(R.id.tv_car_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_sell_price)).getText();
    }

    /** Taps the car row showing this name. */
    void openCar(String name) {
        ListView lv = list();
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (rowText(row).startsWith(name + " ")) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** A button of the filter bar that stays on top (the list's own copy also scrolls the list). */
    void clickFilter(int id) {
        main.findViewById(R.id.ll_hover).findViewById(id).performClick();
    }

    /** Back from another screen: the tab resumes. */
    void resume() {
        controller.pause().resume();
    }
}
