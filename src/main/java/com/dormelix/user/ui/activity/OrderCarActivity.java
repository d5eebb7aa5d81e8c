/*
 * Screen for reserving a car: it shows the car, store and price details passed in its Intent,
 * collects a pickup time, a name and a phone number, and sends the order through
 * OrderCarPresenter. When success receives an order id, a bottom dialog offers Alipay or WeChat
 * payment. Alipay runs PayTask on a background thread and posts its result to mHandler, while the
 * WeChat outcome arrives as an EventBus event. On a successful payment, either path requests the
 * order data for mOrderId. A failed payment opens SubmitSuccessActivity with type "5". EventBus
 * registration in initWidget is paired with unregistration in onDestroy.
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
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.alipay.AuthResult;
import com.dormelix.user.alipay.PayResult;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.eventbus.Event;
import com.dormelix.user.eventbus.EventType;
import com.dormelix.user.presenter.OrderCarPresenter;
import com.dormelix.user.ui.iview.IOrderCarView;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订车
 */
public class OrderCarActivity extends BaseActivity<OrderCarPresenter> implements IOrderCarView {
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_drive_time)
    TextView tvDriveTime;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.img_right_right)
    ImageView imgRightRight;
    @BindView(R.id.img_right_left)
    ImageView imgRightLeft;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.llayout_red_packet)
    LinearLayout llayoutRedPacket;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.img_car_activity)
    ImageView imgCarActivity;

    /**
     * Created and registered in initWidget, then used both to check for WeChat and to send the pay
     * request, so it must exist before showPayDialog runs.
     */
    private IWXAPI mWxAapi;
    private String mVersionId;
    private String mStoreId;
    /**
     * Set in success and read after payment to look up the order, so it is null until an order id
     * has been delivered.
     */
    private String mOrderId;

    /**
     * Message.what values that mHandler switches on; pay sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Intent extra: "1" hides imgCarActivity, and any other value, null included, shows it.
     */
    private String activityType;
    /**
     * The coupon id and amount are read from the "dormelix" preferences on every resume; an empty
     * id means no coupon is applied.
     */
    private String mDiscountId;
    private String mOrderMoney;
    /**
     * Amount shown as payable, which is the order money minus any coupon amount, never below zero.
     */
    private double payMoney = 0;
    private String mDiscountMoney = "";
    private String deductionMoney = "";
    private String mSource = "";

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Uses toolbar as the title bar under a transparent status bar with dark icons; released
        // again in onDestroy.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init();
        // Required so that onEventMainThread receives the WeChat payment result; paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        mWxAapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mWxAapi.registerApp("YOUR_WECHAT_APP_ID");
        tvTitleMid.setText("订车");
    }


    @Override
    protected OrderCarPresenter createPresenter() {
        return new OrderCarPresenter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_car;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in initWidget, so a coupon stored in these preferences while
        // another screen was in front is applied when this screen returns.
        mDiscountId = PreferenceHelper.readString(mContext, "dormelix", "discount_id", "");
        mDiscountMoney = PreferenceHelper.readString(mContext, "dormelix", "diucount_money", "");

        if (getIntent().getStringExtra("carImg") !=null&&getIntent().getStringExtra("carImg").length()>0){
            ImageLoaderUtils.loadImage(OrderCarActivity.this,
                    getIntent().getStringExtra("carImg"), 0, imgCar);
        }
        tvCarName.setText(checkNull(getIntent().getStringExtra("carName")));
        tvStyle.setText(checkNull(getIntent().getStringExtra("carVersionName")));
        tvStore.setText(checkNull(getIntent().getStringExtra("storeName")));
        // These ids and amounts are kept in fields because the confirm click and the coupon screen
        // use them later.
        mVersionId = getIntent().getStringExtra("carVersionId");
        mStoreId = getIntent().getStringExtra("storeId");
        mOrderMoney = getIntent().getStringExtra("orderMoney");
        deductionMoney = getIntent().getStringExtra("deductionMoney");
        tvOrderMoney.setText("¥" + checkNull(mOrderMoney));

        if (getIntent().getStringExtra("orderMoney") !=null&&getIntent().getStringExtra("orderMoney").length()>0){
            payMoney = Double.parseDouble(getIntent().getStringExtra("orderMoney"));
        }
        tvPayMoney.setText("￥" + StringUtils.formatMoney(payMoney));


        activityType = getIntent().getStringExtra("activityType");
       if("1".equals(activityType)){
            imgCarActivity.setVisibility(View.GONE);
        }else{
            imgCarActivity.setVisibility(View.VISIBLE);
        }
        tvDiscountMoney.setText("定金在车款中抵扣");

        //判断是否有优惠券，有优惠券，实际付需要处理
        if (mDiscountId != null&&mDiscountId.length()> 0){
            // Example: an orderMoney of "5000" with a stored coupon amount of "200" gives 4800,
            // while a coupon of "6000" gives -1000, which is clamped to 0. Both strings must parse
            // as numbers, since Double.parseDouble throws on anything else.
            if (getIntent().getStringExtra("orderMoney") !=null&&getIntent().getStringExtra("orderMoney").length()>0){
                payMoney = Double.parseDouble(getIntent().getStringExtra("orderMoney")) - Double.parseDouble(mDiscountMoney);
                 if (payMoney < 0){
                     payMoney = 0d;
                 }
            }
            // Shows the parsed double, so a stored "200" is displayed as "200.0".
            tvDiscount.setText("" + Double.parseDouble(mDiscountMoney));
        }else{
            // With no coupon, the whole order money is payable and the discount field shows 0.00.
            if (getIntent().getStringExtra("orderMoney") !=null&&getIntent().getStringExtra("orderMoney").length()>0){
                payMoney = Double.parseDouble(getIntent().getStringExtra("orderMoney"));
            }
            tvDiscount.setText("0.00");
        }

        tvPayMoney.setText("￥" + StringUtils.formatMoney(payMoney));

        mSource = getIntent().getStringExtra("source");
    }


    /**
     * One handler for every bound view, dispatched on the view id.
     */
    @OnClick({R.id.tv_drive_time, R.id.tv_discount, R.id.cb_protocol, R.id.tv_confirm,R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_drive_time:
                showTimeDialog();
                break;
            case R.id.tv_discount:
                //跳转选择优惠券
                Intent intent = new Intent(OrderCarActivity.this,SelectCouponActivity.class);
                // Passes the order amount to the coupon screen; any coupon later found in the
                // preferences is applied by onResume.
                intent.putExtra("orderMoney",mOrderMoney);
                startActivity(intent);
                break;
            case R.id.cb_protocol:
                // The red packet row is visible only while the protocol box is checked.
                if (cbProtocol.isChecked()) {
                    llayoutRedPacket.setVisibility(View.VISIBLE);
                } else {
                    llayoutRedPacket.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_confirm:
                // The request body is built before the checks below and is sent only if every
                // check passes.
                JSONObject object = new JSONObject();
                try {
                    object.put("contactName", etName.getText().toString().trim());
                    object.put("contactPhone", etPhone.getText().toString().trim());
                    // The coupon id read in onResume; it goes out as is even when no coupon was
                    // chosen.
                    object.put("discountRecordId", mDiscountId);
                    object.put("experienceStoreId", mStoreId);
                    // The picker writes the time with minute precision (yyyy-MM-dd HH:mm), so a
                    // zero seconds field is appended to give yyyy-MM-dd HH:mm:ss; an empty time
                    // would become ":00", but that case returns below before anything is sent.
                    object.put("takeVehicleAt", tvDriveTime.getText().toString().trim() + ":00");
                    object.put("vehicleVersionId", mVersionId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The checks run in this order: time, name, non-empty phone, then phone format.
                // The first one that fails shows a toast and stops the click.
                if (StringUtils.isEmpty(tvDriveTime.getText().toString().trim())) {
                    ToastUtil.showToastShort(this, "请选择时间");
                    return;
                }

                if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showToastShort(this, "请输入姓名");
                    return;
                }

                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showToastShort(this, "请输入手机号");
                    return;
                }

                if (!StringUtils.isPhone(etPhone.getText().toString().trim())) {
                    ToastUtil.showToastShort(this, "请输入合法的手机号");
                    return;
                }

                // The resulting order id is handled by success, the IOrderCarView callback that
                // opens the payment dialog.
                presenter.orderCar(this, getToken(), object.toString());
                break;
        }
    }
    /**
     * Bottom dialog for paying order id: each choice sends {"orderId": id} to the matching
     * presenter call, and the dialog closes after either choice whether or not the app check
     * passed.
     */
    private void showPayDialog(String id) {
        View dialogView = View.inflate(this, R.layout.dialog_pay, null);
        final Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout llayoutAlipay = (LinearLayout) dialogView.findViewById(R.id.llayout_alipay);
        LinearLayout llayoutWechat = (LinearLayout) dialogView.findViewById(R.id.llayout_wechat);

        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        //支付宝支付
        llayoutAlipay.setOnClickListener(v -> {
            // The Alipay check resolves a URI scheme instead of scanning packages; if nothing
            // handles it, only a toast is shown.
            if (isAliPayInstalled(mContext)){
                JSONObject object2 = new JSONObject();
                try {
                    object2.put("orderId", id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                presenter.aliPay(this,getToken() ,object2.toString());
            }else{
                ToastUtil.showToastLong(mContext,"请确认手机上已安装支付宝，并已开通支付功能");
            }
            dialog.dismiss();
        });

        //微信支付
        llayoutWechat.setOnClickListener(v -> {
            // WeChat is checked twice, first by the package scan and then by the SDK; if the SDK
            // reports it missing, nothing is sent and no message appears.
            if (isWeixinAvilible(mContext)){
                JSONObject object2 = new JSONObject();
                try {
                    object2.put("orderId",id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //判断是否装有微信
                if (mWxAapi.isWXAppInstalled()){
                    presenter.wechatPay(this,getToken() ,object2.toString());
                }

            }else{
                ToastUtil.showToastLong(mContext,"请确认手机上已安装微信，并已开通支付功能");
            }
            dialog.dismiss();
        });

        //获取屏幕宽
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Window window = dialog.getWindow();
        /*设置Dialog的属性，全屏属性在此设置*/
        window.setGravity(Gravity.BOTTOM);
        // Pins the dialog to the bottom edge with no vertical offset and stretches it to the full
        // display width.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (display.getWidth() * 1);
        layoutParams.y =0;
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * 判断支付宝是否存在
     */
    public static boolean isAliPayInstalled(Context context) {
        // Returns true when some installed activity can open this alipays URI, meaning a handler
        // for the scheme exists.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for an exact package-name match; returns false when the
        // list is null or holds no match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * A field rather than a local, so the submit and cancel lambdas in customLayout can reach the
     * picker; they run only on click, after build() has assigned it.
     */
    TimePickerView pvCustomTime;

    /**
     * Opens a dialog-style picker with the current time preselected, cyclic wheels and the year
     * through minute wheels shown but the seconds wheel hidden, which matches the minute-only text
     * that getTime produces. A chosen time earlier than now is refused with a toast and leaves
     * tvDriveTime unchanged.
     */
    private void showTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date currentDate = new Date(System.currentTimeMillis());

            String newdate = sdf.format(currentDate);

            if (currentDate.getTime() > date.getTime()) {
                ToastUtil.showToastShort(this, "取车时间要大于当前时间");
                return;
            }

            tvDriveTime.setText(getTime(date));

        })
                .setDate(selectedDate)

                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_select_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_commit);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(v13 -> {
                            // returnData passes the current wheel selection to the selection
                            // callback above, and only then does the picker close.
                            pvCustomTime.returnData();
                            pvCustomTime.dismiss();
                        });

                        tvCancel.setOnClickListener(v12 -> pvCustomTime.dismiss());
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .isCyclic(true)
                .setDividerColor(ContextCompat.getColor(this,R.color.white))
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true) //是否显示为对话框样式
                .build();


        pvCustomTime.setVisibleItems(5);
        pvCustomTime.show();
    }


    /**
     * Formats to minute precision; the confirm click appends the seconds.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Pairs with the register in initWidget, so no further events reach this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void success(String msg) {
        // Stored before the dialog opens, because the post-payment order lookup in both payment
        // paths reads it.
        mOrderId = msg;
        showPayDialog(msg);
    }

    @Override
    public void savaParm(String result) {
        // Hands the result string to pay, which runs the Alipay SDK off the main thread.
        pay(result);
    }

    @Override
    public void savaWechatParm(String result, String prepayId, String appId, String partnerId, String nonceStr, String timeStamp, String packageStr
                               , String paySign) {
        // Copies the signing fields into a PayReq and hands it to the WeChat SDK; the outcome is
        // handled later in onEventMainThread.
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageStr;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = paySign;
        request.extData = "app data"; // optional
        mWxAapi.sendReq(request);
    }

    @Override
    public void saveCode(String msg) {
        // Type "4" marks a completed booking and carries the pickup code, while the failure paths
        // use type "5".
        Intent intent = new Intent(OrderCarActivity.this, SubmitSuccessActivity.class);
        intent.putExtra("type", "4");
        intent.putExtra("takeVehicleCode", msg);
        startActivity(intent);
    }

    private void pay(String result){
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread, and the result
        // map is posted to mHandler for the UI work.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderCarActivity.this);
            Map<String, String> result1 = alipay.payV2(result, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result1;
            mHandler.sendMessage(msg);
        };

        // 异步调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToastShort(mContext,"支付成功");
                        //跳转订车成功页面
                        HashMap<String, String> map = new HashMap<>();
                        // Requests the order data for mOrderId instead of opening the success page
                        // directly; saveCode is the callback that opens it with a pickup code.
                        map.put("orderId",mOrderId);
                        presenter.getData(OrderCarActivity.this,getToken(),map);
                    } else {
                        // Any other status opens the result page as type "5" and shows a failure
                        // toast.
                        Intent intent = new Intent(OrderCarActivity.this, SubmitSuccessActivity.class);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                        ToastUtil.showToastShort(mContext,"支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showToastShort(mContext,"授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToastShort(mContext,"授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event<Integer> event) {
        // Only the WeChat finish event is handled. Its status is read from the shared
        // Constants.PAY_STATUS, and "0" leads to the same order lookup as a successful Alipay
        // payment.
        if (event.getEventType() == EventType.PAY_WEIXIN_FINISH) {
            if ("0".equals(Constants.PAY_STATUS)) {
                //跳转订车成功页面
                HashMap<String, String> map = new HashMap<>();
                map.put("orderId",mOrderId);
                presenter.getData(OrderCarActivity.this,getToken(),map);
            } else {
                Intent intent = new Intent(OrderCarActivity.this, SubmitSuccessActivity.class);
                intent.putExtra("type", "5");
                startActivity(intent);
            }
        }
    }

}
