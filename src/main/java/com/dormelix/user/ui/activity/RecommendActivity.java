/*
 * Shows a paged list of goods whose query depends on a "type" argument and a sort code the user
 * picks. initArgs reads the type and id, initWidget sets the title, list and refresh listeners,
 * and initData makes the first request. Every request goes through getData to the presenter, which
 * answers through saveData by appending to goodList, the list the goods adapter displays. The
 * three sort tabs and the dimmed background share mSort, mSortList and the page counter: changing
 * the sort clears goodList and restarts at page 1, while load-more only moves to the next page.
 */
package com.dormelix.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.GoodsAdapter;
import com.dormelix.user.adapter.SortAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.FilterBean;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.presenter.GoodsPresenter;
import com.dormelix.user.ui.iview.IGoodsView;
import com.dormelix.user.widgets.itemdecoration.SpaceListItemDecoration;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendActivity extends BaseActivity<GoodsPresenter> implements IGoodsView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.view_bg)
    View mViewBg;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefreshLayout;
    /**
     * Options of the sort popup that is currently open, rebuilt each time the sales or price tab
     * is tapped; the popup's item positions index into this list.
     */
    private List<FilterBean> mSortList = new ArrayList<>();
    private GoodsAdapter mGoodsAdapter;
    /**
     * Backing list handed to GoodsAdapter; it is changed in place and each change is followed by
     * notifyDataSetChanged so the adapter shows it.
     */
    private List<GoodBean> goodList = new ArrayList<>();
    /**
     * mSort is sent as sortType and starts at "1", the same code the first sort tab sets; mType
     * stays "" only until initArgs replaces it.
     */
    private String mSort = "1", mSortName = "由高到低", goodsId, mType = "", mId;
    /**
     * pageSize is the page number sent as "page", starting at 1; pageCount is the number of items
     * asked for per page, sent as "page_size", and saveData compares each result against it.
     */
    private int pageSize = 1, pageCount = 15;

    @Override
    protected boolean initArgs(Bundle bundle) {
        mType = bundle.getString("type");

        // Type "3" requests carry no id, so the id extra is read only for other types and mId
        // stays null for type 3.
        if (!"3".equals(mType))
            mId = bundle.getString("id");
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).transparentStatusBar().init();
        // Types "3", "4" and "5" share one title; a type outside "0" to "5" leaves the title text
        // as it is.
        switch (mType) {
            case "0":
                tvTitleMid.setText("元宝推荐");
                break;
            case "1":
                tvTitleMid.setText("精品配件");
                break;
            case "2":
                tvTitleMid.setText("精品装饰");
                break;
            case "3":
            case "4":
            case "5":
                tvTitleMid.setText("商品列表");
                break;
        }
        rlTitleLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_experiencestores_back);
        rlTitleLeft.setOnClickListener(view -> finish());
        mGoodsAdapter = new GoodsAdapter(R.layout.item_goods, goodList);
        mRvGoods.setAdapter(mGoodsAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGoods.setLayoutManager(manager);
        // position indexes goodList directly because that list is what the adapter displays.
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle1 = new Bundle();
            bundle1.putString("goodsId", goodList.get(position).getId());
            openActivity(GoodsDetailActivity.class, bundle1);
        });
        //列表上下留白及条目间距
        mRvGoods.setClipToPadding(false);
        // With clipping off, items scroll through the 20dp top and bottom padding instead of being
        // cut off at its edge.
        mRvGoods.setPadding(0, ScreenUtils.dpToPxInt(this, 20), 0, ScreenUtils.dpToPxInt(this, 20));
        mRvGoods.addItemDecoration(new SpaceListItemDecoration(ScreenUtils.dpToPxInt(this, 25)));
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the loaded items and restarts at page 1; saveData then
                // refills goodList with the first page.
                goodList.clear();
                mGoodsAdapter.notifyDataSetChanged();
                pageSize = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the existing items and asks for the next page, which saveData
                // appends.
                pageSize = pageSize + 1;
                getData();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request uses the initial sort "1" and page 1.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sortType", mSort);
        // Type "4" filters by classification id, types "0", "1", "2" and "5" by recommended
        // location, and type "3" sends only sort and paging.
        if (mType.equals("4")) {
            params.put("goodsClassifyId", mId);
        } else if (mType.equals("0") || mType.equals("1") || mType.equals("2") || mType.equals("5")) {
            params.put("recommendedLocation", mId);
        }
        params.put("page", pageSize + "");
        params.put("page_size", pageCount + "");
        // The result arrives later through saveData, not as a return value.
        presenter.getData(this, getToken(), params);
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @OnClick({R.id.iv_left, R.id.tv_zonghe, R.id.tv_sale, R.id.tv_price, R.id.view_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            // The first tab forces sort "1", closes any open popup and restarts from page 1.
            case R.id.tv_zonghe:
                tvZonghe.setTextColor(Color.parseColor("#F75940"));
                tvSale.setTextColor(Color.parseColor("#364857"));
                tvPrice.setTextColor(Color.parseColor("#364857"));
                goodList.clear();
                mGoodsAdapter.notifyDataSetChanged();
                mSort = "1";
                mRvFilter.setVisibility(View.GONE);
                mViewBg.setVisibility(View.GONE);
                goodList.clear();
                mGoodsAdapter.notifyDataSetChanged();
                pageSize = 1;
                getData();
                break;
            case R.id.tv_sale:
                tvZonghe.setTextColor(Color.parseColor("#364857"));
                tvSale.setTextColor(Color.parseColor("#F75940"));
                tvPrice.setTextColor(Color.parseColor("#364857"));
                mRvFilter.setVisibility(View.VISIBLE);
                mViewBg.setVisibility(View.VISIBLE);
                mGoodsAdapter.notifyDataSetChanged();
                // A new adapter is built on each tap, so the popup always shows a fresh pair of
                // sales options.
                SortAdapter adapter = new SortAdapter(this);
                mRvFilter.setLayoutManager(new LinearLayoutManager(this));
                mRvFilter.setAdapter(adapter);
                mSortList.clear();
                FilterBean salehigh = new FilterBean("3", "由高到低");
                mSortList.add(salehigh);
                FilterBean salelow = new FilterBean("2", "由低到高");
                mSortList.add(salelow);
                // Marks the option that matches the current sort; when mSort came from another
                // tab, for example "1" or "5", neither option is marked.
                switch (mSort) {
                    case "3":
                        salehigh.setSelected(true);
                        salelow.setSelected(false);
                        break;
                    case "2":
                        salehigh.setSelected(false);
                        salelow.setSelected(true);
                        break;
                }
                adapter.append(mSortList);
                // Choosing an option stores its id as the new sortType, closes the popup and
                // reloads from page 1; for example, the first option sets mSort to "3".
                adapter.setOnItemClickListener(position -> {
                    goodList.clear();
                    mGoodsAdapter.notifyDataSetChanged();
                    mSort = mSortList.get(position).getId();
                    mSortName = mSortList.get(position).getName();
                    mRvFilter.setVisibility(View.GONE);
                    mViewBg.setVisibility(View.GONE);
                    goodList.clear();
                    mGoodsAdapter.notifyDataSetChanged();
                    pageSize = 1;
                    getData();
                });
                break;
            case R.id.tv_price:
                tvZonghe.setTextColor(Color.parseColor("#364857"));
                tvSale.setTextColor(Color.parseColor("#364857"));
                tvPrice.setTextColor(Color.parseColor("#F75940"));
                mRvFilter.setVisibility(View.VISIBLE);
                mViewBg.setVisibility(View.VISIBLE);
                SortAdapter adapter2 = new SortAdapter(this);
                mRvFilter.setLayoutManager(new LinearLayoutManager(this));
                mRvFilter.setAdapter(adapter2);
                mSortList.clear();
                // The price popup offers codes "5" (high to low) and "4" (low to high) and reuses
                // mSortList, so its item listener reads from this rebuilt list.
                FilterBean pricehigh = new FilterBean("5", "由高到低");
                mSortList.add(pricehigh);
                FilterBean pricelow = new FilterBean("4", "由低到高");
                mSortList.add(pricelow);
                switch (mSort) {
                    case "5":
                        pricehigh.setSelected(true);
                        pricelow.setSelected(false);
                        break;
                    case "4":
                        pricehigh.setSelected(false);
                        pricelow.setSelected(true);
                        break;
                }
                adapter2.append(mSortList);
                adapter2.setOnItemClickListener(position -> {
                    goodList.clear();
                    mGoodsAdapter.notifyDataSetChanged();
                    mSort = mSortList.get(position).getId();
                    mSortName = mSortList.get(position).getName();
                    mRvFilter.setVisibility(View.GONE);
                    mViewBg.setVisibility(View.GONE);
                    goodList.clear();
                    mGoodsAdapter.notifyDataSetChanged();
                    pageSize = 1;
                    getData();
                });
                break;
            // Tapping the dimmed background only closes the popup; the sort and the loaded items
            // are kept.
            case R.id.view_bg:
                mRvFilter.setVisibility(View.GONE);
                mViewBg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void saveData(List<GoodBean> orders) {
        goodList.addAll(orders);
        mGoodsAdapter.notifyDataSetChanged();
        // A full page of 15 items means more may exist, so load-more stays on; a shorter page,
        // such as 9 items or none, turns it off.
        if (orders.size() == pageCount) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }
}
