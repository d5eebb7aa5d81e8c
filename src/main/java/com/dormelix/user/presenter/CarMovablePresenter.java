/*
 * Loads the list of vehicle activity offers through CenterModel and passes it to ICarMovableView.
 * Each entry of data.vehicleActivityList becomes a CarMovableBean with id, name, deduction amount,
 * offer text, thumbnail path and description. A transport failure shows a fixed toast. A non-zero
 * errorCode toasts the text at message.message.
 */
package com.dormelix.user.presenter;

import android.content.Context;
import android.util.Log;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BaseLoadingPresenter;
import com.dormelix.user.bean.CarMovableBean;
import com.dormelix.user.model.CenterModel;
import com.dormelix.user.ui.iview.ICarMovableView;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CarMovablePresenter extends BaseLoadingPresenter<ICarMovableView> {
    CenterModel mModel;

    @Override
    public void createModel() {
        mModel = new CenterModel();
    }

    public void getMovableList(Context context, Map<String, String> params) {
        mModel.getMovableList(context, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().showToastMsg("网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                // Success is an integer errorCode of 0. A missing or empty array still calls
                // showList with an empty list.
                if (jsonData.optInt("errorCode") == 0) {
                    JsonData data = jsonData.optJson("data");
                    JsonData vehicleActivityList = data.optJson("vehicleActivityList");
                    List<CarMovableBean> list = new ArrayList<>();
                    if (vehicleActivityList != null && vehicleActivityList.length() > 0) {
                        for (int i = 0; i < vehicleActivityList.length(); i++) {
                            JsonData item = vehicleActivityList.optJson(i);
                            CarMovableBean bean = new CarMovableBean();
                            bean.setId(item.optString("id"));
                            bean.setCarName(item.optString("name"));
                            // The deduction is read as an int and turned into text, so 500 becomes
                            // "500".
                            bean.setLessMoney(item.optInt("activityDeductionMoney") + "");
                            double deposit1 =item.optDouble("deposit");

                            // new BigDecimal(double) keeps the double's exact binary value before
                            // the half-up rounding to 2 places. For example, 1200.5 prints as
                            // "1200.50". That string is only logged.
                            BigDecimal big = new BigDecimal(deposit1);
                            String string = big.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
                            Log.e("bbb","数值："+string);
                            // The offer text is formatMoney applied to the raw deposit, the fixed
                            // separator, and the integer deduction, so a deposit of 1200.5 with a
                            // deduction of 500 ends in "500".
                            bean.setOffer(StringUtils.formatMoney(deposit1) + "抵" + item.optInt("activityDeductionMoney"));
                            bean.setPath(item.optString("thumbPath"));
                            bean.setTips(item.optString("description"));
                            list.add(bean);
                        }
                    }
                    getView().showList(list);
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
}
