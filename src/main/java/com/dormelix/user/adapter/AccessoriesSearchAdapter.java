/*
 * Binds one accessory search result into a list row: it loads the picture, sets the name and
 * description, then chooses one of two price blocks. Rows whose user type is "5" and whose
 * purchase price is not the text "null" get the company block, which shows the purchase, ingot and
 * market prices. Every other row gets the user block, which shows the current and market prices.
 * In both blocks the market price is struck through.
 */
package com.dormelix.user.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.AccessoriesBean;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.StringUtils;

import java.util.List;

public class AccessoriesSearchAdapter extends BaseRecyclerAdapter<AccessoriesBean> {

    public AccessoriesSearchAdapter(int layoutResId, List<AccessoriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder helper, AccessoriesBean item) {
        ImageLoaderUtils.loadImage(mContext, item.getPath(), 0, (ImageView) helper.getView(R.id.img_pic));
        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_decoration, item.getDescribe());
        // Both tests must pass. A purchase price equal to the four-letter string "null" sends the
        // row to the user block, even when the user type is "5".
        if ("5".equals(item.getUserType()) && !"null".equals(item.getPurchasePrice())) {
            // setGone takes a visibility flag, so false hides ll_user and true shows ll_company.
            // Both flags are set on every bind, so a recycled row never shows both blocks.
            helper.setGone(R.id.ll_user, false)
                    .setGone(R.id.ll_company, true)
                    .setText(R.id.tv_purchase_price, "¥" + StringUtils.formatTwo(item.getPurchasePrice()))
                    .setText(R.id.tv_ingot_price, "元宝价：¥" + StringUtils.formatTwo(item.getPrice()))
                    .setText(R.id.tv_market_price, "市场价：¥" + StringUtils.formatTwo(item.getMarketPrice()))
                    .setGone(R.id.tv_company_sale_num, true)
                    .setText(R.id.tv_company_sale_num, "已售" + item.getSaleNum());
            ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(((TextView) helper.getView(R.id.tv_market_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
           LogUtils.e(item.getPrice());
            // Mirror of the company branch: it shows ll_user, hides ll_company and writes the
            // plain price without a currency prefix.
            helper.setGone(R.id.ll_user, true)
                    .setGone(R.id.ll_company, false)
                    .setText(R.id.tv_current_price, StringUtils.formatTwo(item.getPrice()))
                    .setText(R.id.tv_old_price, "市场价：¥" + StringUtils.formatTwo(item.getMarketPrice()))
                    .setGone(R.id.tv_sale_num, true)
                    .setText(R.id.tv_sale_num, "已售" + item.getSaleNum());
            ((TextView) helper.getView(R.id.tv_old_price)).getPaint().setFlags(((TextView) helper.getView(R.id.tv_old_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

}
