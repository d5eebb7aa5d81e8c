/*
 * Shows the user's shopping cart as a list where rows can be ticked, quantities changed, ticked
 * rows deleted, or ticked rows sent to checkout. The cart is fetched through the presenter in
 * onResume and again in success, and getList appends the fetched rows to mList. Per-row selection
 * lives in the adapter's select array, indexed by row position. Every total, count and id string
 * is rebuilt by looping over mList and reading that array. The isEdit flag switches between the
 * pay bar (true) and the delete button (false), and prices are summed only while it is true.
 */
package com.dormelix.user.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.ShoppingCarAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.eventbus.EventFactory;
import com.dormelix.user.presenter.ShoppingCartPresent;
import com.dormelix.user.ui.iview.IShoppingCartView;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view: getList, success, editSuccess, savaData and returnLogin are the
 * callbacks it answers.
 */
public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresent> implements AbsListView.OnScrollListener, IShoppingCartView {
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
    @BindView(R.id.lv_goods)
    ListView lvGoods;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout refreshLayout;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.llayout_total_price)
    LinearLayout llayoutTotalPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_sellect_all)
    TextView tvSellectAll;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    /**
     * Rows shown in the list; handed to the adapter at construction and refilled by getList after
     * each clear.
     */
    private List<GoodBean> mList = new ArrayList<>();
    private ShoppingCarAdapter mAdapter;
    /**
     * Position of the last visible row, rewritten on every onScroll call.
     */
    private int mLastItem;
    /**
     * True in normal pay mode, false while editing; totals are only summed while true, so a total
     * recomputed during editing shows ¥0.00.
     */
    private boolean isEdit = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in initWidget for this activity.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        tvTitleMid.setText("购物车");
        rlTitleLeft.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("编辑");
        ivLeft.setImageResource(R.drawable.icon_experiencestores_back);
        // Pull-to-refresh and load-more are both off; the cart is reloaded from onResume and
        // success instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        // The adapter is built over mList; each later change to mList is followed by
        // notifyDataSetChanged so the rows redraw.
        mAdapter = new ShoppingCarAdapter(mList, this);
        lvGoods.setAdapter(mAdapter);
        lvGoods.setOnScrollListener(this);

        mAdapter.setOnAdapterClickListener(new ShoppingCarAdapter.OnAdapterClickListener() {
            @Override
            public void updateGoodsNum(int postion, String num) {
                // Sends a one-element array such as
                // [{"goodsId":..,"goodsName":..,"id":..,"number":"3"}]; if a put throws, the
                // exception is only printed and the array may go out incomplete or empty.
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("goodsId", mList.get(postion).getGoodsId());
                    jsonObject.put("goodsName", mList.get(postion).getGoodsName());
                    jsonObject.put("id", mList.get(postion).getId());
                    jsonObject.put("number", num);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                presenter.editGoods(ShoppingCartActivity.this, getToken(), jsonArray.toString());
            }

            @Override
            public void checkClick(int postion) {

                // Counts ticked rows; when the count equals mList.size() the select-all box is
                // checked, and with an empty list both are zero, so the box is checked too.
                int num = 0;
                for (int i = 0; i < mList.size(); i++) {//遍历所有的数据看是否全部都有被选中
                    if (mAdapter.getSelectArray().get(i)) {
                        num++;
                        Integer.parseInt(mList.get(i).getNum());
                    }
                }
                if (num == mList.size()) {
                    cbSelectAll.setChecked(true);
                    tvSellectAll.setTextColor(Color.parseColor("#E67663"));
                } else {
                    cbSelectAll.setChecked(false);
                    tvSellectAll.setTextColor(Color.parseColor("#364857"));
                }

                // Sums price × quantity of ticked rows, parsing both strings: rows "12.50"×"2" and
                // "3.00"×"1" give 28.0, shown as "¥28.00". A non-numeric price or quantity throws
                // NumberFormatException.
                double money = 0;
                for (int i = 0; i < mList.size(); i++) {
                    if (mAdapter.getSelectArray().get(i)) {
                        if (isEdit) {
                            money += Double.parseDouble(mList.get(i).getPrice()) * Double.parseDouble(mList.get(i).getNum());
                        }
                    }
                }
                String total = String.format("%.2f", money);
                tvTotalMoney.setText("¥" + total);
                // Checkout label carries the ticked count, e.g. 结算(2).
                tvPay.setText("结算(" + num + ")");
            }
        });

        // Must run after mAdapter is created, because the select-all listener reads the adapter's
        // select array.
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears before fetching because getList appends; without this every resume would
        // duplicate the cart rows.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        HashMap<String, String> map = new HashMap<String, String>();
        // The fetch is sent with an empty parameter map and the stored token.
        presenter.getData(this, getToken(), map);
    }

    private void initClick() {
        // Ticks or clears every row's entry in the select array to match the box, then rewrites
        // the total and the checkout count.
        cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cbSelectAll.isChecked()) {
                    double money = 0;
                    int num = 0;
                    // Ticking all sets every index 0..size-1 to true and, in pay mode, adds each
                    // row's price × quantity; with three rows the label becomes 结算(3).
                    for (int i = 0; i < mList.size(); i++) {
                        mAdapter.getSelectArray().put(i, true);
                        num++;
                        if (isEdit) {
                            money += Double.parseDouble(mList.get(i).getPrice()) * Double.parseDouble(mList.get(i).getNum());
                        }
                        Integer.parseInt(mList.get(i).getNum());
                    }

                    mAdapter.notifyDataSetChanged();
                    tvSellectAll.setTextColor(Color.parseColor("#E67663"));
                    String total = String.format("%.2f", money);
                    tvTotalMoney.setText("¥" + total);
                    tvPay.setText("结算(" + num + ")");
                } else {
                    // Clearing all resets the total to ¥0.00 and the count to 结算(0).
                    double money = 0;
                    int num = 0;
                    tvSellectAll.setTextColor(Color.parseColor("#364857"));
                    for (int i = 0; i < mList.size(); i++) {
                        mAdapter.getSelectArray().put(i, false);
                    }
                    mAdapter.notifyDataSetChanged();
                    String total = String.format("%.2f", money);
                    tvTotalMoney.setText("¥" + total);
                    tvPay.setText("结算(" + num + ")");
                }
            }
        });
    }

    @Override
    protected ShoppingCartPresent createPresenter() {
        return new ShoppingCartPresent();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // E.g. firstVisibleItem 3 with 5 visible rows gives 7.
        mLastItem = firstVisibleItem + visibleItemCount - 1;
    }

    /**
     * Single handler for the six bound click targets, attached by the generated binding class.
     */
    @OnClick({R.id.iv_left, R.id.tv_title_right, R.id.cb_select_all, R.id.tv_pay, R.id.tv_delete, R.id.tv_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Branches on the state before the toggle at the end: from pay mode it shows 完成
                // and the delete button, from edit mode it restores 编辑 and the pay bar.
                if (isEdit) {
                    tvTitleRight.setText("完成");
                    llPay.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                    // Replaces the listener on tvDelete each time edit mode is entered, so delete
                    // taps run this handler rather than onViewClicked.
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Checks first whether any row is ticked, so an empty selection shows
                            // a toast instead of calling the presenter.
                            boolean isPick = false;
                            for (int i = 0; i < mList.size(); i++) {
                                if (mAdapter.getSelectArray().get(i)) {
                                    isPick = true;
                                }
                            }
                            if (isPick) {
                                String cartIds = "";
                                // Builds the id list with a leading comma and then strips the
                                // first one: ticked ids 3 and 5 give ",3,5", then "3,5", sent as
                                // idStr.
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mAdapter.getSelectArray().get(i)) {
                                        cartIds = cartIds + "," + mList.get(i).getId();
                                    }
                                }
                                cartIds = cartIds.replaceFirst(",", "");
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("idStr", cartIds);

                                presenter.deleteProduct(ShoppingCartActivity.this,getToken(),map);

                            } else {
                                ToastUtil.showToastShort(mContext, "请选择要删除的商品");
                            }

                        }
                    });
                } else {
                    tvTitleRight.setText("编辑");
                    llPay.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                }
                isEdit = !isEdit;
                break;
            case R.id.cb_select_all:
                // Sets every row's selection to the box state; the total label is then reset to
                // ¥0.00 for either state, and the checkout count is left as it was.
                if (cbSelectAll.isChecked()) {
                    for (int i = 0; i < mList.size(); i++) {
                        mAdapter.getSelectArray().put(i, true);
                    }
                    tvSellectAll.setTextColor(Color.parseColor("#E67663"));
                    mAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mAdapter.getSelectArray().put(i, false);
                    }
                    tvSellectAll.setTextColor(Color.parseColor("#364857"));
                    mAdapter.notifyDataSetChanged();
                }
                String total = String.format("%.2f", 0.00);
                tvTotalMoney.setText("¥" + total);

                break;
            case R.id.tv_pay:
                boolean isPick = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (mAdapter.getSelectArray().get(i)) {
                        isPick = true;
                    }
                }
                if (isPick) {

                    // Same comma-joined id list as for delete, e.g. "3,5".
                    String cartIds = "";
                    for (int i = 0; i < mList.size(); i++) {
                        if (mAdapter.getSelectArray().get(i)) {
                            cartIds = cartIds + "," + mList.get(i).getId();
                        }
                    }
                    cartIds = cartIds.replaceFirst(",", "");

                    // Payload is {"cartIds":"3,5","goods":[{"goodsNo":..,"number":..},...]}, with
                    // one goods entry per ticked row in list order.
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < mList.size(); i++) {
                        if (mAdapter.getSelectArray().get(i)) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("goodsNo", mList.get(i).getGoodsNo());
                                jsonObject.put("number", mList.get(i).getNum());
                            jsonArray.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cartIds", cartIds);
                        jsonObject.put("goods", jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    presenter.checkOrder(this, getToken(), jsonObject.toString());
                } else {
                    ToastUtil.showToastShort(mContext, "请选择商品");
                }
                break;
            case R.id.tv_see:
                // Sends the tab switch event with 2, then opens MainActivity.
                EventFactory.sendTransitionHomeTab(2);
                openActivity(MainActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void getList(List<GoodBean> list) {
        // Appends rather than replaces; onResume and success clear mList before each fetch.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // An empty cart hides the list, the bottom bar and the 编辑 button and shows the empty view;
        // a non-empty cart does the reverse.
        if (mList != null && mList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            tvTitleRight.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            tvTitleRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void success() {
        // Repeats the clear-and-refetch of onResume.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        HashMap<String, String> map = new HashMap<String, String>();
        presenter.getData(this, getToken(), map);

    }

    @Override
    public void editSuccess() {
        for (int i = 0; i < mList.size(); i++) {
            if (mAdapter.getSelectArray().get(i)) {
                Integer.parseInt(mList.get(i).getNum());
            }
        }
        // Recomputes the total from the current quantities of ticked rows, in pay mode only; the
        // checkout count label is not changed here.
        double money = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mAdapter.getSelectArray().get(i)) {
                if (isEdit) {
                    LogUtils.e("num:" + mList.get(i).getNum());
                    money += Double.parseDouble(mList.get(i).getPrice()) * Double.parseDouble(mList.get(i).getNum());
                }
            }
        }
        String total = String.format("%.2f", money);
        tvTotalMoney.setText("¥" + total);
    }

    @Override
    public void savaData(List<GoodBean> list, String cartIds) {
        Intent intent = new Intent(this, OrderCommitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cartIds",cartIds);
        // Passes the total as its displayed text, e.g. "¥28.00", not as a number.
        bundle.putString("totalMoney",tvTotalMoney.getText().toString().trim());
        // The cast throws ClassCastException unless the list passed in implements Serializable.
        bundle.putSerializable("orderList", (Serializable) list);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void returnLogin() {
        // Resets the stored login flags, token and user type to logged-out values, then opens the
        // login screen; this activity is not finished.
        PreferenceHelper.write(mContext, "dormelix", "is_finish", false);
        PreferenceHelper.write(mContext, "dormelix", "has_logged", false);
        PreferenceHelper.write(mContext, "dormelix", "token", "");
        PreferenceHelper.write(mContext, "dormelix", "user_type", "");
        PreferenceHelper.write(mContext,"dormelix","user_is_change", true);
        openActivity(LoginActivity.class);
    }
}
