/*
 * Wraps the address endpoints as one-call methods that each hand the request straight to the
 * shared HttpClient instance with a URL from Constants.URLConstants, so results arrive only
 * through the caller's callback. The list, area list and delete calls go through getWithHeadTag
 * with a parameter map, while the create and edit calls pass caller-built JSON text to
 * postJsonWithHead.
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

public class AddressModel extends BaseModel {

    public void AddressList(Context mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.ADDRESSLIST, params, callback);
    }

    public void newAddrss(Context mContext, String tag, String params, Callback callback) {
        // postJsonWithHead takes the URL before the tag, the reverse of getWithHeadTag's order;
        // since both are Strings, swapping them would still compile but send the tag as the URL.
        HttpClient.getInstance().postJsonWithHead(mContext, Constants.URLConstants.NEWADDRESS, tag
                , params, callback);
    }

    public void editAddress(Context mContext, String tag, String params, Callback callback) {
        HttpClient.getInstance().postJsonWithHead(mContext, Constants.URLConstants.EDITADDRESS, tag
                , params, callback);
    }

    public void getAreaList(Context mContext, String tag, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.AREALIST, null, callback);
    }

    public void deleteAddress(Context mContext, String tag, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.DELETEADDRESS, params, callback);
    }
}
