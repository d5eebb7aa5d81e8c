/*
 * Handles the car advance-order list screen and the actions a user can take on each order. getData
 * turns the orderList array of the reply into OrderCarBean items in a list the presenter keeps,
 * and passes that list to ICarAdvanceOrderView.saveData. The cancel, Alipay, WeChat, evaluate and
 * getCode calls each send one request through CarAdvanceOrderModel. On errorCode "0" they notify
 * the view, and otherwise they toast the text at message.message. mModel is assigned only in
 * createModel, which therefore has to run before any request.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.OrderCarBean;
import com.dormelix.user.model.CarAdvanceOrderModel;
import com.dormelix.user.ui.activity.CarAdvanceOrderActivity;
import com.dormelix.user.ui.iview.ICarAdvanceOrderView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CarAdvanceOrderPresenter extends BasePresenter<ICarAdvanceOrderView> {
    private CarAdvanceOrderModel mModel;
    /**
     * One list instance is reused for every response, so saveData always receives the same object.
     * If the view keeps that reference, it will see the next response clear and refill it.
     */
    private List<OrderCarBean> mList = new ArrayList<>();

    @Override
    public void createModel() {
        mModel = new CarAdvanceOrderModel();
    }

    public void getData(CarAdvanceOrderActivity activity, String url, Map<String, String> params) {


        mModel.getOrderList(activity, url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Of the methods here, only the list request surfaces a transport failure, by
                // toasting the exception's message.
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // The list is cleared before errorCode is checked. An error reply therefore
                // empties it, but the view is not given the empty list.
                mList.clear();
                JsonData jsonData = JsonData.create(response);
                if (jsonData.optString("errorCode").equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    JsonData list = data.optJson("orderList");
                    // A missing or empty orderList still reaches saveData, so the view gets an
                    // empty list and the screen can show its empty state.
                    if (list != null && list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JsonData item = list.optJson(i);
                            // Server keys are mapped onto differently named bean fields, for
                            // example vehicleThumb to carImg, carName to carSign, versionName to
                            // carType, and actualPlayTotalPrice to payMoney.
                            String orderId = item.optString("id");
                            String status = item.optString("status");
                            String orderNo = item.optString("orderNo");
                            String carImg = item.optString("vehicleThumb");
                            String storeName = item.optString("experienceStoreName");
                            String carSign = item.optString("carName");
                            String carType = item.optString("versionName");
                            String orderMoney = item.optString("reserveTotalPrice");
                            String payMoney = item.optString("actualPlayTotalPrice");
                            String activityType = item.optString("activity");
                            String code = item.optString("takeVehicleCode");
                            String score = item.optString("score");

                            OrderCarBean bean = new OrderCarBean();
                            bean.setId(orderId);
                            bean.setCode(code);
                            bean.setOrderNo(orderNo);
                            bean.setStatus(status);
                            bean.setCarImg(carImg);
                            bean.setCarSign(carSign);
                            bean.setStoreName(storeName);
                            bean.setCarType(carType);
                            bean.setOrderMoney(orderMoney);
                            bean.setPayMoney(payMoney);
                            bean.setActivityType(activityType);
                            // score may be absent, empty or the literal text "null"; the star is
                            // then left at the bean's default. Anything else is a number whose
                            // whole part is the star: "4" and "4.5" both give 4.
                            if (!(score == null || score.length() == 0 || "null".equals(score))) {
                                bean.setStar((int) Double.parseDouble(score));
                            }

                            mList.add(bean);
                        }
                    }
                    // Items are added in the order the server sends them, and the list is passed
                    // only after the whole array has been read.
                    getView().saveData(mList);
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }


            }
        });
    }

    public void cancelOrder(CarAdvanceOrderActivity activity, String url, HashMap<String, String> params, String orderNo) {
        mModel.cancelOrder(activity, url, params, orderNo, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                if (jsonData.optString("errorCode").equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    getView().success();
                    // Unlike the detail screen, a successful cancel here also toasts the server's
                    // message after success().
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    public void aliPay(Context context, String url, String orderNo) {
        mModel.aliPay(context, url, orderNo, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                if (jsonData.optString("errorCode").equals("0")) {
                    // The Alipay data field is passed on as one opaque string.
                    String data = jsonData.optString("data");
                    getView().savaParm(data);


                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }


    public void wechatPay(Context context, String url, String orderNo) {
        mModel.weChatPay(context, url, orderNo, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                if (jsonData.optString("errorCode").equals("0")) {
                    // The WeChat payment fields come from two levels: the amount from
                    // data.weChatActualPay, and the signing values from data.appVO.
                    JsonData data = jsonData.optJson("data");
                    String actualPay = data.optString("weChatActualPay");
                    JsonData data1 = data.optJson("appVO");
                    String prepayId = data1.optString("prepayId");
                    String appId = data1.optString("appId");
                    String partnerId = data1.optString("partnerId");
                    String nonceStr = data1.optString("nonceStr");
                    String timeStamp = data1.optString("timeStamp");
                    String packageStr = data1.optString("packageStr");
                    String sign = data1.optString("sign");

                    // The arguments are positional, so their order has to match the parameters of
                    // savaWechatParm.
                    getView().savaWechatParm(actualPay, prepayId, appId, partnerId, nonceStr, timeStamp, packageStr, sign);
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    public void evaluate(Context context, String url, String param) {
        mModel.evaluate(context, url, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                if (jsonData.optString("errorCode").equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    // A successful evaluation only triggers success(). Refreshing the list, if
                    // needed, is left to the view.
                    getView().success();
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Calls the model's orderDetail with a raw StringCallback. On errorCode "0" it only signals
     * success() and passes nothing from data to the view.
     */
    public void getCode(Context context, String url, HashMap<String, String> params) {


        mModel.orderDetail(context, url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                if (jsonData.optString("errorCode").equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    getView().success();
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
}
