/*
 * Fetches the user's coupons through MineModel and turns each JSON record into a CouponBean for
 * the coupon screen. getData hands MineModel a StringCallback. On a reply whose "errorCode" string
 * is "0", it rebuilds the shared mList from data.userDiscountList and passes it to saveList. Any
 * other code shows the server's message, and a transport error shows the exception text.
 * createModel must run before getData, since mModel is only assigned there.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.CouponBean;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.activity.MyCouponActivity;
import com.dormelix.user.ui.iview.IMyCouponView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * <pre>
 *     desc   : 我的优惠券
 * </pre>
 */
public class MyCoupomPresenter extends BasePresenter<IMyCouponView> {

  private MineModel mModel;
  /**
   * One list instance is reused for every request; saveList always receives this same object,
   * refilled in place.
   */
  private List<CouponBean> mList = new ArrayList<>();

  @Override
  public void createModel() {
    mModel = new MineModel();
  }

  /**
   * Used for both ends of the validity period, so start and end are always formatted the same way.
   */
  private static String formatDate(String value) {
    if (value == null) {
      return "";
    }
    return value.substring(0, Math.min(10, value.length())).replace("-", ".");
  }

  public void getData(MyCouponActivity activity, String token, Map<String, String> params) {
    mModel.myDiscountList(activity, token, params, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        getView().showToastMsg(e.getMessage());
      }

      @Override
      public void onResponse(String response, int id) {
        // Cleared before the errorCode check, so an error reply also empties the list without
        // passing it to the view.
        mList.clear();
        JsonData jsonData = JsonData.create(response);
        // The code is compared as a string, so a reply without "errorCode" falls to the error
        // branch only if optString returns something other than "0".
        if (jsonData.optString("errorCode").equals("0")) {
          JsonData data = jsonData.optJson("data");
          JsonData json = data.optJson("userDiscountList");
          if (json != null) {
            if (json.length() > 0) {
              for (int i = 0; i < json.length(); i++) {
                JsonData j = json.optJson(i);
                String couponId = j.optString("id");
                String name = j.optString("name");
                String status = j.optString("status");
                String preferentialMoney = j.optString("preferentialMoney");
                String limitMoney = j.optString("limitMoney");
                String startAt = j.optString("startAt");
                String endAt = j.optString("endAt");
                CouponBean bean = new CouponBean();
                bean.setId(couponId);
                bean.setName(name);
                // Every coupon built here gets the fixed type "2".
                bean.setType("2");
                bean.setIsUse(status);
                bean.setMoney(preferentialMoney);
                bean.setLimitMoney(limitMoney);
                // Keeps the first 10 characters and swaps dashes for dots, e.g. "yyyy-MM-dd
                // HH:mm:ss" becomes "yyyy.MM.dd". A shorter value is kept whole; a missing one
                // becomes empty.
                String start = formatDate(startAt);
                String end = formatDate(endAt);
                // Joins the two formatted dates with a tilde, e.g. "yyyy.MM.dd~yyyy.MM.dd"; a
                // missing end yields "yyyy.MM.dd~".
                String time = start + "~" + end;
                bean.setTime(time);
                mList.add(bean);
              }
            }
          }
          // Called even when the array was missing or empty, so the view is sent an empty list in
          // that case.
          getView().saveList(mList);
        } else {
          // On failure "message" is read as an object whose own "message" field holds the text to
          // show.
          JsonData data = jsonData.optJson("message");
          String msg = data.optString("message");
          getView().showToastMsg(msg);
        }
      }
    });
  }
}
