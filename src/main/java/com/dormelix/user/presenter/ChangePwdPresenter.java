/*
 * Submits a new password through MineModel and reports the outcome to the change-password screen.
 * errorCode "0" calls jump and then shows the server's message, any other code shows only that
 * message, and transport errors are ignored.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.activity.ChangePwdActivity;
import com.dormelix.user.ui.iview.IChangePwdView;
import com.dormelix.user.utils.JsonData;

import okhttp3.Call;

public class ChangePwdPresenter extends BasePresenter<IChangePwdView> {
    private MineModel mModel;
    @Override
    public void createModel() {
        // mModel exists only after createModel has run, so changePassword depends on that call
        // happening first.
        mModel = new MineModel();
    }

    public void changePassword(ChangePwdActivity context, String url, String pwd) {
        mModel.changePassword(context, url, pwd, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                if (data.optString("errorCode").equals("0")) {
                    data.optJson("data");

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
}
