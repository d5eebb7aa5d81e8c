/*
 * Shows the goods of an order being confirmed in a list view, one row per GoodBean, with plus and
 * minus controls for the quantity. getView fills a new or recycled row and then attaches click
 * handlers. Each handler reads the row's current count, steps it, and writes it back to the row
 * text and the bean. It then reports the new count to an optional OnAdapterClickListener. The
 * selection array starts empty and is only handed out by getSelectArray.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 确认订单adapter
 */
public class OrderCommitAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodBean> mList;

    /**
     * Holds the count parsed by the most recent click on any row. Each click overwrites it from
     * that row's text, so it keeps nothing per row between clicks.
     */
    private int mBuyNum;

    private LayoutInflater inflater;

    /**
     * This listener may stay null, and both click handlers check it before calling.
     */
    private OnAdapterClickListener mOnAdapterClickListener;

    //保存选中状态
    private SparseBooleanArray mSelectArray;

    public OrderCommitAdapter(Context context, List<GoodBean> mList) {
        mBuyNum = 1;
        this.mList = mList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mSelectArray = new SparseBooleanArray();
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.mOnAdapterClickListener = onAdapterClickListener;
    }


    public SparseBooleanArray getSelectArray() {
        return mSelectArray;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The count is kept as a string in the bean and shown as is. The click handlers later
        // parse this text, so it must hold an integer.
        holder.tvBuyNum.setText(mList.get(position).getNum());
        holder.tvName.setText("【" + mList.get(position).getGoodsNo() + "】" + mList.get(position).getGoodsName());
        holder.tvGoodsPrice.setText(mList.get(position).getPrice());
        // The market price is cleared and its paint gets the strike-through flag, which stays set
        // on the recycled view.
        holder.tvGoodsMarketPrice.setText("");
        holder.tvGoodsMarketPrice.getPaint().setFlags(holder.tvGoodsMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A null or empty image path clears the picture, so a recycled row does not keep the
        // previous item's image.
        if (mList.get(position).getGoodsImage() != null && mList.get(position).getGoodsImage().length() > 0) {
            ImageLoaderUtils.loadImage(mContext, mList.get(position).getGoodsImage(), 0, holder.goodsImage);
        } else {
            holder.goodsImage.setImageDrawable(null);
        }

        // The listeners are set again on every getView call, replacing those from the row's
        // previous position, so a click acts on the position now shown.
        ViewHolder finalHolder = holder;
        holder.rlAdd.setOnClickListener(v -> {
            // For example, row text "3" parses to 3 and becomes 4, and "4" then goes to the view,
            // the bean and the listener. Text that is not an integer throws NumberFormatException.
            mBuyNum = Integer.parseInt(finalHolder.tvBuyNum.getText().toString().trim());
            mBuyNum++;
            finalHolder.tvBuyNum.setText("" + mBuyNum);
            mList.get(position).setNum("" + mBuyNum);
            if (mOnAdapterClickListener != null) {
                mOnAdapterClickListener.updateGoodsNum(position, finalHolder.tvBuyNum.getText().toString().trim());
            }
        });

        holder.rlReduce.setOnClickListener(v -> {
            mBuyNum = Integer.parseInt(finalHolder.tvBuyNum.getText().toString().trim());
            // At 1 the count stays 1 and a toast is shown, but the text, the bean and the listener
            // are still updated with 1. So 2 becomes 1, and a further tap keeps 1.
            if (mBuyNum == 1) {
                ToastUtil.showToastLong(mContext, "不能再小了！");
            } else {
                mBuyNum--;
            }
            finalHolder.tvBuyNum.setText("" + mBuyNum);
            mList.get(position).setNum("" + mBuyNum);
            if (mOnAdapterClickListener != null) {
                mOnAdapterClickListener.updateGoodsNum(position, finalHolder.tvBuyNum.getText().toString().trim());
            }
        });

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.goods_image)
        ImageView goodsImage;
        @BindView(R.id.llayout_item)
        LinearLayout llayoutItem;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_goodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goodsMarketPrice)
        TextView tvGoodsMarketPrice;
        @BindView(R.id.rl_reduce)
        RelativeLayout rlReduce;
        @BindView(R.id.tv_buy_num)
        TextView tvBuyNum;
        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row position and the new count as text after each plus or minus tap.
     */
    public interface OnAdapterClickListener {
        void updateGoodsNum(int position, String num);
    }

}
