/*
 * Shows one test-drive order, fetched by its orderId, and lets the user cancel it or start
 * navigation to the store. initWidget reads the orderId extra and asks the presenter for the
 * detail. showDetail then fills the views and stores the store coordinates and address, which the
 * navigation dialog later passes on. Cancelling goes through a bottom dialog whose reason row
 * opens a popup list built from four fixed reasons; the chosen reason id is kept in cancelReason
 * and sent with the typed remark. success re-requests the detail so the page redraws.
 */
package com.dormelix.user.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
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

import com.gyf.barlibrary.ImmersionBar;
import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.ReasonAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.CarTestDriveOrderDetailBean;
import com.dormelix.user.bean.ReasonBean;
import com.dormelix.user.presenter.CarTestDriveOrderDetailPresenter;
import com.dormelix.user.ui.iview.ICarTestDriveOrderDetailView;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.MapNaviUtils;
import com.dormelix.user.widgets.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarTestDriveOrderDetailActivity extends BaseActivity<CarTestDriveOrderDetailPresenter> implements ICarTestDriveOrderDetailView {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.img_car)
    ImageView mImgCar;
    @BindView(R.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_persion)
    TextView mTvPersion;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_navigation)
    TextView mTvNavigation;
    @BindView(R.id.rl_cancel)
    RelativeLayout mRlCancel;
    /**
     * Read from the launching intent and used as the key for both the detail and the cancel
     * requests.
     */
    private String orderId;
    /**
     * Store coordinates and address are copied in showDetail; until that runs, navigation gets
     * 0.0, 0.0 and a null address.
     */
    private double Lat;
    private double Lng;
    private String address;
    /**
     * Id of the reason picked in the popup, or empty while none is picked; submit refuses to send
     * while it is empty.
     */
    private String cancelReason = "";
    ListView mLvReason;
    private PopupWindowCompat mReasonPopWindow;
    private List<ReasonBean> mReasonList = new ArrayList<>();
    private ReasonAdapter mReasonAdapter;
    /**
     * Reason label inside the cancel dialog, reassigned each time showCancelOrderDialog builds a
     * new dialog; the popup's item click writes into whichever label was assigned last.
     */
    private TextView tvReason;
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .titleBar(mTitleBar)
                .init();
        mTitleBar.setTitleText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        // The reason list is filled before the popup is built, so it already holds the four
        // entries when it is handed to the adapter.
        initReason();
        initReasonPopWindow();
        mTitleBar.setOnLeftBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The detail request is sent after the popup and listeners exist, so showDetail finds the
        // views ready.
        HashMap<String,String>map = new HashMap<>();
        map.put("orderId",orderId);
        presenter.orderDetail(this,getToken(),map);
    }
    private void initReasonPopWindow() {
        mReasonPopWindow = new PopupWindowCompat(this);
        mReasonPopWindow.setFocusable(true);
        mReasonPopWindow.setBackgroundDrawable(null);
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
        mReasonPopWindow.setContentView(view);
        mLvReason = view.findViewById(R.id.lv_reason);
        mReasonAdapter = new ReasonAdapter(mReasonList, this);
        mLvReason.setAdapter(mReasonAdapter);
        // Tapping an entry shows its name in the dialog and stores its id; for example, the third
        // entry sets cancelReason to "3".
        mLvReason.setOnItemClickListener((parent, view1, position, id) -> {
            tvReason.setText(mReasonList.get(position).getName());
            cancelReason=mReasonList.get(position).getId();
            mReasonPopWindow.dismiss();
        });
        mReasonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }
    private void initReason() {
        // The ids are what the cancel request sends; the names are only displayed.
        ReasonBean reasonBean = new ReasonBean("1", "信息有误,重新下单");
        ReasonBean reasonBean1 = new ReasonBean("2", "有事,以后再约");
        ReasonBean reasonBean2 = new ReasonBean("3", "卖家缺货");
        ReasonBean reasonBean3 = new ReasonBean("88","其他原因");
        mReasonList.add(reasonBean);
        mReasonList.add(reasonBean1);
        mReasonList.add(reasonBean2);
        mReasonList.add(reasonBean3);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_car_test_drive_order_detail;
    }

    @Override
    protected CarTestDriveOrderDetailPresenter createPresenter() {
        return new CarTestDriveOrderDetailPresenter();
    }
    @OnClick({R.id.tv_cancel, R.id.tv_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                showCancelOrderDialog();
                break;
            case R.id.tv_navigation:
                showNavDialog();
                break;

        }
    }

    /**
     * Each map option first checks that its app is installed and otherwise shows a short toast
     * instead of navigating.
     */
    private void showNavDialog() {
        View view=View.inflate(this,R.layout.dialog_select_nav,null);
        final Dialog dialog=new Dialog(this,R.style.MyDialogStyleBottom);
        dialog.setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        LinearLayout llayout_gd=view.findViewById(R.id.llayout_gd);
        LinearLayout llayout_bd=view.findViewById(R.id.llayout_bd);
        TextView tv_cancel=view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        llayout_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MapNaviUtils.isGdMapInstalled()){
                    // Passes zero origin coordinates and a null origin name, with the store's Lat,
                    // Lng and address as the destination.
                    MapNaviUtils.openGaoDeNavi(mContext,0,0,null,Lat,Lng,address);
                }else {
                    ToastUtil.showToastShort(mContext,"暂未安装高德地图");
                }
            }
        });
        llayout_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MapNaviUtils.isBaiduMapInstalled()){
                    MapNaviUtils.openBaiDuNavi(mContext,0,0,null,Lat,Lng,address);
                }else {
                    ToastUtil.showToastShort(mContext,"暂未安装百度地图");
                }
            }
        });
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window width is set to the display width and gravity to bottom, so the sheet spans
        // the screen at its foot.
        lp.width = display.getWidth() * 1;
        lp.y = 0;//设置Dialog距离底部的距离
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Builds a fresh bottom dialog on every tap; only its reason label is kept in a field, for the
     * shared popup to write into.
     */
    private void showCancelOrderDialog() {
        View view=View.inflate(this,R.layout.dialog_order_cancel,null);
        final Dialog dialog=new Dialog(this,R.style.MyDialogStyleBottom);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_verify = view.findViewById(R.id.tv_tv_submit);
        LinearLayout ll_reason = view.findViewById(R.id.ll_reason);
        tvReason = view.findViewById(R.id.tv_reason);
        // Reset on every open so a reason picked in an earlier dialog is not submitted again;
        // closing with the cancel button clears it too.
        cancelReason = "";
        View view1 = view.findViewById(R.id.my_view);
        EditText etRemark = view.findViewById(R.id.et_remark);
        dialog.setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // The popup drops down below my_view inside this dialog, with the parent's width and its
        // content's height.
        tvReason.setOnClickListener(v->{
            mReasonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mReasonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mReasonPopWindow.showAsDropDown(view1, 0, 0);
        });
        tv_cancel.setOnClickListener(v->{
            cancelReason = "";
            dialog.dismiss();
        });
        // The request map is built before the check but is sent only when a reason was picked; on
        // send the dialog closes right away.
        tv_verify.setOnClickListener(v->{
            HashMap<String,String>map = new HashMap<>();
            map.put("orderId",orderId);
            map.put("cancelReason",cancelReason);
            map.put("remark",etRemark.getText().toString().trim());
            if(cancelReason == null||cancelReason=="null"||cancelReason.length()<=0){
                ToastUtil.showToastShort(mContext, "请选择取消原因");
            }else {
                presenter.cancelOrder(this,getToken(),map);
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.y = 0;//设置Dialog距离底部的距离
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void showDetail(CarTestDriveOrderDetailBean data) {
        // Stored before the views are filled so the navigation dialog can use them once the detail
        // has arrived.
        Lat=data.getLat();
        Lng=data.getLng();
        address=data.getExperienceStoreAddress();
        mTvOrderNo.setText(data.getOrderNo());
        mTvService.setText(data.getExperienceStoreName());
        mTvCarName.setText(data.getVehicleName());
        mTvCarType.setText(data.getVehicleVersion());
        mTvTime.setText(data.getTestDriverAt());
        mTvPersion.setText(data.getContactName());
        mTvPhone.setText(data.getContactPhone());
        ImageLoaderUtils.loadImage(CarTestDriveOrderDetailActivity.this,data.getVehicleThumb(),0,mImgCar);
        // Only status 12 keeps the cancel row visible. Statuses 13, 19 and 5 each get their own
        // label and hide the row, and every other value, unknown ones included, falls to the last
        // label.
        if(12==data.getStatus()){
            mRlCancel.setVisibility(View.VISIBLE);
            mTvType.setText("未接单");
        }else if(13==data.getStatus()){
            mRlCancel.setVisibility(View.GONE);
            mTvType.setText("已接单");
        }else if (19==data.getStatus()){
            mRlCancel.setVisibility(View.GONE);
            mTvType.setText("已拒绝");
        }else if(5==data.getStatus()){
            mRlCancel.setVisibility(View.GONE);
            mTvType.setText("已完成");
        }else {
            mRlCancel.setVisibility(View.GONE);
            mTvType.setText("已取消");
        }
    }

    @Override
    public void success() {
        // Repeats the initial detail request with the same orderId so the status label and cancel
        // row show the new state.
        HashMap<String,String>map = new HashMap<>();
        map.put("orderId",orderId);
        presenter.orderDetail(this,getToken(),map);
    }
}
