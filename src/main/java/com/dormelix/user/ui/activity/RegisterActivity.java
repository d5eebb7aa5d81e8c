/*
 * Runs the sign-up screen. It shows an image captcha fetched by RegisterPresenter, requests an SMS
 * code for the phone once that captcha is typed, and submits phone, SMS code, passwords and invite
 * code after local checks. Results come back through the RegisterView callbacks: getCaptchaInfo
 * delivers the captcha image and its uuid, changeButton starts the resend countdown, and
 * returnLogin or jumpRegister open the login screen. The uuid of the latest captcha must be stored
 * before an SMS request, since that request sends it together with the typed captcha.
 */
package com.dormelix.user.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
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
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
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
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_agreenment)
    TextView tvAgreement;
    @BindView(R.id.et_img_salt)
    EditText mEtImgSalt;
    @BindView(R.id.img_salt)
    ImageView mImgSalt;
    /**
     * Id of the captcha image currently shown. It is null until getCaptchaInfo first runs and is
     * sent as "uuid" in the SMS-code request.
     */
    private String uuId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this).titleBar(toolbar).transparentStatusBar().init();
        tvTitleMid.setText("注册");
        rlTitleLeft.setVisibility(View.VISIBLE);
        tvTitleMid.setTextColor(Color.parseColor("#ffffff"));
        toolbar.setBackgroundColor(Color.parseColor("#3DC7BE"));
        ivLeft.setImageResource(R.drawable.icon_login_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh captcha is requested on every resume, so coming back to the screen replaces both
        // the image and its uuid.
        presenter.getCaptcha(this, getToken(), null);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @OnClick({R.id.rl_title_left, R.id.tv_confirm, R.id.tv_salt, R.id.cb_protocol, R.id.tv_agreenment, R.id.img_salt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left:
                finish();
                break;
            // Tapping the captcha image fetches a new one, which replaces uuId.
            case R.id.img_salt:
                presenter.getCaptcha(this, getToken(), null);
                break;
            case R.id.tv_agreenment:
                Intent intent = new Intent(this, AboutUsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_salt:
                // Checks run in order and stop at the first failure with a toast: empty phone, a
                // phone rejected by StringUtils.isPhone, then an empty image captcha.
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showToastShort(mContext, "请输入手机号");
                    return;
                }
                if (!StringUtils.isPhone(etPhone.getText().toString())) {
                    ToastUtil.showToastShort(mContext, "请输入合法的手机号");
                    return;
                }
                if (StringUtils.isEmpty(mEtImgSalt.getText().toString())){
                    ToastUtil.showToastShort(mContext, "请输入图形验证码");
                    return;
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    // The JSON carries type "1", the trimmed phone and captcha text, and uuId.
                    // JSONObject.put with a null value removes the key, so before any captcha has
                    // loaded the request carries no uuid.
                    jsonObject.put("type", "1");
                    jsonObject.put("phone", etPhone.getText().toString().trim());
                    jsonObject.put("code", mEtImgSalt.getText().toString().trim());
                    jsonObject.put("uuid", uuId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                presenter.getCode(this, jsonObject.toString());
                break;
            case R.id.tv_confirm:
                // The body is built first but is sent only if checkRegister returns true, so a
                // failed check discards it.
                JSONObject object = new JSONObject();
                try {
                    object.put("phone", etPhone.getText().toString().trim());
                    object.put("smsCode", etSalt.getText().toString().trim());
                    object.put("password", etPassword.getText().toString().trim());
                    object.put("repassword", etRePassword.getText().toString().trim());
                    object.put("inviteCode", etInviteCode.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (checkRegister()) {
                    presenter.toRegister(this, object.toString());
                }
                break;
        }
    }

    /**
     * Returns true only when every check passes, and shows a toast for the first one that fails.
     * The order sets which message the user sees: phone present, phone valid, image captcha
     * present, SMS code present, password and confirmation present, the two equal after trimming,
     * at least 6 characters, no Chinese characters, and the protocol box ticked.
     */
    private boolean checkRegister() {
        if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入手机号");
            return false;
        } else if (!StringUtils.isPhone(etPhone.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入正确的手机号");
            return false;
        } else if (StringUtils.isEmpty(mEtImgSalt.getText().toString())){
            ToastUtil.showToastShort(mContext, "请输入图形验证码");
            return false;
        } else if (StringUtils.isEmpty(etSalt.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入短信验证码");
            return false;
        } else if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入密码");
            return false;
        } else if (StringUtils.isEmpty(etRePassword.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入确认密码");
            return false;
        } else if (!etPassword.getText().toString().trim().equals(etRePassword.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入相同的密码");
            return false;
        } else if (etPassword.getText().toString().trim().length() < 6 || etRePassword.getText().toString().trim().length() < 6) {
            ToastUtil.showToastShort(mContext, "密码长度不正确，请输入6~18位密码");
            return false;
        } else if (StringUtils.isContainsChinese(etPassword.getText().toString().trim()) || StringUtils.isContainsChinese(etRePassword.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "密码格式不正确");
            return false;
        } else if (!cbProtocol.isChecked()) {
            ToastUtil.showToastShort(mContext, "请选中同意注册协议按钮");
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
    public void changeButton() {
        // Hands tvSalt to CountDownTimerUtils with a 60000 ms total and a 1000 ms tick.
        new CountDownTimerUtils(tvSalt, 60000, 1000).start();
    }

    @Override
    public void returnLogin() {
        // Clears the stored session under the "dormelix" name before opening the login screen.
        // Both login flags are turned off, token and user type are emptied, and user_is_change is
        // set to true.
        PreferenceHelper.write(mContext, "dormelix", "is_finish", false);
        PreferenceHelper.write(mContext, "dormelix", "has_logged", false);
        PreferenceHelper.write(mContext, "dormelix", "token", "");
        PreferenceHelper.write(mContext, "dormelix", "user_type", "");
        PreferenceHelper.write(mContext, "dormelix", "user_is_change", true);
        openActivity(LoginActivity.class);
    }

    @Override
    public void jumpRegister() {
        // Opens the login screen without changing stored preferences, unlike returnLogin.
        openActivity(LoginActivity.class);
    }

    @Override
    public void getCaptchaInfo(String uuid, String captchaUrl) {
        // captchaUrl is split on commas and the second piece is Base64-decoded into the image, as
        // in a "prefix,data" string. If there is no comma, urls[1] does not exist and an
        // ArrayIndexOutOfBoundsException is thrown.
        String[] urls = captchaUrl.split(",");
        byte[] bitmapArray = Base64.decode(urls[1], Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        mImgSalt.setImageBitmap(bitmap);
        // uuId is set only after the image is shown, so a decode that throws leaves the previous
        // image and uuid still paired.
        uuId = uuid;
    }
}
