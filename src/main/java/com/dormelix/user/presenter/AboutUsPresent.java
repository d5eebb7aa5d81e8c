/*
 * Fetches one notice's detail through AnnouncementModel. On an errorCode of 0 it hands the view
 * the contentValueAddPath string from the data object; any other code shows the server's
 * message.message text as a toast. createModel must run before getDetail, because getDetail calls
 * through the model field it sets. goBack forwards to the view only while one is attached.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.AnnouncementModel;
import com.dormelix.user.ui.iview.IAboutUsView;
import com.dormelix.user.utils.JsonData;

import okhttp3.Call;

public class AboutUsPresent extends BasePresenter<IAboutUsView> {
    private AnnouncementModel model;

    @Override
    public void createModel() {
        model = new AnnouncementModel();
    }

    public void getDetail(Context context, String url, String noticeId) {
        model.getDetail(context, url, noticeId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                if (json.optInt("errorCode") == 0) {

                    JsonData dataObj = json.optJson("data");
                    String contentPath = dataObj.optString("contentValueAddPath");
                    // A null or empty path skips the view call, so the screen gets no callback in
                    // that case. getView() is checked because this callback runs later, when no
                    // view may be attached.
                    if (getView() != null && contentPath != null && contentPath.length() > 0) {
                        getView().showDetail(contentPath);
                    }
                } else {
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    if (getView() != null) {
                        getView().showToastMsg(msg);
                    }
                }
            }
        });

    }

    public void goBack() {
        if(isViewAttached()){
            getView().goBack();
        }
    }
}
