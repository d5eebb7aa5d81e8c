/*
 * Changes the user's phone number in two steps, guarded by an image captcha. Each onResume, and
 * each tap on the captcha image, asks the presenter for a captcha; getCaptchaInfo shows the image
 * and keeps the uuid that the SMS code request must carry. After validation, the get-code tap
 * sends the phone, the captcha text and the uuid, and changeButton then starts a countdown on that
 * button. Commit sends the SMS code with the phone once checkForm passes, and jump closes the
 * screen.
 */
package com.dormelix.user.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.presenter.ChangePhonePresenter;
import com.dormelix.user.ui.iview.IChangePhoneView;
import com.dormelix.user.utils.CountDownTimerUtils;
import com.dormelix.user.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BaseTitleBarActivity<ChangePhonePresenter> implements  IChangePhoneView {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_img_salt)
    EditText mEtImgSalt;
    @BindView(R.id.img_salt)
    ImageView mImgSalt;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    /**
     * Captcha id from the latest getCaptchaInfo; replaced with each new captcha and null before
     * the first one arrives.
     */
    private String uuId;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than once in initWidget gives a new captcha every time the screen
        // returns to the front.
        presenter.getCaptcha(this,getToken(),null);
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("手机号修改");
    }

    @Override
    protected ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter();
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_change_phone;
    }


    @OnClick({R.id.img_salt, R.id.tv_get_code,R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_salt:
                presenter.getCaptcha(this,getToken(),null);
                break;
            case R.id.tv_get_code:
                // The JSON is built before validation with type "3" and the trimmed phone and
                // captcha text. The checks then run in order (empty phone, phone format, empty
                // captcha), and only the first one that fails shows a toast.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", "3");
                    jsonObject.put("phone", mEtPhone.getText().toString().trim());
                    jsonObject.put("code", mEtImgSalt.getText().toString().trim());
                    jsonObject.put("uuid", uuId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtil.showToastShort(mContext, "请输入手机号");
                } else if (!StringUtils.isPhone(mEtPhone.getText().toString())) {
                    ToastUtil.showToastShort(mContext, "请输入合法的手机号");
                } else if (StringUtils.isEmpty(mEtImgSalt.getText().toString())) {
                    ToastUtil.showToastShort(mContext, "请输入图形验证码");
                } else {
                    presenter.getCode(this, getToken(), jsonObject.toString());
                }
                break;
            case R.id.tv_commit:
                HashMap<String,String>map = new HashMap<>();
                map.put("salt",mEtCode.getText().toString().trim());
                map.put("account",mEtPhone.getText().toString().trim());
                // salt carries the trimmed SMS code and account the trimmed new phone number.
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("salt",mEtCode.getText().toString().trim());
                    jsonObject1.put("account",mEtPhone.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(checkForm()){
                    presenter.changePhone(this,getToken(),jsonObject1.toString());
                }

                break;
        }
    }
    /**
     * Stops at the first failure and shows its toast, checking in order: empty phone, bad phone
     * format, empty captcha, empty SMS code. The captcha is required here even though the commit
     * request does not send it.
     */
    private boolean checkForm() {
        if(StringUtils.isEmpty(mEtPhone.getText().toString().trim())){
            ToastUtil.showToastShort(mContext,"请输入手机号");
            return false;
        }else if(!StringUtils.isPhone(mEtPhone.getText().toString().trim())){
            ToastUtil.showToastShort(mContext,"请输入正确的手机号");
            return false;
        }else if(StringUtils.isEmpty(mEtImgSalt.getText().toString())){
            ToastUtil.showToastShort(mContext,"请输入图形验证码");
            return false;
        }else if(StringUtils.isEmpty(mEtCode.getText().toString().trim())){
            ToastUtil.showToastShort(mContext,"请输入短信验证码");
            return false;
        }else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void setCode(String code) {

    }

    @Override
    public void changeButton() {
        // Runs for 60000 ms with a tick every 1000 ms, giving 60 one-second ticks on the get-code
        // button.
        new CountDownTimerUtils(mTvGetCode, 60000L, 1000L).start();
    }
    @Override
    public void jump() {
        finish();
    }

    @Override
    public void getCaptchaInfo(String uuid, String salt) {
        // salt is split on commas and the second segment is base64-decoded into image bytes; a
        // value like prefix,payload decodes payload, and a value without a comma throws on the
        // index.
        byte[] bytes = Base64.decode(salt.split(",")[1], Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        mImgSalt.setImageBitmap(bitmap);
        // The uuid is stored after the image is set, so it pairs with the captcha now on screen.
        this.uuId = uuid;
    }
}
