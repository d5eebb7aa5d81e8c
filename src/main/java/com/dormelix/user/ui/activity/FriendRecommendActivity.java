/*
 * Shows the user's referral summary and QR code, and shares an invite through WeChat or QQ with
 * ShareUtils. The activity implements IFriendRecommendView, so the presenter can deliver the
 * summary through updateView, the QR image through showCode and the share data through savaParm.
 * The summary is requested once on creation. Share parameters of type "8" are requested on every
 * resume and kept in four fields. The login flag read in onResume decides whether the confirm
 * button opens the share dialog or sends the user to log in.
 */
package com.dormelix.user.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.presenter.FriendRecommendPresenter;
import com.dormelix.user.ui.iview.IFriendRecommendView;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.ShareUtils;
import com.dormelix.user.utils.StringUtils;

import java.util.HashMap;

public class FriendRecommendActivity extends BaseTitleBarActivity<FriendRecommendPresenter> implements IFriendRecommendView {


    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.img_qr)
    ImageView mImgQr;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    /**
     * Share link data set by savaParm; these fields stay null until the share-parameter response
     * arrives.
     */
    private String mImgUrl;
    private String mContent;
    private String mTitle;
    private String mUrl;
    private IWXAPI mWxAapi;
    public Tencent mTencent;
    /**
     * Read from preferences on each resume, so a login completed in LoginActivity takes effect
     * when the user returns here.
     */
    private boolean hasLogin;

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_friend_recommend;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .titleBar(mTitleBar)
                .statusBarColor(R.color.white)
                .init();
        presenter.getData(this, getToken());
        // The WeChat handle is created and registered with the same app id. It and the Tencent
        // handle are both passed to ShareUtils when sharing.
        mWxAapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mWxAapi.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hasLogin = PreferenceHelper.readBoolean(this, "dormelix", "has_logged");
        HashMap<String, String> map = new HashMap<>();
        // Type "8" matches the type passed to showDialog below, and the target is left empty.
        map.put("type", "8");
        map.put("target", "");
        presenter.getShareParm(this,getToken(),map);
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("好友推荐");
    }

    @Override
    protected FriendRecommendPresenter createPresenter() {
        return new FriendRecommendPresenter();
    }


    @OnClick({R.id.tv_num, R.id.tv_money, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_num:
                startActivity(new Intent(this, SubFriendActivity.class));
                break;
            case R.id.tv_money:
                startActivity(new Intent(this, MyRedEnvelopeActivity.class));
                break;
            case R.id.tv_confirm:
                // When not logged in, returnLogin clears the stored session before the login
                // screen opens.
                if (hasLogin) {
                    new ShareUtils(this, mContext, mTencent, mWxAapi, mUrl, mTitle, mContent, mImgUrl).showDialog("8", "");
                } else {
                    returnLogin();
                    ToastUtil.showToastShort(this, "未登录");
                }
                break;
        }
    }

    /**
     * Resets the stored session flags and token in the "dormelix" preferences, the same file
     * onResume reads, then opens LoginActivity.
     */
    private void returnLogin() {
        PreferenceHelper.write(mContext, "dormelix", "is_finish", false);
        PreferenceHelper.write(mContext, "dormelix", "has_logged", false);
        PreferenceHelper.write(mContext, "dormelix", "token", "");
        PreferenceHelper.write(mContext, "dormelix", "user_type", "");
        PreferenceHelper.write(mContext, "dormelix", "user_is_change", true);
        openActivity(LoginActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void updateView(String shareCount, String name, String phone, String amountCount, String level, String money, String code) {
        mTvName.setText(checkNull(name));
        mTvPhone.setText(checkNull(phone));
        mTvNum.setText(checkNull(amountCount) + "人");
        // Money and code are applied only when non-empty, so an empty value leaves whatever the
        // view already shows. Money is shown with a ¥ prefix after StringUtils.formatTwo.
        if (money != null && money.length() > 0) {
            mTvMoney.setText("¥ " + StringUtils.formatTwo(checkNull(money)));
        }
        if (code != null && code.length() > 0) {
            mTvCode.setText(code);
        }
    }

    @Override
    public void savaParm(String mImgUrl, String mContent, String mTitle, String mUrl) {
        this.mUrl = mUrl;
        this.mImgUrl = mImgUrl;
        this.mContent = mContent;
        this.mTitle = mTitle;
    }

    @Override
    public void showCode(String imgCodeStream) {
        // Removes the PNG data-URI prefix; a string without it reaches the decoder unchanged.
        imgCodeStream = imgCodeStream.replace("data:image/png;base64,", "");
        Bitmap bitmap = stringtoBitmap(imgCodeStream);
        mImgQr.setImageBitmap(bitmap);
    }

    /**
     * Returns null instead of throwing when the text is not valid Base64, and BitmapFactory also
     * yields null for bytes it cannot decode. setImageBitmap(null) then leaves the QR view empty.
     */
    public Bitmap stringtoBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
