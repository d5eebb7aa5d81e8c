/*
 * Drives a service order detail screen through MineModel: it loads the order, runs an order
 * action, cancels or pays the order, and loads cancel reasons and the bank list for an
 * IServiceOrderDetailsView. The detail request uses a Gson callback that hands the parsed bean
 * straight to showDetail; every other request reads the raw reply with JsonData and checks
 * errorCode against the string "0". The three order-changing requests share one shape: on success
 * they call success() and then toast the server message, and otherwise they only toast it. Reasons
 * and banks are kept in list fields that each reply clears and refills.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.BankBean;
import com.dormelix.user.bean.ReasonBean;
import com.dormelix.user.bean.ServiceOrderDetailsBean;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.activity.ServiceOrderDetailsActivity;
import com.dormelix.user.ui.iview.IServiceOrderDetailsView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ServiceOrderDetailsPresenter extends BasePresenter<IServiceOrderDetailsView> {
    /**
     * Assigned only in createModel, which must run before any request.
     */
    private MineModel mModel;
    /**
     * Cancel reasons from the latest getCancelReason reply; the view receives this same object.
     */
    private List<ReasonBean> mReasonList = new ArrayList<>();
    /**
     * Banks from the latest getBankList reply; the view receives this same object.
     */
    private List<BankBean> mBankList = new ArrayList<>();

    @Override
    public void createModel() {
        mModel = new MineModel();
    }

    /**
     * 拿数据
     */
    public void getData(ServiceOrderDetailsActivity activity,String token, HashMap<String, String> params) {
        // The reply is parsed into a ServiceOrderDetailsBean, which the view receives unchanged
        // when the code is 0.
        mModel.serviceOrderDetail(activity, token,params, new GsonHttpCallback<ServiceOrderDetailsBean>() {
            @Override
            protected void response(ResultBean<ServiceOrderDetailsBean> bean) {
                // Any non-zero code shows the nested message text instead of the detail.
                if (bean.getCode() == 0) {
                    getView().showDetail(bean.getData());
                } else {
                    getView().showToastMsg(bean.getMessage().getMessage());
                }
            }

            @Override
            protected void error(String errorMsg) {

            }
        });
    }

    /**
     * 订单操作
     */
    public void orderOption(ServiceOrderDetailsActivity activity,String token, HashMap<String, String> params, String type) {
        // type is forwarded to the model together with params, so one presenter method serves
        // several order actions.
        mModel.orderOption(activity, token, params, type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                if (json.optString("errorCode").equals("0")) {
                    JsonData data = json.optJson("data");
                    // The view is told of success first and then shown the server's message; that
                    // message is toasted on both outcomes.
                    getView().success();
                    getView().showToastMsg(json.optJson("message").optString("message"));
                } else {
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * 获取订单取消原因
     */
    public void getCancelReason(ServiceOrderDetailsActivity activity,String token){
        // No parameters are sent when fetching cancel reasons, only the token.
        mModel.getCancelReason(activity, token, null, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Cleared before the errorCode check, so a failed reply also empties the list.
                mReasonList.clear();
                JsonData json = JsonData.create(response);
                if (json.optString("errorCode").equals("0")) {
                    JsonData data = json.optJson("data");
                    if (null!= data && data.length()>0){
                        for (int i = 0; i < data.length(); i++){
                            JsonData d = data.optJson(i);
                            String id1 = d.optString("id");
                            String message = d.optString("message");
                            // Each reason keeps its id and message text; an empty data array gives
                            // savaData an empty list.
                            ReasonBean bean = new ReasonBean(id1, message);
                            mReasonList.add(bean);
                        }
                    }
                    getView().savaData(mReasonList);
                }else {
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }

            }
        });
    }

    /**
     * 取消订单
     */

    public void cancelOrder(ServiceOrderDetailsActivity activity,String token, HashMap<String, String> parmas){
        // Handled exactly like orderOption, but against the cancel request.
        mModel.cancelServiceOrder(activity, token, parmas, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                if (json.optString("errorCode").equals("0")) {
                    JsonData data = json.optJson("data");
                    // Same order as orderOption: success() first, then the server's message as a
                    // toast.
                    getView().success();
                    getView().showToastMsg(json.optJson("message").optString("message"));
                } else {
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * 支付订单
     */
    public void payOrder(Context context,String token,String orderId){
        // Only the order id is sent with the token, and the reply is handled like a cancel.
        mModel.payOrder(context, token, orderId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                if (json.optString("errorCode").equals("0")) {
                    JsonData data = json.optJson("data");
                    getView().success();
                    getView().showToastMsg(json.optJson("message").optString("message"));
                } else {
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * 获取银行列表
     */
    public void getBankList(Context context,String parmas){
        // The string argument goes to the model as its second parameter, with null as the
        // parameter map.
        mModel.getBankList(context, parmas, null, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Cleared before the errorCode check, so a failed reply also empties the bank
                // list.
                mBankList.clear();
                JsonData json = JsonData.create(response);
                if (json.optString("errorCode").equals("0")) {
                    JsonData data = json.optJson("data");
                    if (null != data && data.length()>0){
                        for (int i = 0; i < data.length(); i++){
                            JsonData d = data.optJson(i);
                            String code = d.optString("code");
                            String name = d.optString("name");
                            BankBean bean = new BankBean();
                            bean.setCode(code);
                            // Each bank keeps only its code and name from the reply.
                            bean.setName(name);
                            mBankList.add(bean);
                        }
                    }
                    // An empty data array still reaches savaBankList as an empty list.
                    getView().savaBankList(mBankList);
                }else {
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }

            }
        });
    }
}
