/*
 * Shows a result page whose title, texts, status icon and button actions depend on the "type"
 * string extra of the launching intent; the handled values are "1" through "6". onResume copies
 * that extra and "takeVehicleCode" into fields and fills the views for the chosen type.
 * onViewClicked and onBackPressed then switch on the same mType to finish, to post a home-tab
 * index and open MainActivity, or to open an order or red envelope screen. A type outside "1" to
 * "6" leaves the layout's own texts and makes the buttons do nothing.
 */
package com.dormelix.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.eventbus.EventFactory;
import com.dormelix.user.presenter.MainPresenter;

/**
 * 各种提交成功页面
 */

public class SubmitSuccessActivity extends BaseActivity<MainPresenter> {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.img_right_right)
    ImageView imgRightRight;
    @BindView(R.id.img_right_left)
    ImageView imgRightLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_salt)
    TextView tvSalt;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_shop)
    TextView tvShop;


    /**
     * Screen variant taken from the "type" extra on every resume; all three switches in this class
     * key on it, so they rely on onResume having run first.
     */
    private String mType;
    /**
     * Starts empty but is replaced in onResume by the extra, which can be null; only type "4"
     * reads it.
     */
    private String takeVehicleCode="";



    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_submit_success;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Makes the status bar transparent with dark icons and uses titleBar(toolbar) so the
        // toolbar sits below the status bar rather than under it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .titleBar(toolbar)
                .statusBarColor(R.color.white)
                .init();


    }


    @OnClick({R.id.iv_left, R.id.tv_confirm, R.id.tv_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Back arrow: types "1" and "6" only close this page, while "2" to "5" post home
                // tab 1 and then open MainActivity.
                switch (mType) {
                    case "1":
                        finish();
                        break;
                    case "2":
                    case "3":
                    case "4":
                        EventFactory.sendTransitionHomeTab(1);
                        openActivity(MainActivity.class);
                        break;
                    case"5":
                        EventFactory.sendTransitionHomeTab(1);
                        openActivity(MainActivity.class);
                        break;
                    case"6":
                        finish();
                        break;
                }



                break;
            case R.id.tv_shop:
                // tvShop is made visible in onResume only for types "2" to "5", so only those
                // cases have an action here.
                switch (mType) {
                    case "2":
                        // Type "2" (order submitted) sends the user to home tab 2, while types "3"
                        // to "5" go to their own order lists.
                        EventFactory.sendTransitionHomeTab(2);
                        openActivity(MainActivity.class);
                        break;
                    case "3":
                        startActivity(new Intent(this, CarTestDriveOrderActivity.class));
                        //跳转去试驾订单
                        break;
                    case "4":
                    case"5":
                        //查看预订订单
                        startActivity(new Intent(this, CarAdvanceOrderActivity.class));
                        break;
                }

                break;
            case R.id.tv_confirm:
                // The main button's action follows the text onResume gave it; for example, type
                // "2" labels it as pay and opens the service station order screen.
                switch (mType) {
                    case "1":
                        //回到首页
                        EventFactory.sendTransitionHomeTab(0);
                        openActivity(MainActivity.class);
                        break;
                    case "2":
                        startActivity(new Intent(this, ServiceStationOrderActivity.class));
                        break;
                    case "3":
                        EventFactory.sendTransitionHomeTab(1);
                        openActivity(MainActivity.class);
                        break;
                    case "4":
                    case"5":
                        EventFactory.sendTransitionHomeTab(1);
                        openActivity(MainActivity.class);
                        break;
                    case"6":
                        //跳转到我的红包页面
                        startActivity(new Intent(this, MyRedEnvelopeActivity.class));
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume, not once at creation, so the texts are rebuilt every time the page
        // comes back to the foreground.
        mType = getIntent().getStringExtra("type");
        takeVehicleCode= getIntent().getStringExtra("takeVehicleCode");
        switch (mType) {
            case "1":

                // Type "1" leaves the toolbar title as the layout sets it and keeps tvShop hidden.
                tvResult.setText("提交成功");
                tvTip.setText("我们的工作人员会及时和您联系");
                tvConfirm.setText("回到首页");


                break;
            case "2":
                //订单提交成功
                tvTitleMid.setText("提交成功");
                tvResult.setText("订单提交成功");
                tvTip.setText("请到订单管理处及时支付订单");
                tvConfirm.setText("去支付");
                tvShop.setVisibility(View.VISIBLE);
                tvShop.setText("继续购买商品");
                break;
            case "3":
                //试驾提交成功
                tvTitleMid.setText("订单提交成功");
                tvResult.setText("提交成功");
                tvTip.setText("您的试驾申请已经提交成功，体验店会尽快联系您");
                tvConfirm.setText("继续看车");
                tvShop.setVisibility(View.VISIBLE);
                tvShop.setText("查看试驾订单");
                break;
            case "4":
                //预定成功
                tvTitleMid.setText("预定成功");
                tvResult.setText("预定成功");
                tvTip.setText("该取车码需要在体检中心验证取车");
                tvConfirm.setText("继续看车");
                // The code label is shown for type "4" even with no code; for a null or empty code
                // only its text is left unchanged.
                tvSalt.setVisibility(View.VISIBLE);
                if (takeVehicleCode!=null&&takeVehicleCode.length()> 0) {
                    tvSalt.setText("您的取车验证码:" + takeVehicleCode);
                }
                tvShop.setVisibility(View.VISIBLE);
                tvShop.setText("查看预订订单");
                break;
            case"5":
                //预订失败
                imgStatus.setImageResource(R.drawable.icon_submit_fail);
                tvTitleMid.setText("预订失败");
                tvResult.setText("预订失败");
                tvTip.setText("您可以到订单中心继续支付该订单，也可取消该订单");
                tvConfirm.setText("继续看车");
                tvShop.setVisibility(View.VISIBLE);
                tvShop.setText("查看预订订单");
                break;
            case"6":
                tvTitleMid.setText("提现成功");
                tvResult.setText("提交成功");
                tvTip.setText("我们的工作人员会及时和您联系");
                tvConfirm.setText("确定");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up for this activity in initWidget.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onBackPressed() {
        // Runs the type-specific step first and then always falls through to super.onBackPressed;
        // here type "2" posts tab 2 and type "4" posts tab 1, each after starting MainActivity.
        switch (mType) {
            case "1":
                finish();
                break;
            case "2":
                startActivity(new Intent(this, MainActivity.class));
                EventFactory.sendTransitionHomeTab(2);
                break;
            case "3":
            case "4":
                startActivity(new Intent(this, MainActivity.class));
                EventFactory.sendTransitionHomeTab(1);
                break;
            case"5":
                startActivity(new Intent(this, MainActivity.class));
                EventFactory.sendTransitionHomeTab(1);
                break;
            case"6":
                finish();
                break;
        }
        super.onBackPressed();
    }
}
