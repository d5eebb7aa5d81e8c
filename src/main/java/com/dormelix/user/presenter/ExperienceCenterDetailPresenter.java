/*
 * Drives the detail page of one experience store: its detail, the service store list, adding and
 * removing a collection entry, and the share parameters. Each method hands its request to the
 * CenterModel built in createModel, so createModel must run first. A success code becomes a view
 * call and other codes show the server's nested message. Network errors are ignored by every
 * callback. collect and cancelCollect also treat errorCode -1 as a logged-out user and send the
 * view to login.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.ExpCenterDetailBean;
import com.dormelix.user.bean.ServiceBean;
import com.dormelix.user.model.CenterModel;
import com.dormelix.user.ui.iview.IExperienceCenterDetailView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExperienceCenterDetailPresenter extends BasePresenter<IExperienceCenterDetailView> {

     /**
      * Null until createModel runs; every request method dereferences it.
      */
     CenterModel mModel;


	@Override
	public void createModel() {
		mModel = new CenterModel();

	}

	//获取体验中心详情
	public void getExperenceStoreDetail(Context context, String token, Map<String, String> map){
		// GsonHttpCallback parses the response into a ResultBean, so code, data and message are
		// read as typed fields rather than from raw JSON.
		mModel.getExperenceStoreDetail(context, token, map,new GsonHttpCallback<ExpCenterDetailBean>() {

            @Override
            protected void response(ResultBean<ExpCenterDetailBean> resultBean) {
                // When the code is 0 but data is null, the view receives no call at all.
                if(resultBean.getCode() == 0){
                    if(resultBean.getData() != null){
                        getView().showDetail(resultBean.getData());
                    }
                }else {
                    getView().showToastMsg(resultBean.getMessage().getMessage());

                }
            }

            @Override
            protected void error(String error) {


            }
        });
	}

	//获取服务门店列表
	public void getServiceStore(Context context){
		// No token is passed; the request carries only the context.
		mModel.getServiceStore(context, null, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(String response, int id) {

					JsonData data = JsonData.create(response);
					// optInt reads the code as a number, while getShareParm compares it with the
					// string "0".
					int errorCode = data.optInt("errorCode");
					if (errorCode == 0) {
						JsonData data1 = data.optJson("data");
						JsonData extendData = data1.optJson("serviceStoreList");
						List<ServiceBean> mList = new ArrayList<>();
						if (extendData != null && extendData.length() > 0) {
							for (int i = 0; i < extendData.length(); i++) {
								JsonData data2 = extendData.optJson(i);
								String name = data2.optString("serviceStoreName");
								String address = data2.optString("address");
								String phone = data2.optString("contactPhone");
								String lng = data2.optString("lng");
								String lat = data2.optString("lat");
								String img =  data2.optString("logoPath");
								ServiceBean bean = new ServiceBean();
								bean.setLat(lat);
								bean.setLng(lng);
								bean.setPhone(phone);
								bean.setName(name);
								bean.setAddress(address);
								bean.setImg(img);
								mList.add(bean);


							}

						}

                        // An empty result produces no showServiceStore call, so the view keeps
                        // whatever it showed before.
                        if(getView() != null){
                            if(mList.size() >0){
                                getView().showServiceStore(mList);
                            }
                        }





					}else{
						getView().showToastMsg(data.optJson("message").optString("message"));
					}




			}
		});
	}


	/**
	 * The store id is forwarded to the model together with the token.
	 */
	public void collect(Context context, String token, String id){
        mModel.collect(context, token, id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                int errorCode = data.optInt("errorCode");
                // There are three outcomes: 0 shows a fixed success toast and calls success, -1
                // shows a fixed not-logged-in toast and calls returnLogin, and any other code
                // shows the server's message.
                if (errorCode == 0) {

                    JsonData data1 = data.optJson("data");
                    getView().showToastMsg("收藏成功");
                    getView().success();

                }else if(errorCode == -1){
                    getView().showToastMsg("未登录");
                    getView().returnLogin();


                }else {
                    getView().showToastMsg(data.optJson("message").optString("message"));

                }



            }
        });
    }

    /**
     * Handles the response the same way as collect, but the store is identified by the entries in
     * map instead of a single id.
     */
    public void cancelCollect(Context context, String token, HashMap<String, String> map){
        mModel.cancelCollect(context, token, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                JsonData data = JsonData.create(response);
                int errorCode = data.optInt("errorCode");
                if (errorCode == 0) {
                    JsonData data1 = data.optJson("data");
                    getView().showToastMsg("取消收藏成功");
                    getView().success();

                }else if(errorCode == -1){
                    getView().showToastMsg("未登录");
                    getView().returnLogin();


                }else {
                    getView().showToastMsg(data.optJson("message").optString("message"));

                }

            }
        });
    }



    /**
     * On errorCode "0", the data object's imagePath, content, title and url are passed to savaParm
     * in that order.
     */
    public void getShareParm(Context context, String token, HashMap<String, String> map){
        mModel.getShareParm(context, token, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                JsonData jsonData = JsonData.create(response);
                String errorCode = jsonData.optString("errorCode");
                if("0".equals(errorCode)){
                    JsonData data = jsonData.optJson("data");
                    String imgUrl = data.optString("imagePath");
                    String content = data.optString("content");
                    String title = data.optString("title");
                    String url = data.optString("url");

                    getView().savaParm(imgUrl,content,title,url);


                }else {
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));
                }
            }
        });

    }




}
