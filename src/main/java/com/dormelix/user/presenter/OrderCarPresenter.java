/*
 * Drives an order-and-pay flow against CarDetailModel: placing an order, requesting Alipay or
 * WeChat payment parameters, and reading an order's pick-up code, with each result sent to the
 * IOrderCarView. Every method passes its key and body straight to the model and parses the reply
 * in an anonymous StringCallback. Each callback treats the string errorCode "0" as success and
 * otherwise toasts message.message. The methods share only mModel, which createModel() must set
 * first, and none of them calls another.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.CarDetailModel;
import com.dormelix.user.ui.activity.OrderCarActivity;
import com.dormelix.user.ui.iview.IOrderCarView;
import com.dormelix.user.utils.JsonData;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Description:This is OrderCarPresenter
 */

public class OrderCarPresenter extends BasePresenter<IOrderCarView> {
    private CarDetailModel mModel;
    @Override
    public void createModel() {
        mModel = new CarDetailModel();
    }

    /**
     * On success the data field is read as a string and passed unchanged to success(). A transport
     * failure toasts the exception message instead.
     */
    public void orderCar(OrderCarActivity activity, String key, String value){
        mModel.orderCar(activity, key, value, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret =jsonData.optString("errorCode");
                if(ret.equals("0")) {
                    String data = jsonData.optString("data");
                    getView().success(data);
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * The data field goes to savaParm() unparsed, so the view receives it as the single string
     * read from the reply.
     */
    public void aliPay(Context context, String key, String value){
        mModel.aliPay(context, key, value, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret =jsonData.optString("errorCode");
                if(ret.equals("0")) {
                    String data = jsonData.optString("data");
                    getView().savaParm(data);
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Unlike aliPay, a transport error reaches the view here as a toast of the exception message.
     */
    public void wechatPay(Context context,String key,String value){
        mModel.weChatPay(context, key, value, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret =jsonData.optString("errorCode");
                if(ret.equals("0")) {
                    // Reads weChatActualPay from data and seven fields from the nested appVO
                    // object. All eight are then passed to savaWechatParm() in this exact
                    // positional order, which the view's parameter list must match.
                    JsonData data = jsonData.optJson("data");
                    String weChatActualPay = data.optString("weChatActualPay");
                    JsonData appVO = data.optJson("appVO");
                    String prepayId = appVO.optString("prepayId");
                    String appId = appVO.optString("appId");
                    String partnerId = appVO.optString("partnerId");
                    String nonceStr = appVO.optString("nonceStr");
                    String timeStamp = appVO.optString("timeStamp");
                    String packageStr = appVO.optString("packageStr");
                    String sign = appVO.optString("sign");
                    getView().savaWechatParm(weChatActualPay,prepayId,appId,partnerId,nonceStr,timeStamp,packageStr,sign);
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Fetches order detail and extracts data.takeVehicleCode for saveCode(). This callback has no
     * branch for a nonzero errorCode, so in that case the view receives no call.
     */
    public void getData(Context context,String key, HashMap<String,String> map){
        mModel.orderDetail(context, key, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret =jsonData.optString("errorCode");
                if(ret.equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    String takeVehicleCode = data.optString("takeVehicleCode");
                    getView().saveCode(takeVehicleCode);
                }
            }
        });
    }
}
