/*
 * Fetches one test-drive order and cancels it on request, passing the results to the detail view.
 * orderDetail relies on GsonHttpCallback to parse the body into a ResultBean, while cancelOrder
 * parses the raw JSON itself. In both, a non-zero code shows the server's message as a toast.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.CarTestDriveOrderDetailBean;
import com.dormelix.user.model.CarTestDriveOrderModel;
import com.dormelix.user.ui.activity.CarTestDriveOrderDetailActivity;
import com.dormelix.user.ui.iview.ICarTestDriveOrderDetailView;
import com.dormelix.user.utils.JsonData;

import java.util.HashMap;

import okhttp3.Call;

public class CarTestDriveOrderDetailPresenter extends BasePresenter<ICarTestDriveOrderDetailView> {
    /**
     * Assigned only in createModel, which must run before either request.
     */
    private CarTestDriveOrderModel mModel;

    @Override
    public void createModel() {
        mModel = new CarTestDriveOrderModel();
    }

    public void orderDetail(CarTestDriveOrderDetailActivity context, String url, HashMap<String, String> map) {
        // A code of 0 hands the typed order bean to showDetail; failures reported through error
        // produce no view call.
        mModel.orderDetail(context, url, map, new GsonHttpCallback<CarTestDriveOrderDetailBean>() {
            @Override
            protected void response(ResultBean<CarTestDriveOrderDetailBean> result) {
                if (result.getCode() == 0) {
                    getView().showDetail(result.getData());
                } else {
                    getView().showToastMsg(result.getMessage().getMessage());
                }
            }

            @Override
            protected void error(String error) {

            }
        });
    }

    public void cancelOrder(CarTestDriveOrderDetailActivity context, String url, HashMap<String, String> map) {
        mModel.cancelOrder(context, url, map, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                // On success the view's success callback runs without any field of data being
                // used; transport errors are ignored.
                if (data.optString("errorCode").equals("0")) {
                    data = data.optJson("data");
                    getView().success();
                } else {
                    getView().showToastMsg(data.optJson("message").optString("message"));

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
