/*
 * Builds one card view from a HomeSeriveBean for a card slide view. onBind inflates the service
 * item layout, fills in the image, name, address, type and description, and attaches a click
 * handler. Tapping the card starts ExperienceCenterDetailActivity with the item's id under the key
 * "storeId". A fresh view is inflated on every call.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.crazysunj.cardslideview.CardHandler;
import com.dormelix.user.R;
import com.dormelix.user.bean.HomeSeriveBean;
import com.dormelix.user.ui.activity.ExperienceCenterDetailActivity;
import com.dormelix.user.utils.ImageLoaderUtils;

/**
 * 首页-服务adapter
 */
public class MyCardHandler implements CardHandler<HomeSeriveBean> {

    @Override
    public View onBind(Context context, HomeSeriveBean data, int width, int distance) {
        View view = View.inflate(context, R.layout.item_home_serivce, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
        ImageView imgService = (ImageView) view.findViewById(R.id.img_service);
        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);

        ImageLoaderUtils.loadImage(context, data.getPath(), 0, imgService);
        tvName.setText(data.getName());
        tvAddress.setText(data.getAddress());
        tvType.setText(data.getType());
        tvDesc.setText(data.getDesc());

        // The lambda captures the context and data of this call, so each card opens the detail
        // page for its own item.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, ExperienceCenterDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("storeId", data.getId());
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        return view;
    }
}
