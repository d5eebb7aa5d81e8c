/*
 * Fills each IncomeBean row of a recycler list, built from the caller's layout id, with its name,
 * time, type and money. The money is prefixed with a yuan sign and a space, so money "50" shows "¥
 * 50".
 */
package com.dormelix.user.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.IncomeBean;

import java.util.List;

public class IncomeAdapter extends BaseRecyclerAdapter<IncomeBean> {

    public IncomeAdapter(int layoutResId, List<IncomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder helper, IncomeBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_type, item.getType())
                .setText(R.id.tv_money, "¥ " + item.getMoney());
    }
}
