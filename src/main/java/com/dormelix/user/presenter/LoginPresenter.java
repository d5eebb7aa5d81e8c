/*
 * Sends the login form through SignModel and turns the reply into view calls. On errorCode "0" it
 * passes subjectId, subjectRole and token to saveUser and then shows a success toast; other codes
 * show the server's message.message. A network error shows a fixed login-failed toast. createModel
 * must set sModel before toLogin runs.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.SignModel;
import com.dormelix.user.ui.activity.LoginActivity;
import com.dormelix.user.ui.iview.LoginView;
import com.dormelix.user.utils.JsonData;

import okhttp3.Call;

public class LoginPresenter extends BasePresenter<LoginView> {

    private SignModel sModel;

    @Override
    public void createModel() {
        sModel = new SignModel();
    }

    /**
     * data is one pre-built string, handed to the model unchanged.
     */
    public void toLogin(LoginActivity context, String data) {
        sModel.toLogin(context, data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                getView().showToastMsg("网络异常，登录失败");
            }

            @Override
            public void onResponse(String ret, int i) {
                JsonData jsonData = JsonData.create(ret);//接口返回的json数据
                String errorCode = jsonData.optString("errorCode");
                if (errorCode.equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    String subjectId = data.optString("subjectId");
                    String subjectRole = data.optString("subjectRole");
                    String token = data.optString("token");
                    // The three values reach saveUser in the order subject id, role, token, before
                    // the success toast is shown.
                    getView().saveUser(subjectId, subjectRole, token);
                    getView().showToastMsg("登录成功");
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
}
