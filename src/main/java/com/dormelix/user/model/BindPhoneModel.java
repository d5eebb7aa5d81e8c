package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;

import java.util.Map;

/**
 * getCode and bindPhone send the caller's JSON text (their second argument) as the body, with no
 * extra parameters and no token header: the user is not logged in yet.
 */
public class BindPhoneModel extends BaseModel {
    public void getCode(Context mContext, String requestTag, Callback stringCallback) {
        HttpClient.getInstance().postJson(mContext, Constants.URLConstants.SEND_SMS, requestTag, null, stringCallback);
    }

    public void bindPhone(Context mContext, String requestTag, Callback stringCallback) {
        HttpClient.getInstance().postJson(mContext, Constants.URLConstants.LOGIN_BIND_PHONE, requestTag, null, stringCallback);
    }

    /**
     * Only the captcha request carries caller parameters, and it is sent with getWithHeadTag
     * rather than postJson.
     */
    public void getCaptcha(Context mContext, String requestTag, Map<String, String> params, StringCallback stringCallback) {
        HttpClient.getInstance().getWithHeadTag(mContext, requestTag, Constants.URLConstants.CAPTCHA, params, stringCallback);
    }
}
