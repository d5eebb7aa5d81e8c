/*
 * Handles sign-in by phone and password or by WeChat authorization, and links to the
 * forgot-password, join and register screens. A password login clears the stored token, builds a
 * JSON body and sends it to the presenter only after checkLogin passes. On success the presenter
 * calls saveUser, which stores the token, login flag, phone and user type and opens the main
 * screen on home tab 0. The back button and the system back key share one rule: if "is_finish" is
 * set the screen just closes, otherwise it returns to the main screen.
 */
package com.dormelix.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.eventbus.EventFactory;
import com.dormelix.user.presenter.LoginPresenter;
import com.dormelix.user.ui.iview.LoginView;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.SPUtils;
import com.dormelix.user.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    private IWXAPI mWxAapi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_wechat_login)
    ImageView imgWechatLogin;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        //初始化沉浸式
        ImmersionBar.with(this)
                .titleBar(mRlTop)
                .transparentStatusBar()
                .init();
        mWxAapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        mWxAapi.registerApp("WECHAT_APP_ID");
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.tv_login, R.id.tv_forget_password, R.id.tv_join,R.id.tv_register,R.id.rl_back, R.id.img_wechat_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                //登录
                PreferenceHelper.write(mContext, "dormelix", "token", "");
                // The body is built before validation; if checkLogin fails it is simply dropped
                // and no request is sent.
                final JSONObject object = new JSONObject();
                try {
                    object.put("username", etPhone.getText().toString().trim());
                    object.put("password", etPassword.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (checkLogin()) {
                    presenter.toLogin(this, object.toString());
                }
                break;
            case R.id.tv_forget_password:
                //忘记密码
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_join://申请
                startActivity(new Intent(this, JoinActivity.class));
                break;
            case R.id.tv_register://注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.rl_back:
                // Same rule as onBackPressed: true closes this screen only; false switches home to
                // tab 0, opens MainActivity and closes this screen.
                if (SPUtils.getInstance(mContext).readBoolean("is_finish",false)){
                    LogUtils.e("isFinish:true");
                    finish();
                }else {
                    LogUtils.e("isFinish:false");
                    EventFactory.sendTransitionHomeTab(0);
                    openActivity(MainActivity.class);
                    finish();
                }
                break;
            case R.id.img_wechat_login://微信登录
                // Both flags are set before sendReq, so they are already in place when the
                // authorization reply is handled.
                PreferenceHelper.write(mContext, "dormelix", "weixin_login", "login");
                Constants.ToBanding = false;
                // send oauth request
                final SendAuth.Req req2 = new SendAuth.Req();
                // This scope asks for the user's profile information, not just a silent identity
                // check.
                req2.scope = "snsapi_userinfo";
                // A fresh state per request; WXEntryActivity takes only an answer that carries it back.
                req2.state = UUID.randomUUID().toString();
                // Stored before the request goes out, so the value exists by the time any reply
                // can arrive.
                PreferenceHelper.write(mContext, "dormelix", "wx_state", req2.state);
                mWxAapi.sendReq(req2);
                break;
        }
    }

    /**
     * 验证输入
     */
    private boolean checkLogin() {
        // Inputs are trimmed first, so whitespace alone counts as empty; the phone is checked
        // first, so with both fields empty only the phone prompt appears.
        if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入手机号");
            return false;
        } else if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入密码");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void saveUser(String id, String type, String token) {
        // The token and "has_logged" written here are what LecturerDetailActivity reads to allow
        // sharing and to send authenticated requests.
        PreferenceHelper.write(mContext,"dormelix","token",token);
        PreferenceHelper.write(mContext, "dormelix", "has_logged",true);
        PreferenceHelper.write(mContext, "dormelix", "phone", etPhone.getText().toString().trim());
        // The password itself is not kept; a copy stored by an earlier version is removed.
        PreferenceHelper.remove(mContext, "dormelix", "password");
        PreferenceHelper.write(mContext, "dormelix", "user_type",  type);
        PreferenceHelper.write(mContext, "dormelix", "user_is_change", true);
        // Unlike the back path, this does not finish the login screen after opening MainActivity.
        EventFactory.sendTransitionHomeTab(0);
        openActivity(MainActivity.class);
    }

    @Override
    public void onBackPressed() {
        if (SPUtils.getInstance(mContext).readBoolean("is_finish",false)){
            LogUtils.e("isFinish:true");
            finish();
        }else {
            LogUtils.e("isFinish:false");
            EventFactory.sendTransitionHomeTab(0);
            openActivity(MainActivity.class);
            finish();
        }
    }
}
