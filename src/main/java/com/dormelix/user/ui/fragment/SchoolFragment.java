/*
 * Builds the school home screen: a banner, up to six recommended lecturers in a list and up to
 * eight students in a grid, each opening its own detail screen when tapped. initWidget sets up the
 * adapters, the item clicks and pull-to-refresh, and initData requests the lecturer and student
 * lists. onResume clears the banner data and asks for it again each time the fragment resumes. The
 * presenter delivers results through saveBanner, showTeacherList and showStudentList, which fill
 * the lists backing the banner and adapters. The status bar is styled in initWidget and styled
 * again whenever the fragment is shown after being hidden.
 */
package com.dormelix.user.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.dormelix.user.R;
import com.dormelix.user.adapter.LecturerAdapter;
import com.dormelix.user.adapter.StudentAdapter;
import com.dormelix.user.base.ui.fragment.BaseFragment;
import com.dormelix.user.bean.BannerBean;
import com.dormelix.user.bean.LecturerBean;
import com.dormelix.user.bean.StudentBean;
import com.dormelix.user.presenter.SchoolPresenter;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.ExperienceCenterDetailActivity;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.dormelix.user.ui.activity.JumpWebActivity;
import com.dormelix.user.ui.activity.LecturerActivity;
import com.dormelix.user.ui.activity.LecturerDetailActivity;
import com.dormelix.user.ui.activity.NewsDetailWebActivity;
import com.dormelix.user.ui.activity.StudentActivity;
import com.dormelix.user.ui.activity.StudentDetailActivity;
import com.dormelix.user.ui.iview.ISchoolView;
import com.dormelix.user.utils.GlideImageLoader;
import com.dormelix.user.widgets.MyGridView;
import com.dormelix.user.widgets.MyListView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolFragment extends BaseFragment<SchoolPresenter> implements ISchoolView {
    /**
     * These view fields are assigned by SchoolFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.ll_bar)
    LinearLayout mLlBar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.lv_lecturer)
    MyListView mLvLecturer;
    @BindView(R.id.gv_student)
    MyGridView mGvStudent;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefreshLayout;
    private LecturerAdapter mLecturerAdapter;
    private StudentAdapter mStudentAdapter;
    private List<StudentBean> mStudentList = new ArrayList<>();
    private List<LecturerBean> mLecturerList = new ArrayList<>();
    /**
     * bList and bannerImg are filled together, so entry i of bannerImg is the image of bList entry
     * i, and a banner click position maps straight to bList.
     */
    private List<BannerBean> bList = new ArrayList<>();
    private List<String> bannerImg = new ArrayList<>();

    public static SchoolFragment newInstance() {
        return new SchoolFragment();
    }

    /**
     * Both "detail" links share this handler, and the view id picks which full list screen opens.
     */
    @OnClick({R.id.tv_detail_lecturer, R.id.tv_detail_student})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail_lecturer:
                openActivity(LecturerActivity.class);
                break;
            case R.id.tv_detail_student:
                openActivity(StudentActivity.class);
                break;
        }
    }

    @Override
    public void saveBanner(List<BannerBean> list) {
        // saveBanner appends rather than replaces, so onResume and pull-to-refresh clear both
        // lists before each banner request to keep old entries from piling up.
        for (int i = 0; i < list.size(); i++) {
            bList.add(list.get(i));
            bannerImg.add(list.get(i).getImagePath());
        }
        // The banner moves to the next image every 3000 ms, which is 3 seconds.
        mBanner.setImages(bannerImg)
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(3000)
                .start();

        mBanner.setOnBannerListener(position -> {
            // Positions past the end of bList are ignored rather than indexed.
            if (position >= bList.size()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The banner type picks the target screen, and getTarget is passed under the key that
            // screen's branch uses. Any type not listed, such as "6", does nothing when tapped.
            switch (bList.get(position).getType()) {
                case "1":
                    bundle.putString("url", bList.get(position).getTarget());
                    openActivity(JumpWebActivity.class, bundle);
                    break;
                case "2":
                    bundle.putString("goodsId", bList.get(position).getTarget());
                    openActivity(GoodsDetailActivity.class, bundle);
                    break;
                case "3":
                    bundle.putString("storeId", bList.get(position).getTarget());
                    openActivity(ExperienceCenterDetailActivity.class, bundle);
                    break;
                case "4":
                    bundle.putString("vehicleBasicId", bList.get(position).getTarget());
                    bundle.putString("type", "0");
                    openActivity(CarDetailActivity.class, bundle);
                    break;
                case "5":
                    bundle.putString("id", bList.get(position).getTarget());
                    openActivity(NewsDetailWebActivity.class, bundle);
                    break;
                case "7":
                    bundle.putString("id", bList.get(position).getTarget());
                    openActivity(LecturerDetailActivity.class, bundle);
                    break;
                case "8":
                    bundle.putString("id", bList.get(position).getTarget());
                    openActivity(StudentDetailActivity.class, bundle);
                    break;
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The title bar and dark status bar text are applied again only when the fragment becomes
        // visible, not when it is hidden.
        if (!hidden) {
            ImmersionBar.with(this).reset()
                    .titleBar(mLlBar)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, String> hashMap1 = new HashMap<>();
        // Lecturers are requested with recommend set to "1", while students are requested with no
        // parameters.
        hashMap1.put("recommend", "1");
        presenter.getTeacherList(getContext(), hashMap1);
        HashMap<String, String> hashMap2 = new HashMap<>();
        presenter.getStudentList(getContext(), hashMap2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lists are cleared before the request because saveBanner appends to whatever is
        // already there.
        bList.clear();
        bannerImg.clear();
        HashMap<String, String> params = new HashMap<>();
        params.put("position", "8");
        presenter.getBanner(mContext, getToken(), params);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        ImmersionBar.with(this).reset()
                .titleBar(mLlBar)
                .statusBarDarkFont(true)
                .init();
        // The adapters wrap mStudentList and mLecturerList directly, so changes to those lists
        // show up after notifyDataSetChanged.
        mStudentAdapter = new StudentAdapter(getContext(), mStudentList);
        mLecturerAdapter = new LecturerAdapter(getContext(), mLecturerList);
        mLvLecturer.setAdapter(mLecturerAdapter);
        mLvLecturer.setOnItemClickListener((parent, view1, position, id) -> {
            Bundle bundle = new Bundle();
            // The tapped item's id and name are passed to the detail screen, with the name under
            // the key "title".
            bundle.putString("id", mLecturerList.get(position).getId());
            bundle.putString("title", mLecturerList.get(position).getName());
            openActivity(LecturerDetailActivity.class, bundle);
        });
        mGvStudent.setAdapter(mStudentAdapter);
        mGvStudent.setOnItemClickListener((parent, view1, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mStudentList.get(position).getId());
            bundle.putString("title", mStudentList.get(position).getName());
            openActivity(StudentDetailActivity.class, bundle);
        });
        // Load-more is switched off, so pull-to-refresh is the only gesture this layout answers.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Every list is emptied and both adapters notified first, so stale items disappear
            // while the banner, lecturer and student requests are repeated with the same
            // parameters as onResume and initData.
            mLecturerList.clear();
            mStudentList.clear();
            mLecturerAdapter.notifyDataSetChanged();
            mStudentAdapter.notifyDataSetChanged();
            bList.clear();
            bannerImg.clear();
            HashMap<String, String> params = new HashMap<>();
            params.put("position", "8");
            presenter.getBanner(mContext, getToken(), params);
            Map<String, String> hashMap1 = new HashMap<>();
            hashMap1.put("recommend", "1");
            presenter.getTeacherList(getContext(), hashMap1);
            HashMap<String, String> hashMap2 = new HashMap<>();
            presenter.getStudentList(getContext(), hashMap2);
            refreshLayout.finishRefresh();
        });
    }

    @Override
    protected SchoolPresenter createPresenter() {
        return new SchoolPresenter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_school;
    }

    @Override
    public void showTeacherList(List<LecturerBean> list) {
        // Clearing first makes each result replace the previous one. The loop then caps the list
        // at six, so 10 returned lecturers show the first 6 and 4 returned show all 4.
        mLecturerList.clear();
        if (list.size() > 6) {
            for (int i = 0; i < 6; i++) {
                mLecturerList.add(list.get(i));
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                mLecturerList.add(list.get(i));
            }
        }
        mLecturerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStudentList(List<StudentBean> list) {
        // Works like showTeacherList with a cap of eight: 12 students show the first 8, and 5 show
        // all 5.
        mStudentList.clear();
        if (list.size() > 8) {
            for (int i = 0; i < 8; i++) {
                mStudentList.add(list.get(i));
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                mStudentList.add(list.get(i));
            }
        }
        mStudentAdapter.notifyDataSetChanged();
    }
}
