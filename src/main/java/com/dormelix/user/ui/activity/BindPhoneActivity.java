/*
 * Binds a phone number to the account identified by the uniqueId passed in, using an image
 * captcha, an SMS code and an optional invite code. The captcha is fetched whenever the screen
 * resumes or its image is tapped; getCaptchaInfo shows it and keeps its uuid. Requesting an SMS
 * code sends the phone, the typed image code and that uuid, and changeButton then starts the
 * countdown. Confirming checks the form and sends the SMS code, phone and uniqueId. On success
 * saveUser stores the session and moves to the main screen.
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
import com.dormelix.user.eventbus.EventFactory;
import com.dormelix.user.presenter.BindPhonePresenter;
import com.dormelix.user.ui.iview.IBindPhoneView;
import com.dormelix.user.utils.CountDownTimerUtils;
import com.dormelix.user.utils.SPUtils;
import com.dormelix.user.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements IBindPhoneView {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout mRlTitleLeft;
    @BindView(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_salt)
    TextView mTvSalt;
    @BindView(R.id.et_salt)
    EditText mEtSalt;
    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    /**
     * Comes from the launch bundle's "uniqueId" and is sent unchanged with the bind request.
     */
    private String mUniqueId;
    private String mSmsCode;
    /**
     * Written both when an SMS code is requested and in checkForm, so the bind request uses the
     * number as typed at confirm time.
     */
    private String mPhone;
    @BindView(R.id.img_salt)
    ImageView mImgSalt;
    @BindView(R.id.et_img_salt)
    EditText mEtImgSalt;
    /**
     * This is the captcha id from the last getCaptchaInfo, and it pairs the typed image code with
     * the image the server issued.
     */
    private String uuId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .statusBarColor(R.color.green)
                .init();
        mTvTitleMid.setText("绑定手机号");
        mRlTitleLeft.setVisibility(View.VISIBLE);
        mTvTitleMid.setTextColor(Color.parseColor("#ffffff"));
        mToolbar.setBackgroundColor(Color.parseColor("#3DC7BE"));
        mIvLeft.setImageResource(R.drawable.icon_login_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means a captcha image is always present when the screen comes
        // back to the front.
        presenter.getCaptcha(this, getToken(), null);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        mUniqueId = bundle.getString("uniqueId");
        return super.initArgs(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @OnClick({R.id.rl_title_left, R.id.tv_salt, R.id.img_salt, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left:
                finish();
                break;
            case R.id.img_salt:
                presenter.getCaptcha(this, getToken(), null);
                break;
            case R.id.tv_salt:
                mPhone = mEtPhone.getText().toString().trim();
                // The payload is built before validation, so it is simply discarded when a check
                // below returns early.
                JSONObject params = new JSONObject();
                try {
                    params.put("type", "4");
                    params.put("phone", mPhone);
                    params.put("code", mEtImgSalt.getText().toString().trim());
                    params.put("uuid", uuId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (StringUtils.isEmpty(mPhone)) {
                    ToastUtil.showToastShort(mContext, "请输入手机号");
                    return;
                }
                if (!StringUtils.isPhone(mPhone)) {
                    ToastUtil.showToastShort(mContext, "请输入合法的手机号");
                    return;
                }
                if (StringUtils.isEmpty(mEtImgSalt.getText().toString())) {
                    ToastUtil.showToastShort(mContext, "请输入图形验证码");
                    return;
                }
                // The SMS request goes out only after the phone is non-empty and valid and the
                // image code is filled in.
                presenter.getCode(this, params.toString());
                break;
            case R.id.tv_confirm:
                // checkForm also fills mPhone and mSmsCode, which the JSON below relies on.
                if (!checkForm()) return;
                String inviteCode = mEtInviteCode.getText().toString().trim();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("smsCode", mSmsCode);
                    jsonObject.put("phone", mPhone);
                    jsonObject.put("uniqueId", mUniqueId);
                    // An empty invite code leaves the key out entirely rather than sending an
                    // empty value.
                    if (!StringUtils.isEmpty(inviteCode))
                        jsonObject.put("inviteCode", inviteCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                presenter.bindPhone(this, jsonObject.toString());
                break;

            default:
                break;
        }
    }

    private boolean checkForm() {
        mPhone = mEtPhone.getText().toString().trim();
        mSmsCode = mEtSalt.getText().toString().trim();
        if (StringUtils.isEmpty(mPhone)) {
            ToastUtil.showToastShort(mContext, "请输入手机号");
            return false;
        }
        if (!StringUtils.isPhone(mPhone)) {
            ToastUtil.showToastShort(mContext, "请输入合法的手机号");
            return false;
        }
        // The image code must be filled in to pass this check, even though it is not part of the
        // bind payload.
        if (StringUtils.isEmpty(mEtImgSalt.getText().toString())) {
            ToastUtil.showToastShort(mContext, "请输入图形验证码");
            return false;
        }
        if (StringUtils.isEmpty(mSmsCode)) {
            ToastUtil.showToastShort(mContext, "请输入短信验证码");
            return false;
        }
        return true;
    }

    @Override
    public void changeButton() {
        // Counts 60000 ms down in 1000 ms ticks, which is 60 steps, and a new timer is created
        // each time a code is sent.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mTvSalt, 60000L, 1000L);
        mCountDownTimerUtils.start();
    }

    @Override
    public void setCode(String data) {
    }

    @Override
    public void saveUser(String uid, String userType, String token) {
        // Stores the token, the logged-in flag, the bound phone and the user type for later
        // screens to read.
        SPUtils.getInstance(mContext).write("token", token);
        SPUtils.getInstance(mContext).write("has_logged", true);
        SPUtils.getInstance(mContext).write("phone", mPhone);
        SPUtils.getInstance(mContext).write("user_type", userType);
        // Tells the home screen to select tab 0 before MainActivity opens.
        EventFactory.sendTransitionHomeTab(0);
        openActivity(MainActivity.class);
    }

    @Override
    public void getCaptchaInfo(String uuId, String dataUrl) {
        // The captcha arrives as a data URL, so only the part after the comma is Base64-decoded.
        // For "data:image/png;base64,XXXX" that is "XXXX".
        byte[] decode = Base64.decode(dataUrl.split(",")[1], Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        mImgSalt.setImageBitmap(bitmap);
        this.uuId = uuId;
    }
}
