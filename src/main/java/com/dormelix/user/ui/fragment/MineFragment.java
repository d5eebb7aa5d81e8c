/*
 * Shows the logged-in account's avatar, name and account, reloads them from the presenter whenever
 * the tab is resumed or shown again, and routes taps to the account screens. Whether the account
 * is a service store is read from user_type each time. A store's answer arrives in ServiceInfo,
 * which keeps the logo, name and address for the profile screen and then fills the views through
 * updateView, the same path ordinary users take. returnLogin clears the stored session values and
 * opens LoginActivity. Nothing loads while has_logged is false, so the views keep their layout
 * content.
 */
package com.dormelix.user.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.fragment.BaseFragment;
import com.dormelix.user.presenter.MinePresenter;
import com.dormelix.user.ui.activity.AddressActivity;
import com.dormelix.user.ui.activity.CarAdvanceOrderActivity;
import com.dormelix.user.ui.activity.CarTestDriveOrderActivity;
import com.dormelix.user.ui.activity.FriendRecommendActivity;
import com.dormelix.user.ui.activity.LoginActivity;
import com.dormelix.user.ui.activity.MyCollectionActivity;
import com.dormelix.user.ui.activity.MyCouponActivity;
import com.dormelix.user.ui.activity.MyRedEnvelopeActivity;
import com.dormelix.user.ui.activity.PersionalInfoActivity;
import com.dormelix.user.ui.activity.ServiceStationOrderActivity;
import com.dormelix.user.ui.activity.SystemSettingActivity;
import com.dormelix.user.ui.iview.IMineView;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.PreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的 (tab 4): the profile of the logged-in user, or of the service store when user_type is
 * "5", and the entries to the account screens.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements IMineView {
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.img_head)
    CircleImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    /**
     * The service store's logo, name and address, handed to PersionalInfoActivity.
     */
    private String mLogo;
    private String mName;
    private String mAddress;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // reset clears bar settings before this tab's are applied, so the dark status bar font is
        // set from a known state.
        ImmersionBar.with(this).reset().titleBar(mLlInfo).statusBarDarkFont(true).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so the header shows fresh server data when returning from any
        // screen opened here.
        loadInfo();
    }

    /**
     * MainActivity shows and hides the tabs, so coming back to this tab does not resume it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reapplies the bar and reloads, the same work onResume does for this tab.
            ImmersionBar.with(this).reset().titleBar(mLlInfo).statusBarDarkFont(true).init();
            loadInfo();
        }
    }

    private boolean isService() {
        // Any other value, including the empty one written by returnLogin, counts as an ordinary
        // user.
        return "5".equals(PreferenceHelper.readString(mContext, "dormelix", "user_type"));
    }

    private void loadInfo() {
        // A logged-out user sends no request.
        if (!PreferenceHelper.readBoolean(mContext, "dormelix", "has_logged", false)) {
            return;
        }
        if (isService()) {
            presenter.getServiceInfo(this, getToken());
        } else {
            presenter.getUserInfo(this, getToken());
        }
    }

    @Override
    public void updateView(String account, String avatar, String name) {
        // Store accounts reach here through ServiceInfo, with the logo in the avatar slot and the
        // store name in the name slot.
        ImageLoaderUtils.loadImage(mContext, avatar, R.drawable.icon_personal_header, mImgHead);
        mTvAccount.setText(checkNull(account));
        mTvName.setText(checkNull(name));
    }

    @Override
    public void ServiceInfo(String account, String logo, String serviceStoreName, String address) {
        // Kept for the ll_info tap. Until the first answer arrives they are null and go into the
        // bundle as null.
        mLogo = logo;
        mName = serviceStoreName;
        mAddress = address;
        updateView(account, logo, serviceStoreName);
    }

    @Override
    public void returnLogin() {
        // Clears the session in preferences before LoginActivity opens, so afterwards loadInfo
        // sends nothing and isService reads false.
        PreferenceHelper.write(mContext, "dormelix", "is_finish", false);
        PreferenceHelper.write(mContext, "dormelix", "has_logged", false);
        PreferenceHelper.write(mContext, "dormelix", "token", "");
        PreferenceHelper.write(mContext, "dormelix", "user_type", "");
        PreferenceHelper.write(mContext, "dormelix", "user_is_change", true);
        openActivity(LoginActivity.class);
    }

    @OnClick({R.id.ll_info, R.id.tv_collection, R.id.tv_footprint, R.id.tv_coupon, R.id.tv_service_order,
            R.id.tv_advance_order, R.id.tv_test_drive_order, R.id.tv_red_envelope, R.id.tv_friend,
            R.id.tv_address, R.id.tv_setting})
    public void onViewClicked(View view) {
        // A fresh bundle for each tap; cases that open a screen without extras leave it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_info:
                // A store opens the profile as type "5" with its cached logo, name and address;
                // other users open it as type "3" with nothing else.
                if (isService()) {
                    bundle.putString("type", "5");
                    bundle.putString("logo", mLogo);
                    bundle.putString("name", mName);
                    bundle.putString("address", mAddress);
                } else {
                    bundle.putString("type", "3");
                }
                openActivity(PersionalInfoActivity.class, bundle);
                break;
            case R.id.tv_collection:
                // MyCollectionActivity gets "1" here and "2" from tv_footprint, which
                // LecturerSearchFragment uses to pick collected or visited items.
                bundle.putString("type", "1");
                openActivity(MyCollectionActivity.class, bundle);
                break;
            case R.id.tv_footprint:
                bundle.putString("type", "2");
                openActivity(MyCollectionActivity.class, bundle);
                break;
            case R.id.tv_coupon:
                openActivity(MyCouponActivity.class);
                break;
            case R.id.tv_service_order:
                openActivity(ServiceStationOrderActivity.class);
                break;
            case R.id.tv_advance_order:
                openActivity(CarAdvanceOrderActivity.class);
                break;
            case R.id.tv_test_drive_order:
                openActivity(CarTestDriveOrderActivity.class);
                break;
            case R.id.tv_red_envelope:
                openActivity(MyRedEnvelopeActivity.class);
                break;
            case R.id.tv_friend:
                openActivity(FriendRecommendActivity.class);
                break;
            case R.id.tv_address:
                // Type "1" with an empty orderPage opens the address list on its own, unlike
                // OrderCommitActivity, which passes "0" and "1".
                bundle.putString("type", "1");
                bundle.putString("orderPage", "");
                openActivity(AddressActivity.class, bundle);
                break;
            case R.id.tv_setting:
                openActivity(SystemSettingActivity.class);
                break;
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }
}
