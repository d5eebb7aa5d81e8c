/*
 * Shows each announcement's name with an unread dot. The dot is visible when the read flag is 0
 * and hidden for any other value.
 */
package com.dormelix.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.AnnouncementBean;

import java.util.List;

public class AnnouncementAdapter extends BaseRecyclerAdapter<AnnouncementBean> {
    public AnnouncementAdapter(int layoutResId, List<AnnouncementBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder helper, AnnouncementBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // Both branches are needed because rows are recycled; otherwise a read item could inherit
        // the dot.
        if (item.getRead()==0){
            helper.getView(R.id.view_msg).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.view_msg).setVisibility(View.GONE);
        }
    }
}
