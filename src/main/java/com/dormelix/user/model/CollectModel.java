/*
 * Loads list data for favourites, browsing history, goods, vehicles, lecturers, students and news,
 * with each method forwarding once to the HttpClient singleton.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class CollectModel extends BaseModel {

    /**
     * The type picks the endpoint: "1" loads COLLECTIONLIST and "2" loads FOOTPRINTLIST with the
     * same parameters; any other value, or null, sends no request and the callback is never
     * called.
     */
    public void getData(Context mContext, String tag, HashMap<String, String> params, String type, Callback callback) {
        if ("1".equals(type)) {
            HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.COLLECTIONLIST, params, callback);
        } else if ("2".equals(type)) {
            HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.FOOTPRINTLIST, params, callback);
        }
    }

    public void getGoodsList(Context mContext, String tag, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(mContext, tag, Constants.URLConstants.GOODSLIST, params, callback);
    }

    /**
     * Here the parameters come before the tag, the reverse of the other methods, and the map goes
     * to postJson, so the vehicle list is posted rather than fetched with a GET.
     */
    public void getCarList(Context mContext, Map<String, String> params, String tag, Callback callback) {
        HttpClient.getInstance().postJson(mContext, Constants.URLConstants.ALL_VEHICLE_LIST, tag, params, callback);
    }

    public void getLecturerList(Context mContext, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(mContext, Constants.URLConstants.TEACHER_LIST, params, callback);
    }

    public void getStudentList(Context mContext, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(mContext, Constants.URLConstants.STUDENTS_LIST, params, callback);
    }

    public void getNewsList(Context mContext, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(mContext, Constants.URLConstants.NEWS, params, callback);
    }
}
