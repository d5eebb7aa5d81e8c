/*
 * Shows GoodBean items in a recycler list where position 0 uses a fixed first-goods layout and
 * every later position uses the hot-sale item layout. getDefItemViewType maps each position to
 * type 0 or 1, and onCreateDefViewHolder returns a holder for the matching layout. convertView
 * fills only rows at layout position 1 or more, choosing a purchase-price block or a regular-price
 * block for each item.
 */
package com.dormelix.user.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.StringUtils;

import java.util.List;

/**
 * 首页-爆款商品adapter
 */

public class HotSaleGoodsAdapter extends BaseRecyclerAdapter<GoodBean> {

    public HotSaleGoodsAdapter(int layoutResId, List<GoodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated on every call, and only the holder that matches viewType is
        // returned. Any type other than 0 falls through to the hot-sale layout.
        View viewFirst = View.inflate(mContext, R.layout.item_first_goods, null);
        View viewSecond = View.inflate(mContext, R.layout.item_hot_sale_goods, null);
        BaseViewHolder holderFirst = createBaseViewHolder(viewFirst);
        BaseViewHolder holderSecond = createBaseViewHolder(viewSecond);

        switch (viewType) {
            case 0:
                return holderFirst;
            case 1:
                return holderSecond;
        }
        return holderSecond;
    }

    @Override
    public void convertView(BaseViewHolder helper, GoodBean item) {
        if (helper.getLayoutPosition() >= 1) {
            //第一个为固定样式，不需要数据填充，直接显示即可
            helper.setText(R.id.tv_goodsName, item.getGoodsName());
            ImageLoaderUtils.loadImage(mContext, item.getGoodsImage(), 0, (ImageView) helper.getView(R.id.img_goods));

            // The purchase block is used only when the user type is "5" and the purchase price is
            // not the literal text "null". Because "5".equals is called on the constant, a null
            // user type falls to the regular branch. For example, type "5" with purchase price
            // "12.5" shows the company block.
            if ("5".equals(item.getUserType()) && !"null".equals(item.getPurchasePrice())) {
                //采购用户
                helper.setGone(R.id.ll_user, false)
                        .setGone(R.id.ll_company, true)
                        .setText(R.id.tv_company_purchase_price, "¥" + StringUtils.formatTwo(item.getPurchasePrice()))
                        .setText(R.id.tv_company_ingot_price, "元宝价：¥" + StringUtils.formatTwo(item.getPrice()))
                        .setText(R.id.tv_company_market_price, "市场价：¥" + StringUtils.formatTwo(item.getMarketPrice()))
                        .setText(R.id.tv_company_sale_num, "已售" + item.getSaleNum());
                TextView marketPrice = helper.getView(R.id.tv_company_market_price);
                // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags keeps the other flags
                // and strikes through the market price. The flag stays on the TextView when the
                // row is recycled.
                marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // For every other user, the company block is hidden and the user block shows the
                // plain price, the market price and the sold count.
                helper.setGone(R.id.ll_user, true)
                        .setGone(R.id.ll_company, false)
                        .setText(R.id.tv_goodsPrice, StringUtils.formatTwo(item.getPrice()))
                        .setText(R.id.tv_goodsMarketPrice, "市场价: " + StringUtils.formatTwo(item.getMarketPrice()))
                        .setText(R.id.tv_goodsSaleNum, "已售" + item.getSaleNum());
                TextView marketPrice = helper.getView(R.id.tv_goodsMarketPrice);
                marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }


        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Position 0 returns 0 and any position from 1 upward returns 1, which matches the two
        // cases onCreateDefViewHolder switches on.
        int viewType = 0;
        if (position >= 1) {
            viewType = 1;
            return viewType;
        }
        return position;
    }
}
