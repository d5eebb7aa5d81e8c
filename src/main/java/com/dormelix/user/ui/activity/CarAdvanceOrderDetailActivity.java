/*
 * Shows one advance car-purchase order fetched by id and offers the actions its status allows: pay
 * by Alipay or WeChat, cancel, request a refund, rate the order, or navigate to the store.
 * initWidget fills the reason lists, builds the two reason popups, reads orderId from the
 * launching intent and asks the presenter for the detail. The presenter answers through
 * showDetail, which caches status, coordinates and address for the click handlers and redraws
 * every row. savaParm starts Alipay on a worker thread whose result returns through mHandler;
 * savaWechatParm sends a WeChat request whose outcome arrives as an EventBus event. A successful
 * Alipay result, the WeChat finish event, success() and every onResume all send the same detail
 * request again, so the page follows the new status.
 */
package com.dormelix.user.ui.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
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

import com.alipay.sdk.app.PayTask;
import com.gyf.barlibrary.ImmersionBar;
import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.ReasonAdapter;
import com.dormelix.user.alipay.AuthResult;
import com.dormelix.user.alipay.PayResult;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.CarAdvanceOrderBean;
import com.dormelix.user.bean.ReasonBean;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.eventbus.Event;
import com.dormelix.user.eventbus.EventType;
import com.dormelix.user.presenter.CarAdvanceOrderDetailPresenter;
import com.dormelix.user.ui.iview.ICarAdvanceOrderDetailView;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.MapNaviUtils;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.widgets.RatingBarView;
import com.dormelix.user.widgets.StarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提前购车订单详情
 */
