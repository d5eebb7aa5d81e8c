/*
 * Handles the car detail screen and the requests started from it, all sent through a
 * CarDetailModel built in createModel. getData fills the detail through a typed GsonHttpCallback.
 * selectStore builds a list of StoreBean from the reply's storeList. collect and cancelCollect
 * read errorCode as an int: 0 is success and -1 sends the user to login. getShareParm and
 * getUserInfo pass on share fields and login state. Replies that are not successful toast the text
 * at message.message.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.CarDetailBean;
import com.dormelix.user.bean.StoreBean;
import com.dormelix.user.model.CarDetailModel;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.SelectStoreActivity;
import com.dormelix.user.ui.iview.ICarDetailView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CarDetailPresenter extends BasePresenter<ICarDetailView> {

    private CarDetailModel mModel;

    @Override
    public void createModel() {
        mModel = new CarDetailModel();
    }

    public void getData(CarDetailActivity activity, String url, HashMap<String, String> params) {


        mModel.getCarDetail(activity, url, params, new GsonHttpCallback<CarDetailBean>() {

            @Override
            protected void response(ResultBean<CarDetailBean> bean) {
                // Code 0 shows the detail only when data is present and is not the text "null". In
                // other cases a success reply leaves the view unchanged.
                if (bean.getCode() == 0) {
                    if (bean.getData() != null && !bean.getData().equals("null")) {
                        getView().showDetail(bean.getData());

                    }
                } else {
                    getView().showToastMsg(bean.getMessage().getMessage());
                }
            }

            @Override
            protected void error(String message) {
                getView().showToastMsg(message);
            }
        });
    }

    private String[] imageList;

    /**
     * Shared by every selectStore response: it is cleared and refilled each time, and the same
     * instance goes to saveData.
     */
    List<StoreBean> mList = new ArrayList<>();

    /**
     * The view is still the presenter's own ICarDetailView. The activity argument is only handed
     * to the model for the request.
     */
    public void selectStore(SelectStoreActivity activity, String url, Map<String, String> param) {

        mModel.selectStore(activity, url, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                mList.clear();
                JsonData jsonData = JsonData.create(response);
                if (jsonData.optString("errorCode").equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    JsonData storeList = data.optJson("storeList");
                    // A missing or empty storeList still calls saveData, with an empty list.
                    if (storeList != null && storeList.length() > 0) {
                        for (int i = 0; i < storeList.length(); i++) {
                            JsonData item = storeList.optJson(i);
                            String storeId = item.optString("id");
                            String storeName = item.optString("storeName");
                            String storeImage = item.optString("logoPath");
                            String address = item.optString("address");
                            // The distance is kept as the server's string, and no unit conversion
                            // happens here.
                            String distance = item.optString("distance");
                            StoreBean bean = new StoreBean();
                            bean.setId(storeId);
                            bean.setImage(storeImage);
                            bean.setName(storeName);
                            bean.setAddress(address);
                            bean.setDistance(distance);
                            mList.add(bean);
                        }
                    }
                    getView().saveData(mList);
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));

                }
            }
        });
    }

    public void collect(Context context, String url, String param) {
        mModel.collect(context, url, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                // errorCode is read as an int here, whereas the other methods compare it as the
                // text "0".
                int code = jsonData.optInt("errorCode");
                if (code == 0) {
                    //成功
                    if (getView() != null) {
                        getView().showToastMsg("收藏成功");
                        getView().success();
                    }

                } else if (code == -1) {
                    if (getView() != null) {
                        getView().returnLogin();
                        getView().showToastMsg("未登录");
                    }

                } else {
                    //失败
                    if (getView() != null) {
                        getView().showToastMsg(jsonData.optJson("message").optString("message"));
                    }

                }
            }
        });
    }

    public void cancelCollect(Context context, String url, HashMap<String, String> param) {
        mModel.cancelCollect(context, url, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                int code = jsonData.optInt("errorCode");
                // Same code split as collect, but the view is called without a null check, and
                // success() follows a fixed toast.
                if (code == 0) {
                    JsonData data = jsonData.optJson("data");
                    getView().showToastMsg("取消收藏成功");
                    getView().success();
                } else if (code == -1) {
                    getView().returnLogin();
                    getView().showToastMsg("未登录");
                } else {
                    //失败
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    public void getShareParm(Context context, String url, HashMap<String, String> param) {
        mModel.getShareParm(context, url, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                if (jsonData.optString("errorCode").equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    String imagePath = data.optString("imagePath");
                    String content = data.optString("content");
                    String title = data.optString("title");
                    String url = data.optString("url");
                    // The four share fields from data are passed positionally: imagePath, content,
                    // title, url.
                    getView().savaParm(imagePath, content, title, url);
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * The user-info request is used here only as a login check. A successful reply is not read
     * further.
     */
    public void getUserInfo(Context context, String url, String type) {
        mModel.userInfoIndex(context, url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {

                JsonData jsonData = JsonData.create(response);
                String errorCode = jsonData.optString("errorCode");
                if (errorCode.equals("0")) {
                    // type "1" calls hasLogin. Any other value, null included, calls hasLogin2,
                    // because the literal is the receiver of equals.
                    if ("1".equals(type)) {
                        getView().hasLogin();
                    } else {
                        getView().hasLogin2();
                    }
                } else if (errorCode.equals("-1")) {

                    getView().returnLogin();
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));

                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }

            }
        });
    }


}
