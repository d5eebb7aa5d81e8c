/*
 * Handles the teacher, student, banner, collection and share requests, each as one
 * HttpClient.getInstance() call with a fixed URL constant. The two list methods send no token; the
 * others pass the caller's token along. The class holds no state.
 */
package com.dormelix.user.model;

import android.content.Context;

import com.dormelix.baselib.http.callback.Callback;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.BaseModel;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class SchoolModel extends BaseModel {
    /**
     * getTeacherList and getStudentList use getWithTag, which takes no token argument.
     */
    public void getTeacherList(Context context, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(context, Constants.URLConstants.TEACHER_LIST, params, callback);
    }
    public void getStudentList(Context context, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithTag(context, Constants.URLConstants.STUDENTS_LIST, params, callback);
    }
    /**
     * Same GETBANNER constant as ShoppingMallModel.getBanner, but this one accepts any Context.
     */
    public void getBanner(Context context, String token, HashMap<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.GETBANNER, params, callback);
    }
    public void getTeacherInfo(Context context, String token, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.TEACHER_INFO, params, callback);
    }
    public void getStudentInfo(Context context, String token, Map<String, String> params, Callback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.STUDENT_INFO, params, callback);
    }
    /**
     * Adding a collection posts a JSON string, while cancelCollect sends a GET with a map.
     * ShoppingCartModel has the same pair with the same constants.
     */
    public void collect(Context context, String token, String data, StringCallback callback) {
        HttpClient.getInstance().postJsonWithHead(context, Constants.URLConstants.ADDCOLLECTION, token, data, callback);
    }
    public void cancelCollect(Context context, String token, HashMap<String, String> params, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.CANCELCOLLECTION, params, callback);
    }
    /**
     * Identical to getShareParm in MineModel and ShoppingCartModel: same SHARE constant, helper
     * and arguments.
     */
    public void getShareParm(Context context, String token, HashMap<String, String> params, StringCallback callback) {
        HttpClient.getInstance().getWithHeadTag(context, token, Constants.URLConstants.SHARE, params, callback);
    }
}
