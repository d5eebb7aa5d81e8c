/*
 * Fills an address row with the recipient, phone and joined address. It shows the default tag only
 * when isDefault is "1", and shows the edit/delete option bar only when the adapter was built with
 * type "1".
 */
package com.dormelix.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter<AddressBean> {

    /**
     * Fixed at construction and the same for every row. "1" shows the option bar; null or any
     * other value hides it.
     */
    private String mType;

    public AddressAdapter(int layoutResId, List<AddressBean> data, String type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    public void convertView(BaseViewHolder helper, AddressBean item) {

        // Both branches set visibility explicitly because holders are reused. Without the else, a
        // row recycled from a default address would keep its tag.
        if ("1".equals(item.getIsDefault())) {
            helper.getView(R.id.tv_normal_address).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_normal_address).setVisibility(View.GONE);
        }
        if ("1".equals(mType)) {
            helper.getView(R.id.ll_option).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_option).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, "收件人:" + item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_address, item.getAddress() + item.getAddressDetail());
        // The edit and delete icons are registered as child clicks, so the host's item-child click
        // callback receives these taps.
        helper.addOnClickListener(R.id.img_edit);
        helper.addOnClickListener(R.id.img_delete);

    }
}
