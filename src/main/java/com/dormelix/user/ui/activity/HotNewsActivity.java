/*
 * Shows hot news in tabs, one for each news classify returned by the presenter. initWidget
 * requests the classifies, and the result arrives later through showClassify. That method adds a
 * tab per classify, builds one HotNewsFragment per tab with the matching classify id, sets a pager
 * adapter that serves those fragments, links tab selection to the pager and then ends the loading
 * state. mIds and mPages are indexed in parallel with the tabs.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseLoadingActivity;
import com.dormelix.user.bean.HotNewsBean;
import com.dormelix.user.presenter.HotNewsLoadPresenter;
import com.dormelix.user.ui.fragment.HotNewsFragment;
import com.dormelix.user.ui.iview.IHotNewsLoadView;
import com.dormelix.user.widgets.FixedViewPage;
import com.dormelix.user.widgets.NewsTabView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotNewsActivity extends BaseLoadingActivity<HotNewsLoadPresenter> implements
    IHotNewsLoadView {

  @BindView(R.id.tab_new_layout)
  TabLayout mTabNewLayout;
  @BindView(R.id.vp_content)
  FixedViewPage mVpContent;
  /**
   * Entry i is the classify id handed to the fragment for tab i.
   */
  private List<String> mIds = new ArrayList<>();

  /**
   * One fragment per tab, built once by initFragment and served by the pager adapter.
   */
  private Fragment[] mPages;

  @Override
  protected int dataLayoutId() {
    return R.layout.activity_hot_news;
  }

  @Override
  protected void reloadData() {

  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    ImmersionBar.with(this).titleBar(mTitleBar).statusBarDarkFont(true).statusBarColor(R.color.white).init();
    Map<String, String> params = new HashMap<>();
    // Sends an empty parameter map; the response arrives through showClassify.
    presenter.getClassifies(this, params);
  }

  private void initFragment() {
    // The array is sized from the tab count, so this must run after the tabs are added and needs
    // mIds to have at least that many entries.
    mPages = new Fragment[mTabNewLayout.getTabCount()];
    for (int i = 0; i < mPages.length; i++) {
      // With three classifies, the fragments receive "", then the ids of the second and third
      // classifies.
      mPages[i] = HotNewsFragment.newInstance(mIds.get(i));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ImmersionBar.with(this).destroy();
  }

  @Override
  protected HotNewsLoadPresenter createPresenter() {
    return new HotNewsLoadPresenter();
  }

  @Override
  protected void initTitleBar() {
    mTitleBar.setTitleText("热点新闻");
  }

  @Override
  public void showClassify(List<HotNewsBean.SystemNewClassifyListBean> systemNewClassifyListBeans) {
    // Clearing first makes entry i line up with the tab added in iteration i.
    mIds.clear();
    for (int i = 0; i < systemNewClassifyListBeans.size(); i++) {
      // The first tab lists all news, so it carries an empty classify id
      if (i == 0) {
        mIds.add("");
      } else {
        mIds.add(systemNewClassifyListBeans.get(i).getId());
      }
      mTabNewLayout.addTab(
          mTabNewLayout.newTab().setCustomView(new NewsTabView(this).setText(systemNewClassifyListBeans.get(i).getClassifyName())));
    }
    initFragment();
    // Keeps up to three pages on each side of the current one alive, so moving between nearby tabs
    // does not recreate their fragments.
    mVpContent.setOffscreenPageLimit(3);
    mVpContent.setAdapter(new FragmentStatePagerAdapter(
        getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int i) {
        // Returns the instance built in initFragment rather than a new one.
        return mPages[i];
      }

      @Override
      public int getCount() {
        return mPages.length;
      }
    });
    // Only tab selection moves the pager; nothing here moves the tab when the page changes.
    mTabNewLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        mVpContent.setCurrentItem(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    // Ends the loading state only after the tabs and pager are ready.
    loadingDataComplete();
  }
}
