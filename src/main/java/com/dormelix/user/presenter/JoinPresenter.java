/*
 * Drives the join screen through SignModel: getArea fetches the area list and join submits the
 * form. createModel must set mModel before either method is called. Area replies go to the view
 * unparsed, while join replies are checked for errorCode and answered with a message toast. Both
 * onError handlers are empty, so the view hears nothing on a network failure.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.SignModel;
import com.dormelix.user.ui.activity.JoinActivity;
import com.dormelix.user.ui.iview.IJoinView;
import com.dormelix.user.utils.ACache;
import com.dormelix.user.utils.JsonData;

import okhttp3.Call;

public class JoinPresenter extends BasePresenter<IJoinView>{
private SignModel mModel;
    @Override
    public void createModel() {
        mModel=new SignModel();
    }
    public void getArea(Context context,String id){
        mModel.getAreaList(context, id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String ret, int i) {
                // The raw response string goes to the view unparsed; a successful one is also kept
                // in ACache "area" under "area_pcd", where the screen looks first.
                if ("0".equals(JsonData.create(ret).optString("errorCode"))) ACache.get(context, "area").put("area_pcd", ret);
                getView().successAfter(ret);
            }
        });
    }
    /**
     * mapData is one pre-built string, handed to SignModel.join unchanged.
     */
    public void join(JoinActivity context,String mapData){
        mModel.join(context, mapData, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String ret, int i) {
                JsonData jsonData = JsonData.create(ret);//接口返回的json数据
                String errorCode=jsonData.optString("errorCode");
                // Success means errorCode equals the string "0". The server message is shown in
                // both branches, and on success it is shown before success() is called.
                if(errorCode.equals("0")){
                    JsonData data = jsonData.optJson("data");
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                    getView().success();
                }else{
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
}
