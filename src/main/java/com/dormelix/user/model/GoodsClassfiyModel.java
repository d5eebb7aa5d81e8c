/*
 * Fetches all goods classifications and the recommendations list, each by one untagged getWithTag
 * call on the HttpClient singleton that passes the caller's parameter map and callback straight
 * through, so results arrive only through that callback.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;

import java.util.Map;

public class GoodsClassfiyModel extends BaseModel {

    public void getAllClassfiy(Context mContext, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(mContext, Constants.URLConstants.ALL_CLASSIFY, params, callback);
    }

    public void getRecommed(Context mContext, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(mContext, Constants.URLConstants.ALL_RECOMMEND, params, callback);
    }
}
