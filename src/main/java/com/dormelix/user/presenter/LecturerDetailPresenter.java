/*
 * Backs the lecturer detail screen with four SchoolModel requests: fetch the teacher profile, add
 * a collection, remove it, and fetch share parameters. Each callback acts on errorCode 0 and
 * otherwise shows the nested message.message text as a toast. collect and cancelCollect also map
 * errorCode -1 to a not-logged-in toast followed by returnLogin. createModel must run first, since
 * every method goes through the model field. All onError handlers are empty, so network failures
 * give no feedback.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.SchoolTeacherBean;
import com.dormelix.user.model.SchoolModel;
import com.dormelix.user.ui.iview.ILecturerDetailView;
import com.dormelix.user.utils.JsonData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LecturerDetailPresenter extends BasePresenter<ILecturerDetailView> {
SchoolModel model;
    @Override
    public void createModel() {
model=new SchoolModel();
    }
    /**
     * id and mapData go to the model unchanged. The reply's data object is copied field by field
     * into a SchoolTeacherBean.AcademicTeacherListBean before showInfo receives it.
     */
    public void getTeacherInfo(Context context, String id, Map<String,String> mapData){
        model.getTeacherInfo(context, id, mapData, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String ret, int i) {
                JsonData jsonData = JsonData.create(ret);//接口返回的json数据
                int errorCode=jsonData.optInt("errorCode");
                if(errorCode==0){
                    JsonData data = jsonData.optJson("data");
                    String avatarPath = data.optString("avatarPath");
                    String name = data.optString("name");
                    String professionalTitle = data.optString("professionalTitle");
                    String informationAndPath = data.optString("informationAndPath");
                    // inCollection is passed on as the raw string from the reply, with no parsing,
                    // so the view decides how to read it.
                    String inCollection= data.optString("inCollection");
                    SchoolTeacherBean.AcademicTeacherListBean academicTeacherListBean=new SchoolTeacherBean.AcademicTeacherListBean();
                    academicTeacherListBean.setAvatarPath(avatarPath);
                    academicTeacherListBean.setName(name);
                    academicTeacherListBean.setProfessionalTitle(professionalTitle);
                    academicTeacherListBean.setInformationAndPath(informationAndPath);
                    academicTeacherListBean.setInCollection(inCollection);
                    getView().showInfo(academicTeacherListBean);
                }else{
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
    public void collect(Context context,String id,String type){
        model.collect(context, id, type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String ret, int i) {
                JsonData jsonData = JsonData.create(ret);//接口返回的json数据
                int errorCode=jsonData.optInt("errorCode");
                // On success a fixed collected toast is shown and then success() is called.
                if(errorCode==0){
                    jsonData.optJson("data");
                    getView().showToastMsg("收藏成功");
                    getView().success();
                }else if(errorCode==-1){
                    getView().showToastMsg("未登录");
                    getView().returnLogin();
                }else{
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Reply handling matches collect, with only the success toast text differing. id and map go to
     * the model unchanged.
     */
    public void cancelCollect(Context context,String id, HashMap<String,String> map){
        model.cancelCollect(context, id, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String ret, int i) {
                JsonData jsonData = JsonData.create(ret);//接口返回的json数据
                int errorCode=jsonData.optInt("errorCode");
                if(errorCode==0){
                    jsonData.optJson("data");
                    getView().showToastMsg("取消收藏成功");
                    getView().success();
                }else if(errorCode==-1){
                    getView().showToastMsg("未登录");
                    getView().returnLogin();
                }else{
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * userId and map go to the model unchanged. On success the four share fields from data reach
     * savaParm in the order imagePath, content, title, url.
     */
    public void getShareParm(Context context,String userId,HashMap<String,String> map){
        model.getShareParm(context, userId, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String ret, int i) {
                JsonData jsonData = JsonData.create(ret);//接口返回的json数据
                String errorCode=jsonData.optString("errorCode");
                // Here errorCode is compared as the string "0", unlike the int checks in the other
                // callbacks of this class.
                if(errorCode.equals("0")){
                    JsonData data = jsonData.optJson("data");
                    String imagePath = data.optString("imagePath");
                    String content = data.optString("content");
                    String title = data.optString("title");
                    String url = data.optString("url");
                    getView().savaParm(imagePath,content,title,url);

                }else{
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
}
