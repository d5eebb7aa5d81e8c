/*
 * Results screen for one search term received under "search". It has six tabs, each backed by its
 * own fragment built with the term, and all six share the fl_content container; a request for
 * per-category counts is sent on start. initWidget builds the pages and sets
 * supportFragmentManager before committing page 0, and tab switching relies on both. A tab click
 * hides every added page in one transaction, restyles the tab bar, and then shows the chosen page
 * or adds it on first use, so each fragment is created once and kept while switching. showNum
 * writes the counts into the tab labels.
 */
package com.dormelix.user.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.presenter.SearchResultPresenter;
import com.dormelix.user.ui.fragment.AccessoriesSearchFragment;
import com.dormelix.user.ui.fragment.CarSearchFragment;
import com.dormelix.user.ui.fragment.ExperienceCenterSearchFragment;
import com.dormelix.user.ui.fragment.LecturerSearchFragment;
import com.dormelix.user.ui.fragment.NewsSearchFragment;
import com.dormelix.user.ui.fragment.StudentSearchFragment;
import com.dormelix.user.ui.iview.ISearchResultView;

import java.util.HashMap;
import java.util.Map;

public class SearchResultActivity extends BaseActivity<SearchResultPresenter> implements ISearchResultView {
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_experience_center)
    TextView mTvExperienceCenter;
    @BindView(R.id.view_experience_center)
    View mViewExperienceCenter;
    @BindView(R.id.tv_accessories)
    TextView mTvAccessories;
    @BindView(R.id.view_accessories)
    View mViewAccessories;
    @BindView(R.id.tv_car)
    TextView mTvCar;
    @BindView(R.id.view_car)
    View mViewCar;
    @BindView(R.id.tv_lecturer)
    TextView mTvLecturer;
    @BindView(R.id.view_lecturer)
    View mViewLecturer;
    @BindView(R.id.tv_student)
    TextView mTvStudent;
    @BindView(R.id.view_student)
    View mViewStudent;
    @BindView(R.id.tv_news)
    TextView mTvNews;
    @BindView(R.id.view_news)
    View mViewNews;

    /**
     * Indexed the same way as initSelectTab and the click cases: 0 experience center, 1
     * accessories, 2 car, 3 lecturer, 4 student, 5 news.
     */
    private Fragment[] mPages; // fragment数组
    private FragmentManager supportFragmentManager;
    /**
     * Used only for the first commit in initWidget. Later switches open their own transactions.
     */
    private FragmentTransaction fragmentTransaction;
    private String mSearch;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_result;
    }

    /**
     * Stores the term that initWidget shows and passes to every fragment, and that initData sends
     * as nameLike. A missing "search" key leaves mSearch null.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        mSearch = bundle.getString("search");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTvSearch.setText(mSearch);
        ImmersionBar.with(this).
                titleBar(mLlTop).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).
                init();
        // Highlights tab 0 to match page 0, the only page added at start.
        initSelectTab(0);
        initFragment();
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        // Only page 0 is added here. The other pages are added the first time they are selected,
        // in setSelectFrag.
        fragmentTransaction.add(R.id.fl_content,mPages[0]).commit();
    }

    @Override
    protected void initData() {
        super.initData();
        // The count query combines the fixed coordinates from Constants with the term as nameLike.
        Map<String, String> map = new HashMap<>();
        map.put("lat", Constants.LAT);
        map.put("lng",Constants.LNG);
        map.put("nameLike", mSearch);
        presenter.getSearchNum(this,map);
    }

    private void initFragment() {
        // Built once per activity, in tab order. Each fragment gets the term, and all but the
        // first also get "3".
        mPages = new Fragment[] {ExperienceCenterSearchFragment.newInstance(mSearch),
                AccessoriesSearchFragment.newInstance("3",mSearch), CarSearchFragment.newInstance("3",mSearch),
                LecturerSearchFragment.newInstance("3",mSearch), StudentSearchFragment.newInstance("3",mSearch),
                NewsSearchFragment.newInstance("3",mSearch)};
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    @OnClick({R.id.rl_back, R.id.tv_search, R.id.ll_experience_center, R.id.ll_accessories,
            R.id.ll_car, R.id.ll_lecturer, R.id.ll_student, R.id.ll_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Tapping the shown term closes this screen, the same as back.
            case R.id.tv_search:
                finish();
                break;
            // The order matters. hideFrag hides the visible page, initSelectTab restyles the bar,
            // and setSelectFrag shows or adds the chosen page. Without hideFrag the previous page
            // could stay visible in the same container.
            case R.id.ll_experience_center:
                hideFrag();
                initSelectTab(0);
                setSelectFrag(0);
                break;
            case R.id.ll_accessories:
                hideFrag();
                initSelectTab(1);
                setSelectFrag(1);
                break;
            case R.id.ll_car:
                hideFrag();
                initSelectTab(2);
                setSelectFrag(2);
                break;
            case R.id.ll_lecturer:
                hideFrag();
                initSelectTab(3);
                setSelectFrag(3);
                break;
            case R.id.ll_student:
                hideFrag();
                initSelectTab(4);
                setSelectFrag(4);
                break;
            case R.id.ll_news:
                hideFrag();
                initSelectTab(5);
                setSelectFrag(5);
                break;
        }
    }

    /**
     * Shows the page at index if it is already added, or otherwise adds it to fl_content. The loop
     * acts only when i equals index, so index 2 touches only mPages[2]. An index outside 0..5
     * commits nothing.
     */
    private void setSelectFrag(int index) {
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            if (index == i) {
                if (mPages[index].isAdded()) {
                    ft.show(mPages[index]).commit();
                } else {
                    ft.add(R.id.fl_content, mPages[index]).commit();
                }
            }
        }
    }

    /**
     * Resets every tab to the plain style through initTab, then gives the chosen tab green bold
     * text and a green indicator view. An index outside 0..5 leaves all tabs plain.
     */
    private void initSelectTab(int index) {
        initTab();
        switch (index) {
            case 0:
                mTvExperienceCenter.setTextColor(ContextCompat.getColor(this, R.color.green));
                mTvExperienceCenter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewExperienceCenter.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 1:
                mTvAccessories.setTextColor(ContextCompat.getColor(this, R.color.green));
                mTvAccessories.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewAccessories.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 2:
                mTvCar.setTextColor(ContextCompat.getColor(this, R.color.green));
                mTvCar.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewCar.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 3:
                mTvLecturer.setTextColor(ContextCompat.getColor(this, R.color.green));
                mTvLecturer.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewLecturer.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 4:
                mTvStudent.setTextColor(ContextCompat.getColor(this, R.color.green));
                mTvStudent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewStudent.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 5:
                mTvNews.setTextColor(ContextCompat.getColor(this, R.color.green));
                mTvNews.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewNews.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
        }
    }

    /**
     * Plain style for all six tabs: normal text in text_bg and a white indicator. Only color and
     * typeface change, so the counts written by showNum stay in the labels.
     */
    private void initTab() {
        mTvExperienceCenter.setTextColor(ContextCompat.getColor(this, R.color.text_bg));
        mTvExperienceCenter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mViewExperienceCenter.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mTvAccessories.setTextColor(ContextCompat.getColor(this, R.color.text_bg));
        mTvAccessories.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mViewAccessories.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mTvCar.setTextColor(ContextCompat.getColor(this, R.color.text_bg));
        mTvCar.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mViewCar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mTvLecturer.setTextColor(ContextCompat.getColor(this, R.color.text_bg));
        mTvLecturer.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mViewLecturer.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mTvStudent.setTextColor(ContextCompat.getColor(this, R.color.text_bg));
        mTvStudent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mViewStudent.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mTvNews.setTextColor(ContextCompat.getColor(this, R.color.text_bg));
        mTvNews.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mViewNews.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }


    /**
     * 隐藏Fragment
     */
    private void hideFrag() {
        // Hides every page already added, skipping null or never-added ones, in a single commit.
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            if (mPages[i] != null && mPages[i].isAdded()) {
                transaction.hide(mPages[i]);
            }
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Puts each count in brackets after its tab's name, so carCount 12 makes the car label 车辆(12).
     * Parameters are matched by name, and their order (car before accessories) differs from the
     * tab order.
     */
    @Override
    public void showNum(int experienceCount, int carCount, int accessoriesCount, int lecturerCount, int studentCount, int newsCount) {
        mTvExperienceCenter.setText("体验中心("+experienceCount+")");
        mTvCar.setText("车辆("+carCount+")");
        mTvAccessories.setText("配件商品("+accessoriesCount+")");
        mTvLecturer.setText("讲师("+lecturerCount+")");
        mTvStudent.setText("学员("+studentCount+")");
        mTvNews.setText("新闻("+newsCount+")");
    }
}
