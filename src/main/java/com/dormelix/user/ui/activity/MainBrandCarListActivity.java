/*
 * Shows a paged list of cars for one brand. The brand id comes from the launch bundle, and
 * getCarList sends it with the page number and page size to StorePresenter. The presenter hands
 * each page back through showCarList, which appends it to mList, the list the adapter also holds.
 * Pull-to-refresh and every onResume empty the list and fetch from page 1, while load-more moves
 * to the next page. Load-more stays enabled only while a page comes back full, and tapping a row
 * opens CarDetailActivity with that car's id.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.adapter.StoreAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.bean.FilterBean;
import com.dormelix.user.bean.RegionBean;
import com.dormelix.user.bean.StoreCenterBean;
import com.dormelix.user.presenter.StorePresenter;
import com.dormelix.user.ui.iview.IStoreView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainBrandCarListActivity extends BaseActivity<StorePresenter> implements IStoreView {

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
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.rl_leave)
    RelativeLayout rlLeave;
    @BindView(R.id.lv_car)
    ListView lvCar;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefreshLayout;

    private StoreAdapter mAdapter;
    private List<CarBean> mList = new ArrayList<>();
    /**
     * Despite the name, this is the current page number, starting at 1; pageCount is the number of
     * rows asked for per page.
     */
    private int pageSize = 1;
    private int pageCount = 15;
    private String mBrandId;
    private String mType;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Null if the launcher put no "id" in the bundle; getCarList then sends the request
        // without a brand filter.
        mBrandId = bundle.getString("id");

        return super.initArgs(bundle);
    }

    /**
     * Each return to the front clears the rows and refetches from page 1, so pages loaded earlier
     * are dropped. This relies on initWidget having created mAdapter before the first resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        getCarList(mBrandId);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        ImmersionBar.with(this).titleBar(toolbar).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        rlTitleLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_experiencestores_back);
        // The adapter gets the same mList instance, so any change to mList shows once
        // notifyDataSetChanged is called.
        mAdapter = new StoreAdapter(this, mList, "0");
        lvCar.setAdapter(mAdapter);
        tvTitleMid.setText("品牌汽车");
        // Clearing before the request keeps the new page 1 from being appended after stale rows.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            getCarList(mBrandId);
            refreshLayout.finishRefresh();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Only the page number changes; for example, after page 1 the next load-more asks for
            // page 2, which is rows 16 to 30 at 15 per page.
            pageSize = pageSize + 1;
            getCarList(mBrandId);
            refreshLayout.finishLoadMore();
        });

        lvCar.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle1 = new Bundle();
            // position indexes mList directly, which matches the adapter's rows because both use
            // the same list.
            bundle1.putString("vehicleBasicId", mList.get(position).getId());
            bundle1.putString("type", "0");
            openActivity(CarDetailActivity.class, bundle1);
        });
    }

    @Override
    public void showTopView(StoreCenterBean bean) {
    }

    @Override
    public void showCarList(List<CarBean> list) {
        // Appends rather than replaces, so callers that start over must clear mList first, as
        // refresh and onResume do.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // A full page suggests more may follow. For example, 15 rows keeps load-more on and 9 rows
        // turns it off; an exactly full last page leaves it on until a later load returns fewer
        // rows.
        if (list.size() == pageCount) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    public void getCarList(String brandId) {
        // The brand filter travels in a JSON body, while paging travels in separate string
        // parameters.
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(brandId)) {
                json.put("brandId", brandId);
            }
            Map<String, String> params = new HashMap<>();
            params.put("page", "" + pageSize);
            params.put("page_size", "" + pageCount);
            presenter.getCenterVehicleList(mContext, json.toString(), params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter();
    }

    @Override
    public void showRegion(List<RegionBean> list) {
    }

    @Override
    public void showSelectList(List<FilterBean> list, List<FilterBean> hotBrands, List<FilterBean> allBrands) {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_new_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
