/*
 * Turns goods lists from the server into AccessoriesBean rows for a listing screen. getData reads
 * either the collection list or the footprint list of a response, depending on type, and
 * getGoodsList reads a plain goodsList. Both use different JSON key names but build the same bean
 * and fill the one shared mList. That list is cleared and handed to the view's getList on each
 * successful response, with the stored user_type preference copied into every bean. A non-zero
 * errorCode shows the server message instead.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BaseListPresenter;
import com.dormelix.user.bean.AccessoriesBean;
import com.dormelix.user.model.CollectModel;
import com.dormelix.user.ui.iview.IAccessoriesSearchView;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AccessoriesSearchPresenter extends BaseListPresenter<IAccessoriesSearchView> {

    private CollectModel mModel;
    /**
     * Reused by both request methods. The view is given this same list object each time, and its
     * contents are replaced by the next successful response.
     */
    private List<AccessoriesBean> mList;
    /**
     * Last parsed goods array, kept as a field and shared by both request methods.
     */
    private JsonData eList;

    /**
     * The model and list are built here; this class does not override createModel.
     */
    public AccessoriesSearchPresenter() {
        mModel = new CollectModel();
        mList = new ArrayList<AccessoriesBean>();
    }

    /**
     * type selects which array is read: "1" reads collectionGoodsList and "2" reads
     * footprintGoodsList. It is also passed on to the model with the request.
     */
    public void getData(Context context, String url, HashMap<String, String> params, final String type) {
        mModel.getData(context, url, params, type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors surface as a toast with the exception message.
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                JsonData json = JsonData.create(response);
                String errorCode = json.optString("errorCode");
                // Read once per response and copied onto each bean.
                String userType = PreferenceHelper.readString(context, "dormelix", "user_type");
                if (errorCode.equals("0")) {
                    JsonData dataObj = json.optJson("data");
                    if ("1".equals(type)) {
                        eList = dataObj.optJson("collectionGoodsList");
                    } else if ("2".equals(type)) {
                        eList = dataObj.optJson("footprintGoodsList");
                    }
                    // Cleared before filling, so an empty or missing array still delivers an empty
                    // list to the view.
                    mList.clear();
                    if (null != eList && eList.length() > 0) {
                        // Each array element yields one bean, with every field copied as the
                        // string read and not converted.
                        for (int i = 0; i < eList.length(); i++) {
                            JsonData obj = eList.optJson(i);
                            String goodsId = obj.optString("target");
                            String path = obj.optString("goodsImagePath");
                            String name = obj.optString("goodsName");
                            String no = obj.optString("goodsNo");
                            String describe = obj.optString("goodsIntroduction");
                            String price = obj.optString("goodsMarketPrice");
                            String sellPrice = obj.optString("goodsSystemPrice");
                            String saleNum = obj.optString("goodsSalesNum");
                            String buyPrice = obj.optString("goodsPurchasePrice");
                            AccessoriesBean bean = new AccessoriesBean();
                            bean.setId(goodsId);
                            bean.setPath(path);
                            // The goods number is bracketed in front of the name: goodsNo "A12"
                            // and goodsName "Pump" give "【A12】Pump".
                            bean.setGoodsName("【" + no + "】" + name);
                            bean.setDescribe(describe);
                            bean.setMarketPrice(price);
                            bean.setPrice(sellPrice);
                            bean.setPurchasePrice(buyPrice);
                            bean.setUserType(userType);
                            bean.setSaleNum(saleNum);
                            mList.add(bean);
                        }
                    }
                    getView().getList(mList);
                } else {
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                }
            }
        });
    }

    /**
     * Builds rows the same way as getData, but from a plain goodsList with shorter key names (id,
     * imagePath, introduction, marketPrice, systemPrice, salesNum, purchasePrice). Here errorCode
     * is read as an int rather than compared as a string, and network errors produce no view
     * callback.
     */
    public void getGoodsList(Context context, String url, Map<String, String> params) {
        mModel.getGoodsList(context, url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                JsonData json = JsonData.create(response);
                int errorCode = json.optInt("errorCode");
                String userType = PreferenceHelper.readString(context, "dormelix", "user_type");
                if (errorCode == 0) {
                    JsonData dataObj = json.optJson("data");
                    eList = dataObj.optJson("goodsList");
                    mList.clear();

                    if (null != eList && eList.length() > 0) {
                        for (int i = 0; i < eList.length(); i++) {
                            JsonData obj = eList.optJson(i);
                            String goodsId = obj.optString("id");
                            String path = obj.optString("imagePath");
                            String name = obj.optString("goodsName");
                            String no = obj.optString("goodsNo");
                            String describe = obj.optString("introduction");
                            String price = obj.optString("marketPrice");
                            String sellPrice = obj.optString("systemPrice");
                            String saleNum = obj.optString("salesNum");
                            String buyPrice = obj.optString("purchasePrice");
                            AccessoriesBean bean = new AccessoriesBean();
                            bean.setId(goodsId);
                            bean.setPath(path);
                            bean.setGoodsName("【" + no + "】" + name);
                            bean.setDescribe(describe);
                            bean.setMarketPrice(price);
                            bean.setPrice(sellPrice);
                            bean.setPurchasePrice(buyPrice);
                            bean.setUserType(userType);
                            bean.setSaleNum(saleNum);
                            mList.add(bean);
                        }
                    }
                    getView().getList(mList);

                } else {
                    JsonData messageObj = json.optJson("message");
                    String msg = messageObj.optString("message");
                    getView().showToastMsg(msg);
                }
            }
        });
    }

    /**
     * Base-class hook; this presenter reports a page count of 0.
     */
    @Override
    protected int getPageCount() {
        return 0;
    }

    /**
     * Base-class hook; it adds no parameters.
     */
    @Override
    protected void addParam(Map<String, String> params) {

    }
}
