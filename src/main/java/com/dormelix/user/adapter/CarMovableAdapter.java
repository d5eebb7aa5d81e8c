/*
 * Fills a promotional car row with name, tips, offer and reduced-amount text, and loads the car
 * picture into img_car.
 */
package com.dormelix.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.CarMovableBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

public class CarMovableAdapter extends BaseRecyclerAdapter<CarMovableBean> {

    public CarMovableAdapter(int layoutResId, List<CarMovableBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder helper, CarMovableBean item) {
        // The values are written exactly as the bean holds them. Unlike the money fields in the
        // other adapters, no currency formatting is applied.
        helper.setText(R.id.tv_car_name, item.getCarName()).
                setText(R.id.tv_tips, item.getTips()).
                setText(R.id.tv_offer,  item.getOffer()).
                setText(R.id.tv_less_money,  item.getLessMoney());
        ImageLoaderUtils.loadImage(mContext, item.getPath(), 0, (ImageView) helper.getView(R.id.img_car));
    }

}
