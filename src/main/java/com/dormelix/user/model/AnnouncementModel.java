/*
 * Fetches notice lists, single notices and fixed text pages through the shared HttpClient, passing
 * each request's tag and callback through unchanged.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;

import java.util.Map;

public class AnnouncementModel extends BaseModel {

    public void getNoticeList(Context mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.NOTICES, params, callback);
    }

    public void getNoticeById(Context mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.NOTICE_BY_ID, params, callback);
    }

    public void getDetail(Context mContext, String tag, String type, StringCallback callback) {
        // Only the exact string "1" selects the registration agreement; any other type, null
        // included, falls through to the about-us page, and both are posted with no parameters.
        if ("1".equals(type)) {
            HttpClient.getInstance().postWithHead(mContext, Constants.URLConstants.REGISTERAGREEMENT, tag,
                    null, callback);
        } else {
            HttpClient.getInstance().postWithHead(mContext, Constants.URLConstants.ABOUTUS, tag,
                    null, callback);
        }
    }
}
