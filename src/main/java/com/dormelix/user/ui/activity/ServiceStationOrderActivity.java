/*
 * Shows a service station's orders in a paged list filtered by status tabs, and lets the user
 * cancel, pay for, ask a refund on or return an order. Requests go through the presenter: order
 * pages come back in showData, which appends to mList, and order actions (cancelOrder,
 * orderOption, payOrder) come back in success, which reloads the first page of the current tab.
 * mStatus holds the current tab's status filter and pageSize the page number; the tab clicks,
 * refresh, load-more, onResume and success all read or reset them. Reasons and banks are picked in
 * popup windows built once in initWidget, which write their choice into the fields tvReason,
 * cancelReasonId, tvBank and mBankId. A dialog must point those views at itself before its popup
 * is shown.
 */
package com.dormelix.user.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.BankAdapter;
import com.dormelix.user.adapter.ReasonAdapter;
import com.dormelix.user.adapter.ServiceAllAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.BankBean;
import com.dormelix.user.bean.ReasonBean;
import com.dormelix.user.bean.ServiceOrderBean;
import com.dormelix.user.presenter.ServiceStationOrderPresenter;
import com.dormelix.user.ui.iview.IServiceStationOrderView;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//服务站订单页
public class ServiceStationOrderActivity extends BaseActivity<ServiceStationOrderPresenter> implements IServiceStationOrderView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.img_right_left)
    ImageView imgRightLeft;
    @BindView(R.id.img_right_right)
    ImageView imgRightRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_no_pay)
    TextView tvNoPay;
    @BindView(R.id.view_no_pay)
    View viewNoPay;
    @BindView(R.id.ll_no_pay)
    LinearLayout llNoPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.view_pay)
    View viewPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_validate)
    TextView tvValidate;
    @BindView(R.id.view_validate)
    View viewValidate;
    @BindView(R.id.ll_validate)
    LinearLayout llValidate;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.view_finish)
    View viewFinish;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.view_return)
    View viewReturn;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefreshLayout;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    /**
     * Id of the reason picked in whichever reason popup is open. showCancelOrderDialog and its
     * cancel button reset it to an empty string, and the submit button sends nothing while it is
     * empty.
     */
    private String cancelReasonId;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    private ServiceAllAdapter mAdapter;
    /**
     * Status filter sent with every order request: empty for the all tab, one code for most tabs,
     * and a comma-separated list of codes for the return tab.
     */
    private String mStatus = "";
    /**
     * Backing list of ServiceAllAdapter. It is cleared before each first-page load and appended to
     * by showData, so the positions passed to the click listeners index straight into it.
     */
    private List<ServiceOrderBean.TradeVoListBean> mList = new ArrayList<>();
    private PopupWindowCompat mReasonPopWindow;
    /**
     * Holds the list of whichever popup was built last and is only read inside the init methods.
     */
    ListView mLvReason;
    private ReasonAdapter mReasonAdapter;
    /**
     * Reasons for the cancel popup: four local entries from initDatas, plus any reasons savaData
     * appends from the presenter.
     */
    private List<ReasonBean> mReasonList = new ArrayList<>();
    /**
     * Reasons for the refund popup: the same four ids as the cancel list, and nothing is ever
     * appended.
     */
    private List<ReasonBean> mReasonList1 = new ArrayList<>();
    /**
     * Reasons for the return popup, filled only by initDatas.
     */
    private List<ReasonBean> mReasonList2 = new ArrayList<>();
    private TextView tvReason;
    private PopupWindowCompat mReturnPopWindow;
    private PopupWindowCompat mRefundPopWindow;
    private PopupWindowCompat mBankPopWindow;
    private BankAdapter mBankAdapter;
    /**
     * Banks for the pay dialog's bank popup. onResume clears it before the presenter refills it
     * through savaBankList, so banks are not listed twice.
     */
    private List<BankBean> mBankList = new ArrayList<>();
    /**
     * Code of the bank picked in the bank popup, sent as payBankId. It stays null until a bank row
     * is tapped.
     */
    private String mBankId;
    /**
     * Page number, not a size. It is 1 for every fresh load and only load-more increments it.
     */
    private int pageSize = 1;
    /**
     * Rows requested per page. showData compares each returned batch with it to decide whether
     * another page may exist.
     */
    private int pageCount = 15;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tvTitleMid.setText("我的订单");
        // Styles the status bar over the toolbar with dark text on a white, transparent bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .statusBarColor(R.color.white)
                .init();
        // Fills the three local reason lists before the popups below wrap them in adapters.
        initDatas();
        // Each init*PopWindow reassigns mLvReason, and the reason ones also reassign
        // mReasonAdapter. After this block mReasonAdapter is the cancel reason window's adapter and
        // mLvReason is the bank window's list.
        initReturnPopWindow();
        initRefundPopWindow();
        initReasonPopWindow();
        initBankPopwindow();

        // The adapter wraps mList itself, so any clear or add on mList followed by
        // notifyDataSetChanged changes what is on screen.
        mAdapter = new ServiceAllAdapter(R.layout.item_service_order, mList);
        mRvOrder.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(ServiceStationOrderActivity.this, ServiceOrderDetailsActivity.class);
                // Row position i indexes mList directly; the detail screen receives only the order
                // id.
                intent.putExtra("orderId", mList.get(i).getId());
                mContext.startActivity(intent);
            }
        });
        mRvOrder.setLayoutManager(manager);
        mAdapter.setOnBtnClickListener(new ServiceAllAdapter.OnBtnClickListener() {
            @Override
            public void onLeftClick(int position) {
                // The numeric status is turned into a string to match against code strings. The
                // left button opens the cancel dialog for status 1 and, for status 4, sends
                // orderOption type 1 with just the order id. Any other status does nothing.
                switch (mList.get(position).getStatus() + "") {
                    case "1":
                        showCancelOrderDialog(position, "1");
                        break;
                    case "4":
                        HashMap<String, String> map = new HashMap<>();
                        map.put("orderId", mList.get(position).getId());
                        presenter.orderOption(ServiceStationOrderActivity.this, getToken(), map, "1");
                        break;
                }
            }

            @Override
            public void onRightClick(int position) {
                // The right button opens the pay dialog for status 1, the refund dialog for 3 and
                // the return dialog for 4, and for 8 it sends orderOption type 4 with just the
                // order id. Any other status is ignored.
                String status = mList.get(position).getStatus() + "";
                switch (status) {
                    case "1":
                        //付款
                        showPayDialog(position);
                        break;
                    case "3":
                        showCancelOrderDialog(position, "3");
                        break;
                    case "4":
                        showCancelOrderDialog(position, "4");
                        break;
                    case "8":
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("orderId", mList.get(position).getId());
                        presenter.orderOption(ServiceStationOrderActivity.this, getToken(), map1, "4");
                        break;
                }
            }
        });
        // Pull-to-refresh empties the list and asks for page 1 of the current tab with explicit
        // page and page_size keys. finishRefresh runs straight after the request is handed to the
        // presenter, not when showData arrives.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            Map<String, String> params = new HashMap<>();
            params.put("page", "" + pageSize);
            params.put("page_size", "" + pageCount);
            params.put("status", mStatus);
            presenter.getData(this, getToken(), params);
            refreshLayout.finishRefresh();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more keeps the same status and asks for the next page, which showData appends.
            // For example, after page 1 returned 15 rows, this asks for page 2.
            pageSize++;
            Map<String, String> params = new HashMap<>();
            params.put("page", "" + pageSize);
            params.put("page_size", "" + pageCount);
            params.put("status", mStatus);
            presenter.getData(this, getToken(), params);
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * Builds the refund-reason popup over mReasonList1. Tapping a row writes the name into
     * tvReason and the id into cancelReasonId, so the popup can only be shown after
     * showCancelOrderDialog has set tvReason. That is the only place it is opened.
     */
    private void initRefundPopWindow() {
        mRefundPopWindow = new PopupWindowCompat(this);
        mRefundPopWindow.setFocusable(true);
        mRefundPopWindow.setBackgroundDrawable(null);
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
        mRefundPopWindow.setContentView(view);
        mLvReason = (ListView) view.findViewById(R.id.lv_reason);
        mReasonAdapter = new ReasonAdapter(mReasonList1, this);
        mLvReason.setAdapter(mReasonAdapter);
        mLvReason.setOnItemClickListener((parent, view1, i, id) -> {
            tvReason.setText(mReasonList1.get(i).getName());
            cancelReasonId = mReasonList1.get(i).getId();
            mRefundPopWindow.dismiss();
        });
        mRefundPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * Builds the return-reason popup the same way as the refund popup, but over mReasonList2. Its
     * row taps fill the same tvReason and cancelReasonId.
     */
    private void initReturnPopWindow() {
        mReturnPopWindow = new PopupWindowCompat(this);
        mReturnPopWindow.setFocusable(true);
        mReturnPopWindow.setBackgroundDrawable(null);
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
        mReturnPopWindow.setContentView(view);
        mLvReason = (ListView) view.findViewById(R.id.lv_reason);
        mReasonAdapter = new ReasonAdapter(mReasonList2, this);
        mLvReason.setAdapter(mReasonAdapter);
        mLvReason.setOnItemClickListener((parent, view1, i, id) -> {
            tvReason.setText(mReasonList2.get(i).getName());
            cancelReasonId = mReasonList2.get(i).getId();
            mReturnPopWindow.dismiss();
        });
        mReturnPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * The cancel and refund lists hold separate but equal ReasonBean objects with ids 1, 4, 3 and
     * 88. The return list uses ids 5, 6, 7 and 88. Ids are what the submit button sends; names are
     * what tvReason shows.
     */
    private void initDatas() {
        ReasonBean reasonBean = new ReasonBean("1", "信息有误,重新下单");
        ReasonBean reasonBean2 = new ReasonBean("4", "不想买了");
        ReasonBean reasonBean3 = new ReasonBean("3", "卖家缺货");
        ReasonBean reasonBean5 = new ReasonBean("88", "其他原因");
        mReasonList.add(reasonBean);
        mReasonList.add(reasonBean2);
        mReasonList.add(reasonBean3);
        mReasonList.add(reasonBean5);

        ReasonBean reasonBean4 = new ReasonBean("1", "信息有误,重新下单");
        ReasonBean reasonBean6 = new ReasonBean("4", "不想买了");
        ReasonBean reasonBean7 = new ReasonBean("3", "卖家缺货");
        ReasonBean reasonBean8 = new ReasonBean("88", "其他原因");
        mReasonList1.add(reasonBean4);
        mReasonList1.add(reasonBean6);
        mReasonList1.add(reasonBean7);
        mReasonList1.add(reasonBean8);


        ReasonBean reasonBean9 = new ReasonBean("5", "质量有问题");
        ReasonBean reasonBean10 = new ReasonBean("6", "缺少商品");
        ReasonBean reasonBean11 = new ReasonBean("7", "发错商品");
        ReasonBean reasonBean12 = new ReasonBean("88", "其他原因");
        mReasonList2.add(reasonBean9);
        mReasonList2.add(reasonBean10);
        mReasonList2.add(reasonBean11);
        mReasonList2.add(reasonBean12);
    }


    /**
     * Resets the page number before the switch, even for the back button. Each tab case sets
     * mStatus, highlights its tab, empties the list and requests orders with a map holding only
     * the status key, so no page or page_size is sent from here.
     */
    @OnClick({R.id.iv_left, R.id.ll_all, R.id.ll_no_pay, R.id.ll_pay, R.id.ll_validate, R.id.ll_finish, R.id.ll_return})
    public void onViewClicked(View view) {
        pageSize = 1;
        switch (view.getId()) {
            case R.id.iv_left:
                // The back arrow only closes the screen; no request is made.
                finish();
                break;
            case R.id.ll_all:
                //全部订单
                mStatus = "";
                setSelectFrag(0);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                HashMap<String, String> map = new HashMap<>();
                map.put("status", mStatus);
                presenter.getData(this, getToken(), map);
                break;
            case R.id.ll_no_pay:
                //未付款
                mStatus = "1";
                setSelectFrag(1);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("status", mStatus);
                presenter.getData(this, getToken(), map1);

                break;
            case R.id.ll_pay:
                mStatus = "3";
                setSelectFrag(2);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("status", mStatus);
                presenter.getData(this, getToken(), map2);

                break;
            case R.id.ll_validate:
                mStatus = "4";
                setSelectFrag(3);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                HashMap<String, String> map3 = new HashMap<>();
                map3.put("status", mStatus);
                presenter.getData(this, getToken(), map3);

                break;
            case R.id.ll_finish:
                //已完成
                mStatus = "5";
                setSelectFrag(4);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                HashMap<String, String> map4 = new HashMap<>();
                map4.put("status", mStatus);
                presenter.getData(this, getToken(), map4);

                break;
            case R.id.ll_return:
                //退货订单
                mStatus = "6,7,8,15,16,17";
                setSelectFrag(5);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                HashMap<String, String> map5 = new HashMap<>();
                map5.put("status", mStatus);
                presenter.getData(this, getToken(), map5);

                break;
        }
    }

    /**
     * Resets all tabs through initTab, then gives tab i green bold text and a green underline.
     * Tabs are numbered 0 to 5 in the order all, no pay, pay, validate, finish, return. An index
     * outside 0 to 5 leaves every tab plain.
     */
    private void setSelectFrag(int i) {
        initTab();
        switch (i) {
            case 0:
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewAll.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 1:
                tvNoPay.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvNoPay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewNoPay.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 2:
                tvPay.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvPay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewPay.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 3:
                tvValidate.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvValidate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewValidate.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 4:
                tvFinish.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvFinish.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewFinish.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 5:
                tvReturn.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvReturn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewReturn.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
        }
    }

    /**
     * Puts all six tabs back to their normal look: text_bg text colour, normal weight and a white
     * underline view.
     */
    private void initTab() {
        tvAll.setTextColor(ContextCompat.getColor(this, R.color.text_bg));
        tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewAll.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvNoPay.setTextColor(ContextCompat.getColor(this, R.color.text_bg));
        tvNoPay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewNoPay.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvPay.setTextColor(ContextCompat.getColor(this, R.color.text_bg));
        tvPay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewPay.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvValidate.setTextColor(ContextCompat.getColor(this, R.color.text_bg));
        tvValidate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewValidate.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvFinish.setTextColor(ContextCompat.getColor(this, R.color.text_bg));
        tvFinish.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewFinish.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvReturn.setTextColor(ContextCompat.getColor(this, R.color.text_bg));
        tvReturn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewReturn.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_service_station_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up for this activity in initWidget.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected ServiceStationOrderPresenter createPresenter() {
        return new ServiceStationOrderPresenter();
    }

    @Override
    public void showData(ServiceOrderBean o) {
        // Appends one page of orders. getTradeVoList is read on every loop step and must not
        // return null.
        for (int i = 0; i < o.getTradeVoList().size(); i++) {
            mList.add(o.getTradeVoList().get(i));
        }
        mAdapter.notifyDataSetChanged();
        // Load-more stays on only when the page came back full. With pageCount 15, a batch of 15
        // keeps it on and a batch of 9 turns it off, since a short batch means the last page.
        if (o.getTradeVoList().size() == pageCount) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void savaData(List<ReasonBean> data) {
        mReasonList.addAll(data);
        mReasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void savaBankList(List<BankBean> data) {
        mBankList.addAll(data);
        mBankAdapter.notifyDataSetChanged();
    }

    @Override
    public void success() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("status", mStatus);
        presenter.getData(this, getToken(), map1);
    }

    /**
     * Reuses the reason popup layout to list banks. A tap shows the bank name in the pay dialog's
     * tvBank and stores the bank's code, not its name, in mBankId. tvBank is set by showPayDialog,
     * the only place this popup is shown.
     */
    private void initBankPopwindow() {
        mBankPopWindow = new PopupWindowCompat(this);
        mBankPopWindow.setFocusable(true);
        mBankPopWindow.setBackgroundDrawable(null);
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
        mBankPopWindow.setContentView(view);
        mLvReason = (ListView) view.findViewById(R.id.lv_reason);
        mBankAdapter = new BankAdapter(mBankList, this);
        mLvReason.setAdapter(mBankAdapter);
        mLvReason.setOnItemClickListener((parent, view1, i, id) -> {
            tvBank.setText(mBankList.get(i).getName());
            mBankId = mBankList.get(i).getCode();
            mBankPopWindow.dismiss();
        });

        mBankPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + pageSize);
        params.put("page_size", "" + pageCount);
        params.put("status", mStatus);
        presenter.getData(this, getToken(), params);
        mBankList.clear();
        presenter.getBankList(this, getToken());
    }

    /**
     * Builds the cancel-reason popup over mReasonList. It is built after the refund and return
     * popups, so mReasonAdapter ends up holding this popup's adapter, which savaData relies on.
     */
    private void initReasonPopWindow() {
        mReasonPopWindow = new PopupWindowCompat(this);
        mReasonPopWindow.setFocusable(true);
        mReasonPopWindow.setBackgroundDrawable(null);
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
        mReasonPopWindow.setContentView(view);
        mLvReason = (ListView) view.findViewById(R.id.lv_reason);
        mReasonAdapter = new ReasonAdapter(mReasonList, this);
        mLvReason.setAdapter(mReasonAdapter);
        mLvReason.setOnItemClickListener((parent, view1, i, id) -> {
            tvReason.setText(mReasonList.get(i).getName());
            cancelReasonId = mReasonList.get(i).getId();
            mReasonPopWindow.dismiss();
        });
        mReasonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * type picks the flow: "1" cancel, "3" refund, anything else return. It chooses the label, the
     * popup the reason text opens, the map key and the presenter call. A new dialog view is
     * inflated on every call, while the popups are shared.
     */
    private void showCancelOrderDialog(int position, String type) {
        View view = View.inflate(this, R.layout.dialog_order_cancel, null);
        Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSubmit = view.findViewById(R.id.tv_tv_submit);
        LinearLayout llReason = view.findViewById(R.id.ll_reason);
        TextView tvType = view.findViewById(R.id.tv_type);
        if ("1".equals(type)) {
            tvType.setText("取消原因:");
        } else if ("3".equals(type)) {
            tvType.setText("退款原因:");
        } else {
            tvType.setText("退货原因:");
        }
        // Points the shared tvReason at this dialog's text view and clears the previous pick, so
        // popup taps now land in the dialog on screen.
        tvReason = view.findViewById(R.id.tv_reason);
        cancelReasonId = "";
        View myView = view.findViewById(R.id.my_view);
        EditText etReson = view.findViewById(R.id.et_remark);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(type)) {
                    // Each popup opens under myView at full width and wraps its height to the
                    // list.
                    mReasonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    mReasonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    mReasonPopWindow.showAsDropDown(myView, 0, 0);
                } else if ("3".equals(type)) {
                    mRefundPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    mRefundPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    mRefundPopWindow.showAsDropDown(myView, 0, 0);
                } else {
                    mReturnPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    mReturnPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    mReturnPopWindow.showAsDropDown(myView, 0, 0);
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without submitting also drops the picked reason id.
                cancelReasonId = "";
                dialog.dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends cancelReasonId through cancelOrder. Refund sends refundReason
                // through orderOption type 2. Return sends returnReason through orderOption type
                // 3. The dialog closes only when a reason has been picked; otherwise a toast asks
                // for one and the dialog stays open.
                if ("1".equals(type)) {
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("cancelReasonId", cancelReasonId);
                    // position is the row that opened the dialog, read when submit is pressed. A
                    // reload between opening and submitting would change which order it points at.
                    map1.put("orderId", mList.get(position).getId());
                    map1.put("remark", etReson.getText().toString().trim());
                    if (cancelReasonId == null || cancelReasonId == "null" || cancelReasonId.length() <= 0) {
                        ToastUtil.showToastShort(mContext, "请选择取消原因");
                    } else {
                        presenter.cancelOrder(ServiceStationOrderActivity.this, getToken(), map1);
                        dialog.dismiss();
                    }
                } else if ("3".equals(type)) {
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("refundReason", cancelReasonId);
                    map1.put("orderId", mList.get(position).getId());
                    map1.put("remark", etReson.getText().toString().trim());
                    if (cancelReasonId == null || cancelReasonId == "null" || cancelReasonId.length() <= 0) {
                        ToastUtil.showToastShort(mContext, "请选择退款原因");
                    } else {
                        presenter.orderOption(ServiceStationOrderActivity.this, getToken(), map1, "2");
                        dialog.dismiss();
                    }
                } else {
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("returnReason", cancelReasonId);
                    map1.put("orderId", mList.get(position).getId());
                    map1.put("remark", etReson.getText().toString().trim());
                    if (cancelReasonId == null || cancelReasonId == "null" || cancelReasonId.length() <= 0) {
                        ToastUtil.showToastShort(mContext, "请选择退货原因");
                    } else {
                        presenter.orderOption(ServiceStationOrderActivity.this, getToken(), map1, "3");
                        dialog.dismiss();
                    }
                }


            }
        });
        // Docks the dialog at the bottom of the screen, full width, with no vertical offset.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Kept in a field because the picker's custom buttons, wired before build returns, call
     * returnData and dismiss on it later.
     */
    TimePickerView pvCustomTime;

    /**
     * Point at the views of the most recently opened pay dialog; the time picker and the bank
     * popup write into them.
     */
    private TextView tvData, tvBank;

    /**
     * Collects a remittance account, bank and transfer date for the order at position and sends
     * them as one JSON string through payOrder.
     */
    private void showPayDialog(int position) {
        View view = View.inflate(this, R.layout.dialog_order_pay, null);
        Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        EditText etAccount = view.findViewById(R.id.et_account);
        LinearLayout llBank = view.findViewById(R.id.ll_bank);
        View viewBank = view.findViewById(R.id.view_bank);
        tvBank = view.findViewById(R.id.tv_bank);
        tvData = view.findViewById(R.id.tv_date);
        tvData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 初始化时间选择器
                showTimeDialog();
            }
        });
        tvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBankPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // The bank popup takes viewBank's measured width, which is known once the shown
                // dialog has been laid out, and drops down right under it.
                mBankPopWindow.setWidth(viewBank.getMeasuredWidth());
                mBankPopWindow.showAsDropDown(viewBank, 0, 0);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order account, bank, date, so only the first empty field is
                // reported.
                if (StringUtils.isEmpty(etAccount.getText().toString().trim())) {
                    ToastUtil.showToastShort(ServiceStationOrderActivity.this, "请输入汇款账号");
                } else if (StringUtils.isEmpty(tvBank.getText().toString().trim())) {
                    ToastUtil.showToastShort(ServiceStationOrderActivity.this, "请选择汇款银行");
                } else if (StringUtils.isEmpty(tvData.getText().toString().trim())) {
                    ToastUtil.showToastShort(ServiceStationOrderActivity.this, "请选择转账日期");

                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("orderId", mList.get(position).getId());
                        // mBankId comes from the bank popup, while the check above only looks at
                        // tvBank's text.
                        jsonObject.put("payBankId", mBankId);
                        jsonObject.put("payBankNo", etAccount.getText().toString().trim());
                        // tvData holds getTime's yyyy-MM-dd HH:mm text, 16 characters long.
                        // substring(0, 10) keeps only the yyyy-MM-dd part for payDate.
                        jsonObject.put("payDate", tvData.getText().toString().trim().substring(0, 10));
                    } catch (JSONException e) {
                        // A JSONException is only printed, and the request below is still sent
                        // with whatever keys were put.
                        e.printStackTrace();
                    }
                    LogUtils.e(jsonObject.toString());
                    presenter.payOrder(ServiceStationOrderActivity.this, getToken(), jsonObject.toString());
                    dialog.dismiss();
                }
            }
        });
        WindowManager m = getWindowManager();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // 90 percent of the display width; a 1080 px wide display gives 972 px.
        lp.width = m.getDefaultDisplay().getWidth() * 9 / 10;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * One SimpleDateFormat per thread, because SimpleDateFormat keeps mutable parse state and is
     * not thread-safe.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();

    /**
     * Parses the leading yyyy-MM-dd of day; DateFormat.parse ignores trailing text such as the
     * time. Returns true only when both the year and the day of year match the current date. Text
     * that does not start with a date throws ParseException.
     */
    public boolean IsToday(String day) throws ParseException{
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date= getDateFormat().parse(day);
        cal.setTime(date);
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Creates this thread's formatter on first use and returns the same instance afterwards.
     */
    public static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }
    /**
     * Opens a dialog-style wheel picker for year, month, day, hour and minute (no seconds),
     * starting at the current time. A pick is kept only if it falls on today.
     */
    private void showTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(ServiceStationOrderActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date selectedDate = new Date(System.currentTimeMillis());
                try {
                    // getTime formats the pick as yyyy-MM-dd HH:mm. Only a pick on today's date is
                    // written to tvData; any other date shows a toast and leaves tvData as it was.
                    if (IsToday(getTime(date))) {
                        tvData.setText(getTime(date));
                    } else {
                        ToastUtil.showToastShort(ServiceStationOrderActivity.this, "付款时间必须是今天");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_select_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvCommit = v.findViewById(R.id.tv_commit);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);

                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // returnData fires onTimeSelect with the current wheel values, so
                                // it has to run before the picker is dismissed.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .isCyclic(true)
                .setDividerColor(ContextCompat.getColor(this, R.color.white))
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(true)
                .isDialog(true)
                .build();
        // Shows five rows on each wheel.
        pvCustomTime.setVisibleItems(5);
        pvCustomTime.show();
    }

    /**
     * Formats the date to the minute in the default locale. The same text feeds IsToday and the
     * pay dialog's date field.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }

}
