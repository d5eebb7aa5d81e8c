/*
 * Handles a goods detail screen: each public method forwards its arguments to a ShoppingCartModel
 * request and, in the response callback, parses the body with JsonData and reports to the
 * IGoodsDetailView. createModel must run before any request, since every method uses mModel.
 * Responses share one shape: an errorCode field, a data object and a nested message.message text.
 * Code 0 takes the success path, -1 (in the cart and collection calls) sends the user to login,
 * and any other code shows the server message as a toast.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.ShoppingCartModel;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.dormelix.user.ui.iview.IGoodsDetailView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class GoodsDetailPresent extends BasePresenter<IGoodsDetailView> {
    /**
     * Set in createModel and null until then, so a request made before createModel would throw a
     * NullPointerException.
     */
    private ShoppingCartModel mModel;
    @Override
    public void createModel() {
        mModel = new ShoppingCartModel();
    }

    /**
     * Sends the quantity as a string together with the request URL. Code 0 and unknown codes both
     * toast message.message; only -1 differs, showing a fixed not-logged-in text and calling
     * returnLogin.
     */
    public void addCart(GoodsDetailActivity context,String url,String num){
        mModel.addGoods(context,url,num, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                String STATE_CODE = data.optString("errorCode");
                // errorCode is read as a string here, so it must match "0" or "-1" exactly;
                // collect and cancelCollect read it with optInt instead.
                if (STATE_CODE.equals("0")){
                    JsonData jsonData =data.optJson("data");
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }else if (STATE_CODE.equals("-1")){
                    getView().showToastMsg("未登录");
                    getView().returnLogin();
                }else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }

    /**
     * Loads one goods item. On code 0 it flattens the data object into eleven strings plus an
     * image list and hands them to saveData in one positional call, so the order of arguments must
     * match the view's method.
     */
    public void getData(GoodsDetailActivity context,String id, HashMap<String,String> hashMap){
        mModel.GoodsDetail(context,id,hashMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                String STATE_CODE = data.optString("errorCode");
                if (STATE_CODE.equals("0")){
                    JsonData jsonData =data.optJson("data");
                    String supplierName = jsonData.optString("goodsSupplierName");
                    String goodsName = jsonData.optString("goodsName");
                    String introduction = jsonData.optString("introduction");
                    String marketPrice = jsonData.optString("marketPrice");
                    String systemPrice = jsonData.optString("systemPrice");
                    String salesNum = jsonData.optString("salesNum");
                    JsonData pathArray = jsonData.optJson("showImagesPathArr");
                    String path =  jsonData.optString("contentAddPath");
                    String collectionState = jsonData.optString("inCollection");
                    collectionState = ""+collectionState;
                    String goodsId = jsonData.optString("imagePath");
                    String goodsNo = jsonData.optString("goodsNo");
                    String purchasePrice = jsonData.optString("purchasePrice");


                    ArrayList<String> list = new ArrayList<>();
                    // The image list is filled only when showImagesPathArr is present and
                    // non-empty; otherwise an empty list is passed, so the view never receives
                    // null. With three paths, indexes 0 to 2 are copied in order.
                    if (pathArray!=null){
                        if (pathArray.length()>0){
                            for (int i=0;i<pathArray.length();i++){
                                String itemIcon = pathArray.optString(i);
                                list.add(itemIcon);
                            }
                        }
                    }

                    getView().saveData(supplierName,goodsName,introduction,marketPrice,systemPrice,salesNum,list,collectionState,goodsId,goodsNo,path,purchasePrice);
                }else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }

    /**
     * The third argument is passed unchanged to the model's collect request. On code 0 a fixed
     * toast is shown and success() is called instead of showing the server message.
     */
    public void collect(Context context,String goodsId,String haha){
        mModel.collect(context,goodsId, haha, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                // optInt makes this compare numbers, so the server may send the code as a number
                // or as a numeric string.
                int STATE_CODE = data.optInt("errorCode");
                if (STATE_CODE ==0){
                    JsonData jsonData = data.optJson("data");
                    getView().showToastMsg("收藏成功");
                    getView().success();
                }else if (STATE_CODE == -1){
                    getView().showToastMsg("未登录");
                    getView().returnLogin();
                }else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }

    /**
     * Mirrors collect but takes a URL and parameter map. success() is called after cancelling as
     * well as after collecting, so the same view callback signals either outcome.
     */
    public void cancelCollect(Context context,String url,HashMap<String,String>hashMap){
        mModel.cancelCollect(context,url,hashMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                int STATE_CODE = data.optInt("errorCode");
                if (STATE_CODE ==0){
                    JsonData jsonData = data.optJson("data");
                    getView().showToastMsg("取消收藏成功");
                    getView().success();
                }else if (STATE_CODE == -1){
                    getView().showToastMsg("未登录");
                    getView().returnLogin();
                }else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }
    /**
     * Has no -1 branch, so a not-logged-in reply is only shown as its message text.
     */
    public void getShareParm(Context context,String url,HashMap<String,String> hashMap){
        mModel.getShareParm(context,url,hashMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                String STATE_CODE = data.optString("errorCode");
                if (STATE_CODE.equals("0")){
                    JsonData jsonData =data.optJson("data");
                    String imagePath = jsonData.optString("imagePath");
                    String content = jsonData.optString("content");
                    String title = jsonData.optString("title");
                    // This local url shadows the method's url parameter, so savaParm receives the
                    // URL from the response rather than the request URL.
                    String url = jsonData.optString("url");
                    // The four share fields are passed in the order image, content, title, url.
                    getView().savaParm(imagePath,content,title,url);
                }else {
                    String MESSAGE = data.optJson("message").optString("message");
                    getView().showToastMsg(MESSAGE);
                }
            }
        });
    }
}
