/*
 * Two token-bearing posts: updateApk sends a HashMap through postWithHead to CHECK_UPDATE, and
 * downLoadApk sends a JSON string through postJsonWithHead to DOWNLOAD_APK.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;

import java.util.HashMap;

public class SystemModel extends BaseModel {
    public void updateApk(Context context, String token, HashMap<String, String> params, StringCallback callback) {
        HttpClient.getInstance().postWithHead(context, Constants.URLConstants.CHECK_UPDATE, token, params, callback);
    }
    public void downLoadApk(Context context, String token, String data, StringCallback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.DOWNLOAD_APK, token, data, callback);
    }
}
