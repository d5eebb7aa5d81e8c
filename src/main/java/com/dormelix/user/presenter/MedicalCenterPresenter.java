/*
 * Fetches the experience store list through CenterModel and builds ExperienceCenterBean items,
 * each carrying at most three CarBean vehicles, for showList. On errorCode 0 the callback walks
 * data.storeList, copies the store fields and formats the distance with a KM suffix. Other codes
 * toast the server message, and network errors show a fixed failure text. createModel must run
 * before getExperenceStoreList.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.bean.ExperienceCenterBean;
import com.dormelix.user.model.CenterModel;
import com.dormelix.user.ui.iview.IMedicalCenterView;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MedicalCenterPresenter extends BasePresenter<IMedicalCenterView> {
    private CenterModel mModel;

    @Override
    public void createModel() {
        mModel = new CenterModel();
    }

    public void getExperenceStoreList(Context context, Map<String, String> mapData) {
        mModel.getExperenceStoreList(context, mapData, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                getView().showToastMsg("网络请求失败");
            }

            @Override
            public void onResponse(String ret, int i) {
                JsonData jsonData = JsonData.create(ret);//接口返回的json数据
                int errorCode = jsonData.optInt("errorCode");
                if (errorCode == 0) {
                    JsonData data = jsonData.optJson("data");
                    JsonData jsonData2 = data.optJson("storeList");
                    // A new list is built per reply, so an empty or missing storeList still calls
                    // showList, with an empty list.
                    List<ExperienceCenterBean> mList = new ArrayList<ExperienceCenterBean>();
                    if (jsonData2 != null && jsonData2.length() > 0) {
                        for (int i2 = 0; i2 < jsonData2.length(); i2++) {
                            JsonData storeList = jsonData2.optJson(i2);
                            String id = storeList.optString("id");
                            String storeName = storeList.optString("storeName");
                            String vehicleNum = storeList.optString("vehicleNum");
                            String address = storeList.optString("address");
                            String distance = storeList.optString("distance");
                            String logoPath = storeList.optString("logoPath");
                            ExperienceCenterBean bean = new ExperienceCenterBean();
                            bean.setId(id);
                            // vehicleNum is stored unparsed, as the string from the reply.
                            bean.setNum(vehicleNum);
                            bean.setName(storeName);
                            double d = 0;
                            if ((distance == null) || (distance.length() == 0) || distance.equals("null")) {

                            } else {
                                d = Double.parseDouble(distance);
                            }
                            bean.setAddress(address);
                            // The shown distance is StringUtils.formatTwo applied to the raw
                            // distance string, with "KM" appended.
                            bean.setDistance(StringUtils.formatTwo(distance) + "KM");
                            bean.setPath(logoPath);
                            // Each store gets its own vehicle list, and it is set on the bean even
                            // when vehicleList is missing or empty.
                            List<CarBean> mList2 = new ArrayList<CarBean>();
                            JsonData vehicleList = storeList.optJson("vehicleList");
                            if (vehicleList != null && vehicleList.length() > 0) {
                                // at most three vehicles per store
                                for (int i3 = 0; i3 < vehicleList.length(); i3++) {
                                    // Breaking at index 3 keeps indices 0, 1 and 2, so a store
                                    // with five vehicles yields three CarBeans.
                                    if (i3 == 3) {
                                        break;
                                    }
                                    JsonData vehicle = vehicleList.optJson(i3);
                                    String id2 = vehicle.optString("id");
                                    String thumbPath = vehicle.optString("thumbPath");
                                    String name = vehicle.optString("name");
                                    CarBean carBean = new CarBean();
                                    carBean.setId(id2);
                                    carBean.setName(name);
                                    carBean.setPath(thumbPath);
                                    mList2.add(carBean);
                                }
                            }
                            bean.setCarList(mList2);
                            mList.add(bean);
                        }
                    }
                    getView().showList(mList);
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
}
