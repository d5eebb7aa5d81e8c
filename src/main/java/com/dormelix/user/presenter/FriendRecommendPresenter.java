/*
 * Loads the friend recommendation page and then requests a QR code for the user's recommendation
 * link. getData saves context and token, fetches the page through MineModel and calls updateView.
 * It then posts message 2, carrying the recommend URL, to the handler. The handler sends
 * createQRCode with that URL and passes the returned data string to showCode. That request uses
 * the context and token saved by getData. getShareParm loads the share parameters on its own.
 */
package com.dormelix.user.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.iview.IFriendRecommendView;
import com.dormelix.user.utils.JsonData;

import java.util.HashMap;

import okhttp3.Call;

public class FriendRecommendPresenter extends BasePresenter<IFriendRecommendView> {

	/**
	 * Saved by getData for the handler's QR code request.
	 */
	private Context context;
	private String token;


	/**
	 * Built with the no-argument Handler constructor, so messages are delivered on the looper of
	 * the thread that created the presenter.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what == 2 is handled, and msg.obj must be the URL string that getData supplies.
			if(msg.what == 2){
				HashMap<String,String> map = new HashMap<>();
				String url =(String) msg.obj;

				LogUtils.e(url);
				map.put("url",url);

				mModel.createQRCode(context, token, map, new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {

					}

					@Override
					public void onResponse(String response, int id) {
						JsonData data = JsonData.create(response);
						int errorCode = data.optInt("errorCode");
						if(errorCode == 0){
							// The data field is read as a plain string and handed directly to
							// showCode.
							getView().showCode(data.optString("data"));

						}else {

							getView().showToastMsg(data.optJson("message").optString("message"));

						}
					}
				});



			}
		}
	};


	private MineModel mModel;
	@Override
	public void createModel() {
		mModel = new MineModel();
	}

	public void getData(Context context, String token){
		this.context = context;
		this.token = token;
		mModel.userFriendIndex(context, token, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(String response, int id) {

				JsonData jsonData = JsonData.create(response);
				String errorCode = jsonData.optString("errorCode");
				if("0".equals(errorCode)){
					JsonData data = jsonData.optJson("data");
					String zariRecommendUrl = data.optString("recommendUrl");
					String zariRecommendName = data.optString("myReCommendName");
					String zariRecommendAccount = data.optString("myReCommendAccount");
					String zariSonCount = data.optString("mySonCount");

					//余额
					JsonData userW = data.optJson("userwallet");
					// With a wallet object, its userId and balance plus the top-level recommendNo
					// are passed. Without one, all three are passed as null, recommendNo included.
					if(userW != null && userW.length() >0){
						String userForm = userW.optString("userId");
						String userBalance = userW.optString("balance");
						String recommendNo = data.optString("recommendNo");
						getView().updateView(zariRecommendUrl,zariRecommendName,zariRecommendAccount,zariSonCount,userForm,userBalance,recommendNo);


					}else {

						getView().updateView(zariRecommendUrl,zariRecommendName,zariRecommendAccount,zariSonCount,null,null,null);
					}



					//生成二维码
					Message message = handler.obtainMessage();
					message.what = 2;
					message.obj = zariRecommendUrl;
					handler.sendMessage(message);





				}else {
					getView().showToastMsg(jsonData.optJson("message").optString("message"));
				}
			}
		});
	}



	/**
	 * On errorCode "0", passes imagePath, content, title and url to savaParm; otherwise shows the
	 * nested server message.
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
