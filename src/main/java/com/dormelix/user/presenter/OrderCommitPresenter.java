/*
 * Submits an order and loads the user's address list for the order-confirmation screen, working
 * through ShoppingCartModel and the IOrderCommitView. toCreatOrder only signals success() or
 * toasts the server message. getDefaultAddress turns each entry of data.addressList into an
 * AddressBean. The beans live in the presenter-owned mList, which every address response empties
 * before refilling, so the list holds only the latest reply. createModel() must run before either
 * call so that mModel is set.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.AddressBean;
import com.dormelix.user.model.ShoppingCartModel;
import com.dormelix.user.ui.activity.OrderCommitActivity;
import com.dormelix.user.ui.iview.IOrderCommitView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Description:This is OrderCommitPresenter
 */

public class OrderCommitPresenter extends BasePresenter<IOrderCommitView> {
    private ShoppingCartModel mModel;

    /**
     * The view receives this same instance from saveData(). A later address response therefore
     * clears and refills the list the view already holds instead of handing over a new one.
     */
    private List<AddressBean> mList =new ArrayList<>();

    @Override
    public void createModel() {
        mModel = new ShoppingCartModel();
    }

    public void toCreatOrder(OrderCommitActivity activity, String key, String value){
        mModel.orderCreat(activity, key, value, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Uses e.toString(), so the toast carries the exception class name along with its
                // message.
                getView().showToastMsg(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String ret =jsonData.optString("errorCode");
                if(ret.equals("0")) {
                    getView().success();
                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }

    public void getDefaultAddress(Context context, String key, HashMap<String,String> map) {
        mModel.getDefaultAddress(context, key,map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The list is cleared before errorCode is checked. A failed reply therefore also
                // empties it, even though saveData() is not called in that case.
                mList.clear();
                JsonData jsonData = JsonData.create(response);
                String ret = jsonData.optString("errorCode");
                if (ret.equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    JsonData addressList = data.optJson("addressList");
                    // If addressList is missing or empty, the loop is skipped and saveData() still
                    // receives the empty list, so the view is notified with zero entries.
                    if (addressList != null && addressList.length() > 0) {
                        for (int i = 0; i < addressList.length(); i++) {
                            JsonData jsonData1 = addressList.optJson(i);
                            String id1 = jsonData1.optString("id");
                            String serviceStoreId = jsonData1.optString("serviceStoreId");
                            JsonData pcdVO = jsonData1.optJson("pcdVO");
                            String province = pcdVO.optString("province");
                            String city = pcdVO.optString("city");
                            String district = pcdVO.optString("district");
                            String address = jsonData1.optString("address");
                            // The region line is a plain concatenation with no separator: province
                            // "A", city "B" and district "C" give "ABC". It is stored with
                            // setAddress(), while the street part goes to setAddressDetail().
                            String tempAddress = province + city + district;
                            String defaultAddress = jsonData1.optString("defaultAddress");
                            String contactName = jsonData1.optString("contactName");
                            String contactPhone = jsonData1.optString("contactPhone");
                            String provinceId = jsonData1.optString("provinceId");
                            String cityId = jsonData1.optString("cityId");
                            String districtId = jsonData1.optString("districtId");
                            AddressBean bean = new AddressBean();
                            bean.setId(id1);
                            bean.setName(contactName);
                            bean.setPhone(contactPhone);
                            bean.setAddress(tempAddress);
                            bean.setAddressDetail(address);
                            // defaultAddress is kept as the server's string and is not converted
                            // to a boolean.
                            bean.setIsDefault(defaultAddress);
                            bean.setProvinceId(provinceId);
                            bean.setCityId(cityId);
                            bean.setDistrictId(districtId);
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
}
