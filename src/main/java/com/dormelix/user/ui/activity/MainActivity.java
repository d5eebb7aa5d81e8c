/*
 * Hosts five bottom tabs in one container. Each tab's fragment is created on first use, and after
 * that fragments are hidden and shown rather than replaced. A tab switch comes either from tapping
 * a radio button, through onViewClicked, or from an EventBus event carrying an index from 0 to 4,
 * through onEventMainThread. Both paths hide every known fragment, reset the buttons, restyle the
 * status bar, and add or show the chosen fragment before committing. Each button's selected flag
 * records the current tab, so checked state can be restored when the mine tab is refused to a user
 * who is not logged in.
 */
package com.dormelix.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.eventbus.Event;
import com.dormelix.user.eventbus.EventType;
import com.dormelix.user.presenter.MainPresenter;
import com.dormelix.user.ui.fragment.HomePageFragment;
import com.dormelix.user.ui.fragment.MineFragment;
import com.dormelix.user.ui.fragment.SchoolFragment;
import com.dormelix.user.ui.fragment.ShoppingMallFragment;
import com.dormelix.user.ui.fragment.StoreFragment;
import com.dormelix.user.ui.iview.IMainView;
import com.dormelix.user.utils.SPUtils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {

    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.rb_main)
    RadioButton mRbMain;
    @BindView(R.id.rb_store)
    RadioButton mRbStore;
    @BindView(R.id.rg_home)
    RadioGroup mRgHome;
    @BindView(R.id.rb_shop)
    RadioButton mRbShop;
    @BindView(R.id.rb_school)
    RadioButton mRbSchool;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    /**
     * These stay null until their tab is first opened, or until initWidget recovers them after a
     * restore; the code treats null as meaning the fragment was never added.
     */
    private HomePageFragment mHomePageFragment;
    private StoreFragment mStoreFragment;
    private ShoppingMallFragment mShoppingMallFragment;
    private SchoolFragment mSchoolFragment;
    private MineFragment mMineFragment;

    /**
     * Starts this screen with a plain intent that carries no extras or flags.
     */
    public static void startThere(Context mContext) {
        mContext.startActivity(new Intent(mContext, MainActivity.class));
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Registered here and unregistered in onDestroy, so tab-index events reach this activity
        // only for its lifetime.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(false)

                .init();
        // Selected is set alongside checked because the mine-tab refusal path reads the selected
        // flags back as the record of the current tab.
        mRbMain.setChecked(true);
        mRbMain.setSelected(true);
        // After a restore, the fragment manager has recreated the fragments that were added
        // earlier, but these fields start out null again. Matching by class restores the
        // references, so the hide below covers them and they do not show on top of each other.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomePageFragment) {
                    mHomePageFragment = (HomePageFragment) fragment;
                } else if (fragment instanceof StoreFragment) {
                    mStoreFragment = (StoreFragment) fragment;
                } else if (fragment instanceof ShoppingMallFragment) {
                    mShoppingMallFragment = (ShoppingMallFragment) fragment;
                } else if (fragment instanceof SchoolFragment) {
                    mSchoolFragment = (SchoolFragment) fragment;
                } else if (fragment instanceof MineFragment) {
                    mMineFragment = (MineFragment) fragment;
                }
            }
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hiding every recovered fragment leaves only home visible, whichever tab was showing
        // before the restore.
        hideAllFragment(fragmentTransaction);
        // Null on first creation. On restore the fragments the manager brought back are reused, so
        // no second home fragment is added to the container.
        if (mHomePageFragment == null) {
            mHomePageFragment = HomePageFragment.newInstance();
            fragmentTransaction.add(R.id.fragment_container, mHomePageFragment);
        } else {
            fragmentTransaction.show(mHomePageFragment);
        }
        // commitAllowingStateLoss does not throw if the state was already saved, though the change
        // may then be lost on a later restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Reads the signing certificates of a fixed package name and logs details of the first one;
     * any failure is printed and swallowed, and nothing is returned.
     */
    public void getSingInfo(){
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo("com.dormelix.user", PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signer is examined. A missing package or an empty array throws here
            // and ends in the catch below.
            parseSignature(signatures[0].toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void parseSignature(byte[] signature) {
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            // The signature bytes are the encoded certificate, so they are parsed directly as
            // X.509; a parse failure ends in the catch.
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signature));
            String pubKey = cert.getPublicKey().toString();
            String signNumber = cert.getSerialNumber().toString();
            // Written to the log at error level under a fixed tag; toString gives a readable form
            // only for this log output.
            Log.e("TAG", "pubKey:" + pubKey);
            Log.e("TAG", "signNumber:" + signNumber);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only queues hide operations, and only for fragments that already exist; the caller must then
     * add or show one fragment and commit the same transaction.
     */
    public void hideAllFragment(FragmentTransaction transaction) {

        if (mHomePageFragment != null) {
            transaction.hide(mHomePageFragment);
        }
        if (mStoreFragment != null) {
            transaction.hide(mStoreFragment);
        }
        if (mShoppingMallFragment != null) {
            transaction.hide(mShoppingMallFragment);
        }
        if (mSchoolFragment != null) {
            transaction.hide(mSchoolFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }


    //初始化状态
    private void initAll() {
        // Clears both flags on every tab, so afterward only the tab that the caller sets next ends
        // up checked and selected.
        mRbMain.setChecked(false);
        mRbStore.setChecked(false);
        mRbShop.setChecked(false);
        mRbSchool.setChecked(false);
        mRbMine.setChecked(false);

        mRbMain.setSelected(false);
        mRbStore.setSelected(false);
        mRbShop.setSelected(false);
        mRbSchool.setSelected(false);
        mRbMine.setSelected(false);
    }


    /**
     * ThreadMode.MAIN delivers this on the main thread, which is required because it touches views
     * and fragments. Only HOME_INDEX events are handled, and the extra data is the tab index: 0
     * home page, 1 store, 2 shopping mall, 3 school, 4 mine.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event<Integer> event) {
        if (event.getEventType() == EventType.HOME_INDEX) {
            initAll();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            hideAllFragment(fragmentTransaction);
            // An index outside 0 to 4 falls through to default. Every tab has already been cleared
            // and every fragment hidden at that point, and that state is still committed.
            int index=event.getExtraData();
            switch (index) {
                case 0://首页
                    // reset() drops the previous tab's bar settings before this tab's are applied.
                    // Tabs 0 and 4 use light status-bar text, and tabs 1, 2 and 3 use dark text.
                    ImmersionBar.with(this)
                            .reset()
                            .transparentStatusBar()  //透明状态栏，不写默认透明色
                            .statusBarDarkFont(false)
                            .init();
                    mRbMain.setChecked(true);
                    mRbMain.setSelected(true);
                    // Text colours are set on all five buttons each time because initAll clears
                    // only the checked and selected state, not colours.
                    mRbMain.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_select_bg));
                    mRbStore.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbShop.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbSchool.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbMine.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    // The first visit adds the fragment to the container; later visits only show
                    // it, so its views and state are kept.
                    if (mHomePageFragment == null) {
                        mHomePageFragment = HomePageFragment.newInstance();
                        fragmentTransaction.add(R.id.fragment_container, mHomePageFragment);
                    } else {
                        fragmentTransaction.show(mHomePageFragment);
                    }
                    break;
                case 1:
                    ImmersionBar.with(this)
                            .reset()
                            .transparentStatusBar()  //透明状态栏，不写默认透明色
                            .statusBarDarkFont(true)
                            .init();
                    mRbStore.setChecked(true);
                    mRbStore.setSelected(true);
                    mRbMain.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbStore.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_select_bg));
                    mRbShop.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbSchool.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbMine.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    if (mStoreFragment == null) {
                        mStoreFragment = StoreFragment.newInstance();
                        fragmentTransaction.add(R.id.fragment_container, mStoreFragment);
                    } else {
                        fragmentTransaction.show(mStoreFragment);
                    }
                    break;
                case 2:
                    ImmersionBar.with(this)
                            .reset()
                            .transparentStatusBar()  //透明状态栏，不写默认透明色
                            .statusBarDarkFont(true)
                            .init();
                    mRbShop.setChecked(true);
                    mRbShop.setSelected(true);
                    mRbMain.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbStore.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbShop.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_select_bg));
                    mRbSchool.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbMine.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    if (mShoppingMallFragment == null) {
                        mShoppingMallFragment = ShoppingMallFragment.newInstance();
                        fragmentTransaction.add(R.id.fragment_container, mShoppingMallFragment);
                    } else {
                        fragmentTransaction.show(mShoppingMallFragment);
                    }
                    break;
                case 3:
                    ImmersionBar.with(this)
                            .reset()
                            .transparentStatusBar()  //透明状态栏，不写默认透明色
                            .statusBarDarkFont(true)
                            .init();
                    mRbSchool.setChecked(true);
                    mRbSchool.setSelected(true);
                    mRbMain.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbStore.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbShop.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbSchool.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_select_bg));
                    mRbMine.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    if (mSchoolFragment == null) {
                        mSchoolFragment = SchoolFragment.newInstance();
                        fragmentTransaction.add(R.id.fragment_container, mSchoolFragment);
                    } else {
                        fragmentTransaction.show(mSchoolFragment);
                    }
                    break;

                // Unlike the tap path, this branch opens the mine tab without reading has_logged.
                case 4:
                    ImmersionBar.with(this)
                            .reset()
                            .transparentStatusBar()  //透明状态栏，不写默认透明色
                            .statusBarDarkFont(false)
                            .init();
                    mRbMine.setChecked(true);
                    mRbMine.setSelected(true);
                    mRbMain.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbStore.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbShop.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbSchool.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbMine.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_select_bg));
                    if (mMineFragment == null) {
                        mMineFragment = MineFragment.newInstance();
                        fragmentTransaction.add(R.id.fragment_container, mMineFragment);
                    } else {
                        fragmentTransaction.show(mMineFragment);
                    }
                    break;
                default:
                    break;
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * ButterKnife binds this to the five tab buttons, and the tab is chosen from the clicked
     * view's id.
     */
    @OnClick({R.id.rb_main, R.id.rb_store, R.id.rb_shop, R.id.rb_school, R.id.rb_mine})
    public void onViewClicked(View view) {
        // The hide runs before the switch for every id. For rb_mine when the login screen is
        // opened instead, the transaction is left uncommitted.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        switch (view.getId()) {
            case R.id.rb_main:
                // Each case follows the same steps as the event path: clear all tabs, restyle the
                // bar, recolour the buttons, then add the fragment on its first visit or show the
                // existing one.
                initAll();
                ImmersionBar.with(this)
                        .reset()
                        .transparentStatusBar()  //透明状态栏，不写默认透明色
                        .statusBarDarkFont(false)
                        .init();
                mRbMain.setChecked(true);
                mRbMain.setSelected(true);
                mRbMain.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_select_bg));
                mRbStore.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                mRbShop.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                mRbSchool.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                mRbMine.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                if (mHomePageFragment == null) {
                    mHomePageFragment = HomePageFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, mHomePageFragment);
                } else {
                    fragmentTransaction.show(mHomePageFragment);
                }
                break;
            case R.id.rb_store:
                initAll();
                ImmersionBar.with(this)
                        .reset()
                        .transparentStatusBar()  //透明状态栏，不写默认透明色
                        .statusBarDarkFont(true)
                        .init();
                mRbStore.setChecked(true);
                mRbStore.setSelected(true);
                mRbMain.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                mRbStore.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_select_bg));
                mRbShop.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                mRbSchool.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                mRbMine.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                if (mStoreFragment == null) {
                    mStoreFragment = StoreFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, mStoreFragment);
                } else {
                    fragmentTransaction.show(mStoreFragment);
                }
                break;
            case R.id.rb_shop:
                initAll();
                ImmersionBar.with(this)
                        .reset()
                        .transparentStatusBar()  //透明状态栏，不写默认透明色
                        .statusBarDarkFont(true)
                        .init();
                mRbShop.setChecked(true);
                mRbShop.setSelected(true);
                mRbMain.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                mRbStore.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                mRbShop.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_select_bg));
                mRbSchool.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                mRbMine.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                if (mShoppingMallFragment == null) {
                    mShoppingMallFragment = ShoppingMallFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, mShoppingMallFragment);
                } else {
                    fragmentTransaction.show(mShoppingMallFragment);
                }
                break;
            case R.id.rb_school:
                initAll();
                ImmersionBar.with(this)
                        .reset()
                        .transparentStatusBar()  //透明状态栏，不写默认透明色
                        .statusBarDarkFont(true)
                        .init();
                mRbSchool.setChecked(true);
                mRbSchool.setSelected(true);
                mRbMain.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                mRbStore.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                mRbShop.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                mRbSchool.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_select_bg));
                mRbMine.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                if (mSchoolFragment == null) {
                    mSchoolFragment = SchoolFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, mSchoolFragment);
                } else {
                    fragmentTransaction.show(mSchoolFragment);
                }
                break;
            case R.id.rb_mine:
                // has_logged reads false when never written, so a first launch goes to
                // LoginActivity. The current tab then stays checked and shown.
                Boolean isLogin = SPUtils.getInstance(mContext).readBoolean("has_logged", false);
                // initAll runs only in the logged-in branch. On the other branch the selected
                // flags must keep their values, because they are read back below.
                if (isLogin) {
                    initAll();
                    ImmersionBar.with(this)
                            .reset()
                            .transparentStatusBar()  //透明状态栏，不写默认透明色
                            .statusBarDarkFont(false)
                            .init();
                    mRbMine.setChecked(true);
                    mRbMine.setSelected(true);
                    mRbMain.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbStore.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbShop.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbSchool.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_unselect_bg));
                    mRbMine.setTextColor(ContextCompat.getColor(mContext, R.color.tab_txt_select_bg));
                    if (mMineFragment == null) {
                        mMineFragment = MineFragment.newInstance();
                        fragmentTransaction.add(R.id.fragment_container, mMineFragment);
                    } else {
                        fragmentTransaction.show(mMineFragment);
                    }
                } else {
                    // Android checks a tapped radio button before its click listener runs, so mine
                    // already looks checked at this point; copying each selected flag back into
                    // checked restores the real tab. For example, with store current, store's
                    // selected flag is true and mine's is false, so store is checked again and
                    // mine is unchecked.
                    mRbMain.setChecked(mRbMain.isSelected());
                    mRbStore.setChecked(mRbStore.isSelected());
                    mRbShop.setChecked(mRbShop.isSelected());
                    mRbSchool.setChecked(mRbSchool.isSelected());
                    mRbMine.setChecked(mRbMine.isSelected());
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                break;
            default:
                break;
        }
        // Reached for every id except the refused mine tap, which returns above.
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void showUpdateDialog(String api_ver, boolean force_update) {

    }


    @Override
    public void onBackPressed() {
        // Moves the whole task to the background instead of finishing, so the back key never
        // closes this screen or the fragments it holds.
        moveTaskToBack(true);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state held for this activity, then stops event delivery to
        // match the register in initWidget.
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
    }
}
