/*
 * Binds each service order to a row that lists its goods in a nested list, shows a status label,
 * and shows up to two action buttons whose text and visibility depend on the order's status.
 * Tapping any goods line opens ServiceOrderDetailsActivity for the order's id. Taps on the left
 * and right buttons go to the OnBtnClickListener with the row's current layout position, and the
 * caller decides what the action means from the item at that position.
 */
package com.dormelix.user.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.ServiceOrderBean;
import com.dormelix.user.ui.activity.ServiceOrderDetailsActivity;
import com.dormelix.user.widgets.MyListView;

import java.util.List;

public class ServiceAllAdapter extends BaseRecyclerAdapter<ServiceOrderBean.TradeVoListBean> {
    /**
     * Must be set through setOnBtnClickListener before a button is tapped, because the click
     * handlers call it directly.
     */
    private OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public ServiceAllAdapter(int layoutResId, List<ServiceOrderBean.TradeVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(final BaseViewHolder helper, final ServiceOrderBean.TradeVoListBean item) {
        ((MyListView) helper.getView(R.id.my_listview)).setAdapter(new ServiceOrderAdapter(mContext, item.getGoodVOList()));
        ((MyListView) helper.getView(R.id.my_listview)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every goods line opens the same detail screen. Only the order id is passed, not
                // the tapped position.
                Intent intent = new Intent(mContext, ServiceOrderDetailsActivity.class);
                intent.putExtra("orderId", item.getId());
                mContext.startActivity(intent);
            }
        });
        // Concatenating with an empty string turns the status into text whatever its type. A value
        // with no case below leaves the buttons and status text as the reused row last had them.
        switch ("" + item.getStatus()) {
            // Status 1 shows the awaiting-payment label, a cancel-order button on the left with
            // the img_bg background, and a pay button on the right.
            case "1":
                helper.getView(R.id.tv_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_left).setBackgroundResource(R.color.img_bg);
                helper.getView(R.id.tv_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status, "待付款")
                        .setText(R.id.tv_left, "取消订单")
                        .setText(R.id.tv_right, "付款");
                break;
            // Status 3 hides the left button and offers only a refund action on the right.
            case "3":
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status, "待发货")
                        .setText(R.id.tv_right, "退款");
                break;
            // Status 4 shows the awaiting-receipt label, with confirm receipt on the left and
            // return on the right.
            case "4":
                helper.getView(R.id.tv_left).setVisibility(View.VISIBLE);
                // This case and status 1 set tv_left's background. Other statuses hide it.
                helper.getView(R.id.tv_left).setBackgroundResource(R.drawable.shape_right_btn);
                helper.getView(R.id.tv_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status, "待收货")
                        .setText(R.id.tv_left, "确认收货")
                        .setText(R.id.tv_right, "退货");
                break;
            // Statuses 5, 6, 7, 9, 14, 15, 16 and 17 only set a label and hide both buttons, so
            // rows with these statuses produce no button callbacks.
            case "5":
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "已完成");
                break;
            case "6":
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "退款申请中");
                break;
            case "7":
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "退款成功");
                break;
            // Status 8, labelled as a failed refund, keeps only the right button, labelled for
            // normal shipping.
            case "8":
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status, "退款失败")
                        .setText(R.id.tv_right, "正常发货");
                break;
            case "9":
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "已取消");
                break;
            case "14":
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "待审核到账");
                break;
            case "15":
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "退货申请中");
                break;
            case "16":
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "退货成功");
                break;
            case "17":
                helper.getView(R.id.tv_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_right).setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "退货失败");
                break;
        }
        // Listeners are attached again on every bind, hidden buttons included. They read
        // getLayoutPosition when clicked instead of capturing a position, so the reported row
        // stays current after items move.
        helper.getView(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClickListener.onLeftClick(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClickListener.onRightClick(helper.getLayoutPosition());
            }
        });
    }

    public interface OnBtnClickListener {
        void onLeftClick(int position);

        void onRightClick(int position);
    }
}
