/*
 * Binds each goods line of a service order into item_service_order_goods, building the display
 * strings in getView; ServiceOrderDetailAdapter reuses it unchanged.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.base.adapter.Adapter;
import com.dormelix.user.bean.ServiceOrderDetailsBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Goods lines of a goods order: picture, "【goodsNo】name", purchase price and count.
 */
public class ServiceOrderAdapter extends Adapter<ServiceOrderDetailsBean.GoodVOListBean> {

    public ServiceOrderAdapter(Context context, List<ServiceOrderDetailsBean.GoodVOListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_order_goods, parent, false);
        }
        // The strings are joined here: goodsNo 12, name Tea, price 3.5 and number 2 give
        // "【12】Tea", "¥3.5" and "x2", and a null field prints as "null".
        ServiceOrderDetailsBean.GoodVOListBean bean = mListData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText("【" + bean.getGoodsNo() + "】" + bean.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + bean.getPurchasePrice());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText("x" + bean.getNumber());
        // The picture comes from getImage, not from a path getter as in the other adapters.
        ImageLoaderUtils.loadImage(mContext, bean.getImage(), 0, (ImageView) convertView.findViewById(R.id.goods_image));
        return convertView;
    }
}
