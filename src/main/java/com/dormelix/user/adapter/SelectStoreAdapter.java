/*
 * Binds each StoreBean to a row showing its name, its distance formatted by StringUtils.formatTwo
 * with a KM suffix, its address and its image, and hides the row's img_right view.
 */
package com.dormelix.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.StoreBean;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.StringUtils;

import java.util.List;

public class SelectStoreAdapter extends BaseRecyclerAdapter<StoreBean> {

    public SelectStoreAdapter(int layoutResId, List<StoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder helper, StoreBean item) {
        helper.setText(R.id.tv_store_name, item.getName())
                .setText(R.id.tv_store_distance, StringUtils.formatTwo(item.getDistance()) + "KM")
                .setText(R.id.tv_store_address, item.getAddress());
        ImageLoaderUtils.loadImage(mContext, item.getImage(), 0, (ImageView) helper.getView(R.id.img_store));
        // BaseViewHolder.setGone takes a visible flag, so false sets img_right to GONE on every
        // row.
        helper.setGone(R.id.img_right, false);
    }
}
