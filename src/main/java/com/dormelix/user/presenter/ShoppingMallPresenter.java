/*
 * Presenter for the shopping-mall fragment, loading three independent blocks through
 * ShoppingMallModel. The blocks are the head section (recommended locations plus classified goods
 * areas), the banner, and a page of hot-sale goods. Each reply is parsed with JsonData. errorCode
 * "0" fills one or two of the presenter's lists and hands them to the view; any other code shows
 * the nested message.message text as a toast. The four lists are kept between calls, so each later
 * reply clears and refills a list object the view already holds. mModel is assigned only in
 * createModel, which has to run before the request methods.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.BannerBean;
import com.dormelix.user.bean.BuiltRecommendBean;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.bean.ShoppingMallAreaBean;
import com.dormelix.user.model.ShoppingMallModel;
import com.dormelix.user.ui.fragment.ShoppingMallFragment;
import com.dormelix.user.ui.iview.IShoppingMallView;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShoppingMallPresenter extends BasePresenter<IShoppingMallView> {
    private ShoppingMallModel mModel;
    /**
     * Recommended locations from getHeadData, passed to saveRecommendList.
     */
    private List<BuiltRecommendBean> mlist = new ArrayList<>();
    /**
     * Banner entries from getBanner, passed to saveBanner.
     */
    private List<BannerBean> blist = new ArrayList<>();
    /**
     * Hot-sale goods from getHotSaleData, holding only the page from the latest reply.
     */
    private List<GoodBean> GoodList = new ArrayList<>();
    /**
     * Goods areas from getHeadData, one per recommended classification.
     */
    private List<ShoppingMallAreaBean> areaList = new ArrayList<>();

    @Override
    public void createModel() {
        mModel = new ShoppingMallModel();
    }

    /**
     * Builds two lists from one reply. data.builtRecommendedLocationList becomes
     * BuiltRecommendBean entries. data.recommendClassifyGoodsList becomes one ShoppingMallAreaBean
     * per classification, each with its own MallArea list. The view receives the area list first,
     * then the recommend list.
     */
    public void getHeadData(Context context, String url) {
        mModel.getGoodsIndex(context, url, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Both lists are cleared before the errorCode check, so a failed reply empties
                // them too.
                mlist.clear();
                areaList.clear();

                JsonData jsonData = JsonData.create(response);
                if (jsonData.optString("errorCode").equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    JsonData builtRecommendedLocationList = data.optJson("builtRecommendedLocationList");
                    if (builtRecommendedLocationList != null && builtRecommendedLocationList.length() > 0) {
                        for (int i = 0; i < builtRecommendedLocationList.length(); i++) {
                            JsonData item = builtRecommendedLocationList.optJson(i);

                            String id0 = item.optString("id");
                            String name = item.optString("name");
                            String imagePath = item.optString("imagePath");

                            BuiltRecommendBean bean = new BuiltRecommendBean();
                            bean.setId(id0);
                            bean.setName(name);
                            // The item's imagePath is stored through setImgPath.
                            bean.setImgPath(imagePath);
                            mlist.add(bean);
                        }
                    }

                    JsonData recommendClassifyGoodsList = data.optJson("recommendClassifyGoodsList");
                    if (recommendClassifyGoodsList != null && recommendClassifyGoodsList.length() > 0) {
                        for (int i = 0; i < recommendClassifyGoodsList.length(); i++) {
                            JsonData item = recommendClassifyGoodsList.optJson(i);

                            String classifyName = item.optString("classifyName");
                            ShoppingMallAreaBean bean = new ShoppingMallAreaBean();
                            bean.setTitle(classifyName);

                            JsonData goodslist = item.optJson("goodslist");
                            // A fresh list is created for each classification, so areas never
                            // share goods. A classification with no goods still becomes an area,
                            // with an empty list.
                            List<ShoppingMallAreaBean.MallArea> list = new ArrayList<>();
                            if (goodslist != null && goodslist.length() > 0) {
                                for (int j = 0; j < goodslist.length(); j++) {
                                    JsonData j_item = goodslist.optJson(j);
                                    String id1 = j_item.optString("id");
                                    String goodsName = j_item.optString("goodsName");
                                    String goodsNo = j_item.optString("goodsNo");
                                    String introduction = j_item.optString("introduction");
                                    String imagePath0 = j_item.optString("imagePath");

                                    ShoppingMallAreaBean.MallArea mall = new ShoppingMallAreaBean.MallArea();
                                    mall.setId(id1);
                                    // The title puts the goods number in brackets before the name.
                                    // For example, goodsNo "A12" and goodsName "Bed" give
                                    // "【A12】Bed".
                                    mall.setTitleSub("【" + goodsNo + "】" + goodsName);
                                    mall.setImg(imagePath0);
                                    mall.setInfo(introduction);
                                    list.add(mall);
                                }
                            }

                            // The area is added even when its goods list is empty, so areaList has
                            // one entry per classification in the reply's order.
                            bean.setMallAreaList(list);
                            areaList.add(bean);
                        }
                    }

                    getView().saveShoppingAreaList(areaList);
                    getView().saveRecommendList(mlist);
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Banner items are read from data.systemBannerList and copied field by field into BannerBean,
     * keeping position, type, typeStr and target as strings.
     */
    public void getBanner(ShoppingMallFragment fragment, String url, Map<String, String> params) {
        mModel.getBanner(fragment, url, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                if (jsonData.optString("errorCode").equals("0")) {
                    // Unlike the other loaders here, this list is cleared only after a successful
                    // code, so an error reply leaves the previous banners in place.
                    blist.clear();
                    JsonData data = jsonData.optJson("data");
                    data = data.optJson("systemBannerList");
                    if (data != null && data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            JsonData item = data.optJson(i);
                            String id0 = item.optString("id");
                            String urlImg = item.optString("imagePath");
                            String position = item.optString("position");
                            String type = item.optString("type");
                            String typeStr = item.optString("typeStr");
                            String target = item.optString("target");

                            BannerBean bean = new BannerBean();
                            bean.setId(id0);
                            bean.setImagePath(urlImg);
                            bean.setPosition(position);
                            bean.setType(type);
                            bean.setTypeStr(typeStr);
                            bean.setTarget(target);
                            blist.add(bean);
                        }
                    }

                    getView().saveBanner(blist);
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * pageSize is not passed to the model. It is compared with 1 only to decide whether the
     * placeholder item is added, so page selection has to come through params.
     */
    public void getHotSaleData(Context context, Map<String,String> params, String url, int pageSize) {
        mModel.getHotSaleData(context,url, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Cleared on every reply, so GoodList holds just the current page (plus the
                // placeholder on page 1). Any accumulation across pages has to happen outside this
                // presenter.
                GoodList.clear();
                JsonData jsonData = JsonData.create(response);
                String code = jsonData.optString("errorCode");
                // The user type is read once per response from the "dormelix" preferences and
                // stamped on every item.
                String mUserType = PreferenceHelper.readString(context, "dormelix", "user_type");
                if (code.equals("0")) {
                    // the first page starts with an empty placeholder item
                    if (pageSize == 1) {
                        GoodBean bean = new GoodBean("", "", "", "", "");
                        GoodList.add(bean);
                    }
                    JsonData data = jsonData.optJson("data");
                    // Here data itself is the goods array, read by index from 0 to data.length() -
                    // 1.
                    for (int i = 0; i < data.length(); i++) {
                        JsonData item = data.optJson(i);
                        String goodsId = item.optString("id");
                        String name = item.optString("goodsName");
                        String no = item.optString("goodsNo");
                        String describe = item.optString("introduction");
                        // This local url shadows the method parameter of the same name for the
                        // rest of the loop body. It holds the item's imagePath.
                        String url = item.optString("imagePath");
                        String price = item.optString("systemPrice");
                        String originalPrice = item.optString("marketPrice");
                        String saleNum = item.optString("salesNum");
                        String purchasePrice = item.optString("purchasePrice");

                        GoodBean bean = new GoodBean();
                        bean.setId(goodsId);
                        // The name gets the goods number in 【】 brackets, the same format as the
                        // mall areas in getHeadData.
                        bean.setGoodsName("【" + no + "】" + name);
                        bean.setDescribe(describe);
                        // Price and market price go through StringUtils.formatTwo, while
                        // purchasePrice and salesNum are stored as received.
                        bean.setPrice(StringUtils.formatTwo(price));
                        bean.setGoodsImage(url);
                        bean.setUserType(mUserType);
                        bean.setPurchasePrice(purchasePrice);
                        bean.setMarketPrice(StringUtils.formatTwo(originalPrice));
                        bean.setSaleNum(saleNum);
                        GoodList.add(bean);
                    }

                    // The same GoodList object is passed on every successful reply, with the
                    // placeholder first when pageSize is 1.
                    getView().saveGoodList(GoodList);
                } else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
