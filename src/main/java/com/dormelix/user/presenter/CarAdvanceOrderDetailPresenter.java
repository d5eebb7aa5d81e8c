/*
 * Handles the screen for the details of a single advance car order. Each public method passes its
 * request to the CarAdvanceOrderModel built in createModel, and its callback turns the reply into
 * a call on ICarAdvanceOrderDetailView. getData uses a typed GsonHttpCallback and treats
 * ResultBean code 0 as success. The cancel, pay and evaluate calls parse the raw reply with
 * JsonData and treat an errorCode equal to the text "0" as success. When a request fails, the view
 * toasts the text found at message.message.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.CarAdvanceOrderBean;
import com.dormelix.user.model.CarAdvanceOrderModel;
import com.dormelix.user.ui.activity.CarAdvanceOrderDetailActivity;
import com.dormelix.user.ui.iview.ICarAdvanceOrderDetailView;
import com.dormelix.user.utils.JsonData;

import java.util.HashMap;

import okhttp3.Call;

public class CarAdvanceOrderDetailPresenter extends BasePresenter<ICarAdvanceOrderDetailView> {
    /**
     * Assigned only in createModel, and every request method dereferences it, so createModel has
     * to run before any of them.
     */
    private CarAdvanceOrderModel mModel;

    @Override
    public void createModel() {
        mModel = new CarAdvanceOrderModel();
    }

    public void getData(CarAdvanceOrderDetailActivity activity, String url, HashMap<String, String> params) {


        mModel.orderDetail(activity, url, params, new GsonHttpCallback<CarAdvanceOrderBean>() {

            @Override
            protected void response(ResultBean<CarAdvanceOrderBean> bean) {
                // The typed reply's code is numeric: 0 passes the parsed CarAdvanceOrderBean to
                // showDetail. Any other code shows the text nested in the message object.
                if (bean.getCode() == 0) {
                    getView().showDetail(bean.getData());
                } else {
                    getView().showToastMsg(bean.getMessage().getMessage());
                }
            }

            @Override
            protected void error(String message) {

            }
        });
    }

    public void cancelOrder(CarAdvanceOrderDetailActivity activity, String url, HashMap<String, String> params, String orderNo) {
        mModel.cancelOrder(activity, url, params, orderNo, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                // The data object is read here, but the view only receives success(). What the
                // order looks like after cancelling is left to the view.
                if (jsonData.optString("errorCode").equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    getView().success();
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
                    // The Alipay data field is taken whole as one string and handed to savaParm
                    // without further parsing.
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
                    JsonData data = jsonData.optJson("data");
                    // The amount comes from data.weChatActualPay, while the seven signing fields
                    // come from the nested data.appVO object.
                    String actualPay = data.optString("weChatActualPay");
                    JsonData data1 = data.optJson("appVO");
                    String prepayId = data1.optString("prepayId");
                    String appId = data1.optString("appId");
                    String partnerId = data1.optString("partnerId");
                    String nonceStr = data1.optString("nonceStr");
                    String timeStamp = data1.optString("timeStamp");
                    String packageStr = data1.optString("packageStr");
                    String sign = data1.optString("sign");

                    // All eight values are passed positionally, so their order must match the
                    // parameters of savaWechatParm.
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
                // Evaluation uses the same split as cancelOrder: success() on "0", otherwise a
                // toast with the server's message.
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
