/*
 * Handles the code, register, login, password, area, join and WeChat binding requests. Most post a
 * caller-built JSON string with postJson and null as the fourth argument, and none of those pass a
 * token. The class holds no state.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;
import com.dormelix.user.ui.activity.ForgetPasswordActivity;
import com.dormelix.user.ui.activity.LoginActivity;

import java.util.Map;

public class SignModel extends BaseModel {
    public void getCode(Context context, String data, Callback callback) {
        // Uses the same SEND_SMS constant as MineModel.getCode but sends no token.
        HttpClient.getInstance().postJson(context, Constants.URLConstants.SEND_SMS, data, null, callback);
    }
    public void toRegister(Context context, String data, StringCallback callback) {
        HttpClient.getInstance().postJson(context, Constants.URLConstants.REGISTER, data, null, callback);
    }
    /**
     * toLogin and toForgetPassword accept only their own activity types, which are passed as
     * postJson's first argument.
     */
    public void toLogin(LoginActivity activity, String data, StringCallback callback) {
        HttpClient.getInstance().postJson(activity, Constants.URLConstants.LOGIN, data, null, callback);
    }
    public void toForgetPassword(ForgetPasswordActivity activity, String data, StringCallback callback) {
        HttpClient.getInstance().postJson(activity, Constants.URLConstants.FIND_PASSWORD, data, null, callback);
    }
    /**
     * The data string fills getWithHeadTag's token slot, and the parameter map is null.
     */
    public void getAreaList(Context context, String data, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(context, data, Constants.URLConstants.AREALIST, null, callback);
    }
    public void join(Context context, String data, StringCallback callback) {
        HttpClient.getInstance().postJson(context, Constants.URLConstants.JOIN, data, null, callback);
    }
    /**
     * Sends data in postJsonWithHead's token slot and data1 as its body, using the JOIN constant,
     * as join does.
     */
    public void bindingWechat(Context context, String data, String data1, StringCallback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.JOIN, data, data1, callback);
    }
    /**
     * Same constant, helper and argument order as MineModel.getCaptcha.
     */
    public void getCaptcha(Context context, String token, Map<String, String> params, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.CAPTCHA, params, callback);
    }
}
