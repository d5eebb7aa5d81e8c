/*
 * Submits a withdrawal request through MineModel.addUserWithdraw and tells the IRedWithdrawView
 * whether it worked. createModel() sets mModel, which applyWithdraw needs. The reply's errorCode
 * string decides between success() and a toast of message.message.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.activity.RedWithdrawActivity;
import com.dormelix.user.ui.iview.IRedWithdrawView;
import com.dormelix.user.utils.JsonData;

import okhttp3.Call;

/**
 * Description:This is RedWithdrawPresenter
 */

public class RedWithdrawPresenter extends BasePresenter<IRedWithdrawView> {
    private MineModel mModel;

    @Override
    public void createModel() {
        mModel = new MineModel();
    }

    /**
     * On errorCode "0", only success() is called and no server message is shown. A failed request
     * passes the exception message to the view through showToastMsg().
     */
    public void applyWithdraw(RedWithdrawActivity activity,String key,String value ) {
        mModel.addUserWithdraw(activity, key, value, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // e.getMessage() can be null when the exception carries no message, and that value
                // is passed to the toast as is.
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret = jsonData.optString("errorCode");
                if (ret.equals("0")) {
                    getView().success();
                } else {
                    // A server-side refusal shows the message.message text from the reply.
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
}
