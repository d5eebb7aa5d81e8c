/*
 * Serves a student detail screen through a SchoolModel: loading one student's profile, adding the
 * student to or removing them from the collection, and fetching share parameters. Each reply is a
 * raw JSON string read with JsonData; errorCode 0 leads to a view call and other codes show the
 * server message as a toast. The two collection calls also treat errorCode -1 as not logged in and
 * send the view back to login. createModel must run first, because every method calls through the
 * model field.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.SchoolStudentBean;
import com.dormelix.user.model.SchoolModel;
import com.dormelix.user.ui.iview.IStudentDetailView;
import com.dormelix.user.utils.JsonData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class StudentDetailPresenter extends BasePresenter<IStudentDetailView> {
    SchoolModel model;

    @Override
    public void createModel() {
        this.model = new SchoolModel();
    }

    /**
     * Copies eight profile fields from data into a SchoolStudentBean.AcademicStudentListBean, the
     * list-item type reused here as the detail holder, and passes it to showInfo. The inCollection
     * value is kept as a string.
     */
    public void getStudentInfo(Context context, String url, Map<String, String> params){
        model.getStudentInfo(context, url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                if(json.optInt("errorCode")==0){
                    JsonData data = json.optJson("data");
                    String path = data.optString("avatarPath");
                    String name = data.optString("name");
                    String genderStr = data.optString("genderStr");
                    String infoPath = data.optString("informationAddPath");
                    String idcard = data.optString("credential");
                    String sourcePlace = data.optString("nativePlace");
                    String occ = data.optString("occupation");
                    String isCol = data.optString("inCollection");
                    SchoolStudentBean.AcademicStudentListBean bean = new SchoolStudentBean.AcademicStudentListBean();
                    bean.setAvatarPath(path);
                    bean.setName(name);
                    bean.setGenderStr(genderStr);
                    bean.setInformationAddPath(infoPath);
                    bean.setCredential(idcard);
                    bean.setNativePlace(sourcePlace);
                    bean.setOccupation(occ);
                    bean.setInCollection(isCol);
                    getView().showInfo(bean);
                }else{
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Adds the student with the given id to the collection; on success it shows the toast 收藏成功 and
     * then calls success on the view.
     */
    public void collect(Context context, String url, String id){
        model.collect(context, url, id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                int code = json.optInt("errorCode");
                if(code==0){
                    JsonData data = json.optJson("data");
                    getView().showToastMsg("收藏成功");
                    getView().success();
                }else if(code==-1){
                    getView().showToastMsg("未登录");
                    getView().returnLogin();
                }else{
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Works like collect but removes the entry, taking a parameter map instead of a single id;
     * result codes 0, -1 and others are handled the same way.
     */
    public void cancelCollect(Context context, String url, HashMap<String, String> params){
        model.cancelCollect(context, url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                int code = json.optInt("errorCode");
                if(code==0){
                    JsonData data = json.optJson("data");
                    getView().showToastMsg("取消收藏成功");
                    getView().success();
                }else if(code==-1){
                    getView().showToastMsg("未登录");
                    getView().returnLogin();
                }else{
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Reads imagePath, content, title and url from data and passes them to savaParm in that order.
     */
    public void getShareParm(Context context, String url, HashMap<String, String> params){
        model.getShareParm(context, url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                // errorCode is compared as a string here, so success requires its text to be
                // exactly "0".
                if(json.optString("errorCode").equals("0")){
                    JsonData data = json.optJson("data");
                    String imgPath = data.optString("imagePath");
                    String content = data.optString("content");
                    String title = data.optString("title");
                    String path = data.optString("url");
                    getView().savaParm(imgPath, content, title, path);
                }else{
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }
}
