/*
 * Fills each row's tv_name and tv_time with the friend's name and time, using the layout id passed
 * to the constructor.
 */
package com.dormelix.user.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.SubFriendBean;

import java.util.List;

public class SubFriendAdapter extends BaseRecyclerAdapter<SubFriendBean> {
    public SubFriendAdapter(int layoutResId, List<SubFriendBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder helper, SubFriendBean item) {
        // setText returns the same holder, which lets the two calls chain on one line.
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_time, item.getTime());
    }
}
