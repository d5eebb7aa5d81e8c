/*
 * Serves the news screens: categories, the news list, one article's detail, adding and removing
 * favourites and fetching share data, each as one pass-through call to the HttpClient singleton.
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

public class HotNewsModel extends BaseModel {

    public void getClassifies(Context mContext, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(mContext, Constants.URLConstants.CLASSIFILS, params, callback);
    }

    public void getSystemNews(Context mContext, Map<String, String> params, Callback callback) {
        // Requests the same NEWS URL as CollectModel.getNewsList, also untagged, so a change to
        // that endpoint affects both lists.
        HttpClient.getInstance().getWithTag(mContext, Constants.URLConstants.NEWS, params, callback);
    }

    public void getNewDetail(Context mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.NEW_INFO, params, callback);
    }

    /**
     * collect sends caller-built JSON text, while cancelCollect and getShareParm take a HashMap
     * for a GET; mixing up the two forms would not compile, since the parameter types differ.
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
}
