package com.dormelix.user.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.BannerBean;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.bean.HomeMainTopBean;
import com.dormelix.user.model.HomePageModel;
import com.dormelix.user.ui.iview.IHomePageView;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Presenter for the home page: top data, the vehicle list, three banner slots, the version check,
 * unread notices and checkNeice, each reported to IHomePageView.
 */
public class HomePagePresenter extends BasePresenter<IHomePageView> {
    HomePageModel model;

    @Override
    public void createModel() {
        model = new HomePageModel();
    }

    public void getMain(Context context, String url, Map<String, String> map) {
        // This call uses GsonHttpCallback, which hands over a typed ResultBean with an int code
        // instead of raw JSON text.
        model.getMain(context, url, map, new GsonHttpCallback<HomeMainTopBean>() {
            @Override
            protected void response(ResultBean<HomeMainTopBean> bean) {
                // Only code 0 shows the top view. Any other code shows the message nested under
                // getMessage().
                if (bean.getCode() == 0) {
                    getView().showTopView(bean.getData());
                } else {
                    getView().showToastMsg(bean.getMessage().getMessage());
                }
            }

            @Override
            protected void error(String message) {

            }
        });
    }

    public void getMainList(final Context context, Map<String, String> map) {
        // A fresh list is made for each call and captured by the callback, so each response is
        // shown on its own list.
        final ArrayList<CarBean> list = new ArrayList<>();
        model.getMainList(context, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                String STATE_CODE = data.optString("errorCode");
                if (STATE_CODE.equals("0")) {
                    JsonData pageData = data.optJson("data");
                    JsonData listDtata1 = pageData.optJson("vehicleList");

                    if (listDtata1 != null) {
                        if (listDtata1.length() > 0) {
                            for (int i = 0; i < listDtata1.length(); i++) {
                                JsonData listData = listDtata1.optJson(i);
                                String carId = listData.optString("id");
                                String thumbPath = listData.optString("thumbPath");
                                String name = listData.optString("name");
                                // The default is "0". It becomes "1" only when activityType is
                                // non-empty and not "1", and only then is the deduction read.
                                String is_special = "0";
                                String activityType = listData.optString("activityType");
                                String type = listData.optString("type");
                                String endurance = listData.optString("extensionMileage");
                                // offer and prices stay unset on the bean unless computed below
                                String reduce = null;
                                if (activityType != null && activityType.length() > 0) {
                                    if (!activityType.equals("1")) {

                                        is_special = "1";
                                        int reduce_int = listData.optInt("activityDeductionMoney");
                                        // Stored as whole-number text, e.g. an
                                        // activityDeductionMoney of 3000 becomes "3000".
                                        reduce = "" + reduce_int;
                                    }
                                }
                                // A JSON null can come back as the text "null". Both that and a
                                // real null are turned into "", so the emptiness checks below
                                // treat them as absent.
                                String minSP = listData.optString("minSystemPrice") == null || listData.optString("minSystemPrice").equals("null") ? "" : listData.optString("minSystemPrice");
                                String maxSP = listData.optString("maxSystemPrice") == null || listData.optString("maxSystemPrice").equals("null") ? "" : listData.optString("maxSystemPrice");
                                String minGP = listData.optString("minGuidePrice") == null || listData.optString("minGuidePrice").equals("null") ? "" : listData.optString("minGuidePrice");
                                String maxGP = listData.optString("maxGuidePrice") == null || listData.optString("maxGuidePrice").equals("null") ? "" : listData.optString("maxGuidePrice");
                                String price = null;
                                String old_price = null;
                                boolean isNoPrice = false;
                                // A system price is built only when both min and max are present.
                                // With only one of them, price stays null.
                                if (!TextUtils.isEmpty(minSP) && !TextUtils.isEmpty(maxSP) && !listData.optString("minSystemPrice").equals("null")
                                        && !listData.optString("maxSystemPrice").equals("null")) {
                                    minSP = StringUtils.getCarMoney(listData.optString("minSystemPrice"));
                                    maxSP = StringUtils.getCarMoney(listData.optString("maxSystemPrice"));
                                    // Rounding uses the raw values, not the formatted ones. Both
                                    // raw strings must parse as numbers, since Double.parseDouble
                                    // throws NumberFormatException otherwise.
                                    Long minL = Math.round(Double.parseDouble(listData.optString("minSystemPrice")));
                                    Long maxL = Math.round(Double.parseDouble(listData.optString("maxSystemPrice")));
                                    // If either bound rounds to 9999999999, the fixed 敬请期待 text
                                    // replaces the range, and isNoPrice is set for the guide price
                                    // below.
                                    if (minL - 9999999999L == 0 || maxL - 9999999999L == 0) {
                                        price = "敬请期待";
                                        isNoPrice = true;
                                    } else {
                                        // Equal formatted bounds collapse to one value: formatted
                                        // "12.5" and "12.5" give "12.5万", while "12.5" and "15"
                                        // give "12.5-15万".
                                        if (minSP.equals(maxSP)) {
                                            price = minSP + "万";
                                        } else {
                                            price = minSP + "-" + maxSP + "万";
                                        }
                                    }
                                }
                                // This block must run after the system-price block because it
                                // reads isNoPrice. The guide price also needs both bounds present.
                                if (!TextUtils.isEmpty(minGP) && !TextUtils.isEmpty(maxGP) && !listData.optString("minGuidePrice").equals("null")
                                        && !listData.optString("maxGuidePrice").equals("null")) {
                                    minGP = StringUtils.getCarMoney(listData.optString("minGuidePrice"));
                                    maxGP = StringUtils.getCarMoney(listData.optString("maxGuidePrice"));
                                    // When the system price shows the fixed text, the guide price
                                    // shows it too, whatever the guide values are.
                                    if (isNoPrice) {
                                        old_price = "敬请期待";
                                    } else {
                                        if (minGP.equals(maxGP)) {
                                            old_price = minGP + "万";
                                        } else {
                                            old_price = minGP + "-" + maxGP + "万";
                                        }
                                    }
                                }
                                CarBean bean = new CarBean();
                                bean.setId(carId);
                                bean.setPath(thumbPath);
                                bean.setName(name);
                                bean.setIsSpecial(is_special);
                                if (reduce != null) {
                                    bean.setOffer(reduce);
                                }
                                if (price != null) {
                                    bean.setPrice(price);
                                }
                                if (old_price != null) {
                                    bean.setOldPrice(old_price);
                                }
                                bean.setType(type);
                                bean.setEndurance(endurance);
                                list.add(bean);
                            }
                        }
                    }
                    // This runs even with no vehicleList, giving the view an empty list.
                    getView().showList(list);
                } else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }

    /**
     * getTopBanner, getCenterBanner and getBottomBanner parse the same systemBannerList shape and
     * differ only in which view method receives the result. url and hashMap decide which banners
     * come back.
     */
    public void getTopBanner(Context context, String url, Map<String, String> hashMap) {
        model.getBanner(context, url, hashMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                String STATE_CODE = data.optString("errorCode");
                if (STATE_CODE.equals("0")) {
                    JsonData data2 = data.optJson("data");
                    JsonData data3 = data2.optJson("systemBannerList");
                    List<BannerBean> list = new ArrayList<>();
                    if (data3 != null) {
                        if (data3.length() > 0) {
                            for (int i = 0; i < data3.length(); i++) {
                                JsonData mData = data3.optJson(i);
                                String bannerId = mData.optString("id");
                                String imagePath = mData.optString("imagePath");
                                String position = mData.optString("position");
                                String type = mData.optString("type");
                                String typeStr = mData.optString("typeStr");
                                String tearget = mData.optString("target");
                                BannerBean bean = new BannerBean();
                                bean.setId(bannerId);
                                bean.setImagePath(imagePath);
                                bean.setPosition(position);
                                bean.setType(type);
                                bean.setTypeStr(typeStr);
                                bean.setTarget(tearget);
                                list.add(bean);
                            }
                        }
                    }
                    // An absent or empty systemBannerList still reaches the view, as an empty
                    // list.
                    getView().saveTopBanner(list);

                } else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }

    public void getCenterBanner(Context context, String url, Map<String, String> hashMap) {
        // The parsing is the same as in getTopBanner and only the view setter differs, so a change
        // to the banner fields must be made in all three methods.
        model.getBanner(context, url, hashMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                String STATE_CODE = data.optString("errorCode");
                if (STATE_CODE.equals("0")) {
                    JsonData data2 = data.optJson("data");
                    JsonData data3 = data2.optJson("systemBannerList");
                    List<BannerBean> list = new ArrayList<>();
                    if (data3 != null) {
                        if (data3.length() > 0) {
                            for (int i = 0; i < data3.length(); i++) {
                                JsonData mData = data3.optJson(i);
                                String bannerId = mData.optString("id");
                                String imagePath = mData.optString("imagePath");
                                String position = mData.optString("position");
                                String type = mData.optString("type");
                                String typeStr = mData.optString("typeStr");
                                String tearget = mData.optString("target");
                                BannerBean bean = new BannerBean();
                                bean.setId(bannerId);
                                bean.setImagePath(imagePath);
                                bean.setPosition(position);
                                bean.setType(type);
                                bean.setTypeStr(typeStr);
                                bean.setTarget(tearget);
                                list.add(bean);
                            }
                        }
                    }
                    getView().saveCenterBanner(list);
                } else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }

    public void getBottomBanner(Context context, String url, Map<String, String> hashMap) {
        model.getBanner(context, url, hashMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                String STATE_CODE = data.optString("errorCode");
                if (STATE_CODE.equals("0")) {
                    JsonData data2 = data.optJson("data");
                    JsonData data3 = data2.optJson("systemBannerList");
                    List<BannerBean> list = new ArrayList<>();
                    if (data3 != null) {
                        if (data3.length() > 0) {
                            for (int i = 0; i < data3.length(); i++) {
                                JsonData mData = data3.optJson(i);
                                String bannerId = mData.optString("id");
                                String imagePath = mData.optString("imagePath");
                                String position = mData.optString("position");
                                String type = mData.optString("type");
                                String typeStr = mData.optString("typeStr");
                                String tearget = mData.optString("target");
                                BannerBean bean = new BannerBean();
                                bean.setId(bannerId);
                                bean.setImagePath(imagePath);
                                bean.setPosition(position);
                                bean.setType(type);
                                bean.setTypeStr(typeStr);
                                bean.setTarget(tearget);
                                list.add(bean);
                            }
                        }
                    }
                    getView().saveBottomBanner(list);
                } else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }

    public void checkVerson(Context mContext, String url, Map<String, String> map) {
        model.updateApk(mContext, url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                String state = data.optString("errorCode");
                // Putting the constant first sends a null errorCode to the else branch instead of
                // throwing.
                if ("0".equals(state)) {
                    JsonData jsonData = data.optJson("data");
                    String force = jsonData.optString("force");
                    String path = jsonData.optString("path");
                    String versionName = jsonData.optString("version");
                    String updateTitle = jsonData.optString("updateTitle");
                    String updateContent = jsonData.optString("updateContent");
                    // From this call the last argument is always false. force and the other fields
                    // are passed on as raw text.
                    getView().success(force, path, versionName, updateTitle, updateContent, false);
                } else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }

    public void noticeIsRead(FragmentActivity fragmentActivity, String url) {
        // No request parameters are sent; null is passed as the map.
        model.getMsgIsRead(fragmentActivity, url, null, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                String state = data.optString("errorCode");
                if ("0".equals(state)) {
                    JsonData jsonData = data.optJson("data");
                    int hashNewMsg = jsonData.optInt("noticeRead");//消息未读数量
                    getView().showMsg(hashNewMsg);
                } else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }

    /**
     * Reads beta and betaContent from the response and passes both strings straight to showNeice.
     * No request parameters are sent.
     */
    public void checkNeice(FragmentActivity fragmentActivity, String url) {
        model.checkNeice(fragmentActivity, url, null, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                String state = data.optString("errorCode");
                if ("0".equals(state)) {
                    JsonData jsonData = data.optJson("data");
                    String beta = jsonData.optString("beta");
                    String betaContent = jsonData.optString("betaContent");
                    getView().showNeice(beta, betaContent);
                } else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }
}
