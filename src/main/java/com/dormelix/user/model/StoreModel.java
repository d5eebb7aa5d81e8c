/*
 * Handles the experience center, vehicle, search parameter and area requests, each as one
 * HttpClient call with a fixed constant. Only getExperenceCenter sends a token.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;

import java.util.Map;

public class StoreModel extends BaseModel {
    public void getExperenceCenter(Context context, String token, Map<String, String> params, Callback callback) {
        // Posts the map with the token through postWithHead.
        HttpClient.getInstance().postWithHead(context, Constants.URLConstants.EXPERIENCE_CENTER, token, params, callback);
    }
    public void getCenterVehicleList(Context context, String  data, Map<String, String> params, Callback callback) {
        // The only postJson call in these models with a non-null fourth argument: data and params
        // are both sent.
        HttpClient.getInstance().postJson(context, Constants.URLConstants.EXPERIENCE_CENTER_VEHICLE_LIST, data, params, callback);
    }
    public void getVehicleList(Context context, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(context, Constants.URLConstants.VEHICLE_LIST, params, callback);
    }
    public void getPublic(Context context, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(context, Constants.URLConstants.SEARVH_PARAMS, params, callback);
    }
    /**
     * Same AREALIST constant as SignModel.getAreaList, but through getWithTag with no token and no
     * map.
     */
    public void getAreaList(Context context, Callback callback) {
        HttpClient.getInstance().getWithTag(context, Constants.URLConstants.AREALIST, null, callback);
    }
}
