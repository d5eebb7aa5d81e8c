/*
 * Handles cart, goods-detail, order, collection, share and address requests, each as one
 * HttpClient.getInstance() call with a fixed constant and the caller's token. Map payloads go
 * through postWithHead or getWithHeadTag, and JSON strings through postJsonWithHead. The class
 * holds no state and does no checking of what it forwards.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;
import com.dormelix.user.ui.activity.GoodsDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ShoppingCartModel extends BaseModel {
    /**
     * The list is fetched with postWithHead, not a GET, so params is sent the way postWithHead
     * sends a map.
     */
    public void getList(Context context, String token, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().postWithHead(context, Constants.URLConstants.SHOPPINGCARTLIST, token, params, callback);
    }
    public void addGoods(Context context, String token, String data, Callback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.ADDSHOPPINGCART, token, data, callback);
    }
    /**
     * Deleting also goes through postWithHead with a HashMap, not a JSON string like addGoods.
     */
    public void deleteGoods(Context context, String token, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().postWithHead(context, Constants.URLConstants.DELETESHOPPINGCART, token, params, callback);
    }
    /**
     * GoodsDetail accepts only GoodsDetailActivity, and that activity becomes getWithHeadTag's
     * first argument.
     */
    public void GoodsDetail(GoodsDetailActivity activity, String token, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(activity, token, Constants.URLConstants.GOODSDETAIL, params, callback);
    }
    /**
     * orderCommit and orderCreat both post a caller-built JSON string with the token and differ
     * only in their URL constant.
     */
    public void orderCommit(Context context, String token, String data, Callback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.ORDERCOMMIT, token, data, callback);
    }
    public void orderCreat(Context context, String token, String data, Callback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.CREATORDER, token, data, callback);
    }
    public void collect(Context context, String token, String data, StringCallback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.ADDCOLLECTION, token, data, callback);
    }
    public void cancelCollect(Context context, String token, HashMap<String, String> params, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.CANCELCOLLECTION, params, callback);
    }
    public void getShareParm(Context context, String token, HashMap<String, String> params, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.SHARE, params, callback);
    }
    /**
     * Uses the ADDRESSLIST constant; this class does no filtering of its own, so narrowing the
     * result is up to params or the caller.
     */
    public void getDefaultAddress(Context context, String token, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.ADDRESSLIST, params, callback);
    }
}
