/*
 * Shows a splash image for three seconds, then opens either the guide or the main screen and
 * closes itself. The image URL is fetched at start and loaded with the bundled splash drawable if
 * the server answers with errorCode "0". A Handler delays the routing, and onDestroy removes its
 * pending message so routing does not run after the activity is gone.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.Activity;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.SPUtils;

import okhttp3.Call;

public class SplashActivity extends Activity {

    @BindView(R.id.img_splash)
    ImageView mImgSplash;

    private Handler handler;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .init();

        loadImg();

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                appConfig();
                return false;
            }
        });
        // Delay of 3000 ms, independent of whether the image request has finished.
        handler.sendEmptyMessageDelayed(0,3000);

    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void loadImg() {

        // On error the callback does nothing, so the image view keeps whatever it already shows.
        HttpClient.getInstance().getWithTag(this, Constants.URLConstants.SHOWSPLASH, null, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData jsonData = JsonData.create(response);
                String errorCode = jsonData.optString("errorCode");
                // Only errorCode "0" loads the image; R.drawable.splash is passed together with
                // the fetched path.
                if (errorCode.equals("0")) {
                    JsonData data = jsonData.optJson("data");
                    String path = data.optString("splash");
                    ImageLoaderUtils.loadImage(SplashActivity.this,path,R.drawable.splash,mImgSplash);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {


            }
        });
    }

    private void appConfig(){
        // A missing key defaults to true, so on a fresh install the app goes to GuideActivity.
        boolean isFirst = SPUtils.getInstance(mContext).readBoolean(
                "isFirstLaunch", true);
        if (isFirst){

            openActivity(GuideActivity.class);
            finish();
        }else{

            openActivity(MainActivity.class);
            finish();
        }
    }
}
