/*
 * Shows this user's vehicle booking orders as a paged list filtered by status tabs, and handles
 * the per-order actions: cancel, refund, pay through Alipay or WeChat, and rate. Every load goes
 * through presenter.getData with a statusList taken from mStatus. The presenter answers through
 * saveData, which fills mList, the list the adapter draws. Actions start from dialogs and are sent
 * to the presenter; payment parameters come back through savaParm or savaWechatParm, and a
 * finished payment or a success() callback reloads page one of the current tab.
 */
package com.dormelix.user.ui.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.CarAdvanceOrderAdapter;
import com.dormelix.user.adapter.ReasonAdapter;
import com.dormelix.user.alipay.AuthResult;
import com.dormelix.user.alipay.PayResult;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.OrderCarBean;
import com.dormelix.user.bean.ReasonBean;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.eventbus.Event;
import com.dormelix.user.eventbus.EventType;
import com.dormelix.user.presenter.CarAdvanceOrderPresenter;
import com.dormelix.user.ui.iview.ICarAdvanceOrderView;
import com.dormelix.user.widgets.RatingBarView;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CarAdvanceOrderActivity extends BaseActivity<CarAdvanceOrderPresenter> implements ICarAdvanceOrderView {


  @BindView(R.id.iv_left)
  ImageView ivLeft;
  @BindView(R.id.rl_title_left)
  RelativeLayout rlTitleLeft;
  @BindView(R.id.tv_title_mid)
  TextView tvTitleMid;
  @BindView(R.id.toolbar)
  RelativeLayout toolbar;
  @BindView(R.id.refreshLayout)
  RefreshLoadMoreLayout mRefreshLayout;
  @BindView(R.id.rv_order)
  RecyclerView mRvOrder;
  @BindView(R.id.tv_title_right)
  TextView tvTitleRight;
  @BindView(R.id.img_right_left)
  ImageView imgRightLeft;
  @BindView(R.id.img_right_right)
  ImageView imgRightRight;
  @BindView(R.id.ll_order)
  LinearLayout llOrder;
  /**
   * Each tab is a LinearLayout holding a label and an underline view; initTab and setSelectFrag
   * restyle these label and underline pairs together.
   */
  @BindView(R.id.ll_all)
  LinearLayout llAll;
  @BindView(R.id.ll_no_pay)
  LinearLayout llNoPay;
  @BindView(R.id.ll_pay)
  LinearLayout llPay;
  @BindView(R.id.ll_validate)
  LinearLayout llValidate;
  @BindView(R.id.ll_finish)
  LinearLayout llFinish;
  @BindView(R.id.ll_return)
  LinearLayout llReturn;
  @BindView(R.id.tv_all)
  TextView tvAll;
  @BindView(R.id.view_all)
  View viewAll;
  @BindView(R.id.tv_no_pay)
  TextView tvNoPay;
  @BindView(R.id.view_no_pay)
  View viewNoPay;
  @BindView(R.id.tv_pay)
  TextView tvPay;
  @BindView(R.id.view_pay)
  View viewPay;
  @BindView(R.id.tv_validate)
  TextView tvValidate;
  @BindView(R.id.view_validate)
  View viewValidate;
  @BindView(R.id.tv_finish)
  TextView tvFinish;
  @BindView(R.id.view_finish)
  View viewFinish;
  @BindView(R.id.tv_return)
  TextView tvReturn;
  @BindView(R.id.view_return)
  View viewReturn;

  private CarAdvanceOrderAdapter mAdapter;
  /**
   * Status filter sent as statusList on every load. It is empty for the all tab, one code for most
   * tabs, or the comma-joined "6,7,8" for the return tab, and it is kept so that refresh, load
   * more and reloads after actions stay on the current tab.
   */
  private String mStatus = "";
  /**
   * Backing list passed to the adapter by reference, so each clear or addAll on it is followed by
   * notifyDataSetChanged. Dialogs and click listeners read orders from it by adapter position.
   */
  private List<OrderCarBean> mList=new ArrayList<>();
  /**
   * Reasons for the cancel popup; mReasonList1 holds equal but separate entries for the refund
   * popup, so each popup's adapter has its own list.
   */
  private List<ReasonBean> mReasonList=new ArrayList<>();
  private List<ReasonBean> mReasonList1=new ArrayList<>();
  private ReasonAdapter mReasonAdapter;
  /**
   * Reason label of the cancel or refund dialog opened most recently; showCancelOrderDialog
   * reassigns it on every call, so a popup item click writes into the dialog now on screen.
   */
  private TextView tvReason;
  private PopupWindowCompat mReasonPopWindow;
  private PopupWindowCompat mRefundPopWindow;
  /**
   * Set by both popup initializers; after initWidget it refers to the list created last, in
   * initReasonPopWindow. Each popup's click lambda reads its own reason list, so the choice still
   * comes from the right popup.
   */
  ListView mLvReason;
  /**
   * Page number sent as "page", starting at 1; pageCount is the row count sent as "page_size".
   * saveData clears mList only while pageSize is 1.
   */
  private int pageSize=1;
  private int pageCount=15;
  private IWXAPI mWxAapi;
  /**
   * Id of the reason picked in the open dialog; empty means nothing has been picked, and submit
   * refuses to send in that case.
   */
  private String cancelReasonId;

  @Override
  protected CarAdvanceOrderPresenter createPresenter() {
    return new CarAdvanceOrderPresenter();
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    tvTitleMid.setText("车辆预订订单");
    // Needed for onEventMainThread to receive the WeChat payment result; onDestroy unregisters to
    // match.
    EventBus.getDefault().register(this);
    // The same id string is used to create the API object and to register the app, and
    // savaWechatParm sends its payment requests through this object.
    mWxAapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
    mWxAapi.registerApp("WECHAT_APP_ID");

    // Fills both reason lists before the popups wrap them in adapters.
    initDatas();
    initReasonPopWindow();
    initRefundPopWindow();
    ImmersionBar
        .with(this)
        .statusBarDarkFont(true)
        .transparentStatusBar()
        .statusBarColor(R.color.white)
        .titleBar(toolbar)
        .init();
    mAdapter = new CarAdvanceOrderAdapter(R.layout.item_car_advance_order,mList);
    mRvOrder.setAdapter(mAdapter);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRvOrder.setLayoutManager(layoutManager);

    // Button callbacks receive the adapter position, which indexes mList directly.
    mAdapter.setOnBtnClickListener(new CarAdvanceOrderAdapter.OnBtnClickListener() {
      @Override
      public void onLeftClick(int i) {
        // The left button always opens the dialog in cancel mode ("1"), whatever the order's
        // status.
        showCancelOrderDialog(i,"1");
      }

      @Override
      public void onRightClick(int i) {
        // The right button's action depends on the order status: "1" opens payment, "10" opens the
        // refund dialog and "11" opens rating. Any other status does nothing.
        switch (mList.get(i).getStatus()){
          case "1":
            showPayDialog(i);
            break;
          case "10":
            showCancelOrderDialog(i,"2");
            break;
          case "11":
            showEvaluateDialog(i);
            break;
        }

      }
    });
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.e("listSize:"+mList.size());
        Intent intent=new Intent(CarAdvanceOrderActivity.this,CarAdvanceOrderDetailActivity.class);
        // The detail screen gets only the order id under "orderId" and loads the rest itself.
        intent.putExtra("orderId",mList.get(position).getId());
        startActivity(intent);
      }
    });
    // Pull to refresh empties the list at once and asks again for page 1 of the current tab.
    mRefreshLayout.setOnRefreshListener(refreshlayout -> {
      mList.clear();
      mAdapter.notifyDataSetChanged();
      pageSize=1;
      Map<String, String> params = new HashMap<>();
      params.put("page", "" + pageSize);
      params.put("page_size", "" + pageCount);
      params.put("statusList", mStatus);
      presenter.getData(this, getToken(), params);

      // Ends the refresh animation right after the request is sent, without waiting for saveData.
      refreshlayout.finishRefresh();
    });
    // Load more asks for the next page. saveData appends it because pageSize is no longer 1, and
    // it turns load more off when a page comes back short.
    mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
      pageSize++;
      Map<String, String> params = new HashMap<>();
      params.put("page", "" + pageSize);
      params.put("page_size", "" + pageCount);
      params.put("statusList", mStatus);
      presenter.getData(this, getToken(), params);
      refreshlayout.finishLoadMore();
    });

  }

  /**
   * Reloads page one on every return to this screen, so changes made in the detail screen or in a
   * payment app show up. It needs mAdapter and presenter to be set already.
   */
  @Override
  protected void onResume() {
    super.onResume();
    mList.clear();
    mAdapter.notifyDataSetChanged();
    pageSize=1;
    Map<String, String> params = new HashMap<>();
    params.put("page", "" + pageSize);
    params.put("page_size", "" + pageCount);
    params.put("statusList", mStatus);
    presenter.getData(this, getToken(), params);
  }

  /**
   * Builds the refund reason popup from mReasonList1. An item click copies the name into the open
   * dialog's tvReason, stores the id in cancelReasonId and closes the popup.
   */
  private void initRefundPopWindow() {
    mRefundPopWindow = new PopupWindowCompat(this);
    mRefundPopWindow.setFocusable(true);
    mRefundPopWindow.setBackgroundDrawable(null);
    View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
    mRefundPopWindow.setContentView(view);

    mLvReason =  view.findViewById(R.id.lv_reason);
    mReasonAdapter = new ReasonAdapter(mReasonList1, this);
    mLvReason.setAdapter(mReasonAdapter);

    mLvReason.setOnItemClickListener((parent, view1, position, id) -> {
      tvReason.setText(mReasonList1.get(position).getName());
      cancelReasonId=mReasonList1.get(position).getId();
      mRefundPopWindow.dismiss();
    });


    mRefundPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

      @Override
      public void onDismiss() {


      }
    });
  }

  /**
   * Bottom sheet with Alipay and WeChat choices for the order at position. Each choice sends
   * {"orderId": id} as a JSON string to the presenter, which answers through savaParm or
   * savaWechatParm.
   */
  private void showPayDialog(final int position) {
    HashMap<String, String> payMap = new HashMap<>();
    payMap.put("orderId", mList.get(position).getId());

    View view = View.inflate(this, R.layout.dialog_pay, null);
    final Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
    dialog.setContentView(view, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    LinearLayout ll_alipay = view.findViewById(R.id.llayout_alipay);
    LinearLayout ll_wechat = view.findViewById(R.id.llayout_wechat);
    TextView cancel = view.findViewById(R.id.tv_cancel);

    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    ll_alipay.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Without a client that can open the Alipay scheme, only a toast is shown. The sheet is
        // dismissed in either case.
        if (isAliPayInstalled(mContext)) {
          //判断支付宝是否安装
          JSONObject jsonObject = new JSONObject();
          try {
            jsonObject.put("orderId", mList.get(position).getId());
          } catch (JSONException e) {
            e.printStackTrace();
          }
          presenter.aliPay(CarAdvanceOrderActivity.this, getToken(), jsonObject.toString());

        } else {
          ToastUtil.showToastLong(mContext, "请确认手机上已安装支付宝，并已开通支付功能");
        }
        dialog.dismiss();
      }
    });

    ll_wechat.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Two checks run here: the package scan in isWeixinAvilible and the SDK's
        // isWXAppInstalled. The presenter is called only when both pass.
        if (isWeixinAvilible(mContext)) {
          JSONObject jsonObject = new JSONObject();
          try {
            jsonObject.put("orderId", mList.get(position).getId());
          } catch (JSONException e) {
            e.printStackTrace();
          }
          if (mWxAapi.isWXAppInstalled()) {
            //判断微信是否安装
            presenter.wechatPay(CarAdvanceOrderActivity.this, getToken(), jsonObject.toString());
          }
        } else {
          ToastUtil.showToastLong(mContext, "请确认手机上已安装微信，并已开通支付功能");
        }
        dialog.dismiss();
      }
    });

    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    WindowManager manager = getWindowManager();
    WindowManager.LayoutParams lp = window.getAttributes();
    // Multiplying by 1 makes the sheet as wide as the default display.
    lp.width = (int) (manager.getDefaultDisplay().getWidth() * 1);
    lp.y = 0;
    window.setAttributes(lp);
    dialog.show();
  }

  /**
   * 判断是否安装支付宝客户端
   *
   * @param context
   * @return true 表示已安装
   */
  public static boolean isAliPayInstalled(Context context) {
    // Resolves an ACTION_VIEW intent for the alipays scheme; a non-null component means some
    // installed activity can handle it.
    Uri uri = Uri.parse("alipays://platformapi/startApp");
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    ComponentName componentName = intent.resolveActivity(context.getPackageManager());
    return componentName != null;
  }

  //判断微信有没有安装
  public static boolean isWeixinAvilible(Context context) {
    final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
    // Scans every installed package for the package name com.tencent.mm, returning true on the
    // first match and false when the list is null or holds no match.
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
   * Builds the cancel reason popup in the same way as the refund popup, but reads from
   * mReasonList.
   */
  private void initReasonPopWindow() {
    mReasonPopWindow = new PopupWindowCompat(this);
    mReasonPopWindow.setFocusable(true);
    mReasonPopWindow.setBackgroundDrawable(null);
    View view = LayoutInflater.from(this).inflate(R.layout.popwindow_select_reason, null);
    mReasonPopWindow.setContentView(view);

    mLvReason =  view.findViewById(R.id.lv_reason);
    mReasonAdapter = new ReasonAdapter(mReasonList, this);
    mLvReason.setAdapter(mReasonAdapter);

    mLvReason.setOnItemClickListener((parent, view1, position, id) -> {
      tvReason.setText(mReasonList.get(position).getName());
      cancelReasonId=mReasonList.get(position).getId();
      mReasonPopWindow.dismiss();
    });


    mReasonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

      @Override
      public void onDismiss() {


      }
    });
  }

  /**
   * Both lists get the same four id and name pairs as separate objects; the id is what goes to the
   * server as the reason.
   */
  private void initDatas(){
    ReasonBean reasonBean=new ReasonBean("1","信息有误,重新下单");
    ReasonBean reasonBean1=new ReasonBean("4","不想买了");
    ReasonBean reasonBean2=new ReasonBean("3","卖家缺货");
    ReasonBean reasonBean3=new ReasonBean("88","其他原因");
    mReasonList.add(reasonBean);
    mReasonList.add(reasonBean1);
    mReasonList.add(reasonBean2);
    mReasonList.add(reasonBean3);

    ReasonBean reasonBean4=new ReasonBean("1","信息有误,重新下单");
    ReasonBean reasonBean5=new ReasonBean("4","不想买了");
    ReasonBean reasonBean6=new ReasonBean("3","卖家缺货");
    ReasonBean reasonBean7=new ReasonBean("88","其他原因");
    mReasonList1.add(reasonBean4);
    mReasonList1.add(reasonBean5);
    mReasonList1.add(reasonBean6);
    mReasonList1.add(reasonBean7);

  }

  /**
   * The type argument picks the mode: "1" is cancel and "2" is refund. It selects the label text,
   * which popup opens, and which key the reason id is sent under.
   */
  private void showCancelOrderDialog(final int position, String type) {
    View view = View.inflate(this, R.layout.dialog_order_cancel, null);
    final Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
    TextView tvCancle=view.findViewById(R.id.tv_cancel);
    TextView tvSubmit=view.findViewById(R.id.tv_tv_submit);
    LinearLayout llReason=view.findViewById(R.id.ll_reason);
    TextView tvType=view.findViewById(R.id.tv_type);
    if("1".equals(type)){
      tvType.setText("取消原因:");
    }else if("2".equals(type)){
      tvType.setText("退款原因:");
    }
    // Binds the shared tvReason field to this dialog's label so that popup clicks update it.
    tvReason=view.findViewById(R.id.tv_reason);
    // Cleared on each open so a reason picked for an earlier order is not carried over.
    cancelReasonId="";
    View myView=view.findViewById(R.id.my_view);
    final EditText etReson=view.findViewById(R.id.et_remark);
    dialog.setContentView(view, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    tvReason.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Drops the matching popup below myView at full width, sized to its content.
        if("1".equals(type)){
          mReasonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
          mReasonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
          mReasonPopWindow.showAsDropDown(myView,0,0);
        }else if("2".equals(type)){
          mRefundPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
          mRefundPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
          mRefundPopWindow.showAsDropDown(myView,0,0);
        }

      }
    });

    tvCancle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This button resets cancelReasonId; each dialog open also clears it, so an earlier
        // pick is not reused by the next dialog's check.
        cancelReasonId="";
        dialog.dismiss();
      }
    });

    tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancel mode sends the reason under "cancelReason", refund mode under "refundReason".
        // Both send orderId and the trimmed remark through presenter.cancelOrder with the same
        // type.
        if("1".equals(type)){
          HashMap<String, String> params = new HashMap<>();
          params.put("cancelReason", cancelReasonId);
          params.put("orderId",  mList.get(position).getId());
          params.put("remark",etReson.getText().toString().trim());
          // With no reason picked, a toast is shown and the dialog stays open for another try; the
          // dialog closes only after the request is sent.
          if(cancelReasonId == null  ||cancelReasonId == "null" || cancelReasonId.length() <= 0) {
            ToastUtil.showToastShort(mContext, "请选择取消原因");
          }else{
            presenter.cancelOrder(CarAdvanceOrderActivity.this,getToken(),params,type);
            dialog.dismiss();
          }
        }else if("2".equals(type)){
          HashMap<String, String> params = new HashMap<>();
          params.put("refundReason", cancelReasonId);
          params.put("orderId",  mList.get(position).getId());
          params.put("remark",etReson.getText().toString().trim());
          if(cancelReasonId == null  ||cancelReasonId == "null"|| cancelReasonId.length() <= 0) {
            ToastUtil.showToastShort(mContext, "请选择退款原因");
          }else{
            presenter.cancelOrder(CarAdvanceOrderActivity.this,getToken(),params,type);
            dialog.dismiss();
          }
        }


      }
    });

    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);

    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = (int) ViewGroup.LayoutParams.MATCH_PARENT;
    lp.y = 0;
    window.setAttributes(lp);
    dialog.show();
  }

  /**
   * Rating dialog for the order at position, centred at 90% of the display width.
   */
  private void showEvaluateDialog(final int position) {
    View view = View.inflate(this, R.layout.dialog_order_evaluate, null);
    final Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
    dialog.setContentView(view, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    TextView tvCancle=view.findViewById(R.id.tv_cancel);
    TextView tvSubmit=view.findViewById(R.id.tv_confirm);
    RatingBarView rbEvla=view.findViewById(R.id.rb_evla);
    rbEvla.setOnStarChangeListener(new RatingBarView.OnStarChangeListener() {
      @Override
      public void OnStarChanged(float countSelected, int pressState) {
        // Writes the touched star count back into the bar so getSelectedNumber returns it on
        // submit.
        rbEvla.setSelectedNumber(countSelected);
      }
    });

    tvCancle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The cast truncates the float, so 3.5 stars sends score "3", and anything under one star
        // becomes 0.
        int score = (int) rbEvla.getSelectedNumber();
        JSONObject jsonObject = new JSONObject();
        try {
          jsonObject.put("orderId",  mList.get(position).getId());
          jsonObject.put("score", "" + score);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        // A zero score shows a toast and sends nothing. The dialog closes either way.
        if (score > 0) {
          presenter.evaluate(CarAdvanceOrderActivity.this, getToken(), jsonObject.toString());
        } else {
          ToastUtil.showToastShort(CarAdvanceOrderActivity.this, "请评价");
        }
        dialog.dismiss();
      }
    });

    WindowManager manager = getWindowManager();
    Window window = dialog.getWindow();
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = window.getAttributes();
    // Integer arithmetic: a 1080-pixel display gives 1080 * 9 / 10 = 972.
    lp.width = (int) (manager.getDefaultDisplay().getWidth() * 9 / 10);
    lp.y = 0;
    window.setAttributes(lp);
    dialog.show();
  }


  /**
   * Tab clicks set mStatus, highlight the tab, empty the list and request that status. These
   * requests carry only statusList and no page or page_size.
   */
  @OnClick({R.id.iv_left, R.id.ll_all, R.id.ll_no_pay, R.id.ll_pay, R.id.ll_validate, R.id.ll_finish, R.id.ll_return})
  public void onViewClicked(View view) {
    // Reset first so the saveData call for the new tab replaces rows instead of appending to the
    // old tab's list.
    pageSize=1;

    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.ll_all:
        mStatus = "";
        setSelectFrag(0);
        mList.clear();
        mAdapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<>();
        params.put("statusList", mStatus);
        presenter.getData(this, getToken(), params);
        break;
      case R.id.ll_no_pay:
        mStatus = "1";
        setSelectFrag(1);
        mList.clear();
        mAdapter.notifyDataSetChanged();
        HashMap<String, String> noPayParams = new HashMap<>();
        noPayParams.put("statusList", mStatus);
        presenter.getData(this, getToken(), noPayParams);
        break;
      case R.id.ll_pay:
        mStatus = "10";
        setSelectFrag(2);
        mList.clear();
        mAdapter.notifyDataSetChanged();
        HashMap<String, String> payParams = new HashMap<>();
        payParams.put("statusList", mStatus);
        presenter.getData(this, getToken(), payParams);
        break;
      case R.id.ll_validate:
        mStatus = "11";
        setSelectFrag(3);
        mList.clear();
        mAdapter.notifyDataSetChanged();
        HashMap<String, String> validateParams = new HashMap<>();
        validateParams.put("statusList", mStatus);
        presenter.getData(this, getToken(), validateParams);
        break;
      case R.id.ll_finish:
        mStatus = "5";
        setSelectFrag(4);
        mList.clear();
        mAdapter.notifyDataSetChanged();
        HashMap<String, String> finishParams = new HashMap<>();
        finishParams.put("statusList", mStatus);
        presenter.getData(this, getToken(), finishParams);
        break;
      case R.id.ll_return:
        // The return tab filters with three status codes joined by commas in a single statusList
        // value.
        mStatus = "6,7,8";
        setSelectFrag(5);
        mList.clear();
        mAdapter.notifyDataSetChanged();
        HashMap<String, String> returnParams = new HashMap<>();
        returnParams.put("statusList", mStatus);
        presenter.getData(this, getToken(), returnParams);
        break;
      default:
        break;
    }
  }

  /**
   * Indexes 0 to 5 match the tab order all, no_pay, pay, validate, finish, return. initTab first
   * resets every tab, so exactly one is green and bold afterwards, and an index outside 0 to 5
   * leaves none selected.
   */
  private void setSelectFrag(int index) {
    initTab();
    switch (index) {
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
      default:
        break;
    }
  }

  /**
   * Puts every tab label back to the normal colour and weight and paints every underline white.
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
    return R.layout.activity_car_advance_order;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the status bar setup from initWidget, then unregisters from EventBus to match the
    // register call there.
    ImmersionBar.with(this).destroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Presenter callback with one page of orders. Page 1 replaces mList; later pages append to it.
   */
  @Override
  public void saveData(List<OrderCarBean> list) {
    if (pageSize == 1) {
      mList.clear();
    }
    mList.addAll(list);
    mAdapter.notifyDataSetChanged();
    // Load more stays on only when the page came back full. With pageCount 15, a page of 15 rows
    // allows another load, while 7 rows ends paging.
    if (list.size() == pageCount) {
      mRefreshLayout.setEnableLoadMore(true);
    } else {
      mRefreshLayout.setEnableLoadMore(false);
    }
  }

  /**
   * Receives the order string prepared by the presenter and passes it to pay.
   */
  @Override
  public void savaParm(String data) {
    pay(data);
  }

  /**
   * 在子线程中调起支付宝支付
   */
  private void pay(final String data) {

    // payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result map is
    // handed back through mHandler.
    Runnable payRunnable = new Runnable() {

      @Override
      public void run() {
        PayTask alipay = new PayTask(CarAdvanceOrderActivity.this);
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

  private static final int SDK_PAY_FLAG = 1;
  private static final int SDK_AUTH_FLAG = 2;
  /**
   * Created during activity construction with the no-argument Handler, so it runs on the main
   * looper and may touch views and mList.
   */
  private Handler mHandler = new Handler() {
    @SuppressWarnings("unused")
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultInfo = payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtil.showToastShort(mContext, "支付成功");
            // On success, reloads page one of the current tab. Other result codes end here with no
            // message and no reload.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + pageSize);
            params.put("page_size", "" + pageCount);
            params.put("statusList", mStatus);
            presenter.getData(CarAdvanceOrderActivity.this, getToken(), params);
          }
          break;
        }
        // Checks the authorization result status and code and shows the auth code in a toast
        // either way.
        case SDK_AUTH_FLAG: {
          @SuppressWarnings("unchecked")
          AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
          String resultStatus = authResult.getResultStatus();

          // resultStatus 为“9000”且 resultCode 为“200”则代表授权成功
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
    };
  };

  /**
   * Copies the presenter's signed fields into a PayReq and hands it to the WeChat app. The result
   * comes back later as an EventBus event, not as a return value.
   */
  @Override
  public void savaWechatParm(String mOrderNum, String prepayId, String appId, String partnerId, String nonceStr, String timeStamp, String packageValue, String sign) {
    PayReq req = new PayReq();
    req.appId = appId;
    req.partnerId = partnerId;
    req.prepayId = prepayId;
    req.packageValue = packageValue;
    req.nonceStr = nonceStr;
    req.timeStamp = timeStamp;
    req.sign = sign;
    req.extData = "app data";
    mWxAapi.sendReq(req);
  }

  /**
   * Presenter callback after an action completes; reloads page one of the current tab with full
   * paging parameters.
   */
  @Override
  public void success() {
    mList.clear();
    mAdapter.notifyDataSetChanged();
    pageSize=1;
    HashMap<String, String> params = new HashMap<>();
    params.put("page", "" + pageSize);
    params.put("page_size", "" + pageCount);
    params.put("statusList", mStatus);
    presenter.getData(CarAdvanceOrderActivity.this, getToken(), params);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(Event<Integer> event) {
    LogUtils.e("SSS:" + Constants.PAY_STATUS);
    // Reloads only for the WeChat finish event while Constants.PAY_STATUS is "0". Other events and
    // other status values are logged and ignored.
    if (event.getEventType() == EventType.PAY_WEIXIN_FINISH && "0".equals(Constants.PAY_STATUS)) {
      mList.clear();
      mAdapter.notifyDataSetChanged();
      pageSize=1;
      HashMap<String, String> params = new HashMap<>();
      params.put("page", "" + pageSize);
      params.put("page_size", "" + pageCount);
      params.put("statusList", mStatus);
      presenter.getData(CarAdvanceOrderActivity.this, getToken(), params);
    }
  }
}
