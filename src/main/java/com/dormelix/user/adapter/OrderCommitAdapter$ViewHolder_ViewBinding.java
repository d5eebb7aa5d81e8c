/*
 * Connects an OrderCommitAdapter.ViewHolder to one order row. The constructor finds eight views by
 * id, casts each to its field's type and stores it on the holder, and unbind nulls the same eight
 * fields. The holder's views are valid only between construction and the single allowed unbind.
 */
package com.dormelix.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class OrderCommitAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderCommitAdapter.ViewHolder target;

    public OrderCommitAdapter$ViewHolder_ViewBinding(OrderCommitAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing from the source view
        // or names a view of another class. So a layout that lacks any of these eight ids fails as
        // soon as the row is created.
        target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
        target.llayoutItem = Utils.findRequiredViewAsType(source, R.id.llayout_item, "field 'llayoutItem'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsMarketPrice, "field 'tvGoodsMarketPrice'", TextView.class);
        target.rlReduce = Utils.findRequiredViewAsType(source, R.id.rl_reduce, "field 'rlReduce'", RelativeLayout.class);
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
        target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderCommitAdapter.ViewHolder target = this.target;
        // The null check makes a repeated unbind throw instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImage = null;
        target.llayoutItem = null;
        target.tvName = null;
        target.tvGoodsPrice = null;
        target.tvGoodsMarketPrice = null;
        target.rlReduce = null;
        target.tvBuyNum = null;
        target.rlAdd = null;
    }
}
