/*
 * Binds one car pre-order row: order number, store, car sign, type, formatted booking and paid
 * amounts, pickup code, car picture and activity badge. A switch on the status code then replaces
 * the raw status with a label and chooses which of the code line, background view and two action
 * buttons appear, and what the buttons say. Button taps pass only the holder's position to
 * OnBtnClickListener, so the listener must read the item's status to know which action the button
 * meant.
 */
package com.dormelix.user.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.OrderCarBean;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.StringUtils;

import java.util.List;

public class CarAdvanceOrderAdapter extends BaseRecyclerAdapter<OrderCarBean> {

    public CarAdvanceOrderAdapter(int layoutResId, List<OrderCarBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder helper, OrderCarBean item) {
        // tv_status first gets the raw status code; known codes overwrite it below. An unknown
        // code keeps the raw text and leaves the code line and buttons as the recycled row had
        // them.
        helper.setText(R.id.tv_order_no, item.getOrderNo()).
                setText(R.id.tv_status, item.getStatus()).
                setText(R.id.tv_name, item.getStoreName()).
                setText(R.id.tv_sign, item.getCarSign()).
                setText(R.id.tv_type, item.getCarType()).
                setText(R.id.tv_order_money, "车辆预订金额：¥" + StringUtils.formatTwo(item.getOrderMoney())).
                setText(R.id.tv_pay_money, "实际支付金额：¥" +StringUtils.formatTwo(item.getPayMoney())).
                setText(R.id.tv_salt, "取车验证码:"+item.getCode());
        ImageLoaderUtils.loadImage(mContext, item.getCarImg(), 0, (ImageView) helper.getView(R.id.img_car));

        // The activity badge shows only for activity type "1".
        if ("1".equals(item.getActivityType())){
            helper.getView(R.id.img_activity_car).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.img_activity_car).setVisibility(View.GONE);
        }
        // Reset before the switch so only status "1" shows the background.
        helper.getView(R.id.view_bg).setVisibility(View.GONE);
        // The status must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (item.getStatus()) {
            // "1" is awaiting payment. The pickup code is hidden, and the left and right buttons
            // become cancel and pay.
            case "1":
                helper.getView(R.id.tv_salt).setVisibility(View.GONE);
                helper.getView(R.id.view_bg).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status, "待支付").
                        setText(R.id.tv_left, "取消订单").
                        setText(R.id.tv_right, "付款");
                break;
            // "10" is paid. The pickup code is shown and only the right button remains, as refund.
            case "10":
                helper.getView(R.id.tv_salt).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_bg).setVisibility(View.GONE);
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status, "已支付").
                        setText(R.id.tv_right, "退款");
                break;
            // "11" is verified. The pickup code stays visible and the right button becomes review.
            case "11":
                helper.getView(R.id.tv_salt).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_bg).setVisibility(View.GONE);
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status, "已验证").
                        setText(R.id.tv_right, "去评价");
                break;

            // Statuses "5" through "8" all show the pickup code with no buttons and differ only in
            // their label.
            case "5":
                helper.getView(R.id.tv_salt).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "已完成");
                break;
            case "6":
                //退款申请中
                helper.getView(R.id.tv_salt).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "退款申请中");
                break;
            case "7":
                //退款成功
                helper.getView(R.id.tv_salt).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "退款成功");
                break;
            case "8":
                //退款失败
                helper.getView(R.id.tv_salt).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "退款失败");
                break;
            // "9" is cancelled, so the pickup code is hidden as well as both buttons.
            case "9":
                helper.getView(R.id.tv_salt).setVisibility(View.GONE);
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "已取消");
                break;

        }
        // getLayoutPosition is read at click time, so it reflects the row's current place rather
        // than its place at bind time. A listener must be set before any button tap.
        helper.getView(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnClickListener.onLeftClick(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnClickListener.onRightClick(helper.getLayoutPosition());
            }
        });
    }

    private OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onLeftClick(int pos);

        void onRightClick(int pos);
    }

}
