/*
 * Shows a paged list of red-packet withdrawal records: the activity asks
 * RedWithdrawRecordPresenter for a page, and results come back through saveList, which appends
 * them to mList, the list the adapter renders. Page state lives in pageSize, which is reset to 1
 * on every resume or pull-to-refresh and raised by one on each load-more. saveList alone decides
 * whether further loading stays enabled.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.adapter.RedWithdrawRecordAdapter;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.bean.RedWithdrawRecordBean;
import com.dormelix.user.presenter.RedWithdrawRecordPresenter;
import com.dormelix.user.ui.iview.IRedWithdrawRecordView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedWithdrawRecordActivity extends BaseTitleBarActivity<RedWithdrawRecordPresenter> implements IRedWithdrawRecordView {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.v_refresh)
    RefreshLoadMoreLayout mRefresh;
    private List<RedWithdrawRecordBean> mList = new ArrayList<>();
    private RedWithdrawRecordAdapter mAdapter;
    /**
     * Despite its name this is the 1-based page number sent as "page"; pageCount below is the
     * number of rows per page sent as "page_size".
     */
    private int pageSize = 1;
    private int pageCount = 15;

    @Override
    protected int contentLayoutId() {
        return R.layout.actiivty_red_withdraw_record;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("红包提现记录");
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar()
                .statusBarColor(R.color.white)
                .titleBar(mTitleBar)
                .init();
        mLlRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RedWithdrawRecordAdapter(R.layout.item_red_withdraw_record, mList);
        mRvList.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(v -> {
            // Clears the shown rows before the new first page arrives, so refreshed data is not
            // appended after stale rows.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            Map<String, String> request = new HashMap<>();
            request.put("page", pageSize + "");
            request.put("page_size", pageCount + "");
            presenter.getData(this, getToken(), request);
            // The refresh indicator is closed right after the request is issued, without waiting
            // for saveList.
            v.finishRefresh();
        });
        mRefresh.setOnLoadMoreListener(v -> {
            pageSize ++;
            Map<String, String> request = new HashMap<>();
            request.put("page", pageSize + "");
            request.put("page_size", pageCount + "");
            presenter.getData(this, getToken(), request);
            v.finishLoadMore();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on each resume shows fresh records after returning from another
        // screen, with no duplicated rows.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String, String> request = new HashMap<>();
        request.put("page", pageSize + "");
        request.put("page_size", pageCount + "");
        presenter.getData(this, getToken(), request);
    }

    @Override
    protected RedWithdrawRecordPresenter createPresenter() {
        return new RedWithdrawRecordPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void saveList(List<RedWithdrawRecordBean> list) {
        // Rows are appended, never replaced; callers clear mList first when starting over.
        for (int i = 0; i < list.size(); i++){
            mList.add(list.get(i));
        }
        mAdapter.notifyDataSetChanged();
        // A full page means more may follow: with pageCount 15, a reply of 15 rows enables
        // load-more, while 7 or 0 rows disable it.
        if (list.size() == pageCount){
            mRefresh.setEnableLoadMore(true);
        } else {
            mRefresh.setEnableLoadMore(false);
        }
    }

}
