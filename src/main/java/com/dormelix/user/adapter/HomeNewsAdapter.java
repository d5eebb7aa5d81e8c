/*
 * Renders NewsBean items from the base Adapter's list as list-view rows, each showing a rounded
 * picture, a name and a content line. getView reuses a recycled row when one is passed in and
 * keeps its ViewHolder in the view's tag, so the view lookups happen only when a row is first
 * inflated.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.Adapter;
import com.dormelix.user.bean.NewsBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 首页-新闻adapter
 *
 */

public class HomeNewsAdapter extends Adapter<NewsBean> {

    public HomeNewsAdapter(Context context, List<NewsBean> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.app_home_news, parent, false);
            holder = new ViewHolder(convertView);
            // The else branch reads the holder back from this tag when the row is reused.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(mListData.get(position).getName());
        // The content is parsed as HTML into styled text, but string concatenation turns it back
        // into plain text. For example, time "09:30" and content "<b>Hi</b>" give "[09:30]Hi".
        holder.tvContent.setText("[" + mListData.get(position).getTime() + "]" + Html.fromHtml(mListData.get(position).getContent()));
        ImageLoaderUtils.loadImage(mContext, mListData.get(position).getPath(), 0, holder.imgPic);

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.img_pic)
        RoundedImageView imgPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;

        /**
         * ButterKnife.bind fills the three annotated fields from this row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
