/*
 * Renders a goods row in one of two price layouts. When the user type is "5" and a purchase price
 * is present, the company layout shows the purchase price, the ingot price and a struck-through
 * market price. Otherwise the user layout shows the price and a struck-through market price.
 * Prices pass through StringUtils.formatTwo, and each branch sets the visibility of both layouts
 * so that a recycled row never keeps the other one.
 */
package com.dormelix.user.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.StringUtils;

import java.util.List;

/**
 * @Description 商品列表
 */
public class GoodsAdapter extends BaseRecyclerAdapter<GoodBean> {
    public GoodsAdapter(int layoutResId, List<GoodBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder baseViewHolder, GoodBean goodBean) {
        ImageLoaderUtils.loadImage(mContext, goodBean.getGoodsImage(), 0, baseViewHolder.getView(R.id.img_goods));
        baseViewHolder.setText(R.id.tv_describe, goodBean.getDescribe())
                .setText(R.id.tv_goodsName, goodBean.getGoodsName());
        // The purchase price is compared with the literal text "null". A price that arrives as
        // that word therefore falls back to the user layout.
        if ("5".equals(goodBean.getUserType()) && !"null".equals(goodBean.getPurchasePrice())){
            baseViewHolder.setGone(R.id.ll_user,false)
                    .setGone(R.id.ll_company,true)
                    .setText(R.id.tv_purchase_price,"¥"+ StringUtils.formatTwo(goodBean.getPurchasePrice()))
                    .setText(R.id.tv_ingot_price,"元宝价：¥"+StringUtils.formatTwo(goodBean.getPrice()))
                    .setText(R.id.tv_market_price,"市场价："+"¥"+StringUtils.formatTwo(goodBean.getMarketPrice()))
                    .setGone(R.id.tv_company_sale_num,true)
                    .setText(R.id.tv_company_sale_num,"已售"+goodBean.getSaleNum());
            //中划线
            TextView tvMarketPrice = baseViewHolder.getView(R.id.tv_market_price);
            // Setting the strike-through flag on the TextView's paint draws a line through the
            // market price text.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            baseViewHolder.setGone(R.id.ll_user,true)
                    .setGone(R.id.ll_company,false)
                    .setText(R.id.tv_goodsPrice, StringUtils.formatTwo(goodBean.getPrice()))
                    .setText(R.id.tv_goodsMarketPrice,"市场价"+ StringUtils.formatTwo(goodBean.getMarketPrice()))
                    .setGone(R.id.tv_goodsSaleNum,true)
                    .setText(R.id.tv_goodsSaleNum,"已售"+goodBean.getSaleNum());
            TextView tvMarketPrice = baseViewHolder.getView(R.id.tv_goodsMarketPrice);
            // The user layout's market price gets the same strike-through treatment, since that
            // TextView is a different view from the company one.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
