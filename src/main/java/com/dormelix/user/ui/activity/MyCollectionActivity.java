/*
 * Shows six tabbed pages of saved items on one screen, one fragment per tab. The screen title is
 * picked from the "type" intent extra, which is also handed to every page. onCreate binds views,
 * reads the extra and calls initView, which highlights tab 0, builds the page array, swaps in any
 * pages the fragment manager restored by tag, then hides everything and shows page 0. A tab click
 * repeats the hide, highlight and show steps for its own index. Tab index, mPages index and
 * fragment tag (the index as a string) must stay in step, because restoring and switching both
 * rely on that match.
 */
package com.dormelix.user.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.presenter.MyCollectionPresenter;
import com.dormelix.user.ui.fragment.AccessoriesSearchFragment;
import com.dormelix.user.ui.fragment.CarSearchFragment;
import com.dormelix.user.ui.fragment.ExperienceCenterCollectionFragment;
import com.dormelix.user.ui.fragment.LecturerSearchFragment;
import com.dormelix.user.ui.fragment.NewsSearchFragment;
import com.dormelix.user.ui.fragment.StudentSearchFragment;
import com.dormelix.user.widgets.TitleBar;

/**
 * Tab indices run 0 to 5 in the same order in initSelectTab, onViewClicked and mPages: experience
 * center, accessories, car, lecturer, student, news.
 */
public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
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
     * Assigned in initView only after the pages are built; hideFrag and setSelectFrag both use it,
     * so neither may run before that assignment.
     */
    private FragmentManager supportFragmentManager;
    /**
     * Six pages indexed like the tabs; an entry is either a fresh instance or one the fragment
     * manager restored under the tag of its index.
     */
    private Fragment[] mPages;
    /**
     * Holds the "type" extra; it is null when the intent carries none, and then the second title
     * is used and null is passed to every page factory.
     */
    private String mType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the title and tab fields that initView and the click handler use, so it
        // has to come before initView.
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("type");
        initView();
        // Styles the status bar once initView has set up the title bar; the matching destroy call
        // is in onDestroy.
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().titleBar(mTitleBar).statusBarColor(R.color.white).init();
    }

    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter();
    }

    private void initView() {
        // Only the exact string "1" selects the first title; any other value, null included, falls
        // to the second.
        if ("1".equals(mType)) {
            mTitleBar.setTitleText("我的收藏");
        } else {
            mTitleBar.setTitleText("我的足迹");
        }
        // The title bar's back control just finishes this activity.
        mTitleBar.setOnLeftBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tab styling touches only views, so it can run before the pages and the fragment manager
        // are set up.
        initSelectTab(0);
        initFragment();
        // Fetched here because the restore loop below needs both the manager and the page array.
        supportFragmentManager = getSupportFragmentManager();
        // Pages restored after recreation are still attached, so they replace the new instances.
        for (int i = 0; i < mPages.length; i++) {
            Fragment restored = supportFragmentManager.findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                mPages[i] = restored;
            }
        }
        // Only page 0 is shown here. The other pages are added the first time their tab is chosen.
        hideFrag();
        // This add uses tag "0", the same key the restore loop looks up when the activity is
        // recreated.
        setSelectFrag(0);
    }

    /**
     * Builds a fresh instance for every tab, each given mType; the five search pages also receive
     * an empty second argument.
     */
    private void initFragment() {
        mPages = new Fragment[]{
                ExperienceCenterCollectionFragment.newInstance(mType),
                AccessoriesSearchFragment.newInstance(mType, ""),
                CarSearchFragment.newInstance(mType, ""),
                LecturerSearchFragment.newInstance(mType, ""),
                StudentSearchFragment.newInstance(mType, ""),
                NewsSearchFragment.newInstance(mType, "")
        };
    }

    /**
     * Resets all six tabs to the unselected look: text_bg text colour, normal weight and a white
     * underline view.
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
     * Clears every tab first, then gives only the tab at position green bold text and a green
     * underline; a position outside 0 to 5 leaves every tab unselected.
     */
    private void initSelectTab(int position) {
        initTab();
        switch (position) {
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
     * Each tab container maps to its index, and every branch runs the same three steps: hide all
     * added pages, restyle the tabs, then show or add the chosen page. For example, tapping ll_car
     * hides whatever is showing, highlights index 2 and shows CarSearchFragment, adding it with
     * tag "2" the first time.
     */
    @OnClick({R.id.ll_experience_center, R.id.ll_accessories, R.id.ll_car, R.id.ll_lecturer, R.id.ll_student, R.id.ll_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
     * Shows the page at position if it is already attached; otherwise it adds the page to
     * fl_content with its index as the tag, which is how the restore loop finds it later. Only the
     * loop pass where i equals position commits, so a position outside the array never commits the
     * transaction.
     */
    private void setSelectFrag(int position) {
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            if (position == i) {
                if (mPages[position].isAdded()) {
                    beginTransaction.show(mPages[position]).commit();
                } else {
                    beginTransaction.add(R.id.fl_content, mPages[position], String.valueOf(position)).commit();
                }
            }
        }
    }

    /**
     * Queues a hide for every attached page in one transaction and commits it even when nothing
     * was queued; null or not yet added pages are skipped. Commits are applied in order, so this
     * hide runs before the show committed right after it.
     */
    private void hideFrag() {
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            if (mPages[i] != null && mPages[i].isAdded()) {
                beginTransaction.hide(mPages[i]);
            }
        }
        beginTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar setup made in onCreate.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected int getContentLayoutId() {
        // Layout that supplies every id bound here and the fl_content container that holds the
        // pages.
        return R.layout.activity_my_collection;
    }

}
