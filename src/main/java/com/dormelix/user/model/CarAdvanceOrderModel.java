/*
 * Issues the requests behind the vehicle order screens: listing and detailing orders, cancelling
 * or refunding, requesting Alipay or WeChat payment parameters and posting an evaluation. Each
 * method forwards to the HttpClient singleton and returns nothing, so outcomes reach the caller
 * only through the callback. The GET calls take a parameter map, while the payment and evaluation
 * calls take JSON text the caller has already built.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;
import com.dormelix.user.ui.activity.CarAdvanceOrderActivity;

import java.util.HashMap;
import java.util.Map;

public class CarAdvanceOrderModel extends BaseModel {
    /**
     * Takes CarAdvanceOrderActivity rather than Context, so only that screen or a subclass of it
     * can call this method.
     */
    public void getOrderList(CarAdvanceOrderActivity mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.ORDERCARLIST, params, callback);
    }

    public void orderDetail(Context mContext, String tag, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.ORDERCARDETAIL, params, callback);
    }

    public void cancelOrder(Context mContext, String tag, HashMap<String, String> params, String type, StringCallback stringCallback) {
        // A type of "1" cancels through CANCELORDERCAR; any other value, null included, goes to
        // REFUNDORDER with the same parameters.
        if ("1".equals(type)) {
            HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.CANCELORDERCAR, params, stringCallback);
        } else {
            HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.REFUNDORDER, params, stringCallback);
        }
    }

    public void aliPay(Context mContext, String tag, String params, StringCallback callback) {
        HttpClient.getInstance().postJsonWithHead(mContext, Constants.URLConstants.ALIPAYPARM, tag, params, callback);
    }

    public void weChatPay(Context mContext, String tag, String params, StringCallback callback) {
        HttpClient.getInstance().postJsonWithHead(mContext, Constants.URLConstants.WECHATPARM, tag, params, callback);
    }

    public void evaluate(Context mContext, String tag, String params, StringCallback callback) {
        HttpClient.getInstance().postJsonWithHead(mContext, Constants.URLConstants.EVALUATE, tag, params, callback);
    }
}
