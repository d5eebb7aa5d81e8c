/*
 * Asks SystemModel for the latest app version and sends the reply to the attached view. When
 * errorCode is "0", the fields of the data object go to success; otherwise the server's message is
 * toasted. createModel must run before checkVerson, because only createModel assigns model.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.SystemModel;
import com.dormelix.user.ui.iview.ISystemSettingView;
import com.dormelix.user.utils.JsonData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Manual update check of the settings screen; reads CHECK_UPDATE as HomePagePresenter.checkVerson does.
 */
public class SystemSettingPresenter extends BasePresenter<ISystemSettingView> {
    private SystemModel model;

    @Override
    public void createModel() {
        model = new SystemModel();
    }

    /**
     * The model gets a new HashMap copied from map, so later changes to the caller's map do not
     * alter these request parameters.
     */
    public void checkVerson(Context mContext, String token, Map<String, String> map) {
        model.updateApk(mContext, token, new HashMap<>(map), new StringCallback() {
            // A failed request is dropped: no toast and no view call follow.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                // errorCode is compared as text; a missing code reads as "", so it takes the else
                // branch.
                if ("0".equals(data.optString("errorCode"))) {
                    JsonData jsonData = data.optJson("data");
                    // Asked by the user, so the last argument is true: "already up to date" is shown.
                    getView().success(jsonData.optString("force"), jsonData.optString("path"),
                            jsonData.optString("version"), jsonData.optString("updateTitle"),
                            jsonData.optString("updateContent"), true);
                } else {
                    // The toast text is the "message" member nested inside the reply's "message"
                    // object.
                    getView().showToastMsg(data.optJson("message").optString("message"));
                }
            }
        });
    }
}
