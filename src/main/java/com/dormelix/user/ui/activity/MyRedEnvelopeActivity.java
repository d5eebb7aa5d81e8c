/*
 * Shows a red-envelope balance and a list of income entries, and links to the withdraw and
 * withdraw-record screens. Each onResume empties the list and asks the presenter for the wallet
 * and the list data. The results come back through the IMyRedEnvelopView callbacks updateWallet
 * and saveList, which write into the views and the shared list. The withdraw button passes on the
 * balance text exactly as it is shown.
 */
package com.dormelix.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.adapter.IncomeAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.IncomeBean;
import com.dormelix.user.presenter.MyRedEnvelopePresenter;
import com.dormelix.user.ui.iview.IMyRedEnvelopView;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.List;

public class MyRedEnvelopeActivity extends BaseActivity<MyRedEnvelopePresenter> implements IMyRedEnvelopView {

    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefreshLayout;
    /**
     * This list is handed to the adapter when the adapter is created. The activity changes only
     * this list and then calls notifyDataSetChanged.
     */
    private List<IncomeBean> mList=new ArrayList<>();
    IncomeAdapter mAdapter;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_red_envelope;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(mToolbar).init();
        // This text is a placeholder until updateWallet runs. A withdraw tap before the wallet
        // reply arrives passes "0.00".
        mTvMoney.setText("0.00");
        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new IncomeAdapter(R.layout.item_income,mList);
        mRvList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on every resume stops rows from piling up when the user returns from another
        // screen, because saveList only appends.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // The two requests are independent, and nothing here fixes which reply arrives first.
        presenter.myWallet(this,getToken());
        presenter.getData(this,getToken());
    }

    @Override
    protected MyRedEnvelopePresenter createPresenter() {
        return new MyRedEnvelopePresenter();
    }

    @OnClick({R.id.rl_title_left, R.id.tv_title_right,R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(this,RedWithdrawRecordActivity.class));
                break;
            case R.id.tv_withdraw:
                Intent intent=new Intent(this, RedWithdrawActivity.class);
                // The extra carries the formatted display string, not a number. The receiving
                // screen must parse it itself.
                intent.putExtra("money",mTvMoney.getText()
                .toString().trim());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the status-bar setup that ImmersionBar.with(this) made in initWidget.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void updateWallet(String money) {
        // The value passes through checkNull and then StringUtils.formatTwo. The withdraw button
        // later reads the result from this TextView.
        mTvMoney.setText(StringUtils.formatTwo(checkNull(money)));
    }

    @Override
    public void saveList(List<IncomeBean> list) {
        // Entries are appended after any existing rows. An empty list still triggers a refresh,
        // and a null list throws here.
        for (int i = 0; i < list.size(); i++) {
            mList.add(list.get(i));
        }
        mAdapter.notifyDataSetChanged();
    }
}
