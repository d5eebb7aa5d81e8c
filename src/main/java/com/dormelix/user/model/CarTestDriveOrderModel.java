/*
 * Lists, details and cancels test-drive orders, with each method passing its tag, parameter map
 * and callback unchanged to HttpClient.getWithHeadTag.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;
import com.dormelix.user.ui.activity.CarTestDriveOrderActivity;
import com.dormelix.user.ui.activity.CarTestDriveOrderDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class CarTestDriveOrderModel extends BaseModel {

    /**
     * The list and detail methods take their own activity types instead of a general Context,
     * which limits callers to those screens; cancelOrder accepts any Context.
     */
    public void getOrderList(CarTestDriveOrderActivity mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.TRYOREDRLIST, params, callback);
    }

    public void cancelOrder(Context mContext, String tag, HashMap<String, String> params, Callback callback) {
        // Cancelling is a GET that carries the order's parameters in the map, not a posted body.
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.CANCELTRYORDER, params, callback);
    }

    public void orderDetail(CarTestDriveOrderDetailActivity mContext, String tag, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.TRYORDERDETAIL, params, callback);
    }
}
