/*
 * Fills each withdrawal record row with its money, time, account and name. It then maps the
 * record's type code to a status label and a text color. Time, account and name pass through
 * StringUtils.checkNull before display, while the money is prefixed with "¥ ", so money "20" shows
 * "¥ 20".
 */
package com.dormelix.user.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.RedWithdrawRecordBean;
import com.dormelix.user.utils.StringUtils;

import java.util.List;

public class RedWithdrawRecordAdapter extends BaseRecyclerAdapter<RedWithdrawRecordBean> {

    public RedWithdrawRecordAdapter(int layoutResId, List<RedWithdrawRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder helper, RedWithdrawRecordBean item) {
        helper.setText(R.id.tv_money, "¥ " + item.getMoney())
                .setText(R.id.tv_time, StringUtils.checkNull(item.getTime()))
                .setText(R.id.tv_account, StringUtils.checkNull(item.getAccount()))
                .setText(R.id.tv_name, StringUtils.checkNull(item.getName()));
        //1 申请中 2 申请成功 3 申请失败
        if (item.getType().equals("1")) {
            // Each branch sets both the label and the color, because the row may be recycled from
            // a record with another status. A code outside "1" to "3" leaves both as the previous
            // record left them.
            helper.setText(R.id.tv_type, "申请中");
            TextView typeTV = helper.getView(R.id.tv_type);
            typeTV.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else if (item.getType().equals("2")) {
            helper.setText(R.id.tv_type, "申请成功");
            TextView typeTV = helper.getView(R.id.tv_type);
            // The success status uses the regular black text color.
            typeTV.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        } else if (item.getType().equals("3")) {
            helper.setText(R.id.tv_type, "申请失败");
            TextView typeTV = helper.getView(R.id.tv_type);
            // The failure status uses red text.
            typeTV.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
        }

    }
}
