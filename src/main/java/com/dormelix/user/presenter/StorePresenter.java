/*
 * Fetches store data through a StoreModel and turns each server reply into calls on the attached
 * IStoreView: the experience-center header, a vehicle list, a three-level region tree and three
 * filter lists. createModel must run before any request method, because every request goes through
 * the model field it sets. Two requests are decoded by Gson into ResultBean objects and two are
 * parsed by hand from raw JSON strings with JsonData. In each of them a zero result code leads to
 * a show call on the view, and any other code shows the server's message as a toast.
 */
package com.dormelix.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.bean.CommonBean;
import com.dormelix.user.bean.FilterBean;
import com.dormelix.user.bean.RegionBean;
import com.dormelix.user.bean.StoreCenterBean;
import com.dormelix.user.model.StoreModel;
import com.dormelix.user.ui.iview.IStoreView;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StorePresenter extends BasePresenter<IStoreView> {
    /**
     * Set by createModel; every request method calls through it, so createModel must have run
     * before any of them.
     */
    StoreModel model;
    /**
     * Shared by every getCenterVehicleList reply: it is cleared and refilled on each successful
     * response, and the same list instance goes to showCarList each time.
     */
    private List<CarBean> list = new ArrayList<>();

    @Override
    public void createModel() {
        this.model = new StoreModel();
    }

    /**
     * On result code 0 the Gson-decoded StoreCenterBean goes straight to showTopView; no fields
     * are checked or converted here.
     */
    public void getExperenceCenter(Context context, String url, Map<String, String> params){
        model.getExperenceCenter(context, url, params, new GsonHttpCallback<StoreCenterBean>() {

            @Override
            protected void response(ResultBean<StoreCenterBean> response) {

                if(response.getCode() == 0){
                    getView().showTopView(response.getData());
                }else{
                    // The message is itself an object, so its inner getMessage supplies the toast
                    // text.
                    getView().showToastMsg(response.getMessage().getMessage());
                }

            }

            @Override
            protected void error(String message) {

            }
        });
    }

    /**
     * Parses the raw reply by hand and maps each entry of data.vehicleList to a CarBean with id,
     * name, thumbnail path, type, special flag, range text and formatted prices.
     */
    public void getCenterVehicleList(Context context, String url, Map<String, String> params){
        model.getCenterVehicleList(context, url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                if(json.optInt("errorCode")==0){
                    // Clearing before parsing means a reply with no vehicles still reaches
                    // showCarList as an empty list, replacing the earlier results.
                    list.clear();
                    CarBean bean;
                    JsonData data = json.optJson("data").optJson("vehicleList");
                    // A null or zero-length vehicleList skips the loop, leaving the cleared list
                    // empty.
                    if(data!=null && data.length()>0){
                        for(int i=0;i<data.length();i++){
                            JsonData json2 = data.optJson(i);
                            bean = new CarBean();
                            String id2 = json2.optString("id");
                            String name = json2.optString("name");
                            String path = json2.optString("thumbPath");
                            String type = json2.optString("type");
                            String isS = json2.optString("activityType");
                            bean.setId(id2);
                            bean.setName(name);
                            bean.setPath(path);
                            bean.setType(type);
                            // activityType maps to the special flag in reverse: "1" or an empty
                            // value gives isSpecial "0", and any other value gives "1" and also
                            // sets the offer. For example, activityType "2" with
                            // activityDeductionMoney 5000 gives isSpecial "1" and offer "5000".
                            if(isS!=null && isS.length()>0){
                                if(isS.equals("1")){
                                    bean.setIsSpecial("0");
                                }else{
                                    bean.setIsSpecial("1");
                                    bean.setOffer(""+(json2.optInt("activityDeductionMoney")));
                                }
                            }else{
                                bean.setIsSpecial("0");
                            }
                            bean.setEndurance(json2.optString("extensionMileage"));
                            boolean isWait = false;
                            // Price text is built only when both system prices are non-empty and
                            // not the literal text "null"; otherwise the bean's price is never
                            // set.
                            if(!TextUtils.isEmpty(json2.optString("minSystemPrice")) && !TextUtils.isEmpty(json2.optString("maxSystemPrice"))
                                    && !json2.optString("minSystemPrice").equals("null")&& !json2.optString("maxSystemPrice").equals("null")){
                                // The display text comes from StringUtils.getCarMoney, while the
                                // raw strings are rounded separately below for the comparison.
                                String minMoney = StringUtils.getCarMoney(json2.optString("minSystemPrice"));
                                String maxMoney = StringUtils.getCarMoney(json2.optString("maxSystemPrice"));
                                // Both raw values are parsed as doubles and rounded to whole
                                // numbers; a value that is not numeric makes Double.parseDouble
                                // throw NumberFormatException out of onResponse.
                                Long round=Math.round(Double.parseDouble(json2.optString("minSystemPrice")));
                                Long round2=Math.round(Double.parseDouble(json2.optString("maxSystemPrice")));
                                // If either rounded price equals 9999999999, the label 敬请期待
                                // replaces the range and isWait is set so the guide price gets the
                                // same label. For example, a minimum of 9999999999.2 rounds to
                                // 9999999999 and triggers this.
                                if(round-9999999999L== 0||round2-9999999999L== 0){
                                    bean.setPrice("敬请期待");
                                    isWait = true;
                                }else{
                                    // If both bounds format to the same text X the price is X万;
                                    // otherwise it becomes min-max followed by 万.
                                    if(minMoney.equals(maxMoney)){
                                        bean.setPrice(minMoney + "万");
                                    }else {
                                        bean.setPrice(minMoney + "-" + maxMoney + "万");
                                    }
                                }
                            }
                            // Guide prices follow the same presence rules but are never rounded or
                            // compared with 9999999999. They take the label only through isWait,
                            // which stays false when the system prices were missing.
                            if(!TextUtils.isEmpty(json2.optString("minGuidePrice")) && !TextUtils.isEmpty(json2.optString("maxGuidePrice"))
                                    && !json2.optString("minGuidePrice").equals("null")&& !json2.optString("maxGuidePrice").equals("null")) {
                                String oldMin = StringUtils.getCarMoney(json2.optString("minGuidePrice"));
                                String oldMax = StringUtils.getCarMoney(json2.optString("maxGuidePrice"));
                                if(isWait){
                                    bean.setOldPrice("敬请期待");
                                }else{
                                    if(oldMin.equals(oldMax)){
                                        bean.setOldPrice(oldMin + "万");
                                    }else {
                                        bean.setOldPrice(oldMin + "-" + oldMax + "万");
                                    }
                                }
                            }
                            list.add(bean);
                        }
                    }
                    // Reached for any zero errorCode, including replies with no vehicles.
                    getView().showCarList(list);
                }else{
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Rebuilds the region reply as a three-level tree of RegionBean, then CityBean, then AreaBean,
     * each level read from a nested childList array with the same id, parentId, name and
     * firstLetter keys.
     */
    public void getAllArea(Context context){
        model.getAreaList(context, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                if(json.optInt("errorCode")==0){
                    JsonData data = json.optJson("data");
                    // A fresh local list is built for each reply; it hides the list field, which
                    // is left untouched.
                    List<RegionBean> list = new ArrayList<>();
                    if(data!=null && data.length()>0){
                        RegionBean bean;
                        for(int i=0;i<data.length();i++){
                            JsonData json2 = data.optJson(i);
                            bean = new RegionBean();
                            bean.setId(json2.optString("id"));
                            bean.setParentId(json2.optString("parentId"));
                            bean.setName(json2.optString("name"));
                            bean.setFirstLetter(json2.optString("firstLetter"));
                            JsonData cJson = json2.optJson("childList");
                            List<RegionBean.CityBean> cList = new ArrayList<>();
                            // An empty or missing childList still gets an empty list set, so at
                            // both levels setChildList always receives a non-null list.
                            if(cJson!=null && cJson.length()>0){
                               RegionBean.CityBean cBean;
                               for(int j=0;j<cJson.length();j++){
                                   JsonData json3 = cJson.optJson(j);
                                   cBean = new RegionBean.CityBean();
                                   cBean.setId(json3.optString("id"));
                                   cBean.setParentId(json3.optString("parentId"));
                                   cBean.setName(json3.optString("name"));
                                   cBean.setFirstLetter(json3.optString("firstLetter"));
                                   JsonData eJson = json3.optJson("childList");
                                   List<RegionBean.CityBean.AreaBean> eList = new ArrayList<>();
                                   if(eJson!=null && eJson.length()>0){
                                       RegionBean.CityBean.AreaBean eBean;
                                       for(int k=0;k<eJson.length();k++){
                                           JsonData json4 = eJson.optJson(k);
                                           eBean = new RegionBean.CityBean.AreaBean();
                                           eBean.setId(json4.optString("id"));
                                           eBean.setParentId(json4.optString("parentId"));
                                           eBean.setName(json4.optString("name"));
                                           eBean.setFirstLetter(json4.optString("firstLetter"));
                                           eList.add(eBean);
                                       }
                                   }
                                   cBean.setChildList(eList);
                                   cList.add(cBean);
                               }
                            }
                            bean.setChildList(cList);
                            list.add(bean);
                        }
                    }
                    getView().showRegion(list);
                }else{
                    getView().showToastMsg(json.optJson("message").optString("message"));
                }
            }
        });
    }

    /**
     * Builds three filter lists, for price ranges, vehicle levels and vehicle types, from the
     * Gson-decoded CommonBean and passes them together to showSelectList.
     */
    public void getSelectList(Context context, Map<String, String> params){
        model.getPublic(context, params, new GsonHttpCallback<CommonBean>() {

            @Override
            protected void response(ResultBean<CommonBean> response) {
                if(response.getCode() == 0){
                    // One shared FilterBean instance with label 全部 is placed first in all three
                    // lists.
                    FilterBean bean = new FilterBean("", "全部");
                    List<FilterBean> pList = new ArrayList<>();
                    pList.add(bean);
                    // The three nested lists are read without null checks, so a successful reply
                    // must contain all of them; each item becomes a FilterBean of its value and
                    // its display string.
                    for(int i=0;i<response.getData().getPriceRangeList().size();i++){
                        pList.add(new FilterBean(response.getData().getPriceRangeList().get(i).getPriceRange(), response.getData().getPriceRangeList().get(i).getPriceRangeStr()));
                    }
                    List<FilterBean> lList = new ArrayList<>();
                    lList.add(bean);
                    for(int i=0;i<response.getData().getVehicleLevelList().size();i++){
                        lList.add(new FilterBean(response.getData().getVehicleLevelList().get(i).getLevel(), response.getData().getVehicleLevelList().get(i).getLevelStr()));
                    }
                    List<FilterBean> tList = new ArrayList<>();
                    tList.add(bean);
                    for(int i=0;i<response.getData().getVehicleTypeList().size();i++){
                        tList.add(new FilterBean(response.getData().getVehicleTypeList().get(i).getType(), response.getData().getVehicleTypeList().get(i).getTypeStr()));
                    }
                    getView().showSelectList(pList, lList, tList);
                }else{
                    getView().showToastMsg(response.getMessage().getMessage());
                }
            }

            @Override
            protected void error(String message) {

            }
        });


    }
}
