/*
 * Drives the change-phone screen through three MineModel requests: sending a verification code,
 * submitting the new phone with that code, and fetching an image captcha. Each response is parsed
 * as JSON and checked for errorCode 0. Success calls a specific view method, and failure shows the
 * server's message.message as a toast. Transport errors are ignored in all three.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.activity.ChangePhoneActivity;
import com.dormelix.user.ui.iview.IChangePhoneView;
import com.dormelix.user.utils.JsonData;

import java.util.Map;

import okhttp3.Call;

public class ChangePhonePresenter extends BasePresenter<IChangePhoneView> {

    /**
     * Assigned only in createModel, so that must have run before any request method is called.
     */
    private MineModel mModel;

    @Override
    public void createModel() {
        mModel = new MineModel();
    }


    public void getCode(Context context, String url, String phone) {
        mModel.getCode(context, url, phone, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                if (data.optString("errorCode").equals("0")) {
                    JsonData result = data.optJson("data");
                    // The code the view stores comes from the response field salt.
                    String code = result.optString("salt");
                    getView().setCode(code);
                    // On success the server's message is shown as well, after the view has stored
                    // the code and changed its button.
                    getView().changeButton();
                    getView().showToastMsg(data.optJson("message").optString("message"));
                } else {
                    getView().showToastMsg(data.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    public void changePhone(ChangePhoneActivity context, String phone, String code) {

        // Unlike the other two requests, no URL is passed here; only the phone and the code go to
        // the model.
        mModel.changeAccount(context, phone, code, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                if (data.optString("errorCode").equals("0")) {
                    data.optJson("data");

                    // jump runs before the success toast is requested.
                    getView().jump();
                    getView().showToastMsg(data.optJson("message").optString("message"));
                } else {
                    getView().showToastMsg(data.optJson("message").optString("message"));

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    public void getCaptcha(Context context, String url, Map<String, String> params) {
        mModel.getCaptcha(context, url, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                // errorCode is read as an int here, unlike the two string checks above.
                if (data.optInt("errorCode") == 0) {
                    data = data.optJson("data");
                    String uuid = data.optString("uuid");
                    String img = data.optString("base64");
                    // The captcha uuid and its base64 image text are passed to the view unchanged.
                    getView().getCaptchaInfo(uuid, img);
                } else {
                    getView().showToastMsg(data.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
