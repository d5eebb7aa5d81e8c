/*
 * Fills each NewsBean search-result row with its name and an image from its path. The content line
 * is the time in brackets followed by the raw content, so time "09:30" and content "Hi" give
 * "[09:30]Hi". Unlike HomeNewsAdapter, the content is shown as is and not parsed as HTML.
 */
package com.dormelix.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.NewsBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 首页-栏目搜索adapter
 */
public class NewsSearchAdapter extends BaseRecyclerAdapter<NewsBean> {

    public NewsSearchAdapter(int layoutResId, List<NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder helper, NewsBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, "[" + item.getTime() + "]" + item.getContent());
        ImageLoaderUtils.loadImage(mContext, item.getPath(), 0, (ImageView) helper.getView(R.id.img_pic));
    }
}
