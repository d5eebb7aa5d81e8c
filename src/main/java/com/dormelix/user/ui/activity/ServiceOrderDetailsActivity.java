/*
 * Shows one service order's details and lets the user act on it according to the order's status.
 * initWidget builds four PopupWindowCompat pickers (three reason lists and one bank list), fills
 * the fixed reason lists, then asks the presenter for the order named by the "orderId" intent
 * extra, while initData asks for the bank list. The presenter answers through showDetail,
 * savaBankList and savaData, and showDetail stores the status in mStatus, which onViewClicked
 * branches on to open the cancel/refund/return dialog, open the payment dialog, or call
 * presenter.orderOption directly. Dialogs and pickers share state through fields: the reason
 * pickers write tvReason and cancelReasonId, the bank picker writes tvBank and mBankId, and the
 * time picker writes tvData, which the dialogs' submit handlers then read. When the presenter
 * reports success, success() clears the goods list and fetches the order again so the screen
 * redraws with the new status.
 */
package com.dormelix.user.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.gyf.barlibrary.ImmersionBar;
import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.BankAdapter;
import com.dormelix.user.adapter.ReasonAdapter;
import com.dormelix.user.adapter.ServiceOrderDetailAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.BankBean;
import com.dormelix.user.bean.ReasonBean;
import com.dormelix.user.bean.ServiceOrderDetailsBean;
import com.dormelix.user.presenter.ServiceOrderDetailsPresenter;
import com.dormelix.user.ui.iview.IServiceOrderDetailsView;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.widgets.MyListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IServiceOrderDetailsView so the presenter can push results back into this screen; the
 * presenter instance comes from createPresenter and is reached through the inherited presenter
 * field.
 */
