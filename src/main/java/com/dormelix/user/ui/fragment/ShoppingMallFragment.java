/*
 * Shows the mall screen: a banner carousel, three head entries, an area list and a two-column
 * paged grid of goods, all filled by ShoppingMallPresenter through the IShoppingMallView callbacks
 * saveBanner, saveRecommendList, saveShoppingAreaList and saveGoodList. Those callbacks only
 * append, so each reload first empties the list it refills. onResume and pull-to-refresh clear
 * every list and restart goods at page 1, while load-more raises the page and reloads only the
 * head and area data. The adapters wrap the field lists themselves, so a callback changes a list
 * and then notifies its adapter. initWidget must have run before onResume, since onResume notifies
 * both adapters.
 */
package com.dormelix.user.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.adapter.HotSaleGoodsAdapter;
import com.dormelix.user.adapter.ShoppingMallAreaAdapter;
import com.dormelix.user.base.ui.fragment.BaseFragment;
import com.dormelix.user.bean.BannerBean;
import com.dormelix.user.bean.BuiltRecommendBean;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.bean.ShoppingMallAreaBean;
import com.dormelix.user.presenter.ShoppingMallPresenter;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.ui.activity.ExperienceCenterDetailActivity;
import com.dormelix.user.ui.activity.GoodsClassificationActivity;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.dormelix.user.ui.activity.JumpWebActivity;
import com.dormelix.user.ui.activity.LecturerDetailActivity;
import com.dormelix.user.ui.activity.LoginActivity;
import com.dormelix.user.ui.activity.NewsDetailWebActivity;
import com.dormelix.user.ui.activity.RecommendActivity;
import com.dormelix.user.ui.activity.SearchActivity;
import com.dormelix.user.ui.activity.ShoppingCartActivity;
import com.dormelix.user.ui.activity.StudentDetailActivity;
import com.dormelix.user.ui.iview.IShoppingMallView;
import com.dormelix.user.utils.GlideImageLoader;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.SPUtils;
import com.dormelix.user.widgets.MyListView;
import com.dormelix.user.widgets.itemdecoration.DetailItemDecoration;
import com.dormelix.user.widgets.layoutManager.ExStaggeredGridLayoutManager;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城
 */
