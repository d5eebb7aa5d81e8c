/*
 * Fills a saved-store row with the StoreBean's name, address and image. The image is loaded
 * through ImageLoaderUtils using the adapter's context, the same way the other list adapters here
 * load theirs.
 */
package com.dormelix.user.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.StoreBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * @Description 体验中心收藏
 */
public class ExperienceCenterCollectionAdapter extends BaseRecyclerAdapter<StoreBean> {
    public ExperienceCenterCollectionAdapter(int layoutResId, List<StoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder baseViewHolder, StoreBean store) {
        baseViewHolder.setText(R.id.tv_store_name, store.getName())
                .setText(R.id.tv_address, store.getAddress())
                ;
        ImageLoaderUtils.loadImage(mContext, store.getImage(), 0, baseViewHolder.getView(R.id.img_store));
    }
}
