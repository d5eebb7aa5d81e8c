/*
 * Backs the store, favourite, sharing and activity-list requests by forwarding each call to the
 * HttpClient singleton. The store lists, service stores and activity list go through getWithTag,
 * which takes no tag argument, while store detail, favourites and sharing use getWithHeadTag or
 * postJsonWithHead with the caller's tag.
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

public class CenterModel extends BaseModel {

    public void getExperenceStoreList(Context mContext, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(mContext, Constants.URLConstants.EXPERIENCE_STORE_LIST, params, callback);
    }

    public void getExperenceStoreDetail(Context mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.EXPERIENCE_STORE_DETAIL, params, callback);
    }

    public void getServiceStore(Context mContext, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(mContext, Constants.URLConstants.SERVICE_STORE, params, callback);
    }

    /**
     * Favourite add and cancel here match those in CarDetailModel and HotNewsModel: adding posts
     * JSON text, cancelling sends a GET with a map, and all three classes share the same URL
     * constants.
     */
    public void collect(Context mContext, String tag, String params, StringCallback stringCallback) {
        HttpClient.getInstance().postJsonWithHead(mContext, Constants.URLConstants.ADDCOLLECTION, tag, params, stringCallback);
    }

    public void cancelCollect(Context mContext, String tag, HashMap<String, String> params, StringCallback stringCallback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.CANCELCOLLECTION, params, stringCallback);
    }

    public void getShareParm(Context mContext, String tag, HashMap<String, String> params, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.SHARE, params, callback);
    }

    /**
     * ACTIVITY_LIST, like the store lists, is fetched without a tag argument.
     */
    public void getMovableList(Context mContext, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(mContext, Constants.URLConstants.ACTIVITY_LIST, params, callback);
    }

}
