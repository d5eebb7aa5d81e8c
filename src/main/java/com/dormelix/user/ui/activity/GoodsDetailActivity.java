/*
 * Shows one product's detail page and lets the user share it, favourite it, add it to the cart or
 * go to order entry. The goods id comes from the launch bundle, and initWidget asks the presenter
 * for the detail. That detail arrives through saveData, which fills the banner, the prices, the
 * favourite state and the HTML description. Every onResume reloads the user type and login flag
 * and requests share data, which savaParm stores for the share dialog. success repeats the detail
 * request. returnLogin clears the stored session before opening the login screen. A scroll
 * listener fades the title bar in as the page scrolls.
 */
package com.dormelix.user.ui.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.presenter.GoodsDetailPresent;
import com.dormelix.user.ui.iview.IGoodsDetailView;
import com.dormelix.user.utils.GlideImageLoader;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.ShareUtils;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.widgets.MyScrollView;
import com.dormelix.user.widgets.MyWebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresent> implements IGoodsDetailView {

    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_goodsSaleNum)
    TextView tvGoodsSaleNum;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_goodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goodsMarketPrice)
    TextView tvGoodsMarketPrice;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_questing)
    TextView tvQuesting;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.web_detail)
    MyWebView webDetail;
    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_user)
    RelativeLayout mRlUser;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.tv_ingot_price)
    TextView mTvIngotPrice;
    @BindView(R.id.tv_market_price)
    TextView mTvMarketPrice;
    @BindView(R.id.tv_purchase_price)
    TextView mTvPurchasePrice;
    //要显示的图片
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Set by saveData and read by the buy handler to build the order line. mPurchasePrice is
     * compared with the literal text "null" to decide whether the purchase-price rules apply.
     */
    private String mCollect, goodsId, mGoodsName, mImgPath, mMarketPrice, mGoodsNo, mPurchasePrice;

    private List<GoodBean> mList = new ArrayList<>();
    private String mImgUrl;
    private String mUrl;
    /**
     * Status bar height in pixels, subtracted from the fade threshold in the scroll listener.
     */
    private int statusBarHeight;
    private String mContent;
    private String mTitle;
    /**
     * Height in dp over which the title bar goes from transparent to opaque white.
     */
    private int topHeight = 290;
    /**
     * Re-read from preferences on every onResume. The value "5" selects the purchase-price rules
     * for sharing and buying.
     */
    private String mType = "";
    @BindView(R.id.tv_sale_num)
    TextView mTvSaleNum;

    private IWXAPI mWxAapi;
    public Tencent mTencent;
    private boolean hasLogin;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The goods id is the only argument read here. It keys every detail, share, favourite and
        // cart request.
        goodsId = bundle.getString("goodsId");
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_goods_detail;
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initWeb();
        // Read before the scroll listener is set, because the threshold there subtracts it.
        statusBarHeight = ScreenUtils.getStatusHeight(this);
        ImmersionBar.with(this).titleBar(mRlTop).transparentStatusBar().statusBarDarkFont(true).init();

        mWxAapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        mWxAapi.registerApp("WX_APP_ID_PLACEHOLDER");
        mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", this);
        // Strikes through the ordinary layout's market price. saveData does the same for the
        // company layout's market price.
        tvGoodsMarketPrice.getPaint().setFlags(tvGoodsMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        presenter.getData(this, getToken(), map);
        scroll.setOnScrollListener(scrollY -> {
            // Past the threshold, the bar is opaque white and uses the icon_school backgrounds.
            // Below it, the alpha rises linearly and the btn_store backgrounds are used. Example:
            // if 290 dp is 870 px and the status bar is 72 px, the threshold is 798 px. At scrollY
            // 435 the alpha is 435 / 870 × 255 = 127.5, cast to 127.
            if (scrollY > ScreenUtils.dpToPxInt(GoodsDetailActivity.this, topHeight) - statusBarHeight) {
                mRlTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
                ImmersionBar.with(this).titleBar(mRlTop).transparentStatusBar().statusBarDarkFont(true).init();
                imgBack.setBackgroundResource(R.drawable.icon_school_back);
                imgShare.setBackgroundResource(R.drawable.icon_school_share);
            } else {
                // The ratio divides by the full height, not by the threshold, so just below the
                // threshold the alpha is still under 255. barAlpha gets the same value scaled to
                // 0–1.
                float css = (float) scrollY / ((float) ScreenUtils.dpToPxInt(GoodsDetailActivity.this, topHeight)) * 255;
                mRlTop.setBackgroundColor(Color.argb((int) css, 255, 255, 255));
                ImmersionBar.with(this).titleBar(mRlTop).transparentStatusBar().barAlpha(css / 255).statusBarDarkFont(true).init();
                imgBack.setBackgroundResource(R.drawable.btn_store_back);
                imgShare.setBackgroundResource(R.drawable.btn_store_share);

            }
        });

    }

    /**
     * Configures the description WebView: JavaScript and DOM storage on, file access off, network
     * loads instead of cache reads, wide viewport in overview mode, single-column layout with the
     * largest text, and no scroll bars or overscroll glow.
     */
    private void initWeb() {
        WebSettings settings = webDetail.getSettings();
        //支持JS
        settings.setJavaScriptEnabled(true);
        //支持自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不支持访问文件
        settings.setAllowFileAccess(false);
        //缩放设置
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        //多窗口的问题
        settings.setSupportMultipleWindows(true);
        //缓存
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setLoadWithOverviewMode(true);
        //设置是否显示缩放控件
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        //隐藏垂直滚动条
        webDetail.setVerticalScrollBarEnabled(false);
        webDetail.setVerticalScrollbarOverlay(false);
        //隐藏水平滚动条
        webDetail.setHorizontalScrollBarEnabled(false);
        webDetail.setHorizontalScrollbarOverlay(false);
        //取消WebView中滚动或拖动到顶部、底部时的阴影
        webDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);


        // Removes any JavaScript interfaces registered under these three names, so page script
        // cannot call into them.
        webDetail.removeJavascriptInterface("accessibility");
        webDetail.removeJavascriptInterface("accessibilityTraversal");
        webDetail.removeJavascriptInterface("searchBoxJavaBridge_");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both values are re-read on each resume. returnLogin clears them and opens the login
        // screen, and they may differ when this activity comes back.
        mType = PreferenceHelper.readString(GoodsDetailActivity.this, "dormelix", "user_type");
        hasLogin = PreferenceHelper.readBoolean(GoodsDetailActivity.this, "dormelix", "has_logged");

        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("target", goodsId);
        // Share parameters are requested on every resume. Until savaParm stores them, the fields
        // passed to ShareUtils are null.
        presenter.getShareParm(this, getToken(), map);
    }

    @Override
    protected GoodsDetailPresent createPresenter() {
        return new GoodsDetailPresent();
    }

    @OnClick({R.id.rl_back, R.id.rl_share, R.id.ll_collect, R.id.tv_pay, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                // Sharing needs a login. A type-5 user may only share when a purchase price
                // exists, and otherwise the tap does nothing. Other types always get the share
                // dialog for type "2" and this goods id.
                if (hasLogin) {
                    if ("5".equals(mType)) {
                        if (!"null".equals(mPurchasePrice)) {
                            ShareUtils shareUtils = new ShareUtils(GoodsDetailActivity.this, mContext, mTencent, mWxAapi, mUrl, mTitle, mContent, mImgUrl);
                            shareUtils.showDialog("2", goodsId);
                        }

                    } else {
                        ShareUtils shareUtils = new ShareUtils(GoodsDetailActivity.this, mContext, mTencent, mWxAapi, mUrl, mTitle, mContent, mImgUrl);
                        shareUtils.showDialog("2", goodsId);
                    }
                } else {
                    returnLogin();
                    ToastUtil.showToastShort(GoodsDetailActivity.this, "未登录");
                }

                break;
            case R.id.ll_collect:
                // The JSON body and the map carry the same target and type. Only "0" triggers
                // collect, so any other value takes the cancel path, including null before
                // saveData has run.
                JSONObject object = new JSONObject();
                try {
                    object.put("target", goodsId);
                    object.put("type", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("0".equals(mCollect)) {
                    presenter.collect(this, getToken(), object.toString());
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("target", goodsId);
                    map.put("type", "2");
                    presenter.cancelCollect(this, getToken(), map);
                }
                break;
            case R.id.tv_add:
                // Sends a one-item array with quantity "1" and an empty id. The name is the
                // displayed title, which includes the bracketed goods-number prefix set in
                // saveData. Unlike share and buy, this branch does not read hasLogin.
                JSONArray array = new JSONArray();
                JSONObject object2 = new JSONObject();
                try {

                    object2.put("goodsId", goodsId);
                    object2.put("goodsName", tvGoodsName.getText().toString().trim());
                    object2.put("id", "");
                    object2.put("number", "1");
                    array.put(object2);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                presenter.addCart(this, getToken(), array.toString());

                break;
            case R.id.tv_pay:
                if (hasLogin){
                    // Buying needs a login, user type "5" and a purchase price other than "null".
                    // Logged-in users who fail that test see the insufficient-permission toast
                    // instead.
                    if ("5".equals(mType)&& !"null".equals(mPurchasePrice)) {

                        // Cleared first, so repeated taps send one item rather than a growing
                        // list.
                        mList.clear();
                        GoodBean goodBean = new GoodBean();
                        goodBean.setId(goodsId);
                        goodBean.setGoodsName(mGoodsName);
                        goodBean.setGoodsNo(mGoodsNo);
                        goodBean.setGoodsImage(mImgPath);
                        goodBean.setGoodsNo(mGoodsNo);
                        // Price and total both come from the formatted purchase-price text on
                        // screen, so they follow StringUtils.formatTwo's output rather than the
                        // raw purchasePrice.
                        goodBean.setPrice(mTvPurchasePrice.getText().toString().trim());
                        goodBean.setMarketPrice(mMarketPrice);
                        goodBean.setNum("1");

                        mList.add(goodBean);
                        Bundle bundle = new Bundle();
                        bundle.putString("cartIds", "");
                        bundle.putString("totalMoney", mTvPurchasePrice.getText().toString().trim());
                        // The one-item list goes to OrderCommitActivity as a Serializable under
                        // orderList. cartIds is empty, and totalMoney equals the single unit's
                        // price.
                        bundle.putSerializable("orderList", (Serializable) mList);
                        openActivity(OrderCommitActivity.class, bundle);
                    }else {
                        ToastUtil.showToastShort(GoodsDetailActivity.this, "权限不足，不能购买");
                    }
                }else {
                    returnLogin();
                    ToastUtil.showToastShort(GoodsDetailActivity.this, "未登录");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void saveData(String address, String goodsName, String describe, String mMarketPrice, String mGoodsPrice, String mSaleNum, ArrayList<String> imageList, String collect, String imgPath, String goodsNo, String content, String purchasePrice) {
        // The title is built as 【goodsNo】goodsName, and the add-to-cart handler later sends this
        // combined text as goodsName.
        tvGoodsName.setText("【" + checkNull(goodsNo) + "】" + checkNull(goodsName));
        tvDescribe.setText(checkNull(describe));
        mPurchasePrice = purchasePrice;
        // Reads user_type straight from preferences rather than mType, and also needs a purchase
        // price other than "null". The company layout shows the purchase, ingot and struck-through
        // market prices, and the other layout shows the price and market price.
        if ("5".equals(PreferenceHelper.readString(mContext, "dormelix", "user_type"))&& !"null".equals(mPurchasePrice)) {
            mRlUser.setVisibility(View.GONE);
            mLlCompany.setVisibility(View.VISIBLE);
            mTvPurchasePrice.setText(checkNull(StringUtils.formatTwo(purchasePrice)));
            mTvSaleNum.setText("已售" + checkNull(mSaleNum));
            mTvIngotPrice.setText("元宝价：¥" + checkNull(StringUtils.formatTwo(mGoodsPrice)));
            mTvMarketPrice.setText("市场价：¥" + checkNull(StringUtils.formatTwo(mMarketPrice)));
            mTvMarketPrice.getPaint().setFlags(mTvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mRlUser.setVisibility(View.VISIBLE);
            mLlCompany.setVisibility(View.GONE);
            tvGoodsPrice.setText(checkNull(StringUtils.formatTwo(mGoodsPrice)));
            tvGoodsSaleNum.setText("已售" + checkNull(mSaleNum));
            tvGoodsMarketPrice.setText("市场价" + checkNull(StringUtils.formatTwo(mMarketPrice)));
        }
        tvAddress.setText(checkNull(address));
        mGoodsName = goodsName;
        mImgPath = imgPath;
        mGoodsNo = goodsNo;
        this.mMarketPrice = mMarketPrice;
        //把要显示的图片放在集合中
        images.clear();
        images.addAll(imageList);
        mBanner.setImages(images).setImageLoader(new GlideImageLoader()).setDelayTime(3000).start();
        mCollect = collect;
        // Only "1" shows the selected favourite icon with #F75940 text. Any other value shows the
        // default icon with #364857 text.
        if ("1".equals(mCollect)) {
            imgCollect.setImageResource(R.drawable.icon_experiencestores_collection_selected_two);
            tvCollect.setTextColor(Color.parseColor("#F75940"));
        } else {
            imgCollect.setImageResource(R.drawable.icon_experiencestores_collection_default_two);
            tvCollect.setTextColor(Color.parseColor("#364857"));
        }
        // Adds an inline 100% width to every img tag so pictures fit the WebView's width. Example:
        // <img src=a.png> becomes <img style="width:100%" src=a.png>.
        String webContent = content.replaceAll("<img", "<img style=\"width:100%\"");
        LogUtils.e("new---->" + webContent);
        // Loaded with a null base URL, so relative links in the HTML have no page address to
        // resolve against.
        webDetail.loadDataWithBaseURL(null, webContent, "text/html", "utf-8", null);
    }

    @Override
    public void success() {
        // Repeats the initial detail request with the same goods id.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        presenter.getData(this, getToken(), map);
    }

    @Override
    public void savaParm(String image, String content, String title, String url) {
        // Stored for the ShareUtils dialog built when the share button is tapped.
        mUrl = url;
        mImgUrl = image;
        mContent = content;
        mTitle = title;
    }

    @Override
    public void returnLogin() {
        // Resets the finish and login flags, the token, the user type and the change flag before
        // opening the login screen. Until a new login rewrites them, the next onResume reads a
        // logged-out state.
        PreferenceHelper.write(mContext, "dormelix", "is_finish", false);
        PreferenceHelper.write(mContext, "dormelix", "has_logged", false);
        PreferenceHelper.write(mContext, "dormelix", "token", "");
        PreferenceHelper.write(mContext, "dormelix", "user_type", "");
        PreferenceHelper.write(mContext, "dormelix", "user_is_change", true);
        openActivity(LoginActivity.class);
    }
}
