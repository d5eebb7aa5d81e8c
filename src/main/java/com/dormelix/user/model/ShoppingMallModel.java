/*
 * Four token-bearing GET requests through getWithHeadTag, each with a fixed constant.
 * getGoodsIndex sends no parameter map; the others pass the caller's map as given.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;
import com.dormelix.user.ui.fragment.ShoppingMallFragment;

import java.util.HashMap;
import java.util.Map;

public class ShoppingMallModel extends BaseModel {
    /**
     * The parameter map is passed as null.
     */
    public void getGoodsIndex(Context context, String token, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.GOODSSHOPINDEX, null, callback);
    }
    /**
     * Accepts only ShoppingMallFragment and passes the fragment as the first argument.
     * SchoolModel.getBanner uses the same GETBANNER constant with any Context.
     */
    public void getBanner(ShoppingMallFragment fragment, String token, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(fragment, token, Constants.URLConstants.GETBANNER, params, callback);
    }
    public void getHotSaleData(Context context, String token, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.HOTSALELIST, params, callback);
    }
    public void getGoodsList(Context context, String token, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.GOODSLIST, params, callback);
    }
}
