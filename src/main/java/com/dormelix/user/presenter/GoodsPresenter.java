/*
 * Loads a goods list through ShoppingMallModel and turns each JSON item into a GoodBean for the
 * IGoodsView. On errorCode "0" the data.goodsList array is read, each item is mapped field by
 * field, and the whole list goes to saveData. Any other code shows message.message as a toast.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.model.ShoppingMallModel;
import com.dormelix.user.ui.iview.IGoodsView;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class GoodsPresenter extends BasePresenter<IGoodsView> {
    private ShoppingMallModel mModel;
    /**
     * Reused across requests and passed to saveData as the same instance each time. A view that
     * keeps this reference will see it cleared and refilled by the next response.
     */
    private List<GoodBean> GoodList = new ArrayList<>();

    @Override
    public void createModel() {
        mModel = new ShoppingMallModel();
    }

    public void getData(Context c,String url, HashMap<String,String>hashMap){
        mModel.getGoodsList(c,url,hashMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                String STATE_CODE = data.optString("errorCode");
                // The user type is read once per response from the "dormelix" preferences and
                // copied into every bean.
                String userType = PreferenceHelper.readString(c,"dormelix","user_type");
                // Cleared before the code check, so an error response also leaves the list empty.
                GoodList.clear();
                if (STATE_CODE.equals("0")){
                    JsonData data1= data.optJson("data");
                    JsonData data2 = data1.optJson("goodsList");
                    // This unbraced null check covers the whole length test and loop; a missing
                    // goodsList still reaches saveData, with an empty list.
                    if (data2!=null)
                    if (data2.length()>0){
                        for (int i=0;i<data2.length();i++){
                            JsonData itemdata = data2.optJson(i);
                            String goodsId = itemdata.optString("id");
                            String content = itemdata.optString("goodsName");
                            String goodsNo = itemdata.optString("goodsNo");
                            String describe = itemdata.optString("introduction");
                            String goodsImage = itemdata.optString("imagePath");
                            String marketPrice = itemdata.optString("marketPrice");
                            String price = itemdata.optString("systemPrice");
                            String saleNum = itemdata.optString("salesNum");
                            String purchasePrice = itemdata.optString("purchasePrice");

                            GoodBean bean = new GoodBean();
                            bean.setId(goodsId);
                            // Prefixes the goods number in corner brackets: goodsNo "A12" and
                            // goodsName "Tea" give "【A12】Tea".
                            bean.setGoodsName("【"+goodsNo+"】"+content);
                            bean.setGoodsImage(goodsImage);
                            bean.setDescribe(describe);
                            bean.setMarketPrice(marketPrice);
                            bean.setPrice(price);
                            bean.setUserType(userType);
                            bean.setSaleNum(saleNum);
                            bean.setPurchasePrice(purchasePrice);
                            GoodList.add(bean);
                        }
                    }
                    getView().saveData(GoodList);
                }else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }
}
