/*
 * Backs the personal-info screen through MineModel and the IPersionalInfoView. It loads profile
 * fields, uploads an avatar image, saves a new avatar for the user or the service store, and
 * unbinds WeChat. Each method sends its key, plus a value or file, to the model and parses the
 * JSON reply in an anonymous callback, treating errorCode "0" as success. AddPhoto only uploads
 * the file and reports path and pathUrl; saving the avatar is a separate changeAvata or
 * changeStoreAvata call. createModel() must run before any of these.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.activity.PersionalInfoActivity;
import com.dormelix.user.ui.iview.IPersionalInfoView;
import com.dormelix.user.utils.JsonData;

import java.io.File;

import okhttp3.Call;

/**
 * Description:This is PersionalInfoPresenter
 */

public class PersionalInfoPresenter extends BasePresenter<IPersionalInfoView> {
    /**
     * Set only by createModel(), and every request method below dereferences it.
     */
    private MineModel mModel;
    @Override
    public void createModel() {
        mModel = new MineModel();
    }
    /**
     * Passes unionId first, then avatar, account, name and wxNickName, which differs from the
     * order the fields are read. updateView() must accept them in that sequence.
     */
    public void getUserInfoDetail(PersionalInfoActivity activity, String key){
        mModel.userInfoDetail(activity, key, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret =jsonData.optString("errorCode");
                if(ret.equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    String avatar = data.optString("avatar");
                    String account = data.optString("account");
                    String name = data.optString("name");
                    String unionId1 = data.optString("unionId");
                    String wxNickName = data.optString("wxNickName");
                    getView().updateView(unionId1,avatar,account,name,wxNickName);
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * On success, reports both data.path and data.pathUrl to savePath() and then toasts the server
     * message. A nonzero errorCode shows only the message.
     */
    public void AddPhoto(PersionalInfoActivity activity, String key, File file){
        mModel.uploadImgage(activity, key, file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret = jsonData.optString("errorCode");
                if (ret.equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    String path = data.optString("path");
                    String pathUrl = data.optString("pathUrl");
                    getView().savePath(path,pathUrl);
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Saves a user-profile value through changeUserInfo. On success it calls jump() before showing
     * the toast.
     */
    public void changeAvata(PersionalInfoActivity activity,String key,String value){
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
                    getView().jump();
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });

    }

    /**
     * Handles the reply the same way as changeAvata, but sends the value through editServiceInfo,
     * so it updates the service store instead of the user profile.
     */
    public void changeStoreAvata(PersionalInfoActivity activity,String key,String value){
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
                    getView().jump();
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * On success, updatView() is called and a fixed local text is shown instead of the server's
     * message. A nonzero errorCode still toasts message.message.
     */
    public void cancelBandingWechat(PersionalInfoActivity activity,String key){
        mModel.cancelBandingWechat(activity, key, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret =jsonData.optString("errorCode");
                if(ret.equals("0")) {
                    getView().updatView();
                    getView().showToastMsg("解除微信绑定成功");
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

}
