/*
 * One request without a token: the caller's map goes to getWithTag with the SEARCH_NUM constant,
 * and any result must come back through the callback.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;

import java.util.Map;

public class SearchResultModel extends BaseModel {
    public void getSearchNum(Context context, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(context, Constants.URLConstants.SEARCH_NUM, params, callback);
    }
}
