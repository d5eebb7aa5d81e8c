/*
 * Sends one key/value change for either the user profile or the service store through MineModel,
 * and reports the server's reply to the INickChangeView. Each public method passes its arguments
 * straight to the model along with an anonymous callback. That callback reads errorCode from the
 * JSON reply and picks the view calls. createModel() must run before either method, because both
 * use mModel.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.activity.NickChangeActivity;
import com.dormelix.user.ui.iview.INickChangeView;
import com.dormelix.user.utils.JsonData;

import okhttp3.Call;

/**
 * Description:This is NickChangePresenter
 */

public class NickChangePresenter extends BasePresenter<INickChangeView> {
    private MineModel mModel;

    @Override
    public void createModel() {
        mModel = new MineModel();
    }

    /**
     * Any errorCode other than the string "0" goes to the else branch. Both branches show the
     * nested message.message text, so a toast is the only view call this method makes on a reply.
     */
    public void changeNick(NickChangeActivity activity, String key,String value){
        mModel.changeUserInfo(activity, key,value, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret =jsonData.optString("errorCode");
                if(ret.equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Differs from changeNick in two ways: it uses the editServiceInfo endpoint, and on errorCode
     * "0" it calls success() before the toast. The view is therefore notified of the saved store
     * name before the server message appears.
     */
    public void changeStoreName(NickChangeActivity activity, String key,String value){
        mModel.editServiceInfo(activity, key,value, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret =jsonData.optString("errorCode");
                if(ret.equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    getView().success();
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }


}
