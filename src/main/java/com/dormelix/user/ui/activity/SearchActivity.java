/*
 * Search entry screen: it shows past search terms loaded from preferences and hot keywords from
 * the presenter as two tag flows, and opens SearchResultActivity with a term under the key
 * "search". Tapping the search button first records the typed term in history. Tapping a history
 * tag opens results directly. Tapping a hot tag only sends its id to presenter.addNumber;
 * navigation for a hot item happens in showDetail, which picks a detail screen from the item's
 * type. History is reloaded from storage on every onResume, while hot keywords are requested once
 * in initData.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.HotSearchBean;
import com.dormelix.user.presenter.SearchPresenter;
import com.dormelix.user.ui.iview.ISearchView;
import com.dormelix.user.utils.SPUtils;
import com.dormelix.user.widgets.ClearEditText;
import com.dormelix.user.widgets.flowlayout.FlowLayout;
import com.dormelix.user.widgets.flowlayout.TagAdapter;
import com.dormelix.user.widgets.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchView {

    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.fl_history)
    TagFlowLayout mFlHistory;
    @BindView(R.id.fl_hot)
    TagFlowLayout mFlHot;
    @BindView(R.id.scroll_search)
    ScrollView mScrollSearch;
    @BindView(R.id.ll_history)
    LinearLayout mLlHistory;
    /**
     * Both lists are never reassigned. They are only cleared or appended in place, and then the
     * matching adapter built in initWidget is refreshed with notifyDataChanged.
     */
    List<HotSearchBean> mHotList = new ArrayList<>();
    ArrayList<String> mHistoryList = new ArrayList<>();

    TagAdapter<String> mHistoryAdapter;
    TagAdapter<HotSearchBean> mHotAdapter;

    /**
     * Last trimmed text from the search box. It starts empty and is set only when the search
     * button is tapped.
     */
    private String mSearch = "";


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Fits the top bar below the status bar and gives a white status bar with dark icons. The
        // matching destroy call is in onDestroy.
        ImmersionBar.with(this).
                titleBar(mLlTop).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).
                init();
        mHistoryAdapter = new TagAdapter<String>(mHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this)
                        .inflate(R.layout.fl_text_layout, mFlHistory, false);
                tv.setText(bean);
                return tv;
            }
        };
        mFlHistory.setAdapter(mHistoryAdapter);
        mHotAdapter = new TagAdapter<HotSearchBean>(mHotList) {
            @Override
            public View getView(FlowLayout parent, int position, HotSearchBean bean) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this)
                        .inflate(R.layout.fl_text_layout, mFlHot, false);
                tv.setText(bean.getKeyword());
                return tv;
            }
        };
        mFlHot.setAdapter(mHotAdapter);
        // A history tag is already in history, so it opens results with the stored term without
        // going through addHistory.
        mFlHistory.setOnTagClickListener((view, position, parent) -> {
            Bundle bundle = new Bundle();
            bundle.putString("search", mHistoryList.get(position));
            openActivity(SearchResultActivity.class, bundle);
            return false;
        });

        // Hot tags do not open a screen here. The tapped item's id goes to addNumber as the "id"
        // field.
        mFlHot.setOnTagClickListener((view, position, parent) -> {
            Map<String,String> map = new HashMap<>();
            map.put("id",mHotList.get(position).getId());
            presenter.addNumber(this,map);
            return false;
        });

    }

    /**
     * Appends a term to the in-memory history and persists the whole list under "history_list". An
     * empty string is ignored. A term equal to an existing entry (case-sensitive) is not stored
     * again, so searching "sofa" twice keeps one entry. New terms go at the end, so the list runs
     * oldest first.
     */
    private void addHistory(String history) {
        if (history.length()>0){
            if (mHistoryList.size() > 0){
                boolean isContains = false;
                //判断是否已包含，包含则不存
                for (int i = 0; i < mHistoryList.size(); i++) {
                    if (mHistoryList.get(i).equals(history)){
                        isContains = true;
                    }
                }
                if (!isContains){
                    mHistoryList.add(history);
                    SPUtils.getInstance(mContext).remove("history_list");
                    SPUtils.getInstance(mContext).writeList("history_list",mHistoryList);
                }
            }else {
                mHistoryList.add(history);
                SPUtils.getInstance(mContext).writeList("history_list",mHistoryList);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getSearchList(this);
    }

    /**
     * Rebuilds history from storage each time the screen comes back. It clears the list first so
     * entries are not doubled, and hides the history section when the list is empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mHistoryList.clear();
        mHistoryList.addAll(SPUtils.getInstance(mContext).readList("history_list"));
        mHistoryAdapter.notifyDataChanged();
        if (mHistoryList.size()>0){
            mLlHistory.setVisibility(View.VISIBLE);
        }else {
            mLlHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @OnClick({R.id.rl_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_search:
                // Trimming turns whitespace-only input into "", which addHistory leaves out of
                // history. The result screen is still opened with that empty term.
                mSearch = mEtSearch.getText().toString().trim();
                addHistory(mSearch);
                Bundle bundle = new Bundle();
                bundle.putString("search",mSearch);
                openActivity(SearchResultActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Adds the received keywords after any already shown and refreshes the hot tag flow.
     */
    @Override
    public void showSearchList(List<HotSearchBean> list) {
        mHotList.addAll(list);
        mHotAdapter.notifyDataChanged();
    }

    /**
     * Routes a hot item by its type string, passing its target as the extra each screen reads. "4"
     * opens ExperienceCenterDetailActivity as storeId. "1" opens RecommendActivity as id, with
     * type "4". "2" opens GoodsDetailActivity as goodsId. "3" opens CarDetailActivity as
     * vehicleBasicId, with type "0". Any other type opens nothing.
     */
    @Override
    public void showDetail(HotSearchBean bean) {
        switch (bean.getType()){
            case "4":
                //体验中心
                Bundle storeBundle = new Bundle();
                storeBundle.putString("storeId",bean.getTarget());
                openActivity(ExperienceCenterDetailActivity.class,storeBundle);
                break;
            case "1":
                Bundle lecturerBundle = new Bundle();
                lecturerBundle.putString("id",bean.getTarget());
                lecturerBundle.putString("type","4");
                openActivity(RecommendActivity.class,lecturerBundle);
                break;
            case "2":
                //配件
                Bundle partsBundle = new Bundle();
                partsBundle.putString("goodsId",bean.getTarget());
                openActivity(GoodsDetailActivity.class,partsBundle);
                break;
            case "3":
                //车辆
                Bundle carBundle = new Bundle();
                carBundle.putString("vehicleBasicId",bean.getTarget());
                carBundle.putString("type","0");
                openActivity(CarDetailActivity.class,carBundle);
                break;
        }
    }


}
