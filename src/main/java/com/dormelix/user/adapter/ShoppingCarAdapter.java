/*
 * ListView adapter for shopping-cart rows built from a caller's list of GoodBean, which it edits
 * in place. Each row shows the goods number and name, the price, a struck-through market price, an
 * image and a quantity with plus and minus buttons. A quantity change is written back into the
 * bean and, for checked rows only, reported through updateGoodsNum. Check state lives in a
 * SparseBooleanArray keyed by position and exposed by getSelectArray, and every checkbox tap also
 * calls checkClick.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseBooleanArray;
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
import com.dormelix.user.widgets.MyCheckBox;

import java.util.List;

public class ShoppingCarAdapter extends BaseAdapter {

    /**
     * The caller's list itself, not a copy, so the setNum calls below change the caller's beans.
     */
    private List<GoodBean> mlist;
    private Context mContext;
    private OnAdapterClickListener mOnAdapterClickListener;
    /**
     * Maps row position to a checked flag, and positions never put read as false. Because entries
     * are keyed by index, they follow row positions rather than particular beans.
     */
    private SparseBooleanArray mSelectArray;
    /**
     * Scratch value shared by all rows. Each click re-reads the count from the row's text before
     * using it, so the previous value never matters.
     */
    private int mBuyNum = 1;

    public ShoppingCarAdapter(List<GoodBean> list, Context context) {
        this.mlist = list;
        this.mContext = context;
        mSelectArray = new SparseBooleanArray();
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        mOnAdapterClickListener = onAdapterClickListener;
    }

    public SparseBooleanArray getSelectArray() {
        return mSelectArray;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_shopping_cart, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodBean goodBean = mlist.get(position);
        holder.tvName.setText("【" + goodBean.getGoodsNo() + "】" + goodBean.getGoodsName());
        holder.tvGoodsPrice.setText(goodBean.getPrice());
        holder.tvGoodsMarketPrice.setText("市场价" + goodBean.getMarketPrice());
        // When there is no image URL the image view is cleared, so a recycled row does not keep
        // whatever picture it showed before.
        if (goodBean.getGoodsImage() != null && goodBean.getGoodsImage().length() > 0) {
            ImageLoaderUtils.loadImage(mContext, goodBean.getGoodsImage(), 0, holder.goodsImage);
        } else {
            holder.goodsImage.setImageDrawable(null);
        }
        holder.tvBuyNum.setText(goodBean.getNum());
        // The strike-through flag is OR-ed in on every bind, and setting it again on a reused row
        // changes nothing.
        holder.tvGoodsMarketPrice.getPaint().setFlags(holder.tvGoodsMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.rlAdd.setOnClickListener(view1 -> {
            // The count comes from tvBuyNum's text, so text that is not a plain integer, such as
            // an empty string, makes parseInt throw NumberFormatException.
            mBuyNum = Integer.parseInt(holder.tvBuyNum.getText().toString().trim());
            mBuyNum++;
            holder.tvBuyNum.setText("" + mBuyNum);
            mlist.get(position).setNum(mBuyNum + "");
            // An unchecked row updates only its bean and text. The listener hears about quantity
            // changes only for rows whose box is checked.
            if (mOnAdapterClickListener != null && holder.cbSelect.isChecked()) {
                mOnAdapterClickListener.updateGoodsNum(position, holder.tvBuyNum.getText().toString().trim());
            }
        });
        holder.rlReduce.setOnClickListener(view1 -> {
            mBuyNum = Integer.parseInt(holder.tvBuyNum.getText().toString().trim());
            // The count stops at 1: pressing minus at 1 shows a toast and writes the same 1 back.
            // For example, 3 becomes 2, then 1, then stays at 1.
            if (mBuyNum == 1) {
                ToastUtil.showToastLong(mContext, "不能再小了！");
            } else {
                mBuyNum--;
            }
            holder.tvBuyNum.setText("" + mBuyNum);
            mlist.get(position).setNum(mBuyNum + "");
            if (mOnAdapterClickListener != null && holder.cbSelect.isChecked()) {
                mOnAdapterClickListener.updateGoodsNum(position, holder.tvBuyNum.getText().toString().trim());
            }
        });
        holder.cbSelect.setChecked(mSelectArray.get(position, false));
        // Stores the opposite of what isChecked() reports when the handler runs, then sets the box
        // from the stored value so that view and array agree. It then calls checkClick, which
        // needs a listener to be set.
        holder.cbSelect.setOnClickListener(view1 -> {
            if (holder.cbSelect.isChecked()) {
                mSelectArray.put(position, false);
            } else {
                mSelectArray.put(position, true);
            }
            holder.cbSelect.setChecked(mSelectArray.get(position,false));
            mOnAdapterClickListener.checkClick(position);
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.cb_select)
        MyCheckBox cbSelect;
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
     * checkClick fires on every checkbox tap. updateGoodsNum receives the new count as text, for
     * example "4" after plus on a row showing 3.
     */
    public interface OnAdapterClickListener {
        void checkClick(int position);

        void updateGoodsNum(int position, String buyNum);
    }
}
