/*
 * Fetches the user's saved or recently viewed experience stores and hands them to the view as
 * StoreBean entries. getData sends the request through CollectModel. When errorCode is the string
 * "0", it rebuilds mList from the array that type selects and passes it to getList; any other code
 * shows the server's message. Request failures produce no view call.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BaseListPresenter;
import com.dormelix.user.bean.StoreBean;
import com.dormelix.user.model.CollectModel;
import com.dormelix.user.ui.iview.IExperienceCenterCollectionView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExperienceCenterCollectionPresenter extends BaseListPresenter<IExperienceCenterCollectionView> {

    private CollectModel mModel = new CollectModel();
    /**
     * Holds the JSON array read by getData; it is assigned only when type is "1" or "2".
     */
    private JsonData eList;
    /**
     * Entries are cleared and refilled on each successful getData, and the same list is handed to
     * the view.
     */
    private List<StoreBean> mList = new ArrayList<>();

    /**
     * The list hooks add no request parameters and report a page count of 0.
     */
    @Override
    protected void addParam(Map<String, String> map) {

    }

    @Override
    protected int getPageCount() {
        return 0;
    }

    /**
     * type picks the array inside the response's data object: "1" reads
     * collectionExperienceStoreList and "2" reads footprintExperienceStoreList.
     */
    public void getData(Context context, String url, HashMap<String, String> map, final String type) {
        mModel.getData(context, url, map, type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String errorCode = jsonData.optString("errorCode");
                if("0".equals(errorCode)){
                    // Clearing before parsing makes a successful response replace the earlier
                    // entries instead of appending to them.
                    mList.clear();
                    JsonData jsonData1 = jsonData.optJson("data");
                    if("1".equals(type)){
                        eList = jsonData1.optJson("collectionExperienceStoreList");

                    }else if("2".equals(type)){
                        eList = jsonData1.optJson("footprintExperienceStoreList");
                    }
                    // A missing or empty array leaves mList empty, and the view still receives it
                    // through getList.
                    if(eList != null && eList.length() > 0){
                        for (int i = 0; i < eList.length(); i++) {
                            JsonData jsonData2 = eList.optJson(i);
                            String goodId = jsonData2.optString("target");
                            // The local names do not match the keys: the logo path becomes the
                            // bean image, the store name becomes the bean name, and target becomes
                            // the id.
                            String cityId = jsonData2.optString("experienceStoreLogoPath");
                            String cityName = jsonData2.optString("experienceStoreName");
                            String proId  = jsonData2.optString("experienceStoreProvinceId");
                            String prt = jsonData2.optString("experienceStoreCityId");
                            String disId = jsonData2.optString("experienceStoreDistrictId");

                            String pro = jsonData2.optString("experienceStoreProvinceName");
                            String cit = jsonData2.optString("experienceStoreCityName");
                            String dis = jsonData2.optString("experienceStoreDistrictName");
                            String pat = jsonData2.optString("experienceStoreAddress");



                            StoreBean bean = new StoreBean();
                            bean.setId(goodId);
                            bean.setImage(cityId);
                            bean.setName(cityName);
                            // The four parts are joined with no separator, so "P", "C", "D" and
                            // "12 Road" give "PCD12 Road".
                            bean.setAddress(pro+cit+dis+pat);
                            mList.add(bean);
                        }
                    }

                    getView().getList(mList);


                }else {
                    // The top-level message field is itself an object whose message field holds
                    // the text.
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });
    }
}