public class ShoppingMallFragment extends BaseFragment<ShoppingMallPresenter> implements IShoppingMallView {


    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.Recycle_View)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.tv_accessories)
    TextView mTvAccessories;
    @BindView(R.id.tv_decoration)
    TextView mTvDecoration;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.img_accessories)
    ImageView imgAccessories;
    @BindView(R.id.img_decoration)
    ImageView imgDecoration;
    @BindView(R.id.my_listview)
    MyListView myListview;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefreshLayout;

    /**
     * Page number sent as "page": it starts at 1, is reset to 1 on resume and refresh, and is
     * raised by one on each load-more; saveGoodList also reads it to choose its page-size rule.
     */
    private int pageSize = 1;
    /**
     * Items asked for per page, sent as "page_size"; saveGoodList compares each returned batch
     * with it to decide whether another page exists.
     */
    private int pageCount = 15;
    /**
     * Ids of the three head entries, taken by setHeadData from mList positions 0, 1 and 2 and
     * handed to RecommendActivity; null until head data has arrived.
     */
    private String rId;
    private String aId;
    private String dId;
    /**
     * Head entries appended by saveRecommendList; cleared before every head-data request so that
     * positions 0 to 2 hold the newest reply.
     */
    private List<BuiltRecommendBean> mList = new ArrayList<>();
    private HotSaleGoodsAdapter mHotSaleGoodsAdapter;
    /**
     * Backs mHotSaleGoodsAdapter directly; pages are appended, so it is cleared only when paging
     * restarts at page 1.
     */
    private List<GoodBean> goodList = new ArrayList<>();

    private List<BannerBean> mBannerList = new ArrayList<>(); //图片集合
    /**
     * Image paths for the carousel, kept index-aligned with mBannerList; both are cleared together
     * before each banner request.
     */
    private List<String> bannerImg = new ArrayList<>();

    /**
     * Backs mallAreaAdapter directly and is appended to by saveShoppingAreaList.
     */
    private List<ShoppingMallAreaBean> areaList = new ArrayList<>();
    private ShoppingMallAreaAdapter mallAreaAdapter;


    public static ShoppingMallFragment newInstance() {
        return new ShoppingMallFragment();
    }

    /**
     * Requests the current page of hot-sale goods, whose reply arrives in saveGoodList; pageSize
     * is passed on its own as well as in the map, so page 2 sends page=2 and page_size=15 plus 2.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", pageSize + "");
        map.put("page_size", pageCount + "");
        presenter.getHotSaleData(mContext, map, getToken(), pageSize);
    }

    /**
     * Runs on every return to the fragment, so the whole screen reloads each time. A stored
     * user_type of "3" hides the cart button; any other value, null included, shows it. The rest
     * is the same reset as pull-to-refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        String userType = PreferenceHelper.readString(getContext(), "dormelix", "user_type");
        if ("3".equals(userType)) {
            tvShoppingCart.setVisibility(View.GONE);
        } else {
            tvShoppingCart.setVisibility(View.VISIBLE);
        }

        mBannerList.clear();
        bannerImg.clear();
        Map<String, String> map = new HashMap<>();
        // Same banner position value as the refresh listener uses; both paths must stay in step.
        map.put("position", "7");
        presenter.getBanner(this, getToken(), map);

        goodList.clear();
        // The adapter is notified right after clearing, so the grid never shows positions past the
        // emptied list while the new page is loading.
        mHotSaleGoodsAdapter.notifyDataSetChanged();
        pageSize = 1;
        getData();

        mList.clear();
        areaList.clear();
        mallAreaAdapter.notifyDataSetChanged();
        presenter.getHeadData(this.mContext, getToken());


    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_shopping_mall;
    }

    @Override
    protected void initWidget(View rootView) {
        super.initWidget(rootView);
        // Treats mLlTop as the title bar and sets a white status bar with dark icons;
        // onHiddenChanged reapplies this but leaves out the colour.
        ImmersionBar.with(this)
                .reset()
                .titleBar(mLlTop)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        //区域列表
        mallAreaAdapter = new ShoppingMallAreaAdapter(getActivity(), areaList);
        myListview.setAdapter(mallAreaAdapter);

        mHotSaleGoodsAdapter = new HotSaleGoodsAdapter(R.layout.item_hot_sale_goods, goodList);
        mRecycleView.setAdapter(mHotSaleGoodsAdapter);
        ExStaggeredGridLayoutManager manager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        DetailItemDecoration decoration = new DetailItemDecoration(ScreenUtils.dpToPxInt(getContext(), 10), 0, 2);
        mRecycleView.addItemDecoration(decoration);
        // Turned off so the grid does not handle nested scrolling on its own.
        mRecycleView.setNestedScrollingEnabled(false);

        //条目点击事件 直接跳转商品详情
        mHotSaleGoodsAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Position 0 opens nothing; every other item passes its id to GoodsDetailActivity as
            // "goodsId".
            if (position == 0) {
                return;
            }
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", goodList.get(position).getId());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //下拉刷新

            //将之前的集合清空  防止数据重复 影响页面
            mBannerList.clear();
            bannerImg.clear();
            Map<String, String> map = new HashMap<>();
            map.put("position", "7");
            presenter.getBanner(this, getToken(), map);

            goodList.clear();
            mHotSaleGoodsAdapter.notifyDataSetChanged();
            pageSize = 1;
            getData();

            mList.clear();
            areaList.clear();
            mallAreaAdapter.notifyDataSetChanged();
            presenter.getHeadData(this.mContext, getToken());


            // finishRefresh is called at once rather than after the replies arrive, so the refresh
            // indicator stops before the new data is shown.
            refreshLayout.finishRefresh();
        });
        //拖动到底部自动加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

            // goodList is not cleared here, so the next page that saveGoodList receives is
            // appended below the items already shown.
            pageSize++;
            getData();
            // Head data is reloaded with every page; mList and areaList are emptied first so the
            // head entries and the area list do not repeat.
            mList.clear();
            areaList.clear();
            mallAreaAdapter.notifyDataSetChanged();
            presenter.getHeadData(this.mContext, getToken());

            // As with refresh, the load-more indicator stops at once, before the page arrives.
            refreshLayout.finishLoadMore();
        });

    }


    @Override
    protected ShoppingMallPresenter createPresenter() {
        return new ShoppingMallPresenter();
    }

    /**
     * Handles the six ids bound for clicks. The three head entries all open RecommendActivity with
     * the id from setHeadData and a type of "0", "1" or "2"; before head data arrives that id is
     * null.
     */
    @OnClick({R.id.img_search, R.id.ll_accessories, R.id.ll_classification, R.id.ll_decoration,
            R.id.tv_shopping_cart, R.id.ll_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_shopping_cart:
                // The cart opens only when the "has_logged" flag is true, with false as the
                // default; otherwise "is_finish" is written as false and LoginActivity opens
                // instead.
                if (SPUtils.getInstance(mContext).readBoolean("has_logged", false)) {
                    openActivity(ShoppingCartActivity.class);
                } else {
                    SPUtils.getInstance(mContext).write("is_finish", false);
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_recommend:
                Bundle recommBundle = new Bundle();
                recommBundle.putString("id", rId);
                recommBundle.putString("type", "0");
                openActivity(RecommendActivity.class, recommBundle);
                break;
            case R.id.ll_accessories:
                Bundle bundle = new Bundle();
                bundle.putString("id", aId);
                bundle.putString("type", "1");
                openActivity(RecommendActivity.class, bundle);
                break;
            case R.id.ll_decoration:
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", dId);
                bundle2.putString("type", "2");
                openActivity(RecommendActivity.class, bundle2);
                break;
            case R.id.ll_classification: //分类
                openActivity(GoodsClassificationActivity.class);
                break;


            default:
                break;
        }
    }


    /**
     * Appends the head entries and shows them; the parameter shadows the field, hence this.mList.
     * Callers clear the field first, so positions 0 to 2 come from this reply.
     */
    @Override
    public void saveRecommendList(List<BuiltRecommendBean> mList) {
        this.mList.addAll(mList);
        setHeadData();
    }

    /**
     * Needs at least three entries, since fewer throws IndexOutOfBoundsException. Names pass
     * through checkNull before display, and the ids are kept for onViewClicked.
     */
    private void setHeadData() {
        mTvRecommend.setText(checkNull(mList.get(0).getName()));

        mTvAccessories.setText(checkNull(mList.get(1).getName()));

        mTvDecoration.setText(checkNull(mList.get(2).getName()));


        rId = mList.get(0).getId();
        aId = mList.get(1).getId();
        dId = mList.get(2).getId();

    }

    /**
     * Appends the reply to mBannerList and its image paths to bannerImg, then restarts the
     * carousel with GlideImageLoader and 3000 ms per slide.
     */
    @Override
    public void saveBanner(List<BannerBean> bannerList) {
        for (int i = 0; i < bannerList.size(); i++) {
            mBannerList.add(bannerList.get(i));
            // Reads mBannerList at index i, which matches bannerList only because mBannerList was
            // emptied before the request; if earlier entries were left, this would take their
            // paths instead.
            bannerImg.add(mBannerList.get(i).getImagePath());
        }

        mBanner.setImages(bannerImg)
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(3000)
                .start();
        // Clicks read the reply list bannerList, not mBannerList. The type string chooses the
        // screen, and the target is passed as that screen's id or URL. Types other than "1", "2",
        // "3", "4", "5", "7" and "8" do nothing, and a null type throws because equals is called
        // on it.
        mBanner.setOnBannerListener(position -> {
            if (bannerList.get(position).getType().equals("2")) { //商品详情
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", bannerList.get(position).getTarget());
                openActivity(GoodsDetailActivity.class, bundle);
            } else if (bannerList.get(position).getType().equals("3")) { //服务商详情
                Bundle bundle = new Bundle();
                bundle.putString("storeId", bannerList.get(position).getTarget());
                openActivity(ExperienceCenterDetailActivity.class, bundle);
            } else if (bannerList.get(position).getType().equals("4")) { //车辆详情
                Bundle bundle = new Bundle();
                bundle.putString("vehicleBasicId", bannerList.get(position).getTarget());
                bundle.putString("type", "0");
                openActivity(CarDetailActivity.class, bundle);
            } else if (bannerList.get(position).getType().equals("5")) { //新闻详情
                Bundle bundle = new Bundle();
                bundle.putString("id", bannerList.get(position).getTarget());
                openActivity(NewsDetailWebActivity.class, bundle);
            } else if (bannerList.get(position).getType().equals("1")) {//跳转URL
                Bundle bundle = new Bundle();
                bundle.putString("url", bannerList.get(position).getTarget());
                openActivity(JumpWebActivity.class, bundle);
            } else if (bannerList.get(position).getType().equals("7")) { //讲师详情
                Bundle bundle = new Bundle();
                bundle.putString("id", bannerList.get(position).getTarget());
                openActivity(LecturerDetailActivity.class, bundle);
            } else if (bannerList.get(position).getType().equals("8")) { //学生详情
                Bundle bundle = new Bundle();
                bundle.putString("id", bannerList.get(position).getTarget());
                openActivity(StudentDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Appends one page; the parameter shadows the field. The load-more check below looks only at
     * this batch's size, not at the running total.
     */
    @Override
    public void saveGoodList(List<GoodBean> goodList) {
        this.goodList.addAll(goodList);
        mHotSaleGoodsAdapter.notifyDataSetChanged();

        // The first page keeps load-more on only with pageCount + 1 items: with pageCount 15 that
        // is 16, the presenter's placeholder and a full page. Later pages need exactly 15. Any
        // other count turns load-more off.
        if (pageSize == 1) {
            if (goodList.size() == pageCount + 1) {
                //此时说明有下一页数据
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                //没有下一页了
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (goodList.size() == pageCount) {
                //此时说明有下一页数据
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                //没有下一页了
                mRefreshLayout.setEnableLoadMore(false);
            }
        }

    }

    /**
     * Only reshowing reapplies the bar; hiding does nothing. Unlike initWidget, no status bar
     * colour is set here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) { //重新显示时重设状态栏
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this)
                    .reset()
                    .titleBar(mLlTop)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    /**
     * Appends the area reply, logs its size and refreshes the list; callers clear areaList before
     * each request, so entries are not repeated.
     */
    @Override
    public void saveShoppingAreaList(List<ShoppingMallAreaBean> areaList) {
        LogUtils.e("商城" + areaList.size());
        this.areaList.addAll(areaList);
        mallAreaAdapter.notifyDataSetChanged();

    }

}
