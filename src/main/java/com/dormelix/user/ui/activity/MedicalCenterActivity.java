/*
 * Lists experience stores page by page around the location in Constants.LAT and Constants.LNG.
 * initData asks MedicalCenterPresenter for page 1, and showList appends each returned page to
 * mList, the list the RecyclerView adapter also holds. Pull-to-refresh empties the list and asks
 * for page 1 again, while load-more asks for the next page. Load-more stays on only while a full
 * page comes back, and tapping a row opens ExperienceCenterDetailActivity with that store's id.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.ExperienceCenterSearchAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.ExperienceCenterBean;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.presenter.MedicalCenterPresenter;
import com.dormelix.user.ui.iview.IMedicalCenterView;
import com.dormelix.user.widgets.itemdecoration.SpaceListItemDecoration;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalCenterActivity extends BaseActivity<MedicalCenterPresenter> implements IMedicalCenterView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.img_right_right)
    ImageView imgRightRight;
    @BindView(R.id.img_right_left)
    ImageView imgRightLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.Recycle_View)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefreshLayout;

    private ExperienceCenterSearchAdapter mAdapter;
    private List<ExperienceCenterBean> mList = new ArrayList<>();
    /**
     * Current page number starting at 1; pageCount is the number of rows per page and also the
     * full-page test in showList.
     */
    private int pageSize = 1;
    private int pageCount = 15;

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .titleBar(toolbar).statusBarDarkFont(true).init();
        tvTitleMid.setText("体验中心");

        rlTitleLeft.setOnClickListener(v -> finish());
        // The adapter keeps the same list instance, so appending to mList and calling refreshData
        // is enough to show new rows.
        mAdapter = new ExperienceCenterSearchAdapter(R.layout.item_experience_center, mList);
        mRecycleView.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // With clipping off, the 10dp top and bottom padding scrolls with the content instead of
        // cutting off rows at the edges.
        mRecycleView.setClipToPadding(false);
        mRecycleView.setPadding(0, ScreenUtils.dpToPxInt(this, 10f), 0, ScreenUtils.dpToPxInt(this, 10f));
        // The spacing is given as 10dp converted to pixels for this screen's density.
        mRecycleView.addItemDecoration(new SpaceListItemDecoration(ScreenUtils.dpToPxInt(this, 10f)));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle1 = new Bundle();
            // position indexes mList, which is the adapter's own list, so the id belongs to the
            // tapped row.
            bundle1.putString("storeId", mList.get(position).getId());
            openActivity(ExperienceCenterDetailActivity.class, bundle1);
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying before the request makes the old rows vanish at once and
            // keeps page 1 from being appended after them.
            mList.clear();
            refreshData();
            // The reset must come before the map is built, because the page number is copied into
            // it as a string.
            pageSize = 1;
            Map<String, String> params = new HashMap<>();
            params.put("lat", Constants.LAT);
            params.put("lng", Constants.LNG);
            params.put("page", "" + pageSize);
            params.put("page_size", "" + pageCount);
            presenter.getExperenceStoreList(mContext, params);
            refreshLayout.finishRefresh();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // For example, after page 2 has loaded, a load-more requests page 3 with the same
            // location and page size.
            pageSize = pageSize + 1;
            Map<String, String> params = new HashMap<>();
            params.put("lat", Constants.LAT);
            params.put("lng", Constants.LNG);
            params.put("page", "" + pageSize);
            params.put("page_size", "" + pageCount);
            presenter.getExperenceStoreList(mContext, params);
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ImmersionBar's state for this activity after the base class has finished its
        // own teardown.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>();
        params.put("lat", Constants.LAT);
        params.put("lng", Constants.LNG);
        // Uses whatever pageSize holds when initData runs, which is 1 unless it was changed
        // earlier.
        params.put("page", "" + pageSize);
        params.put("page_size", "" + pageCount);
        presenter.getExperenceStoreList(mContext, params);
    }

    private void refreshData() {
        // The null check lets refreshData be called safely before initWidget has created the
        // adapter.
        if (null != mAdapter)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    protected MedicalCenterPresenter createPresenter() {
        return new MedicalCenterPresenter();
    }

    @Override
    public void showList(List<ExperienceCenterBean> list) {
        mList.addAll(list);
        refreshData();
        // For example, 15 rows keeps load-more on, while fewer rows turns it off because the list
        // has ended.
        if (list.size() == pageCount) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_medical_center;
    }
}
