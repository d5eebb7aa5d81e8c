/*
 * Loads a list of sub-users through a MineModel and passes it to ISubFriendView.saveList as
 * SubFriendBean items, each with id, name and createAt stored as time. A network failure is shown
 * as a toast with the exception message, and any non-"0" errorCode shows the server message
 * instead. createModel must run before getData.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.SubFriendBean;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.activity.SubFriendActivity;
import com.dormelix.user.ui.iview.ISubFriendView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SubFriendPresenter extends BasePresenter<ISubFriendView> {
    private MineModel mModel;
    /**
     * Reused for every reply and cleared at the start of each response, before the errorCode
     * check, so a failed reply also empties it even though saveList is not called.
     */
    private List<SubFriendBean> mList = new ArrayList<>();

    @Override
    public void createModel() {
        mModel = new MineModel();
    }

    public void getData(SubFriendActivity activity, String url, Map<String, String> params){
        mModel.subUserList(activity, url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // String.valueOf turns a null exception message into the text "null" rather than
                // passing null to the toast.
                getView().showToastMsg(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                mList.clear();
                JsonData json = JsonData.create(response);
                // A missing or empty userList still leads to saveList, with the cleared empty
                // list.
                if(json.optString("errorCode").equals("0")){
                    JsonData data = json.optJson("data");
                    JsonData json2 = data.optJson("userList");
                    if(json2!=null && json2.length()>0){
                        for(int i = 0;i<json2.length();i++){
                            JsonData json3 = json2.optJson(i);
                            String id2 = json3.optString("id");
                            String name = json3.optString("name");
                            String time = json3.optString("createAt");
                            SubFriendBean bean = new SubFriendBean();
                            bean.setId(id2);
                            bean.setName(name);
                            bean.setTime(time);
                            mList.add(bean);
                        }
                    }
                    getView().saveList(mList);
                }else{
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }
}
