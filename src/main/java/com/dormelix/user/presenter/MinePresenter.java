/*
 * Loads two profile blocks for the Mine fragment through MineModel. getUserInfo reads avatar,
 * account and name for updateView, and getServiceInfo reads logo, account, store name and address
 * for ServiceInfo. Both treat errorCode "0" as success. They treat "-1" as a lost login, which
 * calls returnLogin and then toasts the server message; any other code only toasts the message.
 * Network errors are ignored, and createModel must set mModel first.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.fragment.MineFragment;
import com.dormelix.user.ui.iview.IMineView;
import com.dormelix.user.utils.JsonData;

import okhttp3.Call;

public class MinePresenter extends BasePresenter<IMineView> {
private MineModel mModel;
    @Override
    public void createModel() {
    mModel=new MineModel();
    }
    /**
     * The fragment itself is passed to the model as its context.
     */
    public void getUserInfo(MineFragment context,String userId){
        mModel.userInfoIndex(context, userId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String ret, int i) {
                JsonData jsonData = JsonData.create(ret);//接口返回的json数据
                String errorCode=jsonData.optString("errorCode");
                if(errorCode.equals("0")){
                    JsonData data = jsonData.optJson("data");
                    String avatar = data.optString("avatar");
                    String account = data.optString("account");
                    String name= data.optString("name");
                    // The arguments go in the order account, avatar, name, which differs from the
                    // order the fields are read.
                    getView().updateView(account,avatar,name);
                }else if(errorCode.equals("-1")){
                    getView().returnLogin();
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }else{
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    public void getServiceInfo(MineFragment context,String userId){
        mModel.serviceInfo(context, userId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String ret, int i) {
                JsonData jsonData = JsonData.create(ret);//接口返回的json数据
                String errorCode=jsonData.optString("errorCode");
                if(errorCode.equals("0")){
                    JsonData data = jsonData.optJson("data");
                    String logo = data.optString("logo");
                    String account = data.optString("account");
                    String serviceStoreName= data.optString("serviceStoreName");
                    String address = data.optString("address");

                    // The arguments go in the order account, logo, store name, address.
                    getView().ServiceInfo(account,logo,serviceStoreName,address);
                }else if(errorCode.equals("-1")){
                    getView().returnLogin();
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }else{
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
}