public class CarAdvanceOrderDetailActivity extends BaseActivity<CarAdvanceOrderDetailPresenter> implements ICarAdvanceOrderDetailView {
    /**
     * ButterKnife fills these package-visible fields by id from activity_advance_order_detail, so
     * each id must exist in that layout, and the fields stay null until binding has run.
     */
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
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_one)
    TextView tvTimeOne;
    @BindView(R.id.tv_crate_time)
    TextView tvCrateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_test_car_time)
    TextView tvTestCarTime;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Draws the saved score; showDetail sets it only when the order's score is above zero.
     */
    @BindView(R.id.star)
    StarView mStar;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_car_discount_money)
    TextView tvCarDiscountMoney;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_get_car_people)
    TextView tvGetCarPeople;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Holds the pickup-code line that showDetail builds for every status except 1 and 9.
     */
    @BindView(R.id.tv_salt)
    TextView tvSalt;
    @BindView(R.id.view_evaluate)
    View viewEvaluate;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_activity_car)
    ImageView imgActivityCar;
    @BindView(R.id.tv_red_packet_money)
    TextView tvRedPacketMoney;
    @BindView(R.id.img_right_right)
    ImageView imgRightRight;
    @BindView(R.id.img_right_left)
    ImageView imgRightLeft;
    /**
     * showDetail shows or hides these rows per status, and they keep their last visibility when a
     * status case leaves them alone.
     */
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_test_car_time)
    LinearLayout llTestCarTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.ll_car_discount)
    LinearLayout llCarDiscount;

    /**
     * Message.what codes that tell mHandler which SDK result it holds; pay posts SDK_PAY_FLAG with
     * the Alipay result map as obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Two dropdowns of reasons: mReasonPopWindow serves cancelling (type "1") and mRefundPopWindow
     * serves refunds (type "2"). Both open under the cancel dialog that is currently showing.
     */
    private PopupWindowCompat mReasonPopWindow, mRefundPopWindow;
    /**
     * mLvReason and mReasonAdapter are reassigned by both init methods, so after initWidget they
     * refer to the refund popup's list. Each ListView still keeps its own adapter.
     */
    ListView mLvReason;
    private ReasonAdapter mReasonAdapter;
    /**
     * Read from the "orderId" intent extra in initWidget and sent with every request this screen
     * makes.
     */
    private String orderId = "";
    /**
     * Created and registered in initWidget. The pay dialog checks for the WeChat app through it,
     * and savaWechatParm sends the PayReq through it.
     */
    private IWXAPI mWxAapi;
    /**
     * Order status as text, written by showDetail. While it is still "", a tap on tv_right matches
     * no case and does nothing.
     */
    private String mStatus = "";
    /**
     * Set only by a popup item click and cleared to "" when a dialog opens and by the dialog's
     * Cancel button. Dismissing one another way or a successful submit leaves the previous pick in
     * place.
     */
    private String cancelReasonId;
    /**
     * Two lists with the same entries back the two popups so that each adapter owns its data. The
     * id of the picked entry is what gets submitted as the reason.
     */
    private List<ReasonBean> mReasonList = new ArrayList<>();
    private List<ReasonBean> mReasonList1 = new ArrayList<>();
    /**
     * Points at the reason TextView of the cancel dialog opened most recently. Popup item clicks
     * write the chosen name into it, and showCancelOrderDialog assigns it before wiring the click
     * that opens a popup.
     */
    private TextView tvReason;
    /**
     * Store coordinates and address cached by showDetail for the navigation options; until the
     * first detail arrives they are 0.0 and null.
     */
    private double Lat, Lng;
    private String address;

    @Override
    protected CarAdvanceOrderDetailPresenter createPresenter() {
        // Every network call goes through this presenter, and its results come back through the
        // ICarAdvanceOrderDetailView callbacks implemented below.
        return new CarAdvanceOrderDetailPresenter();
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Gives a white status bar with dark icons and lets ImmersionBar offset the toolbar so
        // that it sits below the status bar.
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .statusBarColor(R.color.white)
                .init();

        tvTitleMid.setText("订单详情");
        // Subscribes to the WeChat pay-finish event handled in onEventMainThread; onDestroy
        // removes the subscription.
        EventBus.getDefault().register(this);
        // The WeChat API object must exist and have the app id registered before savaWechatParm
        // can send a PayReq or the pay dialog can ask isWXAppInstalled.
        mWxAapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mWxAapi.registerApp("YOUR_WECHAT_APP_ID");
        // The reason lists are filled before the popups are built, so each adapter starts with its
        // four entries.
        initDatas();
        initReasonPopWindow();
        initRefundPopWindow();
        // Must run before the first request below, since getData and every later call send
        // orderId.
        orderId = getIntent().getStringExtra("orderId");

        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // First load of the order; the presenter reports it through showDetail, and onResume sends
        // the same request again.
        presenter.getData(this, getToken(), map);
    }

    /**
     * Builds the refund-reason dropdown from its own inflated copy of popwindow_select_reason over
     * mReasonList1. It is focusable so it takes key input while shown, and it has no background
     * drawable.
     */
    private void initRefundPopWindow() {
        mRefundPopWindow = new PopupWindowCompat(this);
        mRefundPopWindow.setFocusable(true);
        mRefundPopWindow.setBackgroundDrawable(null);
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
        mRefundPopWindow.setContentView(view);
        mLvReason = view.findViewById(R.id.lv_reason);
        mReasonAdapter = new ReasonAdapter(mReasonList1, this);
        mLvReason.setAdapter(mReasonAdapter);
        // The position indexes mReasonList1 directly, which matches the rows because the adapter
        // was built on that same list. The id goes into cancelReasonId for the refund submit.
        mLvReason.setOnItemClickListener((parent, view1, position, id) -> {
            tvReason.setText(mReasonList1.get(position).getName());
            cancelReasonId = mReasonList1.get(position).getId();
            mRefundPopWindow.dismiss();
        });

        mRefundPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Builds the cancel-reason dropdown over mReasonList. It inflates its own layout copy, so the
     * two popups never share views.
     */
    private void initReasonPopWindow() {
        mReasonPopWindow = new PopupWindowCompat(this);
        mReasonPopWindow.setFocusable(true);
        mReasonPopWindow.setBackgroundDrawable(null);
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
        mReasonPopWindow.setContentView(view);
        mLvReason = view.findViewById(R.id.lv_reason);
        mReasonAdapter = new ReasonAdapter(mReasonList, this);
        mLvReason.setAdapter(mReasonAdapter);
        // An item click copies the entry's name into the current dialog's tvReason and its id into
        // cancelReasonId, which the dialog's submit button checks, and then closes the popup.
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
     * Fills both lists with the same four id/name pairs in the same order. The popup shows them in
     * this order and only the id is submitted; for example, picking 不想买了 submits "4".
     */
    private void initDatas() {
        ReasonBean reasonBean = new ReasonBean("1", "信息有误,重新下单");
        ReasonBean reasonBean2 = new ReasonBean("4", "不想买了");
        ReasonBean reasonBean3 = new ReasonBean("3", "卖家缺货");
        ReasonBean reasonBean1 = new ReasonBean("88", "其他原因");

        mReasonList.add(reasonBean);
        mReasonList.add(reasonBean2);
        mReasonList.add(reasonBean3);
        mReasonList.add(reasonBean1);

        ReasonBean reasonBean11 = new ReasonBean("1", "信息有误,重新下单");
        ReasonBean reasonBean22 = new ReasonBean("4", "不想买了");
        ReasonBean reasonBean33 = new ReasonBean("3", "卖家缺货");
        ReasonBean reasonBean111 = new ReasonBean("88", "其他原因");

        mReasonList1.add(reasonBean11);
        mReasonList1.add(reasonBean22);
        mReasonList1.add(reasonBean33);
        mReasonList1.add(reasonBean111);

    }

    @Override
    protected void onDestroy() {
        // Removing the EventBus subscription here keeps WeChat results from reaching a destroyed
        // activity; the ImmersionBar state tied to this activity is released too.
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_advance_order_detail;
    }

    /**
     * tv_left always opens the cancel dialog. tv_right acts on the status cached by showDetail:
     * "1" pays, "10" asks for a refund, "11" opens rating, and any other status does nothing.
     */
    @OnClick({R.id.rl_title_left, R.id.tv_left, R.id.tv_navigation, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left:
                finish();
                break;
            case R.id.tv_left:
                showCancelOrderDialog("1");
                break;
            case R.id.tv_navigation:
                showNavDialog();
                break;
            case R.id.tv_right:
                switch (mStatus) {
                    case "1":
                        showPayDialog();
                        break;
                    case "10":
                        showCancelOrderDialog("2");
                        break;
                    case "11":
                        // 已验证
                        showEvaluateDialog();
                        break;
                }
                break;
        }
    }

    /**
     * Bottom sheet with two map apps. Each option checks through MapNaviUtils that its app is
     * installed and starts navigation to the cached Lat, Lng and address; otherwise it shows a
     * toast. The sheet stays open in both cases until Cancel is tapped.
     */
    private void showNavDialog() {
        View view = View.inflate(this, R.layout.dialog_select_nav, null);
        Dialog navDialog = new Dialog(this, R.style.MyDialogStyleBottom);
        navDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout layoutGd = view.findViewById(R.id.llayout_gd);
        LinearLayout layoutBd = view.findViewById(R.id.llayout_bd);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> {
            navDialog.dismiss();
        });
        layoutGd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapNaviUtils.isGdMapInstalled()) {
                    MapNaviUtils.openGaoDeNavi(mContext, 0, 0, null, Lat, Lng, address);
                } else {
                    ToastUtil.showToastShort(mContext, "暂未安装高德地图");
                }
            }
        });
        layoutBd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapNaviUtils.isBaiduMapInstalled()) {
                    MapNaviUtils.openBaiDuNavi(mContext, 0, 0, null, Lat, Lng, address);
                } else {
                    ToastUtil.showToastShort(mContext, "暂未安装百度地图");
                }
            }
        });

        // Pins the sheet to the bottom edge and makes it as wide as the display in pixels; for
        // example, a 1080-pixel screen gives lp.width 1080, since the * 1 leaves the value
        // unchanged.
        WindowManager windowManager = getWindowManager();//获取窗口管理器
        Window window = navDialog.getWindow();//得到当前窗口
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display display = windowManager.getDefaultDisplay();
        lp.width = (int) (display.getWidth()) * 1;
        lp.y = 0;
        window.setAttributes(lp);
        navDialog.show();
    }

    /**
     * Payment-method sheet. Either option sends the JSON text {"orderId":"<id>"} to the matching
     * presenter call; savaParm and savaWechatParm are the view callbacks that later start each
     * SDK.
     */
    private void showPayDialog() {
        View view = View.inflate(this, R.layout.dialog_pay, null);
        Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout layoutAlipay = view.findViewById(R.id.llayout_alipay);
        LinearLayout layoutWechat = view.findViewById(R.id.llayout_wechat);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //支付宝
        layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAliPayInstalled(mContext)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("orderId", orderId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    presenter.aliPay(CarAdvanceOrderDetailActivity.this, getToken(), jsonObject.toString());
                } else {
                    ToastUtil.showToastLong(mContext, "请确认手机上已安装支付宝，并已开通支付功能");
                }
                // The sheet closes whether or not a request was sent.
                dialog.dismiss();
            }
        });
        //微信
        layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isWeixinAvilible(mContext)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("orderId", orderId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A second install check, this time through the WeChat SDK. If it reports
                    // false, nothing is sent and no toast appears, yet the sheet still closes
                    // below.
                    if (mWxAapi.isWXAppInstalled()) {
                        presenter.wechatPay(CarAdvanceOrderDetailActivity.this, getToken(), jsonObject.toString());
                    }
                } else {
                    ToastUtil.showToastLong(mContext, "请确认手机上已安装微信，并已开通支付功能");
                }
                dialog.dismiss();
            }
        });

        WindowManager windowManager = getWindowManager();//获取窗口管理器
        Window window = dialog.getWindow();//得到当前窗口
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display display = windowManager.getDefaultDisplay();
        lp.width = (int) (display.getWidth()) * 1;
        lp.y = 0;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Asks the package manager for an activity that handles an alipays: URI; a null component
     * means no app would open it, so the method returns false.
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Walks every installed package looking for the name com.tencent.mm. It returns true at the
     * first match, and false when the list is null or holds no match.
     */
    public static boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }

    /**
     * One dialog serves both flows: type "1" cancels and type "2" requests a refund. Both submit
     * through presenter.cancelOrder and differ only in the label, the popup used, the map key for
     * the reason and the toast text.
     */
    private void showCancelOrderDialog(String type) {//type 1表示取消，2表示退款
        View view = View.inflate(this, R.layout.dialog_order_cancel, null);
        Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSubmit = view.findViewById(R.id.tv_tv_submit);
        LinearLayout llReason = view.findViewById(R.id.ll_reason);
        TextView tvType = view.findViewById(R.id.tv_type);
        if ("1".equals(type)) {
            tvType.setText("取消原因:");
        } else if ("2".equals(type)) {
            tvType.setText("退款原因:");
        }
        // Repoints the shared tvReason at this dialog so that popup clicks land here. It also
        // clears any earlier pick, so a reason from a previous dialog cannot be submitted unseen.
        tvReason = view.findViewById(R.id.tv_reason);
        cancelReasonId = "";
        View myView = view.findViewById(R.id.my_view);
        EditText etReson = view.findViewById(R.id.et_remark);

        // Wrap-content height, unlike the other dialogs, so this sheet takes only the space its
        // layout needs.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each tap resizes the matching popup to full width and wrap-content height and shows it
        // under my_view with no offset.
        tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(type)) {
                    mReasonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    mReasonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    mReasonPopWindow.showAsDropDown(myView, 0, 0);
                } else if ("2".equals(type)) {
                    mRefundPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    mRefundPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    mRefundPopWindow.showAsDropDown(myView, 0, 0);
                }
            }
        });
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelReasonId = "";
                dialog.dismiss();
            }
        });
        //提交
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends cancelReason, orderId and the trimmed remark. The request goes out and the
                // dialog closes only when a reason id has been picked; otherwise a toast asks for
                // one and the dialog stays open.
                if ("1".equals(type)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("cancelReason", cancelReasonId);
                    map.put("orderId", orderId);
                    map.put("remark", etReson.getText().toString().trim());
                    if (cancelReasonId != null && cancelReasonId != "null" && cancelReasonId.length() > 0) {
                        presenter.cancelOrder(CarAdvanceOrderDetailActivity.this, getToken(), map, type);
                        dialog.dismiss();
                    } else {
                        ToastUtil.showToastShort(mContext, "请选择取消原因");
                    }
                } else if ("2".equals(type)) {
                    // Same as the cancel path, except that the reason goes under refundReason.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("refundReason", cancelReasonId);
                    map.put("orderId", orderId);
                    map.put("remark", etReson.getText().toString().trim());
                    if (cancelReasonId != null && cancelReasonId != "null" && cancelReasonId.length() > 0) {
                        // type is passed on so the presenter receives which of the two flows made
                        // the call.
                        presenter.cancelOrder(CarAdvanceOrderDetailActivity.this, getToken(), map, type);
                        dialog.dismiss();
                    } else {
                        ToastUtil.showToastShort(mContext, "请选择退款原因");
                    }
                }
            }
        });

        // Bottom sheet sized with MATCH_PARENT rather than a measured display width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Centered rating dialog. The bar echoes each star change back into itself, and Confirm sends
     * orderId together with the score as a string.
     */
    private void showEvaluateDialog() {
        View view = View.inflate(this, R.layout.dialog_order_evaluate, null);
        Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        RatingBarView rbEvla = view.findViewById(R.id.rb_evla);
        rbEvla.setOnStarChangeListener(new RatingBarView.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float markCount, int type) {
                rbEvla.setSelectedNumber(markCount);
            }
        });
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //提交
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The float rating is truncated to an int, so 3.5 stars submits "3" and 0.5
                // becomes 0, which is refused with a toast. The dialog closes in both cases, so
                // after a refusal it has to be reopened.
                int mEvaluate = (int) rbEvla.getSelectedNumber();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderId", orderId);
                    jsonObject.put("score", mEvaluate + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mEvaluate > 0) {
                    presenter.evaluate(CarAdvanceOrderDetailActivity.this, getToken(), jsonObject.toString());
                } else {
                    ToastUtil.showToastShort(CarAdvanceOrderDetailActivity.this, "请评价");
                }
                dialog.dismiss();
            }
        });

        WindowManager windowManager = getWindowManager();//获取窗口管理器
        Window window = dialog.getWindow();//得到当前窗口
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display display = windowManager.getDefaultDisplay();
        // The width is 90% of the display; for 1080 pixels, 1080 * 9 / 10 = 972. Integer math
        // multiplies first, so the division loses at most a fraction of a pixel.
        lp.width = (int) (display.getWidth()) * 9 / 10;
        lp.y = 0;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Caches status, coordinates and address for the buttons and navigation, then fills the page.
     * This runs again on every refresh. Each status case only hides views or changes text; apart
     * from tvSalt, viewBg, llEvaluate, viewEvaluate, llPayTime and imgActivityCar, nothing here
     * sets a view back to VISIBLE.
     */
    @Override
    public void showDetail(CarAdvanceOrderBean carAdvanceOrderBean) {
        // The status is turned into text by concatenation so that string cases can match it, e.g.
        // 10 becomes "10". onViewClicked reads this cached copy.
        this.mStatus = carAdvanceOrderBean.getStatus() + "";
        this.Lat = carAdvanceOrderBean.getLat();
        this.Lng = carAdvanceOrderBean.getLng();
        this.address = carAdvanceOrderBean.getExperienceStoreAddress();
        tvOrderNo.setText("订单号:" + checkNull(carAdvanceOrderBean.getOrderNo()));
        tvStoreName.setText(checkNull(carAdvanceOrderBean.getExperienceStoreName()));
        String mImgUrl = carAdvanceOrderBean.getVehicleThumb();
        ImageLoaderUtils.loadImage(this, mImgUrl, 0, imgCar);
        tvSign.setText(checkNull(carAdvanceOrderBean.getCarName()));
        tvType.setText(checkNull(carAdvanceOrderBean.getVersionName()));
        // getActivity() is compared as text; only "1" shows imgActivityCar, and every other value
        // hides it.
        if ((carAdvanceOrderBean.getActivity() + "").equals("1")) {
            imgActivityCar.setVisibility(View.VISIBLE);
        } else {
            imgActivityCar.setVisibility(View.GONE);
        }
        if (carAdvanceOrderBean.getScore() > 0) {
            llEvaluate.setVisibility(View.VISIBLE);
            mStar.setStarMark(carAdvanceOrderBean.getScore());
        }

        tvOrderMoney.setText("¥" + checkNull(StringUtils.formatTwo(carAdvanceOrderBean.getReserveTotalPrice() + "")));
        tvPayMoney.setText("¥" + checkNull(StringUtils.formatTwo(carAdvanceOrderBean.getActualPlayTotalPrice() + "")));


        if (carAdvanceOrderBean.getActivityDeductionMoney() + "" == null || carAdvanceOrderBean.getActivityDeductionMoney() + "" == "null" || (carAdvanceOrderBean.getActivityDeductionMoney() + "").length() <= 0) {
            tvCarDiscountMoney.setText("¥0.00");
        } else {
            tvCarDiscountMoney.setText("¥" + checkNull(StringUtils.formatTwo(carAdvanceOrderBean.getActivityDeductionMoney() + "")));
        }

        tvDiscountMoney.setText("¥" + checkNull(StringUtils.formatTwo(carAdvanceOrderBean.getDiscountDeductionTotalPrice() + "")));

        tvGetCarTime.setText(checkNull(carAdvanceOrderBean.getTakeVehicleTime()));
        tvGetCarPeople.setText(checkNull(carAdvanceOrderBean.getContactName()));
        tvPhone.setText(checkNull(carAdvanceOrderBean.getContactPhone()));
        tvCrateTime.setText(checkNull(carAdvanceOrderBean.getCreateAt()));

        // Switches on the same text as mStatus; a status not listed leaves labels and visibility
        // as they were. The cases take their dates from getOrderStatusChangeList, whose entries
        // each pair a status with a date, and when a status appears more than once the later entry
        // overwrites the earlier one.
        switch (carAdvanceOrderBean.getStatus() + "") {
            // Captions tvLeft and tvRight for cancel and pay, matching onViewClicked's "1" branch,
            // and hides all three time rows.
            case "1":
                //待支付
                tvStatus.setText("待支付");
                llPayTime.setVisibility(View.GONE);
                llTestCarTime.setVisibility(View.GONE);
                llFinishTime.setVisibility(View.GONE);
                viewBg.setVisibility(View.VISIBLE);
                tvSalt.setVisibility(View.GONE);
                tvLeft.setText("取消订单");
                tvRight.setText("付款");
                break;
            // tvRight becomes the rating button. The pay time comes from the "10" entry and the
            // verification time from the "11" entry.
            case "11":
                //已验证
                tvStatus.setText("已验证");
                llFinishTime.setVisibility(View.GONE);
                tvLeft.setVisibility(View.GONE);
                tvSalt.setVisibility(View.VISIBLE);
                tvSalt.setText("取车验证码:" + checkNull(carAdvanceOrderBean.getTakeVehicleCode() + ""));
                tvRight.setText("去评价");
                for (int i = 0; i < carAdvanceOrderBean.getOrderStatusChangeList().size(); i++) {
                    if ("10".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvPayTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("11".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvTestCarTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            // tvRight becomes the refund button, which onViewClicked maps to
            // showCancelOrderDialog("2"); only the "10" date is shown.
            case "10":
                //已支付
                tvStatus.setText("已支付");
                llPayTime.setVisibility(View.VISIBLE);
                llTestCarTime.setVisibility(View.GONE);
                llFinishTime.setVisibility(View.GONE);
                tvLeft.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                tvSalt.setVisibility(View.VISIBLE);
                tvSalt.setText("取车验证码:" + checkNull(carAdvanceOrderBean.getTakeVehicleCode() + ""));
                tvRight.setText("退款");
                for (int i = 0; i < carAdvanceOrderBean.getOrderStatusChangeList().size(); i++) {
                    if ("10".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvPayTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            // Hides both buttons and relabels the finish row, which shows the date of the "9"
            // entry.
            case "9":
                //已取消
                tvStatus.setText("已取消");
                tvSalt.setVisibility(View.GONE);
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                llPayTime.setVisibility(View.GONE);
                llTestCarTime.setVisibility(View.GONE);
                tvTimeOne.setText("取消时间");
                viewBg.setVisibility(View.GONE);
                for (int i = 0; i < carAdvanceOrderBean.getOrderStatusChangeList().size(); i++) {
                    if ("9".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvFinishTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            // Fills three rows: paid from "10", verified from "11", and completed from "5", the
            // last shown under the label 评价时间.
            case "5":
                //已完成
                tvStatus.setText("已完成");
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                tvSalt.setVisibility(View.VISIBLE);
                viewEvaluate.setVisibility(View.VISIBLE);
                llEvaluate.setVisibility(View.VISIBLE);
                tvTimeOne.setText("评价时间");
                tvSalt.setText("取车验证码:" + checkNull(carAdvanceOrderBean.getTakeVehicleCode() + ""));
                for (int i = 0; i < carAdvanceOrderBean.getOrderStatusChangeList().size(); i++) {
                    if ("10".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvPayTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("11".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvTestCarTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("5".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvFinishTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            // Switches tvTime and tvTimeOne to refund wording. tvTestCarTime takes the "6" date
            // and tvFinishTime the "8" date.
            case "8":
                //退款失败
                tvStatus.setText("退货失败");
                tvTime.setText("退款申请时间");
                tvTimeOne.setText("退款失败时间");
                tvSalt.setVisibility(View.VISIBLE);
                tvSalt.setText("取车验证码:" + checkNull(carAdvanceOrderBean.getTakeVehicleCode() + ""));
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                for (int i = 0; i < carAdvanceOrderBean.getOrderStatusChangeList().size(); i++) {
                    if ("10".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvPayTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("6".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvTestCarTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("8".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvFinishTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            // Same layout as status 8, but tvFinishTime takes the "7" date.
            case "7":
                //退款成功
                tvStatus.setText("退款成功");
                tvTime.setText("退款申请时间");
                tvTimeOne.setText("退款成功时间");
                tvSalt.setVisibility(View.VISIBLE);
                tvSalt.setText("取车验证码:" + checkNull(carAdvanceOrderBean.getTakeVehicleCode() + ""));
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                for (int i = 0; i < carAdvanceOrderBean.getOrderStatusChangeList().size(); i++) {
                    if ("10".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvPayTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("6".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvTestCarTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("7".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvFinishTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
            // Hides the finish row; the "6" date goes into tvTestCarTime under the
            // refund-application label.
            case "6":
                //退款中
                tvStatus.setText("退款申请中");
                tvTime.setText("退款申请时间");
                llFinishTime.setVisibility(View.GONE);
                tvLeft.setVisibility(View.GONE);
                tvSalt.setVisibility(View.VISIBLE);
                tvSalt.setText("取车验证码:" + checkNull(carAdvanceOrderBean.getTakeVehicleCode() + ""));
                tvRight.setVisibility(View.GONE);
                for (int i = 0; i < carAdvanceOrderBean.getOrderStatusChangeList().size(); i++) {
                    if ("10".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvPayTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    } else if ("6".equals(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getStatus() + "")) {
                        tvTestCarTime.setText(checkNull(carAdvanceOrderBean.getOrderStatusChangeList().get(i).getDate()));
                    }
                }
                break;
        }
    }


    /**
     * Requests the order each time the activity resumes, so coming back from a payment app or
     * another screen shows the current status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        presenter.getData(this, getToken(), map);
    }

    /**
     * The presenter's string is passed unchanged to payV2 as the Alipay order info.
     */
    @Override
    public void savaParm(String parm) {
        pay(parm);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is then
     * posted to mHandler, which handles it on the main thread.
     */
    private void pay(final String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(CarAdvanceOrderDetailActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(data, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the fields supplied by the presenter into a PayReq and hands it to the WeChat app. No
     * result comes back here; the outcome arrives later as the PAY_WEIXIN_FINISH event.
     */
    @Override
    public void savaWechatParm(String noncestr, String prepayid, String appid, String partnerid, String nonce, String timestamp, String pack, String sign) {
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = pack;
        request.nonceStr = nonce;
        request.timeStamp = timestamp;
        request.sign = sign;
        request.extData = "app data"; // optional
        mWxAapi.sendReq(request);
    }


    /**
     * Created with no Looper argument while the activity is built on the main thread, so it binds
     * to the main Looper. That lets handleMessage show toasts and call the presenter safely after
     * pay's worker thread posts to it.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only resultStatus "9000" counts as success, which brings a toast and a reload of
                // the order; any other status passes with no toast and no reload.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToastShort(mContext, "支付成功");
                        HashMap<String, String> map = new HashMap<>();
                        map.put("orderId", orderId);
                        presenter.getData(CarAdvanceOrderDetailActivity.this, getToken(), map);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showToastShort(mContext, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToastShort(mContext, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Reloads the order with the same request as initWidget, so showDetail redraws the page for
     * the new status.
     */
    @Override
    public void success() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        presenter.getData(CarAdvanceOrderDetailActivity.this, getToken(), map);
    }

    /**
     * Delivered on the main thread by EventBus. It reloads only for PAY_WEIXIN_FINISH while
     * Constants.PAY_STATUS is "0" and ignores every other event type or status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event<Integer> eventBean) {
        if (eventBean.getEventType() == EventType.PAY_WEIXIN_FINISH && "0".equals(Constants.PAY_STATUS)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("orderId", orderId);
            presenter.getData(CarAdvanceOrderDetailActivity.this, getToken(), map);
        }
    }
}
