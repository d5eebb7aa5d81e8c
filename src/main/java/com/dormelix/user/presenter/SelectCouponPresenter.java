/*
 * Loads the discount coupons for an order through CarDetailModel.getDiscountList and turns each
 * entry of the reply's data array into a CouponBean passed to ISelectCouponView.savaData. A reply
 * whose errorCode is not "0" shows the server's message as a toast instead. The coupon list is a
 * field reused across calls, and mModel is assigned only in createModel, which must run first.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.CouponBean;
import com.dormelix.user.model.CarDetailModel;
import com.dormelix.user.ui.activity.SelectCouponActivity;
import com.dormelix.user.ui.iview.ISelectCouponView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SelectCouponPresenter extends BasePresenter<ISelectCouponView> {
    /**
     * Cleared and refilled on every reply, and handed to the view as this same object.
     */
    private List<CouponBean> mList = new ArrayList<>();
    private CarDetailModel mModel;

    @Override
    public void createModel() {
        mModel = new CarDetailModel();
    }

    /**
     * 拿数据
     */
    public void getData(SelectCouponActivity context, String token, Map<String, String> parms){
        mModel.getDiscountList(context, token, parms, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Cleared before the errorCode check, so a failed reply also empties the list.
                mList.clear();
                JsonData json = JsonData.create(response);
                if (json.optString("errorCode").equals("0")) {
                    JsonData data = json.optJson("data");
                    // data is read directly as the array of coupons.
                    for (int i = 0; i < data.length(); i++) {
                        JsonData d = data.optJson(i);
                        String id1 = d.optString("id");
                        String name = d.optString("name");
                        String startAt = d.optString("startAt");
                        String endAt = d.optString("endAt");
                        String limitMoney = d.optString("limitMoney");
                        String preferentialMoney = d.optString("preferentialMoney");
                        CouponBean bean = new CouponBean();
                        bean.setId(id1);
                        // preferentialMoney becomes the coupon's money, while limitMoney keeps its
                        // own name.
                        bean.setMoney(preferentialMoney);
                        bean.setName(name);
                        bean.setLimitMoney(limitMoney);
                        // Start and end are joined with a tilde, so startAt "S" and endAt "E" give
                        // the time text "S~E".
                        bean.setTime(startAt + "~" + endAt);
                        // Every coupon from this request gets type "3".
                        bean.setType("3");
                        mList.add(bean);
                    }
                    getView().savaData(mList);
                }else {
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }

            }
        });
    }
}
