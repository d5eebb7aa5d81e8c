/*
 * Loads the user's withdrawal history through MineModel.userWithdraw and turns each entry of
 * data.userWithdrawRecordList into a RedWithdrawRecordBean for the IRedWithdrawRecordView. The
 * beans are kept in mList, which each reply clears before parsing, and the same list object is
 * handed to saveList(). The map given to getData is forwarded unchanged to the model, and
 * createModel() must have set mModel first.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.RedWithdrawRecordBean;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.activity.RedWithdrawRecordActivity;
import com.dormelix.user.ui.iview.IRedWithdrawRecordView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Description:This is RedWithdrawRecordPresenter
 */

public class RedWithdrawRecordPresenter extends BasePresenter<IRedWithdrawRecordView> {
    private MineModel mModel;

    /**
     * Owned by the presenter but shared with the view through saveList(), and every response
     * changes it in place.
     */
    private List<RedWithdrawRecordBean> mList =new ArrayList<>();

    @Override
    public void createModel() {

        mModel = new MineModel();
    }

    public void getData(RedWithdrawRecordActivity activity, String key, Map<String,String> map){
        mModel.userWithdraw(activity, key, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Cleared even when the reply turns out to be an error, in which case saveList()
                // is not called.
                mList.clear();
                JsonData jsonData = JsonData.create(response);
                String ret = jsonData.optString("errorCode");
                if (ret.equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    JsonData userWithdrawRecordList = data.optJson("userWithdrawRecordList");
                    // A missing or empty record list skips the loop, and saveList() is still
                    // called with zero entries.
                    if (userWithdrawRecordList != null && userWithdrawRecordList.length() > 0) {

                        for (int i = 0; i < userWithdrawRecordList.length(); i++) {
                            JsonData jsonData1 = userWithdrawRecordList.optJson(i);
                            String recordId = jsonData1.optString("id");
                            String status = jsonData1.optString("status");
                            String amount = jsonData1.optString("amount");
                            String withdrawAccount = jsonData1.optString("withdrawAccount");
                            String withdrawName = jsonData1.optString("withdrawName");
                            String createAt = jsonData1.optString("createAt");
                            RedWithdrawRecordBean orderBean = new RedWithdrawRecordBean();
                            orderBean.setId(recordId);
                            orderBean.setTime(createAt);
                            orderBean.setAccount(withdrawAccount);
                            orderBean.setName(withdrawName);
                            orderBean.setMoney(amount);
                            // The record's status is stored as the bean's type and createAt as its
                            // time, while withdrawAccount and withdrawName map to account and
                            // name.
                            orderBean.setType(status);
                            mList.add(orderBean);
                        }
                    }
                    getView().saveList(mList);
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }


}
