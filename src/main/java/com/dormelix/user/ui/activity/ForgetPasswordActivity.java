/*
 * Runs the password-recovery screen: it shows an image captcha, requests an SMS code, and submits
 * a new password through RegisterPresenter. The activity passes itself as the RegisterView that
 * receives the results. A captcha is fetched on every resume and on each tap of the image.
 * getCaptchaInfo shows the captcha and stores its uuid in uuId, and the SMS-code request then
 * sends that uuid with the typed image code. Submitting runs checkForm first and calls the
 * presenter only when every rule passes.
 */
package com.dormelix.user.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.presenter.RegisterPresenter;
import com.dormelix.user.ui.iview.RegisterView;
import com.dormelix.user.utils.CountDownTimerUtils;
import com.dormelix.user.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_salt)
    EditText etSalt;
    @BindView(R.id.tv_salt)
    TextView tvSalt;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_rePassword)
    EditText etRePassword;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_img_salt)
    EditText mEtImgSalt;
    @BindView(R.id.img_salt)
    ImageView mImgSalt;
    /**
     * Captcha id from the latest getCaptchaInfo call. It is null until the first captcha arrives
     * and is replaced on each refresh, so it goes with the image currently on screen.
     */
    private String uuId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_forget_passwod;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Makes the status bar transparent and pads the toolbar beneath it; onDestroy calls
        // destroy on ImmersionBar for this activity.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .transparentStatusBar()
                .init();
        tvTitleMid.setText("找回密码");
        rlTitleLeft.setVisibility(View.VISIBLE);
        tvTitleMid.setTextColor(Color.parseColor("#ffffff"));
        toolbar.setBackgroundColor(Color.parseColor("#3DC7BE"));
        ivLeft.setImageResource(R.drawable.icon_login_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initWidget gives a fresh captcha, and a new uuId, each time
        // the screen comes back to the foreground.
        presenter.getCaptcha(this ,getToken(),null);
    }

    @OnClick({R.id.img_salt, R.id.iv_left, R.id.tv_confirm, R.id.tv_salt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_salt:
                presenter.getCaptcha(this ,getToken(),null);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_confirm:
                // The body holds the phone, the SMS code and both passwords, each trimmed. The
                // image code is only checked by checkForm and is not part of this request. The
                // object is built before validation, so a rejected form simply drops it.
                JSONObject forgetParm = new JSONObject();
                try {
                    forgetParm.put("phone", etPhone.getText().toString().trim());
                    forgetParm.put("smsCode", etSalt.getText().toString().trim());
                    forgetParm.put("password", etPassword.getText().toString().trim());
                    forgetParm.put("repassword", etRePassword.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (checkForm()) {
                    presenter.toForgetPassword(this, forgetParm.toString());
                }
                break;
            case R.id.tv_salt:
                // Type "2" goes to the code endpoint together with the image code and the uuid of
                // the captcha on screen. If no captcha has arrived yet, uuId is null and
                // org.json's put leaves the uuid key out.
                JSONObject params = new JSONObject();
                try {
                    params.put("type", "2");
                    params.put("phone", etPhone.getText().toString().trim());
                    params.put("code", mEtImgSalt.getText().toString().trim());
                    params.put("uuid", uuId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the first failing check shows a toast. The request is sent once the phone
                // is present and passes isPhone and the image code is filled in.
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showToastShort(mContext, "请输入手机号");
                } else if (!StringUtils.isPhone(etPhone.getText().toString())) {
                    ToastUtil.showToastShort(mContext, "请输入合法的手机号");
                } else if (StringUtils.isEmpty(mEtImgSalt.getText().toString())) {
                    ToastUtil.showToastShort(mContext, "请输入图形验证码");
                } else {
                    presenter.getCode(this, params.toString());
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing its toast and
     * returning false; it returns true only when every rule passes. Passwords are trimmed before
     * they are compared, so "abc123 " and "abc123" match. Two matching entries of "abc12" then
     * fail the six-character minimum.
     */
    private boolean checkForm() {
        if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入手机号");
        } else if (!StringUtils.isPhone(etPhone.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入正确的手机号");
        } else if (StringUtils.isEmpty(mEtImgSalt.getText().toString())) {
            ToastUtil.showToastShort(mContext, "请输入图形验证码");
        } else if (StringUtils.isEmpty(etSalt.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入短信验证码");
        } else if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入密码");
        } else if (StringUtils.isEmpty(etRePassword.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入确认密码");
        } else if (!etPassword.getText().toString().trim().equals(etRePassword.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入相同的密码");
        } else if (etPassword.getText().toString().trim().length() < 6 || etRePassword.getText().toString().trim().length() < 6) {
            ToastUtil.showToastShort(mContext, "密码长度不正确，请输入6~18位密码");
        } else if (StringUtils.isContainsChinese(etPassword.getText().toString().trim()) || StringUtils.isContainsChinese(etRePassword.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "密码格式不正确");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void changeButton() {
        // Starts a countdown on the SMS button of 60000 ms in 1000 ms steps, that is 60 one-second
        // ticks. Each call creates a new timer.
        new CountDownTimerUtils(tvSalt, 60000, 1000).start();
    }

    @Override
    public void returnLogin() {
        // Both navigation callbacks, returnLogin and jumpRegister, open LoginActivity.
        openActivity(LoginActivity.class);
    }

    @Override
    public void jumpRegister() {
        openActivity(LoginActivity.class);
    }

    @Override
    public void getCaptchaInfo(String uuid, String imgCodeStream) {
        // Expects a data-URI style string and decodes the part after the first comma as Base64.
        // The uuid is stored only after the image is set, so later SMS requests carry the id of
        // the captcha being shown.
        String substring = imgCodeStream.split(",")[1];
        byte[] decode = Base64.decode(substring, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        mImgSalt.setImageBitmap(bitmap);
        uuId = uuid;
    }
}
