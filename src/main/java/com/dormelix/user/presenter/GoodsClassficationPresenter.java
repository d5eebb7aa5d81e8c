/*
 * Builds the goods category list for the view, with a synthetic recommendation category placed
 * first. getAllClassfily shows a loading dialog and requests the recommended locations. On success
 * it wraps up to six of them as a category, adds that to oneList and posts message 1. The handler
 * answers message 1 by fetching all categories, appending them to oneList and passing the combined
 * list to showClassfiy. The two requests run in sequence, and the second uses the context saved by
 * the first.
 */
package com.dormelix.user.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.GoodsClassifyBean;
import com.dormelix.user.model.GoodsClassfiyModel;
import com.dormelix.user.ui.iview.IGoodsClassficationView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GoodsClassficationPresenter extends BasePresenter<IGoodsClassficationView> {

    private GoodsClassfiyModel mModel;
    /**
     * Saved by getAllClassfily for the handler's second request.
     */
    private Context context;
    /**
     * Shared by both requests: the recommendation entry is added first, then the server's
     * categories are appended after it.
     */
    List<GoodsClassifyBean.GoodsClassifyHasSonResultListBean> oneList = new ArrayList<>();

    @Override
	public void createModel() {
		mModel = new GoodsClassfiyModel();
	}

	public void getAllClassfily(Context context){
        this.context = context;
	    // The dialog is dismissed in the failure branches of the first request and in every branch
	    // of the second.
	    getView().showLoadingDialog(false);
        Map<String,String> map = new HashMap<>();
        // built is sent as "0" with the recommendation request.
        map.put("built","0");
        mModel.getRecommed(context, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().dismissLoadingDialog();
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {

                JsonData jsonData = JsonData.create(response);
                int errorCode = jsonData.optInt("errorCode");
                if (errorCode == 0) {
                    // The synthetic entry has three levels: a top category and one child, both
                    // carrying the same fixed label, with the recommended items under the child.
                    GoodsClassifyBean.GoodsClassifyHasSonResultListBean goodsClassifyBean = new GoodsClassifyBean.GoodsClassifyHasSonResultListBean();
                    goodsClassifyBean.setClassifyName("元宝推荐");

                    List<GoodsClassifyBean.GoodsClassifyHasSonResultListBean.GoodsClassifyHasSonVOSBeanX> mList = new ArrayList<>();

                    GoodsClassifyBean.GoodsClassifyHasSonResultListBean.GoodsClassifyHasSonVOSBeanX two = new GoodsClassifyBean.GoodsClassifyHasSonResultListBean.GoodsClassifyHasSonVOSBeanX();
                    two.setClassifyName("元宝推荐");


                    List<GoodsClassifyBean.GoodsClassifyHasSonResultListBean.GoodsClassifyHasSonVOSBeanX.GoodsClassifyHasSonVOSBean> third = new ArrayList<>();

                    JsonData jData = jsonData.optJson("data").optJson("recommendedLocationList");
                    if (jData != null && jData.length() > 0) {
                        for (int i = 0; i < jData.length(); i++) {
                            // Stops after indexes 0 to 5, so ten locations yield six items;
                            // shorter lists are taken whole.
                            if (i == 6) {
                                break;
                            }
                            JsonData jsonData2 = jData.optJson(i);
                            String classifyId = jsonData2.optString("id");
                            String path = jsonData2.optString("imagePath");
                            String name = jsonData2.optString("name");
                            GoodsClassifyBean.GoodsClassifyHasSonResultListBean.GoodsClassifyHasSonVOSBeanX.GoodsClassifyHasSonVOSBean bean = new GoodsClassifyBean.GoodsClassifyHasSonResultListBean.GoodsClassifyHasSonVOSBeanX.GoodsClassifyHasSonVOSBean();
                            bean.setId(classifyId);
                            bean.setThumbPath(path);
                            bean.setClassifyName(name);
                            third.add(bean);
                        }
                    }
                    // The wrapper is added even when no locations came back, giving a
                    // recommendation category whose child has an empty item list.
                    two.setGoodsClassifyHasSonVOS(third);
                    mList.add(two);
                    goodsClassifyBean.setGoodsClassifyHasSonVOS(mList);
                    oneList.add(goodsClassifyBean);


                    // Posting to the handler starts the full category request only after the
                    // recommendation entry is in oneList, which keeps that entry at index 0.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);




                } else{
                    getView().dismissLoadingDialog();
                    getView().showToastMsg(jsonData.optJson("message").optString("message"));

                }

            }
        });





	}



	/**
	 * Built with the no-argument constructor, so it runs on the creating thread's looper and only
	 * reacts to message 1 from getAllClassfily.
	 */
	private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                mModel.getAllClassfiy(context, null, new GsonHttpCallback<GoodsClassifyBean>() {
                    @Override
                    protected void response(ResultBean<GoodsClassifyBean> resultBean) {
                        if (resultBean.getCode() == 0) {
                            // Appends after the recommendation entry; showClassfiy receives the
                            // same oneList object, not a copy.
                            oneList.addAll(resultBean.getData().getGoodsClassifyHasSonResultList());
                            getView().showClassfiy(oneList);
                            getView().dismissLoadingDialog();

                        } else {
                            getView().showToastMsg(resultBean.getMessage().getMessage());
                            getView().dismissLoadingDialog();
                        }
                    }

                    @Override
                    protected void error(String error) {
                        getView().dismissLoadingDialog();
                        getView().showToastMsg(error);
                    }
                });
            }
        }


    };
}
