/*
 * Presenter for the shopping-cart screen, driving a ShoppingCartModel through four requests:
 * loading the cart, deleting goods, editing goods and checking out. Each reply is parsed with
 * JsonData and split three ways on errorCode. "0" updates the view, "-1" calls returnLogin, and
 * any other value shows the nested message.message text. Cart lines go into mList and checkout
 * goods into orderList. Both lists are kept and reused across calls, so the view is handed the
 * same list object after each reply. mModel is assigned only in createModel, which must run before
 * any request.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.model.ShoppingCartModel;
import com.dormelix.user.ui.activity.ShoppingCartActivity;
import com.dormelix.user.ui.iview.IShoppingCartView;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * <ShoppingCartPresent>:购物车
 *
 */

public class ShoppingCartPresent extends BasePresenter<IShoppingCartView> {
    private ShoppingCartModel mModel;
    /**
     * Cart lines from getData. Cleared at the start of every reply, including replies with a
     * non-zero code.
     */
    private List<GoodBean> mList = new ArrayList<>();
    /**
     * Checkout goods from checkOrder. Unlike mList, it is cleared when the request is sent rather
     * than when the reply arrives.
     */
    private List<GoodBean> orderList = new ArrayList<>();

    @Override
    public void createModel() {
        mModel = new ShoppingCartModel();
    }

    /**
     * Loads the cart with the given params. Each entry of the cart list in the reply becomes one
     * GoodBean, and the whole list goes to getList.
     */
    public void getData(ShoppingCartActivity activity, String url, Map<String, String> params) {
        mModel.getList(activity, url, params, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                mList.clear();
                JsonData jsonData = JsonData.create(response);
                String code = jsonData.optString("errorCode");
                if (code.equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    // The cart entries sit one level down, under
                    // data.serviceStoreGoodsShoppingCarList. The null and length check below
                    // applies to that inner list.
                    data = data.optJson("serviceStoreGoodsShoppingCarList");
                    if (data != null && data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            JsonData item = data.optJson(i);
                            String id0 = item.optString("id");
                            String goodId = item.optString("goodsId");
                            String iconUrl = item.optString("goodsImage");
                            String no = item.optString("goodsNo");
                            String title = item.optString("goodsName");
                            String priceYou = item.optString("goodsMarketPrice");
                            String price = item.optString("goodsSystemPrice");
                            String sourcePrice = item.optString("goodsPurchasePrice");
                            String num = item.optString("number");

                            GoodBean bean = new GoodBean();
                            bean.setId(id0);
                            bean.setGoodsImage(iconUrl);
                            bean.setGoodsName(title);
                            // Market price and purchase price both pass through
                            // StringUtils.formatTwo. goodsPurchasePrice, not goodsSystemPrice,
                            // becomes the bean's price, and the cart line id is stored with setId.
                            bean.setMarketPrice(StringUtils.formatTwo(priceYou));
                            bean.setPrice(StringUtils.formatTwo(sourcePrice));
                            bean.setNum(num);
                            bean.setGoodsId(goodId);
                            bean.setGoodsNo(no);
                            mList.add(bean);
                        }
                    }

                    getView().getList(mList);
                } else if (code.equals("-1")) {
                    getView().returnLogin();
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
     * Shows the server message and then calls success() when errorCode is "0".
     */
    public void deleteProduct(ShoppingCartActivity activity, String url, HashMap<String, String> params) {
        mModel.deleteGoods(activity, url, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData result = JsonData.create(response);
                String code = result.optString("errorCode");
                if (code.equals("0")) {
                    JsonData data = result.optJson("data");
                    getView().showToastMsg(result.optJson("message").optString("message"));
                    getView().success();
                } else if (code.equals("-1")) {
                    getView().returnLogin();
                } else {
                    getView().showToastMsg(result.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Sends the params string through the model's addGoods call. On "0" only editSuccess() is
     * called, with no toast.
     */
    public void editGoods(ShoppingCartActivity activity, String url, String params) {
        mModel.addGoods(activity, url, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData result = JsonData.create(response);
                String code = result.optString("errorCode");
                if (code.equals("0")) {
                    JsonData data = result.optJson("data");
                    getView().editSuccess();
                } else if (code.equals("-1")) {
                    getView().returnLogin();
                } else {
                    getView().showToastMsg(result.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Submits the params string for checkout. The reply carries the goods to confirm and a cartIds
     * string, and both are passed to savaData together.
     */
    public void checkOrder(ShoppingCartActivity activity, String url, String params) {
        // Cleared here, before the request, so the list stays empty while the reply is pending and
        // stays empty after a non-zero code.
        orderList.clear();
        mModel.orderCommit(activity, url, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData result = JsonData.create(response);
                String code = result.optString("errorCode");
                if (code.equals("0")) {
                    JsonData data = result.optJson("data");
                    JsonData goodsVOList = data.optJson("goodsVOList");
                    // cartIds is read as a single string and handed to the view unchanged.
                    String cartIds = data.optString("cartIds");

                    if (goodsVOList != null && goodsVOList.length() > 0) {
                        for (int i = 0; i < goodsVOList.length(); i++) {
                            JsonData item = goodsVOList.optJson(i);

                            String id0 = item.optString("id");
                            String no = item.optString("goodsNo");
                            String title = item.optString("goodsName");
                            String priceYou = item.optString("marketPrice");
                            String sourcePrice = item.optString("systemPrice");
                            String price = item.optString("purchasePrice");
                            String num = item.optString("number");
                            String iconUrl = item.optString("image");

                            GoodBean bean = new GoodBean();
                            bean.setGoodsImage(iconUrl);
                            bean.setGoodsName(title);
                            // The mapping differs from getData here. marketPrice is stored as
                            // received, without formatTwo. purchasePrice is formatted to become
                            // the price. The item's id is stored as goodsId, and no id is set on
                            // the bean.
                            bean.setMarketPrice(priceYou);
                            bean.setPrice(StringUtils.formatTwo(price));
                            bean.setNum(num);
                            bean.setGoodsId(id0);
                            bean.setGoodsNo(no);
                            orderList.add(bean);
                        }
                    }

                    // The view gets the same orderList object on every successful checkout,
                    // together with that reply's cartIds.
                    getView().savaData(orderList, cartIds);
                } else if (code.equals("-1")) {
                    getView().returnLogin();
                } else {
                    getView().showToastMsg(result.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
