/*
 * Presenter for the service-station order screen: each public method hands a request to the
 * MineModel set in createModel and, when the callback fires, turns the reply into calls on the
 * attached view. getData receives a typed ResultBean through GsonHttpCallback and checks getCode()
 * == 0. The other methods parse the raw string with JsonData, treat errorCode "0" as success, and
 * otherwise show the nested message.message text as a toast. Cancel reasons and banks are rebuilt
 * into two lists the presenter keeps between calls. mModel is assigned only in createModel, so
 * that has to run before any request method.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.BankBean;
import com.dormelix.user.bean.ReasonBean;
import com.dormelix.user.bean.ServiceOrderBean;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.activity.ServiceStationOrderActivity;
import com.dormelix.user.ui.iview.IServiceStationOrderView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ServiceStationOrderPresenter extends BasePresenter<IServiceStationOrderView> {
    /**
     * Assigned only by createModel; every request method calls through it.
     */
    private MineModel mModel;
    /**
     * Reused across getCancelReason calls: cleared and refilled on each reply, so the view
     * receives the same list object every time and sees it change after a later reply.
     */
    private List<ReasonBean> mReasonList = new ArrayList<>();
    /**
     * Reused across getBankList calls in the same way as mReasonList.
     */
    private List<BankBean> mBankList = new ArrayList<>();

    @Override
    public void createModel() {
        mModel = new MineModel();
    }

    /**
     * Requests the order list with the given params. GsonHttpCallback parses the reply into
     * ResultBean<ServiceOrderBean>. Code 0 sends the data to showData; any other code shows
     * result.getMessage().getMessage() as a toast.
     */
    public void getData(ServiceStationOrderActivity activity, String url, Map<String, String> params) {
        mModel.serviceOrderList(activity, url, params, new GsonHttpCallback<ServiceOrderBean>() {
            @Override
            protected void response(ResultBean<ServiceOrderBean> result) {
                if (result.getCode() == 0) {
                    getView().showData(result.getData());
                } else {
                    getView().showToastMsg(result.getMessage().getMessage());
                }
            }

            @Override
            protected void error(String result) {

            }
        });
    }

    /**
     * When errorCode is "0", the server message is shown first and success() is called after it;
     * otherwise only the message is shown.
     */
    public void cancelOrder(ServiceStationOrderActivity activity, String url, HashMap<String, String> params) {
        mModel.cancelServiceOrder(activity, url, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData result = JsonData.create(response);
                if (result.optString("errorCode").equals("0")) {
                    JsonData data = result.optJson("data");
                    getView().showToastMsg(result.optJson("message").optString("message"));
                    getView().success();
                } else {
                    getView().showToastMsg(result.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }

    /**
     * Fetches cancel reasons with no params. Each element of the data array becomes a ReasonBean
     * built from its id and message.
     */
    public void getCancelReason(ServiceStationOrderActivity activity, String url) {
        mModel.getCancelReason(activity, url, null, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Cleared before the errorCode check, so an error reply also empties the list the
                // view was given earlier.
                mReasonList.clear();
                JsonData jsonData = JsonData.create(response);
                if (jsonData.optString("errorCode").equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    // A missing or empty data array still reaches savaData, with an empty list.
                    if (data != null && data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            JsonData item = data.optJson(i);
                            String id0 = item.optString("id");
                            String message = item.optString("message");
                            ReasonBean bean = new ReasonBean(id0, message);
                            mReasonList.add(bean);
                        }
                    }
                    getView().savaData(mReasonList);
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * cartId goes to the model as its own argument, separate from params. Unlike cancelOrder,
     * success() is called before the message toast.
     */
    public void orderOption(ServiceStationOrderActivity activity, String url, HashMap<String, String> params, String cartId) {
        mModel.orderOption(activity, url, params, cartId, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData result = JsonData.create(response);
                if (result.optString("errorCode").equals("0")) {
                    getView().success();
                    getView().showToastMsg(result.optJson("message").optString("message"));
                } else {
                    getView().showToastMsg(result.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Only the order number is sent. Success calls success() with no toast; failure shows the
     * server message.
     */
    public void payOrder(ServiceStationOrderActivity activity, String url, String orderNo) {
        mModel.payOrder(activity, url, orderNo, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData result = JsonData.create(response);
                if (result.optString("errorCode").equals("0")) {
                    getView().success();
                } else {
                    getView().showToastMsg(result.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Follows the pattern of getCancelReason, but builds each BankBean through setters from the
     * item's code and name.
     */
    public void getBankList(ServiceStationOrderActivity activity, String url) {
        mModel.getBankList(activity, url, null, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Cleared before the errorCode check, so a failed reply also empties the list the
                // view already holds.
                mBankList.clear();
                JsonData jsonData = JsonData.create(response);
                if (jsonData.optString("errorCode").equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    if (data != null && data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            JsonData item = data.optJson(i);
                            String code = item.optString("code");
                            String name = item.optString("name");
                            BankBean bean = new BankBean();
                            bean.setCode(code);
                            bean.setName(name);
                            mBankList.add(bean);
                        }
                    }
                    getView().savaBankList(mBankList);
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
