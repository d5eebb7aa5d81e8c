/*
 * Shows a car's configuration page in a web view, with a title bar whose back action closes the
 * activity. initArgs reads the car id from the launch bundle. initWidget styles the status bar,
 * builds the page address from that id and loads it. onDestroy releases the immersion bar and the
 * web view.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.Activity;
import com.dormelix.user.h5.X5WebView;
import com.dormelix.user.widgets.TitleBar;

public class CarConfigWebActivity extends Activity {

    @BindView(R.id.wv_content)
    X5WebView mWeb;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    private String mCarId;
    private String mPath;


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .titleBar(mTitleBar)
                .statusBarColor(R.color.white)
                .init();


        // If the bundle held no carId, string concatenation writes the text "null" into the id
        // parameter.
        mPath = "http://wx.carshop.example/experienceCenter/basicConfiguration?id=" + mCarId + "&platform=Android";
        LogUtils.e(mPath);
        mWeb.loadUrl(mPath);
        mTitleBar.setOnLeftBackClickListener(view -> {
            finish();
        });
        mTitleBar.setTitleText("配置参数");
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        mCarId = bundle.getString("carId");
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_car_config;
    }

    @Override
    protected void onDestroy() {
        // Frees the web view before super.onDestroy runs; the null check skips this when no web
        // view is bound.
        ImmersionBar.with(this).destroy();
        if (mWeb != null) {
            mWeb.destroy();
        }
        super.onDestroy();
    }
}
