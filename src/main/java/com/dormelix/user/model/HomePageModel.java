/*
 * Issues the home page's requests: the main data and its list, the banner, an app update check, an
 * unread-message check and the CHECKNEICE lookup. Each method makes one call on the HttpClient
 * singleton and keeps no state, leaving the order of calls to the screen.
 */
package com.dormelix.user.model;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class HomePageModel extends BaseModel {

    public void getMain(Context mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.MAIN, params, callback);
    }

    public void getMainList(Context mContext, Map<String, String> params, Callback callback) {
        // MAIN_LIST goes through getWithTag without a tag, unlike MAIN, so the two home requests
        // are issued by different HttpClient methods.
        HttpClient.getInstance().getWithTag(mContext, Constants.URLConstants.MAIN_LIST, params, callback);
    }

    public void getBanner(Context mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.GETBANNER, params, callback);
    }

    public void updateApk(Context mContext, String tag, Map<String, String> params, StringCallback stringCallback) {
        // The update check posts the parameter map through postWithHead, instead of sending it as
        // a GET like the other calls here.
        HttpClient.getInstance().postWithHead(mContext, Constants.URLConstants.CHECK_UPDATE, tag, params, stringCallback);
    }

    public void getMsgIsRead(Context mContext, String tag, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.NOTICEREAD, null, callback);
    }

    public void checkNeice(FragmentActivity mContext, String tag, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.CHECKNEICE, null, callback);
    }
}
