/*
 * Loads one notice by its request parameters and gives the view the content path together with the
 * creation time cut to its first ten characters. A non-zero errorCode shows the server message
 * instead. createModel must run before getNoticeById. goBack forwards only while a view is
 * attached.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.AnnouncementModel;
import com.dormelix.user.ui.iview.IAnnouncementDetailView;
import com.dormelix.user.utils.JsonData;

import java.util.Map;

import okhttp3.Call;

public class AnnouncementDetailPresenter extends BasePresenter<IAnnouncementDetailView>{
    AnnouncementModel model;

    @Override
    public void createModel() {
        model = new AnnouncementModel();
    }


    public void getNoticeById(Context context, String url, Map<String, String> params){
        model.getNoticeById(context,url,params,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                if (json.optInt("errorCode") == 0) {

                    JsonData dataObj = json.optJson("data");
                    String contentPath = dataObj.optString("contentAddPath");
                    // substring(0, 10) keeps the date part of a value shaped like "yyyy-MM-dd
                    // HH:mm:ss". createAt must have at least ten characters, or substring throws.
                    String createAt = dataObj.optString("createAt").substring(0, 10);
                    getView().showDetail(contentPath,createAt);
                } else {
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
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
