/*
 * Drives the address screens. It loads the user's address list into AddressBean rows, submits new,
 * edited and deleted addresses, and fetches area data. Each request goes through AddressModel, so
 * createModel must run before any of them. The three write calls share one response handling:
 * errorCode "0" shows the server message and then calls the view's success(), while any other code
 * shows only the message. Network failures reach no view callback in any of the methods.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.AddressBean;
import com.dormelix.user.model.AddressModel;
import com.dormelix.user.ui.activity.AddressActivity;
import com.dormelix.user.ui.iview.IAddressView;
import com.dormelix.user.utils.ACache;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddressPresenter extends BasePresenter<IAddressView>{
    private AddressModel mModel;
    /**
     * Rebuilt on each list response and passed whole to saveData.
     */
    private List<AddressBean> mList = new ArrayList<>();

    @Override
    public void createModel() {
        mModel = new AddressModel();
    }

    /**
     * The activity itself serves as the context, which the preference writes on an empty list also
     * use.
     */
    public void getData(final AddressActivity act, String url, Map<String, String> params) {
        mModel.AddressList(act, url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response, int id) {
                // Cleared before the errorCode check, so even a failed response leaves the list
                // empty.
                mList.clear();
                JsonData json = JsonData.create(response);
                String code = json.optString("errorCode");
                // errorCode is compared as a string with "0".
                if (code.equals("0")) {
                    JsonData data = json.optJson("data");
                    JsonData list = data.optJson("addressList");
                    // A null or empty addressList takes the reset branch below instead of building
                    // rows.
                    if (null != list && list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JsonData obj = list.optJson(i);
                            String addressId = obj.optString("id");
                            obj.optString("serviceStoreId");
                            // The province, city and district names come from the nested pcdVO
                            // object, while their ids come from the outer object.
                            JsonData p = obj.optJson("pcdVO");
                            String province = p.optString("province");
                            String city = p.optString("city");
                            String area = p.optString("district");
                            String address = obj.optString("address");
                            // The names are joined without separators: province "P", city "C" and
                            // district "D" give "PCD". The street part stays separate in
                            // addressDetail.
                            String addressTotal = province + city + area;
                            // defaultAddress is kept as the raw string the server sent; nothing
                            // here turns it into a boolean.
                            String defaultAddress = obj.optString("defaultAddress");
                            String name = obj.optString("contactName");
                            String phone = obj.optString("contactPhone");
                            String inputProvince = obj.optString("provinceId");
                            String inputCity = obj.optString("cityId");
                            String inputArea = obj.optString("districtId");
                            AddressBean bean = new AddressBean();
                            bean.setId(addressId);
                            bean.setName(name);
                            bean.setPhone(phone);
                            bean.setAddress(addressTotal);
                            bean.setAddressDetail(address);
                            bean.setIsDefault(defaultAddress);
                            bean.setProvinceId(inputProvince);
                            bean.setCityId(inputCity);
                            bean.setDistrictId(inputArea);
                            mList.add(bean);
                        }
                    } else {
                        // With no addresses returned, the stored address_id and the consignee
                        // name, phone and address preferences are reset to empty strings, dropping
                        // the previously stored selection.
                        PreferenceHelper.write(act, "dormelix", "address_id", "");
                        PreferenceHelper.write(act, "dormelix", "consignee_name", "");
                        PreferenceHelper.write(act, "dormelix", "consignee_phone", "");
                        PreferenceHelper.write(act, "dormelix", "consignee_address", "");
                    }
                    // Called for every successful response, including one with an empty list.
                    getView().saveData(mList);
                } else {
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                }
            }
        });
    }

    public void newAddress(final AddressActivity act, String url, String m) {
        mModel.newAddrss(act, url, m, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                String code = json.optString("errorCode");
                if (code.equals("0")) {
                    json.optJson("data");
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    // The toast comes before success(), so the message is shown before the view
                    // reacts to the completed write.
                    getView().showToastMsg(msg);
                    getView().success();
                } else {
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                }
            }
        });
    }

    /**
     * The raw response goes to the view without an errorCode check or parsing; a successful one is
     * also kept in ACache "area" under "area_pcd", where the screens look first.
     */
    public void getArea(AddressActivity act, String id) {
        // The area id is passed straight to the model. Inside onResponse the callback's own int id
        // parameter hides it.
        mModel.getAreaList(act, id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The cache key holds no area id, so responses for different ids share the one
                // "area_pcd" entry.
                if ("0".equals(JsonData.create(response).optString("errorCode"))) ACache.get(act, "area").put("area_pcd", response);
                getView().successAfter(response);
            }
        });
    }

    /**
     * Handles the response the same way as newAddress. msg here is the request content passed to
     * the model; inside the callback it is shadowed by the server message.
     */
    public void editAddress(AddressActivity act, String url, String msg) {
        mModel.editAddress(act, url, msg, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                String code = json.optString("errorCode");
                if (code.equals("0")) {
                    json.optJson("data");
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                    getView().success();
                } else {
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                }
            }
        });
    }

    /**
     * Handles the response the same way as newAddress, with the delete parameters sent as a map.
     */
    public void deleteAddress(AddressActivity act, String url, HashMap<String, String> params) {
        mModel.deleteAddress(act, url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                String code = json.optString("errorCode");
                if (code.equals("0")) {
                    json.optJson("data");
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                    getView().success();
                } else {
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                }
            }
        });
    }
}
