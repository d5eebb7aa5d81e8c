/*
 * Fills each LecturerBean row of a recycler list, built from the caller's layout id, with its
 * name, level and description text, plus a picture loaded from its path.
 */
package com.dormelix.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.LecturerBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 首页-栏目搜索adapter
 */
public class LecturerSearchAdapter extends BaseRecyclerAdapter<LecturerBean> {

    public LecturerSearchAdapter(int layoutResId, List<LecturerBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder helper, LecturerBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_level, item.getLevel())
                .setText(R.id.tv_desc, item.getDesc());
        // The picture goes through loadCirclrImage rather than the loadImage call used by the
        // other adapters here, with the same 0 argument.
        ImageLoaderUtils.loadCirclrImage(mContext, item.getPath(), 0, (ImageView) helper.getView(R.id.img_pic));
    }
}
