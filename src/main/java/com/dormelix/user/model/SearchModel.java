/*
 * Two requests without a token, each passing the caller's map to getWithTag with its own constant,
 * HOT_SEARCH_LIST or CLICK_HOT_SEARCH.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;

import java.util.Map;

public class SearchModel extends BaseModel {

    public void getSearchList(Context context, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(context, Constants.URLConstants.HOT_SEARCH_LIST, params, callback);
    }

    /**
     * A GET through getWithTag, with params passed as given.
     */
    public void addNumber(Context context, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(context, Constants.URLConstants.CLICK_HOT_SEARCH, params, callback);
    }
}
