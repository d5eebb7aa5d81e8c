/*
 * Lists coupons and claims one for the coupon screen. getData turns each entry of
 * data.discountList into a CouponBean with a "start~end" date range and passes the shared list to
 * saveList. reveiveDiscount sends the claim and, when errorCode is "0", calls success and shows
 * the server's message. Other codes show message.message as a toast, and transport errors produce
 * no view call.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BaseLoadingPresenter;
import com.dormelix.user.bean.CouponBean;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.activity.CouponActivity;
import com.dormelix.user.ui.iview.ICouponView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CouponPresenter extends BaseLoadingPresenter<ICouponView> {
    private MineModel mModel;
    /**
     * Cleared at the start of every getData response, before errorCode is checked, and handed to
     * the view as the same object each time.
     */
    private List<CouponBean> mList = new ArrayList<>();
    @Override
    public void createModel() {
        mModel = new MineModel();
    }

    public void getData(CouponActivity context, String url, HashMap<String, String> map) {
        mModel.discountList(context, url, map, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                mList.clear();
                JsonData data = JsonData.create(response);
                if (data.optString("errorCode").equals("0")) {
                    JsonData json = data.optJson("data");
                    JsonData list = json.optJson("discountList");
                    if (list != null && list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JsonData data1 = list.optJson(i);
                            String id1 = data1.optString("id");
                            String name  = data1.optString("name");
                            // The receive field is stored unchanged as the bean's isUse flag.
                            String isUse = data1.optString("receive");
                            String money = data1.optString("preferentialMoney");
                            // limitMoney, read into discountMoney, becomes the bean's limit money.
                            String discountMoney = data1.optString("limitMoney");
                            String time1 = data1.optString("startAt");
                            String time2 = data1.optString("endAt");
                            // Keeps the first 10 characters and swaps "-" for ".", so a
                            // "yyyy-MM-dd HH:mm:ss" value becomes "yyyy.MM.dd". A shorter value
                            // is kept whole.
                            time1 = time1.substring(0, Math.min(10, time1.length())).replace("-", ".");
                            // The end time gets the same trim and replacement as the start time.
                            time2 = time2.substring(0, Math.min(10, time2.length())).replace("-", ".");

                            CouponBean bean = new CouponBean();
                            bean.setId(id1);
                            bean.setName(name);
                            // Every coupon from this list gets type "1".
                            bean.setType("1");
                            bean.setIsUse(isUse);
                            bean.setMoney(money);
                            bean.setLimitMoney(discountMoney);
                            // Joined with "~", so two trimmed dates a and b give "a~b".
                            bean.setTime(time1 + "~" + time2);
                            mList.add(bean);
                        }
                    }
                    // Also reached when discountList is empty or absent, which gives the view an
                    // empty list.
                    getView().saveList(mList);
                } else {
                    getView().showToastMsg(data.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    public void reveiveDiscount(CouponActivity context, String url, HashMap<String, String> map) {
        mModel.receiveDiscount(context, url, map, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                if (data.optString("errorCode").equals("0")) {
                    // The result data is looked up but not used; success lets the view react, and
                    // the toast shows the server's message text.
                    data.optJson("data");
                    getView().success();
                    getView().showToastMsg(data.optJson("message").optString("message"));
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
