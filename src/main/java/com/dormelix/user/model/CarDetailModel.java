/*
 * Gathers the requests a vehicle detail screen makes: the detail itself, store choice, discounts,
 * trial and purchase orders, favourites, payment parameters, sharing data, the user's info index
 * and order detail. Every method is a single pass-through to the HttpClient singleton with a fixed
 * URL constant, so the model keeps no state and needs no call order. Requests that carry a body
 * take caller-built JSON text through postJsonWithHead, while lookups take a parameter map through
 * getWithHeadTag.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class CarDetailModel extends BaseModel {

    public void getCarDetail(Context mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.CARDETAILS, params, callback);
    }

    public void submitTryOrder(Context mContext, String tag, String params, Callback callback) {
        HttpClient.getInstance().postJsonWithHead(mContext, Constants.URLConstants.SUBMITTRYORDER, tag, params, callback);
    }

    public void selectStore(Context mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.SELECTSTORE, params, callback);
    }

    public void orderCar(Context mContext, String tag, String params, Callback callback) {
        HttpClient.getInstance().postJsonWithHead(mContext, Constants.URLConstants.ORDERCAR, tag, params, callback);
    }

    public void getDiscountList(Context mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.USERDISCOUNTLIST, params, callback);
    }

    /**
     * Adding a favourite posts JSON text, but cancelCollect removes one with a GET and a parameter
     * map, so the two methods take their parameters in different forms.
     */
    public void collect(Context mContext, String tag, String params, StringCallback stringCallback) {
        HttpClient.getInstance().postJsonWithHead(mContext, Constants.URLConstants.ADDCOLLECTION, tag, params, stringCallback);
    }

    public void cancelCollect(Context mContext, String tag, HashMap<String, String> params, StringCallback stringCallback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.CANCELCOLLECTION, params, stringCallback);
    }

    /**
     * These are the same ALIPAYPARM and WECHATPARM requests as in CarAdvanceOrderModel, so payment
     * can start from this screen without that model.
     */
    public void aliPay(Context mContext, String tag, String params, StringCallback callback) {
        HttpClient.getInstance().postJsonWithHead(mContext, Constants.URLConstants.ALIPAYPARM, tag, params, callback);
    }

    public void weChatPay(Context mContext, String tag, String params, StringCallback callback) {
        HttpClient.getInstance().postJsonWithHead(mContext, Constants.URLConstants.WECHATPARM, tag, params, callback);
    }

    public void getShareParm(Context mContext, String tag, HashMap<String, String> params, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.SHARE, params, callback);
    }

    public void userInfoIndex(Context mContext, String tag, Callback callback) {
        // Sends no parameter map; the URL alone defines the request.
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.USERINFOINDEX, null, callback);
    }

    /**
     * Hits ORDERCARDETAIL like CarAdvanceOrderModel.orderDetail, but takes a StringCallback
     * instead of a Callback.
     */
    public void orderDetail(Context mContext, String tag, HashMap<String, String> params, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.ORDERCARDETAIL, params, callback);
    }
}
