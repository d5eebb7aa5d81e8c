/*
 * Loads the user's test-drive orders and cancels an order for the order list screen. getData maps
 * each entry of data.orderList into a CarTestDriveOrderBean and passes the whole list to saveData.
 * cancelOrder calls success when the server reports errorCode "0". Both methods share one model
 * created in createModel, and any non-zero errorCode shows the server's nested message as a toast.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.CarTestDriveOrderBean;
import com.dormelix.user.model.CarTestDriveOrderModel;
import com.dormelix.user.ui.activity.CarTestDriveOrderActivity;
import com.dormelix.user.ui.iview.ICarTestDriveOrderView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CarTestDriveOrderPresenter extends BasePresenter<ICarTestDriveOrderView> {
    private CarTestDriveOrderModel mModel;

    /**
     * Reused across loads: it is emptied at the start of every response, refilled, and handed to
     * the view as the same object each time.
     */
    List<CarTestDriveOrderBean> mList = new ArrayList<>();

    @Override
    public void createModel() {
        mModel = new CarTestDriveOrderModel();
    }

    public void getData(CarTestDriveOrderActivity context, String url, Map<String, String> params) {
        mModel.getOrderList(context, url, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {

                // Cleared before errorCode is checked, so even a failed response empties it,
                // although the view is not given the list in that case.
                mList.clear();
                JsonData data = JsonData.create(response);
                if (data.optString("errorCode").equals("0")) {
                    JsonData jsonList = data.optJson("data");
                    jsonList = jsonList.optJson("orderList");
                    if (jsonList != null && jsonList.length() > 0) {
                        for (int i = 0; i < jsonList.length(); i++) {
                            JsonData data1 = jsonList.optJson(i);
                            String id1 = data1.optString("id");
                            String carService = data1.optString("experienceStoreName");
                            String carName = data1.optString("vehicleName");
                            String carType = data1.optString("vehicleVersion");
                            String carImg = data1.optString("vehicleThumb");
                            // testDriverAt is copied unchanged into the bean's time, with no
                            // reformatting.
                            String time = data1.optString("testDriverAt");
                            String number = data1.optString("orderNo");
                            // timeStr holds the status label text from statusStr, while type below
                            // holds the raw status value; both go to the bean.
                            String timeStr = data1.optString("statusStr");
                            String type = data1.optString("status");

                            CarTestDriveOrderBean bean = new CarTestDriveOrderBean();
                            bean.setId(id1);
                            bean.setCarImg(carImg);
                            bean.setOrderNo(number);
                            bean.setCarName(carName);
                            bean.setType(type);
                            bean.setCarService(carService);
                            bean.setCarType(carType);
                            bean.setTime(time);
                            bean.setStatusStr(timeStr);
                            mList.add(bean);
                        }
                    }
                    // Also reached when orderList is absent or empty, which gives the view an
                    // empty list.
                    getView().saveData(mList);
                } else {
                    getView().showToastMsg(data.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures show the exception message as a toast.
                getView().showToastMsg(e.getMessage());
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(CarTestDriveOrderActivity context, String url, HashMap<String, String> map) {
        // Nothing in the reply beyond errorCode and the error message is read; on success the view
        // reacts through success, and transport errors produce no view call.
        mModel.cancelOrder(context, url, map, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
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