public class ServiceOrderDetailsActivity extends BaseActivity<ServiceOrderDetailsPresenter> implements IServiceOrderDetailsView {
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.img_right_left)
    ImageView imgRightLeft;
    @BindView(R.id.img_right_right)
    ImageView imgRightRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_goods)
    MyListView mLvGoods;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_flow_no)
    TextView tvFlowNo;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_crate_time)
    TextView tvCrateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_return_apply_time)
    TextView tvReturnApplyTime;
    @BindView(R.id.tv_return_fail_time)
    TextView tvReturnFailTime;
    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;
    @BindView(R.id.ll_btn)
    RelativeLayout llBtn;
    @BindView(R.id.ll_return_time)
    LinearLayout llReturnTime;
    @BindView(R.id.ll_crate_time)
    LinearLayout llCrateTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_send_time)
    LinearLayout llSendTime;
    @BindView(R.id.ll_return_apply_time)
    LinearLayout llReturnApplyTime;
    @BindView(R.id.ll_return_fail_time)
    LinearLayout llReturnFailTime;
    @BindView(R.id.ll_order_no)
    LinearLayout llOrderNo;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_timeOne)
    TextView tvTimeOne;
    @BindView(R.id.tv_timeTwo)
    TextView tvTimeTwo;
    @BindView(R.id.tv_timeThree)
    TextView tvTimeThree;
    @BindView(R.id.tv_timeFour)
    TextView tvTimeFour;
    /**
     * Adapter over mList; it is created in initWidget before the first detail request, so
     * showDetail can always notify it.
     */
    private ServiceOrderDetailAdapter mAdapter;
    /**
     * Order id read from the intent extra "orderId"; it is sent as "id" when fetching details and
     * as "orderId" in every action request.
     */
    private String orderId;
    /**
     * Goods rows shown in mLvGoods; showDetail appends to this list without clearing it, so
     * success() clears it before each reload to keep goods from being listed twice.
     */
    private List<ServiceOrderDetailsBean.GoodVOListBean> mList = new ArrayList<>();
    /**
     * Status of the loaded order as text, e.g. a numeric status 4 becomes "4"; it is empty until
     * showDetail runs, so button clicks before the details arrive match no case and do nothing.
     */
    private String mStatus = "";
    /**
     * Reassigned by each popup init; after initWidget it refers to the bank popup's list, the last
     * one built.
     */
    ListView mLvReason;
    /**
     * Also reassigned by each reason popup init; after initWidget it holds the adapter created in
     * initRefundPopWindow, which wraps mReasonList1.
     */
    private ReasonAdapter mReasonAdapter;
    /**
     * Popup listing mReasonList, opened from the cancel dialog when the type is "1".
     */
    private PopupWindowCompat mReasonPopWindow;
    /**
     * Popup listing mReasonList1, opened when the dialog type is "3" (refund).
     */
    private PopupWindowCompat mRefundPopWindow;
    /**
     * Popup listing mReasonList2, opened for any other dialog type; onViewClicked only passes "4"
     * (return) here.
     */
    private PopupWindowCompat mReturnPopWindow;
    /**
     * Cancel reasons; initDatas fills the fixed entries and savaData appends to them.
     */
    private List<ReasonBean> mReasonList = new ArrayList<>();
    /**
     * Refund reasons shown by mRefundPopWindow.
     */
    private List<ReasonBean> mReasonList1 = new ArrayList<>();
    /**
     * Return reasons shown by mReturnPopWindow.
     */
    private List<ReasonBean> mReasonList2 = new ArrayList<>();
    /**
     * Banks received from the presenter; initData clears this list before its request so a
     * repeated initData does not duplicate entries.
     */
    private List<BankBean> mBankList = new ArrayList<>();
    /**
     * Bank picker built once in initBankPopwindow and shown from the payment dialog's bank field.
     */
    private PopupWindowCompat mBankPopWindow;
    private BankAdapter mBankAdapter;
    /**
     * Code of the bank chosen in the bank popup; it stays null until a bank is picked and is sent
     * as payBankId.
     */
    private String mBankId;
    /**
     * Id of the reason chosen in whichever reason popup is open; it is reset to "" whenever a
     * cancel-type dialog opens or is cancelled, and submit refuses to send while it is empty.
     */
    private String cancelReasonId;

    @Override
    protected int getContentLayoutId() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_service_order_detail;
    }

    @Override
    protected ServiceOrderDetailsPresenter createPresenter() {
        return new ServiceOrderDetailsPresenter();
    }

    /**
     * Starts the bank list request; the result arrives in savaBankList and fills the list behind
     * mBankPopWindow.
     */
    @Override
    protected void initData() {
        super.initData();
        mBankList.clear();
        presenter.getBankList(ServiceOrderDetailsActivity.this,getToken());
    }

    /**
     * Sets up the status bar and title, builds every popup before any dialog can open one, then
     * requests the order details.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        //设置沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .statusBarColor(R.color.white)
                .init();

        //初始化标题栏
        tvTitleMid.setText("订单详情");
        // The popups must exist before the dialogs, because showCancelOrderDialog and
        // showPayDialog only show these prebuilt windows and never create them.
        initReasonPopWindow();
        // Fills the three reason lists; the popup adapters were handed these same list objects, so
        // filling them after the popups are built still feeds those adapters.
        initDatas();
        initReturnPopWindow();
        initRefundPopWindow();
        initBankPopwindow();

        // Read before the detail request, which sends it as "id"; a missing extra leaves it null.
        orderId = getIntent().getStringExtra("orderId");
        mAdapter = new ServiceOrderDetailAdapter(this, mList);
        mLvGoods.setAdapter(mAdapter);
        //请求订单详情接口
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        // The response comes back through showDetail, which fills every view and sets mStatus.
        presenter.getData(ServiceOrderDetailsActivity.this, getToken(), map);

        // The back arrow in the title bar closes the screen.
        rlTitleLeft.setOnClickListener(v -> finish());
    }

    /**
     * Builds the refund reason popup over mReasonList1; tapping a row copies its name into the
     * open dialog's tvReason and its id into cancelReasonId, then closes the popup.
     */
    private void initRefundPopWindow() {
        mRefundPopWindow = new PopupWindowCompat(ServiceOrderDetailsActivity.this);
        mRefundPopWindow.setFocusable(true);
        mRefundPopWindow.setBackgroundDrawable(null);
        // All four popups inflate the same layout, each getting its own view instance and
        // ListView.
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
        mRefundPopWindow.setContentView(view);
        mLvReason = view.findViewById(R.id.lv_reason);
        mReasonAdapter = new ReasonAdapter(mReasonList1, ServiceOrderDetailsActivity.this);
        mLvReason.setAdapter(mReasonAdapter);
        mLvReason.setOnItemClickListener((parent, view1, position, id) -> {
            // tvReason is set by showCancelOrderDialog, so this picker is only reachable from an
            // open cancel, refund or return dialog.
            tvReason.setText(mReasonList1.get(position).getName());
            cancelReasonId = mReasonList1.get(position).getId();
            mRefundPopWindow.dismiss();
        });
        // Empty listener; dismissing the popup keeps whatever was last picked.
        mRefundPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Same as the refund popup but over mReasonList2, and used for returns.
     */
    private void initReturnPopWindow() {
        mReturnPopWindow = new PopupWindowCompat(ServiceOrderDetailsActivity.this);
        mReturnPopWindow.setFocusable(true);
        mReturnPopWindow.setBackgroundDrawable(null);
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
        mReturnPopWindow.setContentView(view);
        mLvReason = view.findViewById(R.id.lv_reason);
        mReasonAdapter = new ReasonAdapter(mReasonList2, ServiceOrderDetailsActivity.this);
        mLvReason.setAdapter(mReasonAdapter);
        mLvReason.setOnItemClickListener((parent, view1, position, id) -> {
            tvReason.setText(mReasonList2.get(position).getName());
            cancelReasonId = mReasonList2.get(position).getId();
            mReturnPopWindow.dismiss();
        });
        mReturnPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Fills the three fixed reason lists; each entry pairs an id, which is what gets sent to the
     * server, with the label shown to the user.
     */
    private void initDatas() {
        // The cancel and refund lists share ids 1, 4, 3 and 88, but are built as separate objects
        // so the two lists stay independent.
        ReasonBean reasonBean1 = new ReasonBean("1", "信息有误,重新下单");
        ReasonBean reasonBean2 = new ReasonBean("4", "不想买了");
        ReasonBean reasonBean3 = new ReasonBean("3", "卖家缺货");
        ReasonBean reasonBean4 = new ReasonBean("88", "其他原因");
        mReasonList.add(reasonBean1);
        mReasonList.add(reasonBean2);
        mReasonList.add(reasonBean3);
        mReasonList.add(reasonBean4);


        ReasonBean reasonBean5 = new ReasonBean("1", "信息有误,重新下单");
        ReasonBean reasonBean6 = new ReasonBean("4", "不想买了");
        ReasonBean reasonBean7 = new ReasonBean("3", "卖家缺货");
        ReasonBean reasonBean8 = new ReasonBean("88", "其他原因");
        mReasonList1.add(reasonBean5);
        mReasonList1.add(reasonBean6);
        mReasonList1.add(reasonBean7);
        mReasonList1.add(reasonBean8);

        // Return reasons use ids 5, 6 and 7 plus the shared catch-all id 88.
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
     * Bank picker over mBankList; the list starts empty and fills when savaBankList runs.
     */
    private void initBankPopwindow() {
        mBankPopWindow = new PopupWindowCompat(ServiceOrderDetailsActivity.this);
        mBankPopWindow.setFocusable(true);
        mBankPopWindow.setBackgroundDrawable(null);
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
        mBankPopWindow.setContentView(view);
        mLvReason = view.findViewById(R.id.lv_reason);
        mBankAdapter = new BankAdapter(mBankList,ServiceOrderDetailsActivity.this);
        mLvReason.setAdapter(mBankAdapter);

        mLvReason.setOnItemClickListener((parent, view1, position, id) -> {
            // tvBank comes from showPayDialog; the chosen bank's name is what the payment check
            // reads, while its code goes to mBankId for the request.
            tvBank.setText(mBankList.get(position).getName());
            mBankId = mBankList.get(position).getCode();
            mBankPopWindow.dismiss();
        });
        mBankPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Cancel reason popup over mReasonList, opened for dialog type "1".
     */
    private void initReasonPopWindow() {
        mReasonPopWindow = new PopupWindowCompat(ServiceOrderDetailsActivity.this);
        mReasonPopWindow.setFocusable(true);
        mReasonPopWindow.setBackgroundDrawable(null);
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
        mReasonPopWindow.setContentView(view);
        mLvReason = view.findViewById(R.id.lv_reason);
        mReasonAdapter = new ReasonAdapter(mReasonList, ServiceOrderDetailsActivity.this);
        mLvReason.setAdapter(mReasonAdapter);
        mLvReason.setOnItemClickListener((parent, view1, position, id) -> {
            tvReason.setText(mReasonList.get(position).getName());
            cancelReasonId = mReasonList.get(position).getId();
            mReasonPopWindow.dismiss();
        });
        mReasonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    /**
     * Two action buttons whose meaning depends on mStatus as set by showDetail; statuses without a
     * case here do nothing.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        // Left button: status "1" opens the cancel dialog, and status "4" sends orderOption type
        // "1" at once with only orderId.
        switch (view.getId()) {
            case R.id.tv_left:
//                待支付-取消订单
//                待收货-确认收货
                switch (mStatus) {
                    case "1":
                        showCancelOrderDialog("1");
                        break;
                    // No dialog for status "4": the request carries only orderId, and a successful
                    // answer reloads the screen through success().
                    case "4":
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("orderId", orderId);
                        presenter.orderOption(ServiceOrderDetailsActivity.this, getToken(), map1, "1");
                        break;
                }

                break;
            // Right button: "1" opens payment, "4" opens the return dialog, "3" the refund dialog,
            // and "8" sends orderOption type "4" directly.
            case R.id.tv_right:
//                待支付-付款
//                待发货-退款
//                待收货-退货
//                退款失败-正常发货
                switch (mStatus) {
                    case "1":
                        showPayDialog();
                        break;
                    case "4":
                        // Status "4" passes type "4", which showCancelOrderDialog treats as a
                        // return because it falls into that method's else branches.
                        showCancelOrderDialog("4");
                        break;
                    case "3":
                        showCancelOrderDialog("3");
                        break;
                    case "8":
                        HashMap<String, String> map2 = new HashMap<>();
                        map2.put("orderId", orderId);
                        presenter.orderOption(ServiceOrderDetailsActivity.this, getToken(), map2, "4");
                        break;
                }

                break;
        }
    }

    /**
     * 取消订单/申请退货/申请退款
     */
    private void showCancelOrderDialog(final String type) {
        // Builds a bottom dialog whose label, reason popup and request all depend on type: "1"
        // cancel, "3" refund, anything else return.
        View view = View.inflate(this, R.layout.dialog_order_cancel, null);
        // Clears any reason left from an earlier dialog so submit cannot reuse it.
        cancelReasonId = "";
        final Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_tv_submit);
        LinearLayout llReason = view.findViewById(R.id.ll_reason);
        TextView tvType = view.findViewById(R.id.tv_type);
        if ("1".equals(type)) {
            tvType.setText("取消原因:");
        } else if ("3".equals(type)) {
            tvType.setText("退款原因:");
        } else {
            tvType.setText("退货原因:");
        }

        // Kept in a field so the reason popups' item listeners, built once in initWidget, can
        // write into this dialog's view.
        tvReason = (TextView) view.findViewById(R.id.tv_reason);
        // Anchor for the reason popup, which drops down under it at full width.
        View myView = view.findViewById(R.id.my_view);
        EditText etReson=view.findViewById(R.id.et_remark);

        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Picks the popup by the same type test as the label, so the label, the reason list and
        // the request stay in step.
        tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(type)) {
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
                // Resetting here keeps a pick from a cancelled dialog from carrying into the next
                // dialog.
                cancelReasonId = "";
                dialog.dismiss();
            }
        });

        // Each branch puts the reason under a different key (cancelReasonId, refundReason,
        // returnReason) together with orderId and the trimmed remark; when no reason has been
        // chosen it shows a toast and leaves the dialog open.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(type)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("cancelReasonId", cancelReasonId);
                    map.put("orderId", orderId);
                    map.put("remark",etReson.getText().toString().trim());
                    if (cancelReasonId == null || cancelReasonId == "null" || cancelReasonId.length() <= 0) {
                        ToastUtil.showToastShort(mContext, "请选择取消原因");
                    } else {
                        // Cancellation goes through cancelOrder; refund and return both go through
                        // orderOption, told apart by type "2" and "3".
                        presenter.cancelOrder(ServiceOrderDetailsActivity.this, getToken(), map);
                        dialog.dismiss();
                    }

                } else if ("3".equals(type)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("refundReason", cancelReasonId);
                    map.put("orderId", orderId);
                    map.put("remark",etReson.getText().toString().trim());
                    if (cancelReasonId == null || cancelReasonId == "null" || cancelReasonId.length() <= 0) {
                        ToastUtil.showToastShort(mContext, "请选择退款原因");
                    } else {
                        // Refund uses orderOption type "2"; onViewClicked uses type "1" for
                        // confirming receipt and "4" for normal delivery.
                        presenter.orderOption(ServiceOrderDetailsActivity.this, getToken(), map, "2");
                        dialog.dismiss();
                    }


                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("returnReason", cancelReasonId);
                    map.put("orderId", orderId);
                    map.put("remark",etReson.getText().toString().trim());
                    if (cancelReasonId == null || cancelReasonId == "null" || cancelReasonId.length() <= 0) {
                        ToastUtil.showToastShort(mContext, "请选择退货原因");
                    } else {
                        presenter.orderOption(ServiceOrderDetailsActivity.this, getToken(), map, "3");
                        dialog.dismiss();
                    }

                }
            }
        });
        // Places the dialog at the bottom edge at full screen width.
        Window window = dialog.getWindow();
        // 设置显示位置
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.y = 0;
        window.setAttributes(wl);
        dialog.show();
    }

    //选择银行、填写账号、选择日期
    TimePickerView pvCustomTime;
    private TextView tvReason;
    private TextView tvBank;
    private TextView tvData;

    /**
     * 填写汇款信息并提交付款
     */
    private void showPayDialog() {
        // Payment dialog: collects a remittance account, bank and date, checks all three, then
        // sends them as a JSON string to presenter.payOrder.
        View view = View.inflate(this, R.layout.dialog_order_pay, null);
        final Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        View viewBank = view.findViewById(R.id.view_bank);
        EditText etAccount = view.findViewById(R.id.et_account);
        // Kept in fields so the bank popup and time picker listeners can write into this dialog.
        tvBank = (TextView) view.findViewById(R.id.tv_bank);
        tvData = (TextView) view.findViewById(R.id.tv_date);
        tvData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
        // The popup width follows viewBank's measured width so the list lines up under it; the
        // width is read at click time, after the dialog has been laid out.
        tvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBankPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // The checks run in the order account, bank, date; the first empty one shows its
                // toast and returns, leaving the dialog open.
                if (StringUtils.isEmpty(etAccount.getText().toString().trim())) {
                    ToastUtil.showToastShort(ServiceOrderDetailsActivity.this, "请输入汇款账号");
                    return;
                }
                // Checks the bank's displayed name, not mBankId; the bank popup sets both
                // together.
                if (StringUtils.isEmpty(tvBank.getText().toString().trim())) {
                    ToastUtil.showToastShort(ServiceOrderDetailsActivity.this, "请选择汇款银行");
                    return;
                }
                if (StringUtils.isEmpty(tvData.getText().toString().trim())) {
                    ToastUtil.showToastShort(ServiceOrderDetailsActivity.this, "请选择转账日期");
                    return;
                }
                // The JSON body is sent as a string; on a JSONException the stack trace is printed
                // and the partly filled object is still sent.
                JSONObject object = new JSONObject();
                try {
                    object.put("orderId", orderId);
                    object.put("payBankId", mBankId);
                    object.put("payBankNo", etAccount.getText().toString().trim());
                    // tvData holds "yyyy-MM-dd HH:mm" text from getTime, so the first 10
                    // characters keep only the yyyy-MM-dd date part.
                    object.put("payDate", tvData.getText().toString().trim().substring(0,10));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.e(object.toString());
                // The dialog closes right after sending; the outcome comes back through the
                // presenter, for example through success().
                presenter.payOrder(ServiceOrderDetailsActivity.this,getToken(),object.toString());
                dialog.dismiss();
            }
        });
        WindowManager m = getWindowManager();
        Window window = dialog.getWindow();
        // 设置显示位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Dialog width is 90% of the screen width, e.g. a 1080 px wide screen gives 1080 * 9 / 10
        // = 972 px.
        wl.width = (int) (m.getDefaultDisplay().getWidth() * 9 / 10);
        wl.y = 0;
        window.setAttributes(wl);
        dialog.show();
    }

    //实例化SimpleDateFormat，并指定格式、区域，然后就可以用了。
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();

    /**
     * Shows a date-time picker that starts at the current time; a pick is only accepted when it
     * falls on today.
     */
    private void showTimeDialog() {
        // The current time is the initial selection, so confirming without scrolling passes the
        // today check.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器
        pvCustomTime = new TimePickerBuilder(ServiceOrderDetailsActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    // getTime turns the date into "yyyy-MM-dd HH:mm"; IsToday parses only the date
                    // part, so the hours and minutes do not matter.
                    if (IsToday(getTime(date))) {
                        tvData.setText(getTime(date));
                    } else {
                        ToastUtil.showToastShort(ServiceOrderDetailsActivity.this, "付款时间必须是今天");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_select_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons; commit must call returnData
                        // before dismissing so that onTimeSelect runs.
                        final TextView tvCommit = v.findViewById(R.id.tv_commit);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                .setDividerColor(ContextCompat.getColor(ServiceOrderDetailsActivity.this, R.color.white))
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(true)
                .isDialog(true)
                .build();
        // Shows five rows per wheel.
        pvCustomTime.setVisibleItems(5);
        pvCustomTime.show();
    }

    /**
     * 判断选择时间是否唯今天
     *
     * @param strDate 要转换的string类型的时间
     * @return true表示是今天，fale表示不是今天
     * @throws ParseException
     */
    public boolean IsToday(String strDate) throws ParseException {
        // Here "time" is the current moment and "now" is the parsed input; strDate is parsed with
        // getDateFormat ("yyyy-MM-dd"), which reads the leading date and ignores the rest, and the
        // two are then compared by year and day of year, e.g. same year and day-of-year 120 on
        // both gives days == 0 and true.
        boolean b = false;//不是今天
        //当前系统时间，并设置成Calendar
        Calendar time = Calendar.getInstance();
        time.setTime(new Date(System.currentTimeMillis()));
        //获取要转换的时间，并设置成Calendar
        Calendar now = Calendar.getInstance();
        // Throws ParseException when strDate does not begin with a yyyy-MM-dd date; onTimeSelect
        // catches it.
        now.setTime(getDateFormat().parse(strDate));
        //如果年份相同，判断是否在同一天
        if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            //得到两个日期相差的天数
            int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);

            // Other days give a positive or negative difference; only 0 counts as today.
            if (days == 0) {
                b = true;
            }
        }
        return b;
    }

    /**
     * One SimpleDateFormat per thread, created on first use, because a SimpleDateFormat keeps
     * parsing state and must not be shared across threads.
     */
    public static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Builds a new formatter on each call in the default locale; its output feeds both IsToday
        // and tvData.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in initWidget.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void showDetail(ServiceOrderDetailsBean bean) {
        // Kept as text so onViewClicked can switch on it with string cases.
        mStatus = "" + bean.getStatus();
        tvOrderNo.setText(checkNull(bean.getOrderNo()));
        tvName.setText("收件人:" + checkNull(bean.getContactName()));
        tvPhone.setText(checkNull(bean.getContactPhone()));
        tvAddress.setText(checkNull(bean.getProvinceStr()) + checkNull(bean.getCityStr()) + checkNull(bean.getDistrictStr()) + checkNull(bean.getAddress()));
        tvTotalMoney.setText("¥" + checkNull("" + bean.getGoodsTotalMoney()));
        tvPayMoney.setText("¥" + checkNull("" + bean.getActualGoodsTotalMoney()));
        // Appends to mList; a reload relies on success() having cleared it first.
        for (int i = 0; i < bean.getGoodVOList().size(); i++) {
            mList.add(bean.getGoodVOList().get(i));
        }
        mAdapter.notifyDataSetChanged();
        tvCrateTime.setText(checkNull(bean.getCreateAt()));
        // Each status sets the title, the icon, which time rows and buttons show, and the labels
        // of the time rows; its loop then copies dates from the status change list into the rows,
        // chosen by each entry's status. Views hidden here are not shown again by later calls,
        // except tvFlowNo in status "1" and llReturnTime in "16" and "17", and statuses not listed
        // leave the views as the layout set them.
        switch (bean.getStatus() + "") {
            // Awaiting payment: both buttons are shown; the left one cancels and the right one
            // pays.
            case "1"://待支付
                tvStatus.setText("等待买家付款");
                tvFlowNo.setText("24小时内未付款，订单将自动关闭");
                tvFlowNo.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.drawable.icon_order_pay);
                llPayTime.setVisibility(View.GONE);
                llSendTime.setVisibility(View.GONE);
                llReturnApplyTime.setVisibility(View.GONE);
                llReturnFailTime.setVisibility(View.GONE);
                tvLeft.setText("取消订单");
                tvRight.setText("付款");
                break;
            // Awaiting shipment: only the refund button is shown; status change entry 3 fills
            // tvPayTime and entry 14 fills tvReturnApplyTime.
            case "3":
                tvFlowNo.setVisibility(View.GONE);
                tvStatus.setText("等待卖家发货");
                imgStatus.setImageResource(R.drawable.icon_order_delivery);
                llPayTime.setVisibility(View.GONE);
                llSendTime.setVisibility(View.GONE);
                llReturnFailTime.setVisibility(View.GONE);
                tvLeft.setVisibility(View.GONE);
                tvRight.setText("退款");
                tvTimeOne.setText("审核到账时间");
                for (int i = 0; i < bean.getOrderStatusChangeList().size(); i++) {
                    if ("3".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvPayTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("14".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnApplyTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }

                break;
            // Awaiting receipt: shows the logistics number; the left button confirms receipt and
            // the right one starts a return, and entry 4 fills tvReturnFailTime.
            case "4":
                tvFlowNo.setText("物流单号: " + checkNull("" + bean.getLogisticsNo()));
                tvStatus.setText("待收货");
                imgStatus.setImageResource(R.drawable.icon_order_goods);
                llSendTime.setVisibility(View.GONE);
                tvLeft.setText("确认收货");
                tvLeft.setBackgroundResource(R.drawable.shape_right_btn);
                tvRight.setText("退货");
                tvTimeOne.setText("审核到账时间");
                tvTimeTwo.setText("发货时间");
                for (int i = 0; i < bean.getOrderStatusChangeList().size(); i++) {
                    if ("3".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvPayTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("14".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnApplyTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("4".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnFailTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            case "5":
                tvFlowNo.setText("物流单号: " + checkNull("" + bean.getLogisticsNo()));
                tvStatus.setText("已完成");
                imgStatus.setImageResource(R.drawable.icon_order_finish);
                llReturnFailTime.setVisibility(View.GONE);
                llBtn.setVisibility(View.GONE);
                tvTimeOne.setText("审核到账时间");
                tvTimeTwo.setText("发货时间");
                tvTimeThree.setText("确认收货时间");
                for (int i = 0; i < bean.getOrderStatusChangeList().size(); i++) {
                    if ("3".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvPayTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("14".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnApplyTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("4".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnFailTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("5".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvSendTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            // Cancelled: the buttons are hidden, and the date of entry 9 goes into
            // tvReturnApplyTime under the cancel-time label.
            case "9":
                tvStatus.setText("已取消");
                tvFlowNo.setVisibility(View.GONE);
                imgStatus.setImageResource(R.drawable.service_order_cancel);
                llPayTime.setVisibility(View.GONE);
                llSendTime.setVisibility(View.GONE);
                llReturnFailTime.setVisibility(View.GONE);
                llBtn.setVisibility(View.GONE);
                tvTimeOne.setText("取消时间");
                for (int i = 0; i < bean.getOrderStatusChangeList().size(); i++) {
                    if ("9".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnApplyTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            // Refund states 6, 7 and 8 take the pay time from entry 3 and the apply time from
            // entry 6; states 7 and 8 also put their own entry's date into tvReturnFailTime.
            case "6":
                tvStatus.setText("退款申请中");
                tvFlowNo.setVisibility(View.GONE);
                imgStatus.setImageResource(R.drawable.icon_order_refundapply);
                llSendTime.setVisibility(View.GONE);
                llReturnFailTime.setVisibility(View.GONE);
                llBtn.setVisibility(View.GONE);
                tvTimeOne.setText("退款申请时间");
                for (int i = 0; i < bean.getOrderStatusChangeList().size(); i++) {
                    if ("3".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvPayTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("6".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnApplyTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            case "7":
                tvStatus.setText("退款成功");
                tvFlowNo.setVisibility(View.GONE);
                imgStatus.setImageResource(R.drawable.icon_order_refundsuccess);
                llSendTime.setVisibility(View.GONE);
                llBtn.setVisibility(View.GONE);
                tvTimeOne.setText("退款申请时间");
                tvTimeTwo.setText("退款成功时间");
                for (int i = 0; i < bean.getOrderStatusChangeList().size(); i++) {
                    if ("3".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvPayTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("6".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnApplyTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("7".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnFailTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            // Refund failed: only the right button is shown, and it sends orderOption type "4".
            case "8":
                tvFlowNo.setVisibility(View.GONE);
                llSendTime.setVisibility(View.GONE);
                tvStatus.setText("退款失败");
                imgStatus.setImageResource(R.drawable.icon_order_refundfail);
                tvLeft.setVisibility(View.GONE);
                tvRight.setText("正常发货");
                tvTimeOne.setText("退款申请时间");
                tvTimeTwo.setText("退款失败时间");
                for (int i = 0; i < bean.getOrderStatusChangeList().size(); i++) {
                    if ("3".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvPayTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("6".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnApplyTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("8".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnFailTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            // Return states 15, 16 and 17 put entry 15's date into tvSendTime; states 16 and 17
            // also show llReturnTime, filled from entry 16 or 17.
            case "15":
                tvFlowNo.setText("物流单号: " + checkNull("" + bean.getLogisticsNo()));
                tvStatus.setText("退货申请中");
                imgStatus.setImageResource(R.drawable.icon_order_returnapply);
                llBtn.setVisibility(View.GONE);
                tvTimeOne.setText("审核到账时间");
                tvTimeTwo.setText("发货时间");
                tvTimeThree.setText("申请退货时间");
                for (int i = 0; i < bean.getOrderStatusChangeList().size(); i++) {
                    if ("3".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvPayTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("14".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnApplyTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("4".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnFailTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("15".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvSendTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            case "16":
                tvStatus.setText("退货成功");
                tvFlowNo.setText("物流单号: " + checkNull("" + bean.getLogisticsNo()));
                imgStatus.setImageResource(R.drawable.icon_order_returnsuccess);
                llBtn.setVisibility(View.GONE);
                tvTimeOne.setText("审核到账时间");
                tvTimeTwo.setText("发货时间");
                tvTimeThree.setText("申请退货时间");
                tvTimeFour.setText("退货成功时间");
                llReturnTime.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.getOrderStatusChangeList().size(); i++) {
                    if ("3".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvPayTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("14".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnApplyTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("4".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnFailTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("15".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvSendTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }else if ("16".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())){
                        tvReturnTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            case "17":
                tvStatus.setText("退货失败");
                tvFlowNo.setText("物流单号: " + checkNull("" + bean.getLogisticsNo()));
                imgStatus.setImageResource(R.drawable.icon_order_returnfail);
                llBtn.setVisibility(View.GONE);
                tvTimeOne.setText("审核到账时间");
                tvTimeTwo.setText("发货时间");
                tvTimeThree.setText("申请退货时间");
                tvTimeFour.setText("退货失败时间");
                llReturnTime.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.getOrderStatusChangeList().size(); i++) {
                    if ("3".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvPayTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("14".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnApplyTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("4".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnFailTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("15".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvSendTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }else if ("17".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())){
                        tvReturnTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            // Awaiting payment review: no buttons are shown, and the date of entry 14 fills
            // tvReturnApplyTime.
            case "14":
                tvStatus.setText("待审核到账");
                tvFlowNo.setVisibility(View.GONE);
                imgStatus.setImageResource(R.drawable.shehe);
                llPayTime.setVisibility(View.GONE);
                llSendTime.setVisibility(View.GONE);
                llReturnFailTime.setVisibility(View.GONE);
                llBtn.setVisibility(View.GONE);
                tvTimeOne.setText("审核到账时间");
                for (int i = 0; i < bean.getOrderStatusChangeList().size(); i++) {
                    if ("14".equals("" + bean.getOrderStatusChangeList().get(i).getStatus())) {
                        tvReturnApplyTime.setText(checkNull(bean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
        }
    }

    /**
     * Appends the presenter's reasons after the fixed entries that initDatas put in mReasonList,
     * rather than replacing them.
     */
    @Override
    public void savaData(List<ReasonBean> bean) {
        mReasonList.addAll(bean);
        mReasonAdapter.notifyDataSetChanged();
    }

    /**
     * Appends without clearing; initData clears mBankList before its request, so one request per
     * initData keeps each bank listed once.
     */
    @Override
    public void savaBankList(List<BankBean> bean) {
        mBankList.addAll(bean);
        mBankAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the presenter after an action succeeds; it clears the goods list and reloads the
     * order so that showDetail redraws with the new status.
     */
    @Override
    public void success() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
//        请求订单详情接口
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        presenter.getData(ServiceOrderDetailsActivity.this, getToken(), map);
    }


}
