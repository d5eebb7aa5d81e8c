/*
 * Sends one key/value pair through CarDetailModel.submitTryOrder and reports the outcome to the
 * attached ITryDriveView. A transport failure toasts a fixed failure text, errorCode "0" calls
 * success(), and any other code toasts the server message. createModel must run first so that
 * mModel is set.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.CarDetailModel;
import com.dormelix.user.ui.activity.TryDriveActivity;
import com.dormelix.user.ui.iview.ITryDriveView;
import com.dormelix.user.utils.JsonData;

import okhttp3.Call;

/**
 * Sends a test-drive booking (SUBMITTRYORDER) for TryDriveActivity.
 */
public class TryDrivePresenter extends BasePresenter<ITryDriveView> {
    private CarDetailModel mModel;

    @Override
    public void createModel() {
        mModel = new CarDetailModel();
    }

    public void submitTryOrder(TryDriveActivity activity, String key, String value) {
        mModel.submitTryOrder(activity, key, value, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The same fixed text is shown for every transport failure, whatever exception
                // arrived.
                getView().showToastMsg("网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                // A missing errorCode reads as "" and is treated as a failure.
                if ("0".equals(jsonData.optString("errorCode"))) {
                    getView().success();
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
}
