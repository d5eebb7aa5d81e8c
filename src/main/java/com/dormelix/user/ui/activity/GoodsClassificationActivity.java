/*
 * Shows a two-pane category browser: the left list holds category names and the right list holds
 * one category entry per row, both at the same index. Once the widgets are built, the presenter is
 * asked for the categories. showClassfiy then fills both lists in the same order and refreshes
 * both adapters. Tapping a left row jumps the right list to that index. Scrolling the right list
 * moves the left highlight and a floating category title so they follow it.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.adapter.LeftAdapter;
import com.dormelix.user.adapter.RightAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.GoodsClassifyBean;
import com.dormelix.user.presenter.GoodsClassficationPresenter;
import com.dormelix.user.ui.iview.IGoodsClassficationView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 全部商品分类
 */

public class GoodsClassificationActivity extends BaseActivity<GoodsClassficationPresenter> implements IGoodsClassficationView {
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    private ListView mLvLeft, mLvRight;
    private LeftAdapter adapter;
    @BindView(R.id.tv_type)
    TextView mTvType;
    /**
     * Category names shown on the left. Index i must match row i of goodlist, because the scroll
     * listener looks up names by the right list's position.
     */
    private List<String> mList = new ArrayList<>();
    private RightAdapter rightAdapter;
    /**
     * Last first-visible row that the scroll listener handled. Starting at -1 makes the very first
     * onScroll call always update the left list and the header.
     */
    private int scrollPosition = -1;
    /**
     * One entry per category, in the same order as mList, backing the right list.
     */
    private List<GoodsClassifyBean.GoodsClassifyHasSonResultListBean> goodlist = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_goods_classification;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        //透明状态栏
        ImmersionBar.with(this).transparentStatusBar().titleBar(mLlTop).statusBarDarkFont(true).init();

        mLvLeft = (ListView) findViewById(R.id.lv_left);
        mLvRight = (ListView) findViewById(R.id.lv_right);


        adapter = new LeftAdapter(this, mList);
        mLvLeft.setAdapter(adapter);

        rightAdapter = new RightAdapter(this, goodlist);
        mLvRight.setAdapter(rightAdapter);


        // The categories come back through showClassfiy. Both adapters are already attached to
        // their empty lists at this point, so a later notify is enough to show the data.
        presenter.getAllClassfily(this);

        // Both lists share indexes, so the tapped left position is also the right list's row for
        // that category.
        mLvLeft.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectItem(position);
            mLvRight.setSelection(position);
        });

        mLvRight.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only reacts when the top row changes. Example: scrolling until row 3 reaches the
                // top highlights left row 3, pins it to the top of the left list and sets the
                // header to mList.get(3). When row 0 is at the top, the header is hidden instead.
                if (scrollPosition != firstVisibleItem) {
                    adapter.setSelectItem(firstVisibleItem);
                    mLvLeft.setSelectionFromTop(firstVisibleItem, 0);//左侧移动到指定位置
                    scrollPosition = firstVisibleItem;
                    if (scrollPosition > 0) {
                        mTvType.setVisibility(View.VISIBLE);
                        mTvType.setText(mList.get(scrollPosition));
                    } else {
                        mTvType.setVisibility(View.GONE);
                    }

                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected GoodsClassficationPresenter createPresenter() {
        return new GoodsClassficationPresenter();
    }


    @Override
    public void showClassfiy(List<GoodsClassifyBean.GoodsClassifyHasSonResultListBean> list) {

        // Appends rather than replaces, adding names and beans in the same order so the two lists
        // stay index-aligned.
        for (int i = 0; i < list.size(); i++) {
            mList.add(list.get(i).getClassifyName());
        }
        goodlist.addAll(list);

        // Both lists were handed to the adapters in initWidget, so notifying them is what makes
        // the new rows appear.
        adapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Back closes this screen; the search bar opens SearchActivity.
     */
    @OnClick({R.id.rl_back, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_search:
                openActivity(SearchActivity.class);
                break;
        }
    }
}
