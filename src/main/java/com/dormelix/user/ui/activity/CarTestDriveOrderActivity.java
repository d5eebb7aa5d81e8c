/*
 * Shows a paged list of test-drive orders filtered by one of four status tabs, and lets the user
 * cancel an order with a chosen reason and a remark. The fields pageSize, pageCount and mStatus
 * are shared by pull-to-refresh, load-more, onResume, the tab clicks and success(). Each reload
 * clears mList and calls presenter.getData, and the presenter hands rows back through saveData.
 * Cancelling runs from the row's tv_cancel button to showCancelOrderDialog, then the reason popup
 * fills tvReason and cancelReason, submit calls presenter.cancelOrder, and success() reloads page
 * 1.
 */
package com.dormelix.user.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.CarTestDriveOrderAdapter;
import com.dormelix.user.adapter.ReasonAdapter;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.bean.CarTestDriveOrderBean;
import com.dormelix.user.bean.ReasonBean;
import com.dormelix.user.presenter.CarTestDriveOrderPresenter;
import com.dormelix.user.ui.iview.ICarTestDriveOrderView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ICarTestDriveOrderView so the presenter can deliver list pages through saveData and
 * report a finished cancel through success().
 */
public class CarTestDriveOrderActivity extends BaseTitleBarActivity<CarTestDriveOrderPresenter> implements ICarTestDriveOrderView {

    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.line_all)
    View mLineAll;
    @BindView(R.id.tv_miss_order)
    TextView mTvMissOrder;
    @BindView(R.id.line_miss_order)
    View mLineMissOrder;
    @BindView(R.id.tv_receive_order)
    TextView mTvReceiveOrder;
    @BindView(R.id.line_receive_order)
    View mLineReceiveOrder;
    @BindView(R.id.tv_reject)
    TextView mTvReject;
    @BindView(R.id.line_reject)
    View mLineReject;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    CarTestDriveOrderAdapter mAdapter;
    /**
     * The adapter is built over this same list, so every clear or addAll followed by
     * notifyDataSetChanged is what changes the screen, and click positions index straight into it.
     */
    List<CarTestDriveOrderBean> mList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout mRefreshLayout;
    /**
     * Empty string selects the all tab; the value is sent as the "status" parameter on every
     * reload, so later refreshes keep the last chosen filter.
     */
    private String mStatus = "";
    /**
     * Points at the reason label of the most recently opened cancel dialog; the popup's item click
     * writes into it, so the popup must only be opened from that dialog.
     */
    private TextView tvReason;
    /**
     * Holds the id of the chosen ReasonBean, not its display name; submit refuses to send while it
     * is empty.
     */
    private String cancelReason = "";
    private List<ReasonBean> mReasonList=new ArrayList<>();
    ListView mLvReason;
    private ReasonAdapter mReasonAdapter;
    private PopupWindowCompat mReasonPopWindow;
    /**
     * Holds the 1-based page number that is sent as "page"; refresh, onResume, tab clicks and
     * success() reset it to 1, and load-more increments it.
     */
    private int pageSize = 1;
    /**
     * Number of rows asked for per page, sent as "page_size"; saveData compares each reply's size
     * to it to decide whether another page may exist.
     */
    private int pageCount = 15;

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("车辆试驾订单");
    }

    @Override
    protected CarTestDriveOrderPresenter createPresenter() {
        return new CarTestDriveOrderPresenter();
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_car_test_drive_order;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .titleBar(mTitleBar)
                .init();
        // Highlights the first tab so the UI matches the initial empty mStatus.
        selectType(0);
        // initReason runs first so the popup's adapter is created over a filled reason list.
        initReason();
        initReasonPopWindow();
        mAdapter = new CarTestDriveOrderAdapter(R.layout.item_car_test_drive_order, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CarTestDriveOrderActivity.this, CarTestDriveOrderDetailActivity.class);
                // Hands the detail screen the row's type and id; the row is looked up in mList by
                // the clicked position.
                intent.putExtra("type", mList.get(position).getType());
                intent.putExtra("orderId", mList.get(position).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the row's cancel button is handled; other child clicks fall through and
                    // do nothing.
                    case R.id.tv_cancel://弹出框
                        showCancelOrderDialog(position);
                        break;
                }
            }
        });

        // Pull-to-refresh restarts from page 1 with the current status and drops rows already
        // shown.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            Map<String, String> map = new HashMap<>();
            map.put("page", "" + pageSize);
            map.put("page_size", "" + pageCount);
            map.put("status", mStatus);
            presenter.getData(CarTestDriveOrderActivity.this, getToken(), map);
            // The refresh indicator is closed right after the request is issued; rows arrive later
            // through saveData.
            refreshLayout.finishRefresh();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout ->
        {
            // The page number goes up before the request, so after the first page the next call
            // asks for page 2 with page_size 15.
            pageSize++;
            Map<String, String> map = new HashMap<>();
            map.put("page", "" + pageSize);
            map.put("page_size", "" + pageCount);
            map.put("status", mStatus);
            presenter.getData(CarTestDriveOrderActivity.this, getToken(), map);
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * This also runs when the screen is first shown, so it performs the initial load. It runs
     * again on return from the detail screen, restarting from page 1 with the current status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageSize);
        map.put("page_size", "" + pageCount);
        map.put("status", mStatus);
        presenter.getData(CarTestDriveOrderActivity.this, getToken(), map);
    }

    //  1.信息有误,重新下单
    // 2.有事,以后再约
    // 3.卖家缺货
    // 88.其他原因
    private void initReason(){
        ReasonBean bean1=new ReasonBean("1","信息有误,重新下单");
        ReasonBean bean2=new ReasonBean("2","有事,以后再约");
        ReasonBean bean3=new ReasonBean("3","卖家缺货");
        ReasonBean bean4=new ReasonBean("88","其他原因");
        mReasonList.add(bean1);
        mReasonList.add(bean2);
        mReasonList.add(bean3);
        mReasonList.add(bean4);
    }

    /**
     * 取消原因
     */
    private void initReasonPopWindow() {
        mReasonPopWindow = new PopupWindowCompat(this);
        mReasonPopWindow.setFocusable(true);
        mReasonPopWindow.setBackgroundDrawable(null);
        //导入布局
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);

        mReasonPopWindow.setContentView(popView);

        mLvReason = popView.findViewById(R.id.lv_reason);

        mReasonAdapter = new ReasonAdapter(mReasonList,this);
        mLvReason.setAdapter(mReasonAdapter);
        // Picking a reason shows its name in the open dialog's label, stores its id for submit,
        // and closes the popup.
        mLvReason.setOnItemClickListener((parent, view, position, id) -> {
            tvReason.setText(mReasonList.get(position).getName());
            cancelReason= mReasonList.get(position).getId();
            mReasonPopWindow.dismiss();
        });
        mReasonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * 取消试驾订单弹出框
     *
     * @param position
     */
    private void showCancelOrderDialog(int position) {
        // Cleared on every opening so a reason chosen in an earlier dialog cannot carry over to
        // another order.
        cancelReason = "";
        View mView = View.inflate(this, R.layout.dialog_order_cancel, null);
        Dialog mDialog = new Dialog(this, R.style.MyDialogStyleBottom);
        TextView tv_cancel = mView.findViewById(R.id.tv_cancel);
        TextView tv_submit = mView.findViewById(R.id.tv_tv_submit);
        LinearLayout ll_reason = mView.findViewById(R.id.ll_reason);
         // Kept in a field rather than a local because the popup's item listener, set up once in
         // initReasonPopWindow, has to reach this dialog's label.
         tvReason = mView.findViewById(R.id.tv_reason);
        View myView=mView.findViewById(R.id.my_view);
        EditText etReson = mView.findViewById(R.id.et_remark);
        mDialog.setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is sized full width and content height on every tap, then anchored
                // directly below my_view with no offset.
                mReasonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mReasonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//并设为自适应PopupWindow的宽高
                mReasonPopWindow.showAsDropDown(myView, 0, 0);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                cancelReason="";
                mDialog.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {//提交取消
            @Override
            public void onClick(View v) {
                // Sends the reason id, the order id of the row whose cancel button opened this
                // dialog, and the trimmed remark, which may be empty.
                HashMap<String,String> map=new HashMap<>();
                map.put("cancelReason",cancelReason);
                map.put("orderId",mList.get(position).getId());
                map.put("remark",etReson.getText().toString().trim());
                // The request goes out and the dialog closes only when a reason is set; otherwise
                // a toast asks for one and the dialog stays open.
                if(cancelReason != null && cancelReason != "null" && cancelReason.length() > 0){
                    presenter.cancelOrder(CarTestDriveOrderActivity.this,getToken(),map);
                    mDialog.dismiss();
                }else{
                    ToastUtil.showToastShort(mContext,"请选择取消原因");
                }
            }
        });

        // Pins the dialog to the bottom edge at full screen width, with y set to 0 so it sits
        // flush with the bottom.
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.y = 0;
        dialogWindow.setAttributes(params);
        mDialog.show();

    }

    //0=全部,1=未接单,2=已接单,3=已拒绝
    private void selectType(int type) {
        initType();
        switch (type) {
            case 0://全部
                mTvAll.setTextColor(ContextCompat.getColor(this, R.color.green));
                mTvAll.getPaint().setFakeBoldText(true);
                mLineAll.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 1:
                mTvMissOrder.setTextColor(ContextCompat.getColor(this, R.color.green));
                mTvMissOrder.getPaint().setFakeBoldText(true);
                mLineMissOrder.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 2:
                mTvReceiveOrder.setTextColor(ContextCompat.getColor(this, R.color.green));
                mTvReceiveOrder.getPaint().setFakeBoldText(true);
                mLineReceiveOrder.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case 3:
                mTvReject.setTextColor(ContextCompat.getColor(this, R.color.green));
                mTvReject.getPaint().setFakeBoldText(true);
                mLineReject.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
        }
    }

    /**
     * Puts every tab in the unselected style so that only the tab chosen afterwards stands out.
     */
    private void initType() {
        mTvAll.setTextColor(ContextCompat.getColor(this, R.color.rule_bg));
        mTvAll.getPaint().setFakeBoldText(false);
        mLineAll.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mTvMissOrder.setTextColor(ContextCompat.getColor(this, R.color.rule_bg));
        mTvMissOrder.getPaint().setFakeBoldText(false);
        mLineMissOrder.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mTvReceiveOrder.setTextColor(ContextCompat.getColor(this, R.color.rule_bg));
        mTvReceiveOrder.getPaint().setFakeBoldText(false);
        mLineReceiveOrder.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mTvReject.setTextColor(ContextCompat.getColor(this, R.color.rule_bg));
        mTvReject.getPaint().setFakeBoldText(false);
        mLineReject.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    @OnClick({R.id.ll_all, R.id.ll_miss_order, R.id.ll_receive_order, R.id.ll_reject})
    public void onViewClicked(View view) {
        // Every tab click restarts paging at page 1; each case highlights its tab, clears the
        // list, stores its status code and requests data with a map that holds only "status".
        pageSize = 1;
        switch (view.getId()) {
            case R.id.ll_all:
                selectType(0);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mStatus = "";
                HashMap<String, String> map = new HashMap<>();
                map.put("status", mStatus);
                presenter.getData(CarTestDriveOrderActivity.this, getToken(), map);
                break;
            case R.id.ll_miss_order:
                selectType(1);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                // Stored in mStatus so that later refresh, load-more, onResume and success() calls
                // keep filtering by this tab.
                mStatus = "12";
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("status", mStatus);
                presenter.getData(CarTestDriveOrderActivity.this, getToken(), map1);
                break;
            case R.id.ll_receive_order:
                selectType(2);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mStatus = "13";
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("status", mStatus);
                presenter.getData(CarTestDriveOrderActivity.this, getToken(), map2);
                break;
            case R.id.ll_reject:
                selectType(3);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mStatus = "19";
                HashMap<String, String> map3 = new HashMap<>();
                map3.put("status", mStatus);
                presenter.getData(CarTestDriveOrderActivity.this, getToken(), map3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void saveData(List<CarTestDriveOrderBean> data) {
        // A null or empty reply appends nothing, but the adapter is still notified and load-more
        // is switched off below.
        if (data != null && data.size() > 0) {
            mList.addAll(data);
        }
        mAdapter.notifyDataSetChanged();

        // A full page means more may follow: 15 rows enable load-more, while 7 rows disable it as
        // the last page; a final page of exactly 15 makes one extra load that returns fewer.
        if (data != null && data.size() == pageCount)
            mRefreshLayout.setEnableLoadMore(true);
        else
            mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Runs after a cancel request succeeds. It reloads from page 1 with the current status so the
     * cancelled order's new state is shown.
     */
    @Override
    public void success() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        // Builds the same page 1 request as onResume and pull-to-refresh, using the status of the
        // tab currently selected.
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageSize);
        map.put("page_size", "" + pageCount);
        map.put("status", mStatus);
        presenter.getData(CarTestDriveOrderActivity.this, getToken(), map);
    }
}
