/*
 * ListView adapter for home-page accessory items, built on the project's Adapter base, from which
 * mContext and mListData are inherited. getView inflates app_home_acccessores or reuses a tagged
 * row, then binds the name, description and image. It chooses a price layout the same way
 * GoodsAdapter does: user type "5" with a purchase price not equal to the text "null" shows the
 * company layout, and anything else shows the user layout. View lookups go through the
 * ButterKnife-bound ViewHolder.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.Adapter;
import com.dormelix.user.bean.AccessoriesBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * @describe itemView
 */
public class HomeAsscessoreAdapter extends Adapter<AccessoriesBean> {
    public HomeAsscessoreAdapter(Context context, List<AccessoriesBean> mListData) {
        super(context, mListData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false keeps the row's layout
            // parameters without adding the row to the list itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.app_home_acccessores, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mListData.get(position).getGoodsName());
        holder.tvDecoration.setText(mListData.get(position).getDescribe());
        ImageLoaderUtils.loadImage(mContext, mListData.get(position).getPath(), 0, holder.imgPic);
        // Logs each row's purchase price while binding.
        LogUtils.e("aaa:" + mListData.get(position).getPurchasePrice());
        // Each branch sets the visibility of both containers, so a recycled row never keeps the
        // other price layout.
        if ("5".equals(mListData.get(position).getUserType()) && !"null".equals(mListData.get(position).getPurchasePrice())){
            holder.llUser.setVisibility(View.GONE);
            holder.llCompany.setVisibility(View.VISIBLE);
            holder.tvPurchasePrice.setText("¥"+mListData.get(position).getPurchasePrice());
            holder.tvIngotPrice.setText("元宝价：¥"+mListData.get(position).getPrice());
            holder.tvMarketPrice.setText(mListData.get(position).getMarketPrice());
            // ORing the strike-through flag into the existing paint flags keeps the paint's other
            // flags set.
            holder.tvMarketPrice.getPaint().setFlags(holder.tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            holder.llUser.setVisibility(View.VISIBLE);
            holder.llCompany.setVisibility(View.GONE);
            holder.tvOldPrice.setText(mListData.get(position).getMarketPrice());
            // The user layout strikes through the market price in tvOldPrice and shows the current
            // price beside it.
            holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvCurrentPrice.setText(mListData.get(position).getPrice());
        }
        return convertView;
    }

    /**
     * Its fields are filled by HomeAsscessoreAdapter$ViewHolder_ViewBinding through
     * ButterKnife.bind. It is stored in the row's tag, so each row is bound once and reused
     * afterwards.
     */
    class ViewHolder {
        @BindView(R.id.img_pic)
        RoundedImageView imgPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_decoration)
        TextView tvDecoration;
        @BindView(R.id.tv_current_price)
        TextView tvCurrentPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.ll_user)
        LinearLayout llUser;
        @BindView(R.id.ll_company)
        LinearLayout llCompany;
        @BindView(R.id.tv_purchase_price)
        TextView tvPurchasePrice;
        @BindView(R.id.tv_ingot_price)
        TextView tvIngotPrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
