/*
 * Shows and edits either the signed-in user's profile or a store's profile, chosen by the "type"
 * extra. "3" shows the personal panel, which is filled through the presenter's updateView
 * callback. Any other value, or no value, shows the service panel, which is filled straight from
 * the launching intent's "logo", "name" and "address" extras. Every click goes through
 * onViewClicked, which opens the name, phone and password screens, an avatar picker, or the WeChat
 * bind and unbind flows. mType is read again by onResume, updateView and savePath, so they all
 * follow the mode that initWidget picked.
 */
package com.dormelix.user.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.eventbus.Event;
import com.dormelix.user.eventbus.EventType;
import com.dormelix.user.presenter.PersionalInfoPresenter;
import com.dormelix.user.ui.iview.IPersionalInfoView;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.PhotoUtils;
import com.dormelix.user.utils.PreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 个人信息页面
 */

public class PersionalInfoActivity extends BaseTitleBarActivity<PersionalInfoPresenter>
        implements IPersionalInfoView {

    /**
     * These fields are assigned by PersionalInfoActivity_ViewBinding once the layout is inflated,
     * and set back to null when it unbinds.
     */
    @BindView(R.id.img_pic)
    CircleImageView mImgPic;
    @BindView(R.id.rl_pic)
    RelativeLayout mRlPic;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_weixin)
    TextView mTvWeixin;
    @BindView(R.id.img_wechat)
    ImageView mImgWeixin;
    @BindView(R.id.img_cancelWechat)
    ImageView mImgCancelWeixin;
    @BindView(R.id.img_wright)
    ImageView mImgRWeixin;
    @BindView(R.id.ll_persion)
    LinearLayout mLlPersion;
    @BindView(R.id.img_service_pic)
    RoundedImageView mImgServicePic;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.tv_service_name)
    TextView mTvServiceName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_service)
    LinearLayout mLlService;

    /**
     * Holds the union id from the last personal updateView. When it is non-empty, a tap on the
     * WeChat row does nothing.
     */
    private String mUnionId;
    /**
     * Replaced in initWidget by the "type" extra, which can be null. The "3".equals(...) checks
     * treat null as the service mode.
     */
    private String mType = "";
    /**
     * Created and registered in initWidget before any sendReq call. It is used only to send the
     * WeChat auth request.
     */
    private IWXAPI mWxAapi;
    /**
     * The cropped image path last read from PhotoUtils in onActivityResult.
     */
    private String mNewPath;

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_persional_info;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("个人信息");
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mLlRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Dark status-bar icons stay visible over the white background, and titleBar pads
        // mTitleBar below the transparent status bar.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .transparentStatusBar().statusBarColor(R.color.white)
                .titleBar(mTitleBar).init();
        // The app is registered with the same id it was created with, before any request can be
        // sent.
        mWxAapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mWxAapi.registerApp("YOUR_WECHAT_APP_ID");
        // Registering lets onEventMainThread receive the bind-finished event. onDestroy balances
        // it with unregister.
        EventBus.getDefault().register(this);
        mType = getIntent().getStringExtra("type");
        // Only the exact string "3" shows the personal panel. Null or any other value shows the
        // service panel.
        if ("3".equals(mType)) {
            mLlPersion.setVisibility(View.VISIBLE);
            mLlService.setVisibility(View.GONE);
        } else {
            mLlPersion.setVisibility(View.GONE);
            mLlService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example coming back from ChangePhoneActivity, so
        // the personal data is fetched again each time.
        if ("3".equals(mType)) {
            presenter.getUserInfoDetail(this, getToken());
        } else {
            // The service panel reads the launch extras again, so it shows the values passed at
            // launch rather than later edits. The 0 gives no placeholder resource.
            ImageLoaderUtils.loadImage(this, getIntent().getStringExtra("logo"),
                    0, mImgServicePic);
            mTvServiceName.setText(getIntent().getStringExtra("name"));
            mTvAddress.setText(getIntent().getStringExtra("address"));
        }
    }

    @Override
    protected PersionalInfoPresenter createPresenter() {
        return new PersionalInfoPresenter();
    }

    @OnClick({R.id.img_pic, R.id.tv_change_pwd, R.id.llayout_wechat, R.id.rl_pic,
            R.id.rl_service_pic, R.id.img_cancelWechat, R.id.tv_phone,
            R.id.tv_name, R.id.tv_service_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service_name:
                // Passes the current trimmed name and the mode, then finishes this screen. The
                // personal name case below does not finish.
                Intent intent2 = new Intent(this, NickChangeActivity.class);
                intent2.putExtra("type", mType);
                intent2.putExtra("name", mTvServiceName.getText().toString().trim());
                startActivity(intent2);
                finish();
                break;
            case R.id.tv_name:
                Intent intent = new Intent(this, NickChangeActivity.class);
                intent.putExtra("type", mType);
                intent.putExtra("name", mTvName.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.tv_phone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.rl_service_pic:

                showChangeAvatarDialog();
                break;
            case R.id.img_cancelWechat:
                // Builds a centred confirmation dialog. Confirm asks the presenter to unbind
                // WeChat and then dismisses; cancel only dismisses.
                View view4 = View.inflate(this, R.layout.dialog_cancelbanding, null);
                final Dialog cancelBandingDialog = new Dialog(this, R.style.MyDialogStyleBottom);
                cancelBandingDialog.setContentView(view4, new ViewGroup.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView tvCancel2 = (TextView) view4.findViewById(R.id.tv_cancel);
                TextView tvConfirm = (TextView) view4.findViewById(R.id.tv_confirm);
                tvCancel2.setOnClickListener(v -> cancelBandingDialog.dismiss());
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.cancelBandingWechat(PersionalInfoActivity.this, getToken());
                        cancelBandingDialog.dismiss();
                    }
                });
                WindowManager windowManager = getWindowManager();
                Window window = cancelBandingDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams lp = window.getAttributes();
                // The dialog is 90% of the display width, for example 1080 px gives 1080 * 9 / 10
                // = 972 px.
                lp.width = windowManager.getDefaultDisplay().getWidth() * 9 / 10;
                lp.y = 0;
                window.setAttributes(lp);
                cancelBandingDialog.show();

                break;
            case R.id.rl_pic:
                showChangeAvatarDialog();
                break;
            case R.id.llayout_wechat:
                // Bound means a non-null, non-empty union id. In that case the tap is ignored.
                if (mUnionId != null && mUnionId.length() > 0) {
                    // 已绑定，不处理
                } else {//绑定
                    // Constants.ToBanding is raised before the request goes out.
                    Constants.ToBanding = true;
                    SendAuth.Req req = new SendAuth.Req();  //发送微信请求
                    req.scope = "snsapi_userinfo";
                    // A fresh state per request, as on the login screen.
                    req.state = UUID.randomUUID().toString();
                    PreferenceHelper.write(mContext, "dormelix", "wx_state", req.state);
                    mWxAapi.sendReq(req);
                }
                break;
            case R.id.tv_change_pwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread so the refetch can end in view updates. Events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event<Integer> event) {
        if (event.getEventType() == EventType.BANDING_WEIXIN_FINISH) {
            presenter.getUserInfoDetail(this, getToken());
        }
    }

    /**
     * Shows a full-width bottom sheet with camera, gallery and cancel choices. Camera and gallery
     * hand off to PhotoUtils, and their results come back through onActivityResult.
     */
    private void showChangeAvatarDialog() {
        View view = View.inflate(this, R.layout.item_select_img, null);
        final Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        lp.y = 0;
        // Multiplying by 1 keeps the sheet at the full display width.
        lp.width = display.getWidth() * 1; //设置宽度
        window.setAttributes(lp);

        TextView tv_camera = (TextView) dialog.findViewById(R.id.tv_camera);
        TextView tv_album = (TextView) dialog.findViewById(R.id.tv_album);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoUtils.openCamera(PersionalInfoActivity.this);
                dialog.dismiss();
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoUtils.openGallery(PersionalInfoActivity.this);
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ImmersionBar and the EventBus registration that initWidget made.
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateView(String unionId, String avatarUrl, String phone,
                           String name, String weixinName) {
        // Callbacks are ignored outside personal mode, so the service panel keeps the values from
        // its intent extras.
        if (mType.equals("3")) {
            mTvName.setText(name);
            mTvPhone.setText(phone);
            ImageLoaderUtils.loadImage(this, avatarUrl,
                    R.drawable.icon_personal_header, mImgPic);

            // A non-empty WeChat name shows that name and the unbind icon and hides the bind icon
            // and arrow. An empty or null name does the reverse.
            if (weixinName != null && weixinName.length() > 0) {
                mTvWeixin.setVisibility(View.VISIBLE);
                mImgWeixin.setVisibility(View.GONE);
                mImgCancelWeixin.setVisibility(View.VISIBLE);
                mImgRWeixin.setVisibility(View.GONE);
                mTvWeixin.setText(weixinName);
            } else {
                mTvWeixin.setVisibility(View.GONE);
                mImgWeixin.setVisibility(View.VISIBLE);
                mImgCancelWeixin.setVisibility(View.GONE);
                mImgRWeixin.setVisibility(View.VISIBLE);
            }
            // Stored even when null, which clears the bound state used by the WeChat row.
            mUnionId = unionId;
        }
    }

    @Override
    public void savePath(String logo, String avatarPath) {
        // Only one argument is used, picked by the mode. For example, type "3" with avatarPath
        // "a.jpg" sends {"avatarPath":"a.jpg"} to changeAvata, while other types send {"logo":...}
        // to changeStoreAvata. If put throws, the body "{}" is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            if ("3".equals(mType)) {
                jsonObject.put("avatarPath", avatarPath);
            } else {
                jsonObject.put("logo", logo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("3".equals(mType)) {
            presenter.changeAvata(this, getToken(), jsonObject.toString());
        } else {
            presenter.changeStoreAvata(this, getToken(), jsonObject.toString());
        }
    }

    @Override
    public void jump() {
        this.finish();

    }

    @Override
    public void updatView() {
        // Fetches the personal details again so the views show the presenter's latest change.
        presenter.getUserInfoDetail(PersionalInfoActivity.this, getToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to PhotoUtils first. Only request code 51 goes on to upload.
        PhotoUtils.onActivityResult(this, null, requestCode, resultCode, data);
        // 裁剪完成后上传头像
        if (requestCode == 51) {
            mNewPath = PhotoUtils.imgPathCrop;
            // Skips the upload when the cropped path is null, empty or the literal string "null".
            if (mNewPath != null && mNewPath.length() > 0 && !"null".equals(mNewPath)) {
                File file = new File(mNewPath);
                presenter.AddPhoto(PersionalInfoActivity.this, getToken(), file);
            }
        }

    }

}
