/*
 * Runs the phone-binding flow against BindPhoneModel: requesting a code for a phone number,
 * fetching a captcha, and binding the phone to get a token. Each success branch hands its data to
 * a view method, and each failure branch toasts the server's message.message text. On network
 * errors getCode and bindPhone also toast the exception message, while getCaptcha does nothing.
 * createModel must run first, since every method calls through mModel.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.BindPhoneModel;
import com.dormelix.user.ui.iview.IBindPhoneView;
import com.dormelix.user.utils.JsonData;

import java.util.Map;

import okhttp3.Call;

public class BindPhonePresenter extends BasePresenter<IBindPhoneView> {
    private BindPhoneModel mModel;

    @Override
    public void createModel() {
        mModel = new BindPhoneModel();
    }

    public void getCode(Context context, String phone) {
        mModel.getCode(context, phone, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                String code = json.optString("errorCode");
                if (code.equals("0")) {
                    // changeButton runs only when errorCode is "0", and before the success message
                    // is toasted.
                    getView().changeButton();
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                } else {
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                }
            }
        });
    }

    public void bindPhone(Context context, String jsonString) {
        mModel.bindPhone(context, jsonString, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                String errorCode = json.optString("errorCode");
                if ("0".equals(errorCode)) {
                    JsonData data = json.optJson("data");
                    // subjectId becomes the user name and subjectRole the user type. saveUser
                    // takes them in the order name, type, token.
                    String token = data.optString("token");
                    String userType = data.optString("subjectRole");
                    String userName = data.optString("subjectId");
                    getView().saveUser(userName, userType, token);
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    // Both branches toast the server message; only the success branch saves the
                    // user first.
                    getView().showToastMsg(msg);
                } else {
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                }

            }
        });
    }

    /**
     * url and params are passed unchanged to the model. errorCode is read as an int here, unlike
     * the string checks in the two methods above.
     */
    public void getCaptcha(Context context, String url, Map<String, String> params) {

        mModel.getCaptcha(context,url,params,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                int code = json.optInt("errorCode");
                if (code==0) {
                    JsonData data = json.optJson("data");
                    String uuid = data.optString("uuid");
                    String base64 = data.optString("base64");
                    // The uuid and base64 strings are passed on as received; nothing in this
                    // presenter decodes them.
                    getView().getCaptchaInfo(uuid,base64);

                } else {
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                }
            }
        });

    }
}
