/*
 * Handles sign-up and password reset through SignModel for a RegisterView. It sends a verification
 * code, fetches an image captcha, registers, and resets a forgotten password. Each method forwards
 * its key, and map where given, to the model and parses the JSON reply in an anonymous callback.
 * toRegister and toForgetPassword both call jumpRegister() on success, so one view method serves
 * both flows. createModel() must set sModel before any request.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.SignModel;
import com.dormelix.user.ui.activity.ForgetPasswordActivity;
import com.dormelix.user.ui.activity.RegisterActivity;
import com.dormelix.user.ui.iview.RegisterView;
import com.dormelix.user.utils.JsonData;

import java.util.Map;

import okhttp3.Call;

/**
 * Description:This is RegisterPresenter
 */

public class RegisterPresenter extends BasePresenter<RegisterView> {
    private SignModel sModel;

    @Override
    public void createModel() {
        sModel = new SignModel();
    }
    /**
     * On errorCode "0", changeButton() runs before the server message is shown.
     */
    public void getCode(Context context ,String key){
        sModel.getCode(context, key, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret =jsonData.optString("errorCode");
                if(ret.equals("0")) {
                    getView().changeButton();
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Registration counts as successful only on errorCode "0"; in that case jumpRegister() is
     * called before the toast.
     */
    public void toRegister(RegisterActivity activity,String key){
        sModel.toRegister(activity, key, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret =jsonData.optString("errorCode");
                if(ret.equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    getView().jumpRegister();
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Takes a ForgetPasswordActivity but reports to the same RegisterView, calling jumpRegister()
     * on success just as toRegister does.
     */
    public void toForgetPassword(ForgetPasswordActivity activity, String key){
        sModel.toForgetPassword(activity, key, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret =jsonData.optString("errorCode");
                if(ret.equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    getView().jumpRegister();
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
    public void getCaptcha(Context context,String key, Map<String,String> map){
        sModel.getCaptcha(context, key, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                // Unlike the other callbacks, errorCode is read here with optInt and compared with
                // 0 as a number, not matched against the string "0".
                int code = jsonData.optInt("errorCode");
                if (code == 0) {
                    JsonData data = jsonData.optJson("data");
                    // uuid and base64 are passed to getCaptchaInfo() in that order, without being
                    // decoded or checked here.
                    String uuid = data.optString("uuid");
                    String base64 = data.optString("base64");
                    getView().getCaptchaInfo(uuid,base64);
                }else {
                    // A rejected captcha request shows the message.message text from the reply.
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
}
